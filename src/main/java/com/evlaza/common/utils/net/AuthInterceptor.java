/*
 * Signs every outgoing OkHttp request according to a private Auth-Type header, which is removed
 * before the request leaves. Token mode, the default, signs with the user's token and mac key.
 * Basic and Statistic sign with a key derived from the app key and secret and add a Basic
 * Authorization header, while ThirdParty adds nothing. Each mode appends its parameters to the URL
 * query. The setters update shared fields that later requests read, and every mode also gets a
 * User-Agent header.
 */
package com.evlaza.common.utils.net;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import com.evlaza.common.di.provider.api.ApiConfigProvider;

import timber.log.Timber;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.threeten.bp.ZoneId;

/**
 *
 * 请求拦截器
 */

public class AuthInterceptor implements Interceptor {

    /**
     * These fields are written by the setters and read on whichever thread runs intercept, so
     * volatile makes new values visible to the next request.
     */
    private volatile long uid;
    private volatile String channel;
    private volatile String token;
    private volatile String macKey;
    /**
     * Stay at English and en-US until setLocale supplies a value.
     */
    private String language = "en";
    private Locale locale = new Locale("en", "US");
    private ApiConfigProvider provider;
    private volatile String country;//lowercase, eg: "in", "us"

    public AuthInterceptor(ApiConfigProvider provider) {
        this.provider = provider;
    }

    /**
     * Basic 认证参数
     */
    @VisibleForTesting
    void addBasicParams(Request.Builder builder, HttpUrl url, long timestamp) {
        // The device id serves as random_str, so random_str and device_id carry the same value.
        final String randomStr = provider.getDeviceId();
        final String forSig = "timestamp=" + timestamp + "random_str=" + randomStr;
        final String forKey = provider.getAppKey() + provider.getAppSecret();//连接字段
        // The sign key is the hex SHA-1 of app key and secret joined with no separator.
        final String signKey = new String(Hex.encodeHex(DigestUtils.sha1(forKey)));
        final String finalToHash = forSig + "mac_key=" + signKey;
        // With timestamp 100 and device id abc, the hashed text is
        // timestamp=100random_str=abcmac_key= followed by the sign key, with no separators between
        // the pairs.
        final String mac = new String(Hex.encodeHex(DigestUtils.sha1(finalToHash))).toLowerCase();
        final HttpUrl.Builder httpUrlBuilder = url.newBuilder()
                .addQueryParameter("app_version", provider.getAppVersion())
                .addQueryParameter("app_version_code", String.valueOf(206))
                .addQueryParameter("app_language", language)
                .addQueryParameter("device_id", provider.getDeviceId())
                .addQueryParameter("device_language", locale.getLanguage())
                .addQueryParameter("device_country", country)
                .addQueryParameter("device_timezone", ZoneId.systemDefault().getId())
                .addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("random_str", randomStr)
                .addQueryParameter("mac", mac)
                .addQueryParameter("app_channel", channel)
                .addQueryParameter("app_region", getRegion());
        // uid is sent only when positive and token only when non-empty, whereas Statistic always
        // sends uid, even 0.
        if (uid > 0) {
            httpUrlBuilder.addQueryParameter("uid", String.valueOf(uid));
        }
        if (!TextUtils.isEmpty(token)) {
            httpUrlBuilder.addQueryParameter("token", token);
        }

        builder.url(httpUrlBuilder.build());
        //添加 basic auth header
        final String basicHeader = basicAuthorization(provider.getAppKey(), provider.getAppSecret());
        builder.addHeader("Authorization", basicHeader);
    }

    /**
     * base64 header
     */
    private String basicAuthorization(String key, String secret) {
        // Credentials are joined as key:secret. NO_WRAP keeps the base64 on one line so the header
        // value holds no newline.
        String credentials = key + ":" + secret;
        String result = "";
        try {
            result = "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns an empty string if UTF-8 encoding fails.
        return result;
    }

    private String getRegion() {
        String region;
        // equalsIgnoreCase is false for a null country, so an unset country, like any country but
        // in, gives us.
        if ("IN".equalsIgnoreCase(country)) {
            region = "IN".toLowerCase();
        } else {
            region = "US".toLowerCase();
        }
        return region;
    }

    /**
     * 统计接口使用的参数
     */
    void addStatisticParams(Request.Builder builder, HttpUrl url, long timestamp) {
        // Uses the same mac as Basic mode but a shorter parameter list, adding app_platform and
        // leaving out the device and language fields.
        String randomStr = provider.getDeviceId();
        final String forSig = "timestamp=" + timestamp + "random_str=" + randomStr;
        final String forKey = provider.getAppKey() + provider.getAppSecret();
        final String signKey = new String(Hex.encodeHex(DigestUtils.sha1(forKey)));
        final String finalToHash = forSig + "mac_key=" + signKey;
        final String mac = new String(Hex.encodeHex(DigestUtils.sha1(finalToHash))).toLowerCase();

        final HttpUrl.Builder httpUrlBuilder = url.newBuilder()
                .addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("random_str", randomStr)
                .addQueryParameter("mac", mac)
                .addQueryParameter("uid", String.valueOf(uid))
                .addQueryParameter("app_platform", "android")
                .addQueryParameter("app_version", provider.getAppVersion())
                .addQueryParameter("app_version_code", String.valueOf(206))
                .addQueryParameter("app_channel", channel)
                .addQueryParameter("app_region", getRegion());

        builder.url(httpUrlBuilder.build());
        //添加 basic auth header
        final String basicHeader = basicAuthorization(provider.getAppKey(), provider.getAppSecret());
        builder.addHeader("Authorization", basicHeader);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();

        //不需要将类型自定义 header 设置到真正的请求 headers 里面
        Headers.Builder headerBuilder = new Headers.Builder();
        String authType = "Token";
        // Copies every header except Auth-Type. If Auth-Type appears more than once the last value
        // wins, and if it is absent the mode stays Token.
        for (int i = 0, size = headers.size(); i < size; i++) {
            //因为 OkHttp 的 Request 的 Headers 无法修改，所以需要做一层拷贝处理
            if (!TextUtils.equals(headers.name(i), "Auth-Type")) {
                headerBuilder.add(headers.name(i), headers.value(i));
            } else {
                authType = headers.value(i);
            }
        }

        // Replacing the headers with the filtered copy keeps Auth-Type from reaching the server.
        Request.Builder builder = request.newBuilder().headers(headerBuilder.build());

        // Timestamps are in seconds, so 12345678 ms becomes 12345. Any unrecognised mode falls
        // back to Token signing.
        switch (authType) {
            case "Basic":
                addBasicParams(builder, request.url(), System.currentTimeMillis() / 1000);
                break;
            case "Token":
                addTokenParams(builder, request.url(), System.currentTimeMillis() / 1000);
                break;
            case "ThirdParty":
                // not add anything
                break;
            /** 数据统计使用 */
            case "Statistic":
                addStatisticParams(builder, request.url(), System.currentTimeMillis() / 1000);
                break;
            //默认是使用 Token 模式
            default:
                addTokenParams(builder, request.url(), System.currentTimeMillis() / 1000);
        }
        // Added in every mode, ThirdParty included.
        builder.addHeader("User-Agent", provider.getUserAgent());
        return chain.proceed(builder.build());
    }

    /**
     * 添加 token 认证参数
     */
    void addTokenParams(Request.Builder builder, HttpUrl url, long timestamp) {
        // A missing token or mac key is only logged, and the request is still signed and sent.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(macKey)) {
            Timber.e(new RuntimeException("token auth error"), "token or mac_key is null");
        }
        final String randomStr = provider.getDeviceId();
        final String forSig = "token=" + token + "timestamp=" + timestamp + "random_str=" + randomStr;
        // Unlike Basic mode, the stored mac key goes into the hash as it is, without hashing it
        // first, and no Authorization header is added.
        final String finalToHash = forSig + "mac_key=" + macKey;
        final String mac = new String(Hex.encodeHex(DigestUtils.sha1(finalToHash)))
                .toLowerCase();

        final HttpUrl.Builder httpUrlBuilder = url.newBuilder()
                .addQueryParameter("app_version", provider.getAppVersion())
                .addQueryParameter("app_version_code", String.valueOf(206))
                .addQueryParameter("app_language", language)
                .addQueryParameter("device_language", locale.getLanguage())
                .addQueryParameter("device_country", country)
                .addQueryParameter("device_timezone", ZoneId.systemDefault().getId())
                .addQueryParameter("device_id", provider.getDeviceId())
                .addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("random_str", randomStr)
                .addQueryParameter("mac", mac)
                .addQueryParameter("token", token)
                .addQueryParameter("app_channel", channel)
                .addQueryParameter("app_region", getRegion());

        builder.url(httpUrlBuilder.build());
    }

    /**
     * Sets token and mac key together, so later Token requests sign with a matching pair.
     */
    public void setCredentials(String token, String macKey) {
        this.token = token;
        this.macKey = macKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        // The country must be non-null. It is stored lower-cased, so IN becomes in.
        this.country = country.toLowerCase();
    }

    public void setLocale(String language, Locale locale) {
        // An empty language or a null locale leaves the previous value in place.
        if (!TextUtils.isEmpty(language)) {
            this.language = language;
        }
        if (locale != null) {
            this.locale = locale;
        }
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
