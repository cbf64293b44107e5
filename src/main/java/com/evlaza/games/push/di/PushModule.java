/*
 * Empty Dagger module: it declares no bindings.
 */
package com.evlaza.games.push.di;

import dagger.Module;

@Module
public abstract class PushModule {
}
