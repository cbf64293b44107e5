/*
 * Places AppLovin MAX MREC or banner ads into a given layout for a named position. showMrec and
 * showBanner first record a request event, then delegate to their WithCallbacks variants with
 * isCollapse set to true. Those variants return null when mediation is not initialized. Otherwise
 * they create the ad with a listener that logs load and display outcomes and records a second
 * event once the ad is actually displayed.
 */
package com.evlaza.games.widget.ad;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.evlaza.games.utils.BranchEvents;
import com.evlaza.max.BannerListener;
import com.evlaza.max.MaxMediation;

import timber.log.Timber;

public final class AdBannerHelper {

    public static MaxAdView showMrec(AppCompatActivity activity, FrameLayout bannerLayout, String position) {
        // The request is counted even when mediation is not initialized and no ad gets created.
        BranchEvents.playMrecAd(position);
        return showMrecWithCallbacks(activity, bannerLayout, position, true);
    }

    public static MaxAdView showMrecWithCallbacks(AppCompatActivity activity, FrameLayout bannerLayout, String position, boolean isCollapse) {
        // Null means no view was created, so callers must null-check the result.
        if (!MaxMediation.getInstance().isInitialized()) {
            return null;
        }

        return MaxMediation.getInstance().createMrec(activity, bannerLayout, 0, isCollapse, new BannerListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Each callback calls super first, so BannerListener's own handling runs before
                // the logging and events added here.
                super.onAdLoaded(ad);
                Timber.d("show banner ad : onAdLoaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                super.onAdDisplayed(ad);
                Timber.d("show banner ad : onAdDisplayed");
                // Tracks an actual display separately from the request counted in showMrec.
                BranchEvents.playMrecMax(position);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int error) {
                super.onAdDisplayFailed(ad, error);
                Timber.d("show banner ad : onAdDisplayFailed %s", error);
            }

            @Override
            public void onAdLoadFailed(String unitId, int error) {
                super.onAdLoadFailed(unitId, error);
                Timber.w("show banner ad : onAdLoadFailed %s", error);
            }
        });
    }

    public static MaxAdView showBanner(AppCompatActivity activity, FrameLayout bannerLayout, String position) {
        // As with MREC, the request event is recorded before the initialization check.
        BranchEvents.playBannerAd(position);
        return showBannerWithCallbacks(activity, bannerLayout, position, true);
    }

    public static MaxAdView showBannerWithCallbacks(AppCompatActivity activity, FrameLayout bannerLayout, String position, boolean isCollapse) {
        if (!MaxMediation.getInstance().isInitialized()) {
            return null;
        }

        return MaxMediation.getInstance().createBanner(activity, bannerLayout, 0, isCollapse, new BannerListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                super.onAdLoaded(ad);
                Timber.d("show banner ad : onAdLoaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                super.onAdDisplayed(ad);
                Timber.d("show banner ad : onAdDisplayed");
                // Counts the banner only when it is shown, unlike the request event recorded in
                // showBanner.
                BranchEvents.playBannerMax(position);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int error) {
                super.onAdDisplayFailed(ad, error);
                Timber.d("show banner ad : onAdDisplayFailed %s", error);
            }

            @Override
            public void onAdLoadFailed(String unitId, int error) {
                super.onAdLoadFailed(unitId, error);
                Timber.w("show banner ad : onAdLoadFailed %s", error);
            }
        });
    }
}
