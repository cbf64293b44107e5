/*
 * Dagger Factory that supplies UserDao by taking a DatabaseHelper from its provider and passing it
 * to ModelDatabaseModule.provideUserDao, throwing on a null result. The helper provider is
 * resolved inside get(), so asking for a UserDao first fetches or builds a DatabaseHelper.
 */
package com.evlaza.model.provider;

import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelDatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final ModelDatabaseModule module;

  private final Provider<DatabaseHelper> helperProvider;

  public ModelDatabaseModule_ProvideUserDaoFactory(ModelDatabaseModule module,
      Provider<DatabaseHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, helperProvider);
  }

  public static ModelDatabaseModule_ProvideUserDaoFactory create(ModelDatabaseModule module,
      Provider<DatabaseHelper> helperProvider) {
    return new ModelDatabaseModule_ProvideUserDaoFactory(module, helperProvider);
  }

  public static UserDao provideInstance(ModelDatabaseModule module,
      Provider<DatabaseHelper> helperProvider) {
    // The helper is obtained here on each call. Whether it is shared depends on the provider
    // passed in.
    return proxyProvideUserDao(module, helperProvider.get());
  }

  public static UserDao proxyProvideUserDao(ModelDatabaseModule instance, DatabaseHelper helper) {
    // A null from provideUserDao becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDao(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
