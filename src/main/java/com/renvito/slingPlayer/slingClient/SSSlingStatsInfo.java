/*
 * Holds one snapshot of stream statistics: LAN flag, frame size, target and actual bitrate, frame
 * rate, signal quality, stream mode and an extra value. The constructor stores and logs them, and
 * the getters only read them back.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

class SSSlingStatsInfo implements SlingStatsInfo
{

	public static final String TAG = "SSSlingStatsInfo";
	boolean _bLan;
	int _iWidth;
	int _iHeight;
	int _iBitrate;
	int _iExtraInfo;
	int _iSignalQuality;
	int _iStreamMode;
	/**
	 * Kept apart from _iBitrate: getActualBitrate returns this field and getBitrate returns the
	 * other.
	 */
	int actualBitrate;
	int streamFps;
		
	public SSSlingStatsInfo(boolean aIsLan, int aWidth, int aHeight, int aBitrate, int aSignalQuality, int aStreamMode,
            int aExtraInfo, int aActualBitrate, int streamFps)
	{
		_bLan = aIsLan;
		_iWidth = aWidth;
		_iHeight = aHeight;
		_iBitrate = aBitrate;
		_iExtraInfo = aExtraInfo;
		_iSignalQuality = aSignalQuality;
		_iStreamMode = aStreamMode;
		actualBitrate = aActualBitrate;
		this.streamFps = streamFps;
		// The log lists extra info before signal quality, the reverse of the parameter order, so
		// read logged lines accordingly; only fps is labelled.
		SpmLogger.LOGString(TAG, "SSSlingStatsInfo::" + aIsLan + " " + aWidth + " " + aHeight + " "
		        + aBitrate + " " + aExtraInfo + " " + aSignalQuality + " " + aStreamMode + " "
		        + aActualBitrate + " , fps = " + streamFps);
	}
	
    @Override
    public int getActualBitrate() {
        return actualBitrate;
    }

    @Override
	public int getBitrate()
	{
		return _iBitrate;
	}

	@Override
	public int getExtraInfo()
	{
		return _iExtraInfo;
	}

	@Override
	public int getHeight()
	{
		return _iHeight;
	}

	@Override
	public int getSignalQuality()
	{
		return _iSignalQuality;
	}

	@Override
	public int getStreamMode()
	{
		return _iStreamMode;
	}

	@Override
	public int getWidth()
	{
		return _iWidth;
	}
	@Override
	public int getStreamFps() {
	    return streamFps;
	}
	
	@Override
	public boolean isLan()
	{
		return _bLan;
	}

}
