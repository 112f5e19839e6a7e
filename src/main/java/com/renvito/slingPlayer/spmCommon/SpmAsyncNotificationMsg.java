/*
 * Holds one tuner's signal readings, filled once by the constructor and read back through getters.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmAsyncNotificationMsg
{	
	int _tunerId;
	int _rssi;
	int _snrVal;
	int _snrPercent;	
	int _signalQuality;

	public int getRSSI() {
		
		return _rssi;
	}
	
	public int getSNRPercent() {
		
		return _snrPercent;
	}
	
	public int getSNRValue() {
		
		return _snrVal;
	}
	
	public int getSignalQuality() {
		
		return _signalQuality;
	}
	
	public int getTunerId() {
		
		return _tunerId;
	}

	/**
	 * All five values are plain ints stored in the order tunerId, rssi, snrVal, snrPercent,
	 * signalQuality, with no range checks.
	 */
	public SpmAsyncNotificationMsg(int tunerId, int rssi, int snrVal, int snrPercent, int signalQuality ) 
	{	
		_tunerId = tunerId;
		_rssi = rssi;
		_snrVal = snrVal;
		_snrPercent = snrPercent;
		_signalQuality = signalQuality;
	}
}
