package com.evlaza.common.base;

/**
 * Image urls for the kinds of picture that ImageBinding loads. The server hands out full urls, so
 * each kind is kept as given; a value without a scheme is taken as an https host and path.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Kept as a separate entry point from imageUrl, though for now it adds nothing to it.
     */
    public static String avatarUrl(String url) {
        return imageUrl(url);
    }

    public static String avatarBigUrl(String url) {
        return imageUrl(url);
    }

    public static String gameIcon(String url) {
        return imageUrl(url);
    }

    public static String gameBigIcon(String url) {
        return imageUrl(url);
    }

    public static String imageUrl(String url) {
        return url.contains("://") ? url : "https://" + url;
    }
}
