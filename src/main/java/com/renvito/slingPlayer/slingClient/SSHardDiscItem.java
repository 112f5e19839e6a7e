/*
 * Holds one hard disk's description as reported to the client: connection and pairing flags, a
 * support status, space in two units, and text fields. The constructor sets every value once, and
 * the SlingHardDiscItem getters read them back. The type tag from getBaseType lets code walking a
 * SlingBaseData list tell this item apart.
 */
package com.renvito.slingPlayer.slingClient;

class SSHardDiscItem implements SlingHardDiscItem
{
	boolean _bConnected;
	boolean _bPaired;
	int _supportedStatus;
	int _totalSpace;
	int _freeSpace;
	String _hardDiskId;
	String _hardDiskName;
	String _hardDiskDesc;
	String _hardDiskSpeed;
	int _totalSpaceMins;
	int _freeSpaceMins;
	
	public SSHardDiscItem(boolean bConnected, boolean bPaired, int supportedStatus, 
	        int totalSpace, int freeSpace, String hardDiskId, String hardDiskName, 
	        String hardDiskDesc, String hardDiskSpeed, int totalSpaceMins, int freeSpaceMins)
	{
		_bConnected = bConnected;
		_bPaired = bPaired;
		_supportedStatus = supportedStatus;
		_totalSpace = totalSpace;
		_freeSpace = freeSpace;
		_hardDiskId = hardDiskId;
		_hardDiskName = hardDiskName;
		_hardDiskDesc = hardDiskDesc;
		_hardDiskSpeed = hardDiskSpeed;
		_totalSpaceMins = totalSpaceMins;
		_freeSpaceMins = freeSpaceMins;
	}

    @Override
    public SlingBaseData.ESlingDataType getBaseType() {
        return SlingBaseData.ESlingDataType.ESlingDataHDDItem;
    }

    @Override
    public int getFreeSpace()
    {
        return _freeSpace;
    }
    @Override
    public int getFreeSpaceMins()
    {
        return _freeSpaceMins;
    }
    @Override
    public String getHardDiskDesc()
    {
        return _hardDiskDesc;
    }

    @Override
    public String getHardDiskId()
    {
        return _hardDiskId;
    }

    @Override
    public String getHardDiskName()
    {
        return _hardDiskName;
    }

    @Override
    public String getHardDiskSpeed()
    {
        return _hardDiskSpeed;
    }

    @Override
    public int getSupportedStatus()
    {
        return _supportedStatus;
    }

    @Override
    public int getTotalSpace()
    {
        return _totalSpace;
    }
    @Override
    public int getTotalSpaceMins()
    {
        return _totalSpaceMins;
    }

    @Override
    public boolean isConnected()
    {
        return _bConnected;
    }

    @Override
    public boolean isPaired()
    {
        return _bPaired;
    }

    @Override
    public String toString()
    {
        return _hardDiskId + " " + _hardDiskName;
    }
}
