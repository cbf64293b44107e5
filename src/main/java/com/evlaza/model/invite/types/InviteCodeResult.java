package com.evlaza.model.invite.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The user's invite code. No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class InviteCodeResult {
    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every response.
     */
    public static TypeAdapter<InviteCodeResult> typeAdapter(Gson gson) {
        return new AutoValue_InviteCodeResult.GsonTypeAdapter(gson);
    }
}
