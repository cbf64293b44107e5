/*
 * Base for the app's bound screens. onCreate injects dependencies, then ARouter fields, optionally
 * goes full screen, binds the subclass layout into mDataBinding, calls onBound and bindView, and
 * only then registers with the bus from getBus. onDestroy undoes this: it unregisters, clears the
 * Rx subscriptions gathered by addDisposable and dismisses the progress dialog. Bus handlers run
 * on the main thread and react to session-wide events: no network, a token error, a banned account
 * or a push carrying a redirect.
 */
package com.evlaza.games.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.NetworkUnavailableEvent;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.games.app.App;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.RouteNavigator;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: injection, the bound layout, the event bus, Rx subscriptions, dialogs
 * and the reactions to session-wide events (no network, token error, banned account, push).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mDataBinding;

    /**
     * Cleared, not disposed, in onDestroy: clear() disposes every held subscription and leaves the
     * container usable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Built lazily by the first showProgress and reused afterwards.
     */
    private Dialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract EventBus getBus();

    protected abstract void bindView();

    protected boolean adaptFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields such as the bus that getBus
        // returns are set before anything restored by super can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        if (adaptFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The binding is set before onBound and bindView, so subclasses can use mDataBinding in
        // both.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        onBound();
        bindView();
        // Registration comes last, so no bus event reaches a screen whose view is not bound yet.
        getBus().register(this);
    }

    /**
     * Runs once the layout is bound, before bindView.
     */
    protected void onBound() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event handler runs during the rest of the teardown.
        getBus().unregister(this);
        mDisposables.clear();
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through onBackPressedSupport, so subclasses override that method; its
        // default keeps the platform behaviour.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void addLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    public void showDialog(DialogFragment dialog) {
        // A null dialog or a finishing screen shows nothing. The tag is the dialog's simple class
        // name, so two dialogs of one class share a tag.
        if (dialog != null && !isFinishing()) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so only hideProgress closes it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if the dialog was never built or is already hidden, so onDestroy can call
        // it every time.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoNetworkEvent(NetworkUnavailableEvent event) {
        ToastUtils.showResource(R.string.network_error);
    }

    /**
     * The session is no longer valid: it is dropped and the game screen asks for a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenErrorEvent(TokenErrorEvent event) {
        // The session is dropped first, and only then is a login requested.
        App.getInstance().logout();
        App.getInstance().requireLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountBannedEvent(AccountBannedEvent event) {
        ToastUtils.showResource(R.string.account_banned);
        App.getInstance().logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomPushContent(CustomPushContent content) {
        // A push with no content or an empty redirect_url is ignored.
        if (content != null && !TextUtils.isEmpty(content.redirect_url())) {
            RouteNavigator.navigate(content.redirect_url());
        }
    }
}
