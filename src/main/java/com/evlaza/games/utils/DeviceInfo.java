/*
 * Builds a JSON string with the device id and the MAC address read from DeviceConfig.
 */
package com.evlaza.games.utils;

import android.content.Context;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    public static String buildDeviceInfo(Context context) {
        String[] deviceInfoArrays = new String[2];//0:deviceId,1:mac
        // With a null context, or when a read throws, the affected slots stay null. The MAC read
        // is skipped once the id read throws.
        if (context != null) {
            try {
                deviceInfoArrays[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfoArrays[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                //ignore
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null context gives the string "{}".
            jsonObject.put("device_id", deviceInfoArrays[0]);
            jsonObject.put("mac", deviceInfoArrays[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
