package com.evlaza.common.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Static facade over the default shared preferences. setContext must come before the first call,
 * since getStore captures appContext only once.
 */
public final class PrefsFacade {
    protected static Context appContext;

    private static KeyValueStore store;

    public static void clearAll() {
        // Clearing goes through apply in SharedPrefsStore, so unlike the put methods it is
        // asynchronous and returns no result.
        getStore().clear();
    }

    public static boolean containsKey(String key) {
        return getStore().contains(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getStore().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getStore().getInt(key, defValue);
    }

    public static long getLong(String key, long defaultVal) {
        return getStore().getLong(key, defaultVal);
    }

    public static String getString(String key, String defValue) {
        return getStore().getString(key, defValue);
    }

    public static KeyValueStore getStore() {
        // The store is lazily created and never rebuilt. A context set later has no effect once it
        // exists, and there is no locking between threads.
        if (store == null) {
            store = new SharedPrefsStore(PreferenceManager.getDefaultSharedPreferences(appContext));
        }
        return store;
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static void setContext(Context appContext) {
        PrefsFacade.appContext = appContext;
    }

    /**
     * All puts return the result of a synchronous commit, so false means the write failed.
     */
    public static boolean putBoolean(String key, boolean value) {
        return getStore().putBoolean(key, value);
    }

    public static boolean putInt(String key, int value) {
        return getStore().putInt(key, value);
    }

    public static boolean putLong(String key, long value) {
        return getStore().putLong(key, value);
    }

    public static boolean putString(String key, String value) {
        return getStore().putString(key, value);
    }
}
