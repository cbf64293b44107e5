package com.evlaza.games.utils;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson factory for the app's value types; AutoValueGson_AppAutoGsonAdapterFactory is its
 * generated implementation.
 */
public abstract class AppAutoGsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        // Register this on the GsonBuilder so the value types' adapters are found.
        return new AutoValueGson_AppAutoGsonAdapterFactory();
    }
}
