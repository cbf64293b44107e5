package com.evlaza.common.di.provider;

import com.google.gson.Gson;

/**
 * The app's Gson for code that is not injected; the application sets it when it builds its graph.
 */
public final class GsonProvider {
    /**
     * A plain Gson without the app's type adapters until setGson runs.
     */
    private static Gson gson = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static void setGson(Gson appGson) {
        gson = appGson;
    }
}
