package com.evlaza.common.utils.net;

/**
 * Posted by ApiErrorProcessor when a request could not reach the server.
 */
public class NetworkUnavailableEvent {
}
