/*
 * Runs rewarded and interstitial ads for one activity and turns their outcomes into AdRewardInfo
 * values for a caller's consumer. The showRewardVideoAd overloads narrow down to the one that
 * shows the rewarded ad. On reward, direct-reward types request a server reward through
 * AdRewardRepository, and other types get a fake info. On failure, most types fall back to an
 * interstitial. Server subscriptions go into a CompositeDisposable that onDestroy disposes, so the
 * observer must be registered on the activity lifecycle for that cleanup to happen.
 */
package com.evlaza.games.widget.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.common.core.functions.ValueSink;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.games.utils.BranchEvents;
import com.evlaza.max.AdCallback;
import com.evlaza.max.MaxMediation;
import com.evlaza.max.RewardCallback;
import com.evlaza.model.ad.types.AdRewardInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class AdLifecycleObserver implements LifecycleObserver {

    private AppCompatActivity mActivity;
    private CompositeDisposable mCompositeDisposable;
    private AdRewardRepository mAdRewardRepository;

    public AdLifecycleObserver(Activity activity, AdRewardRepository adRewardRepository) {
        mAdRewardRepository = adRewardRepository;
        // The cast throws ClassCastException unless the activity is an AppCompatActivity.
        mActivity = (AppCompatActivity) activity;
    }

    /**
     * Shows the success toast for any info that is not an error, fake ones included.
     */
    public static Consumer<AdRewardInfo> rewardConsumer() {
        return info -> {
            if (!info.isError()) {
                ToastUtils.showSuccess(R.string.toast_reward_provide_successful);
            }
        };
    }

    public static Consumer<AdRewardInfo> errorConsumer() {
        return info -> {
            // An error whose code is 0 or below shows no toast.
            if (info.isError() && info.error_code() > 0) {
                ToastUtils.showError(R.string.ad_none);
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        clearDisposable();
        mActivity = null;
    }

    protected void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it, so a fresh one is created
        // on first use and after clearDisposable.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void clearDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = null;
    }

    /**
     * Exceptions from the consumer are printed and swallowed, so a failing consumer cannot break
     * the ad SDK callback.
     */
    private void consumeRewardInfo(Consumer<AdRewardInfo> consumer, AdRewardInfo info) {
        try {
            consumer.accept(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRewardReady() {
        return MaxMediation.getInstance().isRewardedReady();
    }

    public void showRewardVideoAd(String type, @NonNull String position, Consumer<AdRewardInfo> consumer) {
        showRewardVideoAd(type, position, null, consumer);
    }

    public void showRewardVideoAd(String type, @NonNull String position, @Nullable Integer quantity, Consumer<AdRewardInfo> consumer) {
        showRewardVideoAd(type, position, null, quantity, consumer);
    }

    public void showRewardVideoAd(String type, @NonNull String position, @Nullable Object data, @Nullable Integer quantity, Consumer<AdRewardInfo> consumer) {
        // Quantities of 50 or more are capped at 50 and sent with null times. Smaller quantities
        // get times from getRewardTimes, so lucky_slot with 8 gives 3. A null quantity also sends
        // null times.
        if (quantity != null) {
            if (quantity >= 50) {
                showRewardVideoAd(type, position, data, 50, null, consumer);
            } else {
                showRewardVideoAd(type, position, data, quantity, getRewardTimes(type, quantity), consumer);
            }
        } else {
            showRewardVideoAd(type, position, data, quantity, null, consumer);
        }
    }

    public void showRewardVideoAd(String type, @NonNull String position, @Nullable Object data, @Nullable Integer quantity, @Nullable Integer times, Consumer<AdRewardInfo> consumer) {
        // Both callbacks below use the repository, so a missing one fails before any ad is
        // requested.
        if (mAdRewardRepository == null) {
            throw new NullPointerException("AdRewardRepository is null");
        }

        MaxMediation.getInstance().showRewardedAd(new RewardCallback() {

            @Override
            public void onShown() {
                super.onShown();
                rewardVideoStatistics(position);
                Timber.d("show reward video : onAdDisplayed");
            }

            @Override
            public void onHidden() {
                super.onHidden();
                Timber.w("show reward video : onAdHidden");
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                Timber.w("show reward video : onAdDisplayFailed %s", errorCode);

                // For types that are neither direct rewards nor extra game chances, an
                // interstitial is tried instead. If it is shown and closed, the consumer gets a
                // fake success; if not, it gets error 2. The other types get error 1 and the error
                // toast.
                if (!mAdRewardRepository.isDirectReward(type) && !mAdRewardRepository.isExtraGameChances(type)) {
                    showInterstitialAd(position, isShown -> {
                        if (isShown) {
                            consumeRewardInfo(consumer, AdRewardInfo.fake());
                        } else {
                            consumeRewardInfo(consumer, AdRewardInfo.error(2));
                        }
                    });
                } else {
                    consumeRewardInfo(consumer, AdRewardInfo.error(1));
                    try {
                        // The error toast is shown here on top of whatever the caller's consumer
                        // does with the same error.
                        errorConsumer().accept(AdRewardInfo.error(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRewarded() {
                Timber.d("show reward video : onRewarded");

                // Direct-reward types ask the server for the reward, using the quantity and times
                // chosen above. The result arrives on the main thread, and the subscription is
                // tracked so onDestroy can dispose it. Server errors go to the shared error
                // handler, not to the consumer. All other types, extra game chances included, get
                // a fake info with no server call.
                if (mAdRewardRepository.isDirectReward(type)) {
                    addDisposable(
                            mAdRewardRepository.requestAdReward(type, data, quantity, times)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(consumer, ErrorHandlers.errorHandler));
                } else {
                    consumeRewardInfo(consumer, AdRewardInfo.fake());
                }
            }
        });
    }

    private int getRewardTimes(String type, int quantity) {

        if (TextUtils.equals(type, "lucky_slot")) {
            // For lucky_slot, times shrink as quantity grows: up to 2 gives 10, 3 to 5 gives 5, 6
            // to 10 gives 3, 11 to 20 gives 2, and above 20 gives 0.
            return quantity > 2 ? quantity > 5 ? quantity > 10 ? quantity > 20 ? 0 : 2 : 3 : 5 : 10;
        }
        // training_end gets 5, and every other type gets 2.
        return TextUtils.equals("training_end", type) ? 5 : 2;
    }

    /**
     * The callback gets true only after the interstitial is closed, and false if it fails to show.
     * It may be null. The rewarded-failure path above relies on this to choose between fake and
     * error info.
     */
    public void showInterstitialAd(@NonNull String position, @Nullable ValueSink<Boolean> adCallback) {
        MaxMediation.getInstance().showInterstitial(new AdCallback() {

            @Override
            public void onShown() {
                super.onShown();
                Timber.d("Interstitial ad display");
                interstitialStatistics(position);
            }

            @Override
            public void onHidden() {
                super.onHidden();
                Timber.d("Interstitial ad close");
                if (adCallback != null) {
                    adCallback.accept(true);
                }
            }

            @Override
            public void onFailed(int error) {
                super.onFailed(error);
                Timber.d("Interstitial ad show fail");
                if (adCallback != null) {
                    adCallback.accept(false);
                }
            }
        });
    }

    private void rewardVideoStatistics(String placement) {
        BranchEvents.playRewardedAd(placement);
    }

    private void interstitialStatistics(String placement) {
        BranchEvents.playInterstitialAd(placement);
    }
}
