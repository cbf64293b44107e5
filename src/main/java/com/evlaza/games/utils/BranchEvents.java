package com.evlaza.games.utils;

import androidx.annotation.NonNull;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.core.Constants;
import com.evlaza.common.utils.time.TimeUtils;
import com.evlaza.games.app.App;
import com.evlaza.games.widget.analytics.Analytics;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;

import java.util.Locale;

/**
 * Static helpers that send Branch analytics events; each builds a universal object, attaches
 * metadata, then logs the event against the application context.
 */
public final class BranchEvents {

    public static void completeLevel1() {
        // The user id is turned into text with String.valueOf, so whatever getUid returns is sent
        // as its string form, one object per call.
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 1")
                .h("Game Complete Level 1")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        // The event name string is the key the analytics side groups on, so renaming it splits the
        // data for this milestone.
        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_1")
                .f(universalObject)
                .l("Game Complete Level 1")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        // Events are logged with the application instance rather than an activity, so this can be
        // called from any screen.
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel5() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 5")
                .h("Game Complete Level 5")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_5")
                .f(universalObject)
                .l("Game Complete Level 5")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel10() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 10")
                .h("Game Complete Level 10")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_10")
                .f(universalObject)
                .l("Game Complete Level 10")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel20() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 20")
                .h("Game Complete Level 20")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_20")
                .f(universalObject)
                .l("Game Complete Level 20")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel30() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 30")
                .h("Game Complete Level 30")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_30")
                .f(universalObject)
                .l("Game Complete Level 30")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel40() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 40")
                .h("Game Complete Level 40")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_40")
                .f(universalObject)
                .l("Game Complete Level 40")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel50() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 50")
                .h("Game Complete Level 50")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_50")
                .f(universalObject)
                .l("Game Complete Level 50")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    public static void completeLevel100() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Game Complete Level 100")
                .h("Game Complete Level 100")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent LEVEL_COMPLETE = new BranchEvent("complete_level_100")
                .f(universalObject)
                .l("Game Complete Level 100")
                .g("game name", App.getInstance().getString(R.string.game_app_name));
        LEVEL_COMPLETE.j(App.getInstance());
    }

    /**
     * Only milestone levels 1, 5, 10, 20, 30, 40, 50 and 100 send an event; every other level,
     * including zero and negatives, is ignored. Adding a milestone needs both a new method and a
     * branch here.
     */
    public static void trackLevelComplete(int level) {
        if (level == 1) {
            completeLevel1();
        } else if (level == 5) {
            completeLevel5();
        } else if (level == 10) {
            completeLevel10();
        } else if (level == 20) {
            completeLevel20();
        } else if (level == 30) {
            completeLevel30();
        } else if (level == 40) {
            completeLevel40();
        } else if (level == 50) {
            completeLevel50();
        } else if (level == 100) {
            completeLevel100();
        }
    }

    /**
     * Each ad helper reports the same impression twice: once to Branch with the caller's source,
     * then to Analytics under an ad-specific key.
     */
    public static void playBannerAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play Banner AD")
                .h("Play Banner AD")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent ad = new BranchEvent("BANNER")
                .f(universalObject)
                .l("Banner")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        // The source must be non-null because it becomes the event value in both reporting paths.
        Analytics.logEventWithValue("custom_ad_banner_path", source);
    }

    public static void playBannerMax(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play Banner MAX")
                .h("Play Banner MAX")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        // This event name differs from the label "Banner MAX"; dashboards match on the name, so
        // keep both as they are unless the reports change with them.
        BranchEvent ad = new BranchEvent("BANNER_MOPUB_TYPE")
                .f(universalObject)
                .l("Banner MAX")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        Analytics.logEventWithValue("custom_ad_banner_max_type_path", source);
    }

    public static void playInterstitialAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play Interstitial AD")
                .h("Play Interstitial AD")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent ad = new BranchEvent("INTERSTITIAL")
                .f(universalObject)
                .l("Interstitial")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        Analytics.logEventWithValue("custom_ad_interstitial_path", source);
        // Interstitial and rewarded impressions also count toward one shared event, so both
        // methods must keep logging it.
        Analytics.logEvent("custom_ad_rv_and_iv_impression");
    }

    public static void playRewardedAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play Rewarded AD")
                .h("Play Rewarded AD")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent ad = new BranchEvent("REWARDED_VIDEO")
                .f(universalObject)
                .l("Rewarded")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        Analytics.logEventWithValue("custom_ad_rewarded_video_path", source);
        Analytics.logEvent("custom_ad_rv_and_iv_impression");
    }

    public static void playMrecAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play MRec AD")
                .h("Play MRec AD")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        BranchEvent ad = new BranchEvent("MREC")
                .f(universalObject)
                .l("MRec")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        Analytics.logEventWithValue("custom_ad_mrec_path", source);
    }

    public static void playMrecMax(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .g(String.valueOf(App.getInstance().getUid()))
                .l("Play MRec MAX")
                .h("Play MRec MAX")
                .i(BranchUniversalObject.b.PUBLIC)
                .k(BranchUniversalObject.b.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .a("version_name", "2.0.0")
                .a("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.j(metadata);

        // As with the MAX banner, the event name and the Analytics key differ from the MAX label,
        // and reports match on those exact strings.
        BranchEvent ad = new BranchEvent("MREC_MOPUB_TYPE")
                .f(universalObject)
                .l("MRec MAX")
                .g("custom_invoke_source", source);
        ad.j(App.getInstance());

        Analytics.logEventWithValue("custom_ad_banner_mrec_max_type_path", source);
    }
}
