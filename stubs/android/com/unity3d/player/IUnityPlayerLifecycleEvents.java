// Stand-in for the Unity player's IUnityPlayerLifecycleEvents (com.unity3d.player): how the engine tells its host
// activity that the game was unloaded or quit. The stand-in engine never unloads or quits by itself.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
