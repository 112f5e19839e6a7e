package com.renvito.slingPlayer.spmEPG;

import android.content.Context;

/**
 * Class used to provide parameters required for Library initialization.
 * This is a required object to be passed for library initialization. 
 * The application needs to populate this object with the parameters specific to the SPMEPG library.
 * Any parameter not specified is considered NULL.
 *  
 */

public class SpmEPGInitParams
{

	/**
	 * Package-private, so the library reads these fields directly. Each one is null or 0 until
	 * set.
	 */
	String _configProductName = null ;
	String _configProductVersion = null ;
	Context  _applicationContext = null;
	SpmEPGDelegate  _spmEPGDelegate = null;
	/**
	 * Passed unchanged to the query object at initialize, and 0 when never set.
	 */
	int _channelRequestCount = 0 ;
	

	/**
	 * method will return the Application context set by the application.
	 *
	 * @return
	 *   Context
	 */
	public Context getApplicationContext()
	{
		return _applicationContext;
	}

	/**
	 * method will set the application context.
	 * User needs to set the application Context by calling setApplicationContext() function.
	 * 
	 * Note: setApplicationContext is a mandatory parameter.
	 * 
	 * @param context
	 *   application context used to initialize the library.
	 */
	public void setApplicationContext(Context context)
	{
		this._applicationContext = context;
	}

	/**
	 * method will return the config product name set by the application.
	 *
	 * @return
	 *   String
	 */
	public String getConfigProductName()
	{
		return _configProductName;
	}

	/**
	 * method will set the config product name.
	 * User needs to set the config product name for to initialize the library for the specific product.
	 * E.g., SlingPlayerAndroid
	 * 
	 * Note: TargetProductName is a mandatory parameter.
	 * 
	 * @param configProductName
	 *   config product name for SPM library initialization.
	 */

	public void setConfigProductName(String configProductName)
	{
		_configProductName = configProductName;
	}

	/**
	 * method will return the config product Version set by the application.
	 *
	 * @return
	 *   String
	 */
	public String getConfigProductVersion()
	{
		return _configProductVersion;
	}

	/**
	 * method will set the config product Version.
	 * User needs to set the config product Version to initialize the library with a specific product version.
	 * 
	 * Note: ProductVersion is a mandatory parameter.
	 * 
	 * @param configProductVersion
	 *   config product Version for SPM library initialization.
	 */

	public void setConfigProductVersion(String configProductVersion)
	{
		_configProductVersion = configProductVersion;
	}

	/**
	 * method will return the Application context set by the application.
	 *
	 * @return
	 *   Context
	 */
	public Context getAppContext() 
	{
	  // Reads the same field as getApplicationContext, so the two getters are interchangeable.
	  return _applicationContext;
	}
	
	/**
	 * method will return the Delegate object set by the application.
	 *
	 * @return SpmEPGDelegate
	 *   Delegate
	 */

	public SpmEPGDelegate getSpmEPGDelegate()
	{
		return _spmEPGDelegate;
	}

	/**
	 * method will set the Delegate object.
	 * The Delegate object receives initialization status and EPG data callbacks.
	 * 
	 * @param _objSpmEPGDelegate
	 *   Delegate object for SPM library initialization.
	 */

	public void setSpmEPGDelegate(SpmEPGDelegate _objSpmEPGDelegate)
	{
		// initialize does not check this value. The listener skips the init-status callback when
		// it is null.
		_spmEPGDelegate = _objSpmEPGDelegate;
	}
	
	public int getChannelRequestCount()
	{
		return _channelRequestCount;
	}
	
	public void setChannelRequestCount(int _channelRequestCount)
	{
		this._channelRequestCount = _channelRequestCount;
	}

}
