package com.evlaza.games.controller.unity_match_game.fragment;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.databinding.DialogLuckyBagRuleBinding;

/**
 * The lucky bag's rule, shown while the bag is not full: how far "lucky_bag_progress" has got
 * towards the "max_progress" extra that opens the bag, and a note on the rewards.
 */
@Route(path = "/main/lucky_bag_rule_dialog")
public class LuckyBagRuleDialog extends BaseDialogFragment<DialogLuckyBagRuleBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_bag_rule;
    }

    @Override
    protected void bindView(LayoutInflater inflater) {
        // Without the extra the maximum is 0, and the progress is clamped to 0 as well.
        int maxProgress = arguments().getInt("max_progress", 0);
        // Clamped so the bar and the text never pass the maximum; e.g. a stored 7 with a maximum
        // of 5 shows 5 of 5.
        int progress = Math.min(PrefsFacade.getInt("lucky_bag_progress", 0), maxProgress);
        mDataBinding.progressBar.setMax(maxProgress);
        mDataBinding.progressBar.setProgress(progress);
        mDataBinding.tvProgress.setText(getString(R.string.lucky_bag_progress, progress, maxProgress));
        mDataBinding.tvRule.setText(getString(R.string.lucky_bag_rule, maxProgress));
        // Attached straight into probabilityContainer. The binding is not kept because nothing in
        // it is set.
        DataBindingUtil.inflate(inflater, R.layout.ui_organic_probability_desc,
                mDataBinding.probabilityContainer, true);
        mDataBinding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mDataBinding.btnOk.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
