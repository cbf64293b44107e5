/*
 * Dagger Android subcomponent that injects a SlotActivity under the PerActivity scope. Its nested
 * Builder lets the framework create one injector per activity instance.
 */
package com.evlaza.games.controller.slot.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.slot.SlotActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity @Subcomponent
public interface SlotActivitySubcomponent extends AndroidInjector<SlotActivity> {
    @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SlotActivity> {}
}
