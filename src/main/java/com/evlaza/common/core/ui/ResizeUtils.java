/*
 * Converts dp to whole pixels with TypedValue.applyDimension and rounds the result; the overloads
 * differ only in which DisplayMetrics they read, a context's resources or Resources.getSystem().
 */
package com.evlaza.common.core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp to pixel conversion and screen size, from the given context or the system display.
 */
public final class ResizeUtils {
    private ResizeUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return toPixels(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * With no context, the system display's metrics are used instead of any context's own
     * resources.
     */
    public static int dp(float dp) {
        return toPixels(dp);
    }

    public static int toPixels(float dp) {
        return toPixels(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Example: at density 2.75, 10dp gives 27.5, which Math.round turns into 28.
     */
    private static int toPixels(DisplayMetrics metrics, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
