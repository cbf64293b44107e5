/*
 * Writes debug log lines under one fixed tag, only while enabled is set; MaxMediation.setLogging
 * switches it and initialize passes it on as SDK verbose logging.
 */
package com.evlaza.max;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class MaxLogger {


  static boolean enabled;

  public static void log(String text, @Nullable Object... args) {
    if (enabled) {
      Log.d("MAXMediation", format(text, args));
    }
  }

  private static String format(String text, @Nullable Object... params) {
    // Formats with the US locale only when arguments are given, so a bare message containing % is
    // logged unchanged.
    if (params != null && params.length > 0) {
      text = String.format(Locale.US, text, params);
    }
    return text;
  }

  static void setEnabled(boolean enabled) {
    MaxLogger.enabled = enabled;
  }
}
