/*
 * An immutable description of where the game runs, held inside CommonUnityParams. It is created
 * through the AutoValue builder and converted to and from JSON by the generated Gson adapter. mac
 * and token are the only nullable properties; every other property must be set before build(), or
 * build() throws IllegalStateException.
 */
package com.evlaza.games.widget.types;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * To the game: where it runs (environment, app, device and the session's credentials).
 */
@AutoValue
public abstract class GameEnvironment {
    public abstract String env();

    public abstract String appChannel();

    public abstract String appVersion();

    /**
     * appVersionCode is a plain int, while appVersion is the display string; the two are set
     * separately and the builder does not check that they agree.
     */
    public abstract int appVersionCode();

    @Nullable
    public abstract String mac();

    @Nullable
    public abstract String token();

    public abstract String deviceTimezone();

    public abstract String deviceId();

    public abstract String appLanguage();

    public abstract String deviceLanguage();

    public abstract String deviceCountry();

    /**
     * isOversea is a primitive, so it needs an explicit builder call even when it is false.
     */
    public abstract boolean isOversea();

    public abstract String packageId();

    public static Builder builder() {
        return new AutoValue_GameEnvironment.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder env(String env);

        public abstract Builder appChannel(String appChannel);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder appVersionCode(int appVersionCode);

        /**
         * A null mac or token is allowed here; passing null to any setter below throws
         * NullPointerException in the generated builder.
         */
        public abstract Builder mac(@Nullable String mac);

        public abstract Builder token(@Nullable String token);

        public abstract Builder deviceTimezone(String deviceTimezone);

        public abstract Builder deviceId(String deviceId);

        public abstract Builder appLanguage(String appLanguage);

        public abstract Builder deviceLanguage(String deviceLanguage);

        public abstract Builder deviceCountry(String deviceCountry);

        public abstract Builder isOversea(boolean isOversea);

        public abstract Builder packageId(String packageId);

        public abstract GameEnvironment build();
    }

    /**
     * The JSON keys are the accessor names, since no property is renamed.
     */
    public static TypeAdapter<GameEnvironment> typeAdapter(Gson gson) {
        return new AutoValue_GameEnvironment.GsonTypeAdapter(gson);
    }
}
