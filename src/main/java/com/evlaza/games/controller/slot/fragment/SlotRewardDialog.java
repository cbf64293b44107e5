/*
 * Shows a won reward. onCreate parses the JSON "slot_result" argument into mResult, and
 * onViewCreated formats it: cash with the currency symbol, any other type with grouping. The
 * multiply button appears only for non-cash wins; it closes the dialog and hands the result to the
 * parent SlotFragment. Collect only closes the dialog.
 */
package com.evlaza.games.controller.slot.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.ui.ResizeUtils;
import com.evlaza.common.di.provider.GsonProvider;
import com.evlaza.games.app.App;
import com.evlaza.games.databinding.DialogSlotRewardBinding;
import com.evlaza.games.utils.NumberFormatUtils;
import com.evlaza.model.slot.types.SlotResult;

/**
 * What a winning spin paid, from its "slot_result" argument (the result as JSON). A joy win can
 * be multiplied by watching a video, which the slot screen shows; cash is only collected.
 */
@Route(path = "/slot/reward_dialog")
public class SlotRewardDialog extends DialogFragment {

    private DialogSlotRewardBinding mDataBinding;
    private SlotResult mResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title; a theme of 0 keeps the default theme for this style.
        setStyle(STYLE_NO_TITLE, 0);
        // requireArguments throws if the dialog was created without arguments.
        mResult = GsonProvider.getGson().fromJson(requireArguments().getString("slot_result"), SlotResult.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The panel draws its own rounded background, a little narrower than the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Screen width less twice dp(32), so a margin stays on each side; the height follows
            // the content.
            getDialog().getWindow().setLayout(ResizeUtils.screenWidth() - 2 * ResizeUtils.dp(32),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_slot_reward, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any reward type other than exactly "cash" is shown as a joy reward.
        boolean cash = TextUtils.equals(mResult.rewardType(), "cash");
        if (cash) {
            mDataBinding.tvReward.setText(getString(R.string.slot_reward_cash,
                    App.getInstance().getCurrencySymbol(), NumberFormatUtils.formatAmount(mResult.rewardAmount())));
        } else {
            mDataBinding.tvReward.setText(getString(R.string.slot_reward_joy,
                    NumberFormatUtils.formatWithGrouping(mResult.rewardAmount())));
        }
        // Only a non-cash win can be multiplied.
        mDataBinding.btnMultiply.setVisibility(cash ? View.GONE : View.VISIBLE);
        mDataBinding.btnMultiply.setOnClickListener(v -> {
            // The parent is read first, then the dialog closes. multiplyReward runs only when the
            // parent is a SlotFragment, as it is when the slot screen adds this dialog.
            Fragment slot = getParentFragment();
            dismiss();
            if (slot instanceof SlotFragment) {
                ((SlotFragment) slot).multiplyReward(mResult);
            }
        });
        // Collecting only closes the dialog: the view model already applied the new balance when
        // the spin result arrived.
        mDataBinding.btnCollect.setOnClickListener(v -> dismiss());
    }
}
