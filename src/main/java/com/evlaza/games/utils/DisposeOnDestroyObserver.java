/*
 * Lifecycle observer that disposes the held Disposable when its owner is destroyed, skipping one
 * that is already disposed.
 */
package com.evlaza.games.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;

class DisposeOnDestroyObserver implements LifecycleObserver {
    Disposable disposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
