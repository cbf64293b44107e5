// Stand-in for the AppLovin MAX SDK (not served): the load and show of the full-screen ads. A load
// makes the ad ready at once; a show plays it through and closes it, with the listener calls of a
// real show, all on the main looper.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {

  private final MaxAd ad;
  private boolean ready;
  MaxAdListener listener;

  FullscreenAd(String adUnitId) {
    ad = () -> adUnitId;
  }

  public boolean isReady() {
    return ready;
  }

  public void loadAd() {
    final boolean fails = StandInLoads.nextFails();
    StandInLoads.post(() -> {
      ready = !fails;
      if (listener == null) {
        return;
      }
      if (fails) {
        listener.onAdLoadFailed(ad.getAdUnitId(), StandInLoads.NO_FILL);
      } else {
        listener.onAdLoaded(ad);
      }
    });
  }

  public void showAd() {
    if (!ready) {
      StandInLoads.post(() -> {
        if (listener != null) {
          listener.onAdDisplayFailed(ad, StandInLoads.NOT_READY);
        }
      });
      return;
    }
    // A shown ad is used up; the next show needs a new load.
    ready = false;
    StandInLoads.post(() -> {
      if (listener != null) {
        listener.onAdDisplayed(ad);
        played(ad);
        // Hidden follows at once here; in MAX it comes only when the user closes the ad.
        listener.onAdHidden(ad);
      }
    });
  }

  /** What happens between display and close; rewarded ads play their video here. */
  void played(MaxAd ad) {
  }
}
