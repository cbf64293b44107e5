/*
 * Feeds MyFirebaseMessagingService the data messages FCM delivers, then checks the notifications
 * it posts and the intents they carry. service() builds the service through Robolectric, and
 * receive() wraps a custom JSON payload in a RemoteMessage. receive() then returns every
 * notification the NotificationManager shadow holds. Each test starts with fresh prefs and a fresh
 * server from GameTestBase.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.push.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push service, created and injected as Android creates it, receiving what FCM delivers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends GameTestBase {

    private static MyFirebaseMessagingService service() {
        // setupService creates the service and runs onCreate, so its own setup has run before a
        // message arrives.
        return Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private List<Notification> receive(String custom) {
        // The payload goes to the service under the custom data key, as FCM would deliver it.
        service().onMessageReceived(new RemoteMessage("m1", Map.of("custom", custom), null));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aDataMessageNotifiesAndItsTapOpensTheGameScreenWithThePayload() throws Exception {
        String custom = "{\"title\":{\"content\":\"Lucky slot\"},\"body\":{\"loc_key\":\"slot_reward_joy\","
                + "\"loc_args\":[\"50\"]},\"redirect_url\":\"ballsortpuzzle://lucky_slot\",\"isPopUp\":false,"
                + "\"isGoldChickenInteractiveMessage\":false}";
        // The title comes from title.content; the text comes from the body's loc_key
        // slot_reward_joy filled with the loc_args value 50, giving "50 Joy".
        List<Notification> shown = receive(custom);
        assertEquals(1, shown.size());
        // Posted to the channel that the app made at its start.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.get(0).getChannelId()));
        assertEquals("Lucky slot", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("50 Joy", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent starts the game screen with the raw custom JSON as its custom
        // extra.
        shown.get(0).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityMatchGameActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(custom, tap.getStringExtra("custom"));
    }

    @Test
    public void aPopUpMessagePostsNoNotification() {
        // With isPopUp true the message is handled without posting a notification.
        assertEquals(0, receive("{\"body\":{\"content\":\"Spin now\"},\"isPopUp\":true,"
                + "\"isGoldChickenInteractiveMessage\":false}").size());
    }

    @Test
    public void aNewTokenIsUploadedThroughTheGameScreen() {
        // The game screen is launched first; the new token then reaches the server as POST
        // /common/push.
        launchGame();
        service().onNewToken("fcm-token");
        assertTrue(server.requestLog().toString(), server.requestLog().contains("POST /common/push"));
    }
}
