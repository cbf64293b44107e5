package com.evlaza.games.utils.events;

/**
 * Empty event type; only its class identity carries meaning.
 */
public class ReservedMarkerA {
}
