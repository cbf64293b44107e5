/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a centered Lottie animation. While the
 * header is pulled, frames 0 to 38 follow the pull fraction. When refreshing starts, the animation
 * plays. On finish it jumps to frame 60, and the layout keeps the header shown for 300 ms. When
 * the state returns to None, it rewinds to the start.
 */
package com.evlaza.common.widget;

import android.view.Gravity;
import android.util.AttributeSet;
import android.content.Context;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class GameRefreshHeader extends FrameLayout implements RefreshHeader {

    LottieAnimationView animationView;

    public GameRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationView = new LottieAnimationView(context);
        addView(animationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as the user pulls.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            // The pull fraction maps linearly onto frames 0 to 38 and stays at 38 once percent
            // reaches 1. For example, percent 0.5 gives frame 19 and percent 1.4 gives 38.
            int frame = (int) (Math.min(percent, 1f) * 38);
            animationView.setFrame(frame);
        } else {
            int frame = (int) (Math.min(percent, 1f) * 38);
            animationView.setFrame(frame);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.playAnimation();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                animationView.setProgress(0f);
                break;
            case RefreshFinish:
                // Cancelling first stops the running animation so it cannot move off frame 60 on
                // its next update.
                animationView.cancelAnimation();
                animationView.setFrame(60);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The return value is how many milliseconds the layout keeps showing the finished header
        // before closing it.
        return 300;
    }
}
