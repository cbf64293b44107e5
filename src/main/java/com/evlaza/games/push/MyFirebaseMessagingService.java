/*
 * Receives cloud messages and registration tokens for the app. A message whose data holds a
 * non-empty "custom" entry is parsed with Gson into CustomPushContent and shown as a localized
 * game notification. Otherwise a plain notification payload is shown as it is. New tokens are
 * posted on the EventBus as TokenEvent. The injected fields are filled in onCreate, so later
 * callbacks can use them.
 */
package com.evlaza.games.push;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaza.common.utils.system.AppSettings;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.NotificationUtils;
import com.evlaza.model.user_info.UserRepository;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    Gson gson;
    @Inject
    UserRepository userRepository;
    @Inject
    EventBus eventBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and before any message or token callback, and those
        // callbacks read gson and eventBus.
        AndroidInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage == null) {
            return;
        }

        try {
            timber.log.Timber.d("FCM onMessageReceived : messageId = " + remoteMessage.getMessageId());
            // The custom data entry takes priority: when it is present, the notification payload
            // is not looked at.
            if (remoteMessage.getData() != null && !TextUtils.isEmpty(remoteMessage.getData().get("custom"))) {
                final String content = remoteMessage.getData().get("custom");
                timber.log.Timber.d("FCM data : " + content);
                // Malformed JSON throws here and lands in the catch below, so nothing is shown for
                // that message.
                final CustomPushContent pushContent = gson.fromJson(content, new TypeToken<CustomPushContent>() {
                }.getType());

                // The raw JSON string is handed on together with the parsed content, so the
                // notification carries the original payload.
                showCustomNotification(pushContent, content);
                handleCustomPush(pushContent);
            } else if (remoteMessage.getNotification() != null) {
                String body = remoteMessage.getNotification().getBody();
                String title = remoteMessage.getNotification().getTitle();
                // A notification without body text is dropped; a missing title is passed through
                // as null.
                if (!TextUtils.isEmpty(body)) {
                    NotificationUtils.sendGameNotification(this, title, body, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleCustomPush(CustomPushContent pushContent) {
    }

    private void showCustomNotification(CustomPushContent pushContent, String content) {
        // Content for which isPopUp or isGoldChickenInteractiveMessage is true produces no system
        // notification here.
        if (pushContent.isPopUp() || pushContent.isGoldChickenInteractiveMessage()) {
            return;
        }
        // 是否打开了通知权限
        if (!AppSettings.getInstance().isNotificationEnabled()) {
            return;
        }

        if (pushContent.body() != null || pushContent.title() != null) {

            // A missing title or body resolves to null, and only a non-empty body leads to a
            // notification.
            final String title = LocaleTextResolver.resolve(this, pushContent.title());
            final String body = LocaleTextResolver.resolve(this, pushContent.body());

            if (!TextUtils.isEmpty(body)) {
                NotificationUtils.sendGameNotification(this, title, body, content);
            }
        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        timber.log.Timber.d("FirebaseMessagingService onNewToken : %s", token);

        // Empty tokens are not broadcast.
        if (!TextUtils.isEmpty(token)) {
            eventBus.post(new TokenEvent(token));
        }
    }
}
