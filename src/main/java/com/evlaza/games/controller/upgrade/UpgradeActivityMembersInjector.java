package com.evlaza.games.controller.upgrade;

import org.greenrobot.eventbus.EventBus;

/**
 * Field injector for UpgradeActivity; it writes the package-visible mBus field directly.
 */
public final class UpgradeActivityMembersInjector {
  /**
   * Stores mBus as given, so the field must stay visible to this package.
   */
  public static void injectMBus(UpgradeActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
