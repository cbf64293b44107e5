// Stand-in for DoKit's debug-panel base view (com.didichuxing.doraemonkit), under the shortened name the app's
// DebugOverlayView extends. The app's subclass adds nothing and calls no member, so the base holds none; DoKit
// itself is not part of this build.
package com.didichuxing.doraemonkit.b;

public abstract class a {
    protected a() {
    }
}
