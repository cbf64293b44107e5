/*
 * Resolves a string resource id from its name in the app's own package. getIdentifier returns 0
 * when no such string exists.
 */
package com.evlaza.games.utils;

import com.evlaza.games.app.App;

public final class ResourceUtils {

    public static int getStringResId(String name) {
        return App.getInstance().getResources().getIdentifier(name, "string", App.getInstance().getPackageName());
    }
}
