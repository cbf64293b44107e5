package com.evlaza.model.cash.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One entry of a ranking ({@code GET /rank}). No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class RankData {
    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every response.
     */
    public static TypeAdapter<RankData> typeAdapter(Gson gson) {
        return new AutoValue_RankData.GsonTypeAdapter(gson);
    }
}
