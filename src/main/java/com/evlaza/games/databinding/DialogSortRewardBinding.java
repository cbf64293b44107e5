/*
 * Abstract binding for the sort-reward dialog: the constructor looks up the close, title, amount
 * and collect texts from the root once.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_sort_reward: a sort level's reward: its amount and the collect button.
 */
public abstract class DialogSortRewardBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final TextView tvAmount;
    public final TextView btnCollect;

    protected DialogSortRewardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAmount = root.findViewById(R.id.tv_amount);
        // The collect control is typed as a TextView, so any TextView subclass in the layout fits
        // this field.
        btnCollect = root.findViewById(R.id.btn_collect);
    }
}
