package com.evlaza.common.utils.system;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Device settings that the app follows, such as whether it may show notifications.
 */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();

    private Context appContext;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        // Keeps the application context, since this singleton outlives any activity.
        appContext = context.getApplicationContext();
    }

    public boolean isNotificationEnabled() {
        // Throws until setContext has run.
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }
}
