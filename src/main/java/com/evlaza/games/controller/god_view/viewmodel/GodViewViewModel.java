/*
 * View model whose two actions open the "/web_view/activity" route through ARouter, each passing a
 * page address built by WebUrl as the "url" extra. It holds the injected EventBus and registers
 * with it on construction.
 */
package com.evlaza.games.controller.god_view.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.games.utils.WebUrl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GodViewViewModel extends BaseViewModel {
    private final EventBus mBus;

    @Inject
    public GodViewViewModel(EventBus bus) {
        // Assigned before registerEventBus() so that getBus() already returns this bus during
        // registration.
        mBus = bus;
        registerEventBus();
    }

    @Override protected EventBus getBus() {
        return mBus;
    }

    public void schemeTest() {
        ARouter.getInstance().build("/web_view/activity").withString("url", WebUrl.webAppUrl("/scheme/test.html")).navigation();
    }

    public void webApiTest() {
        ARouter.getInstance().build("/web_view/activity").withString("url", WebUrl.newbWebUrl("/test")).navigation();
    }
}
