/*
 * Keeps string and boolean settings in one private preference file behind static methods, all
 * sharing the preferences field. Booleans are stored as the strings "true" and "false". Every key
 * passes through hashKey before it is read or written.
 */
package com.evlaza.games.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

/**
 * A static wrapper around the "evlaza" preferences. init must run before any getter or putter,
 * because those dereference preferences without a check.
 */
public class PrefsUtils {

    private static SharedPreferences preferences;
    /**
     * Starts false, and nothing in this class sets it, so keys are stored as given.
     */
    private static boolean useHashedKeys;


    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking avoids sign extension, and the padding keeps two digits per byte. For
            // example, 0x0A becomes "0A".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static boolean getBoolean(String key) {
        // Only a stored string equal to "true", ignoring case, reads as true. A missing key or any
        // other text reads as false.
        return Boolean.valueOf(getString(key, "false"));
    }

    public static String getString(String key, String defVal) {
        return preferences.getString(hashKey(key), defVal);
    }

    public static synchronized void init(Context context) {
        // The first Context wins, and later calls do nothing.
        if (preferences == null) {
            preferences = context.getSharedPreferences("evlaza", Context.MODE_PRIVATE);
        }
    }

    private static String hashKey(String key) {
        if (useHashedKeys) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(key.getBytes());
                // The key becomes 32 uppercase hex characters of its MD5 digest. If that fails,
                // the plain key is used.
                key = bytesToHex(digest.digest());
            } catch (Exception e) {

            }
        }
        return key;
    }

    public static void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public static boolean putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(hashKey(key), value);
        // commit writes synchronously and reports whether the write succeeded.
        return editor.commit();
    }
}
