package com.evlaza.games.widget.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * From the game: show (status 1) or hide the banner of a placement channel.
 */
@AutoValue
public abstract class ToggleBanner {
    public abstract int status();

    public abstract String channel();

    /**
     * There is no factory method, so instances come only from reading JSON with this adapter.
     */
    public static TypeAdapter<ToggleBanner> typeAdapter(Gson gson) {
        return new AutoValue_ToggleBanner.GsonTypeAdapter(gson);
    }
}
