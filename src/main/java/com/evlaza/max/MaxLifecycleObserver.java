package com.evlaza.max;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Watches the activity MaxMediation was initialized with. When it is destroyed, the pending load
 * retries are dropped, so no retry runs for an activity that is gone.
 */
class MaxLifecycleObserver implements LifecycleObserver {

  /**
   * A configuration change that recreates the activity fires ON_DESTROY too, so it also drops the
   * pending retries.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy() {
    MaxLogger.log("Max activity destroyed, pending retries cleared");
    MaxMediation.getInstance().clearPendingCallbacks();
  }
}
