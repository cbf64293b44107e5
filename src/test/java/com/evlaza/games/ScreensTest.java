/*
 * Opens the rate-us dialog, the upgrade screen, the web view and the god view fragment through the
 * routes the app uses: engine page names, ARouter paths and server version answers. It then checks
 * what they show and which activities they start. lastStarted drains the application's
 * started-activity queue and returns only the newest intent. Tests call it once before an action
 * to drop earlier starts, then again after it to read the start the action caused. Started screens
 * whose content matters are launched from their intent with launch().
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ball.sort.puzzle2021.R;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.upgrade.UpgradeActivity;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.model.common.types.VersionInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Rate us, upgrade, web view and god view, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends GameTestBase {

    /** The last activity started since the previous call (earlier starts are dropped). */
    private Intent lastStarted() {
        Intent last = null;
        // Loops until the queue is empty; last stays null when nothing was started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    /** The engine asks for the rate page; the player touches the star at the given share of the row. */
    private void rate(UnityMatchGameActivity game, float share) {
        game.gameOpenAppPage("rate_app");
        idle(1);
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("RateUsDialog");
        View stars = dialog.requireView().findViewById(R.id.rate_view);
        View submit = dialog.requireView().findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        // A touch at share times the star row's width picks the star there: 0.1 touches near the
        // left end for a low rating, 0.9 near the right for a high one. Any touch enables submit.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * share, 1, 0));
        assertTrue(submit.isEnabled());
        // Drains the starts made so far, so the check after submit sees only what the submit
        // started.
        lastStarted();
        submit.performClick();
        idle(1);
        assertEquals(null, game.getSupportFragmentManager().findFragmentByTag("RateUsDialog"));
    }

    @Test
    public void rateUsThanksALowRatingAndSendsAHighOneToTheStore() {
        UnityMatchGameActivity game = launchGame();
        rate(game, 0.1f);
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        // A low rating shows the thanks toast and starts nothing; a high one opens the app's store
        // page by a market URI.
        assertEquals(null, lastStarted());

        rate(game, 0.9f);
        Intent store = lastStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ball.sort.puzzle2021", store.getDataString());
    }

    @Test
    public void aForcedVersionOpensAnUpgradeThatCannotBePutOffAndDownloads() {
        server.forceUpdate = true;
        // The server answers with a forced update to version code 100000, so the launch starts
        // UpgradeActivity, whose intent is then launched to check it.
        server.latestVersionCode = 100_000;
        Intent intent = nextStarted(launchGame(), UpgradeActivity.class);
        UpgradeActivity upgrade = launch(UpgradeActivity.class, intent);

        // The label shows 2.0.100000, built from the version code. The size and later button are
        // hidden, and back does not finish the screen.
        assertEquals("Version 2.0.100000", ((TextView) upgrade.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, upgrade.findViewById(R.id.tv_size).getVisibility());
        assertEquals(View.GONE, upgrade.findViewById(R.id.btn_later).getVisibility());
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());

        // Download opens the app's Play Store web page.
        upgrade.findViewById(R.id.btn_download).performClick();
        Intent download = lastStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ball.sort.puzzle2021", download.getDataString());
    }

    @Test
    public void anOptionalVersionShowsItsSizeAndNotesAndCanBePutOff() {
        // Builds VersionInfo through its Gson type adapter from a map of server-style fields, then
        // routes to /upgrade/activity with greenChannel, which skips ARouter interceptors.
        VersionInfo info = VersionInfo.typeAdapter(new Gson()).fromJsonTree(new Gson().toJsonTree(java.util.Map.of(
                "force_update", false, "latest", "2.1", "version_info", "Faster levels", "app_size", "30 MB",
                "need_upgrade", true, "fake", false)));
        ARouter.getInstance().build("/upgrade/activity").withParcelable("version_info", info).greenChannel().navigation();
        UpgradeActivity upgrade = launch(UpgradeActivity.class, lastStarted());

        // An optional version shows its size and notes, and the later button finishes the screen.
        assertEquals("Size: 30 MB", ((TextView) upgrade.findViewById(R.id.tv_size)).getText().toString());
        assertEquals("Faster levels", ((TextView) upgrade.findViewById(R.id.tv_description)).getText().toString());
        upgrade.findViewById(R.id.btn_later).performClick();
        assertTrue(upgrade.isFinishing());
    }

    /** The engine opens the joy-redeem page; the web view screen it routes to is started. */
    private WebViewActivity openJoyRedeem(UnityMatchGameActivity game) {
        // Drains earlier starts so the web view screen that joy_redeem starts is the one launched.
        lastStarted();
        game.gameOpenAppPage("joy_redeem");
        return launch(WebViewActivity.class, lastStarted());
    }

    @Test
    public void theWebViewLoadsTheRoutedUrlAndRetriesAFailedLoad() {
        WebViewActivity web = openJoyRedeem(launchGame());
        WebView page = web.findViewById(R.id.web_view);
        String url = web.getIntent().getStringExtra("url");
        // The routed URL uses the /gp/wheel path and is the URL the web view loaded.
        assertTrue(url, url.contains("/gp/wheel?"));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // Reporting a failed load shows the error view and makes the page invisible.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", url);
        View error = web.findViewById(R.id.load_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, page.getVisibility());

        // Retry hides the error view and reloads the page once.
        error.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void closingTheJoyRedeemPageShowsAnInterstitialOnTheGameScreen() {
        WebViewActivity web = openJoyRedeem(launchGame());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
        // Takes the web view's controller out of started and destroys it, as the system does after
        // finish; the game screen then shows the interstitial.
        started.remove(started.size() - 1).pause().stop().destroy();
        idle(1);
        // The interstitial is found in the BranchSDK log as one entry holding both INTERSTITIAL
        // and quit_joy_spin.
        assertTrue(ShadowLog.getLogsForTag("BranchSDK").stream().anyMatch(l -> l.msg.contains("\"INTERSTITIAL\"")
                && l.msg.contains("quit_joy_spin")));
    }

    @Test
    public void godViewActionsOpenTheSchemeAndWebApiTestPages() {
        UnityMatchGameActivity game = launchGame();
        Fragment god = (Fragment) ARouter.getInstance().build("/god_view/fragment").navigation();
        // commitNow adds the fragment at once, so its views exist before the clicks below.
        game.getSupportFragmentManager().beginTransaction().add(R.id.parent, god).commitNow();
        lastStarted();

        // Each button starts WebViewActivity with a url extra: first the scheme test page, then
        // the web API test page.
        god.requireView().findViewById(R.id.btn_scheme_test).performClick();
        Intent scheme = lastStarted();
        assertEquals(WebViewActivity.class.getName(), scheme.getComponent().getClassName());
        assertTrue(scheme.getStringExtra("url").contains("/scheme/test.html?"));

        god.requireView().findViewById(R.id.btn_web_api_test).performClick();
        assertTrue(lastStarted().getStringExtra("url").contains("/test?"));
    }
}
