// Stand-in for ARouter's SerializationService (com.alibaba.android.arouter): the provider an injector asks for to
// turn object extras into fields. The app's injectors fetch it but call none of its members, and the app
// routes no implementation, so ARouter.navigation(SerializationService.class) answers null here.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * No members here; ARouter's declares JSON conversion methods.
 */
public interface SerializationService extends IProvider {
}
