/*
 * Reads the device advertising ID from Play services. The lookup blocks, which is why it is marked
 * for worker threads. Any failure falls back to an empty string instead of an exception.
 */
package com.evlaza.games.utils;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider {

    @WorkerThread
    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception ignored) {}
        if (adInfo != null) {
            return adInfo.getId();
        }
        return "";
    }
}
