package com.evlaza.max;

import android.text.TextUtils;

/**
 * The ad unit ids MaxMediation is initialized with. An empty interstitial or rewarded id turns
 * that format off, so its manager never creates an ad.
 */
public class MaxConfig {

  private final String interstitialAdUnitId;
  private final String rewardedAdUnitId;
  private final String bannerAdUnitId;
  private final String mrecAdUnitId;

  /**
   * Ids are stored as given, with no check. For interstitial and rewarded, null counts as empty
   * and turns the format off.
   */
  public MaxConfig(String interstitialAdUnitId, String rewardedAdUnitId, String bannerAdUnitId,
      String mrecAdUnitId) {
    this.interstitialAdUnitId = interstitialAdUnitId;
    this.rewardedAdUnitId = rewardedAdUnitId;
    this.bannerAdUnitId = bannerAdUnitId;
    this.mrecAdUnitId = mrecAdUnitId;
  }

  public String getInterstitialAdUnitId() {
    return interstitialAdUnitId;
  }

  public String getRewardedAdUnitId() {
    return rewardedAdUnitId;
  }

  public String getBannerAdUnitId() {
    return bannerAdUnitId;
  }

  public String getMrecAdUnitId() {
    return mrecAdUnitId;
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so either one disables interstitials.
   */
  public boolean isInterstitialEnabled() {
    return !TextUtils.isEmpty(interstitialAdUnitId);
  }

  public boolean isRewardedEnabled() {
    return !TextUtils.isEmpty(rewardedAdUnitId);
  }
}
