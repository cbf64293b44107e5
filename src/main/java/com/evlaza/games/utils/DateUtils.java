package com.evlaza.games.utils;

import com.evlaza.common.utils.DateConstants;
import com.evlaza.common.prefs.PrefsFacade;
import com.evlaza.games.app.config.DebugConfig;

import org.threeten.bp.d_2;
import org.threeten.bp.s;

public final class DateUtils {

    /**
     * True only when the stored timestamp for this key falls in the current period in
     * DateConstants.ZONE_ID; a missing key reads as 0 and counts as never recorded.
     */
    public static boolean isToday(String key) {
        long time = PrefsFacade.getLong(key, 0L);

        if (time == 0) {
            return false;
        }

        s last = s.L(d_2.q(time), DateConstants.ZONE_ID);
        s now = s.J(DateConstants.ZONE_ID);

        // Debug builds narrow the match down to the same hour and ten-unit block, so the
        // once-a-day checks can be repeated within seconds during testing.
        if (now.k(last)) {
            if (DebugConfig.DEBUG) {
                // Debug builds also require the same hour and the same ten-unit block
                return now.G() == last.G() && now.D() == last.D() && now.A() == last.A() && now.B() == last.B()
                        && isSameTensGroup(now.C(), last.C());
            } else {
                return now.G() == last.G() && now.D() == last.D() && now.A() == last.A();
            }
        } else {
            return false;
        }
    }

    /**
     * Both values must fall into the same block of 0-9, 10-19 and so on up to 50-59; for example
     * 12 and 19 match, while 19 and 20 do not. Values of 60 or more never match.
     */
    private static boolean isSameTensGroup(int seconds1, int seconds2) {
        return seconds1 < 10 && seconds2 < 10
                || seconds1 >= 10 && seconds1 < 20 && seconds2 >= 10 && seconds2 < 20
                || seconds1 >= 20 && seconds1 < 30 && seconds2 >= 20 && seconds2 < 30
                || seconds1 >= 30 && seconds1 < 40 && seconds2 >= 30 && seconds2 < 40
                || seconds1 >= 40 && seconds1 < 50 && seconds2 >= 40 && seconds2 < 50
                || seconds1 >= 50 && seconds1 < 60 && seconds2 >= 50 && seconds2 < 60;
    }

    /**
     * Stores the current instant as epoch milliseconds, which isToday reads back.
     */
    public static void recordToday(String key) {
        PrefsFacade.putLong(key, d_2.o().j());
    }
}
