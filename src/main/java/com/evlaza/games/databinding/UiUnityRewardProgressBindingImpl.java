/*
 * Concrete ui_unity_reward_progress binding with no observed fields; its requested rebind runs
 * PlainBinding's empty executeBindings.
 */
package com.evlaza.games.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UiUnityRewardProgressBindingImpl extends UiUnityRewardProgressBinding {
    public UiUnityRewardProgressBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        invalidateAll();
    }
}
