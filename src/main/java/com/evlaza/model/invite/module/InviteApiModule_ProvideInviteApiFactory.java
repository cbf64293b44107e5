/*
 * Dagger factory that yields InviteApi by taking Retrofit from its provider and handing it to
 * InviteApiModule. get() delegates to provideInstance, which delegates to proxyProvideInviteApi,
 * where the module is invoked and its result checked.
 */
package com.evlaza.model.invite.module;

import com.evlaza.model.invite.InviteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InviteApiModule_ProvideInviteApiFactory implements Factory<InviteApi> {
  private final InviteApiModule module;
  private final Provider<Retrofit> retrofitProvider;


  public InviteApiModule_ProvideInviteApiFactory(
      InviteApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static InviteApiModule_ProvideInviteApiFactory create(
      InviteApiModule module, Provider<Retrofit> retrofitProvider) {
    return new InviteApiModule_ProvideInviteApiFactory(module, retrofitProvider);
  }

  public static InviteApi provideInstance(
      InviteApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideInviteApi(module, retrofitProvider.get());
  }

  public static InviteApi proxyProvideInviteApi(InviteApiModule module, Retrofit retrofit) {
    InviteApi api = module.provideInviteApi(retrofit);
    // A null from the module fails here with a NullPointerException instead of being injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public InviteApi get() {
    // Nothing is cached here, so each get() calls retrofit.create again through the module.
    return provideInstance(module, retrofitProvider);
  }
}
