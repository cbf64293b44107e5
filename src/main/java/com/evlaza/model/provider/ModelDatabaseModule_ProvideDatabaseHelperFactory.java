/*
 * Dagger Factory that supplies DatabaseHelper. It takes a Context from its provider, passes it to
 * ModelDatabaseModule.provideDatabaseHelper and throws if the result is null. The Context is
 * resolved inside each get(), not when the factory is built. Nothing is cached here, so each get()
 * returns whatever the module method produces for that call.
 */
package com.evlaza.model.provider;

import android.content.Context;

import com.evlaza.model.db.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelDatabaseModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final ModelDatabaseModule module;

  private final Provider<Context> contextProvider;

  public ModelDatabaseModule_ProvideDatabaseHelperFactory(ModelDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ModelDatabaseModule_ProvideDatabaseHelperFactory create(ModelDatabaseModule module,
      Provider<Context> contextProvider) {
    return new ModelDatabaseModule_ProvideDatabaseHelperFactory(module, contextProvider);
  }

  public static DatabaseHelper provideInstance(ModelDatabaseModule module,
      Provider<Context> contextProvider) {
    // The Context provider is resolved at this point, so a Context must be obtainable whenever a
    // DatabaseHelper is requested.
    return proxyProvideDatabaseHelper(module, contextProvider.get());
  }

  public static DatabaseHelper proxyProvideDatabaseHelper(ModelDatabaseModule instance,
      Context context) {
    // A null from provideDatabaseHelper becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
