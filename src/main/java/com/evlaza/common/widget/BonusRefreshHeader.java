/*
 * Pull-to-refresh header for SmartRefreshLayout that switches between a text prompt and a Lottie
 * animation as the refresh state changes. The constructor creates both child views, and
 * onStateChanged decides which one is visible and what the text says. onStartAnimator begins
 * playback when refreshing starts, and onFinish stops it and shows the outcome text. The
 * drag-progress, release and colour callbacks are left empty, so the visuals change only on state
 * transitions.
 */
package com.evlaza.common.widget;

import android.view.Gravity;
import android.util.AttributeSet;
import android.content.Context;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.common.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class BonusRefreshHeader extends FrameLayout implements RefreshHeader{

    LottieAnimationView animationView;
    private TextView statusText;

    //<editor-fold desc="class BonusRefreshHeader">
    @Override public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override public View getView() {
        return this;
    }

    @Override public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {}

    @Override public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        animationView.playAnimation();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here, such as the finishing state, leave both views as they were, so
        // the text set by onFinish stays visible; None resets the prompt to its pull-down text.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.INVISIBLE);
                statusText.setText(R.string.pull_down_to_refresh);
                break;
            case Refreshing:
                // Only visibility changes here; playback itself is started in onStartAnimator.
                statusText.setVisibility(View.INVISIBLE);
                animationView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                statusText.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.INVISIBLE);
                statusText.setText(R.string.release_immediately_refresh);
                break;
        }

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        statusText.setVisibility(View.VISIBLE);
        animationView.cancelAnimation();
        animationView.setVisibility(View.INVISIBLE);
        if(success){
            statusText.setText(R.string.refresh_success);
        } else {
            statusText.setText(R.string.refresh_fail);
        }
        // Delay in milliseconds that the layout waits before collapsing the header, which keeps
        // the success or failure text on screen for 300 ms.
        return 300;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
    //</editor-fold>

    public BonusRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animation sits in the middle with the state text below it.
        animationView = new LottieAnimationView(context);
        addView(animationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the animation, so where the two overlap the text draws on top.
        statusText = new TextView(context);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }
}
