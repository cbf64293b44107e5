/*
 * Gives a bound screen a view model. onBound runs after binding and before bindView; it fetches
 * the model through the app's factory, using the class in the first type argument of the nearest
 * parameterized superclass, then binds it.
 */
package com.evlaza.games.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.games.app.App;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen with a view model of the type given as its first type argument, made by the app's
 * view model factory.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseActivity<B> {
    protected VM mViewModel;

    @Override
    protected void onBound() {
        mViewModel = new ViewModelProvider(this, App.getInstance().getViewModelFactory()).get(viewModelClass());
        bindViewModel();
    }

    protected void bindViewModel() {
        mDataBinding.setLifecycleOwner(this);
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type type = getClass().getGenericSuperclass();
        // Walks up past non-generic subclasses. For Bar extends Foo, and Foo extends
        // BaseViewModelActivity<XVM, B>, this reaches the parameterized type and returns XVM.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
