/*
 * Holds one engine initialization status, which starts at eNone and is read or replaced through a
 * getter and setter with no synchronization.
 */
package com.renvito.slingPlayer.spmCommon;

class spmEngineState {

    SpmEngine.eOperationStatus    _enigneInitialization;

    public spmEngineState() {
        _enigneInitialization = SpmEngine.eOperationStatus.eNone;
    }

    public SpmEngine.eOperationStatus getEnigneInitialization() {

        return(_enigneInitialization);
    }

    public void setEnigneInitialization(SpmEngine.eOperationStatus enigneInitialization) {
        _enigneInitialization = enigneInitialization;
    }
}
