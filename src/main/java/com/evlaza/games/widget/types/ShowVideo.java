package com.evlaza.games.widget.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * From the game: the placement channel of an ad; back to the game: the channel and its result
 * status (1 watched, 0 failed).
 */
@AutoValue
public abstract class ShowVideo {
    public abstract String channel();

    public abstract int status();

    /**
     * channel must not be null, or the generated constructor throws. status is stored as given,
     * with no range check.
     */
    public static ShowVideo create(String channel, int status) {
        return new AutoValue_ShowVideo(channel, status);
    }

    public static TypeAdapter<ShowVideo> typeAdapter(Gson gson) {
        return new AutoValue_ShowVideo.GsonTypeAdapter(gson);
    }
}
