package com.evlaza.games.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of content_view: the web page in its pull-to-reload layout, the load progress and the load-error view.
 */
public abstract class ContentViewBinding extends PlainBinding {
    public final SmartRefreshLayout refreshLayout;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final UiWebViewLoadErrorBinding loadError;

    protected ContentViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        webView = root.findViewById(R.id.web_view);
        progressBar = root.findViewById(R.id.progress_bar);
        // Binds the included load_error layout within the same component. The include must stay in
        // the layout, because its view goes to bind unchecked.
        loadError = UiWebViewLoadErrorBinding.bind(root.findViewById(R.id.load_error), component);
    }

    /**
     * The binding of a view inflated from content_view, here as the root of an include.
     */
    public static ContentViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with ClassCastException unless the view was inflated from content_view.
        return (ContentViewBinding) bind(component, view, R.layout.content_view);
    }
}
