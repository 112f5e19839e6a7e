package com.renvito.slingPlayer.spmSetup;

/**
 * Reports whether a setup page of the given SpmSetupType finished loading or failed.
 */
public interface SetupPageLoadedListener {
    public void onPageLoaded(SpmSetup.SpmSetupType spmSetupType);
    public void onPageLoadFailed(SpmSetup.SpmSetupType spmSetupType);
}
