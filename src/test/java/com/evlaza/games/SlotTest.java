/*
 * Robolectric tests of the daily lucky slot and of the slot screen's spins, built on
 * GameTestBase's launch, idle and server helpers. Most tests first launch the game screen so that
 * a player exists, then open SlotActivity directly and drive it by clicking its buttons. Outcomes
 * are read from the shown texts, from the reward dialog found by tag, from the server's request
 * log, and from BranchSDK log lines.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.ui.ResizeUtils;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.slot.SlotActivity;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The daily lucky slot from the game screen, and the slot screen's spins. */
@RunWith(RobolectricTestRunner.class)
public class SlotTest extends GameTestBase {
    /**
     * Set by openSlot; every helper below reads its views and fragments through it.
     */
    private SlotActivity slot;

    /**
     * The game is launched first so the slot screen has a player to spin for.
     */
    private void openSlot() {
        launchGame(); // the player
        slot = launch(SlotActivity.class, new Intent(app, SlotActivity.class));
    }

    private Fragment slotFragment() {
        return slot.getSupportFragmentManager().findFragmentById(R.id.slot_container);
    }

    private String shown(int id) {
        return ((TextView) slot.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a spin button and idles so the spin's request and animation can finish. It then
     * returns the dialog tagged SlotRewardDialog from the slot fragment's child manager, or null
     * when no reward was shown.
     */
    private Fragment spin(int button) {
        slot.findViewById(button).performClick();
        idle(3);
        return slotFragment().getChildFragmentManager().findFragmentByTag("SlotRewardDialog");
    }

    /**
     * Counts BranchSDK log lines that mention lucky_slot_play, which these tests use as the count
     * of interstitials shown for slot plays.
     */
    private static long interstitials() {
        return ShadowLog.getLogsForTag("BranchSDK").stream()
                .filter(log -> log.msg.contains("lucky_slot_play")).count();
    }

    @Test
    public void theGameScreenOpensTheSlotOnceADay() {
        UnityMatchGameActivity game = launchGame();
        // Each relaunch here happens on the same day: the first init starts nothing, the second
        // opens the slot, and the third finds the slot already shown today.
        game.gameInitCompleted(); // a new player's first init only marks the day
        assertNull(shadowOf(app).getNextStartedActivity());

        game = relaunchGame();
        game.gameInitCompleted();
        nextStarted(game, SlotActivity.class);

        relaunchGame().gameInitCompleted();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void spinsPayIntoTheBalanceAndAWatchedVideoAddsOne() {
        openSlot();
        // A fresh player starts with 3 spins. The three spins below (spin, jackpot, spin) take the
        // count to 0.
        assertEquals(slot.getString(R.string.slot_left_count, 3), shown(R.id.tv_left_count));
        DialogFragment reward = (DialogFragment) spin(R.id.btn_spin);
        assertTrue(App.getInstance().getJoyBalance() > 0);
        // Sized as the game screen's dialogs, not wrapped around its text.
        assertTrue(reward.requireDialog().getWindow().getAttributes().width > ResizeUtils.screenWidth() / 2);
        assertNotNull(spin(R.id.btn_jackpot));
        spin(R.id.btn_spin);
        assertEquals(slot.getString(R.string.slot_left_count, 0), shown(R.id.tv_left_count));

        // At zero spins the more-spins button is shown. Its click posts incr_user_left_count, and
        // the count goes from 0 to 1.
        View more = slot.findViewById(R.id.btn_more_spins);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        idle(1);
        assertTrue(server.requestLog().contains("POST /lucky_slot/incr_user_left_count"));
        assertEquals(slot.getString(R.string.slot_left_count, 1), shown(R.id.tv_left_count));
    }

    @Test
    public void theFifthPlayShowsAnInterstitialAndAFailedSpinNoThreeOfAKind() throws Exception {
        // With 3 earlier plays stored, the first spin here is the fourth play, with no ad. The
        // second is the fifth, which shows one interstitial and still ends with a reward dialog.
        PrefsFacade.putLong("slot_play_count", 3);
        openSlot();
        spin(R.id.btn_spin);
        assertEquals(0, interstitials());
        assertNotNull(spin(R.id.btn_spin)); // the fifth: the ad, then the reward
        assertEquals(1, interstitials());

        // With the server down the spin request fails, and the reels must not stop on three equal
        // symbols.
        server.shutdown();
        spin(R.id.btn_spin);
        assertFalse(symbol(R.id.reel_left).equals(symbol(R.id.reel_middle))
                && symbol(R.id.reel_middle).equals(symbol(R.id.reel_right)));
    }

    /**
     * Reads the tv_symbol text inside the given reel's view.
     */
    private String symbol(int reel) {
        return ((TextView) slot.findViewById(reel).findViewById(R.id.tv_symbol)).getText().toString();
    }
}
