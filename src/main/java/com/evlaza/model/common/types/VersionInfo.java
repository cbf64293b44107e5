/*
 * Abstract immutable value type for the latest-version response, marked @AutoValue. Its nine
 * accessors match the JSON keys, Parcelable lets it travel in Intents and Bundles, and typeAdapter
 * gives Gson the adapter that creates AutoValue_VersionInfo objects.
 */
package com.evlaza.model.common.types;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VersionInfo implements Parcelable {
    @Nullable public abstract Boolean force_update();
    @Nullable public abstract String latest();
    @Nullable public abstract String version_info();
    @Nullable public abstract String download_url();
    @Nullable public abstract String app_size();
    @Nullable public abstract Integer latest_version_code();
    public abstract boolean need_upgrade();
    @Nullable public abstract String package_id();
    public abstract boolean fake();

    /**
     * Returns a new adapter on each call, built from adapters looked up from the given Gson.
     */
    public static TypeAdapter<VersionInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VersionInfo.GsonTypeAdapter(gson);
    }
}
