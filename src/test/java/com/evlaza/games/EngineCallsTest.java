/*
 * Drives the game screen's game* entry points with the JSON strings Unity would pass, then checks
 * the visible effects. It reads the ad containers, the messages sent to Unity (through sent()),
 * dialogs found by fragment tag, started activities, toasts and stored prefs. Each test gets a
 * freshly launched UnityMatchGameActivity from the shared base. The Unity message log is cleared
 * right after that launch, so only messages caused by the test's own calls are counted.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.slot.SlotActivity;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.games.controller.unity_match_game.fragment.RateUsDialog;
import com.applovin.mediation.ads.StandInLoads;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The engine's calls into the game screen (its public game* methods), as Unity makes them. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest extends GameTestBase {
    /**
     * Set by startGame before every test; launch has already idled the main looper for three
     * seconds, so start-up work has run.
     */
    private UnityMatchGameActivity game;

    @Before
    public void startGame() {
        game = launchGame();
        // Launching sends its own messages to Unity; clearing here is what lets checks like the
        // single OnUserInfo below count only this test's calls.
        UnityPlayer.clearSentMessages();
    }

    /**
     * Builds the toggle payload, e.g. toggle(1) gives {"status":1,"channel":"x"}; the tests pass 1
     * to show and 0 to hide.
     */
    private static String toggle(int status) {
        return "{\"status\":" + status + ",\"channel\":\"x\"}";
    }

    @Test
    public void bannerAndMrecShowAndHide() {
        ViewGroup banner = game.findViewById(R.id.ad_container);
        ViewGroup mrec = game.findViewById(R.id.mrec_container);
        game.gameToggleBanner(toggle(1));
        game.gameToggleMrec(toggle(1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, mrec.getVisibility());
        // Showing adds exactly one ad view to each container.
        assertEquals(1, banner.getChildCount());
        assertEquals(1, mrec.getChildCount());

        game.gameToggleBanner(toggle(0));
        game.gameToggleMrec(toggle(0));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, mrec.getVisibility());
    }

    @Test
    public void rewardedVideoResultReachesUnity() {
        StandInLoads.failNext(1); // the reload after the first show finds no ad
        game.gameShowRewardVideoAd("{\"channel\":\"x\"}");
        // Idling lets the first show's result reach Unity before the second show. The first result
        // reports status 1; the second, whose ad the failed reload never loaded, reports status 0.
        // Each result echoes the channel with status appended.
        shadowOf(Looper.getMainLooper()).idle();
        game.gameShowRewardVideoAd("{\"channel\":\"x\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"channel\":\"x\",\"status\":1}", "{\"channel\":\"x\",\"status\":0}"),
                sent("OnVideoResult"));
    }

    @Test
    public void openAppPageOpensTheLoginAndRateDialogsAndRoutes() {
        // slide_menu opens the LoginDialog and rate_app opens the RateUsDialog; both lookups come
        // after the idle so posted work has run.
        game.gameOpenAppPage("slide_menu");
        game.gameOpenAppPage("rate_app");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = game.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("LoginDialog") instanceof LoginDialog);
        assertTrue(fragments.findFragmentByTag("RateUsDialog") instanceof RateUsDialog);

        // lucky_slot routes to SlotActivity, which nextStarted checks by class name.
        game.gameOpenAppPage("lucky_slot");
        nextStarted(game, SlotActivity.class);
    }

    @Test
    public void shareToAMissingAppSaysSo() {
        // The package_name names an app not installed on the test device, so the share shows the
        // chat_invite_error toast instead.
        game.gameShare("{\"content\":\"Play\",\"url\":\"https://x.example\",\"package_name\":\"com.not.installed\"}");
        assertEquals(game.getString(R.string.chat_invite_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initCompletedSendsTheUserAndResendsItOnBalanceChanges() {
        // The first OnUserInfo carries the app's uid and, under environment, the session token.
        game.gameInitCompleted();
        List<String> infos = sent("OnUserInfo");
        assertEquals(1, infos.size());
        JsonObject user = JsonParser.parseString(infos.get(0)).getAsJsonObject();
        assertEquals(App.getInstance().getUid(), user.get("uid").getAsLong());
        assertEquals(App.getInstance().getSelf().getToken(), user.getAsJsonObject("environment").get("token").getAsString());

        // A balance update resends OnUserInfo once the looper idles, with joyBalance taking the
        // new value 42.
        App.getInstance().onJoyUpdated(42); // as the balance answer arrives
        shadowOf(Looper.getMainLooper()).idle();
        infos = sent("OnUserInfo");
        assertEquals(2, infos.size());
        assertEquals(42, JsonParser.parseString(infos.get(1)).getAsJsonObject().get("joyBalance").getAsLong());
    }

    @Test
    public void completeLevelKeepsOnlyABetterBest() {
        // The stored best level is 5 after the first call, stays 5 since 3 is lower, then becomes
        // 6.
        game.gameCompleteLevel(5);
        game.gameCompleteLevel(3);
        assertEquals(5, PrefsFacade.getInt("match_3_finished_max_level", 0));
        game.gameCompleteLevel(6);
        assertEquals(6, PrefsFacade.getInt("match_3_finished_max_level", 0));
    }
}
