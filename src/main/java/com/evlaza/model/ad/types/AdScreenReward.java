package com.evlaza.model.ad.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The reward of a screen (offline reward and the like): cash or joy, with the balances after it.
 */
@AutoValue
public abstract class AdScreenReward {
    /**
     * May be null, so a reader must not assume the type is always cash or joy.
     */
    @Nullable @SerializedName("reward_type") public abstract String rewardType();
    @SerializedName("reward_amount") public abstract int rewardAmount();
    @SerializedName("cash_balance") public abstract int cashBalance();
    @SerializedName("joy_balance") public abstract int joyBalance();

    public static TypeAdapter<AdScreenReward> typeAdapter(Gson gson) {
        return new AutoValue_AdScreenReward.GsonTypeAdapter(gson);
    }
}
