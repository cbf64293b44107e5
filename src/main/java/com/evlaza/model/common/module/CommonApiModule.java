/*
 * Dagger module that builds CommonApi from the injected Retrofit instance and marks the binding
 * @Singleton.
 */
package com.evlaza.model.common.module;

import com.evlaza.model.common.CommonApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class CommonApiModule {
    @Provides @Singleton CommonApi provideCommonApi(Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }
}
