/*
 * Dagger module that creates MultiMediaApi from the injected Retrofit, with no scope annotation on
 * the provider.
 */
package com.evlaza.model.multimedia;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MultiMediaApiModule {
    @Provides
    MultiMediaApi provideMultiMediaApi(Retrofit retrofit) {
        return retrofit.create(MultiMediaApi.class);
    }
}
