// Stand-in for ARouter's InterceptorCallback (com.alibaba.android.arouter): what an interceptor calls, exactly
// once per process(..), to let the navigation go on or to stop it.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}
