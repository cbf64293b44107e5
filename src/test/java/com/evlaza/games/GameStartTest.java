/*
 * Starts the app as a player would, from SplashActivity to UnityMatchGameActivity, against the
 * ApiServer that GameTestBase points the app at. It then checks the session, the request log and
 * the screen's state. splash() launches the splash and returns the intent it started, which tests
 * launch as the game screen, so extras can be followed across both activities. Server flags such
 * as fake are set before launch because the start reads them from the version answer. result()
 * subscribes to a view-model call, idles the main looper and returns the first value, failing on
 * any error.
 */
package com.evlaza.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlaza.common.utils.net.ApiError;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.push.TokenEvent;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.common.types.RewardBean;
import com.evlaza.model.joy.types.LuckyBagInfo;

import com.evlaza.games.controller.splash.SplashActivity;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.push.types.CustomPushContent;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start from the launcher, the splash and the game screen's start, against the API
 * server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest extends GameTestBase {
    /** Splash forwards to the game screen; returns the intent it started. */
    private Intent splash(Intent intent) {
        // The given intent reaches SplashActivity as its own intent; nextStarted checks that the
        // forwarded one targets the game screen.
        return nextStarted(launch(SplashActivity.class, intent), UnityMatchGameActivity.class);
    }

    @Test
    public void startCreatesAGuestAndSignsLaterRequestsWithItsToken() {
        // The package's launcher intent, the one the home screen sends.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        UnityMatchGameActivity game = launch(UnityMatchGameActivity.class, splash(launcher));

        assertTrue(App.getInstance().hasUserId());
        assertTrue(App.getInstance().isGuest());
        List<String> calls = server.requestLog();
        // The device token call comes first and creates the guest; the later requests rely on its
        // token.
        assertEquals("POST /tokens/device", calls.get(0));
        // Balances are token-signed: a bad signature would have logged the guest out again.
        assertTrue(calls.toString(), calls.contains("GET /joy/balance"));
        assertTrue(App.getInstance().hasUserId());
        // Version answered fake=false: lucky-play is on and the float window sits on the screen.
        assertNotNull(floatWindow(game));
        // 40 is the bag's full progress, the same 40 that RewardsTest writes to make a click pay.
        assertEquals(40, floatWindow(game).getMaxProgress());
    }

    @Test
    public void aSecondCopyFinishedAtOnceLeavesTheRunningScreenRegistered() {
        UnityMatchGameActivity game = launchGame();
        org.robolectric.android.controller.ActivityController<UnityMatchGameActivity> copy =
                org.robolectric.Robolectric.buildActivity(UnityMatchGameActivity.class);
        // Marking the copy as not the task root makes it finish itself during create, as the next
        // assertion expects.
        shadowOf(copy.get()).setIsTaskRoot(false);
        assertTrue(copy.create().get().isFinishing());
        // Destroying the finished copy must not unregister the running screen: the registry still
        // returns the first instance and isActive stays true.
        copy.destroy();
        assertEquals(game, com.evlaza.common.widget.lifecycle.ActivityRegistry.getInstance().get());
        assertTrue(UnityMatchGameActivity.isActive());
    }

    @Test
    public void aFakeVersionKeepsLuckyPlayOff() {
        // Set before launch so the version answer carries fake=true.
        server.fake = true;
        UnityMatchGameActivity game = launchGame();
        assertTrue(server.requestLog().contains("GET /common/latest_version"));
        assertEquals(null, floatWindow(game));
        // With lucky-play off there is no float window and the newcomer envelope is not requested.
        assertFalse(server.requestLog().contains("POST /newb/receive_red_envelope"));
    }

    @Test
    public void aCustomPushExtraReachesTheGameScreenAsPushContent() throws Exception {
        Intent push = new Intent(app, SplashActivity.class)
                .putExtra("custom", "{\"redirect_url\":\"ballsortpuzzle://lucky_slot\",\"isPopUp\":false,"
                        + "\"isGoldChickenInteractiveMessage\":false}");
        Intent next = splash(push);
        // The splash turns the custom JSON extra into a parcelable push_content extra on the
        // intent it forwards.
        CustomPushContent extra = next.getParcelableExtra("push_content");
        assertEquals("ballsortpuzzle://lucky_slot", extra.redirect_url());

        UnityMatchGameActivity game = launch(UnityMatchGameActivity.class, next);
        // Reads the private mPushContent field by reflection to see the content the screen kept
        // from its intent.
        java.lang.reflect.Field field = UnityMatchGameActivity.class.getDeclaredField("mPushContent");
        field.setAccessible(true);
        assertEquals("ballsortpuzzle://lucky_slot", ((CustomPushContent) field.get(game)).redirect_url());
    }

    private static <T> T result(io.reactivex.Observable<T> call) {
        // test() subscribes at once, and idling runs work posted to the main looper; get(0) throws
        // if no value arrived.
        TestObserver<T> observer = call.test();
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void theGameScreensCallsRoundTripAgainstTheServer() throws Exception {
        UnityMatchGameViewModel viewModel = viewModel(launchGame(), UnityMatchGameViewModel.class);

        // The server hands out a joy bag first and a cash bag second; only the cash bag is opened,
        // by its id, and it must pay a positive amount.
        LuckyBagInfo joyBag = result(viewModel.luckyBagReceiveReward());
        assertEquals("joy", joyBag.rewardType());
        LuckyBagInfo cashBag = result(viewModel.luckyBagReceiveReward());
        assertEquals("cash", cashBag.rewardType());
        assertTrue(result(viewModel.luckyBagOpen(cashBag.id())).rewardAmount() > 0);

        AdScreenReward offline = result(viewModel.getOfflineReward());
        // 20 is the offline reward amount the server answers with.
        assertEquals(20, offline.rewardAmount());

        // The start already took the newcomer envelope: a second ask arrives as ApiError 23509.
        TestObserver<RewardBean> again = viewModel.getNewcomerRedEnvelopeReward(100).test();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.requestLog().toString(), 1, again.errorCount());
        assertEquals(23509, ((ApiError) again.errors().get(0)).getErrcode());

        // A TokenEvent on the default bus uploads the token, seen in the log as POST /common/push.
        EventBus.getDefault().post(new TokenEvent("fcm-token"));
        assertTrue(server.requestLog().contains("POST /common/push"));
    }
}
