package com.renvito.slingPlayer.spmControl.ump;

/** Receives the UMP events the UMP event handler dispatches. */
public interface ISpmUmpEventListener {
    void handleUmpEvent(SpmUmpEvent aUmpEvent);
}
