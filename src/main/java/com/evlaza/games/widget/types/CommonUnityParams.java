/*
 * An immutable value passed to the game, made with the AutoValue builder and written as JSON by
 * the generated Gson adapter. The environment property nests a GameEnvironment, so one object
 * carries both the user state and the app and device details.
 */
package com.evlaza.games.widget.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * To the game: the signed-in user, balances, lucky-play (fake false) and the environment.
 */
@AutoValue
public abstract class CommonUnityParams {
    public abstract long uid();

    /**
     * id, username and avatarUrl are the only properties that may stay unset on the builder; each
     * other one, the primitives included, must be set first.
     */
    @Nullable
    public abstract String id();

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String avatarUrl();

    public abstract long cashBalance();

    public abstract long joyBalance();

    public abstract boolean fake();

    public abstract boolean isGuest();

    public abstract GameEnvironment environment();

    /**
     * The generated builder's build() throws IllegalStateException when a required property was
     * never set, for example when cashBalance is left out.
     */
    public static Builder builder() {
        return new AutoValue_CommonUnityParams.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder uid(long uid);

        public abstract Builder id(@Nullable String id);

        public abstract Builder username(@Nullable String username);

        public abstract Builder avatarUrl(@Nullable String avatarUrl);

        public abstract Builder cashBalance(long cashBalance);

        public abstract Builder joyBalance(long joyBalance);

        public abstract Builder fake(boolean fake);

        public abstract Builder isGuest(boolean isGuest);

        public abstract Builder environment(GameEnvironment environment);

        public abstract CommonUnityParams build();
    }

    /**
     * The adapter takes its JSON keys from the accessor names. It uses the given Gson to get the
     * adapter for the nested GameEnvironment, so that Gson must be able to serve that type too.
     */
    public static TypeAdapter<CommonUnityParams> typeAdapter(Gson gson) {
        return new AutoValue_CommonUnityParams.GsonTypeAdapter(gson);
    }
}
