/*
 * Dagger Factory that supplies PluginGameApi by passing a Retrofit from its provider to
 * PluginGameApiModule.providePluginGameApi and refusing a null result. get() runs the chain get,
 * then provideInstance, then the proxy method. The static create, provideInstance and proxy
 * methods offer the same steps without holding a factory instance, so callers can use whichever
 * level they already have.
 */
package com.evlaza.model.plugin_game.module;

import com.evlaza.model.plugin_game.PluginGameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PluginGameApiModule_ProvidePluginGameApiFactory implements Factory<PluginGameApi> {
  private final PluginGameApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PluginGameApiModule_ProvidePluginGameApiFactory(PluginGameApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PluginGameApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PluginGameApiModule_ProvidePluginGameApiFactory create(PluginGameApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PluginGameApiModule_ProvidePluginGameApiFactory(module, retrofitProvider);
  }

  public static PluginGameApi provideInstance(PluginGameApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is requested from its provider on every call rather than at construction, so
    // each get() asks the provider again.
    return proxyProvidePluginGameApi(module, retrofitProvider.get());
  }

  public static PluginGameApi proxyProvidePluginGameApi(PluginGameApiModule instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providePluginGameApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
