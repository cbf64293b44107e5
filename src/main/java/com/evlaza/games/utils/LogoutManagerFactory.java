/*
 * Dagger factory for LogoutManager. get() pulls a UserDao and a Context from the providers at call
 * time and builds a new manager on every call, since nothing here caches the result.
 */
package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.db.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutManagerFactory implements Factory<LogoutManager> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<Context> contextProvider;

  public LogoutManagerFactory(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    this.userDaoProvider = userDaoProvider;
    this.contextProvider = contextProvider;
  }

  public static LogoutManagerFactory create(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    return new LogoutManagerFactory(userDaoProvider, contextProvider);
  }

  /**
   * Calls get() on each provider in argument order: the DAO first, then the context.
   */
  public static LogoutManager newInstance(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    return new LogoutManager(userDaoProvider.get(), contextProvider.get());
  }

  @Override
  public LogoutManager get() {
    return newInstance(userDaoProvider, contextProvider);
  }
}
