/*
 * Dagger module that builds TokenApi from the injected Retrofit, scoped as a singleton in its
 * component.
 */
package com.evlaza.model.auth.module;

import com.evlaza.model.auth.TokenApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class TokenApiModule {

    @Provides
    @Singleton
    TokenApi provideTokenApi(Retrofit retrofit) {
        return retrofit.create(TokenApi.class);
    }

}
