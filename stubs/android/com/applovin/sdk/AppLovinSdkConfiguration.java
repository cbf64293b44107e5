// Stand-in for the AppLovin SDK (not served): the configuration an initialisation hands back. The
// app reads none of its members.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
