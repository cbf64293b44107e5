package com.evlaza.model.ad.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The reward a watched video gives ({@code POST /ad/receive_reward}), or the local outcome of a
 * video that pays nothing from the server: {@link #fake()} when it was watched, {@link #error(int)}
 * when it failed (1: no rewarded video, 2: nor an interstitial instead).
 */
@AutoValue
public abstract class AdRewardInfo {
    /**
     * Null in both fake() and error(). Only a parsed server reply can carry a balance.
     */
    @Nullable public abstract Integer joy_balance();
    public abstract int error_code();

    /**
     * fake() has code 0, so it is not an error even though it carries no balance.
     */
    public boolean isError() {
        return error_code() != 0;
    }

    public static AdRewardInfo fake() {
        return new AutoValue_AdRewardInfo(null, 0);
    }

    /**
     * error(0) gives a value that isError() reports as a success, the same as fake().
     */
    public static AdRewardInfo error(int errorCode) {
        return new AutoValue_AdRewardInfo(null, errorCode);
    }

    public static TypeAdapter<AdRewardInfo> typeAdapter(Gson gson) {
        return new AutoValue_AdRewardInfo.GsonTypeAdapter(gson);
    }
}
