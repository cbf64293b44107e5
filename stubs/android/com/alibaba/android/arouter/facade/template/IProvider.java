// Stand-in for ARouter's IProvider (com.alibaba.android.arouter): a routed service, made once and given the
// application context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
