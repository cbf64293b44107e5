package com.evlaza.common.widget.event;

/**
 * Bus event; only its type carries meaning.
 */
public class UpdateSelfInfoEvent {
}
