/*
 * Keeps one interstitial ad loaded for the app and shows it on request. init creates the ad from
 * the config and starts the first load; show either displays a ready ad, holding the caller's
 * callback until the ad is hidden or fails to display, or fails at once and starts a load. Failed
 * loads are retried on the main handler with growing delays, and every hide or display failure
 * starts a new load so a later show can find an ad ready.
 */
package com.evlaza.max;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

class InterstitialManager implements MaxAdListener {

  private static final InterstitialManager instance = new InterstitialManager();

  private Handler handler;
  private MaxInterstitialAd interstitialAd;
  /**
   * Callback of the ad being shown; cleared after onHidden or onFailed so each show reports to its
   * caller only once.
   */
  private AdCallback callback;

  /**
   * Consecutive load failures, reset on a successful load; it sets the retry delay.
   */
  private int retryCount;
  private Runnable retryLoader = new Runnable() {
    @Override
    public void run() {
      if (interstitialAd != null && !interstitialAd.isReady()) {
        MaxLogger.log("Interstitial Ad Retry Load Start");
        interstitialAd.loadAd();
      }
    }
  };

  private InterstitialManager() {
  }

  static InterstitialManager getInstance() {
    return instance;
  }


  /**
   * Skips when no ad exists or one is already ready; removes any pending delayed retry first so
   * the scheduled retry does not start a second load.
   */
  private void loadAd() {
    if (interstitialAd != null && !interstitialAd.isReady()) {
      if (handler != null) {
        handler.removeCallbacks(retryLoader);
      }
      MaxLogger.log("Interstitial Ad Load Start");
      interstitialAd.loadAd();
    }
  }

  public boolean isAdReady() {
    return interstitialAd != null && interstitialAd.isReady();
  }

  public void init(Context context, Handler mainHandler, MaxConfig config) {
    this.handler = mainHandler;
    if (config.isInterstitialEnabled()) {
      // context must be an Activity or the cast throws; with interstitials disabled in the config,
      // interstitialAd stays null and isAdReady is always false.
      interstitialAd = new MaxInterstitialAd(config.getInterstitialAdUnitId(), (Activity) context);
      interstitialAd.setListener(this);
      interstitialAd.loadAd();
    }
  }

  public void show(AdCallback callback) {
    if (isAdReady()) {
      this.callback = callback;
      interstitialAd.showAd();
    } else {
      if (callback != null) {
        // Reports failure code 1000 at once when nothing is ready, then starts a load for the next
        // request.
        callback.onFailed(1000);
      }
      loadAd();
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    MaxLogger.log("Interstitial Ad Loaded %s", ad.getAdUnitId());
    retryCount = 0;
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    MaxLogger.log("Interstitial Ad Displayed %s", ad.getAdUnitId());
    if (callback != null) {
      callback.onShown();
    }
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    MaxLogger.log("Interstitial Ad Hidden %s", ad.getAdUnitId());
    if (callback != null) {
      callback.onHidden();
      callback = null;
    }
    loadAd();
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    MaxLogger.log("Interstitial Ad Clicked %s", ad.getAdUnitId());
  }

  @Override
  public void onAdLoadFailed(String adUnitId, int error) {
    MaxLogger.log("Interstitial Ad Load Failed %s, %s", adUnitId, error);
    if (handler != null) {
      retryCount++;
      // The delay doubles per failure and caps at 2^6 seconds: one failure gives 2 s, three give 8
      // s, six or more give 64 s.
      long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
      handler.postDelayed(retryLoader, retryDelay);
    }
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, int error) {
    MaxLogger.log("Interstitial Ad Display Failed %s, %s", ad.getAdUnitId(), error);
    if (callback != null) {
      callback.onFailed(error);
      callback = null;
    }
    loadAd();
  }

}
