package com.evlaza.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;

/**
 * Binding of ui_slot_item: one reel of the lucky slot, the symbol it stands on.
 */
public abstract class UiSlotItemBinding extends PlainBinding {
    public final TextView tvSymbol;

    protected UiSlotItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        tvSymbol = root.findViewById(R.id.tv_symbol);
    }

    /**
     * The binding of a view inflated from ui_slot_item, here as the root of an include.
     */
    public static UiSlotItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Used for the three reels of fragment_slot. The cast assumes view is the root of a
        // ui_slot_item layout.
        return (UiSlotItemBinding) bind(component, view, R.layout.ui_slot_item);
    }
}
