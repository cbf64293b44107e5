/*
 * Splash-screen view model that registers on the injected EventBus and offers a five-tick
 * countdown stream.
 */
package com.evlaza.games.controller.splash;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.model.common.CommonApi;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplashViewModel extends BaseViewModel {
    private final EventBus mBus;

    @Inject public SplashViewModel(EventBus bus, CommonApi commonApi) {
        mBus = bus;
        registerEventBus();
    }

    /**
     * Emits 0 through 4, one value per second, then completes. Values are delivered on the Android
     * main thread, while the interval itself ticks on RxJava's computation scheduler.
     */
    public Observable<Long> countdown() {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(5).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override protected EventBus getBus() {
        return mBus;
    }
}
