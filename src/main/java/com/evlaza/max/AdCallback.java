package com.evlaza.max;

/**
 * Callbacks do nothing by default, so subclasses override only what they need.
 */
public class AdCallback {

  /**
   * The code 1000 comes from this library when no ad is ready to show. Other values are SDK error
   * codes.
   */
  public void onFailed(int code) {
  }

  /**
   * shown and not dismissed
   */
  public void onShown() {
  }

  public void onHidden() {
  }
}
