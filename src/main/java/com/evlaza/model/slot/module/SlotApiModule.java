/*
 * Dagger module that yields SlotApi by having the injected Retrofit implement the interface.
 */
package com.evlaza.model.slot.module;

import com.evlaza.model.slot.SlotApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SlotApiModule {
	@Provides
	SlotApi provideSlotApi(Retrofit retrofit) {
		return retrofit.create(SlotApi.class);
	}
}
