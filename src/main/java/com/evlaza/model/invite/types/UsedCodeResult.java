package com.evlaza.model.invite.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Whether the user has used an invite code. No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class UsedCodeResult {
    /**
     * The generated adapter reads past every key in the object and still yields an instance, so
     * any response body parses.
     */
    public static TypeAdapter<UsedCodeResult> typeAdapter(Gson gson) {
        return new AutoValue_UsedCodeResult.GsonTypeAdapter(gson);
    }
}
