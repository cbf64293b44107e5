/*
 * Connects the god-view fragment's two test buttons to a GodViewViewModel. setViewmodel and
 * invalidateAll set a dirty flag under the binding's own lock and request a rebind.
 * executeBindings clears the flag, reads the model once and swaps the click listeners;
 * hasPendingBindings reports the flag.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlaza.games.BR;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;

/**
 * The two buttons call the view model's schemeTest() and webApiTest().
 */
public class FragmentGodViewBindingImpl extends FragmentGodViewBinding {
    private boolean mDirty;

    public FragmentGodViewBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewmodel(@Nullable GodViewViewModel viewmodel) {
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
            setViewmodel((GodViewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so a field change
        // never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // Reading mViewmodel into a local once lets both lambdas capture the same model, even if
        // setViewmodel runs again before a click.
        GodViewViewModel viewmodel = mViewmodel;
        // A null model clears both listeners rather than leaving ones bound to an earlier model.
        btnSchemeTest.setOnClickListener(viewmodel == null ? null : v -> viewmodel.schemeTest());
        btnWebApiTest.setOnClickListener(viewmodel == null ? null : v -> viewmodel.webApiTest());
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
