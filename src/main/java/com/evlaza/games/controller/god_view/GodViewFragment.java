/*
 * Shows a panel whose layout is bound to a GodViewViewModel. onCreateView inflates the binding;
 * onViewCreated gives it an owner and the view model from the app's factory, then applies the
 * bindings.
 */
package com.evlaza.games.controller.god_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;
import com.evlaza.games.databinding.FragmentGodViewBinding;

/**
 * Debug panel: opens the web view on the scheme-test page and on the web-API test page.
 */
@Route(path = "/god_view/fragment")
public class GodViewFragment extends Fragment {

    private FragmentGodViewBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_god_view, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner makes bound observers stop with the view, not with the
        // longer-lived fragment.
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mDataBinding.setViewmodel(new ViewModelProvider(this, App.getInstance().getViewModelFactory())
                .get(GodViewViewModel.class));
        // Applies the view model to the layout now, rather than on the next frame.
        mDataBinding.executePendingBindings();
    }
}
