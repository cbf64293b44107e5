/*
 * Concrete splash binding: it stores the view model and routes the generic variable setter to it
 * by id.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlaza.games.BR;
import com.evlaza.games.controller.splash.SplashViewModel;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        invalidateAll();
    }

    @Override
    public void setViewmodel(@Nullable SplashViewModel viewmodel) {
        // The field is written before notifying, so a listener that reads getViewmodel during the
        // notification already sees the new value.
        mViewmodel = viewmodel;
        notifyPropertyChanged(BR.viewmodel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewmodel) {
            setViewmodel((SplashViewModel) variable);
            return true;
        }
        return false;
    }
}
