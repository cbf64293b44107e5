// Stand-in for the AppLovin MAX SDK (not served): a banner or MREC view. A load shows a plain gray
// placeholder and reports it loaded and displayed on the main looper; while auto refresh is on
// (the default) the view loads again every 30 seconds.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {

  private static final long REFRESH_MILLIS = 30_000L;

  private final MaxAd ad;
  private final View placeholder;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable refresh = this::loadAd;
  private MaxAdViewAdListener listener;
  private boolean autoRefresh = true;
  private boolean started;
  private boolean destroyed;

  /**
   * The format argument is ignored, so banners and MRECs get the same full-size placeholder,
   * whereas MAX uses the format to size the ad.
   */
  public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
    super(activity);
    ad = () -> adUnitId;
    placeholder = new View(activity);
    placeholder.setBackgroundColor(Color.LTGRAY);
    placeholder.setVisibility(View.INVISIBLE);
    addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (destroyed) {
      return;
    }
    started = true;
    handler.removeCallbacks(refresh);
    final boolean fails = StandInLoads.nextFails();
    handler.post(() -> {
      if (fails) {
        if (listener != null) {
          listener.onAdLoadFailed(ad.getAdUnitId(), StandInLoads.NO_FILL);
        }
      } else {
        placeholder.setVisibility(View.VISIBLE);
        if (listener != null) {
          listener.onAdLoaded(ad);
          listener.onAdDisplayed(ad);
        }
      }
      if (autoRefresh) {
        handler.postDelayed(refresh, REFRESH_MILLIS);
      }
    });
  }

  public void startAutoRefresh() {
    autoRefresh = true;
    if (started && !destroyed) {
      handler.removeCallbacks(refresh);
      handler.postDelayed(refresh, REFRESH_MILLIS);
    }
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
    handler.removeCallbacks(refresh);
  }

  public void destroy() {
    destroyed = true;
    handler.removeCallbacksAndMessages(null);
    listener = null;
    removeAllViews();
  }
}
