// Stand-in for the AppLovin MAX SDK (not served): what the stand-in ads share. Every load is
// answered on the main looper, filled unless a test asked for failures with failNext.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInLoads {

  /** The error code a failed load reports (no fill). */
  public static final int NO_FILL = 204;
  /** The error code a show of an ad that is not ready reports. */
  static final int NOT_READY = -24;

  private static int failuresLeft;

  private StandInLoads() {
  }

  /** The next {@code count} loads, of any ad, fail with NO_FILL. */
  public static void failNext(int count) {
    failuresLeft = count;
  }

  /** Called when a load starts: whether it fails. */
  static boolean nextFails() {
    if (failuresLeft > 0) {
      failuresLeft--;
      return true;
    }
    return false;
  }

  static void post(Runnable event) {
    new Handler(Looper.getMainLooper()).post(event);
  }
}
