/*
 * Implements the banner view listener by writing each expand, collapse, load, display, hide, click
 * and failure event to MaxLogger with the ad unit id, plus the error code on failures, and reports
 * nothing else back to the app. An instance given to BannersProvider.Builder.setListener takes the
 * place of the provider's own logging listener, so a subclass can override these methods to react
 * to banner events.
 */
package com.evlaza.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class BannerListener implements MaxAdViewAdListener {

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
  public void onAdLoadFailed(String adUnitId, int error) {
    MaxLogger.log("Banner Ad Load Failed, %s, %s", adUnitId, error);
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, int error) {
    MaxLogger.log("Banner Ad Display Failed, %s, %s", ad.getAdUnitId(), error);
  }
}
