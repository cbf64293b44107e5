package com.evlaza.common.core;

import org.threeten.bp.ZoneId;

/**
 * The zone that the app's dates are read and shown in: the device's own.
 */
public final class Constants {
    /**
     * Read once when the class loads, so a later change of the device zone is not seen.
     */
    public static final ZoneId ZONE_ID = ZoneId.systemDefault();

    private Constants() {
    }
}
