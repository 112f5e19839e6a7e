package com.renvito.slingPlayer.spmControl;

import android.content.Context;

/**
 * Defines parameters set during init.
 * 
 *
 **/
public class SpmControlInitParams {

	/**
	 * Every field starts null and no setter checks its argument. A getter returns null for
	 * anything never set.
	 */
	Context _applicationContext = null;

	/**
	 * productName configures the name of the product using these
	 * wrapper services.
	 **/
	String _configProductName = null;

	/**
	 * productVersion configures the version of the product using these
	 * wrapper services.
	 **/
	String _configProductVersion = null;

	/** this is the delegate to recieve all callbacks from wrapper services */
	SpmControlDelegate _spmControlDelegate = null;

	/**custom name for analytics */
	String _spmAnalyticsName = null;

	public String getAnalyticsName() {
		return _spmAnalyticsName;
	}

	public Context getApplicationContext() {
		return _applicationContext;
	}

	public String getConfigProductName() {
		return _configProductName;
	}

	public String getConfigProductVersion() {
		return _configProductVersion;
	}

	/**
	 * Returns null unless setSpmControlDelegate was called, in which case no callbacks have a
	 * target.
	 */
	public SpmControlDelegate getSpmControlDelegate() {
		return _spmControlDelegate;
	}

	public void setAnalyticsName(String _spmAnalyticsName) {
		this._spmAnalyticsName = _spmAnalyticsName;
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

	public void setSpmControlDelegate(SpmControlDelegate _spmControlDelegate) {
		this._spmControlDelegate = _spmControlDelegate;
	}

}
