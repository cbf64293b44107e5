package com.evlaza.common.core.functions;

/**
 * Called when an action has finished.
 */
public interface Callback {
    /**
     * Carries no value, so results must reach the caller some other way.
     */
    void call();
}
