package com.evlaza.common.di.provider.api;

/**
 * What AuthInterceptor needs from the app to sign requests.
 */
public interface ApiConfigProvider {
    String getDeviceId();

    String getAppKey();

    String getAppSecret();

    String getAppVersion();

    String getUserAgent();
}
