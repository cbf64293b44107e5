// Stand-in for the AppLovin MAX SDK (not served): a loaded ad as its listeners receive it.
package com.applovin.mediation;

/**
 * Only getAdUnitId here; MAX's MaxAd has many more getters.
 */
public interface MaxAd {

  String getAdUnitId();
}
