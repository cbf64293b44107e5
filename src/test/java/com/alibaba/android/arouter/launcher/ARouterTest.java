package com.alibaba.android.arouter.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.ISyringe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The router finds the @Route/@Interceptor classes below because they sit in the application class's package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ARouterTest.TestApp.class)
public class ARouterTest {
    static final List<String> log = new ArrayList<>();

    public static class TestApp extends Application {
    }

    @Route(path = "/test/activity")
    public static class TargetActivity extends Activity {
        String injected;
    }

    @Route(path = "/test/fragment")
    public static class TargetFragment extends Fragment {
    }

    @Interceptor(priority = 2, name = "second")
    public static class Second implements IInterceptor {
        @Override public void init(Context context) {
            log.add("init second");
        }

        @Override public void process(Postcard postcard, InterceptorCallback callback) {
            log.add("second");
            if (postcard.getExtras().getBoolean("block")) {
                callback.onInterrupt(new RuntimeException("blocked"));
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    @Interceptor(priority = 1, name = "first")
    public static class First implements IInterceptor {
        @Override public void init(Context context) {
            log.add("init first");
        }

        @Override public void process(Postcard postcard, InterceptorCallback callback) {
            log.add("first " + postcard.getGroup());
            callback.onContinue(postcard);
            callback.onInterrupt(new RuntimeException("ignored: already answered"));
        }
    }

    static class Recorder implements NavigationCallback {
        @Override public void onFound(Postcard postcard) { log.add("found"); }
        @Override public void onLost(Postcard postcard) { log.add("lost"); }
        @Override public void onArrival(Postcard postcard) { log.add("arrival"); }
        @Override public void onInterrupt(Postcard postcard) { log.add("interrupt"); }
    }

    private Application app;

    @Before
    public void setUp() {
        log.clear();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
    }

    @Test
    public void interceptorsRunByPriorityThenTheActivityStartsWithTheExtras() {
        assertEquals(List.of("init first", "init second"), log);
        log.clear();
        e.b.a.a.b.a.c().a("/test/activity").withString("url", "u").withInt("n", 3)
                .navigation(null, new Recorder());

        assertEquals(List.of("found", "first test", "second", "arrival"), log);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u", started.getStringExtra("url"));
        assertEquals(3, started.getIntExtra("n", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anInterruptStopsTheStartAndGreenChannelSkipsTheInterceptors() {
        log.clear();
        ARouter.getInstance().build("/test/activity").withBoolean("block", true).navigation(null, new Recorder());
        assertEquals(List.of("found", "first test", "second", "interrupt"), log);
        assertNull(shadowOf(app).getNextStartedActivity());

        log.clear();
        ARouter.getInstance().build("/test/activity").withBoolean("block", true).greenChannel()
                .navigation(null, new Recorder());
        assertEquals(List.of("found", "arrival"), log);
        assertEquals(TargetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fragmentsGetTheExtrasAsArgumentsAndUnknownPathsAreLost() {
        log.clear();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/test/fragment").withInt("max_progress", 40).navigation();
        assertTrue(fragment instanceof TargetFragment);
        assertEquals(40, fragment.getArguments().getInt("max_progress"));
        assertTrue(log.isEmpty());

        assertNull(ARouter.getInstance().build("/test/missing").navigation(null, new Recorder()));
        assertEquals(List.of("lost"), log);
    }

    @Test
    public void injectRunsTheTargetsAutowiredInjector() {
        TargetActivity target = new TargetActivity();
        ARouter.getInstance().inject(target);
        assertEquals("filled", target.injected);
        ARouter.getInstance().inject(new Object()); // no injector: left alone
    }
}

class ARouterTest$TargetActivity$$ARouter$$Autowired implements ISyringe {
    @Override public void inject(Object target) {
        ((ARouterTest.TargetActivity) target).injected = "filled";
    }
}
