package com.evlaza.games.controller.unity_match_game.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.evlaza.common.core.ui.ResizeUtils;

/**
 * Dialog of the game screen: its bound layout on a see-through window a little narrower than the
 * screen, with no title.
 */
abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    protected B mDataBinding;

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is bound: sets the texts and the click listeners.
     */
    protected abstract void bindView(LayoutInflater inflater);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to a parent (false), because the dialog adds the returned root itself. The
        // binding exists before bindView runs, so subclasses may use mDataBinding there.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        bindView(inflater);
        return mDataBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized only when the fragment is shown as a dialog; with no dialog or
        // window nothing changes.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A 32dp margin on each side; e.g. a 1080px screen at density 3 gives 1080 - 2 * 96 =
            // 888px.
            window.setLayout(ResizeUtils.screenWidth() - 2 * ResizeUtils.dp(32),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The arguments the router passed (the postcard's extras); empty when there are none.
     */
    @NonNull
    protected Bundle arguments() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments : Bundle.EMPTY;
    }
}
