package com.evlaza.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Prefs live in the "device" file, separate from the default preferences. setContext must be
 * called before first use.
 */
public final class DevicePrefs {
    protected static Context appContext;
    protected static SharedPreferences prefs;

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static SharedPreferences getPrefs() {
        // Created lazily on first access, with no locking.
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("device", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setContext(Context appContext) {
        DevicePrefs.appContext = appContext;
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(key, value);
        // commit writes synchronously and reports success. Avoid it on the main thread for
        // frequent writes.
        return edit.commit();
    }
}
