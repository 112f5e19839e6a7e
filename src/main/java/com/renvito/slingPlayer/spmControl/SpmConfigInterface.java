package com.renvito.slingPlayer.spmControl;

/** Reads a parameter from the engine's configuration sets. */
public interface SpmConfigInterface {
    String getConfigParam(String aSetName, String aSectionName, String aParamName);

    String getConfigParam(String aSetName, String aSectionName, String aParamName, String[] aValues);
}
