/*
 * Exercises the shared controls under Robolectric by drawing, measuring, advancing the main looper
 * and clicking, then checking the result. The wave view is checked through the paths it draws,
 * recorded by a canvas that overrides drawPath. The refresh headers are driven through the refresh
 * state calls the layout would make, the permission dialog through its buttons, and the ad banner
 * through a click on its child. Started activities are read back from the shadows of the activity
 * or the application.
 */
package com.evlaza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.widget.AspectRatioLayout;
import com.evlaza.common.widget.BonusRefreshHeader;
import com.evlaza.common.widget.GameRefreshHeader;
import com.evlaza.common.widget.WaveView;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.utils.PermissionUtils;
import com.evlaza.games.utils.WebUrl;
import com.evlaza.games.widget.ad.AdBanner;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The controls other screens use, as they draw, measure, animate and answer taps. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One resumed activity per test, used as the host for views and dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Where each wave layer that the view draws starts (x, y). */
    private static List<float[]> waveStarts(WaveView view) {
        List<float[]> starts = new ArrayList<>();
        // A canvas that records every drawPath call, so the list holds one start point per path
        // drawn.
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                float[] start = new float[2];
                // Distance 0 along the path gives its first point, written into start.
                new PathMeasure(path, false).getPosTan(0, start, null);
                starts.add(start);
            }
        });
        return starts;
    }

    /**
     * NATIVE graphics mode gives real Path and PathMeasure geometry, which the start points need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void waveViewDrawsWavesThatSlideOnceAttached() {
        WaveView wave = new WaveView(activity, null);
        // The view is attached through the activity, since the waves are expected to slide only
        // once attached.
        activity.setContentView(wave);
        wave.layout(0, 0, 400, 100);
        List<float[]> before = waveStarts(wave);
        assertEquals(3, before.size());
        // Each layer starts two wavelengths left of the edge, on the wave's mid line.
        assertTrue(before.get(0)[0] < 0);
        assertTrue(before.get(0)[1] > 0);
        // Advancing the main looper by 500 ms runs the animation frames for that time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<float[]> after = waveStarts(wave);
        // How far the first layer's start point moved in x during the 500 ms.
        float slide = after.get(0)[0] - before.get(0)[0];
        assertTrue(slide > 0);
        assertEquals(2 * slide, after.get(2)[0] - before.get(2)[0], 1f); // the third layer twice as fast
    }

    @Test
    public void aspectRatioLayoutTakesItsHeightFromTheWidthOnTheFirstMeasure() {
        AspectRatioLayout layout = new AspectRatioLayout(app, null);
        layout.setRatio(1.5f);
        // A fixed width of 300 and a ratio of 1.5 give a height of 300 / 1.5 = 200, so the ratio
        // is width over height.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertEquals(200, layout.getMeasuredHeight());
    }

    @Test
    public void refreshHeadersFollowTheRefreshStates() {
        BonusRefreshHeader bonus = new BonusRefreshHeader(app, null);
        bonus.onStateChanged(null, RefreshState.ReleaseToRefresh, RefreshState.Refreshing);
        // While refreshing, the text child hides and the animation child stays visible.
        assertEquals(View.INVISIBLE, ((TextView) bonus.getChildAt(1)).getVisibility());
        assertEquals(View.VISIBLE, bonus.getChildAt(0).getVisibility()); // the animation

        GameRefreshHeader game = new GameRefreshHeader(app, null);
        LottieAnimationView animation = (LottieAnimationView) game.getChildAt(0);
        // A minimal composition at 30 frames per second with frames 0 to 90 and no layers, so the
        // header has frames to set.
        animation.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":90,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        game.onMoving(true, 0.5f, 32, 64, 128);
        // A pull of 0.5 is expected to show frame 19.
        assertEquals(19, animation.getFrame());
        game.onMoving(false, 2f, 128, 64, 128);
        // A pull of 2 gives 38, not the 76 a straight line through 0.5 to 19 would give, so the
        // pull frame is expected to stop at 38.
        assertEquals(38, animation.getFrame());
        game.onStateChanged(null, RefreshState.Refreshing, RefreshState.RefreshFinish);
        assertEquals(60, animation.getFrame());
        game.onStateChanged(null, RefreshState.RefreshFinish, RefreshState.None);
        assertEquals(0, animation.getFrame());
    }

    @Test
    public void permissionDialogSettingsOpensTheAppDetailsAndCancelOnlyCloses() {
        // The dialog is found through Robolectric as the latest dialog shown.
        PermissionUtils.showPermissionDialog(activity, R.string.game_app_name);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Settings", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Settings must open the app details screen for this package and close the dialog.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        PermissionUtils.showPermissionDialog(activity, R.string.game_app_name);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // Cancel starts no activity, shown by the empty queue of started activities.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adBannerShowsTheInviteBannerThatOpensTheInvitePage() {
        AdBanner banner = new AdBanner(activity);
        banner.showOfficialBanner();
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        // The click starts the web page from the application rather than from the activity, so the
        // intent is read from the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebUrl.newbWebUrl("/invite/home/invite"), next.getStringExtra("url"));
    }
}
