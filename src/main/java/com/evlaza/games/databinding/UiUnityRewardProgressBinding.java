package com.evlaza.games.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of ui_unity_reward_progress: the lucky bag float window: the bag with the currency, its
 * progress bar and text.
 */
public abstract class UiUnityRewardProgressBinding extends PlainBinding {
    public final TextView tvCurrency;
    public final ProgressBar progressBar;
    public final TextView tvProgress;

    protected UiUnityRewardProgressBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvCurrency = root.findViewById(R.id.tv_currency);
        // LuckyBagLayout sets the bar's max and progress; this binding keeps no state.
        progressBar = root.findViewById(R.id.progress_bar);
        tvProgress = root.findViewById(R.id.tv_progress);
    }
}
