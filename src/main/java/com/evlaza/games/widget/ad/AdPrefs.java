/*
 * Keeps ad pacing counters in preferences. A daily game-ad allowance resets to 5 on the first read
 * each day. A slot counter allows an ad on every fifth play. A separate cash fiesta flag is stored
 * in device preferences.
 */
package com.evlaza.games.widget.ad;

import com.evlaza.common.prefs.DevicePrefs;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.utils.DateUtils;

public final class AdPrefs {

    public static int getRemainingGameAdCount() {
        // Only this read triggers the daily reset, so calling decrementGameAdCount before any read
        // that day changes the previous day's value.
        if (!DateUtils.isToday("game_show_ad_daily")) {
            DateUtils.recordToday("game_show_ad_daily");
            PrefsFacade.putInt("game_show_ad_left_count", 5);
        }
        return PrefsFacade.getInt("game_show_ad_left_count", 0);
    }

    public static boolean isUserCashFiesta() {
        return DevicePrefs.getBoolean("user_cash_fiesta", false);
    }

    public static void setUserCashFiesta(boolean isCashFiesta) {
        DevicePrefs.putBoolean("user_cash_fiesta", isCashFiesta);
    }


    public static boolean shouldShowSlotAd() {
        // The counter grows on every call, so calls 5, 10 and 15 return true.
        long count = PrefsFacade.getLong("slot_play_count", 0L) + 1;
        PrefsFacade.putLong("slot_play_count", count);
        return count % 5 == 0;
    }

    public static void decrementGameAdCount() {
        int count = PrefsFacade.getInt("game_show_ad_left_count", 0);
        if (count > 0) {
            count--;
            PrefsFacade.putInt("game_show_ad_left_count", Math.max(count, 0));
        }
    }
}
