package com.evlaza.model.auth.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The IM token ({@code POST /im/tokens}). No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class TokenResult {
    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every response.
     */
    public static TypeAdapter<TokenResult> typeAdapter(Gson gson) {
        return new AutoValue_TokenResult.GsonTypeAdapter(gson);
    }
}
