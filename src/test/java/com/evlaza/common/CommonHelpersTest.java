/*
 * Checks several shared helpers under Robolectric, one per test. It covers preferences that
 * persist and clear, duration text, a file log tree that writes and trims its file, an event
 * delivered once, an outlined text view, a dialog tied to its activity, and a refresh header's
 * texts. Each test builds its own objects from the one application context. Private views are read
 * by reflection so the tests can check what the controls show.
 */
package com.evlaza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.evlaza.common.log.FileLogTree;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.common.utils.live_data.SingleLiveEvent;
import com.evlaza.common.utils.time.TimeUtils;
import com.evlaza.common.widget.BonusRefreshHeader;
import com.evlaza.common.widget.LifecycleDialog;
import com.evlaza.common.widget.StrokeTextView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and files start empty for
     * each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsFacadeKeepsValuesInSharedPrefs() {
        // The facade needs a context before any read or write, so it is set first.
        PrefsFacade.setContext(app);
        // Checks that the key starts out absent, so the later reads prove the puts stored the
        // values.
        assertFalse(PrefsFacade.containsKey("lucky_bag_id"));
        PrefsFacade.putInt("lucky_bag_id", 7);
        PrefsFacade.putLong("user_offline_time", 99L);
        PrefsFacade.putBoolean("has_get_red_envelope_reward", true);
        assertEquals(7, PrefsFacade.getInt("lucky_bag_id", 0));
        assertEquals(99L, PrefsFacade.getLong("user_offline_time", 0L));
        assertTrue(PrefsFacade.getBoolean("has_get_red_envelope_reward", false));
        // After clearAll the read falls back to its default, 0, which shows the stored 7 is gone.
        PrefsFacade.clearAll();
        assertEquals(0, PrefsFacade.getInt("lucky_bag_id", 0));
    }

    @Test
    public void formatDurationPicksTheLargestUnit() {
        TimeUtils.setAppContext(app);
        // 125 s is 2 min 5 s and 3661 s is 1 h 1 min 1 s, each shown as two-digit fields; 90061 s
        // is 1 day plus 1 h 1 min 1 s, and only the whole days are kept.
        assertEquals("02:05", TimeUtils.formatDuration(125));
        assertEquals("01:01:01", TimeUtils.formatDuration(3661));
        assertEquals("1 day(s)", TimeUtils.formatDuration(90061));
        // 2 × 366 × 24 × 3600 is 63,244,800 s, which the test expects to read as two years.
        assertEquals("2 year(s)", TimeUtils.formatDuration(2L * 366 * 24 * 3600));
    }

    @Test
    public void fileLogTreeWritesTheLineToItsFile() throws Exception {
        // The tree's name gives the file name, so this tree writes to game.log in the EvlaZa
        // external files folder.
        FileLogTree tree = new FileLogTree(app, "game");
        timber.log.Timber.plant(tree);
        timber.log.Timber.tag("Tag").i("hello file");
        timber.log.Timber.uproot(tree);
        File file = new File(app.getExternalFilesDir("EvlaZa"), "game.log");
        // Polls up to 100 times at 50 ms, about 5 s in all, so the test does not depend on the
        // line being on disk when the log call returns.
        for (int i = 0; i < 100 && !(file.exists() && Files.readString(file.toPath()).contains("hello")); i++) {
            Thread.sleep(50);
        }
        String text = Files.readString(file.toPath());
        // The file is expected to begin with a device info header, ahead of the logged line.
        assertTrue(text, text.startsWith("DeviceInfo : "));
        assertTrue(text, text.contains("/game I/Tag: hello file"));
    }

    @Test
    public void fileLogTreeKeepsNonAsciiTextWhenItTrimsAFullFile() throws Exception {
        File file = new File(app.getExternalFilesDir("EvlaZa"), "trim.log");
        // Each line is 99 two-byte characters plus a newline, 199 bytes in UTF-8, so 53,000 lines
        // give about 10.5 MB, above the size the tree keeps.
        Files.writeString(file.toPath(), "DeviceInfo : x\n" + ("é".repeat(99) + "\n").repeat(53_000));
        FileLogTree tree = new FileLogTree(app, "trim");
        timber.log.Timber.plant(tree);
        timber.log.Timber.tag("Tag").i("after trim");
        timber.log.Timber.uproot(tree);
        String text = "";
        for (int i = 0; i < 100 && !text.contains("after trim"); i++) {
            Thread.sleep(50);
            text = new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The 10.5 MB file must have been cut below 6,000,000 bytes by the time the new line
        // lands.
        assertTrue(file.length() < 6_000_000);
        assertTrue(text.startsWith("DeviceInfo : x\n"));
        // Whole lines of é must survive the trim unchanged, so the cut has to fall on character
        // and line boundaries and the text must be read back as UTF-8.
        assertTrue(text.contains("é".repeat(99) + "\n") && !text.contains("Ã"));
    }

    @Test
    public void singleLiveEventDeliversEachValueOnce() {
        // A lifecycle owner set to RESUMED in its initializer, so every observer added to it is
        // active at once.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(owner, first::add);
        event.setValue("a");
        // The second observer is added after the value was delivered; the empty list shows it is
        // not replayed.
        event.observe(owner, second::add);
        assertEquals(List.of("a"), first);
        assertTrue(second.isEmpty());
    }

    @Test
    public void strokeTextViewTakesItsStrokeAttributes() {
        // The stroke colour and width are given as raw attributes, as a layout file would pass
        // them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.ball.sort.puzzle2021.R.attr.stroke_color, "#00ff00")
                .addAttribute(com.ball.sort.puzzle2021.R.attr.stroke_width, "5px")
                .build();
        StrokeTextView view = new StrokeTextView(app, attrs);
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(200, 100));
        view.setText("Level");
        // Measures with both specs as 0, that is UNSPECIFIED, so the view takes its own text size
        // before layout and draw.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        // The outline is a private child text view, read by reflection to check what it draws.
        TextView outline = (TextView) getField(view, "outlineTextView");
        assertEquals(Color.GREEN, outline.getCurrentTextColor());
        assertEquals(5f, outline.getPaint().getStrokeWidth(), 0f);
        assertEquals("Level", outline.getText().toString());
        // A fixed-size view takes new text with no measure pass; the outline follows at the draw.
        view.setText("Score");
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("Score", outline.getText().toString());
    }

    @Test
    public void lifecycleDialogDismissesWhenItsActivityIsDestroyed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The builder's show() returns the dialog it shows, so the test can check it later.
        LifecycleDialog dialog = new LifecycleDialog.Builder(controller.get())
                .setTitle("Title").setContent("Body").setPositiveText("OK").show();
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        // Runs any work posted to the main looper by the destroy, before checking the dialog.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshHeaderShowsItsStateTexts() {
        BonusRefreshHeader header = new BonusRefreshHeader(app, null);
        // The status label is a private field, read by reflection.
        TextView status = (TextView) getField(header, "statusText");
        header.onStateChanged(null, RefreshState.None, RefreshState.PullDownToRefresh);
        assertEquals("Pull down to refresh", status.getText().toString());
        header.onStateChanged(null, RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh);
        assertEquals("Release to refresh", status.getText().toString());
        // With success false, onFinish is expected to return 300 and to show the failure text.
        assertEquals(300, header.onFinish(null, false));
        assertEquals("Refresh failed", status.getText().toString());
    }

    /**
     * Reads a private field by name; getDeclaredField looks only at the object's own class, not at
     * its superclasses.
     */
    private static Object getField(Object target, String name) {
        try {
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Wraps the reflection failure so a wrong field name fails the test instead of needing
            // a checked exception.
            throw new AssertionError(e);
        }
    }
}
