/*
 * Builds the dialog from two layouts: onCreate sets dialog_receive_reward as the frame, then
 * inflates ui_reward_collect into the frame's rewardContent container. The type given at
 * construction picks both the message and the route. Collect dismisses the dialog and then
 * navigates; "later" and the frame's close button only dismiss.
 */
package com.evlaza.games.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.ui.ResizeUtils;
import com.evlaza.games.databinding.DialogReceiveRewardBinding;
import com.evlaza.games.databinding.UiRewardCollectBinding;
import com.evlaza.games.utils.RouteNavigator;

/**
 * Shown after a reward has been received: tells where the reward of the given type now is and
 * offers to go there (the joy shop's wheel for joy, the bonus cash wallet for cash).
 */
public class RewardCollectDialog extends Dialog {
    /**
     * Any type other than TYPE_JOY, including TYPE_CASH or an unknown value, gets the cash message
     * and the bonus cash route.
     */
    public static final int TYPE_JOY = 1;
    public static final int TYPE_CASH = 2;

    private final int mType;

    public RewardCollectDialog(@NonNull Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; called later, it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogReceiveRewardBinding frame = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_receive_reward, null, false);
        setContentView(frame.getRoot());
        UiRewardCollectBinding content = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.ui_reward_collect, frame.rewardContent, true);

        boolean joy = mType == TYPE_JOY;
        content.tvMessage.setText(joy ? R.string.reward_collect_joy : R.string.reward_collect_cash);
        content.btnCollect.setOnClickListener(v -> {
            dismiss();
            RouteNavigator.navigate(joy ? "ballsortpuzzle://joy_redeem" : "ballsortpuzzle://bonus_cash");
        });
        content.tvLater.setOnClickListener(v -> dismiss());
        frame.tvClose.setOnClickListener(v -> dismiss());

        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets only the layout's own background show,
            // without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is screen width minus 32dp per side; e.g. a 1080px screen with dp(32) at
            // 96px gives 1080 − 192 = 888px.
            window.setLayout(ResizeUtils.screenWidth() - 2 * ResizeUtils.dp(32),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
