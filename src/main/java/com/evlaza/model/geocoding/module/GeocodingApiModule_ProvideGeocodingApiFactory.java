/*
 * Dagger factory that yields GeocodingApi by taking Retrofit from its provider and passing it to
 * the module's provides method. get() delegates to provideInstance, and provideInstance delegates
 * to proxyProvideGeocodingApi, so the static methods can build the API without a factory object.
 */
package com.evlaza.model.geocoding.module;

import com.evlaza.model.geocoding.GeocodingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GeocodingApiModule_ProvideGeocodingApiFactory implements Factory<GeocodingApi> {
  private final GeocodingApiModule module;
  private final Provider<Retrofit> retrofitProvider;


  public GeocodingApiModule_ProvideGeocodingApiFactory(
      GeocodingApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static GeocodingApiModule_ProvideGeocodingApiFactory create(
      GeocodingApiModule module, Provider<Retrofit> retrofitProvider) {
    return new GeocodingApiModule_ProvideGeocodingApiFactory(module, retrofitProvider);
  }

  public static GeocodingApi provideInstance(
      GeocodingApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideGeocodingApi(module, retrofitProvider.get());
  }

  public static GeocodingApi proxyProvideGeocodingApi(GeocodingApiModule module,
      Retrofit retrofit) {
    GeocodingApi api = module.provideGeocodingApi(retrofit);
    // A null from the module fails here with a NullPointerException instead of being injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public GeocodingApi get() {
    // The factory keeps no instance, so each get() asks the provider for Retrofit again and calls
    // the module again.
    return provideInstance(module, retrofitProvider);
  }
}
