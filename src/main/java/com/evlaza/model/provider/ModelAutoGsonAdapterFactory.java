package com.evlaza.model.provider;

import com.evlaza.model.common.types.VersionInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * Gson adapters for the model's AutoValue types: AutoValueGson_ModelAutoGsonAdapterFactory is
 * generated for the types built with the project; VersionInfo's implementation is checked in, so
 * it is served here by hand.
 */
@GsonTypeAdapterFactory
public abstract class ModelAutoGsonAdapterFactory implements TypeAdapterFactory {

  /**
   * The generated factory is made once and shared by every create call of the returned factory.
   */
  public static TypeAdapterFactory create() {
    TypeAdapterFactory generated = new AutoValueGson_ModelAutoGsonAdapterFactory();
    return new TypeAdapterFactory() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also matches VersionInfo's subclasses, so its checked-in implementation
        // class gets the same hand-made adapter.
        if (VersionInfo.class.isAssignableFrom(type.getRawType())) {
          return (TypeAdapter<T>) VersionInfo.typeAdapter(gson);
        }
        // Every other type goes to the generated factory. A factory returns null for a type it
        // doesn't know, and Gson then tries its next factory.
        return generated.create(gson, type);
      }
    };
  }
}
