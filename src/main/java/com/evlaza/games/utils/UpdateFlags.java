package com.evlaza.games.utils;

import com.evlaza.common.prefs.PrefsFacade;

/**
 * Whether an in-app update is waiting to be offered: the game screen, once the version check has
 * answered without a forced upgrade, clears the flag and starts the in-app update flow.
 */
public final class UpdateFlags {
    private static final String KEY_PENDING = "in_app_update_pending";

    private UpdateFlags() {
    }

    public static boolean isPending() {
        return PrefsFacade.getBoolean(KEY_PENDING, false);
    }

    /**
     * Marks an update as waiting; the next version check on the game screen offers it.
     */
    public static void setPending() {
        PrefsFacade.putBoolean(KEY_PENDING, true);
    }

    public static void clearPending() {
        PrefsFacade.remove2(KEY_PENDING);
    }
}
