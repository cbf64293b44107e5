// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose two callbacks a run
// or a test calls as FCM would (onMessageReceived for a push, onNewToken for a new registration token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
