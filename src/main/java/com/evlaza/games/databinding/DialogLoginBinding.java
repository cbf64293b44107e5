package com.evlaza.games.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_login: the login dialog's frame: close, title and the container of the account
 * content (fragment_login).
 */
public abstract class DialogLoginBinding extends PlainBinding {
    public final TextView tvClose;
    public final TextView tvTitle;
    public final FrameLayout loginContent;

    protected DialogLoginBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // These fields are null for ids the layout lacks. The binding sets no listeners, so
        // callers wire close themselves.
        tvClose = root.findViewById(R.id.tv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        loginContent = root.findViewById(R.id.login_content);
    }
}
