package com.evlaza.games.controller.web_view.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Web page message type served by the app's Gson factory; no native code reads its fields.
 */
@AutoValue
public abstract class SmsMessageInfo {

    /**
     * Each call returns a new generated adapter, which uses the given Gson for its field types.
     */
    public static TypeAdapter<SmsMessageInfo> typeAdapter(Gson gson) {
        return new AutoValue_SmsMessageInfo.GsonTypeAdapter(gson);
    }
}
