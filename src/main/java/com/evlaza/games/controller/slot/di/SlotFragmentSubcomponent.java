/*
 * Dagger Android subcomponent that injects a SlotFragment, scoped with PerActivity. Its nested
 * Builder lets the framework create one injector for each fragment instance.
 */
package com.evlaza.games.controller.slot.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.slot.fragment.SlotFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity @Subcomponent
public interface SlotFragmentSubcomponent extends AndroidInjector<SlotFragment> {
    @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SlotFragment> {}
}
