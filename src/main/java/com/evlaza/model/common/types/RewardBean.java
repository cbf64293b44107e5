package com.evlaza.model.common.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A reward the server paid, e.g. the newcomer red envelope.
 */
@AutoValue
public abstract class RewardBean {
    @SerializedName("reward_amount") public abstract int rewardAmount();

    public static TypeAdapter<RewardBean> typeAdapter(Gson gson) {
        return new AutoValue_RewardBean.GsonTypeAdapter(gson);
    }
}
