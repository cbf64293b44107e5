/*
 * Single entry point that sets up the AppLovin SDK and routes banner, MREC, interstitial and
 * rewarded requests to the helper classes. initialize stores the config, which the banner builders
 * and ad managers read, and starts SDK setup; only when setup completes are the rewarded and
 * interstitial managers initialized with the shared main-thread handler and the listener notified.
 * Calls that need the config, such as createBanner, throw if made before initialize.
 */
package com.evlaza.max;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

public class MaxMediation {


  private static final MaxMediation instance = new MaxMediation();
  /**
   * Main-looper handler shared by both ad managers for delayed load retries; clearPendingCallbacks
   * empties it.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  private boolean initialized;

  private MaxConfig config;

  private MaxMediation() {
  }

  public static MaxMediation getInstance() {
    return instance;
  }

  @Nullable
  MaxConfig getConfig() {
    return config;
  }

  public void initialize(@NonNull AppCompatActivity activity, @NonNull MaxConfig config,
      @Nullable SdkInitListener sdkInitListener) {
    activity.getLifecycle().addObserver(new MaxLifecycleObserver());
    this.config = config;
    AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
    sdk.setMediationProvider("max");
    sdk.getSettings().setMuted(false);
    // The logging flag is read here, so setLogging must come before initialize to affect SDK
    // verbose logging.
    sdk.getSettings().setVerboseLogging(MaxLogger.enabled);
    AppLovinSdk.initializeSdk(activity, configuration -> {
      MaxLogger.log("Max sdk initialized");
      // The managers are initialized before the app's listener runs, so enabled ads are already
      // loading when onSdkInitialized fires.
      initialized = true;
      RewardedManager.getInstance().init(activity, handler, config);
      InterstitialManager.getInstance().init(activity, handler, config);
      if (sdkInitListener != null) {
        sdkInitListener.onSdkInitialized(configuration);
      }
    });
  }

  public boolean isInitialized() {
    // True only after initialize was called and SDK setup has completed.
    return config != null && initialized;
  }

  public boolean isRewardedReady() {
    return RewardedManager.getInstance().isRewardedReady();
  }

  public void clearPendingCallbacks() {
    handler.removeCallbacksAndMessages(null);
  }

  public void setLogging(boolean enabled) {
    MaxLogger.setEnabled(enabled);
  }

  public MaxAdView createBanner(@NonNull AppCompatActivity activity,
      @NonNull ViewGroup container, @ColorInt int bgColor, boolean refreshWithLifecycle,
      BannerListener bannerListener) {
    // Each call uses a new BannersProvider, so every banner gets its own tracking list and
    // lifecycle observer.
    BannersProvider.Builder bannerBuilder = new BannersProvider().bannerBuilder(activity);
    bannerBuilder.setRefreshWithLifecycle(refreshWithLifecycle);
    bannerBuilder.setBackgroundColor(bgColor);
    bannerBuilder.setListener(bannerListener);
    return bannerBuilder.loadInto(container);
  }

  public void showInterstitial(AdCallback callback) {
    InterstitialManager.getInstance().show(callback);
  }

  public void showMediationDebugger(Activity activity) {
    AppLovinSdk.getInstance(activity).showMediationDebugger();
  }

  public MaxAdView createMrec(@NonNull AppCompatActivity activity,
      @NonNull ViewGroup container, @ColorInt int bgColor, boolean refreshWithLifecycle,
      BannerListener bannerListener) {
    BannersProvider.Builder bannerBuilder = new BannersProvider().mrecBuilder(activity);
    bannerBuilder.setRefreshWithLifecycle(refreshWithLifecycle);
    bannerBuilder.setBackgroundColor(bgColor);
    bannerBuilder.setListener(bannerListener);
    return bannerBuilder.loadInto(container);
  }

  public void showRewardedAd(RewardCallback callback) {
    RewardedManager.getInstance().showRewardedAd(callback);
  }
}
