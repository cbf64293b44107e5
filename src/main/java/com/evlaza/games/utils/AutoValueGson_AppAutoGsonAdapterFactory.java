/*
 * Gson type adapter factory that maps each of a fixed set of model types to the adapter that type
 * builds through its static typeAdapter(gson) method. Gson calls create for each type it reads or
 * writes. The checks are tried from top to bottom: the first matching class returns its adapter,
 * and any other type is declined.
 */
package com.evlaza.games.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.evlaza.games.controller.web_view.types.AdChannelInfo;
import com.evlaza.games.controller.web_view.types.ImeiInfo;
import com.evlaza.games.controller.web_view.types.SmsMessageInfo;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.push.types.LocaleData;
import com.evlaza.games.widget.types.ChestReward;
import com.evlaza.games.widget.types.CommonUnityParams;
import com.evlaza.games.widget.types.GameEnvironment;
import com.evlaza.games.widget.types.GameTaskIntersTime;
import com.evlaza.games.widget.types.LevelReward;
import com.evlaza.games.widget.types.LuckyBagPositioned;
import com.evlaza.games.widget.types.ShowReward;
import com.evlaza.games.widget.types.ShowVideo;
import com.evlaza.games.widget.types.SortRewardInfo;
import com.evlaza.games.widget.types.ToggleBanner;

@SuppressWarnings("rawtypes")
public final class AutoValueGson_AppAutoGsonAdapterFactory extends AppAutoGsonAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is compared, so the generic arguments of the requested type play no part.
    Class<? super T> rawType = type.getRawType();

    // isAssignableFrom matches the class itself and any subclass, so a subtype of a listed type
    // also gets that type's adapter, cast unchecked to TypeAdapter<T>.
    if (GameTaskIntersTime.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) GameTaskIntersTime.typeAdapter(gson);
    }

    if (LuckyBagPositioned.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LuckyBagPositioned.typeAdapter(gson);
    }

    if (GameEnvironment.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) GameEnvironment.typeAdapter(gson);
    }

    if (ShowVideo.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ShowVideo.typeAdapter(gson);
    }

    if (ShowReward.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ShowReward.typeAdapter(gson);
    }

    if (CommonUnityParams.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) CommonUnityParams.typeAdapter(gson);
    }

    if (SortRewardInfo.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) SortRewardInfo.typeAdapter(gson);
    }

    if (LevelReward.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LevelReward.typeAdapter(gson);
    }

    if (ToggleBanner.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ToggleBanner.typeAdapter(gson);
    }

    if (ChestReward.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ChestReward.typeAdapter(gson);
    }

    if (ImeiInfo.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ImeiInfo.typeAdapter(gson);
    }

    if (AdChannelInfo.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) AdChannelInfo.typeAdapter(gson);
    }

    if (SmsMessageInfo.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) SmsMessageInfo.typeAdapter(gson);
    }

    // When this factory is registered with Gson, parsing of CustomPushContent and of its
    // LocaleData title and body goes through these two entries.
    if (CustomPushContent.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) CustomPushContent.typeAdapter(gson);
    }

    if (LocaleData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LocaleData.typeAdapter(gson);
    }

    // Returning null tells Gson that this factory does not handle the type, so Gson moves on to
    // its other factories.
    return null;
  }
}
