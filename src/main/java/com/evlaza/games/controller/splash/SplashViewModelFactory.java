/*
 * Dagger Factory for SplashViewModel that holds providers for the EventBus and CommonApi. create()
 * only stores them. get() goes through newInstance(), which reads each provider once and
 * constructs a new view model on every call.
 */
package com.evlaza.games.controller.splash;

import com.evlaza.model.common.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  public SplashViewModelFactory(Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static SplashViewModelFactory create(Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider) {
    return new SplashViewModelFactory(eventBusProvider, commonApiProvider);
  }

  public static SplashViewModel newInstance(Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider) {
    // Provider reads happen here rather than in the factory constructor, so dependencies are
    // resolved lazily at each get().
    return new SplashViewModel(eventBusProvider.get(), commonApiProvider.get());
  }

  @Override
  public SplashViewModel get() {
    return newInstance(eventBusProvider, commonApiProvider);
  }
}
