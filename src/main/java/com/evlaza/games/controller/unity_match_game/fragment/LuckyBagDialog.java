package com.evlaza.games.controller.unity_match_game.fragment;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.Callback;
import com.evlaza.games.app.App;
import com.evlaza.games.databinding.DialogLuckyBagBinding;

/**
 * A cash lucky bag the player received: "open" closes the dialog and runs the open action (the
 * host asks the server to open the bag). Closing it leaves the bag unopened.
 */
@Route(path = "/main/lucky_bag_dialog")
public class LuckyBagDialog extends BaseDialogFragment<DialogLuckyBagBinding> {
    /**
     * When this is null, "open" only closes the dialog. It is not saved, so a dialog the system
     * rebuilds has no action until one is set again.
     */
    private Callback mOpenAction;

    public void setOpenAction(@Nullable Callback openAction) {
        mOpenAction = openAction;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_bag;
    }

    @Override
    protected void bindView(LayoutInflater inflater) {
        mDataBinding.tvCurrency.setText(App.getInstance().getCurrencySymbol());
        mDataBinding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mDataBinding.btnOpen.setOnClickListener(v -> {
            // The dialog is dismissed first, so the action runs while it is already closing.
            dismissAllowingStateLoss();
            if (mOpenAction != null) {
                mOpenAction.call();
            }
        });
    }
}
