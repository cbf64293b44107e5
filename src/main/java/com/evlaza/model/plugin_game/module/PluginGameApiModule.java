/*
 * Dagger module that yields the PluginGameApi client by letting the injected Retrofit instance
 * implement that interface.
 */
package com.evlaza.model.plugin_game.module;

import com.evlaza.model.plugin_game.PluginGameApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class PluginGameApiModule {
	@Provides
	PluginGameApi providePluginGameApi(Retrofit retrofit) {
		return retrofit.create(PluginGameApi.class);
	}
}
