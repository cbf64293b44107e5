package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;


import com.ball.sort.puzzle2021.R;

/**
 * Binding of ui_organic_probability_desc: the note on how the lucky bag's rewards are decided.
 */
public abstract class UiOrganicProbabilityDescBinding extends PlainBinding {
    public final TextView tvProbabilityTitle;
    public final TextView tvProbabilityDesc;

    protected UiOrganicProbabilityDescBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // This binding sets no text; callers fill the views or leave the layout's own.
        tvProbabilityTitle = root.findViewById(R.id.tv_probability_title);
        tvProbabilityDesc = root.findViewById(R.id.tv_probability_desc);
    }
}
