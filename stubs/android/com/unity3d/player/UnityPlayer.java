// Stand-in for the Unity player (com.unity3d.player.UnityPlayer): the engine is not part of this build, so the
// game's view is a plain dark-blue placeholder reading "Unity". The activity's lifecycle and input calls are
// accepted (and logged); messages the app sends to the game (UnitySendMessage) are kept in order so a run or a
// test can read them. The engine's calls into the app are the activity's public game* methods, which a run
// calls as the engine would.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private static final List<Message> SENT = Collections.synchronizedList(new ArrayList<>());

    /** One UnitySendMessage call: the game object, its method and the string argument. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String message;

        Message(String gameObject, String method, String message) {
            this.gameObject = gameObject;
            this.method = method;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(" + message + ")";
        }
    }

    private boolean destroyed;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(Color.rgb(0x10, 0x1E, 0x5A));
        setFocusable(true);
        setFocusableInTouchMode(true);
        TextView label = new TextView(context);
        label.setText("Unity");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Log.i(TAG, "created for " + lifecycleEvents);
    }

    /** Sends a message to a method of a game object; kept (see {@link #getSentMessages()}) and logged. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        SENT.add(new Message(gameObject, method, message));
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    /** The messages sent so far, oldest first. */
    public static List<Message> getSentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSentMessages() {
        SENT.clear();
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void destroy() {
        destroyed = true;
        Log.d(TAG, "destroy");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "configurationChanged " + newConfig);
    }

    public void newIntent(Intent intent) {
        Log.d(TAG, "newIntent " + intent);
    }

    /** Key and motion events go to the game, which takes them while the player is alive. */
    public boolean injectEvent(InputEvent event) {
        return !destroyed;
    }
}
