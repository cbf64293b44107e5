/*
 * Fills UpgradeActivity's single @Autowired field from the intent that launched it. The target
 * passed to inject must be an UpgradeActivity, or the cast throws ClassCastException.
 */
package com.evlaza.games.controller.upgrade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpgradeActivity substitute = (UpgradeActivity)target;
    // Fills mVersionInfo from the "version_info" extra; null when the extra is absent.
    substitute.mVersionInfo = substitute.getIntent().getParcelableExtra("version_info");
  }
}
