/*
 * Supplies ApiContext objects for Dagger, built from a CommonApi provider and a Context provider.
 * create only wraps the two providers; no ApiContext exists until get() runs, and no instance is
 * cached.
 */
package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.common.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiContextFactory implements Factory<ApiContext>  {
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<Context> contextProvider;

    public ApiContextFactory(Provider<CommonApi> commonApiProvider, Provider<Context> contextProvider) {
        this.commonApiProvider = commonApiProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiContextFactory create(Provider<CommonApi> commonApiProvider, Provider<Context> contextProvider) {
        return new ApiContextFactory(commonApiProvider, contextProvider);
    }

    /**
     * Calls get() on both providers each time, so every call yields a new ApiContext from whatever
     * the providers return at that moment.
     */
    public static ApiContext newInstance(Provider<CommonApi> commonApiProvider,  Provider<Context>contextProvider) {
        return new ApiContext(commonApiProvider.get(), contextProvider.get());
    }

    @Override
    public ApiContext get() {
        // Each request to this factory builds a new ApiContext rather than reusing an earlier one.
        return newInstance(this.commonApiProvider, this.contextProvider);
    }
}
