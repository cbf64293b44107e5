package com.evlaza.games.controller.unity_match_game.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.games.databinding.DialogRateUsBinding;
import com.evlaza.games.widget.analytics.AnalyticsTracker;

/**
 * Rate us: the player taps or drags across RateView's stars to pick a rating; "rate" is enabled
 * once one is picked. Four or five stars open the game's store page, fewer only say thanks.
 */
@Route(path = "/dialog/rate_us")
public class RateUsDialog extends BaseDialogFragment<DialogRateUsBinding> {
    /**
     * Stars in dialog_rate_us's RateView (its starCount).
     */
    private static final int STAR_COUNT = 5;

    /**
     * The lowest rating that goes on to the store page.
     */
    private static final int STORE_RATING = 4;

    private int mRating;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rate_us;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindView(LayoutInflater inflater) {
        mDataBinding.rateView.setRateSelectAction(rating -> {
            mRating = rating;
            // A rating of 0 (none picked) keeps "rate" disabled.
            mDataBinding.btnSubmit.setEnabled(rating > 0);
        });
        // The stars share the view's width evenly, so the touched star is x / (width / count).
        mDataBinding.rateView.setOnTouchListener((v, event) -> {
            // A star can be worked out only once the view's width is known. A cancelled gesture
            // leaves the rating as it was.
            if (v.getWidth() > 0 && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                // e.g. width 500, x 230: 230 * 5 / 500 = 2.3, truncated to 2, so star 3.
                int star = (int) (event.getX() * STAR_COUNT / v.getWidth()) + 1;
                // Touches left of the view or at its right edge still land on 1 or 5 stars; e.g. x
                // equal to the width gives 6, which becomes 5.
                int rating = Math.max(1, Math.min(STAR_COUNT, star));
                // Only a changed rating is passed to the view, so dragging within one star does
                // not set it again.
                if (rating != mRating) {
                    mDataBinding.rateView.setUserRating(rating);
                }
            }
            // Every touch is consumed, so the view's own touch handling never runs.
            return true;
        });
        mDataBinding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mDataBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        AnalyticsTracker.logCustomEvent("custom_rate_us", String.valueOf(mRating));
        if (mRating >= STORE_RATING) {
            openStorePage();
        } else {
            ToastUtils.showResource(R.string.rate_us_thanks);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The store app's page of this game, or the web store page when no store app is installed.
     */
    private void openStorePage() {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the listener, which holds this fragment, once the view is gone.
        mDataBinding.rateView.clearRateSelectAction();
        super.onDestroyView();
    }
}
