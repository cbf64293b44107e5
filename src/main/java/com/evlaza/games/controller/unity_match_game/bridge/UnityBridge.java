package com.evlaza.games.controller.unity_match_game.bridge;

import com.unity3d.player.UnityPlayer;

/**
 * The native-to-game half of the bridge: each message goes to the game's bridge object as JSON.
 * (The game-to-native half is the game* methods of UnityMatchGameActivity.)
 */
public final class UnityBridge {
    /**
     * The game's receiving object must have exactly this name, and the method names below must
     * match its handlers, or the message is not delivered.
     */
    static final String GAME_OBJECT = "NativeBridge";

    /**
     * It holds no state, so one eager instance serves every caller.
     */
    private static final UnityBridge instance = new UnityBridge();

    private UnityBridge() {
    }

    public static UnityBridge getInstance() {
        return instance;
    }

    public void sendUserInfo(String json) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnUserInfo", json);
    }

    public void showVideoResult(String json) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnVideoResult", json);
    }

    public void showReward(String json) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnShowReward", json);
    }
}
