/*
 * Builds and posts app notifications that open UnityMatchGameActivity. sendGameNotification
 * creates the target intent. showNotification wraps it in a PendingIntent, fills in the title, and
 * posts it. buildNotification supplies the shared sound, vibration, colour and icons.
 */
package com.evlaza.games.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;

public final class NotificationUtils {

    /**
     * The vibration pattern is a 300 ms delay, a 100 ms buzz, a 300 ms pause, then a 100 ms buzz.
     * setAutoCancel removes the notification when it is tapped.
     */
    private static NotificationCompat.Builder buildNotification(Context context, String channelId, @Nullable Bitmap bitmap) {
        if (context == null) {
            return null;
        }
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSound(ringtoneUri)
                .setVibrate(new long[]{300, 100, 300, 100})
                .setWhen(System.currentTimeMillis())
                .setColor(ContextCompat.getColor(context, com.evlaza.model.R.color.colorAccent))
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_icon);

        // Without a caller bitmap, the large icon is decoded from the app icon on each call.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        }

        return builder;
    }

    private static void showNotification(Context context, @Nullable Intent targetIntent, String title, String text, int id, String channelId, @Nullable Bitmap iconBitmap) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        PendingIntent pendingIntent;
        // With no target, the tap reopens UnityMatchGameActivity with CLEAR_TOP, which drops any
        // activities stacked above an existing instance.
        if (targetIntent == null) {
            Intent defaultIntent = new Intent(context, UnityMatchGameActivity.class);
            defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(context, 0, defaultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // The target intent sits on top of UnityMatchGameActivity's declared parent chain, so
            // Back from it walks that chain. FLAG_UPDATE_CURRENT with request code 0 makes a
            // matching pending intent take the newest extras.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(UnityMatchGameActivity.class);
            stackBuilder.addNextIntent(targetIntent);
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // A null or empty title falls back to the app name, while empty text is passed through
        // unchanged.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.game_app_name);
        }

        Notification notification = buildNotification(context, channelId, iconBitmap)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();

        // Posting with an id already shown replaces that notification instead of adding a second
        // one.
        notificationManager.notify(id, notification);
    }

    /**
     * Every call uses id 1001 on channel "system", so each game notification replaces the previous
     * one. On Android 8 and later, that channel must already be registered for anything to appear.
     * A null custom still adds the "custom" extra, with a null value.
     */
    public static void sendGameNotification(Context context, String title, String text, @Nullable String custom) {
        Intent intent = new Intent(context, UnityMatchGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("custom", custom);
        showNotification(context, intent, title, text, 1001, "system", null);
    }
}
