// Stand-in for the AppLovin MAX SDK (not served): the events of one ad's load and show.
package com.applovin.mediation;

public interface MaxAdListener {

  void onAdLoaded(MaxAd ad);

  void onAdDisplayed(MaxAd ad);

  void onAdHidden(MaxAd ad);

  void onAdClicked(MaxAd ad);

  void onAdLoadFailed(String adUnitId, int errorCode);

  void onAdDisplayFailed(MaxAd ad, int errorCode);
}
