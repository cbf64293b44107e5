package com.evlaza.max;

import androidx.lifecycle.LifecycleObserver;

/**
 * The lifecycle events BannersProvider ties its views to. Implementations annotate each method
 * with the event it handles.
 */
interface BannerLifecycleObserver extends LifecycleObserver {

  /**
   * The interface is package-private, so only code in com.evlaza.max can implement or call it.
   */
  void onDestroy();

  void onPause();

  void onResume();
}
