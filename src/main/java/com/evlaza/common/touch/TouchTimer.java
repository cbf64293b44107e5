package com.evlaza.common.touch;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.evlaza.common.core.functions.ValueSink;

/**
 * Process-wide singleton that forwards touch timestamps to whichever sink was set last.
 */
public class TouchTimer {

  private static final TouchTimer instance = new TouchTimer();

  private ValueSink<Long> timeSink;

  private TouchTimer() {}

  public static TouchTimer getInstance() {
    return instance;
  }

  public void recordTouch(MotionEvent event) {
    // Touches are dropped silently until a sink is installed.
    if (null == timeSink) return;
    if (event.getAction() == MotionEvent.ACTION_DOWN
        || event.getAction() == MotionEvent.ACTION_UP) {
      // The time comes from the monotonic elapsedRealtime clock, so it is unaffected by wall-clock
      // changes. Only down and up events are reported, not moves.
      timeSink.accept(SystemClock.elapsedRealtime());
    }
  }

  public void setTimeSink(ValueSink<Long> timeSink) {
    this.timeSink = timeSink;
  }
}
