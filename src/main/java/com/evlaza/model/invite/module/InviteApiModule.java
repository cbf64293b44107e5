/*
 * Dagger module that creates InviteApi from the injected Retrofit, with no scope annotation on the
 * provider.
 */
package com.evlaza.model.invite.module;

import com.evlaza.model.invite.InviteApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class InviteApiModule {

    @Provides
    InviteApi provideInviteApi(Retrofit retrofit){
        return retrofit.create(InviteApi.class);
    }

}
