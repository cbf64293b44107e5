/*
 * App-facing name for the SDK's initialization listener; it adds no methods.
 */
package com.evlaza.max;

import com.applovin.sdk.AppLovinSdk;

public interface SdkInitListener extends AppLovinSdk.SdkInitializationListener {
}
