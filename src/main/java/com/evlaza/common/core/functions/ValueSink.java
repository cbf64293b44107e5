package com.evlaza.common.core.functions;

/**
 * Takes one value, such as a touch time or an ad result.
 */
public interface ValueSink<T> {
    /**
     * Returns nothing, so the sink cannot report failure back to its caller.
     */
    void accept(T value);
}
