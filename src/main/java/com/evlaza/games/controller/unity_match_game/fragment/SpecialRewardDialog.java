package com.evlaza.games.controller.unity_match_game.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.Callback;
import com.evlaza.games.databinding.DialogSpecialRewardBinding;

/**
 * A special reward (the offline gift or the newcomer red envelope) showing the "reward_amount"
 * extra as given. "Collect" closes the dialog and runs the collect action; closing it in any way
 * runs the dismiss callback.
 */
@Route(path = "/unity_match_game/special_reward_dialog")
public class SpecialRewardDialog extends BaseDialogFragment<DialogSpecialRewardBinding> {
    private Callback mCollectAction;
    private Callback mOnDismissCallback;

    public void setCollectAction(@Nullable Callback collectAction) {
        mCollectAction = collectAction;
    }

    public void setOnDismissCallback(@Nullable Callback onDismissCallback) {
        mOnDismissCallback = onDismissCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_special_reward;
    }

    @Override
    protected void bindView(LayoutInflater inflater) {
        // The amount is shown exactly as the extra gives it; without the extra the text is empty.
        mDataBinding.tvAmount.setText(arguments().getString("reward_amount"));
        mDataBinding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mDataBinding.btnCollect.setOnClickListener(v -> {
            // Collecting also dismisses the dialog, so the dismiss callback runs as well as the
            // collect action.
            dismissAllowingStateLoss();
            if (mCollectAction != null) {
                mCollectAction.call();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every way the dialog closes: the close button, collect, back, or a tap outside.
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.call();
        }
    }
}
