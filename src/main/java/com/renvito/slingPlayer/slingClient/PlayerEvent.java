/*
 * Pairs a video status event with its timestamp and renders both as text.
 */
package com.renvito.slingPlayer.slingClient;

import androidx.annotation.NonNull;

import java.sql.Timestamp;

public class PlayerEvent {

    SlingSessionConstants.ESlingVideoStatusEvents eventType;
    Timestamp timestamp;

    public PlayerEvent(SlingSessionConstants.ESlingVideoStatusEvents eventType, Timestamp timestamp) {
        this.eventType = eventType;
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public String toString() {
        // A null timestamp prints as "null"; eventType must be non-null because getValue is called
        // on it.
        return "event: " + eventType.getValue() + ", timestamp: " + timestamp;
    }
}
