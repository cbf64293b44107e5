/*
 * Dagger subcomponent whose injector fills the fields of MyFirebaseMessagingService. Its builder
 * is the standard AndroidInjector.Builder, and its scoped bindings use PerActivity.
 */
package com.evlaza.games.push.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.push.MyFirebaseMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity
@Subcomponent()
public interface PushSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {
    }
}
