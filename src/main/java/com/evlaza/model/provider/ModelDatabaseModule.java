package com.evlaza.model.provider;

import android.content.Context;

import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for the model's local database: one helper and one user DAO per component.
 */
@Module
public class ModelDatabaseModule {

  @Provides @Singleton DatabaseHelper provideDatabaseHelper(Context context) {
    return new DatabaseHelper(context);
  }

  /**
   * Takes the singleton helper, so the DAO and any other user of the database share one helper per
   * component.
   */
  @Provides @Singleton UserDao provideUserDao(DatabaseHelper helper) {
    return new UserDao(helper);
  }
}
