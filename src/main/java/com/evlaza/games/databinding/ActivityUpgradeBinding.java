package com.evlaza.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ball.sort.puzzle2021.R;

/**
 * Binding of activity_upgrade: the new version's name, size and notes, the download and later buttons.
 */
public abstract class ActivityUpgradeBinding extends PlainBinding {
    public final TextView tvVersion;
    public final TextView tvSize;
    public final TextView tvDescription;
    public final Button btnDownload;
    public final Button btnLater;

    protected ActivityUpgradeBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // Any id missing from the layout leaves its field null. Nothing here checks for that.
        tvVersion = root.findViewById(R.id.tv_version);
        tvSize = root.findViewById(R.id.tv_size);
        tvDescription = root.findViewById(R.id.tv_description);
        btnDownload = root.findViewById(R.id.btn_download);
        btnLater = root.findViewById(R.id.btn_later);
    }

    /**
     * The binding of a view inflated from activity_upgrade, here as the root of an include.
     */
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this view is of another
        // type. The view must come from activity_upgrade.
        return (ActivityUpgradeBinding) bind(component, view, R.layout.activity_upgrade);
    }
}
