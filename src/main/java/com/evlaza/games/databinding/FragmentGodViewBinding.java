/*
 * Abstract binding for the god-view fragment that extends ViewDataBinding directly, looks up the
 * scheme-test and web-API-test buttons in the constructor and keeps its view model in a bindable
 * field.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;

/**
 * Binding of fragment_god_view: the scheme-test and web-API-test buttons and their view model.
 */
public abstract class FragmentGodViewBinding extends ViewDataBinding {
    public final Button btnSchemeTest;
    public final Button btnWebApiTest;

    @Bindable
    protected GodViewViewModel mViewmodel;

    protected FragmentGodViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        btnSchemeTest = root.findViewById(R.id.btn_scheme_test);
        btnWebApiTest = root.findViewById(R.id.btn_web_api_test);
    }

    /**
     * Left to the concrete subclass, which decides how a new view model is stored and announced;
     * the getter below only reads the field.
     */
    public abstract void setViewmodel(@Nullable GodViewViewModel viewmodel);

    @Nullable
    public GodViewViewModel getViewmodel() {
        return mViewmodel;
    }
}
