/*
 * Robolectric tests of the MaxMediation singleton, its interstitial and rewarded managers, and the
 * banner provider, run on a bare AppCompatActivity whose lifecycle the controller drives.
 * StandInLoads.failNext(n) makes that many of the coming ad loads fail, and setUp resets it to 0.
 * Callbacks append to one shared events list in the order they fire. With logging on, lines logged
 * under MAXMediation are counted by prefix to observe loads and retries. Time moves only when the
 * main looper is idled, which lets retry delays be checked to the millisecond.
 */
package com.evlaza.max;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.StandInLoads;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MaxMediationTest {

  /**
   * Shared by every callback in a test; tests clear it between phases so each assertion sees only
   * that phase.
   */
  private final List<String> events = new ArrayList<>();
  private ActivityController<AppCompatActivity> controller;
  private AppCompatActivity activity;

  @Before
  public void setUp() {
    // Failures queued in one test must not leak into the next, so the count is set back to 0 here.
    StandInLoads.failNext(0);
    // Logging is needed for logs() to find any MAXMediation lines.
    MaxMediation.getInstance().setLogging(true);
    controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    activity = controller.get();
  }

  /**
   * idle(0) runs only tasks already due, so the init callback and the first loads complete while
   * any delayed retries stay pending.
   */
  private void init(MaxConfig config) {
    MaxMediation.getInstance().initialize(activity, config, configuration -> events.add("init"));
    idle(0);
  }

  private void initAll() {
    init(new MaxConfig("inter", "rewarded", "banner", "mrec"));
  }

  private void idle(long millis) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private long logs(String prefix) {
    return ShadowLog.getLogsForTag("MAXMediation").stream().filter(l -> l.msg.startsWith(prefix)).count();
  }

  /**
   * The prefix tells apart two callbacks that write into the same list, as in the test that shows
   * both ad types at once.
   */
  private RewardCallback recorder(String prefix) {
    return new RewardCallback() {
      @Override public void onRewarded() { events.add(prefix + "rewarded"); }
      @Override public void onShown() { events.add(prefix + "shown"); }
      @Override public void onHidden() { events.add(prefix + "hidden"); }
      @Override public void onFailed(int code) { events.add(prefix + "failed " + code); }
    };
  }

  @Test
  public void initThenBannersLoadAndFollowTheActivityLifecycle() {
    initAll();
    assertEquals(List.of("init"), events);
    assertTrue(MaxMediation.getInstance().isInitialized());

    FrameLayout container = new FrameLayout(activity);
    activity.setContentView(container);
    BannersProvider provider = new BannersProvider();
    MaxAdView banner = provider.bannerBuilder(activity).setRefreshWithLifecycle(true).setListener(new BannerListener() {
      @Override public void onAdLoaded(MaxAd ad) { events.add("loaded " + ad.getAdUnitId()); }
      @Override public void onAdDisplayed(MaxAd ad) { events.add("displayed " + ad.getAdUnitId()); }
    }).loadInto(container);
    // The provider's only observer keeps the first builder's refreshWithLifecycle for the MREC too.
    MaxAdView mrec = provider.mrecBuilder(activity).loadInto(container);
    idle(0);

    // Only the banner's builder set a listener, so the MREC's load adds no events.
    assertEquals(List.of("init", "loaded banner", "displayed banner"), events);
    float density = activity.getResources().getDisplayMetrics().density;
    // Sizes are 50 dp for the banner's height and 300 dp for the MREC's width, rounded after
    // scaling by density; at density 1.5 that is 75 and 450 pixels.
    assertEquals(Math.round(50 * density), banner.getLayoutParams().height);
    assertEquals(Math.round(300 * density), mrec.getLayoutParams().width);
    assertEquals(2, container.getChildCount());

    // Pausing hides both views and resuming shows the MREC again. After destroy the banner holds
    // no children.
    controller.pause();
    assertEquals(View.GONE, banner.getVisibility());
    assertEquals(View.GONE, mrec.getVisibility());
    controller.resume();
    assertEquals(View.VISIBLE, mrec.getVisibility());
    controller.pause().stop().destroy();
    assertEquals(0, banner.getChildCount());
  }

  @Test
  public void interstitialAndRewardedShowWithTheirCallbacksAndReload() {
    initAll();
    events.clear();

    MaxMediation.getInstance().showInterstitial(recorder(""));
    idle(0);
    assertEquals(List.of("shown", "hidden"), events);
    // After being shown, the interstitial reports ready again, so a new load followed its hide.
    assertTrue(InterstitialManager.getInstance().isAdReady());

    events.clear();
    assertTrue(MaxMediation.getInstance().isRewardedReady());
    MaxMediation.getInstance().showRewardedAd(recorder(""));
    idle(0);
    assertEquals(List.of("shown", "rewarded", "hidden"), events);
    assertTrue(MaxMediation.getInstance().isRewardedReady());
  }

  @Test
  public void showWithoutAReadyAdFailsWith1000AndLoadsAtOnce() {
    // The two failures are taken by the first interstitial and rewarded loads at init, so neither
    // ad is ready.
    StandInLoads.failNext(2);
    initAll();
    assertFalse(MaxMediation.getInstance().isRewardedReady());
    events.clear();

    MaxMediation.getInstance().showInterstitial(recorder(""));
    MaxMediation.getInstance().showRewardedAd(recorder("rewarded "));
    // Both shows fail at once with code 1000, before any idling. The idle(0) that follows finds
    // both loaded, so a failed show starts a load without waiting for a retry delay.
    assertEquals(List.of("failed 1000", "rewarded failed 1000"), events);
    idle(0);
    assertTrue(InterstitialManager.getInstance().isAdReady());
    assertTrue(MaxMediation.getInstance().isRewardedReady());
  }

  @Test
  public void failedLoadsRetryAfterDoublingDelaysCappedAt64Seconds() {
    // Seven failures cover the first load and six retries; the seventh retry succeeds and leaves
    // an ad ready.
    StandInLoads.failNext(7);
    init(new MaxConfig("inter", "", "banner", "mrec"));
    assertEquals(1, logs("Interstitial Ad Load Failed"));

    // The delay after the n-th failure is 2^n seconds, capped at 64: 2, 4, 8, 16, 32, 64, 64. Each
    // turn checks that no retry has started 1 ms before its delay ends, and that exactly one has
    // started at the delay.
    List<Integer> delays = Arrays.asList(2, 4, 8, 16, 32, 64, 64);
    for (int i = 0; i < delays.size(); i++) {
      idle(delays.get(i) * 1000L - 1);
      assertEquals(i, logs("Interstitial Ad Retry Load Start"));
      idle(1);
      assertEquals(i + 1, logs("Interstitial Ad Retry Load Start"));
    }
    assertEquals(7, logs("Interstitial Ad Load Failed"));
    assertTrue(InterstitialManager.getInstance().isAdReady());
  }

  @Test
  public void destroyingTheActivityDropsPendingRetries() {
    // One failure schedules a retry two seconds later. Destroying the activity first means that no
    // retry runs, even after ten seconds.
    StandInLoads.failNext(1);
    init(new MaxConfig("inter", "", "banner", "mrec"));
    controller.pause().stop().destroy();
    idle(10_000);
    assertEquals(0, logs("Interstitial Ad Retry Load Start"));
    assertFalse(InterstitialManager.getInstance().isAdReady());
  }
}
