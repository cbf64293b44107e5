package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of ui_reward_collect: where a received reward is collected: the message, the collect
 * button and "later".
 */
public abstract class UiRewardCollectBinding extends PlainBinding {
    public final TextView tvMessage;
    public final TextView btnCollect;
    public final TextView tvLater;

    protected UiRewardCollectBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvMessage = root.findViewById(R.id.tv_message);
        // btnCollect is a TextView, not a Button. Callers attach its click listener.
        btnCollect = root.findViewById(R.id.btn_collect);
        tvLater = root.findViewById(R.id.tv_later);
    }
}
