package com.evlaza.games.widget.analytics;

/**
 * The game screen's analytics: its own events, events with a value (e.g. what happened to the
 * lucky bag) and the events the game engine reports with their parameters, all sent to Analytics.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void logEvent(String event) {
        Analytics.logEvent(event);
    }

    /**
     * A null or empty value logs the bare event.
     */
    public static void logCustomEvent(String event, String value) {
        Analytics.logEventWithValue(event, value);
    }

    /**
     * An event from the game engine; its parameters (the engine's text, JSON as a rule) go with
     * it unchanged.
     */
    public static void logGameEvent(String eventName, String params) {
        // Params are logged as one string, not parsed. Empty params log only the name.
        Analytics.logEventWithValue(eventName, params);
    }
}
