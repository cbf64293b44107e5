// Stand-in for the SafeDK logger that SafeDK's build step writes calls to: d() writes a debug line to
// logcat (tag "SafeDK").
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
