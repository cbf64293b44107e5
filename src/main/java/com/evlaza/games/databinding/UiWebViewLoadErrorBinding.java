package com.evlaza.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;

/**
 * Binding of ui_web_view_load_error: the message shown for a page that failed to load and its retry button.
 */
public abstract class UiWebViewLoadErrorBinding extends PlainBinding {
    public final TextView tvMessage;
    public final Button btnRetry;

    protected UiWebViewLoadErrorBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvMessage = root.findViewById(R.id.tv_message);
        // Both views are exposed as is. Callers set the message and the retry listener.
        btnRetry = root.findViewById(R.id.btn_retry);
    }

    /**
     * The binding of a view inflated from ui_web_view_load_error, here as the root of an include.
     */
    public static UiWebViewLoadErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a ui_web_view_load_error layout.
        return (UiWebViewLoadErrorBinding) bind(component, view, R.layout.ui_web_view_load_error);
    }
}
