/*
 * Abstract binding for the rate-us dialog that looks up its close, title and description texts,
 * the RateView and the submit text once in the constructor.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;
import com.evlaza.games.widget.RateView;

/**
 * Binding of dialog_rate_us: rate us: the stars (RateView) and the rate button.
 */
public abstract class DialogRateUsBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final RateView rateView;
    public final TextView btnSubmit;

    protected DialogRateUsBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        // Found by id with no explicit cast, so the view under rate_view must be a RateView or
        // this assignment throws ClassCastException.
        rateView = root.findViewById(R.id.rate_view);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
