package com.evlaza.games.widget.analytics;

import android.text.TextUtils;

import timber.log.Timber;

/**
 * Where the app's custom analytics events go. There is no analytics service behind it here, so
 * each event is written to the log (tag "Analytics").
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String event) {
        // The event is passed as an argument, so a '%' in it is not read as a format.
        Timber.tag(TAG).i("%s", event);
    }

    /**
     * An event with one value, e.g. the placement an ad was shown for; an empty value logs the
     * bare event.
     */
    public static void logEventWithValue(String event, String value) {
        // Null counts as empty, too.
        if (TextUtils.isEmpty(value)) {
            logEvent(event);
        } else {
            Timber.tag(TAG).i("%s: %s", event, value);
        }
    }
}
