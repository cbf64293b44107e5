package com.evlaza.model.common.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The energy-circle reward. No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class EnergyCircleReward {
    /**
     * Each call builds a new adapter, so keep the one it returns rather than calling this for
     * every response.
     */
    public static TypeAdapter<EnergyCircleReward> typeAdapter(Gson gson) {
        return new AutoValue_EnergyCircleReward.GsonTypeAdapter(gson);
    }
}
