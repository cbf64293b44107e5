// Stand-in for the AppLovin MAX SDK (not served): a rewarded ad, one per ad unit id. Its show plays
// the video to the end and grants the reward before it closes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {

  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private MaxRewardedAd(String adUnitId) {
    super(adUnitId);
  }

  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd rewardedAd = instances.get(adUnitId);
    if (rewardedAd == null) {
      rewardedAd = new MaxRewardedAd(adUnitId);
      instances.put(adUnitId, rewardedAd);
    }
    return rewardedAd;
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  @Override
  void played(MaxAd ad) {
    MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
    rewardedListener.onRewardedVideoStarted(ad);
    rewardedListener.onRewardedVideoCompleted(ad);
    rewardedListener.onUserRewarded(ad, new MaxReward());
  }
}
