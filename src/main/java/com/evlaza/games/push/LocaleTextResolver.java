/*
 * Turns a push text entry into display text. It keeps the entry's plain content unless the entry's
 * key names a string resource; then the resource text wins, formatted with the entry's arguments
 * when any are given.
 */
package com.evlaza.games.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evlaza.games.push.types.LocaleData;
import com.evlaza.games.utils.ResourceUtils;

public final class LocaleTextResolver {

    public static String resolve(Context context, @Nullable LocaleData data) {
        if (data == null) {
            return null;
        }

        String result = data.content();
        if (!TextUtils.isEmpty(data.loc_key())) {
            final int resId = ResourceUtils.getStringResId(data.loc_key());
            // Only a positive id counts as a found resource; otherwise the plain content from
            // above is returned.
            if (resId > 0) {
                //noinspection ConstantConditions
                if (data.loc_args() != null && data.loc_args().size() > 0) {
                    result = context.getString(resId, data.loc_args().toArray(new Object[data.loc_args().size()]));
                } else {
                    result = context.getString(resId);
                }
            }
        }

        return result;
    }
}
