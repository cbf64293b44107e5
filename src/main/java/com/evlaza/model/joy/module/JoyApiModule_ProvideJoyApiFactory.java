/*
 * Dagger factory that yields JoyApi by taking Retrofit from its provider and handing it to
 * JoyApiModule. get() delegates to provideInstance, and provideInstance delegates to
 * proxyProvideJoyApi, which calls the module and checks the result.
 */
package com.evlaza.model.joy.module;

import com.evlaza.model.joy.JoyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JoyApiModule_ProvideJoyApiFactory implements Factory<JoyApi> {
  private final JoyApiModule module;
  private final Provider<Retrofit> retrofitProvider;


  public JoyApiModule_ProvideJoyApiFactory(
      JoyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static JoyApiModule_ProvideJoyApiFactory create(
      JoyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new JoyApiModule_ProvideJoyApiFactory(module, retrofitProvider);
  }

  public static JoyApi provideInstance(
      JoyApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideJoyApi(module, retrofitProvider.get());
  }

  public static JoyApi proxyProvideJoyApi(JoyApiModule module, Retrofit retrofit) {
    JoyApi api = module.provideJoyApi(retrofit);
    // A null from the module fails here with a NullPointerException instead of being injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public JoyApi get() {
    // No instance is kept, so each get() builds a fresh proxy through the module.
    return provideInstance(module, retrofitProvider);
  }
}
