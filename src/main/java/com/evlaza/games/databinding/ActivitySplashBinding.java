/*
 * Abstract binding for the splash layout that keeps the splash view model in a bindable field; the
 * concrete subclass supplies the setter, and the getter only reads the field, so it returns null
 * until the setter runs.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evlaza.games.controller.splash.SplashViewModel;

/**
 * Binding of activity_splash: the splash image and its view model.
 */
public abstract class ActivitySplashBinding extends PlainBinding {
    @Bindable
    protected SplashViewModel mViewmodel;

    protected ActivitySplashBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewmodel(@Nullable SplashViewModel viewmodel);

    @Nullable
    public SplashViewModel getViewmodel() {
        return mViewmodel;
    }
}
