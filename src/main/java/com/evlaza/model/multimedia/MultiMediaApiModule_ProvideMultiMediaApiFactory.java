/*
 * Dagger factory that yields MultiMediaApi by taking Retrofit from its provider and handing it to
 * MultiMediaApiModule. get() delegates to provideInstance, which delegates to
 * proxyProvideMultiMediaApi, where the module is called and its result checked.
 */
package com.evlaza.model.multimedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MultiMediaApiModule_ProvideMultiMediaApiFactory implements Factory<MultiMediaApi> {
  private final MultiMediaApiModule module;
  private final Provider<Retrofit> retrofitProvider;


  public MultiMediaApiModule_ProvideMultiMediaApiFactory(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MultiMediaApiModule_ProvideMultiMediaApiFactory create(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MultiMediaApiModule_ProvideMultiMediaApiFactory(module, retrofitProvider);
  }

  public static MultiMediaApi provideInstance(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideMultiMediaApi(module, retrofitProvider.get());
  }

  public static MultiMediaApi proxyProvideMultiMediaApi(MultiMediaApiModule module,
      Retrofit retrofit) {
    MultiMediaApi api = module.provideMultiMediaApi(retrofit);
    // A null from the module fails here with a NullPointerException instead of being injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public MultiMediaApi get() {
    // Nothing is cached, so each get() asks the provider for Retrofit again and calls the module
    // again.
    return provideInstance(module, retrofitProvider);
  }
}
