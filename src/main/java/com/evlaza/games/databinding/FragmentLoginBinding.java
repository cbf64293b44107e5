/*
 * Holds the login fragment's account views, each looked up by id once in the constructor. The
 * layout binds no expressions, so PlainBinding's empty rebinding applies, and callers set texts,
 * visibility and click handlers on these fields directly.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of fragment_login: the account content of the login dialog: who is signed in, the bind
 * buttons, the sign-in buttons and log out.
 */
public abstract class FragmentLoginBinding extends PlainBinding {
    public final TextView tvUsername;
    public final TextView tvUid;
    public final LinearLayout llBind;
    public final TextView btnBindGoogle;
    public final TextView btnBindFacebook;
    public final LinearLayout llLogin;
    public final TextView btnGuest;
    public final TextView btnGoogle;
    public final TextView btnFacebook;
    public final TextView btnLogout;

    /**
     * findViewById searches the whole view tree under root, so these ids can sit in nested
     * containers such as llBind and llLogin; an id absent from the inflated layout leaves its
     * field null.
     */
    protected FragmentLoginBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvUsername = root.findViewById(R.id.tv_username);
        tvUid = root.findViewById(R.id.tv_uid);
        llBind = root.findViewById(R.id.ll_bind);
        btnBindGoogle = root.findViewById(R.id.btn_bind_google);
        btnBindFacebook = root.findViewById(R.id.btn_bind_facebook);
        llLogin = root.findViewById(R.id.ll_login);
        btnGuest = root.findViewById(R.id.btn_guest);
        btnGoogle = root.findViewById(R.id.btn_google);
        btnFacebook = root.findViewById(R.id.btn_facebook);
        btnLogout = root.findViewById(R.id.btn_logout);
    }
}
