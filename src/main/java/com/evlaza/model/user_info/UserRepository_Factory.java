/*
 * Dagger Factory that builds UserRepository from providers of UserInfoApi and UserDao. Each get()
 * resolves both providers and calls the constructor. The factory caches nothing, so any sharing
 * must come from outside this class.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.db.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDao> userDaoProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(userInfoApiProvider, userDaoProvider);
  }

  public static UserRepository_Factory create(Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(userInfoApiProvider, userDaoProvider);
  }

  public static UserRepository provideInstance(Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDao> userDaoProvider) {
    // Both dependencies are resolved here, in this order, on every call.
    return new UserRepository(userInfoApiProvider.get(), userDaoProvider.get());
  }

  /**
   * Builds a repository from ready instances, skipping the providers entirely.
   */
  public static UserRepository newUserRepository(UserInfoApi userInfoApi, UserDao userDao) {
    return new UserRepository(userInfoApi, userDao);
  }
}
