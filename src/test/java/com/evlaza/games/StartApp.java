/*
 * Walks the app from its launcher activity through up to three screens under Robolectric, with a
 * local ApiServer whose URL is passed to App through a system property. For each screen it builds
 * and sets up the activity, then alternates real sleeps with main-looper idling for about three
 * seconds so that Retrofit answers arriving from background threads get handled. Next it saves a
 * PNG of the decor view and follows the next started intent. It takes that intent from the
 * activity's shadow, or else from the application's. The server's request log is printed at the
 * end, and the server is shut down even when a screen fails.
 */
package com.evlaza.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evlaza.games.app.App;
import com.evlaza.stubs.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, under Robolectric, with the API server's stand-in running:
 * `mvn -q test -Dtest=StartApp`. Each screen it reaches is saved to target/screenshots/.
 * (Its name matches none of surefire's default patterns, so the plain test run leaves it out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        server.start();
        // Set before any activity is built, so the screens' API calls go to the local server.
        System.setProperty(App.API_BASE_URL_PROPERTY, server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Stops after three screens, or earlier when a screen starts no further activity.
            for (int screen = 0; screen < 3 && intent != null; screen++) {
                // The activity class is resolved from the intent's component name; a component
                // that is not an Activity makes asSubclass throw.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // The API answers arrive from Retrofit's io threads: let real time pass with the looper's.
                for (int step = 0; step < 30; step++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                System.out.println("Showing: " + type.getName());
                save(activity, type.getSimpleName());
                // An activity may be started through its own context or through the application's,
                // so both shadows are checked in turn.
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            System.out.println("API calls: " + server.requestLog());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap. An unmeasured view (width or height 0) is
     * drawn at 480 by 800 instead. A later screen of the same class overwrites the earlier file.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
