package com.evlaza.model.plugin_game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A level-challenge reward. No caller reads a field of it yet, so it carries none; the JSON's keys are skipped.
 */
@AutoValue
public abstract class GameLevelResponse {
    /**
     * With no properties, the generated adapter skips every key and still returns an instance for
     * any JSON object.
     */
    public static TypeAdapter<GameLevelResponse> typeAdapter(Gson gson) {
        return new AutoValue_GameLevelResponse.GsonTypeAdapter(gson);
    }
}
