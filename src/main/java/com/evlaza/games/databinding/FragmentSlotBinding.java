/*
 * Holds the slot fragment's views and its SlotViewModel variable. Each of the three reels is an
 * included layout, wrapped in its own UiSlotItemBinding with the same component passed on. The
 * subclass implements setViewmodel to store the model and schedule a rebind.
 */
package com.evlaza.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ball.sort.puzzle2021.R;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;

/**
 * Binding of fragment_slot: the spins left, the three reels, the spin, jackpot and more-spins
 * buttons, and the slot's view model.
 */
public abstract class FragmentSlotBinding extends ViewDataBinding {
    public final TextView btnClose;
    public final TextView tvLeftCount;
    public final UiSlotItemBinding reelLeft;
    public final UiSlotItemBinding reelMiddle;
    public final UiSlotItemBinding reelRight;
    public final Button btnSpin;
    public final Button btnJackpot;
    public final Button btnMoreSpins;

    @Bindable
    protected SlotViewModel mViewmodel;

    protected FragmentSlotBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        btnClose = root.findViewById(R.id.btn_close);
        tvLeftCount = root.findViewById(R.id.tv_left_count);
        // bind casts the result of ViewDataBinding.bind for the ui_slot_item layout, so each reel
        // view must have been inflated from that layout.
        reelLeft = UiSlotItemBinding.bind(root.findViewById(R.id.reel_left), component);
        reelMiddle = UiSlotItemBinding.bind(root.findViewById(R.id.reel_middle), component);
        reelRight = UiSlotItemBinding.bind(root.findViewById(R.id.reel_right), component);
        btnSpin = root.findViewById(R.id.btn_spin);
        btnJackpot = root.findViewById(R.id.btn_jackpot);
        btnMoreSpins = root.findViewById(R.id.btn_more_spins);
    }

    public abstract void setViewmodel(@Nullable SlotViewModel viewmodel);

    /**
     * Null until setViewmodel is first called, or after it is called with null.
     */
    @Nullable
    public SlotViewModel getViewmodel() {
        return mViewmodel;
    }
}
