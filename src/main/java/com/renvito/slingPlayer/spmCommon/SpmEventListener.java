package com.renvito.slingPlayer.spmCommon;

/** Receives the events and errors an engine module reports. */
public interface SpmEventListener {
    void handleSPEKEvent(SpmEvent aEvent);

    void handleSPEKError(int aErrorCode);
}
