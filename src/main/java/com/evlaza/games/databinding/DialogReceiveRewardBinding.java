/*
 * Abstract binding for the reward-collect dialog frame; the constructor finds the close and title
 * texts and the FrameLayout that is to hold the reward content.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_receive_reward: the reward-collect dialog's frame: close, title and the
 * container of ui_reward_collect.
 */
public abstract class DialogReceiveRewardBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final FrameLayout rewardContent;

    protected DialogReceiveRewardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        // The binding holds only the container itself, not the views later placed in it.
        rewardContent = root.findViewById(R.id.reward_content);
    }
}
