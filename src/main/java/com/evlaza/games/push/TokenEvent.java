/*
 * Holds one registration token for EventBus subscribers; the messaging service posts it when a new
 * token arrives.
 */
package com.evlaza.games.push;

public class TokenEvent {
    private String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
