package com.evlaza.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The common layer's binding mapper. Common holds no bound layouts, only the ImageBinding adapter,
 * so every lookup answers "not mine" and the app's mapper serves the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // null means this mapper has no binding for the layout, so the caller can try other
        // mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is never a valid resource id, so it reports the tag as unknown.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
