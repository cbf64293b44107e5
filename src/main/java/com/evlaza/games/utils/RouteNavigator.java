/*
 * Routes an in-app link string to a screen. Exact links on the app's custom scheme open fixed
 * pages, mostly the web view with an address from WebUrl. Prefix-matched links then handle
 * sharing, the home tabs, arbitrary web pages, plain http links and direct route paths. Branches
 * are tried in order and the first match wins; a link that matches none does nothing. Navigation
 * goes through ARouter route paths, except sharing, which posts on the default EventBus, and
 * redirects, which start an external view intent.
 */
package com.evlaza.games.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.widget.event.SystemShareEvent;
import com.evlaza.games.app.App;
import com.evlaza.model.R;
import com.safedk.android.utils.Logger;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public final class RouteNavigator {

    public static void navigate(String url) {
        // Null or empty input returns at once, before logging.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Timber.d("ARouterUtils navigation - %s", url);

        // TextUtils.equals needs the whole string to match, so a fixed link that carries extra
        // query parameters falls through to the prefix checks below.
        if (TextUtils.equals(url, "ballsortpuzzle://cashout")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.webAppUrl("/wallet/cashout.html"))
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://invite")) {
            // greenChannel makes ARouter skip its interceptors for the route. Invite, lucky slot,
            // scratch card and privacy policy use it; the other fixed links do not.
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.newbWebUrl("/invite/home/invite"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .greenChannel()
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://spin_treasure")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.webAppUrl("/wheel/last"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://bonus_cash")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.webAppUrl("/wallet/cashout.html?bonus_cash=1"))
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://joy_redeem")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.newbWebUrl("/gp/wheel"))
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://joy_shop")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.newbWebUrl("/joy_shop/home/shop"))
                    .withString("screen_mode", "full_screen")
                    .withBoolean("light_mode", true)
                    .withBoolean("check_user_bind_phone", false)
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://lucky_slot")) {
            // The slot screen is its own route rather than the web view, and it opens with a
            // fade-in animation built from the application context.
            ARouter.getInstance()
                    .build("/slot/activity")
                    .greenChannel()
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(App.getInstance(), R.anim.fade_in, R.anim.base_hold))
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://scratch_card")) {
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", WebUrl.webAppUrl("/scratch"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .greenChannel()
                    .navigation();
        } else if (TextUtils.equals(url, "ballsortpuzzle://privacy_policy")) {
            // This page is loaded as given, without the common parameters that WebUrl would add.
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .greenChannel()
                    .withString("url", "https://game-site.example/privacy.html")
                    .navigation();
        } else if (url.startsWith("ballsortpuzzle://system_share")) {
            // The share text comes from the content query parameter; it is null when that
            // parameter is absent.
            Uri postUri = Uri.parse(url);
            String content = postUri.getQueryParameter("content");
            EventBus.getDefault().post(new SystemShareEvent(content));
        } else if (url.startsWith("ballsortpuzzle://home")) {
            //Uri:ballsortpuzzle://home?tab=2#2 tab 对应当前标签
            //fragment 对应子标签
            Uri postUri = Uri.parse(url);
            // Tab comes from the query and sub-tab from the fragment, both defaulting to 0; for a
            // home link ending in ?tab=2#2, both are 2. A non-numeric value makes parseInt throw
            // NumberFormatException out of this method.
            String tabStr = postUri.getQueryParameter("tab");
            int tab = 0;
            int subTab = 0;
            if (!TextUtils.isEmpty(tabStr)) {
                tab = Integer.parseInt(tabStr);
            }

            String fragmentStr = postUri.getFragment();
            if (!TextUtils.isEmpty(fragmentStr)) {
                subTab = Integer.parseInt(fragmentStr);
            }
            // CLEAR_TOP reuses an existing game activity and closes whatever sits above it in its
            // task.
            ARouter.getInstance().build("/unity_match_game/activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("current_tab", tab)
                    .withInt("child_tab", subTab)
                    .greenChannel()
                    .navigation();
        } else if (url.startsWith("ballsortpuzzle://web?")) {
            Uri uri = Uri.parse(url);
            // The target address arrives percent-encoded in the url parameter and is decoded
            // before use.
            String postUrl = uri.getQueryParameter("url");
            String realUrl = Uri.decode(postUrl);
            // getBooleanQueryParameter returns the default false for a missing parameter and also
            // for the values "false" and "0"; any other value gives true.
            boolean isGreenChannel = uri.getBooleanQueryParameter("green_channel", false);
            boolean isRedirect = uri.getBooleanQueryParameter("redirect", false);
            boolean isLight = uri.getBooleanQueryParameter("light_mode", false);
            boolean isRefreshEnable = uri.getBooleanQueryParameter("refresh_enable", false);

            String screenMode = uri.getQueryParameter("screen_mode");
            String statusBarColor = uri.getQueryParameter("status_bar_color");
            String backIconColor = uri.getQueryParameter("back_icon_color");

            if (TextUtils.isEmpty(screenMode)) {
                screenMode = "dark_toolbar";
            }
            // Defaults are stored encoded because the same Uri.decode is applied later to both
            // supplied and default colors, so a default ends up as plain "#F5F7F8".
            if (TextUtils.isEmpty(statusBarColor)) {
                statusBarColor = Uri.encode("#F5F7F8");
            }
            if (TextUtils.isEmpty(backIconColor)) {
                backIconColor = Uri.encode("#392626");
            }

            // A redirect leaves the app: the address opens in whatever handles ACTION_VIEW, and
            // the web view options above are not used.
            if (isRedirect) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl));
                // Starting an activity from the Application context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Failures to start, such as no app handling the address, are swallowed.
                    safedkApplicationStartActivity(App.getInstance(), intent);
                } catch (Exception ignored) {
                }
            } else {
                // webViewUrl adds the common user parameters only for the app's own hosts; other
                // addresses go through unchanged.
                Postcard postcard = ARouter.getInstance()
                        .build("/web_view/activity")
                        .withString("url", webViewUrl(realUrl))
                        .withString("screen_mode", screenMode)
                        .withString("status_bar_color", Uri.decode(statusBarColor))
                        .withString("back_icon_color", Uri.decode(backIconColor))
                        .withBoolean("light_mode", isLight)
                        .withBoolean("refresh_enable", isRefreshEnable);
                if (isGreenChannel) {
                    postcard.greenChannel().navigation();
                } else {
                    postcard.navigation();
                }
            }

        } else if (url.startsWith("http")) {
            // Any link beginning with http, https included, opens in the web view under the same
            // host rule for common parameters.
            ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("url", webViewUrl(url))
                    .navigation();
        } else if (url.startsWith("ballsortpuzzle://app/")) {
            // The route is the URI path: for a custom-scheme link with host app and path
            // /slot/activity, ARouter builds /slot/activity.
            Uri postUri = Uri.parse(url);
            boolean isGreenChannel = postUri.getBooleanQueryParameter("green_channel", false);
            if (TextUtils.isEmpty(postUri.getPath())) {
                return;
            }
            if (isGreenChannel) {
                ARouter.getInstance()
                        .build(postUri.getPath())
                        .greenChannel()
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build(postUri.getPath())
                        .navigation();
            }
        }
    }

    /**
     * Returns the url unchanged when it is non-empty and not on an app host, and appends the
     * common parameters to an app-host url. An empty url reaches WebUrl.Builder.build, which
     * throws NullPointerException.
     */
    private static String webViewUrl(String url) {
        if (!TextUtils.isEmpty(url) && !WebUrl.isAppUrl(url)) {
            return url;
        }
        return WebUrl.withCommonParams(url).build().toUrl();
    }

    // Logs the call through SafeDK before starting the activity
    public static void safedkApplicationStartActivity(Application application, Intent intent) {
        // The log line is written even when intent is null; a null intent then returns without
        // starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        application.startActivity(intent);
    }
}
