package com.renvito.slingPlayer.spmCommon;

/** Handles an event taken from the engine's event queue. */
public interface SpmEventHandlerInterface {
    void handleEvent(SpmEvent aSpmEvent);
}
