package com.evlaza.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;

/**
 * Binding of dialog_slot_reward: the amount a winning spin paid, the multiply and collect buttons.
 */
public abstract class DialogSlotRewardBinding extends PlainBinding {
    public final TextView tvReward;
    public final Button btnMultiply;
    public final Button btnCollect;

    protected DialogSlotRewardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // Unlike the TextView buttons of the other dialogs, the buttons here are typed as Button.
        // The layout must use Button or a subclass.
        tvReward = root.findViewById(R.id.tv_reward);
        btnMultiply = root.findViewById(R.id.btn_multiply);
        btnCollect = root.findViewById(R.id.btn_collect);
    }

    /**
     * The binding of a view inflated from dialog_slot_reward, here as the root of an include.
     */
    public static DialogSlotRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException unless the view came from dialog_slot_reward.
        return (DialogSlotRewardBinding) bind(component, view, R.layout.dialog_slot_reward);
    }
}
