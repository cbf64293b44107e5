package com.evlaza.model.auth;

import com.evlaza.model.auth.types.TokenResult;
import com.evlaza.model.user_info.types.Self;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Token endpoints; login calls send Basic auth and return the signed-in Self.
 */
public interface TokenApi {

    /**
     * Get token with phone
     *
     * @param phone    phone number
     * @param authCode code
     * @return token
     */
    @Headers("Auth-Type:Basic")
    @FormUrlEncoded
    @POST("/tokens/phone")
    Observable<Self> phoneToken(@Field("phone") String phone, @Field("code") String authCode);

    /**
     * Get token with facebook
     *
     * @param fbToken facebook credential token
     * @return token
     */
    @Headers("Auth-Type:Basic")
    @FormUrlEncoded
    @POST("/tokens/facebook")
    Observable<Self> facebookToken(@Field("fb_token") String fbToken);

    /**
     * Get token with google
     *
     * @param googleIdToken google sign in id token
     * @return token
     */
    @Headers("Auth-Type:Basic")
    @FormUrlEncoded
    @POST("/tokens/google")
    Observable<Self> googleToken(@Field("google_id_token") String googleIdToken);

    /**
     * 通过 deviceId 构建用户
     *
     * @param deviceId device id
     */
    @Headers("Auth-Type:Basic")
    @FormUrlEncoded
    @POST("/tokens/device")
    Observable<Self> deviceToken(@Field("device_id") String deviceId);

    /**
     * Delete the current token, closing the connection afterwards.
     *
     * @param accessToken the token which will be delete
     */
    @Headers("Connection:close")
    @DELETE("/tokens/{token}")
    Completable deleteToken(@Path("token") String accessToken);

    /**
     * Get IM token
     *
     * @return im token
     */
    @POST("/im/tokens")
    Flowable<TokenResult> imToken();

}
