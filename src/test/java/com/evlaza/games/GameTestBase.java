package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.prefs.DevicePrefs;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.widget.LuckyBagLayout;
import com.evlaza.stubs.server.ApiServer;
import com.unity3d.player.UnityPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the app's job tests share: the API server's stand-in as the app's base URL, fresh prefs, the
 * io scheduler run in place (the app's Retrofit schedules its calls there), and activities started
 * as the app starts them and closed after the test.
 */
public abstract class GameTestBase {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and its own list of
     * started screens.
     */
    protected final ApiServer server = new ApiServer();
    /**
     * Every launched controller, so stopServer and relaunchGame can close them all.
     */
    protected final List<ActivityController<?>> started = new ArrayList<>();
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server.start();
        // Must be set before any screen launches, since the app takes its base URL from this
        // property.
        System.setProperty(App.API_BASE_URL_PROPERTY, server.url());
        // Trampoline runs io work at once on the calling thread, so a request has finished by the
        // time the looper idles.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // PrefsFacade and DevicePrefs keep their stores for the life of the process, which here
        // spans the tests: each test starts as a fresh install.
        PrefsFacade.clearAll();
        // commit(), not apply(), so the store is empty before the test's first read.
        DevicePrefs.getPrefs().edit().clear().commit();
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> controller : started) {
            // pause, stop, destroy: the order Android closes an activity in.
            controller.pause().stop().destroy();
        }
        // Later tests must not inherit the in-place io scheduler.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, as a real start does.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // 3 s of main-looper time lets short delayed start work run. Longer timers, such as the
        // bag's 15 s tick, stay unfired.
        idle(3);
        return controller.get();
    }

    protected UnityMatchGameActivity launchGame() {
        return launch(UnityMatchGameActivity.class, new Intent(app, UnityMatchGameActivity.class));
    }

    /** Closes what is open and starts the game screen again, as the next run of the app does. */
    protected UnityMatchGameActivity relaunchGame() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Cleared so the screens closed here are not closed a second time in stopServer.
        started.clear();
        return launchGame();
    }

    protected static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next activity that the app or the given one started, checked to be of the given class. */
    protected Intent nextStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Starts from the app context land on the application's shadow, others on the activity's.
        // Each read consumes the intent it returns.
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view model that the screen holds. */
    protected static <T extends ViewModel> T viewModel(ComponentActivity activity, Class<T> type) {
        // With the same owner, the provider returns the instance the screen already holds.
        return new ViewModelProvider(activity, App.getInstance().getViewModelFactory()).get(type);
    }

    protected static LuckyBagLayout floatWindow(Activity activity) {
        ViewGroup parent = activity.findViewById(com.ball.sort.puzzle2021.R.id.parent);
        // Null when no LuckyBagLayout is a direct child of the parent view.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof LuckyBagLayout) return (LuckyBagLayout) parent.getChildAt(i);
        }
        return null;
    }

    /** The messages sent to Unity's method, oldest first. */
    protected static List<String> sent(String method) {
        List<String> messages = new ArrayList<>();
        for (UnityPlayer.Message message : UnityPlayer.getSentMessages()) {
            if (message.method.equals(method)) messages.add(message.message);
        }
        return messages;
    }
}
