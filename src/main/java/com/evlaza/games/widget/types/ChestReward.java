package com.evlaza.games.widget.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Game message type served by the app's Gson factory; no native code reads its fields.
 */
@AutoValue
public abstract class ChestReward {

    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every message.
     */
    public static TypeAdapter<ChestReward> typeAdapter(Gson gson) {
        return new AutoValue_ChestReward.GsonTypeAdapter(gson);
    }
}
