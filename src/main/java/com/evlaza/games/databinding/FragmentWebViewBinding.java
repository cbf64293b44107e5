package com.evlaza.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;

/**
 * Binding of fragment_web_view: the toolbar (back, title), the page area and the floating back button of the full-screen mode.
 */
public abstract class FragmentWebViewBinding extends PlainBinding {
    public final LinearLayout toolbar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivFloatBack;
    public final ContentViewBinding content;

    protected FragmentWebViewBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        toolbar = root.findViewById(R.id.toolbar);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        ivFloatBack = root.findViewById(R.id.iv_float_back);
        // The page area is an include with its own binding over the included root.
        content = ContentViewBinding.bind(root.findViewById(R.id.content), component);
    }

    /**
     * The binding of a view inflated from fragment_web_view, here as the root of an include.
     */
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_web_view layout.
        return (FragmentWebViewBinding) bind(component, view, R.layout.fragment_web_view);
    }
}
