// Stand-in for Umeng's game analytics agent (UMGameAgent): the level events the app reports are written
// to logcat (tag "UMGameAgent"); there is no analytics server here.
package com.umeng.analytics.game;

import android.util.Log;

public final class UMGameAgent {

    private static final String TAG = "UMGameAgent";

    private UMGameAgent() {
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
    }

    public static void setPlayerLevel(int level) {
        Log.i(TAG, "setPlayerLevel " + level);
    }
}
