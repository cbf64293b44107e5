// Stand-in for the AppLovin MAX SDK (not served): the SDK object. Initialisation has nothing to
// fetch here, so it calls back on the main looper at once.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {

  public interface SdkInitializationListener {

    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  private static AppLovinSdk instance;

  private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
  private String mediationProvider;

  private AppLovinSdk() {
  }

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onSdkInitialized(configuration);
      }
    });
  }

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }

  public AppLovinSdkSettings getSettings() {
    return settings;
  }

  /** There are no mediated networks to inspect here; the call is logged. */
  public void showMediationDebugger() {
    Log.i("AppLovinSdk", "mediation debugger: provider " + mediationProvider + ", no networks");
  }
}
