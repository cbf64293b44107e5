package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.utils.UpdateFlags;

import e.d.a.c.a.a.b;
import e.d.a.c.a.a.c;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the in-app update through Play, offered once a run. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest extends GameTestBase {
    private final b playUpdates = c.a(null);

    @After
    public void resetPlay() {
        playUpdates.reset();
    }

    @Test
    public void aRunsFirstVersionCheckStartsThePlayFlowAndTheDownloadOffersARestart() throws Exception {
        // A new run of the app: its update flag is pending again.
        Field pending = UpdateFlags.class.getDeclaredField("sPending");
        pending.setAccessible(true);
        pending.set(null, true);
        playUpdates.setUpdateAvailability(2);

        UnityMatchGameActivity game = launchGame();
        assertEquals(List.of(0), playUpdates.getStartedFlows()); // flexible
        TextView snackbar = game.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", snackbar.getText().toString());

        relaunchGame();
        assertEquals(1, playUpdates.getStartedFlows().size());
        assertFalse(UpdateFlags.isPending());
    }
}
