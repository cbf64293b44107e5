/*
 * Static setters that write the injected EventBus and Gson straight into SplashActivity's fields,
 * one method per field.
 */
package com.evlaza.games.controller.splash;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public final class SplashActivityMembersInjector {
  public static void injectMBus(SplashActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMGson(SplashActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
