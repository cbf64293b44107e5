/*
 * Reads tuning values from Firebase Remote Config and starts its fetch. fetchRemoteConfig installs
 * defaults and the fetch interval, then announces activation with a sticky
 * RemoteConfigActiveEvent. The getters read whatever values are active, and any exception yields a
 * fixed fallback.
 */
package com.evlaza.games.utils;

import com.ball.sort.puzzle2021.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evlaza.games.app.App;
import com.evlaza.games.app.config.DebugConfig;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public final class RemoteConfigUtils {

    /**
     * The region picks the IN or US key, and debug builds use the _debug variant. An exception
     * leaves 0. The long is cast to int, so values beyond the int range are truncated.
     */
    public static int getNewcomerBonus() {
        long bonus = 0;
        if ("IN".equals(App.getInstance().getRegion())) {//印度
            try {
                bonus = FirebaseRemoteConfig.getInstance().getLong(DebugConfig.DEBUG ? "remote_newcomer_in_mjd_debug" : "remote_newcomer_in_mjd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                bonus = FirebaseRemoteConfig.getInstance().getLong(DebugConfig.DEBUG ? "remote_newcomer_us_mjd_debug" : "remote_newcomer_us_mjd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (int) bonus;
    }

    public static boolean isOfflineRewardEnabled() {
        // An exception leaves 1, so the reward stays enabled. Only exactly 1 counts as enabled.
        long value = 1;
        try {
            value = FirebaseRemoteConfig.getInstance().getLong(DebugConfig.DEBUG ? "remote_obtain_offline_reward_debug" : "remote_obtain_offline_reward");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value == 1;
    }


    public static String getRemoteString(String key) {
        // An exception returns "" instead of propagating.
        String value = "";
        try {
            value = FirebaseRemoteConfig.getInstance().getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void fetchRemoteConfig() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(DebugConfig.DEBUG ? 0: 3600)
                    .build();
            remoteConfig.setConfigSettings(configSettings);
            // The XML defaults are set before fetching, so getters have values even if the fetch
            // never succeeds.
            remoteConfig.setDefaults(com.ball.sort.puzzle2021.R.xml.remote_config_defaults);

            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Boolean updated = task.getResult();
                            Timber.d("Remote Config params updated: %s", updated);
                            // The event is posted whenever the call succeeds, even when updated is
                            // false. Because it is sticky, subscribers that register later still
                            // receive it.
                            EventBus.getDefault().postSticky(new RemoteConfigActiveEvent());
                        } else {
                            Timber.e("Remote Config Fetch Failed");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
