/*
 * Dagger module that builds CashApi from Retrofit. It is unscoped, so each request calls it again.
 */
package com.evlaza.model.cash.module;

import com.evlaza.model.cash.CashApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class CashApiModule {

    @Provides
    CashApi provideCashApi(Retrofit retrofit) {
        return retrofit.create(CashApi.class);
    }

}
