/*
 * Keeps one rewarded ad loaded and shows it on request, in the same way as the interstitial
 * manager. init creates the ad from the config and starts loading; showRewardedAd shows a ready ad
 * and holds the RewardCallback until the ad is hidden or fails to display, otherwise it fails at
 * once and reloads. Load failures are retried on the main handler with growing delays, hides and
 * display failures start a new load, and onUserRewarded passes the reward to the held callback.
 */
package com.evlaza.max;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

class RewardedManager implements MaxRewardedAdListener {

  private static final RewardedManager instance = new RewardedManager();

  private MaxConfig config;
  private MaxRewardedAd rewardedAd;
  private Handler handler;
  private RewardCallback rewardCallback;
  /**
   * Consecutive load failures, reset only by a load of the configured unit id.
   */
  private int retryCount;
  private Runnable retryLoader = new Runnable() {
    @Override
    public void run() {
      if (rewardedAd != null && !rewardedAd.isReady()) {
        MaxLogger.log("Rewarded Ad Retry Load Start");
        rewardedAd.loadAd();
      }
    }
  };

  private RewardedManager() {
  }

  static RewardedManager getInstance() {
    return instance;
  }


  /**
   * Skips when no ad exists or one is already ready; cancels a pending delayed retry before
   * loading now.
   */
  private void retryLoad() {
    if (rewardedAd != null && !rewardedAd.isReady()) {
      if (handler != null) {
        handler.removeCallbacks(retryLoader);
      }
      MaxLogger.log("Rewarded Ad Load Start");
      rewardedAd.loadAd();
    }
  }

  public boolean isRewardedReady() {
    return rewardedAd != null && rewardedAd.isReady();
  }

  public void loadRewardedAd(){
    retryLoad();
  }

  public void init(Context context, Handler mainHandler, MaxConfig config) {
    this.handler = mainHandler;
    this.config = config;
    if (config.isRewardedEnabled()) {
      // context must be an Activity or the cast throws; with rewarded ads disabled, rewardedAd
      // stays null and every show fails with code 1000.
      rewardedAd = MaxRewardedAd.getInstance(config.getRewardedAdUnitId(), (Activity) context);
      rewardedAd.setListener(this);
      rewardedAd.loadAd();
    }
  }

  public void showRewardedAd(AdCallback callback) {
    if (rewardedAd != null && rewardedAd.isReady()) {
      // callback must be a RewardCallback or null; any other AdCallback subtype makes this cast
      // throw a ClassCastException.
      rewardCallback = (RewardCallback) callback;
      rewardedAd.showAd();
    } else {
      if (callback != null) {
        callback.onFailed(1000);
      }
      loadRewardedAd();
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    MaxLogger.log("Rewarded Ad Loaded %s", ad.getAdUnitId());
    // Resets the retry counter only when the loaded ad carries the configured rewarded unit id.
    if (TextUtils.equals(config.getRewardedAdUnitId(), ad.getAdUnitId())) {
      retryCount = 0;
    }
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    MaxLogger.log("Rewarded Ad Displayed %s", ad.getAdUnitId());
    if (rewardCallback != null) {
      rewardCallback.onShown();
    }
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    MaxLogger.log("Rewarded Ad onAdHidden %s", ad.getAdUnitId());
    if (rewardCallback != null) {
      rewardCallback.onHidden();
      rewardCallback = null;
    }
    retryLoad();
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    MaxLogger.log("Rewarded Ad onAdClicked %s", ad.getAdUnitId());
  }

  @Override
  public void onAdLoadFailed(String adUnitId, int error) {
    MaxLogger.log("Rewarded Ad Load Failed %s, %s", adUnitId, error);
    if (handler != null) {
      retryCount++;
      // Same backoff as interstitials: 2, 4, 8, 16, 32 seconds, then 64 seconds from the sixth
      // failure on.
      long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
      handler.postDelayed(retryLoader, retryDelay);
    }
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, int error) {
    MaxLogger.log("Rewarded Ad Display Failed %s, %s", ad.getAdUnitId(), error);
    // Here the reload starts before the callback hears of the failure.
    retryLoad();
    if (rewardCallback != null) {
      rewardCallback.onFailed(error);
      rewardCallback = null;
    }
  }

  @Override
  public void onRewardedVideoStarted(MaxAd ad) {
    MaxLogger.log("Rewarded Ad Video Started %s", ad.getAdUnitId());
  }

  @Override
  public void onRewardedVideoCompleted(MaxAd ad) {
    MaxLogger.log("Rewarded Ad Video Completed %s", ad.getAdUnitId());
  }

  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {
    MaxLogger.log("Rewarded Ad User Rewarded %s", ad.getAdUnitId());
    // Reaches the app only while a callback is held; it is cleared on hide, so a reward arriving
    // after onAdHidden is only logged.
    if (rewardCallback != null) {
      rewardCallback.onRewarded();
    }
  }
}
