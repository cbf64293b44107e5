/*
 * Holds the spins left on the daily lucky slot, read from the JSON field left_count through the
 * Gson adapter that AutoValue generates for this class.
 */
package com.evlaza.model.slot.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The daily lucky slot: spins left.
 */
@AutoValue
public abstract class LuckySlotInfo {
    @SerializedName("left_count") public abstract int leftCount();

    public static TypeAdapter<LuckySlotInfo> typeAdapter(Gson gson) {
        return new AutoValue_LuckySlotInfo.GsonTypeAdapter(gson);
    }
}
