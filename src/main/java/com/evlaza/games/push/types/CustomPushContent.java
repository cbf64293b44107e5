package com.evlaza.games.push.types;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The "custom" payload of a data push: texts for the notification, where a tap leads, and the
 * kinds of message that show in the app instead of as a notification.
 */
@AutoValue
public abstract class CustomPushContent implements Parcelable {
    @Nullable
    public abstract LocaleData title();

    @Nullable
    public abstract LocaleData body();

    /**
     * Snake-case accessor names stand as the payload spells them.
     */
    @Nullable
    public abstract String redirect_url();

    /**
     * Primitive flags, so unlike the texts they are never null.
     */
    public abstract boolean isPopUp();

    public abstract boolean isGoldChickenInteractiveMessage();

    public static TypeAdapter<CustomPushContent> typeAdapter(Gson gson) {
        return new $AutoValue_CustomPushContent.GsonTypeAdapter(gson);
    }
}
