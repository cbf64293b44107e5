/*
 * Static setters, one per dependency, that each write a package-visible field of
 * UnityMatchGameActivity directly. Whoever assembles the activity calls them after the activity
 * object exists. Each must run before the field is first read, or that field is still null.
 */
package com.evlaza.games.controller.unity_match_game;

import com.evlaza.games.utils.ShareHelper;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the activity's @Inject fields, as Dagger's generated members injectors do.
 */
public final class UnityMatchGameActivityMembersInjector {
    /**
     * Only the static methods are used; no instance is ever made.
     */
    private UnityMatchGameActivityMembersInjector() {
    }

    public static void injectMGson(UnityMatchGameActivity instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMBus(UnityMatchGameActivity instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectMShareHelper(UnityMatchGameActivity instance, ShareHelper mShareHelper) {
        instance.mShareHelper = mShareHelper;
    }

    public static void injectMAdRewardRepository(UnityMatchGameActivity instance, AdRewardRepository mAdRewardRepository) {
        instance.mAdRewardRepository = mAdRewardRepository;
    }
}
