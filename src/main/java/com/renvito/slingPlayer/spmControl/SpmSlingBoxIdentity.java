/*
 * Holds what is known about one box: how to reach it (finder id or IP address and port), how to
 * log in (password, admin and auto-password flags), and what it is (name, product id, firmware,
 * build and hardware versions). Each field has a plain getter and setter with no checks. Nothing
 * links the fields, so the connect-by-finder-id flag can be true while the finder id is still
 * null.
 */
package com.renvito.slingPlayer.spmControl;

/**
 * This class encapsulates the identity of a SlingBox 
 */
public class SpmSlingBoxIdentity
{
    /**
     * All String fields start as null until their setter runs, so callers must null-check them
     * before using them.
     */
    private String      _finderId           =   null;
    private String      _ipAddress          =   null;
    /**
     * A Java short holds only -32768 to 32767. A caller with a larger port must narrow it, and
     * (short)50000, for example, is stored and returned as -15536.
     */
    private short       _port               =   0;
    private boolean     _connectByFinderId  =   false;
    private boolean     _isAdmin            =   false;
    private String      _password           =   null;
    private String     _boxName            =   null;
    /**
     * Starts at -1, not 0 like the other numeric fields, so -1 is the value seen before any
     * product id is set.
     */
    private int         _productId      =   -1;
    private boolean     _bIsAutoPassword    =   false;
    
    private String      _fwVersion          =   null;
    /**
     * Starts at 0, which cannot be told apart from a build version that was actually set to 0.
     */
    private int         _buildVersion       =   0;
    private String      _hardwareVersion    =   null;
    
    public boolean getAutoPasswordFlag()
    {
        return _bIsAutoPassword;
    }
    public String getBoxName()
    {
        return _boxName;
    }
    public int getBuildVersion()
    {
        return _buildVersion;
    }
    public String getFinderId()
    {
        return _finderId;
    }
    public String getFwVersion()
    {
        return _fwVersion;
    }
    public String getHardwareVersion()
    {
        return _hardwareVersion;
    }
    public String getIpAddress()
    {
        return _ipAddress;
    }
    public String getPassword()
    {
        return _password;
    }
    public short getPort()
    {
        return _port;
    }
    public int getProductId()
    {
        return _productId;
    }
    public boolean isAdmin()
    {
        return _isAdmin;
    }
    public boolean isConnectByFinderId()
    {
        return _connectByFinderId;
    }
    public void setAutoPasswordFlag(boolean enabled)
    {
        this._bIsAutoPassword = enabled;
    }
    public void setBoxName(String boxName)
    {
        this._boxName = boxName;
    }
    public void setBuildVersion(int buildVersion)
    {
        this._buildVersion = buildVersion;
    }
    public void setConnectByFinderId(boolean connectByFinderId)
    {
        this._connectByFinderId = connectByFinderId;
    }
    public void setFinderId(String finderId)
    {
        this._finderId = finderId;
    }
    public void setFwVersion(String fwVersion)
    {
        this._fwVersion = fwVersion;
    }
    public void setHardwareVersion(String hardwareVersion)
    {
        this._hardwareVersion = hardwareVersion;
    }
    public void setIpAddress(String ipAddress)
    {
        this._ipAddress = ipAddress;
    }
    public void setIsAdmin(boolean isAdmin)
    {
        this._isAdmin = isAdmin;
    }
    public void setPassword(String password)
    {
        this._password = password;
    }
    public void setPort(short port)
    {
        this._port = port;
    }
    public void setProductId(int productId)
    {
        this._productId = productId;
    }
    
}
