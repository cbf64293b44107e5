/*
 * Dagger module that builds AdRewardApi from the injected Retrofit, scoped as a singleton in its
 * component.
 */
package com.evlaza.model.ad.module;

import com.evlaza.model.ad.AdRewardApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class AdRewardApiModule {

    @Provides
    @Singleton
    AdRewardApi provideAdRewardApi(Retrofit retrofit) {
        return retrofit.create(AdRewardApi.class);
    }

}
