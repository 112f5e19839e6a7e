package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClientImpl.StreamContentInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBExoSpsdkDataSource;

/**
 * SlingClientExtended class
 * 
 * Extended APIs of the client library.
 * 
 * 
 */
public class SlingClientExtended extends SlingClient {
	
	private static final String TAG = "SlingClientExtended";
	
	
	/**
	 * Private constructor; all members are static.
	 */
	private SlingClientExtended() {
	}

	/**
	 * Configures the logging categories for Adaptive Streaming.
	 * 
	 * @param loggingParams
	 *            the DynamicLoggingParams to be configured.
	 */
	public static void configureLogging(DynamicLoggingParams loggingParams) {
		SpmLogger.LOGString(TAG, "requestLog: configureLogging...");
		SlingSessionEngine.JNIConfigureLogging(loggingParams);
	}

	/**
	 * API exposed to create an AuthorizationParams object.
	 * 
	 * @return the default AuhtorizationParams object.
	 */
	public static AuthorizationParams createAuthorizationParams() {
		return new SSAuthorization();

	}

	/**
	 * API to create a SlingClientLogin object which is used to handle the
	 * ClientLogin implementation
	 * 
	 * @return the created SlingClientLogin variable.
	 */
	public static SlingClientLogin createSlingClientLogin() {
		// Passes the context, handler and device id recorded by init. Before init these are null,
		// the current handler and "".
		return SlingClientLoginImpl.getInstance(_appCtxt, _handlerUI, _deviceId);
	}

	/**
	 * API to create a StreamContentInfo object which is used to provide the
	 * Stream information that is currently players by the SlingSession
	 * 
	 * @return the created StreamContentInfo variable
	 */
	public static StreamContentInfo createStreamContentInfo() {

		return new StreamContentInfoImpl();
	}

	/**
	 * exposes the enable logging flag
	 */
	public static void enableLogging(boolean enable) {
		SpmLogger.setLoggingEnabled(enable);
	}

	/**
	 * Gets the application instance session id of the application
	 * @return the current application instance session id of the application
	 */
	public static String getAppInstanceSessionId() {
		// Empty until an init call with non-null params.
		return appInstanceSessionId;
	}

	/**
	 * Gets the application version from the SlingInitParams
	 * @return the current application version of the sling client
	 */
	public static String getApplicationVersion() {
		return applicationVersion;
	}

	/**
	 * API to retrieve the configuration information that corresponds to the
	 * current device configuration.
	 * 
	 * @param configString
	 *            Sting representing the configuration string
	 * @param productString
	 *            Sting representing the named product string
	 * @param productEdition
	 *            Sting representing the version edition string
	 * 
	 * @return the resources containing the configuration information of the
	 *         current device configuration
	 */
	public static String getConfigResource(String configString,
			String productString, String productEdition) {
		String resStr = null;
		// Returns null before init.
		if (_slingClientInitializer != null) {
			resStr = _slingClientInitializer.getAppConfigResource(configString,
					productString, productEdition);
		}

		SpmLogger.LOGString(TAG, "requestLog: reinitConfig: "
				+ resStr);

		return resStr;
	}

	/**
	 * API to retrieve the Sling network monitor.
	 * 
	 * @return the SlingNetworkMonitor which contains the information about the
	 *         client network.
	 */
	public static SlingNetworkMonitor getNetworkMonitor() {
		// Null until the first init.
		return _objNetworkMonitor;
	}

	/**
	 * API to retrieve the SlingInitParams object that was set during
	 * initialization
	 * @return the current SlingInitParams
	 */
	public static SlingInitParams getSlingInitParams() {
		SlingInitParams slingInitParams = null;
		// Null before init.
		if (_slingClientInitializer != null) {
			slingInitParams = _slingClientInitializer.getInitParams();
		}
		return slingInitParams;
	}

	/**
	 * Gets the current client device version of the sling client
	 * @return the current client device version of the sling client
	 */
	public static String getclientDeviceVersion() {
		return clientDeviceVersion;
	}

	
	/**
	 * Checks the ClientLogin status in the library.
	 * @return true if the ClientLogin of the library is active. False when the ClientLogin is passive.
	 */
	public static boolean hasSlingClientLogin() {

		// Default false, since _loginPassive starts true.
		if (_loginPassive)
			return false;
		else
			return true;
	}

	/***
	 * 
	 * APIs for debugging dumping in the Adaptive Streaming.
	 * @return if the dump is enabled or not.
	 */
	public static boolean isDumpEnabledByUser() {
		return SBExoSpsdkDataSource.isDumpEnabledByUser();
	}

	/**
	 * APIs for debugging logging in the Adaptive Streaming.
	 * @return if the logging is enabled or not.
	 */
	public static boolean isLoggingEnabled() {

		return SpmLogger.isLoggingEnabled();
	}

	/**
	 * API to reinitialize the configuration of the library.
	 * 
	 * @param config
	 *            the string representing the configuration for the library.
	 * @return instance of a SlingRequestStatus
	 */
	public static SlingRequestStatus reinitConfig(String config) {
		SlingRequestStatus slingRequestStatus = null;
		// Returns null before init, with no request made.
		if (_slingClientInitializer != null) {
			slingRequestStatus = _slingClientInitializer.reinitConfig(config);
		}

		SpmLogger.LOGString(TAG, "requestLog: reinitConfig: "
				+ slingRequestStatus);

		return slingRequestStatus;
	}

	/***
	 * 
	 * Reset the Adaptive Streaming default log configuration data and
	 * configures logging with the configuration parameter provided in
	 * configureLogging call.
	 */
	public static void resetConfiguredLogging() {
		SpmLogger.LOGString(TAG, "requestLog: resetConfiguredLogging...");
		SlingSessionEngine.JNIResetConfiguredLogging();
	}

	/**
	 * Method is used to send the logs of the given file to the server.
	 */
	public static void sendLogsToServer(String fileName) {
		SpmLogger.LOGString(TAG, "requestLog: sendLogsToServer, fileName : "+fileName);
		SlingSessionEngine.JNISendLogsToServer(fileName);
	}

	/***
	 * Enable/Disable the Dump (SB Data Source)
	 * 
	 * @param aEnabled
	 *            true to enable dump logging. False to disable the dump.
	 */
	public static void setDumpEnabledByUser(boolean aEnabled) {
		SBExoSpsdkDataSource.setDumpEnabledByUser(aEnabled);
	}

	/**
	 * Method is used to set internet status in the library.
	 */
	public static void setInternetStatus(boolean isInternetAvailable) {
		// Static and independent of init.
		SlingClientInitializer.setInternetStatus(isInternetAvailable);
	}

	/**
	 * Method is used to set network status in the library.
	 */
	public static void setNetworkStatus(boolean isNetworkAvailable) {
		SlingClientInitializer.setNetworkStatus(isNetworkAvailable);
	}
	/***
	 * 
	 * This sets the Client Login component to be used for the client SDK logic
	 * and signaling. <br>
	 * If <b>false</b> then the application will utilize its own client
	 * credentials. <br>
	 * If <b>true</b> is set then the SDK and client session handle will be
	 * mainting the login credentials to the Slingbox and discovered accounts.
	 * 
	 * @param login
	 *            Turn on or off the client login.
	 */
	public static void setSlingClientLogin(boolean login) {
		// Stored inverted: true lets the SDK maintain the login, false leaves credentials to the
		// application.
		_loginPassive = !login;
	}
}
