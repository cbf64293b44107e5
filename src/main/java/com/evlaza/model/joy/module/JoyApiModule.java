/*
 * Dagger module that creates JoyApi from the injected Retrofit, with no scope annotation on the
 * provider.
 */
package com.evlaza.model.joy.module;

import com.evlaza.model.joy.JoyApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class JoyApiModule {

    @Provides
    JoyApi provideJoyApi(Retrofit retrofit){
        return retrofit.create(JoyApi.class);
    }

}
