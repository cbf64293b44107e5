/*
 * Runs the slot reels against the server. A spin first checks the login, the view model's spinning
 * flag and the spins left. It then starts a main-thread tick that advances each rolling reel and
 * asks the view model for a result. On success the reels stop one by one on symbols chosen from
 * the result; the last stop ends the spin, may show an interstitial, then shows the reward dialog
 * or a no-win toast. A failed request halts the reels where they stand. mReelSymbols and
 * mReelRolling are shared by the tick, the stops and the halt, all on the main thread.
 */
package com.evlaza.games.controller.slot.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.games.databinding.FragmentSlotBinding;
import com.evlaza.games.databinding.UiSlotItemBinding;
import com.evlaza.games.widget.ad.AdLifecycleObserver;
import com.evlaza.games.widget.ad.AdPrefs;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.model.slot.types.SlotResult;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lucky slot: three reels, a normal and a jackpot spin, the reward dialog for a win, more spins
 * for a watched video and an interstitial after every fifth play.
 */
public class SlotFragment extends Fragment {
    /** Reel symbols; a win shows three of a kind: sevens for a jackpot, dollars for cash, J for joy. */
    private static final String[] SYMBOLS = {"7", "$", "J", "★", "♣"};
    /**
     * Same order as SYMBOLS: index i colours SYMBOLS[i].
     */
    private static final int[] SYMBOL_COLORS = {R.color.slot_symbol_seven, R.color.slot_symbol_cash,
            R.color.slot_symbol_joy, R.color.slot_symbol_star, R.color.slot_symbol_club};
    /**
     * Indexes into SYMBOLS for the three winning faces.
     */
    private static final int SEVEN = 0;
    private static final int CASH = 1;
    private static final int JOY = 2;

    /**
     * Each tick moves every rolling reel on by one symbol.
     */
    private static final long ROLL_TICK_MS = 80;
    /** The reels roll at least this long, however fast the server answers. */
    private static final long MIN_SPIN_MS = 1000;
    /**
     * Reels stop this far apart, left to right.
     */
    private static final long REEL_STOP_GAP_MS = 300;

    @Inject
    EventBus mBus;

    @Inject
    AdRewardRepository mAdRewardRepository;

    private FragmentSlotBinding mDataBinding;
    private SlotViewModel mViewModel;
    private AdLifecycleObserver mAdLifecycleObserver;
    /**
     * This fragment's own subscriptions, cleared with the view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Ticks and reel stops are posted here, so they run on the UI thread; onDestroyView removes
     * them all.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Current face of each reel, as an index into SYMBOLS; they start on 7, $ and J.
     */
    private final int[] mReelSymbols = {SEVEN, CASH, JOY};
    private final boolean[] mReelRolling = new boolean[3];
    /**
     * Uptime when the reels last started; stopReels measures MIN_SPIN_MS from it.
     */
    private long mSpinStartedAt;

    private final Runnable mRollTick = new Runnable() {
        @Override
        public void run() {
            boolean rolling = false;
            for (int reel = 0; reel < mReelRolling.length; reel++) {
                if (mReelRolling[reel]) {
                    // Wraps around: index 4 moves to 0.
                    mReelSymbols[reel] = (mReelSymbols[reel] + 1) % SYMBOLS.length;
                    showSymbol(reel);
                    rolling = true;
                }
            }
            // The loop stops rescheduling once no reel rolls, so the last reel stop ends it.
            if (rolling) {
                mHandler.postDelayed(this, ROLL_TICK_MS);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so mBus and mAdRewardRepository are set before
        // any other lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slot, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment, so it outlives a recreated view; onDestroyView therefore resets
        // its spinning flag.
        mViewModel = new ViewModelProvider(this, App.getInstance().getViewModelFactory()).get(SlotViewModel.class);
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mDataBinding.setViewmodel(mViewModel);
        mDataBinding.executePendingBindings();

        // Observes the view lifecycle, so it ends together with the view.
        mAdLifecycleObserver = new AdLifecycleObserver(requireActivity(), mAdRewardRepository);
        getViewLifecycleOwner().getLifecycle().addObserver(mAdLifecycleObserver);

        for (int reel = 0; reel < mReelSymbols.length; reel++) {
            showSymbol(reel);
        }
        mDataBinding.btnClose.setOnClickListener(v -> requireActivity().finish());
        mDataBinding.btnSpin.setOnClickListener(v -> spin(false));
        mDataBinding.btnJackpot.setOnClickListener(v -> spin(true));
        mDataBinding.btnMoreSpins.setOnClickListener(v -> watchAdForMoreSpins());

        // Registered after mViewModel is set, because both handlers use it.
        mBus.register(this);
        // Without a user id nothing loads here; onLoginSuccessEvent loads the info later.
        if (App.getInstance().hasUserId()) {
            mViewModel.loadSlotInfo();
        }
    }

    @Override
    public void onDestroyView() {
        mBus.unregister(this);
        // A null token removes every pending tick and reel stop, so none touches the binding after
        // the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        mDisposables.clear();
        // A spin cut short with the view (the view model outlives it) must not block the next one.
        mViewModel.onSpinFinished();
        super.onDestroyView();
    }

    private void spin(boolean jackpot) {
        // Returns at once unless requireLogin returns true, and while a spin is already under way.
        if (!App.getInstance().requireLogin() || mViewModel.mSpinning.get()) {
            return;
        }
        // A count of zero or less shows a toast and sends no request.
        if (mViewModel.mLeftCount.get() <= 0) {
            ToastUtils.showResource(R.string.slot_no_spins_left);
            return;
        }
        // The reels roll while the request is pending.
        startReels();
        mDisposables.add(mViewModel.spin(jackpot).subscribe(
                result -> stopReels(result, jackpot),
                throwable -> {
                    // Halted first, so the reels stop before the error is handled.
                    haltReels();
                    ErrorHandlers.errorHandler.accept(throwable);
                }));
    }

    /**
     * The "extra game chances" video: once it has been watched the server adds the spins. A video
     * that cannot be shown is reported by the observer itself.
     */
    private void watchAdForMoreSpins() {
        if (!App.getInstance().requireLogin()) {
            return;
        }
        mAdLifecycleObserver.showRewardVideoAd("extra_game_chances", "lucky_slot_more_spins", info -> {
            // Spins are requested only for a video that reported no error, and only while the
            // fragment is still attached.
            if (!info.isError() && isAdded()) {
                mViewModel.increaseLeftCount();
            }
        });
    }

    /**
     * From the reward dialog: a video multiplies a joy win ("lucky_slot" is paid by the server).
     */
    void multiplyReward(SlotResult result) {
        // Null before onViewCreated has run; then no video is shown.
        if (mAdLifecycleObserver != null) {
            mAdLifecycleObserver.showRewardVideoAd("lucky_slot", "lucky_slot_reward", result.rewardAmount(),
                    AdLifecycleObserver.rewardConsumer());
        }
    }

    private void startReels() {
        mSpinStartedAt = SystemClock.uptimeMillis();
        for (int reel = 0; reel < mReelRolling.length; reel++) {
            mReelRolling[reel] = true;
        }
        // Removed before posting, so a tick left from an earlier spin cannot run a second loop at
        // double speed.
        mHandler.removeCallbacks(mRollTick);
        mHandler.post(mRollTick);
    }

    /**
     * The reels stop one after another, left to right, on the symbols the result stands for.
     */
    private void stopReels(SlotResult result, boolean jackpot) {
        int[] target = targetSymbols(result, jackpot);
        // The time still owed up to MIN_SPIN_MS. An answer after 400 ms gives 600, so the reels
        // stop 600, 900 and 1200 ms later; an answer after 1500 ms gives 0.
        long delay = Math.max(0, MIN_SPIN_MS - (SystemClock.uptimeMillis() - mSpinStartedAt));
        for (int i = 0; i < target.length; i++) {
            final int reel = i;
            mHandler.postDelayed(() -> {
                mReelRolling[reel] = false;
                mReelSymbols[reel] = target[reel];
                showSymbol(reel);
                // Only the last reel's stop finishes the spin.
                if (reel == target.length - 1) {
                    onReelsStopped(result);
                }
            }, delay + i * REEL_STOP_GAP_MS);
        }
    }

    /**
     * The spin failed: the reels stand where they are, unless that is three of a kind.
     */
    private void haltReels() {
        for (int reel = 0; reel < mReelRolling.length; reel++) {
            mReelRolling[reel] = false;
        }
        mHandler.removeCallbacks(mRollTick);
        avoidThreeOfAKind(mReelSymbols);
        // avoidThreeOfAKind changes only the right reel, so only that reel is redrawn.
        showSymbol(2);
    }

    private int[] targetSymbols(SlotResult result, boolean jackpot) {
        if (result.rewardAmount() > 0) {
            // A cash win shows sevens on a jackpot spin and dollars on a normal one; any other
            // reward type shows J.
            int symbol = TextUtils.equals(result.rewardType(), "cash") ? (jackpot ? SEVEN : CASH) : JOY;
            return new int[] {symbol, symbol, symbol};
        }
        // A losing result lands on random faces. A triple is then broken: [3,3,3] becomes [3,3,4],
        // and [4,4,4] becomes [4,4,0].
        int[] symbols = {mRandom.nextInt(SYMBOLS.length), mRandom.nextInt(SYMBOLS.length), mRandom.nextInt(SYMBOLS.length)};
        avoidThreeOfAKind(symbols);
        return symbols;
    }

    /**
     * No win never shows three of a kind: the last reel moves on by one.
     */
    private static void avoidThreeOfAKind(int[] symbols) {
        if (symbols[0] == symbols[1] && symbols[1] == symbols[2]) {
            symbols[2] = (symbols[2] + 1) % SYMBOLS.length;
        }
    }

    /**
     * Every fifth play shows an interstitial first; the result follows once it is closed.
     */
    private void onReelsStopped(SlotResult result) {
        // The flag is cleared before any ad, so it does not wait on the ad closing.
        mViewModel.onSpinFinished();
        // AdPrefs decides whether an interstitial comes first.
        if (AdPrefs.shouldShowSlotAd()) {
            mAdLifecycleObserver.showInterstitialAd("lucky_slot_play", shown -> {
                // The ad may close after this fragment is gone; then no result is shown.
                if (isAdded()) {
                    showResult(result);
                }
            });
        } else {
            showResult(result);
        }
    }

    private void showResult(SlotResult result) {
        if (result.rewardAmount() > 0) {
            // The result travels as JSON from the view model's Gson. The child fragment manager
            // makes this fragment the dialog's parent, which the dialog's multiply button relies
            // on.
            SlotRewardDialog dialog = (SlotRewardDialog) ARouter.getInstance().build("/slot/reward_dialog")
                    .withString("slot_result", mViewModel.toJson(result))
                    .navigation();
            // Allowing state loss: an interstitial may have just closed, before this screen is resumed.
            getChildFragmentManager().beginTransaction().add(dialog, "SlotRewardDialog").commitAllowingStateLoss();
        } else {
            ToastUtils.showResource(R.string.slot_no_win);
        }
    }

    private void showSymbol(int reel) {
        // Reel 0 is left, 1 is middle, any other is right.
        UiSlotItemBinding item = reel == 0 ? mDataBinding.reelLeft : reel == 1 ? mDataBinding.reelMiddle : mDataBinding.reelRight;
        int symbol = mReelSymbols[reel];
        item.tvSymbol.setText(SYMBOLS[symbol]);
        item.tvSymbol.setTextColor(ContextCompat.getColor(item.getRoot().getContext(), SYMBOL_COLORS[symbol]));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        mViewModel.loadSlotInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Resets the spin count to zero, so the spin button only shows a toast until the next
        // login loads the info.
        mViewModel.clearSlotInfo();
    }
}
