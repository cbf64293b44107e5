package com.evlaza.games.app.config;

/**
 * Build switches. A release build: no debug keys, no verbose ad logging, the production environment.
 */
public final class DebugConfig {
    public static final boolean DEBUG = false;

    /**
     * Verbose logging follows DEBUG, so it is off in every release build.
     */
    public static final boolean logging = DEBUG;

    private DebugConfig() {
    }

    /**
     * The environment the game is told it runs in: "debug" or "release".
     */
    public static String getEnvironmentType() {
        return DEBUG ? "debug" : "release";
    }
}
