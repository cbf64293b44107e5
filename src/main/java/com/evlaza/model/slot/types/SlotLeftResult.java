package com.evlaza.model.slot.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Spins left after a reset or after spins were added for a watched ad.
 */
@AutoValue
public abstract class SlotLeftResult {
    /**
     * Same key as LuckySlotInfo.leftCount. A missing value parses as 0.
     */
    @SerializedName("left_count") public abstract int leftCount();

    public static TypeAdapter<SlotLeftResult> typeAdapter(Gson gson) {
        return new AutoValue_SlotLeftResult.GsonTypeAdapter(gson);
    }
}
