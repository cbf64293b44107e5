// Stand-in for the AppLovin MAX SDK (not served): the ad view formats the app builds.
package com.applovin.mediation;

/**
 * An enum of two values here; in MAX it is a class with more formats.
 */
public enum MaxAdFormat {
  BANNER,
  MREC
}
