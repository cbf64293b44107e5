package com.evlaza.model.base.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A result of the API. No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class BooleanResult {
    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every response.
     */
    public static TypeAdapter<BooleanResult> typeAdapter(Gson gson) {
        return new AutoValue_BooleanResult.GsonTypeAdapter(gson);
    }
}
