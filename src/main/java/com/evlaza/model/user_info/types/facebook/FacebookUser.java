package com.evlaza.model.user_info.types.facebook;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A Facebook friend as the Graph API lists it.
 */
@AutoValue
public abstract class FacebookUser {
    /**
     * Nullable, so a friend entry without an id still parses.
     */
    @Nullable public abstract String id();

    public static TypeAdapter<FacebookUser> typeAdapter(Gson gson) {
        return new AutoValue_FacebookUser.GsonTypeAdapter(gson);
    }
}
