package com.evlaza.games.widget.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * To the game: a reward to show, as a number and as display text.
 */
@AutoValue
public abstract class ShowReward {
    public abstract long rewardAmount();

    public abstract String rewardText();

    public static ShowReward create(long rewardAmount, String rewardText) {
        return new AutoValue_ShowReward(rewardAmount, rewardText);
    }

    public static TypeAdapter<ShowReward> typeAdapter(Gson gson) {
        return new AutoValue_ShowReward.GsonTypeAdapter(gson);
    }
}
