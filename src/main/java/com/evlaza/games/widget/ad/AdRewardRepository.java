/*
 * Wraps the ad reward API calls and pushes any returned balance into App before subscribers
 * receive it. Each request attaches a doOnNext that updates joy or cash whenever the observable
 * emits. Screen and offline rewards also move delivery to the main thread, while requestAdReward
 * leaves threading to its caller. The type checks decide which rewarded-ad path
 * AdLifecycleObserver takes.
 */
package com.evlaza.games.widget.ad;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evlaza.games.app.App;
import com.evlaza.model.ad.AdRewardApi;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.cash.types.BalanceResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class AdRewardRepository {

    private final AdRewardApi adRewardApi;

    @Inject
    public AdRewardRepository(AdRewardApi adRewardApi, EventBus bus) {
        this.adRewardApi = adRewardApi;
    }

    public Observable<AdRewardInfo> requestAdReward(String type, @Nullable Object data, @Nullable Integer rewardJoyAmount, @Nullable Integer rewardMultiple) {
        return adRewardApi.adReward(type, data, rewardJoyAmount, rewardMultiple)
                .doOnNext(reward -> {
                    // Joy is updated only when the response carries a balance.
                    if (reward.joy_balance() != null)
                        App.getInstance().onJoyUpdated(reward.joy_balance());
                });
    }

    public Observable<AdScreenReward> requestScreenReward(int rewardMultiple) {
        return adRewardApi.adScreenReward(rewardMultiple, null, null)
                .doOnNext(screenReward -> {
                    // A "cash" reward updates the cash balance. Any other rewardType, including
                    // null, updates the joy balance.
                    if (TextUtils.equals(screenReward.rewardType(), "cash")) {
                        App.getInstance().onCashUpdated(BalanceResult.create(screenReward.cashBalance()));
                    } else {
                        App.getInstance().onJoyUpdated(screenReward.joyBalance());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isExtraGameChances(String type) {
        return TextUtils.equals(type, "extra_game_chances");
    }

    /**
     * These four types get their reward from the server after the ad. AdLifecycleObserver gives
     * every other type a fake info instead.
     */
    public boolean isDirectReward(String type) {
        return TextUtils.equals(type, "direct_joy") || TextUtils.equals(type, "training_end")
                || TextUtils.equals(type, "pop_up") || TextUtils.equals(type, "lucky_slot");
    }

    public Observable<AdScreenReward> requestOfflineReward() {
        return adRewardApi.offlineReward()
                .doOnNext(screenReward -> {
                    // This applies the same cash-or-joy split as requestScreenReward.
                    if (TextUtils.equals(screenReward.rewardType(), "cash")) {
                        App.getInstance().onCashUpdated(BalanceResult.create(screenReward.cashBalance()));
                    } else {
                        App.getInstance().onJoyUpdated(screenReward.joyBalance());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A source-retention annotation with no members, so it does not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ADChannel {

    }
}
