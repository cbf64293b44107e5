/*
 * Records "now" as epoch milliseconds under a preference key and later tests whether that moment
 * is still the current period. recordToday writes the value and isToday reads it back.
 */
package com.evlaza.games.utils;

import com.evlaza.common.core.Constants;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.app.config.DebugConfig;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

public final class DateUtils {

    /**
     * True only when the stored timestamp for this key falls in the current period in
     * Constants.ZONE_ID; a missing key reads as 0 and counts as never recorded.
     */
    public static boolean isToday(String key) {
        long time = PrefsFacade.getLong(key, 0L);

        if (time == 0) {
            return false;
        }

        ZonedDateTime last = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), Constants.ZONE_ID);
        ZonedDateTime now = ZonedDateTime.now(Constants.ZONE_ID);

        // A stored time equal to or later than now counts as not recorded. This covers a device
        // clock that was set back after recording.
        if (now.isAfter(last)) {
            if (DebugConfig.DEBUG) {
                // Debug builds also require the same hour and the same ten-unit block
                return now.getYear() == last.getYear() && now.getMonthValue() == last.getMonthValue() && now.getDayOfMonth() == last.getDayOfMonth() && now.getHour() == last.getHour()
                        && isSameTensGroup(now.getMinute(), last.getMinute());
            } else {
                return now.getYear() == last.getYear() && now.getMonthValue() == last.getMonthValue() && now.getDayOfMonth() == last.getDayOfMonth();
            }
        } else {
            return false;
        }
    }

    /**
     * Groups minutes 0–59 into blocks of ten. For example, 10 and 19 match, while 19 and 20 do
     * not.
     */
    private static boolean isSameTensGroup(int minute, int otherMinute) {
        return minute < 10 && otherMinute < 10
                || minute >= 10 && minute < 20 && otherMinute >= 10 && otherMinute < 20
                || minute >= 20 && minute < 30 && otherMinute >= 20 && otherMinute < 30
                || minute >= 30 && minute < 40 && otherMinute >= 30 && otherMinute < 40
                || minute >= 40 && minute < 50 && otherMinute >= 40 && otherMinute < 50
                || minute >= 50 && minute < 60 && otherMinute >= 50 && otherMinute < 60;
    }

    /**
     * Stores the current instant, not a start-of-day value. isToday compares calendar fields, so
     * any time during the day works.
     */
    public static void recordToday(String key) {
        PrefsFacade.putLong(key, Instant.now().toEpochMilli());
    }
}
