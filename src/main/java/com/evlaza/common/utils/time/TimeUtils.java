/*
 * Formats durations and date-times as text, and parses one fixed date-time pattern into a
 * ZonedDateTime in the zone given by Constants.ZONE_ID. The duration and simple-date formats come
 * from string resources read through a static Context. setAppContext must therefore run before
 * formatDuration or formatSimpleDate, or they fail on a null context.
 */
package com.evlaza.common.utils.time;

import android.content.Context;

import com.evlaza.common.R;
import com.evlaza.common.core.Constants;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class TimeUtils {
    private static Context appContext;

    /**
     * 秒数to人类可读的时间格式
     * @param totalSeconds 秒数
     * @return 格式化后的时长
     */
    public static String formatDuration(long totalSeconds) {
        // Once a duration reaches a day, only the largest unit is kept. For example, 90061 seconds
        // gives 25 hours, 1 minute and 1 second, so "1 day" is returned. 3661 seconds instead
        // reaches the h:m:s formatter with 1, 1, 1.
        int hours = (int) (totalSeconds / 3600);
        totalSeconds = totalSeconds % 3600;

        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        
        int days = hours / 24;
        int year = days / 365;

        if (year != 0) {
            return String.format(Locale.US,appContext.getResources()
                    .getString(R.string.text_time_year_formatter), year);
        }

        if (days != 0) {
            return String.format(Locale.US,appContext.getResources()
                    .getString(R.string.text_time_day_formatter), days);
        }

        if (hours == 0) {
            return String.format(Locale.US,appContext.getResources()
                    .getString(R.string.text_time_duration_mmss_formatter), minutes % 60, seconds % 60);
        }

        return String.format(Locale.US,appContext.getResources()
                .getString(R.string.text_time_duration_hhmmss_formatter), hours, minutes % 60, seconds % 60);
    }
    
    public static String formatDateTime(ZonedDateTime dateTime, String format, Locale locale){
        return DateTimeFormatter.ofPattern(format, locale).format(dateTime);
    }
    
    public static String formatSimpleDate(ZonedDateTime dateTime){
        // Passes six fields in the order year, month, day, hour, minute, second to the resource
        // format, and does not pin Locale.US as formatDuration does.
        return appContext.getString(R.string.simple_date_str_formatter, dateTime.getYear(),
                dateTime.getMonthValue(), dateTime.getDayOfMonth(), dateTime.getHour(),
                dateTime.getMinute(), dateTime.getSecond());
    }
    

    public static ZonedDateTime parseDateTime(String dateTimeStr){
        // The input must match this exact pattern, or DateTimeParseException is thrown; the parsed
        // wall-clock time is then placed in Constants.ZONE_ID.
        return LocalDateTime.parse(dateTimeStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(Constants.ZONE_ID);
    }

    public static void setAppContext(Context ctx) {
        appContext = ctx;
    }
}
