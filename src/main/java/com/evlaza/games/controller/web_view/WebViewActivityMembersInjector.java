package com.evlaza.games.controller.web_view;

import org.greenrobot.eventbus.EventBus;

/**
 * Field injector for WebViewActivity; it writes the package-visible mBus field directly.
 */
public final class WebViewActivityMembersInjector {
  /**
   * Stores the bus as given, null included. Run it before the activity first reads mBus.
   */
  public static void injectMBus(WebViewActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
