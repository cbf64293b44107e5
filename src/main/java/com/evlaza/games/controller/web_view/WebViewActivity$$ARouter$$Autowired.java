/*
 * Copies up to seven intent extras into WebViewActivity's @Autowired fields. Each field's current
 * value serves as the default, so mCheckUserBindPhone stays true unless the intent says otherwise.
 * String extras are read from the extras bundle after a null check. Boolean extras use
 * getBooleanExtra, which already returns the default when the intent has no extras.
 */
package com.evlaza.games.controller.web_view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // Each field takes the extra of its @Autowired name; an absent extra keeps the field's value.
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
    // Bundle.getString also returns the default when the key is present but mapped to null.
    substitute.mScreenMode = substitute.getIntent().getExtras() == null ? substitute.mScreenMode : substitute.getIntent().getExtras().getString("screen_mode", substitute.mScreenMode);
    substitute.mStatusBarColor = substitute.getIntent().getExtras() == null ? substitute.mStatusBarColor : substitute.getIntent().getExtras().getString("status_bar_color", substitute.mStatusBarColor);
    substitute.mBackIconColor = substitute.getIntent().getExtras() == null ? substitute.mBackIconColor : substitute.getIntent().getExtras().getString("back_icon_color", substitute.mBackIconColor);
    // An extra of the wrong type yields the default. For example, "light_mode" passed as the
    // String "true" leaves mLightMode false.
    substitute.mLightMode = substitute.getIntent().getBooleanExtra("light_mode", substitute.mLightMode);
    substitute.mRefreshEnable = substitute.getIntent().getBooleanExtra("refresh_enable", substitute.mRefreshEnable);
    substitute.mCheckUserBindPhone = substitute.getIntent().getBooleanExtra("check_user_bind_phone", substitute.mCheckUserBindPhone);
  }
}
