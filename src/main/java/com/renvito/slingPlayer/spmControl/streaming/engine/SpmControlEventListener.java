package com.renvito.slingPlayer.spmControl.streaming.engine;

/** Receives the control module's events and errors. */
public interface SpmControlEventListener {
    void handleControlEvent(SpmControlEvent aControlEvent);

    void handleControlError(int aErrorCode);
}
