/*
 * Mutable holder for the settings that SpmSacInternal.initialize() reads once: application
 * context, product name and version, device id, event delegate and an optional session id.
 */
package com.renvito.slingPlayer.spmSac;

import android.content.Context;

public class SpmSacInitParams 
{
	public Context getApplicationContext() {
		return _applicationContext;
	}

	public String getConfigProductName() {
		return _configProductName;
	}

	public String getConfigProductVersion() {
		return _configProductVersion;
	}

	public String getDeviceId() {
		return _deviceId;
	}
	
	public long getSessionId() {
		return _sessionId;
	}


	public SpmSacDelegate getSpmSacDelegate() {
		return _spmSacDelegate;
	}

	public void setApplicationContext(Context _applicationContext) {
		this._applicationContext = _applicationContext;
	}

	public void setConfigProductName(String _configProductName) {
		this._configProductName = _configProductName;
	}

	public void setConfigProductVersion(String _configProductVersion) {
		this._configProductVersion = _configProductVersion;
	}

	public void setDeviceId(String deviceId) {
		this._deviceId = deviceId;
	}

	/**
	 * Pairs with getSessionId(). Storing a non-negative id makes initialize() resume that session
	 * instead of starting from context and product settings.
	 */
	public void setSlingSessionId(long _sessionId)
	{
		this._sessionId = _sessionId;
	}
	
	public void setSpmSacDelegate(SpmSacDelegate _spmSacDelegate) {
		this._spmSacDelegate = _spmSacDelegate;
	}

	
	
	String _configProductName=null; 
	String _configProductVersion=null;
	Context _applicationContext=null; 
	SpmSacDelegate _spmSacDelegate=null;
	/**
	 * -1 is the "not set" marker that SpmSacInternal.initialize() tests for.
	 */
	private long	_sessionId = -1;
	String			_deviceId = null;

	
}
