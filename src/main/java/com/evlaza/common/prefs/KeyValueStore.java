package com.evlaza.common.prefs;

import androidx.annotation.Nullable;

/**
 * Key-value abstraction. The put and remove methods return whether the change was persisted.
 */
public interface KeyValueStore {

    void clear();

    boolean contains(String key);

    boolean putBoolean(String key, boolean value);

    boolean putInt(String key, int value);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    @Nullable
    String getString(String key, @Nullable String defValue);

    boolean remove(String key);

    /**
     * A null value is allowed.
     */
    boolean putString(String key, @Nullable String value);

    long getLong(String key, long defValue);

    boolean putLong(String key, long value);
}
