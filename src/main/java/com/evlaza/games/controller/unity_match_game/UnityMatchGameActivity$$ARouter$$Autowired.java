/*
 * Fills the activity's mPushContent from the launching intent's "push_content" parcelable extra
 * when ARouter runs injection. The target passed in is cast to UnityMatchGameActivity without a
 * check, and a serialization service is fetched from ARouter first.
 */
package com.evlaza.games.controller.unity_match_game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnityMatchGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnityMatchGameActivity substitute = (UnityMatchGameActivity)target;
    substitute.mPushContent = substitute.getIntent().getParcelableExtra("push_content");
  }
}
