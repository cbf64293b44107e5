/*
 * Records game milestones and ad impressions as Branch events, and mirrors the ad ones to the
 * app's Analytics helper. Every public method builds the same three-layer payload: a
 * BranchUniversalObject keyed by the current user's uid, ContentMetadata carrying a version string
 * and a formatted timestamp, and a BranchEvent that wraps the object and is logged with the
 * application context. trackLevelComplete is the numeric entry point for level progress and routes
 * only milestone levels to the matching completeLevel method, while the ad methods are called
 * directly with a source label. No state is kept between calls, and each call reads
 * App.getInstance(), so the application object must exist first.
 */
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
 * Static-only helper in which each method builds and logs one event by itself; no call depends on
 * an earlier one.
 */
public final class BranchEvents {

    /**
     * Logs the milestone for finishing level 1. The other completeLevel methods differ from it
     * only in the level number inside the title, description and event name, so any change to the
     * payload shape has to be repeated in all eight.
     */
    public static void completeLevel1() {
        // The canonical identifier is the current user's uid turned to text by String.valueOf, so
        // every event from one user shares the same content id; title and description carry the
        // readable milestone label.
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 1")
                .setContentDescription("Game Complete Level 1")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        // version_name is the literal written here rather than a value read at run time, so
        // changing the reported version means editing every method. complete_level_time is the
        // current moment in Constants.ZONE_ID formatted as weekday abbreviation, month
        // abbreviation, unpadded day, 24-hour time and four-digit year; Locale.US keeps the day
        // and month names in English whatever the device language.
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        // The metadata is attached before the object is added to the event so it travels with the
        // content item.
        universalObject.setContentMetadata(metadata);

        // The event name is the key the milestone is counted under; the "game name" property comes
        // from the game_app_name string resource, so it follows that resource for the running
        // build.
        BranchEvent levelComplete = new BranchEvent("complete_level_1")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 1")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        // Logging needs a Context, and the application instance is used so the call does not
        // depend on any activity being alive.
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 5 in every label and the event name complete_level_5.
     */
    public static void completeLevel5() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 5")
                .setContentDescription("Game Complete Level 5")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_5")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 5")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 10 in every label and the event name complete_level_10.
     */
    public static void completeLevel10() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 10")
                .setContentDescription("Game Complete Level 10")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_10")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 10")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 20 in every label and the event name complete_level_20.
     */
    public static void completeLevel20() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 20")
                .setContentDescription("Game Complete Level 20")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_20")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 20")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 30 in every label and the event name complete_level_30.
     */
    public static void completeLevel30() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 30")
                .setContentDescription("Game Complete Level 30")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_30")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 30")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 40 in every label and the event name complete_level_40.
     */
    public static void completeLevel40() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 40")
                .setContentDescription("Game Complete Level 40")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_40")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 40")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 50 in every label and the event name complete_level_50.
     */
    public static void completeLevel50() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 50")
                .setContentDescription("Game Complete Level 50")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_50")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 50")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Same payload as completeLevel1 with 100 in every label and the event name
     * complete_level_100, the highest milestone trackLevelComplete routes.
     */
    public static void completeLevel100() {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Game Complete Level 100")
                .setContentDescription("Game Complete Level 100")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("complete_level_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent levelComplete = new BranchEvent("complete_level_100")
                .addContentItems(universalObject)
                .setDescription("Game Complete Level 100")
                .addCustomDataProperty("game name", App.getInstance().getString(R.string.game_app_name));
        levelComplete.logEvent(App.getInstance());
    }

    /**
     * Maps a finished level number to its milestone event; only 1, 5, 10, 20, 30, 40, 50 and 100
     * produce one. For example level 20 calls completeLevel20, while level 7, 101, 0 or a negative
     * number falls through every branch and logs nothing, so it can be called after every level
     * and fires only at those milestones.
     */
    public static void trackLevelComplete(int level) {
        // The checks are exact equality, so adding a milestone means writing a new completeLevel
        // method and adding a branch here.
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
     * Logs a banner impression. source names the caller that showed the ad and is sent both as the
     * custom_invoke_source property and as the value of the Analytics event, so the two reports
     * can be matched by that label.
     */
    public static void playBannerAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play Banner AD")
                .setContentDescription("Play Banner AD")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        // Ad events store their timestamp under play_ad_time instead of complete_level_time, in
        // the same format and zone as the level events.
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        // Ad events carry the invoke source in place of the game name property that level events
        // add.
        BranchEvent ad = new BranchEvent("BANNER")
                .addContentItems(universalObject)
                .setDescription("Banner")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        // The Analytics call runs after the Branch event is logged; neither call checks the
        // other's result.
        Analytics.logEventWithValue("custom_ad_banner_path", source);
    }

    /**
     * Same as playBannerAd but logged under the event name BANNER_MOPUB_TYPE with description
     * "Banner MAX" and Analytics key custom_ad_banner_max_type_path; these three strings are all
     * that separate it from the plain banner in reports.
     */
    public static void playBannerMax(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play Banner MAX")
                .setContentDescription("Play Banner MAX")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent ad = new BranchEvent("BANNER_MOPUB_TYPE")
                .addContentItems(universalObject)
                .setDescription("Banner MAX")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        Analytics.logEventWithValue("custom_ad_banner_max_type_path", source);
    }

    /**
     * Logs an interstitial impression under the event name INTERSTITIAL and the Analytics key
     * custom_ad_interstitial_path.
     */
    public static void playInterstitialAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play Interstitial AD")
                .setContentDescription("Play Interstitial AD")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent ad = new BranchEvent("INTERSTITIAL")
                .addContentItems(universalObject)
                .setDescription("Interstitial")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        Analytics.logEventWithValue("custom_ad_interstitial_path", source);
        // This key is also logged by playRewardedAd, so its count is interstitial and rewarded
        // impressions combined; the banner and MRec methods do not log it.
        Analytics.logEvent("custom_ad_rv_and_iv_impression");
    }

    /**
     * Logs a rewarded-video impression under REWARDED_VIDEO and custom_ad_rewarded_video_path,
     * then adds to the same combined counter as playInterstitialAd.
     */
    public static void playRewardedAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play Rewarded AD")
                .setContentDescription("Play Rewarded AD")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent ad = new BranchEvent("REWARDED_VIDEO")
                .addContentItems(universalObject)
                .setDescription("Rewarded")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        Analytics.logEventWithValue("custom_ad_rewarded_video_path", source);
        Analytics.logEvent("custom_ad_rv_and_iv_impression");
    }

    /**
     * Logs an MRec impression under MREC and custom_ad_mrec_path; like the banner methods it does
     * not touch the combined rewarded and interstitial counter.
     */
    public static void playMrecAd(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play MRec AD")
                .setContentDescription("Play MRec AD")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent ad = new BranchEvent("MREC")
                .addContentItems(universalObject)
                .setDescription("MRec")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        Analytics.logEventWithValue("custom_ad_mrec_path", source);
    }

    /**
     * MRec counterpart of playBannerMax, using event name MREC_MOPUB_TYPE, description "MRec MAX"
     * and Analytics key custom_ad_banner_mrec_max_type_path.
     */
    public static void playMrecMax(@NonNull String source) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(App.getInstance().getUid()))
                .setTitle("Play MRec MAX")
                .setContentDescription("Play MRec MAX")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata metadata = new ContentMetadata()
                .addCustomMetadata("version_name", "2.0.0")
                .addCustomMetadata("play_ad_time", TimeUtils.formatDateTime(org.threeten.bp.ZonedDateTime.now(Constants.ZONE_ID), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        universalObject.setContentMetadata(metadata);

        BranchEvent ad = new BranchEvent("MREC_MOPUB_TYPE")
                .addContentItems(universalObject)
                .setDescription("MRec MAX")
                .addCustomDataProperty("custom_invoke_source", source);
        ad.logEvent(App.getInstance());

        Analytics.logEventWithValue("custom_ad_banner_mrec_max_type_path", source);
    }
}
