package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_lucky_bag: a cash lucky bag waiting to be opened: close, title, the bag with
 * the currency, open button.
 */
public abstract class DialogLuckyBagBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final TextView tvCurrency;
    public final TextView tvDesc;
    /**
     * Declared as TextView, so any widget that extends TextView, Button included, fits this field.
     */
    public final TextView btnOpen;

    protected DialogLuckyBagBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // Each lookup gives null if the layout lacks that id. No check is made.
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvCurrency = root.findViewById(R.id.tv_currency);
        tvDesc = root.findViewById(R.id.tv_desc);
        btnOpen = root.findViewById(R.id.btn_open);
    }
}
