package com.evlaza.games.controller.web_view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ImageViewCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.common.widget.event.CloseReportEvent;
import com.evlaza.games.base.BaseActivity;
import com.evlaza.games.databinding.ContentViewBinding;
import com.evlaza.games.databinding.FragmentWebViewBinding;
import com.evlaza.games.utils.RouteNavigator;
import com.evlaza.games.utils.events.TextOnlyHolder;
import com.evlaza.model.base.types.WebEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Shows one web page of the app's web services (cash-out, shop, wheel, ...) or any other page.
 * Extras, as RouteNavigator passes them: "url"; "screen_mode" ("full_screen": the page fills the
 * screen under the status bar with a floating back button; otherwise a toolbar); "status_bar_color"
 * for the toolbar and status bar; "back_icon_color"; "light_mode" (light status-bar icons, for a dark
 * page top); "refresh_enable" (pull to reload); "check_user_bind_phone" (handed to the page, which
 * keeps the phone binding). A page that fails to load shows the error view with a retry. Closing
 * posts the page's url (TextOnlyHolder), which the game screen answers with an interstitial.
 */
@Route(path = "/web_view/activity")
public class WebViewActivity extends BaseActivity<FragmentWebViewBinding> {
    /** The name under which the page reaches {@link WebBridge}. */
    public static final String BRIDGE_NAME = "AppBridge";

    /**
     * Used when status_bar_color is missing or does not parse.
     */
    private static final String DEFAULT_STATUS_BAR_COLOR = "#F5F7F8";
    private static final String DEFAULT_BACK_ICON_COLOR = "#392626";

    @Inject
    EventBus mBus;

    @Autowired(name = "url")
    String mUrl;

    @Autowired(name = "screen_mode")
    String mScreenMode;

    @Autowired(name = "status_bar_color")
    String mStatusBarColor;

    @Autowired(name = "back_icon_color")
    String mBackIconColor;

    @Autowired(name = "light_mode")
    boolean mLightMode;

    @Autowired(name = "refresh_enable")
    boolean mRefreshEnable;

    /**
     * Defaults to true: the page is told to check the phone binding unless the link says
     * otherwise.
     */
    @Autowired(name = "check_user_bind_phone")
    boolean mCheckUserBindPhone = true;

    private boolean mLoadError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void bindView() {
        applyScreenMode();
        ContentViewBinding content = mDataBinding.content;
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivFloatBack.setOnClickListener(v -> onBackPressed());
        content.loadError.btnRetry.setOnClickListener(v -> reload());
        content.refreshLayout.setEnableRefresh(mRefreshEnable);
        content.refreshLayout.setOnRefreshListener(refreshLayout -> reload());
        setUpWebView(content.webView);
        // An empty url shows the error view instead of a page. Retry then finds no url and shows
        // the error again.
        if (!TextUtils.isEmpty(mUrl)) {
            content.webView.loadUrl(mUrl);
        } else {
            showLoadError();
        }
    }

    private void applyScreenMode() {
        boolean fullScreen = TextUtils.equals(mScreenMode, "full_screen");
        int backIconColor = parseColor(mBackIconColor,
                fullScreen && mLightMode ? "#FFFFFF" : DEFAULT_BACK_ICON_COLOR);
        ImageViewCompat.setImageTintList(mDataBinding.ivBack, ColorStateList.valueOf(backIconColor));
        ImageViewCompat.setImageTintList(mDataBinding.ivFloatBack, ColorStateList.valueOf(backIconColor));
        mDataBinding.tvTitle.setTextColor(backIconColor);
        mDataBinding.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mDataBinding.ivFloatBack.setVisibility(fullScreen ? View.VISIBLE : View.GONE);

        // Starts from the current flags, so only the bits changed below differ.
        int systemUi = getWindow().getDecorView().getSystemUiVisibility();
        // Required for setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (fullScreen) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The page is laid out under the transparent status bar. LAYOUT_STABLE keeps the
            // insets from changing as the bars show and hide.
            systemUi |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            int barColor = parseColor(mStatusBarColor, DEFAULT_STATUS_BAR_COLOR);
            getWindow().setStatusBarColor(barColor);
            mDataBinding.toolbar.setBackgroundColor(barColor);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android 6.0 (M); older versions keep
        // their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark icons unless the page asks for light ones.
            if (mLightMode) {
                systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(systemUi);
    }

    /**
     * Colors come from links, so one that does not parse falls back to the default.
     */
    private static int parseColor(String color, String defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Timber.w("bad color %s", color);
            }
        }
        // defaultColor must parse, since an invalid one would throw here. Every caller passes a
        // fixed hex color.
        return Color.parseColor(defaultColor);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The bridge is added before any page is loaded, so the first page can already reach it.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebBridge(), BRIDGE_NAME);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mDataBinding.content.progressBar.setProgress(newProgress);
                // Hidden at 100 so a finished page shows no bar; onPageFinished hides it too.
                mDataBinding.content.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mDataBinding.tvTitle.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true stops the web view from loading the link itself; false lets it load in this
                // page.
                return openOutside(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mDataBinding.content.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mDataBinding.content.refreshLayout.finishRefresh();
                mDataBinding.content.progressBar.setVisibility(View.GONE);
                // onPageFinished also runs after an error, so the web view stays hidden until
                // reload clears mLoadError.
                if (!mLoadError) {
                    mDataBinding.content.webView.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Called for the page itself (not for its images or scripts) on every Android version.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Timber.w("web page failed: %s %s %s", errorCode, description, failingUrl);
                showLoadError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only a failure of the page itself counts; a failing image or script leaves the
                // page shown.
                if (request.isForMainFrame()) {
                    Timber.w("web page failed: HTTP %s %s", errorResponse.getStatusCode(), request.getUrl());
                    showLoadError();
                }
            }
        });
    }

    /**
     * The app's own links go to RouteNavigator, web links stay in this page, anything else (store,
     * mail, intent links) goes to the app that handles it.
     */
    private boolean openOutside(String url) {
        // Only http and https links load in this page. Other schemes such as mailto or intent
        // links never load in it.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // The app's own links are handed to RouteNavigator, and the page stays where it is.
        if (url.startsWith("ballsortpuzzle://")) {
            RouteNavigator.navigate(url);
            return true;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A link with no app to handle it is dropped, and the page still does not load it.
            Timber.w("no app for %s", url);
        }
        return true;
    }

    private void showLoadError() {
        mLoadError = true;
        mDataBinding.content.refreshLayout.finishRefresh();
        mDataBinding.content.progressBar.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the web view's place in the layout.
        mDataBinding.content.webView.setVisibility(View.INVISIBLE);
        mDataBinding.content.loadError.getRoot().setVisibility(View.VISIBLE);
    }

    private void reload() {
        mLoadError = false;
        mDataBinding.content.loadError.getRoot().setVisibility(View.GONE);
        WebView webView = mDataBinding.content.webView;
        // A web view with no url has never loaded a page, so the extra's url is loaded again.
        // Otherwise the current page reloads.
        if (TextUtils.isEmpty(webView.getUrl())) {
            if (!TextUtils.isEmpty(mUrl)) {
                webView.loadUrl(mUrl);
            } else {
                showLoadError();
            }
        } else {
            webView.reload();
        }
    }

    @Override
    public void onBackPressedSupport() {
        WebView webView = mDataBinding.content.webView;
        // On the error view, back leaves the screen instead of going back through the history
        // behind the error.
        if (!mLoadError && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * A report made from this page is done: the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseReportEvent(CloseReportEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only a real close posts the url, not a rebuild for a configuration change. An empty
        // string is posted when there is no url.
        if (isFinishing()) {
            mBus.post(new TextOnlyHolder(mUrl != null ? mUrl : ""));
        }
        WebView webView = mDataBinding.content.webView;
        // The bridge is removed before destroy, so the page can no longer call into a closing
        // activity.
        webView.removeJavascriptInterface(BRIDGE_NAME);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * What the page may call (as {@code AppBridge.x(..)}); the calls arrive off the main thread.
     */
    final class WebBridge {
        /**
         * Something changed that the app shows (a purchase, a cash-out): the game screen reads the
         * balances again.
         */
        @JavascriptInterface
        public void postEvent(String type, String data) {
            // Posted on the bridge's thread, so subscribers without a thread mode run there.
            mBus.post(new WebEvent(type, data));
        }

        @JavascriptInterface
        public void close() {
            // finish must run on the UI thread, so it is posted there.
            runOnUiThread(WebViewActivity.this::finish);
        }

        @JavascriptInterface
        public boolean checkUserBindPhone() {
            // Read on the bridge thread. The value is set once from the extras and never changed
            // here.
            return mCheckUserBindPhone;
        }
    }
}
