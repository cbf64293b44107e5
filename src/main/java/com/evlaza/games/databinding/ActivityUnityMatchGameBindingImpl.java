/*
 * Concrete match-game binding that holds the view model and maps the generic variable id to its
 * typed setter.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlaza.games.BR;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;

public class ActivityUnityMatchGameBindingImpl extends ActivityUnityMatchGameBinding {
    public ActivityUnityMatchGameBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        invalidateAll();
    }

    @Override
    public void setViewmodel(@Nullable UnityMatchGameViewModel viewmodel) {
        mViewmodel = viewmodel;
        notifyPropertyChanged(BR.viewmodel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewmodel is accepted: a value of another type throws ClassCastException at the
        // cast, null clears the model, and any other id returns false with nothing changed.
        if (variableId == BR.viewmodel) {
            setViewmodel((UnityMatchGameViewModel) variable);
            return true;
        }
        return false;
    }
}
