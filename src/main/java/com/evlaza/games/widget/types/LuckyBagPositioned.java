package com.evlaza.games.widget.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * From the game: hide (status 0) or show the lucky bag at fractions of the screen size.
 */
@AutoValue
public abstract class LuckyBagPositioned {
    public abstract int status();

    public abstract float rowPercent();

    public abstract float columnPercent();

    public static TypeAdapter<LuckyBagPositioned> typeAdapter(Gson gson) {
        return new AutoValue_LuckyBagPositioned.GsonTypeAdapter(gson);
    }
}
