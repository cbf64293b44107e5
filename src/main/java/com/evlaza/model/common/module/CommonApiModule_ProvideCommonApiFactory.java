/*
 * Adapts CommonApiModule.provideCommonApi into a Dagger Factory<CommonApi>. get() asks
 * retrofitProvider for a Retrofit on every call, passes it to the module method, and refuses a
 * null result. The factory caches nothing, so any single instance comes from scoping applied
 * around it.
 */
package com.evlaza.model.common.module;

import com.evlaza.model.common.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiModule_ProvideCommonApiFactory implements Factory<CommonApi> {
  private final CommonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonApiModule_ProvideCommonApiFactory(
      CommonApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CommonApi provideInstance(
      CommonApiModule module, Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs here, on each call, and not when the factory is created.
    return proxyProvideCommonApi(module, retrofitProvider.get());
  }

  public static CommonApiModule_ProvideCommonApiFactory create(
      CommonApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonApiModule_ProvideCommonApiFactory(module, retrofitProvider);
  }

  public static CommonApi proxyProvideCommonApi(CommonApiModule instance, Retrofit retrofit) {
    CommonApi result = instance.provideCommonApi(retrofit);
    // The provider method is not @Nullable, so a null CommonApi fails here at once with a
    // NullPointerException carrying this message, not later at a call site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
