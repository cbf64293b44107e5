/*
 * Checks runtime permissions and helps the user reach system settings to grant them. The dialog
 * offers a settings action that calls openAppSettings. That method prefers the app's details
 * screen and falls back to the general Settings screen. Both launch through the two helpers at the
 * end, which ignore a null intent.
 */
package com.evlaza.games.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.widget.LifecycleDialog;
import com.safedk.android.utils.Logger;

public final class PermissionUtils {

    public static boolean hasPermissions(Context context, String... permissions) {
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum stays 0 only
        // when every permission is granted. With no permissions passed, it returns true.
        int sumResult = 0;
        for (String permission : permissions) {
            sumResult += ContextCompat.checkSelfPermission(context, permission);
        }

        return sumResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Points at this package's details page. NEW_TASK lets a non-Activity context start it.
     */
    private static Intent buildAppSettingsIntent(String packageName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void showPermissionDialog(Context context, @StringRes int permissionName) {
        showPermissionDialogWithListener(context, permissionName, null);
    }

    public static void showPermissionDialogWithListener(Context context, @StringRes int permissionName, DialogInterface.OnDismissListener listener) {
        LifecycleDialog.Builder builder = new LifecycleDialog.Builder(context);
        // The message wraps the resolved permission name in the permission_open_permission format
        // string.
        builder.setContent(context.getString(R.string.permission_open_permission, context.getString(permissionName)));
        builder.setPositiveText(R.string.text_cancel);
        builder.setNegativeText(R.string.permission_setting);
        // The callback ignores which, so whichever button LifecycleDialog routes to it opens app
        // settings.
        builder.setCallback((dialog, which) -> openAppSettings(context));
        builder.setOnDismissListener(listener);
        builder.show();
    }

    public static void openAppSettings(Context context) {
        try {
            // From an Activity, request code 888 returns the settings result to that Activity's
            // onActivityResult.
            if (context instanceof Activity) {
                startActivityForResultSafely((Activity) context,
                        buildAppSettingsIntent(context.getPackageName()), 888);
            } else {
                startActivitySafely(context, buildAppSettingsIntent(context.getPackageName()));
            }
        } catch (Exception e) {
            // Only the non-Activity path needs NEW_TASK, so it starts this flagged intent.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                startActivityForResultSafely((Activity) context, new Intent(Settings.ACTION_SETTINGS), 888);
            } else {
                startActivitySafely(context, intent);
            }
        }
    }

    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        // The trace line is logged before the null check, so even skipped calls are logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
