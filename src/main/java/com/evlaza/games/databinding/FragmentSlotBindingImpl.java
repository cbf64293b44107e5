/*
 * Renders the slot screen from the SlotViewModel. setViewmodel, invalidateAll and onFieldChange
 * all set the dirty flag under the binding's lock. executeBindings clears it, re-registers both
 * observables against the current model and derives the count text and button states from their
 * values.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.BR;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;

/**
 * Applies the view model: "Spins left: n"; spin and jackpot enabled while spins are left and no
 * spin runs; the more-spins button once none are left. Follows mLeftCount (field 0) and mSpinning
 * (field 1).
 */
public class FragmentSlotBindingImpl extends FragmentSlotBinding {
    private boolean mDirty;

    public FragmentSlotBindingImpl(@Nullable DataBindingComponent component, View root) {
        // 2 is the number of observable slots, indices 0 and 1, used by updateRegistration.
        super(component, root, 2);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewmodel(@Nullable SlotViewModel viewmodel) {
        mViewmodel = viewmodel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewmodel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewmodel) {
            setViewmodel((SlotViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked because a change in either registered field leads to the
        // same full rebind; returning true tells the framework to schedule one.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        SlotViewModel viewmodel = mViewmodel;
        ObservableInt leftCount = viewmodel != null ? viewmodel.mLeftCount : null;
        ObservableBoolean spinning = viewmodel != null ? viewmodel.mSpinning : null;
        // Registering on every pass moves the listeners onto a new model's fields, and with null
        // drops the old registration.
        updateRegistration(0, leftCount);
        updateRegistration(1, spinning);
        // Without a model, left is 0 and idle is true, so spin and jackpot are disabled while
        // more-spins is shown and enabled.
        int left = leftCount != null ? leftCount.get() : 0;
        boolean idle = spinning == null || !spinning.get();

        tvLeftCount.setText(getRoot().getResources().getString(R.string.slot_left_count, left));
        // E.g. left 3, not spinning: spin and jackpot enabled, more-spins hidden; left 2 while
        // spinning: all three disabled; left 0, not spinning: only more-spins enabled and visible.
        btnSpin.setEnabled(idle && left > 0);
        btnJackpot.setEnabled(idle && left > 0);
        btnMoreSpins.setEnabled(idle);
        btnMoreSpins.setVisibility(left > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }
}
