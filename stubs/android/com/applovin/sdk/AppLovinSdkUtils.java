// Stand-in for the AppLovin SDK (not served): its unit helper.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {

  private AppLovinSdkUtils() {
  }

  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
