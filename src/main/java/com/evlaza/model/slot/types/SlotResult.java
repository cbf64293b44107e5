/*
 * Holds one lucky slot spin as Gson reads it: the reward paid, the spins left and the cash and joy
 * balances. Only the reward type may be null; the amount, spins left and both balances are plain
 * ints.
 */
package com.evlaza.model.slot.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One spin of the lucky slot: what it paid and the spins left.
 */
@AutoValue
public abstract class SlotResult {
    @Nullable @SerializedName("reward_type") public abstract String rewardType();
    @SerializedName("reward_amount") public abstract int rewardAmount();
    @SerializedName("left_count") public abstract int leftCount();
    @SerializedName("cash_balance") public abstract int cashBalance();
    @SerializedName("joy_balance") public abstract int joyBalance();

    public static TypeAdapter<SlotResult> typeAdapter(Gson gson) {
        return new AutoValue_SlotResult.GsonTypeAdapter(gson);
    }
}
