package com.evlaza.games;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's host has no native library folder for SoLoader to list (Fresco calls it from
 * App.onCreate): here it finds nothing to load, and Fresco runs on its Java decoders.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * This is a no-op in place of SoLoader.init, so no native library is looked up or loaded under
     * the test runtime.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
