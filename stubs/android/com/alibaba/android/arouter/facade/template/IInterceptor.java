// Stand-in for ARouter's IInterceptor (com.alibaba.android.arouter): runs before a navigation and ends each
// process(..) with one onContinue or onInterrupt on the callback.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}
