/*
 * Abstract binding for the special-reward dialog; its constructor looks up the close, title,
 * amount, description and collect texts once from the root.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_special_reward: a special reward: its amount and the collect button.
 */
public abstract class DialogSpecialRewardBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final TextView tvAmount;
    public final TextView tvDesc;
    public final TextView btnCollect;

    /**
     * Lookups run after the super constructor returns, and a missing id leaves the matching final
     * field null for the binding's whole lifetime.
     */
    protected DialogSpecialRewardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvDesc = root.findViewById(R.id.tv_desc);
        btnCollect = root.findViewById(R.id.btn_collect);
    }
}
