/*
 * Dagger Factory for GodViewViewModel. It holds a Provider of EventBus, and each get() builds a
 * new view model with the bus that the provider returns at that moment.
 */
package com.evlaza.games.controller.god_view.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GodViewViewModelFactory implements Factory<GodViewViewModel> {
  private final Provider<EventBus> eventBusProvider;

  public GodViewViewModelFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static GodViewViewModelFactory create(Provider<EventBus> eventBusProvider) {
    return new GodViewViewModelFactory(eventBusProvider);
  }

  /**
   * The provider is queried on every call, not once when the factory is created.
   */
  public static GodViewViewModel newInstance(Provider<EventBus> eventBusProvider) {
    return new GodViewViewModel(eventBusProvider.get());
  }

  @Override
  public GodViewViewModel get() {
    return newInstance(eventBusProvider);
  }
}
