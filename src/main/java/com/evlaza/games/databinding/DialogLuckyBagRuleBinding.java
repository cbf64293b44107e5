/*
 * Abstract binding for the lucky-bag rule dialog; its constructor looks up the close and title
 * texts, the progress bar with its text, the rule text, the container and the OK text, each once
 * from the root.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_lucky_bag_rule: the lucky bag's rule: progress bar and text, the rule, the
 * reward note's container, OK.
 */
public abstract class DialogLuckyBagRuleBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final TextView tvProgress;
    public final TextView tvRule;
    public final FrameLayout probabilityContainer;
    public final TextView btnOk;

    /**
     * Each lookup returns null when the layout lacks that id, and the fields are final, so they
     * cannot be pointed at other views later.
     */
    protected DialogLuckyBagRuleBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        progressBar = root.findViewById(R.id.progress_bar);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvRule = root.findViewById(R.id.tv_rule);
        probabilityContainer = root.findViewById(R.id.probability_container);
        btnOk = root.findViewById(R.id.btn_ok);
    }
}
