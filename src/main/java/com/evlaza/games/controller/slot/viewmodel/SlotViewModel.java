package com.evlaza.games.controller.slot.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.games.app.App;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.slot.SlotApi;
import com.evlaza.model.slot.types.SlotResult;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * State of the lucky slot (spins left, a spin under way) and its server calls: the slot info, the
 * normal and jackpot spins, and the spins a watched video adds.
 */
public class SlotViewModel extends BaseViewModel {
    /**
     * Spins one watched video adds.
     */
    public static final int MORE_SPINS_PER_AD = 1;

    public final ObservableInt mLeftCount = new ObservableInt();
    /**
     * True from the spin request until the reels have stopped, so no second spin starts meanwhile.
     */
    public final ObservableBoolean mSpinning = new ObservableBoolean();

    private final EventBus mBus;
    private final SlotApi mSlotApi;
    private final Gson mGson;

    @Inject
    public SlotViewModel(EventBus bus, SlotApi slotApi, Gson gson) {
        mBus = bus;
        mSlotApi = slotApi;
        mGson = gson;
        registerEventBus();
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    public void loadSlotInfo() {
        addDisposable(mSlotApi.getLuckySlotInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> mLeftCount.set(info.leftCount()), ErrorHandlers.errorHandler));
    }

    /**
     * The user is gone (logout): nothing is left to spin until the next user's info arrives.
     */
    public void clearSlotInfo() {
        mLeftCount.set(0);
    }

    /**
     * One play: a normal spin, or a jackpot spin. The result carries the spins left and, for a win,
     * the balance it went to, which the app takes over at once.
     */
    public Observable<SlotResult> spin(boolean jackpot) {
        // Both spins answer the same result type; only the endpoint differs.
        Observable<SlotResult> call = jackpot ? mSlotApi.jackpotLuckySlotSpin() : mSlotApi.normalLuckySlotSpin();
        // Results are moved to the main thread first, so the observables and App updates below run
        // there.
        return call.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mSpinning.set(true))
                .doOnNext(result -> {
                    // The server's count replaces the local one on every result, win or not.
                    mLeftCount.set(result.leftCount());
                    if (result.rewardAmount() > 0) {
                        if (TextUtils.equals(result.rewardType(), "cash")) {
                            // Only the balance of the type that was won goes to the app.
                            App.getInstance().onCashUpdated(BalanceResult.create(result.cashBalance()));
                        } else {
                            App.getInstance().onJoyUpdated(result.joyBalance());
                        }
                    }
                })
                .doOnError(throwable -> mSpinning.set(false));
    }

    /**
     * The reels have stopped on the result: the next spin may start.
     */
    public void onSpinFinished() {
        mSpinning.set(false);
    }

    /**
     * A video was watched for more spins: the server adds them and answers the new count.
     */
    public void increaseLeftCount() {
        // The count shown is the server's answer, never a local addition.
        addDisposable(mSlotApi.watchAdIncreaseSlotCount(MORE_SPINS_PER_AD)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mLeftCount.set(result.leftCount()), ErrorHandlers.errorHandler));
    }

    /**
     * The spin result as the reward dialog takes it (its "slot_result" argument).
     */
    public String toJson(SlotResult result) {
        // The dialog parses this with GsonProvider's Gson, so both instances must map SlotResult
        // the same way.
        return mGson.toJson(result, SlotResult.class);
    }
}
