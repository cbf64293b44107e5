/*
 * Builds banner and MREC ad views for one activity, keeps track of every view it builds and ties
 * them to that activity's lifecycle. A Builder, obtained from bannerBuilder or mrecBuilder, reads
 * the ad unit id from the MaxMediation config, sizes and colors a MaxAdView, attaches a listener
 * and adds the view to the shared banners list; loadInto also puts it in a container and starts
 * loading. The first build registers one lifecycle observer that destroys all tracked views on
 * destroy and, if asked, hides them and stops auto-refresh on pause, restoring both on resume.
 * With no custom listener, the provider itself logs the view events.
 */
package com.evlaza.max;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.List;

public class BannersProvider implements MaxAdViewAdListener {

  /**
   * Every view built by any Builder of this provider; the destroy, pause and resume steps walk
   * this list.
   */
  private List<MaxAdView> banners;
  /**
   * Set when the first view is built and cleared by destroyAds, so a build after destroy registers
   * a fresh observer.
   */
  private BannerLifecycleObserver lifecycleObserver;

  public BannersProvider() {
    banners = new ArrayList<>();
  }

  /**
   * Runs on ON_DESTROY and destroys each tracked view, swallowing per-view exceptions so one
   * failure does not stop the rest, then forgets all views and the observer.
   */
  private void destroyAds() {
    // Destroy all banners just in case.
    for (final MaxAdView banner : banners) {
      if (banner != null) {
        try {
          banner.destroy();
        } catch (Exception ignore) {
        }
      }
    }
    banners.clear();
    lifecycleObserver = null;
  }

  private void pauseAds() {
    for (final MaxAdView banner : banners) {
      if (banner != null) {
        try {
          // Hides the view and stops its auto-refresh; resumeAds reverses both for every tracked
          // view.
          banner.setVisibility(View.GONE);
          banner.stopAutoRefresh();
        } catch (Exception ignore) {
        }
      }
    }
  }

  private void resumeAds() {
    for (final MaxAdView banner : banners) {
      if (banner != null) {
        try {
          banner.setVisibility(View.VISIBLE);
          banner.startAutoRefresh();
        } catch (Exception ignore) {
        }
      }
    }
  }

  public Builder bannerBuilder(@NonNull AppCompatActivity activity) {
    return new Builder(activity, MaxAdFormat.BANNER);
  }

  public Builder mrecBuilder(@NonNull AppCompatActivity activity) {
    return new Builder(activity, MaxAdFormat.MREC);
  }

  @Override
  public void onAdExpanded(MaxAd ad) {
    MaxLogger.log("Banner Ad Expanded, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdCollapsed(MaxAd ad) {
    MaxLogger.log("Banner Ad Collapsed, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    MaxLogger.log("Banner Ad Loaded, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    MaxLogger.log("Banner Ad Displayed, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    MaxLogger.log("Banner Ad Hidden, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    MaxLogger.log("Banner Ad Clicked, %s", ad.getAdUnitId());
  }

  @Override
  public void onAdLoadFailed(String adUnitId, int errorCode) {
    MaxLogger.log("Banner Ad Load Failed, %s, %s", adUnitId, errorCode);
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, int errorCode) {
    MaxLogger.log("Banner Ad Display Failed, %s, %s", ad.getAdUnitId(), errorCode);
  }

  /**
   * An inner class, so each builder adds its views to the enclosing provider's list and registers
   * that provider's observer.
   */
  public class Builder {

    private String adUnitId;
    private AppCompatActivity activity;
    private boolean refreshWithLifecycle;
    private MaxAdFormat format;
    private int backgroundColor = Color.WHITE;
    private BannerListener listener;

    Builder(AppCompatActivity activity, MaxAdFormat format) {
      this.refreshWithLifecycle = false;
      this.activity = activity;
      this.format = format;
      // Fails fast with a RuntimeException when MaxMediation has no config or the unit id for this
      // format is empty; any format other than BANNER takes the MREC unit id.
      if (format == MaxAdFormat.BANNER) {
        if (MaxMediation.getInstance().getConfig() == null || TextUtils.isEmpty(
            MaxMediation.getInstance().getConfig().getBannerAdUnitId())) {
          throw new RuntimeException("please init max mediation first!!!");
        }
        adUnitId = MaxMediation.getInstance().getConfig().getBannerAdUnitId();
      } else {
        if (MaxMediation.getInstance().getConfig() == null || TextUtils.isEmpty(
            MaxMediation.getInstance().getConfig().getMrecAdUnitId())) {
          throw new RuntimeException("please init max mediation first!!!");
        }
        adUnitId = MaxMediation.getInstance().getConfig().getMrecAdUnitId();
      }
    }

    public Builder setRefreshWithLifecycle(boolean refreshWithLifecycle) {
      this.refreshWithLifecycle = refreshWithLifecycle;
      return this;
    }

    public Builder setBackgroundColor(@ColorInt int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Builder setListener(BannerListener listener) {
      this.listener = listener;
      return this;
    }

    public MaxAdView buildAdView() {
      final MaxAdView adView = new MaxAdView(adUnitId, format, activity);
      // Only one listener is attached: a custom one replaces the provider's logging methods
      // entirely.
      if (listener == null) {
        adView.setListener(BannersProvider.this);
      } else {
        adView.setListener(listener);
      }

      if (format == MaxAdFormat.BANNER) {
        // A banner fills the parent width at a fixed 50 dp height; at a screen density of 2.0 that
        // is 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 50);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
      } else {
        // MREC width and height are 300 and 250 respectively
        final int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
        final int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
        adView.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
      }

      adView.setBackgroundColor(backgroundColor);
      banners.add(adView);

      if (lifecycleObserver == null) {
        // The observer reads refreshWithLifecycle from the builder that created it, so later
        // builders on the same provider do not change pause and resume behavior.
        lifecycleObserver = new BannerLifecycleObserver() {
          @Override
          @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
          public void onDestroy() {
            BannersProvider.this.destroyAds();
          }

          @Override
          @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
          public void onPause() {
            if (refreshWithLifecycle) {
              BannersProvider.this.pauseAds();
            }
          }

          @Override
          @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
          public void onResume() {
            if (refreshWithLifecycle) {
              BannersProvider.this.resumeAds();
            }
          }
        };
        activity.getLifecycle().addObserver(lifecycleObserver);
      }
      return adView;
    }

    /**
     * Builds the view, adds it to the container, then calls loadAd, and returns the view so the
     * caller can keep or remove it.
     */
    public MaxAdView loadInto(@NonNull ViewGroup container) {
      MaxAdView adView = buildAdView();
      container.addView(adView);
      adView.loadAd();
      return adView;
    }
  }
}
