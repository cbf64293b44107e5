/*
 * Dagger factory for AdRewardApi. get calls provideInstance, which takes a Retrofit from the
 * provider and passes it to the module through proxyProvideAdRewardApi, where the result is
 * null-checked before it is returned.
 */
package com.evlaza.model.ad.module;

import com.evlaza.model.ad.AdRewardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdRewardApiModule_ProvideAdRewardApiFactory
    implements Factory<AdRewardApi> {
  private final AdRewardApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdRewardApiModule_ProvideAdRewardApiFactory(
      AdRewardApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AdRewardApiModule_ProvideAdRewardApiFactory create(
      AdRewardApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AdRewardApiModule_ProvideAdRewardApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link AdRewardApiModule#provideAdRewardApi(Retrofit)}.
   */
  public static AdRewardApi proxyProvideAdRewardApi(AdRewardApiModule instance, Retrofit retrofit) {
    AdRewardApi api = instance.provideAdRewardApi(retrofit);
    // A null from the module fails here with this message, because the provider method is not
    // marked @Nullable.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static AdRewardApi provideInstance(AdRewardApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call asks the provider for a Retrofit and calls the module again; this factory keeps no
    // instance of its own.
    return proxyProvideAdRewardApi(module, retrofitProvider.get());
  }

  @Override
  public AdRewardApi get() {
    return provideInstance(module, retrofitProvider);
  }

}
