/*
 * Dagger Factory that supplies SlotApi. It takes a Retrofit from its provider at call time, passes
 * it to SlotApiModule.provideSlotApi and throws if the result is null. The static create,
 * provideInstance and proxy methods expose each step of that chain separately, and no instance is
 * cached.
 */
package com.evlaza.model.slot.module;

import com.evlaza.model.slot.SlotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SlotApiModule_ProvideSlotApiFactory implements Factory<SlotApi> {
  private final SlotApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SlotApiModule_ProvideSlotApiFactory(SlotApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SlotApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SlotApiModule_ProvideSlotApiFactory create(SlotApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SlotApiModule_ProvideSlotApiFactory(module, retrofitProvider);
  }

  public static SlotApi provideInstance(SlotApiModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is pulled from the provider here, so each get() asks the provider again.
    return proxyProvideSlotApi(module, retrofitProvider.get());
  }

  public static SlotApi proxyProvideSlotApi(SlotApiModule instance, Retrofit retrofit) {
    // checkNotNull turns a null from provideSlotApi into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSlotApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
