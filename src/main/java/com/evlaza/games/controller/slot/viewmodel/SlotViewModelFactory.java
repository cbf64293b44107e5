/*
 * Dagger Factory for SlotViewModel that keeps providers for the EventBus, the SlotApi client and
 * Gson. create() only wraps the providers. get() delegates to newInstance(), which pulls one value
 * from each provider and passes them to the constructor in bus, API, Gson order, so each get()
 * yields a fresh view model.
 */
package com.evlaza.games.controller.slot.viewmodel;

import com.google.gson.Gson;
import com.evlaza.model.slot.SlotApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SlotViewModelFactory implements Factory<SlotViewModel> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SlotApi> slotApiProvider;

  private final Provider<Gson> gsonProvider;

  public SlotViewModelFactory(Provider<EventBus> eventBusProvider,
      Provider<SlotApi> slotApiProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.slotApiProvider = slotApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SlotViewModelFactory create(Provider<EventBus> eventBusProvider,
      Provider<SlotApi> slotApiProvider, Provider<Gson> gsonProvider) {
    return new SlotViewModelFactory(eventBusProvider, slotApiProvider, gsonProvider);
  }

  /**
   * Static, so callers that hold the providers can build an instance without a factory object.
   * Each provider is read once per call.
   */
  public static SlotViewModel newInstance(Provider<EventBus> eventBusProvider,
      Provider<SlotApi> slotApiProvider, Provider<Gson> gsonProvider) {
    return new SlotViewModel(eventBusProvider.get(), slotApiProvider.get(), gsonProvider.get());
  }

  @Override
  public SlotViewModel get() {
    return newInstance(eventBusProvider, slotApiProvider, gsonProvider);
  }
}
