/*
 * Adds a reward notification to AdCallback for rewarded ad shows.
 */
package com.evlaza.max;

public abstract class RewardCallback extends AdCallback {

  public abstract void onRewarded();
}
