/*
 * Static setters that assign the ad reward repository and the EventBus straight into a
 * SlotFragment's fields. The two setters are independent and can be called in any order.
 */
package com.evlaza.games.controller.slot.fragment;

import com.evlaza.games.widget.ad.AdRewardRepository;

import org.greenrobot.eventbus.EventBus;

public final class SlotFragmentMembersInjector {
  public static void injectMAdRewardRepository(SlotFragment instance,
      AdRewardRepository mAdRewardRepository) {
    instance.mAdRewardRepository = mAdRewardRepository;
  }

  public static void injectMBus(SlotFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
