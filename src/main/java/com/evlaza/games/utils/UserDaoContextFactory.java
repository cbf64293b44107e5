package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.db.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDaoContextFactory implements Factory<LogoutManager> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<Context> contextProvider;

  public UserDaoContextFactory(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    this.userDaoProvider = userDaoProvider;
    this.contextProvider = contextProvider;
  }

  public static UserDaoContextFactory create(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    return new UserDaoContextFactory(userDaoProvider, contextProvider);
  }

  public static LogoutManager newInstance(Provider<UserDao> userDaoProvider,
      Provider<Context> contextProvider) {
    return new LogoutManager(userDaoProvider.get(), contextProvider.get());
  }

  @Override
  public LogoutManager get() {
    return newInstance(userDaoProvider, contextProvider);
  }
}
