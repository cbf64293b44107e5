/*
 * Checks how RouteNavigator turns each kind of link into a started activity, using the game screen
 * and helpers from GameTestBase. With a signed-in user, links open their screen directly or start
 * an outside intent. Without a user, a login-checked link opens the game screen marked with
 * login_interceptor and nothing else. A link posted as a sticky TextFlagHolder on the game screen
 * is opened and the sticky event is removed.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evlaza.games.app.App;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.upgrade.UpgradeActivity;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.utils.RouteNavigator;
import com.evlaza.games.utils.WebUrl;
import com.evlaza.games.utils.events.TextFlagHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RouteNavigator's kinds of link, the login interceptor, and link events on the game screen.
 * (lucky_slot is covered by EngineCallsTest, a login-checked link kept for a guest by LoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends GameTestBase {

    @Test
    public void eachKindOfLinkReachesItsScreen() {
        UnityMatchGameActivity game = launchGame(); // signs in a guest, so routed screens pass the login check
        // The cashout link opens the web view with the wallet cashout page as its url extra.
        RouteNavigator.navigate("ballsortpuzzle://cashout");
        assertEquals(WebUrl.webAppUrl("/wallet/cashout.html"),
                nextStarted(game, WebViewActivity.class).getStringExtra("url"));
        RouteNavigator.navigate("ballsortpuzzle://home");
        nextStarted(game, UnityMatchGameActivity.class);
        RouteNavigator.navigate("ballsortpuzzle://app/upgrade/activity");
        nextStarted(game, UpgradeActivity.class);

        // The inner url is encoded so its own characters cannot split the link's query; with
        // redirect=true the page leaves the app as an ACTION_VIEW intent.
        RouteNavigator.navigate("ballsortpuzzle://web?url=" + Uri.encode("https://x.example/page") + "&redirect=true");
        // The outside intent is read from the application's shadow, not from the game activity.
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://x.example/page", outside.getDataString());
    }

    @Test
    public void systemShareSharesTheContentThroughAChooser() {
        launchGame();
        RouteNavigator.navigate("ballsortpuzzle://system_share?content=hi");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAUserARoutedScreenOpensTheGameScreenToLogIn() {
        // No game is launched here, so there is no user id and the login check applies.
        assertFalse(App.getInstance().hasUserId());
        RouteNavigator.navigate("ballsortpuzzle://cashout");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityMatchGameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login_interceptor", false));
        // Only the game screen is started; the cashout page is not queued behind it.
        assertNull(shadowOf(app).getNextStartedActivity()); // the web view is not opened
    }

    @Test
    public void aLinkWithoutLoginCheckOpensAtOnceAndIsConsumed() {
        UnityMatchGameActivity game = launchGame();
        // Posted as sticky, so the game screen gets the link even though it registered before the
        // post.
        EventBus.getDefault().postSticky(new TextFlagHolder("ballsortpuzzle://privacy_policy", false));
        nextStarted(game, WebViewActivity.class);
        // The screen removes the sticky event after handling it, so the link is not opened again.
        assertNull(EventBus.getDefault().getStickyEvent(TextFlagHolder.class));
    }
}
