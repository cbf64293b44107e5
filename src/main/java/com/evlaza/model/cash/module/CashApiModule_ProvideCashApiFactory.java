/*
 * Dagger factory for CashApi. get delegates to provideInstance, which pulls a Retrofit from the
 * provider and calls the module through proxyProvideCashApi, rejecting a null result.
 */
package com.evlaza.model.cash.module;

import com.evlaza.model.cash.CashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CashApiModule_ProvideCashApiFactory implements Factory<CashApi> {
  private final CashApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CashApiModule_ProvideCashApiFactory(
      CashApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CashApiModule_ProvideCashApiFactory create(
      CashApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CashApiModule_ProvideCashApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link CashApiModule#provideCashApi(Retrofit)}. */
  public static CashApi proxyProvideCashApi(CashApiModule instance, Retrofit retrofit) {
    CashApi api = instance.provideCashApi(retrofit);
    // Throws with this message if the module returns null, since provideCashApi is not @Nullable.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static CashApi provideInstance(
      CashApiModule module, Provider<Retrofit> retrofitProvider) {
    // Every call builds a fresh CashApi proxy from the provider's current Retrofit, matching the
    // module's unscoped binding.
    return proxyProvideCashApi(module, retrofitProvider.get());
  }

  @Override
  public CashApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
