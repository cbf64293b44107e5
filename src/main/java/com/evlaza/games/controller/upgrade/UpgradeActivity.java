/*
 * Shows a newer app version and lets the player download it. mVersionInfo must already be filled
 * from the intent when bindView runs; if it is null, the screen finishes at once. isForced decides
 * both whether "later" is shown and whether back is ignored. A forced update leaves the player
 * only the download button. download builds the address from download_url, and otherwise from
 * package_id or this app's own package.
 */
package com.evlaza.games.controller.upgrade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.games.base.BaseActivity;
import com.evlaza.games.databinding.ActivityUpgradeBinding;
import com.evlaza.model.common.types.VersionInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A newer version of the app: its name, size and notes from the "version_info" extra. The download
 * button opens download_url (the store page of package_id when there is none). A forced update
 * cannot be put off: no "later" button, and back does not leave.
 */
@Route(path = "/upgrade/activity")
public class UpgradeActivity extends BaseActivity<ActivityUpgradeBinding> {

    @Inject
    EventBus mBus;

    @Autowired(name = "version_info")
    VersionInfo mVersionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void bindView() {
        // Every other method dereferences mVersionInfo, so without it the screen closes before
        // anything is bound.
        if (mVersionInfo == null) {
            finish();
            return;
        }
        mDataBinding.tvVersion.setText(getString(R.string.upgrade_version,
                TextUtils.isEmpty(mVersionInfo.latest()) ? "" : mVersionInfo.latest()));
        if (TextUtils.isEmpty(mVersionInfo.app_size())) {
            mDataBinding.tvSize.setVisibility(View.GONE);
        } else {
            mDataBinding.tvSize.setText(getString(R.string.upgrade_size, mVersionInfo.app_size()));
        }
        mDataBinding.tvDescription.setText(mVersionInfo.version_info());
        mDataBinding.btnDownload.setOnClickListener(v -> download());
        mDataBinding.btnLater.setVisibility(isForced() ? View.GONE : View.VISIBLE);
        mDataBinding.btnLater.setOnClickListener(v -> finish());
    }

    private boolean isForced() {
        // force_update is a boxed Boolean. Null counts as not forced, and the null check comes
        // first so unboxing cannot throw.
        return mVersionInfo.force_update() != null && mVersionInfo.force_update();
    }

    private void download() {
        String url = mVersionInfo.download_url();
        if (TextUtils.isEmpty(url)) {
            url = "market://details?id=" + (TextUtils.isEmpty(mVersionInfo.package_id())
                    ? getPackageName() : mVersionInfo.package_id());
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // This happens when no installed app handles the address, such as a market link on a
            // device without a store app. The screen stays open.
            ToastUtils.showResource(R.string.upgrade_no_app);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // A forced update swallows back, so the only way on is the download.
        if (!isForced()) {
            super.onBackPressedSupport();
        }
    }
}
