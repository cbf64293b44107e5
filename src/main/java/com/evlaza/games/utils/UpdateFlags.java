package com.evlaza.games.utils;

/**
 * Whether this run may still offer an in-app update: pending from the start of each run until the
 * game screen, once the version check has answered without a forced upgrade, clears the flag and
 * starts the in-app update flow.
 */
public final class UpdateFlags {
    /**
     * Static, so it is pending again only when the process starts again.
     */
    private static boolean sPending = true;

    private UpdateFlags() {
    }

    public static boolean isPending() {
        return sPending;
    }

    public static void clearPending() {
        sPending = false;
    }
}
