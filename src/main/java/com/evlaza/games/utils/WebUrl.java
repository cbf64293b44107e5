/*
 * Builds web page addresses that carry the app's common user and device parameters. Builder
 * collects encoded name-value pairs in insertion order, build turns them into a WebUrl, and toUrl
 * joins them onto the base address. withCommonParams fills a builder with identity, session and
 * locale values read from App at call time. newbWebUrl and webAppUrl apply it to paths on the
 * app's two web hosts, and isAppUrl recognizes those hosts.
 */
package com.evlaza.games.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.evlaza.common.core.device.DeviceIdentity;
import com.evlaza.games.app.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于WebView加载Web URL时,自动携带通用参数
 */
public final class WebUrl {

    private String baseUrl;

    private Map<String, String> params;

    private String fragment;

    /**
     * Values are read at each call, so the token and locale reflect the current session. The order
     * of these calls is the order of the query parameters.
     */
    public static Builder withCommonParams(String baseUrl) {
        return new WebUrl.Builder(baseUrl)
                .addParam("uid", App.getInstance().getUid())
                .addParam("token", App.getInstance().getSelf().getToken())
                .addParam("avatar_url", App.getInstance().getSelf().getAvatar_url())
                .addParam("nickname", App.getInstance().getSelf().getUsername())
                .addParam("gender", App.getInstance().getSelf().getGender())
                .addParam("device_id", DeviceIdentity.getDeviceId())
                .addParam("app_version", "2.0.0")
                .addParam("app_language", "en")
                .addParam("device_language", App.getInstance().getLocale().getLanguage())
                .addParam("app_channel", App.getInstance().getChannel())
                .addParam("device_country", App.getInstance().getRegion().toLowerCase())
                .addParam("device_timezone", org.threeten.bp.ZoneId.systemDefault().getId())
                .addParam("app_region", appRegion());
    }

    private static String encodeValue(String value) {
        return Uri.encode(value);
    }

    /**
     * 判断URL是否指向本应用的Web服务
     */
    public static boolean isAppUrl(String url) {
        // Only https URLs with a host count; http on the same host returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(uri.getScheme()) || TextUtils.isEmpty(host)) {
            return false;
        }
        // Hosts are compared without regard to letter case against the two base addresses; path
        // and port play no part.
        return host.equalsIgnoreCase(Uri.parse(NEWB_WEB_BASE_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(WEB_APP_BASE_URL).getHost());
    }

    private static String appRegion() {
        // Region IN in any letter case gives "in"; any other region, null included, gives "us".
        return "IN".equalsIgnoreCase(App.getInstance().getRegion())
                ? "IN".toLowerCase() : "US".toLowerCase();
    }

    private static final String NEWB_WEB_BASE_URL = "https://newb-web.app-platform.example";

    private static final String WEB_APP_BASE_URL = "https://web-app.app-platform.example";

    /**
     * The path is appended as is, so it needs its own leading slash: "/gp/wheel" becomes the newb
     * host, then /gp/wheel, then the common parameters.
     */
    public static String newbWebUrl(String path) {
        return withCommonParams(NEWB_WEB_BASE_URL + path).build().toUrl();
    }

    public static String webAppUrl(String path) {
        return withCommonParams(WEB_APP_BASE_URL + path).build().toUrl();
    }

    private WebUrl(Map<String, String> params, String baseUrl, String fragment) {
        this.params = params;
        this.baseUrl = baseUrl;
        this.fragment = fragment;
    }

    /**
     * 构建有参数的Uri
     */
    public String toUrl() {
        StringBuilder sb = new StringBuilder(baseUrl);
        // With no '?' in the base, the parameters start a new query. With a '?' past the first
        // character, a query already exists and they extend it with '&', as in
        // cashout.html?bonus_cash=1&uid=....
        int lastIndex = sb.lastIndexOf("?");
        if (lastIndex == -1) {
            sb.append('?');
        } else if (lastIndex > 0) {
            sb.append('&');
        }
        StringBuilder paramsBuilder = new StringBuilder();
        if (params != null && params.size() > 0) {
            // Values are written as stored, because encoding happens in the builder; a value put
            // with encode false appears raw.
            for (String key : params.keySet()) {
                paramsBuilder.append(key)
                        .append('=')
                        .append(params.get(key))
                        .append('&');
            }
            // Removes the trailing '&' left by the loop.
            paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        }
        if (!TextUtils.isEmpty(fragment)) {
            paramsBuilder.append('#').append(fragment);
        }
        sb.append(paramsBuilder);
        return sb.toString();
    }

    /**
     *  构建器
     */
    public static class Builder {
        private String baseUrl;

        private Map<String, String> params;

        private String fragment;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
            this.params = new LinkedHashMap<>();
        }

        /**
         * addParam always encodes; putParam with encode false is for values that should go in
         * unchanged.
         */
        public Builder addParam(String name, Object value) {
            putParam(name, value, true);
            return this;
        }

        public Builder putParam(String name, Object value, boolean encode) {
            if (encode) {
                // String.valueOf turns a null value into the text "null". A repeated name replaces
                // the earlier value but keeps its first position in the LinkedHashMap.
                params.put(name, WebUrl.encodeValue(String.valueOf(value)));
            } else {
                params.put(name, String.valueOf(value));
            }
            return this;
        }

        /**
         * 构建Uri
         */
        public WebUrl build() {
            // An empty or null base address is rejected with NullPointerException.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("baseUrl can not be null");
            }
            return new WebUrl(params, baseUrl, fragment);
        }
    }
}
