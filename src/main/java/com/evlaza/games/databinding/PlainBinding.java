package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts bind no expressions: the views are looked up once, and there
 * is nothing to execute when the binding rebinds.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // Cleared before setRootTag ties the root view to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind even though executeBindings does nothing here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since no expressions exist to apply.
        return false;
    }
}
