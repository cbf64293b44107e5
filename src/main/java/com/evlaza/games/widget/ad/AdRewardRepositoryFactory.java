/*
 * Builds AdRewardRepository instances for Dagger from providers of the API and the EventBus. get
 * and newInstance call each provider again on every call, so repeated get calls create separate
 * repositories. Nothing in this class caches the result.
 */
package com.evlaza.games.widget.ad;

import com.evlaza.model.ad.AdRewardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AdRewardRepositoryFactory implements Factory<AdRewardRepository> {
  private final Provider<AdRewardApi> adRewardApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public AdRewardRepositoryFactory(Provider<AdRewardApi> adRewardApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.adRewardApiProvider = adRewardApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AdRewardRepository get() {
    return newInstance(adRewardApiProvider, eventBusProvider);
  }

  public static AdRewardRepositoryFactory create(Provider<AdRewardApi> adRewardApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new AdRewardRepositoryFactory(adRewardApiProvider, eventBusProvider);
  }

  /**
   * Reads both providers once and passes their values straight to the repository constructor.
   */
  public static AdRewardRepository newInstance(Provider<AdRewardApi> adRewardApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new AdRewardRepository(adRewardApiProvider.get(), eventBusProvider.get());
  }
}
