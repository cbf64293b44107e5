package com.evlaza.common.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * View model that keeps its subscriptions and, once registered, its place on the event bus until
 * it is cleared.
 */
public abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * register and unregister both call this, so it must return the same bus every time.
     */
    protected abstract EventBus getBus();

    protected void registerEventBus() {
        try {
            getBus().register(this);
        } catch (EventBusException e) {
            // A view model without @Subscribe methods has nothing to receive.
            timber.log.Timber.d("%s has no subscriber methods", getClass().getSimpleName());
        }
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        mDisposables.clear();
        // Registration may never have happened or may have failed, so unregister only when
        // registered.
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
    }
}
