/*
 * Abstract binding for the match-game layout: the constructor casts the root and looks up the
 * game, banner and MREC containers once, and the view model sits in a bindable field set by the
 * subclass.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;

/**
 * Binding of activity_unity_match_game: the root the float window joins, the game container and
 * the banner and MREC containers.
 */
public abstract class ActivityUnityMatchGameBinding extends PlainBinding {
    public final RelativeLayout parent;
    public final FrameLayout gameView;
    public final FrameLayout adContainer;
    public final FrameLayout mrecContainer;

    @Bindable
    protected UnityMatchGameViewModel mViewmodel;

    protected ActivityUnityMatchGameBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // The layout's root view must be a RelativeLayout; any other root type makes this cast
        // throw ClassCastException.
        parent = (RelativeLayout) root;
        // findViewById returns null when the layout lacks the id, so these final fields can be
        // null.
        gameView = root.findViewById(R.id.game_view);
        adContainer = root.findViewById(R.id.ad_container);
        mrecContainer = root.findViewById(R.id.mrec_container);
    }

    public abstract void setViewmodel(@Nullable UnityMatchGameViewModel viewmodel);

    @Nullable
    public UnityMatchGameViewModel getViewmodel() {
        return mViewmodel;
    }
}
