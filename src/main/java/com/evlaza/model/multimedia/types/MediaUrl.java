/*
 * A value read from JSON by the generated Gson adapter. Its only property, url, is nullable, so
 * callers must handle null.
 */
package com.evlaza.model.multimedia.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Where an uploaded file can be read.
 */
@AutoValue
public abstract class MediaUrl {
    @Nullable public abstract String url();

    public static TypeAdapter<MediaUrl> typeAdapter(Gson gson) {
        return new AutoValue_MediaUrl.GsonTypeAdapter(gson);
    }
}
