package com.evlaza.games.utils.events;

/**
 * Posted (sticky) once the remote config fetch has activated its values.
 */
public class RemoteConfigActiveEvent {
}
