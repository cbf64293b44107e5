/*
 * Subclasses its parent without adding or overriding any members.
 */
package com.evlaza.games.widget;

public class DebugOverlayView extends com.didichuxing.doraemonkit.b.a {

}
