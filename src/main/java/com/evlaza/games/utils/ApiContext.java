package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.common.CommonApi;

/**
 * The common API together with the app context, for helpers that call the API on their own.
 */
public class ApiContext {
    /**
     * Package-private: only helpers in this package read these.
     */
    final CommonApi commonApi;
    final Context context;

    public ApiContext(CommonApi commonApi, Context context) {
        this.commonApi = commonApi;
        this.context = context;
    }
}
