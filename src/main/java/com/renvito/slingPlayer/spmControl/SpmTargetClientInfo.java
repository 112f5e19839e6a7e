package com.renvito.slingPlayer.spmControl;

/**
 * This class provides information on a target client: its device type and
 * its player address.
 */
public class SpmTargetClientInfo 
{
    /**
     * Both fields are final and set only in the constructor, so an instance never changes. Null
     * arguments are stored and returned as null.
     */
    private final String _deviceType;
    private final String _playerAddress;
    
    public SpmTargetClientInfo(final String deviceType, final String playerAddress)
    {
        _deviceType         =   deviceType;
        _playerAddress      =   playerAddress;
    }
    
    /**
     * Api to get the target Device Type of the client
     * @return String : Corresponding to deviceType
     */
    public String getTargetDeviceType()
    {
        return this._deviceType;
    }
    
    /**
     * The api returns the target player address of the client
     * @return String :  corresponding to the player address
     */
    public String getTargetPlayerAddress()
    {
        return this._playerAddress;
    }
}
