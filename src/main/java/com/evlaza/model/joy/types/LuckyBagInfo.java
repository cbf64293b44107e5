package com.evlaza.model.joy.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A lucky bag from {@code /lucky_bag/...}: a joy reward is paid at once; a cash bag is opened later by
 * its id.
 */
@AutoValue
public abstract class LuckyBagInfo {
    public abstract int id();
    /**
     * Nullable, so a bag sent without reward_type still parses and this returns null. Check for
     * null before comparing it.
     */
    @Nullable @SerializedName("reward_type") public abstract String rewardType();
    /**
     * This is a primitive, so a response without reward_amount parses as 0 rather than failing.
     */
    @SerializedName("reward_amount") public abstract int rewardAmount();

    public static TypeAdapter<LuckyBagInfo> typeAdapter(Gson gson) {
        return new AutoValue_LuckyBagInfo.GsonTypeAdapter(gson);
    }
}
