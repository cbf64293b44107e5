/*
 * Thin repository over TokenApi: each method passes its arguments unchanged to one token endpoint
 * and returns that call's stream. Device, phone, Facebook and Google sign-in emit the resulting
 * Self, and logout completes once the token is deleted.
 */
package com.evlaza.model.auth;

import com.evlaza.model.user_info.types.Self;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Inject;

public class AuthRepository {

    private final TokenApi mTokenApi;

    @Inject
    public AuthRepository(TokenApi tokenApi) {
        mTokenApi = tokenApi;
    }

    public Observable<Self> deviceToken(String deviceId) {
        return mTokenApi.deviceToken(deviceId);
    }

    public Observable<Self> phoneLogin(String phone, String authCode) {
        return mTokenApi.phoneToken(phone, authCode);
    }

    public Observable<Self> facebookLogin(String fbToken) {
        return mTokenApi.facebookToken(fbToken);
    }

    public Observable<Self> googleLogin(String googleIdToken) {
        return mTokenApi.googleToken(googleIdToken);
    }

    public Completable logout(String accessToken) {
        return mTokenApi.deleteToken(accessToken);
    }

}
