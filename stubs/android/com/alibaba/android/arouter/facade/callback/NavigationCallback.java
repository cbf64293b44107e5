// Stand-in for ARouter's NavigationCallback (com.alibaba.android.arouter): tells the caller of
// Postcard.navigation(context, callback) what became of the navigation.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /** The path has a route. */
    void onFound(Postcard postcard);

    /** No route has the path. */
    void onLost(Postcard postcard);

    /** The activity was started (or the fragment/provider made). */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation. */
    void onInterrupt(Postcard postcard);
}
