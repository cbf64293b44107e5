package com.evlaza.common.core.device;

import com.evlaza.common.prefs.DevicePrefs;

import java.util.UUID;

/**
 * The device id sent with every request: a random id made on first use and kept in the device
 * prefs, so it survives logout.
 */
public final class DeviceIdentity {
    private static final String KEY = "device_id";

    private DeviceIdentity() {
    }

    /**
     * Synchronized so that two first callers cannot each make and store a different id.
     */
    public static synchronized String getDeviceId() {
        String id = DevicePrefs.getPrefs().getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // The id is returned at once, while apply writes it to disk in the background.
            DevicePrefs.getPrefs().edit().putString(KEY, id).apply();
        }
        return id;
    }
}
