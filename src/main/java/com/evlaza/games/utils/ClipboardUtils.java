/*
 * Puts a string on the system clipboard as plain text and confirms with a toast.
 */
package com.evlaza.games.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ball.sort.puzzle2021.R;
import com.evlaza.common.ui.toast.ToastUtils;

public final class ClipboardUtils {

    public static void copyToClipboard(@NonNull Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast appears, so the
        // caller gets no signal of failure.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.show(R.string.copy_success);
        }
    }
}
