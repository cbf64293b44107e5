package com.evlaza.games.push.types;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A push text: plain content, or a string resource key with its format arguments.
 */
@AutoValue
public abstract class LocaleData implements Parcelable {
    @Nullable
    public abstract String content();

    /**
     * loc_key and loc_args go together. Any of the three texts may be null.
     */
    @Nullable
    public abstract String loc_key();

    @Nullable
    public abstract List<String> loc_args();

    public static TypeAdapter<LocaleData> typeAdapter(Gson gson) {
        return new $AutoValue_LocaleData.GsonTypeAdapter(gson);
    }
}
