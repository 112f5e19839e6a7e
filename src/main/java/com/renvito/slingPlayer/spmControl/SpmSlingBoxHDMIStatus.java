/*
 * Keeps three separate HDMI flags: connected, video available and HDCP on. Each flag starts false
 * and changes only through its own setter. The class does not tie the flags together, so any
 * combination can be stored.
 */
package com.renvito.slingPlayer.spmControl;

public class SpmSlingBoxHDMIStatus
{
    private boolean _HDMIConnected      =   false;
    /**
     * A true value here does not require _HDMIConnected to be true. Callers must check each flag
     * on its own.
     */
    private boolean _HDMIVideoAvailable =   false;
    private boolean _HDMIHDCPOn         =   false;
    
    public boolean isHDMIConnected()
    {
        return _HDMIConnected;
    }
    public boolean isHDMIHDCPOn()
    {
        return _HDMIHDCPOn;
    }
    public boolean isHDMIVideoAvailable()
    {
        return _HDMIVideoAvailable;
    }
    public void setHDMIConnected(boolean HDMIConnected)
    {
        _HDMIConnected = HDMIConnected;
    }
    public void setHDMIHDCPOn(boolean HDMIHDCPOn)
    {
        _HDMIHDCPOn = HDMIHDCPOn;
    }
    public void setHDMIVideoAvailable(boolean HDMIVideoAvailable)
    {
        _HDMIVideoAvailable = HDMIVideoAvailable;
    }
}
