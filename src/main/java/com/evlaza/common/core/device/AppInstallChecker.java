/*
 * Asks the package manager for the named package; a successful lookup counts as installed, and
 * NameNotFoundException counts as not installed.
 */
package com.evlaza.common.core.device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether another app is installed on the device.
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags of 0 request no extra package details, so the call only tests whether the
            // package exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
