/*
 * Exercises the LoginDialog's sign-in, bind, logout and guest buttons on a game screen that starts
 * with a guest session. Google and Facebook accounts are injected through their SDKs' static
 * setters and reset after every test so they do not carry into the next. Each test opens the
 * dialog through the engine's slide_menu page, clicks a button and idles the main looper. It then
 * checks the request log, the App session, dialogs, toasts and started activities. balanceReads
 * counts GET /joy/balance in the log to detect the login success effects.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.functions.ErrorHandlers;
import com.evlaza.common.core.prefs.UserPrefs;
import com.evlaza.common.utils.net.ApiError;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.utils.events.TextFlagHolder;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login dialog's sign-ins and binding, their errors, the login success event and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends GameTestBase {
    private UnityMatchGameActivity game;

    @Before
    public void startGame() {
        game = launchGame(); // signs in a guest
    }

    @After
    public void signOutOfProviders() {
        GoogleSignIn.setSignedInAccount(null);
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * The lookup comes after the idle so the dialog that slide_menu opened is found; it returns
     * null if none was shown.
     */
    private LoginDialog openLoginDialog() {
        game.gameOpenAppPage("slide_menu");
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginDialog) game.getSupportFragmentManager().findFragmentByTag("LoginDialog");
    }

    private static void click(LoginDialog dialog, int id) {
        // Idling after the click lets the sign-in's results and dialog changes land before the
        // assertions.
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean loginDialogShown() {
        return game.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null;
    }

    private int balanceReads() {
        return Collections.frequency(server.requestLog(), "GET /joy/balance");
    }

    @Test
    public void googleBindKeepsTheAccountAndRunsTheLoginSuccessEffects() {
        long uid = App.getInstance().getUid();
        int reads = balanceReads();
        // A link that needs a real login is kept while the player is a guest.
        EventBus.getDefault().postSticky(new TextFlagHolder("ballsortpuzzle://privacy_policy", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount("g1", "p@example.com", "google-token"));
        // Binding keeps the same uid: the player now has a Google account and is no longer a
        // guest.
        click(openLoginDialog(), R.id.btn_bind_google);
        assertTrue(server.requestLog().contains("POST /users/" + uid + "/bind_google"));
        assertEquals(uid, App.getInstance().getUid());
        assertFalse(App.getInstance().isGuest());
        assertFalse(loginDialogShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress
        // Login success: balances read again, the kept link opened.
        assertTrue(balanceReads() > reads);
        // The kept privacy_policy link now opens in WebViewActivity.
        nextStarted(game, WebViewActivity.class);
    }

    @Test
    public void logoutClearsTheSessionAndTheDialogOffersTheGuestLogin() {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb1"));
        // The Facebook sign-in replaces the guest with a Facebook user, whose uid is kept for the
        // comparison below.
        click(openLoginDialog(), R.id.btn_facebook);
        assertTrue(server.requestLog().contains("POST /tokens/facebook"));
        assertFalse(App.getInstance().isGuest());
        long facebookUid = App.getInstance().getUid();

        LoginDialog dialog = openLoginDialog();
        // Logout clears the uid, the stored self and the current Facebook access token.
        click(dialog, R.id.btn_logout);
        assertFalse(App.getInstance().hasUserId());
        assertNull(UserPrefs.getSelf());
        assertNull(AccessToken.getCurrentAccessToken());

        // The same dialog then offers the guest login, which creates a new guest with a different
        // uid and closes the dialog.
        click(dialog, R.id.btn_guest);
        assertTrue(App.getInstance().hasUserId());
        assertTrue(App.getInstance().isGuest());
        assertNotEquals(facebookUid, App.getInstance().getUid());
        assertFalse(loginDialogShown());
    }

    @Test
    public void aFailedSignInShowsItsToastAndHidesTheProgress() throws Exception {
        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount("g1", "p@example.com", "google-token"));
        LoginDialog dialog = openLoginDialog();
        // Shutting the server down makes the Google sign-in request fail with a network error.
        server.shutdown(); // the sign-in finds no server
        click(dialog, R.id.btn_google);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the progress, not the login dialog; the progress is hidden again
        // while the login dialog stays open and the guest session is kept.
        assertNotSame(dialog.getDialog(), ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(loginDialogShown());
        assertTrue(App.getInstance().isGuest());
    }

    @Test
    public void aTokenErrorDropsTheSessionAndAsksForALogin() throws Exception {
        // Feeds the global error handler an API error with code 10009; the session is dropped, and
        // the game screen is started again with login_interceptor set to true.
        ErrorHandlers.errorHandler.accept(new ApiError(10009, "token error"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.getInstance().hasUserId());
        Intent login = nextStarted(game, UnityMatchGameActivity.class);
        assertTrue(login.getBooleanExtra("login_interceptor", false));
    }
}
