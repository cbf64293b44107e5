// Stand-in for Umeng's DeviceConfig: a device id (random, made once and kept in the app's preferences so it
// stays the same) and the MAC address, which apps cannot read since Android 6 (the fixed placeholder).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceConfig {

    private DeviceConfig() {
    }

    public static synchronized String getDeviceIdForGeneral(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_device_config", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
