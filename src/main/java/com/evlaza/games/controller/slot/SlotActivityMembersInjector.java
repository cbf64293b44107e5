/*
 * Sets the EventBus field of a SlotActivity directly, using one static method per injected field.
 */
package com.evlaza.games.controller.slot;

import org.greenrobot.eventbus.EventBus;

public final class SlotActivityMembersInjector {
  public static void injectMBus(SlotActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
