/*
 * Covers the game screen's rewards: the lucky bag's progress timer and payout, the offline reward
 * and the newcomer red envelope. Bag progress, the pending bag id and the envelope flag live in
 * PrefsFacade, so tests read them directly and write them to skip ahead. For example, writing 40
 * to lucky_bag_progress makes the next click pay. Dialogs are looked up by fragment tag after
 * idling, calls() counts a route in the server log, and sent() reads the messages sent to Unity.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.Constants;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.unity_match_game.fragment.LuckyBagRuleDialog;
import com.evlaza.games.utils.RemoteConfigUtils;
import com.evlaza.games.widget.LuckyBagLayout;
import com.evlaza.games.widget.dialog.RewardCollectDialog;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.ZonedDateTime;

/** The lucky bag, the offline reward and the newcomer's red envelope on the game screen. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends GameTestBase {
    private static DialogFragment dialog(UnityMatchGameActivity game, String tag) {
        // Idles first so dialogs shown by posted work are attached; returns null if no fragment
        // has the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static int progress() {
        return PrefsFacade.getInt("lucky_bag_progress", 0);
    }

    private int calls(String route) {
        return Collections.frequency(server.requestLog(), route);
    }

    @Test
    public void theBagFillsOnlyWhileTheGameScreenIsStarted() {
        launchGame();
        assertEquals(0, progress());
        idle(15);
        // Progress rises by one per 15 seconds of the started screen: 0 at launch, 1 after 15
        // seconds.
        assertEquals(1, progress());

        // While the screen is stopped, 60 seconds add nothing; after start and resume another 15
        // seconds bring it to 2.
        started.get(0).pause().stop();
        idle(60);
        assertEquals(1, progress());
        started.get(0).start().resume();
        idle(15);
        assertEquals(2, progress());
    }

    @Test
    public void theBagShowsItsRuleBelowFortyAndPaysAtForty() {
        UnityMatchGameActivity game = launchGame();
        LuckyBagLayout bag = floatWindow(game);
        // Below 40 a click shows the rule dialog and asks the server for nothing.
        bag.performClick();
        assertTrue(dialog(game, "LuckyBagRuleDialog") instanceof LuckyBagRuleDialog);
        assertEquals(0, calls("POST /lucky_bag/receive_reward"));

        UnityPlayer.clearSentMessages();
        // The server's first bag is joy: shown in Unity at once, and the bag starts again.
        PrefsFacade.putInt("lucky_bag_progress", 40);
        bag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A joy bag reaches Unity as one OnShowReward message.
        assertEquals(1, sent("OnShowReward").size());
        assertEquals(0, progress());

        // The second holds cash: its dialog opens it.
        PrefsFacade.putInt("lucky_bag_progress", 40);
        bag.performClick();
        DialogFragment cashBag = dialog(game, "LuckyBagDialog");
        // The cash bag's id is kept in prefs while its dialog is open. Opening the bag calls
        // /lucky_bag/2/open, sends a second reward to Unity and resets the id to 0.
        assertTrue(PrefsFacade.getInt("lucky_bag_id", 0) > 0);
        cashBag.requireView().findViewById(R.id.btn_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls("POST /lucky_bag/2/open"));
        assertEquals(2, sent("OnShowReward").size());
        assertEquals(0, PrefsFacade.getInt("lucky_bag_id", -1));
    }

    @Test
    public void aLongAbsenceOffersTheOfflineRewardForAVideo() throws Exception {
        launchGame(); // the player exists from now on
        // Offline time is in epoch seconds in the app's zone: an absence of 30 seconds brings no
        // offer, one of 120 seconds does.
        long now = ZonedDateTime.now(Constants.ZONE_ID).toEpochSecond();
        PrefsFacade.putLong("user_offline_time", now - 30);
        assertNull(dialog(relaunchGame(), "SpecialRewardDialog"));

        PrefsFacade.putLong("user_offline_time", now - 120);
        UnityMatchGameActivity game = relaunchGame();
        DialogFragment offer = null;
        // The ad check ticks on RxJava's own clock.
        for (int i = 0; i < 100 && offer == null; i++) {
            // Polls up to 100 times, 50 ms apart, so real time passes for the RxJava timer; offer
            // stays null if nothing shows within about five seconds.
            Thread.sleep(50);
            offer = dialog(game, "SpecialRewardDialog");
        }
        UnityPlayer.clearSentMessages();
        // Collecting asks the server for the screen reward once and sends one reward to Unity.
        offer.requireView().findViewById(R.id.btn_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls("POST /ad/receive_screen_reward"));
        assertEquals(1, sent("OnShowReward").size());
    }

    @Test
    public void aNewPlayerGetsTheEnvelopeOnceBothChecksAreDone() {
        UnityMatchGameActivity game = launchGame();
        DialogFragment envelope = dialog(game, "SpecialRewardDialog");
        TextView amount = envelope.requireView().findViewById(R.id.tv_amount);
        // The amount is shown in dollars, and the taken flag is already set while the envelope is
        // showing.
        assertTrue(amount.getText().toString().startsWith("$"));
        assertTrue(PrefsFacade.getBoolean("has_get_red_envelope_reward", false));
        envelope.requireView().findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the envelope opens a RewardCollectDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardCollectDialog);

        // Asked again: the version check alone asks nothing; the remote config arriving after it
        // does, and the server's 23509 marks the envelope taken.
        PrefsFacade.putBoolean("has_get_red_envelope_reward", false);
        relaunchGame();
        // After the relaunch with the flag cleared, the only request so far is the first launch's.
        assertEquals(1, calls("POST /newb/receive_red_envelope"));
        RemoteConfigUtils.fetchRemoteConfig();
        idle(1);
        assertEquals(2, calls("POST /newb/receive_red_envelope"));
        // The second request came from the remote config; the server's 23509 answer set the flag
        // back to true.
        assertTrue(PrefsFacade.getBoolean("has_get_red_envelope_reward", false));
    }
}
