package com.evlaza.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session (the user's JSON with uid, token and mac key), kept apart from the other
 * prefs so logout can drop it in one call.
 */
public final class UserPrefs {
    private static final String KEY_SELF = "self";
    private static Context appContext;

    private UserPrefs() {
    }

    /**
     * Must run before any other call here, because prefs() reads this context and throws while it
     * is null.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static String getSelf() {
        return prefs().getString(KEY_SELF, null);
    }

    public static void putSelf(String selfJson) {
        prefs().edit().putString(KEY_SELF, selfJson).apply();
    }

    public static void clear() {
        // Drops every key in this file, not only the self entry.
        prefs().edit().clear().apply();
    }
}
