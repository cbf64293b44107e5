package com.evlaza.common.base;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Uris for the app's own resources, such as res:// images for Fresco.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /**
     * For example resource 0x7f080001 of com.example gives android.resource://com.example/2131230721.
     */
    public static Uri resourceUri(int resId, String packageName) {
        // The id is written in decimal and resolved against the given package's resources, so that
        // package must own the id.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(packageName)
                .appendPath(String.valueOf(resId))
                .build();
    }
}
