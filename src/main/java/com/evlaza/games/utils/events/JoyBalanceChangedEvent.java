package com.evlaza.games.utils.events;

/**
 * Posted when the joy balance changed, so the game screen reads it again.
 */
public class JoyBalanceChangedEvent {
}
