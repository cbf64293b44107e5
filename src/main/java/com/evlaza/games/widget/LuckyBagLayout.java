package com.evlaza.games.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.databinding.UiUnityRewardProgressBinding;

/**
 * The lucky bag float window over the game: the bag, in the user's region's currency, with how far
 * "lucky_bag_progress" has got towards the max progress that opens it. While started, the bag fills
 * with play time, one step each FILL_INTERVAL_MS, and a full bag shakes to be tapped. The host reads
 * the progress itself on a tap, and resets the pref after a reward before calling reset().
 */
public class LuckyBagLayout extends FrameLayout {
    /**
     * 15 s per step: with a max of 20, the bag fills after 5 minutes of play.
     */
    static final long FILL_INTERVAL_MS = 15_000L;

    private final UiUnityRewardProgressBinding mBinding;

    /**
     * Main looper, so the fill runs on the UI thread, where refresh touches views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mFill = new Runnable() {
        @Override
        public void run() {
            // The pref is the only store of progress. The host reads and resets it directly.
            int progress = PrefsFacade.getInt("lucky_bag_progress", 0);
            // Stops at the max. With max 0 nothing is ever added.
            if (progress < mMaxProgress) {
                PrefsFacade.putInt("lucky_bag_progress", progress + 1);
            }
            refresh();
            // Reschedules itself. Only stop() or release() ends the chain.
            mHandler.postDelayed(this, FILL_INTERVAL_MS);
        }
    };

    /**
     * 0 until setMaxProgress: the bar shows 0/0 and the bag never shakes.
     */
    private int mMaxProgress;

    private boolean mStarted;

    private ObjectAnimator mShakeAnimator;

    public LuckyBagLayout(Context context) {
        this(context, null);
    }

    public LuckyBagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_unity_reward_progress,
                this, true);
        refresh();
    }

    /**
     * The bag shows the rupee for India ("IN") and the dollar for every other region.
     */
    public void setUserRegion(String region) {
        mBinding.tvCurrency.setText(TextUtils.equals(region, "IN") ? "₹" : "$");
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        refresh();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * Shows the stored progress again, starts filling and, while the bag is full, shakes it (the
     * host calls this on start).
     */
    public void start() {
        mStarted = true;
        refresh();
        // Removed first, so repeated start() calls never run two chains.
        mHandler.removeCallbacks(mFill);
        mHandler.postDelayed(mFill, FILL_INTERVAL_MS);
    }

    /**
     * Pauses the filling and stops the shaking (the host calls this on stop).
     */
    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFill);
        stopShake();
    }

    /**
     * Shows the stored progress again after the host has reset it.
     */
    public void reset() {
        refresh();
    }

    /**
     * Stops everything for good; the host drops the view afterwards.
     */
    public void release() {
        stop();
        mShakeAnimator = null;
    }

    private void refresh() {
        // A stored value above a lowered max shows as the max. E.g. stored 25 with max 20 shows
        // 20/20.
        int progress = Math.min(PrefsFacade.getInt("lucky_bag_progress", 0), mMaxProgress);
        mBinding.progressBar.setMax(mMaxProgress);
        mBinding.progressBar.setProgress(progress);
        mBinding.tvProgress.setText(getResources().getString(R.string.lucky_bag_progress, progress, mMaxProgress));
        // Shakes only while started, so a full bag stays still after stop().
        if (mStarted && mMaxProgress > 0 && progress >= mMaxProgress) {
            startShake();
        } else {
            stopShake();
        }
    }

    private void startShake() {
        // Built on first use and reused afterwards; release() drops it.
        if (mShakeAnimator == null) {
            mShakeAnimator = ObjectAnimator.ofFloat(mBinding.tvCurrency, View.ROTATION, 0f, -12f, 12f, -8f, 8f, 0f, 0f);
            mShakeAnimator.setDuration(1500);
            mShakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // The isStarted check keeps each refresh from restarting the loop mid-swing.
        if (!mShakeAnimator.isStarted()) {
            mShakeAnimator.start();
        }
    }

    private void stopShake() {
        if (mShakeAnimator != null) {
            mShakeAnimator.cancel();
        }
        // cancel leaves the view at its current angle, so the rotation is set back to 0.
        mBinding.tvCurrency.setRotation(0f);
    }
}
