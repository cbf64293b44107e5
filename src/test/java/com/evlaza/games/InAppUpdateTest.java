/*
 * Checks that the game screen starts Play's flexible in-app update once per run and offers a
 * restart when the download completes. The shadow replaces AppUpdateManagerFactory.create, so the
 * app receives whatever FakeAppUpdateManager is held in playUpdates; it must be set before each
 * launch. UpdateFlags keeps a static pending flag for the life of the process. The test sets that
 * flag by reflection to stand for a new run, and after the relaunch the flag is found cleared and
 * no flow is offered.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.utils.UpdateFlags;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The in-app update through Play, offered once a run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InAppUpdateTest.ShadowAppUpdateManagerFactory.class)
public class InAppUpdateTest extends GameTestBase {
    /**
     * Static because the shadow's static create reads it; replaced before each launch.
     */
    private static FakeAppUpdateManager playUpdates;

    /** The host has no Play Store: the app gets Play's own fake update manager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return playUpdates;
        }
    }

    @Test
    public void aRunsFirstVersionCheckStartsThePlayFlowAndTheDownloadOffersARestart() throws Exception {
        // A new run of the app: its update flag is pending again.
        Field pending = UpdateFlags.class.getDeclaredField("sPending");
        pending.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        pending.set(null, true);
        playUpdates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Makes the fake report an available update, so the version check has one to offer.
        playUpdates.setUpdateAvailable(207);

        UnityMatchGameActivity game = launchGame();
        assertTrue(playUpdates.isConfirmationDialogVisible()); // the flexible flow
        // Steps the fake through accept, download start and completion; the idle then lets the
        // restart snackbar appear.
        playUpdates.userAcceptsUpdate();
        playUpdates.downloadStarts();
        playUpdates.downloadCompletes();
        idle(1);
        TextView snackbar = game.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", snackbar.getText().toString());

        // A fresh fake that offers an update again, so a hidden dialog after the relaunch comes
        // from the cleared flag, not from the old fake's state.
        playUpdates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        playUpdates.setUpdateAvailable(207);
        relaunchGame();
        assertFalse(playUpdates.isConfirmationDialogVisible());
        assertFalse(UpdateFlags.isPending());
    }
}
