/*
 * Abstract binding for the reward dialog; the constructor looks up the title, the amount text and
 * the OK text once from the root view, and each field is null if its id is missing.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_reward: a reward: its amount and OK.
 */
public abstract class DialogRewardBinding extends PlainBinding {
    public final TextView tvTitle;
    public final TextView tvAmount;
    public final TextView btnOk;

    protected DialogRewardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAmount = root.findViewById(R.id.tv_amount);
        btnOk = root.findViewById(R.id.btn_ok);
    }
}
