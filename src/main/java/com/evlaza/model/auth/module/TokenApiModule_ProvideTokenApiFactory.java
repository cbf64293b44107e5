/*
 * Dagger factory for TokenApi. get delegates to provideInstance, which fetches a Retrofit from the
 * provider and calls the module through proxyProvideTokenApi, rejecting a null result.
 */
package com.evlaza.model.auth.module;

import com.evlaza.model.auth.TokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TokenApiModule_ProvideTokenApiFactory implements Factory<TokenApi> {
  private final TokenApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TokenApiModule_ProvideTokenApiFactory(
      TokenApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TokenApiModule_ProvideTokenApiFactory create(
      TokenApiModule module, Provider<Retrofit> retrofitProvider) {
    return new TokenApiModule_ProvideTokenApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link TokenApiModule#provideTokenApi(Retrofit)}. */
  public static TokenApi proxyProvideTokenApi(TokenApiModule instance, Retrofit retrofit) {
    TokenApi api = instance.provideTokenApi(retrofit);
    // Throws with this message if the module returns null, since provideTokenApi is not @Nullable.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static TokenApi provideInstance(
      TokenApiModule module, Provider<Retrofit> retrofitProvider) {
    // Nothing is cached here: every call re-reads the provider and asks the module for an
    // instance.
    return proxyProvideTokenApi(module, retrofitProvider.get());
  }

  @Override
  public TokenApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
