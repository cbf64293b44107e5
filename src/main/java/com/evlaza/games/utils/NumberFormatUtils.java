/*
 * Turns long counts into display strings using US separators, always rounding down. formatAmount
 * and formatDecimal treat input as hundredths and divide by App's getRegionLimit, which must be
 * non-zero to avoid an ArithmeticException in the long division. formatCompact and
 * formatWithGrouping use the raw value.
 */
package com.evlaza.games.utils;

import android.text.TextUtils;

import com.evlaza.games.app.App;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatUtils {

    public static String formatAmount(long num){
        if (num == 0){
            return "0";
        }
        // The threshold uses integer division, so it compares whole units. With getRegionLimit 1,
        // 123456789 gives 1.23456789 and formats as "1M", while 250000 gives 2.5 and formats as
        // "2.5K".
        if (num / App.getInstance().getRegionLimit() >= 100000000) {
            DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((num / 1000000.0 / 100.0) / App.getInstance().getRegionLimit()) + "M";
        } else if (num / App.getInstance().getRegionLimit() >= 100000) {
            DecimalFormat df = new DecimalFormat(",###.#", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((num / 1000.0 / 100.0) / App.getInstance().getRegionLimit()) + "K";
        }else {
            DecimalFormat df = new DecimalFormat(",###.##", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            // With getRegionLimit 1, 12345 formats as "123.45" and 1 as "0.01". Negative input
            // always takes this branch.
            String decimalFee = df.format((num / 100.0) / App.getInstance().getRegionLimit());
            if (TextUtils.equals(decimalFee, "0.00")) return "0";
            return decimalFee;
        }
    }

    public static String formatWithGrouping(long num) {
        // Drops nothing but adds grouping, so 1234567 becomes "1,234,567".
        DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(num);
    }

    public static String formatCompact(long num) {
        if (num == 0) {
            return "0";
        }
        // Rounding down keeps values from rounding up into the next unit. For example, 1999999
        // gives "1M", 1500 gives "1.5K" and 999 gives "999".
        if (num >= 1000000) {
            DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(num / 1000000.0) + "M";
        } else if (num >= 1000) {
            DecimalFormat df = new DecimalFormat(",###.#", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(num / 1000.0) + "K";
        } else {
            DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(num);
        }
    }
    /**
     * Uses the same scaling and thresholds as formatAmount but adds no K or M suffix. Only the
     * number of kept decimals changes.
     */
    public static String formatDecimal(long num) {
        if (num == 0) {
            return "0";
        }
        if (num / App.getInstance().getRegionLimit() >= 100000000) {
            DecimalFormat df = new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((num / 100.0) / App.getInstance().getRegionLimit());
        } else if (num / App.getInstance().getRegionLimit() >= 100000) {
            DecimalFormat df = new DecimalFormat(",###.#", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((num / 100.0) / App.getInstance().getRegionLimit());
        }else {
            DecimalFormat df = new DecimalFormat(",###.##", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            String decimalFee = df.format((num / 100.0) / App.getInstance().getRegionLimit());
            if (TextUtils.equals(decimalFee, "0.00")) return "0";
            return decimalFee;
        }
    }
}
