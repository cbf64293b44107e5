/*
 * Shows short toasts; init must run first, because every method reads appContext and a null
 * context throws when text is resolved or a toast is made.
 */
package com.evlaza.common.ui.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from the app context set by init. Call from the main thread.
 */
public final class ToastUtils {
    private static Context appContext;

    private ToastUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held past its life.
        appContext = context.getApplicationContext();
    }

    public static void showResource(int resId) {
        showText(appContext.getText(resId));
    }

    public static void showText(CharSequence text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show, showShort, showSuccess and showError all lead to the same short toast; none of them
     * changes its look.
     */
    public static void show(int resId) {
        showResource(resId);
    }

    public static void showShort(int resId) {
        showResource(resId);
    }

    public static void showSuccess(int resId) {
        showResource(resId);
    }

    public static void showError(int resId) {
        showResource(resId);
    }
}
