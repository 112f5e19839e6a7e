/*
 * Shared names and codes for the native side of a bridge with a JavaScript web app. They cover the
 * scheme and request names, event names, numeric status and error codes, setup page addresses and
 * configuration keys. The one method, getLaunchURL, picks a setup page address from configuration
 * or a supplied fallback, then adds the device locale for non-English users. Everything else is
 * constant and holds no state.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.Context;

import com.renvito.slingPlayer.spmSac.SpmSac;

import java.util.Locale;

public class SpmApolloConstants {

	/**
	 * The JS_REQUEST_ strings that follow are exact request names, so keep their spelling and case
	 * when editing, including the mixed case of isWIFiSetupSupported.
	 */
	public static final String JS_SCHEME_APOLLO = "slingplayer-nativebridge";
	
	public static final String JS_REQUEST_LAUNCH_BROWSER = "launchBrowser";
	public static final String JS_REQUEST_GET_DEVICE_ID = "getDeviceId";
	public static final String JS_REQUEST_GET_DEVICE_LOCATION = "getDeviceLocation";
	public static final String JS_REQUEST_LOG_MESSAGE = "logMessage";
	public static final String JS_REQUEST_ACTIVITY_EXIT = "exitWebView";
	public static final String JS_REQUEST_EMIT_ERROR = "emitError";

	public static final String JS_REQUEST_SEND_HTTP = "sendHTTPRequest";
	public static final String JS_REQUEST_SET_CONFIGURED_BOX_INFO = "setConfiguredBoxInfo";
	public static final String JS_REQUEST_IS_WIFI_SUPPORTED = "isWIFiSetupSupported";
	public static final String JS_REQUEST_APOLLO_BOX_LIST = "getBoxList";
	public static final String JS_REQUEST_APOLLO_WIFI_NETWORK_LIST = "getWiFiNetworkList";
	public static final String JS_REQUEST_APOLLO_WIFI_NETWORKINFO= "getAllNetworkInfo";
	public static final String JS_REQUEST_APOLLO_WIFI_RECONNECT = "wifiReConnect";
	public static final String JS_REQUEST_APOLLO_CONNECTION_STATUS = "getConnectionStatus";

	public static final String JS_REQUEST_APOLLO_BOX_DISCOVER_LAN = "discover";
	public static final String JS_REQUEST_APOLLO_SLINGBOX_CONNECT = "connect";
	public static final String JS_REQUEST_REBOOT_BOX = "rebootBox";
	public static final String JS_REQUEST_APOLLO_ENCRYPT_PASSWORD = "getEncryptedPassword";
	public static final String JS_REQUEST_APOLLO_WIFI_CONNECT = "wifiConnect";
	public static final String JS_REQUEST_APOLLO_WIFI_DISCONNECT = "wifiDisconnect";
	public static final String JS_REQUEST_APOLLO_SELECTED_BOX_INFO = "getCurrentSelectedBoxInfo";
	public static final String JS_REQUEST_APOLLO_UPDATE_SAC_LIST= "updateSACBoxList";		
	public static final String JS_REQUEST_APOLLO_APP_READY = "onJSAppReady";
	public static final String JS_REQUEST_APOLLO_GET_SPARCS_DATA = "getSPARCSData";
	public static final String JS_REQUEST_APOLLO_RELOAD_BOX_STATUS = "reloadBoxStatus";
	public static final String JS_REQUEST_APOLLO_GET_MDCONFIG_DATA = "getMDConfigData";
	public static final String JS_REQUEST_APOLLO_SET_LOGIN_INFO = "setSACLoginInfo";
	public static final String JS_REQUEST_APOLLO_GET_LOGIN_INFO = "getSACLoginInfo";
	/**
	 * Configuration set name that getLaunchURL passes to SpmSac.getConfigParam as its first
	 * argument.
	 */
	public static final String CONFIG_SETNAME_SUPPORT = "support";
	
	public static final String JS_REQUEST_APOLLO_LAUNCH_DEVICE_SETTINGS = "launchDeviceSettings";

	
	// Connection specific constants
	public static final String JS_REQUEST_CHANNEL_CHANGE = "channelChange";
	public static final String JS_REQUEST_PHONE_CALL = "phoneCall";
	public static final String JS_REQUEST_GET_CLIENT_INFO = "getDeviceAndUserId";
	public static final String JS_REQUEST_APOLLO_CLIENT_PARAMS= "getClientParams";
	public static final String JS_REQUEST_APOLLO_LOAD_INPUT_CONFIG = "loadCurrentInputConfig";
	public static final String JS_REQUEST_COMPRESS_ENCODE = "getCompressEncode";
	public static final String JS_REQUEST_CONNECTION_AUTH = "getAuthParams";
	public static final String JS_REQUEST_CONNECTION_PARAMS = "getConnectionParams";
	public static final String JS_REQUEST_DISCONNECT = "disconnect";
		
	public static final String JS_REQUEST_GET_ZIP_CODE = "getZipCode";
	public static final String JS_REQUEST_APOLLO_STREAM_STARTSTOP = "startStopStream";
	public static final String JS_REQUEST_APOLLO_STREAM_SHOWHIDE = "showHideVideo";
	public static final String JS_REQUEST_APOLLO_SWITCH_TO_VIDEO = "switchToVideo";
	

	/**
	 * Interface fields are implicitly public static final. LAUNCH_SETTINGS_ALERT_MSG holds one %s
	 * placeholder, so it needs exactly one argument when formatted.
	 */
	public interface Constants {
		String LONGITUDE = "longitude";
		String LATITUDE = "latitude";
		String LAUNCH_SETTINGS_ALERT_MSG = "Find the network called %s and connect to it. Once connected, return here to continue.";
			
	}
	
	// Defining the Log Levels
	public static enum LogLevel {
		DEBUG,
		INFO,
		WARN,
		ERROR,
				
	}

    
	/**
	 * getCode returns event text that differs from the constant name; for example,
	 * BackButtonPressed gives "onAppBackButtonPressed".
	 */
	public enum NativeAsyncEvent {
        AppOnForeGround("onAppCameToForeground"),
		AppOnBackground("onAppGoingToBackground"),
		BackButtonPressed("onAppBackButtonPressed"),
		ThreeFingerTap("onThreeFingerTap"),
		ConnectComplete("onConnectComplete"),
		Error("onError"),
		StatusChange("onStatusChange");
		private String _code;
		private NativeAsyncEvent(String code) { _code=code; }
		public String getCode() { return  _code; }
    }
	/**
	 * Plain enum with no codes, so only its name or ordinal can stand for a value, and reordering
	 * the constants changes the ordinals; NetworkTypeMapping and ProxyType are alike.
	 */
	public static enum IpTypeMapping {
		NONE,
		DYNAMIC,
		STATIC,
		SELFASSIGNED;

    }
	public static enum NetworkTypeMapping {
		NONE,
		WIFI,
		ETHERNET,
		_3G;

    }
	
    public static enum ProxyType {
    	kCFProxyTypeNone,
    	kCFProxyTypeAutoConfigurationURL,
    	kCFProxyTypeAutoConfigurationJavaScript,
    	kCFProxyTypeFTP,
    	kCFProxyTypeHTTP,
    	kCFProxyTypeHTTPS,
    	kCFProxyTypeSOCKS;
    }
    
    /**
     * Each status has an explicit numeric code that does not follow declaration order; for
     * example, Locating is 20 while Connecting is 1, so use getCode rather than the ordinal. Only
     * NotConnected, Connected and Streaming have a string code. getStringCode returns null for
     * every other status because the one-argument constructor leaves it unset.
     */
    public static enum ConnectionStatus{
        NotConnected(0,"notConnected"),
        Locating(20),
    	Connecting(1),
    	Connected(2,"connected"),
    	StartingStream(3),StartComplete(21),
    	Buffering(22),
    	Optimizing(4),
    	Streaming(5,"streaming"),
    	Paused(7),
    	NoVideoSignal(6),
    	UnsupportedVideoSignal(14),
    	RequestAlreadySuccess(17);
    	private int _code;
    	private String _stringCode;
    	private ConnectionStatus(int code) { _code=code; }
    	public int getCode() { return  _code; }
    	public String getStringCode(){return _stringCode;}
    	private ConnectionStatus(int code,String stringCode) { 
    		_code=code;
    		_stringCode=stringCode;
    	}
    	
    	
    
    }

    /**
     * Codes run from 2001 to 2012 in declaration order, one per value, so a new value needs a code
     * no other value uses.
     */
    public enum ConnectionErrorCode{
        
    	StreamFailed(2001),
		StreamConflict(2002),
		InvalidPassword(2003),
		StreamDisabled(2004),
		ConnectionInvalid_IP_or_Port(2005),
		SparcsFinderIdInvalid(2006),
		SparcsInvalidResponse(2007),
		SparcsNotRegistered(2008),
		UnconfiguredSlingBox(2009),
    	FirmwareUpgradeInProgress(2010),
    	SparcsConnListEmpty(2011),
        StreamRestrictedByBackend(2012);
    	
    	private int _code;
    	private ConnectionErrorCode(int code){
    		_code = code;
    	}
    	public int getCode(){
    		return _code;
    	}
    	
    }
        
	/**
	 * Success is 0 and every other value uses a code from 1001 to 1010, so a nonzero getCode means
	 * the operation did not succeed.
	 */
	public enum WiFiNetworkOperationStatusCode {
		Success(0),
		NullObject(1001),
		NullInterface(1002),
		InterfaceDisabled(1003),
		NoNetworkDiscovered(1004),
		WeakSignal(1005),
		IncorrectPassword(1006),
		ConnectionFailed(1007),
		DisconnectFailed(1008),
		NetworkNotAvailable(1009),
		InternetNotAvailable(1010);
	
		private int _code;
		private WiFiNetworkOperationStatusCode(int code) { _code=code; }
		
		public int getCode() { return  _code; }
	}

	//Constants passed in from the JS App
	public static final String WIFI_SECURITY_TYPE_UNSECURE = "UNSECURED";
	public static final String WIFI_SECURITY_TYPE_WPA_PSK = "WPA-PSK";
	public static final String WIFI_SECURITY_TYPE_WPA2_PSK = "WPA2-PSK";
	public static final String WIFI_SECURITY_TYPE_WEP = "WEP";
	


	
	/**
	 * These are keys, not addresses. APOLLO_LAUNCH_URL_RESOURCE is the parameter name that
	 * getLaunchURL asks the configuration for.
	 */
	public static final String APOLLO_SETUP_URL = "apollo-setup-url";
	public static final String APOLLO_LAUNCH_URL_RESOURCE = "url";
  
	/**
	 * Each built-in setup address contains "/#", so each works as getLaunchURL's fallback when a
	 * locale must be added.
	 */
	public static final String APOLLO_SETUP_URL_BOX = "http://setup-portal.example/android/index/#/box";
	public static final String APOLLO_SETUP_URL_NETWORK = "http://setup-portal.example/android/index/#/network" ;
	public static final String APOLLO_SETUP_URL_ACCOUNT = "http://setup-portal.example/android/index/#/account" ;
	public static final String APOLLO_SETUP_URL_RECONFIG_SOURCE = "http://setup-portal.example/android/index/#/configure/";
	public static final String APOLLO_SETUP_URL_RECONFIG_NETWORK = "http://setup-portal.example/android/index/#/reconfigure/network";
   
    public static final String APOLLO_AP_NAME = "apollo-access-point-name";
    /**
     * The prefix begins with a space, and that space is part of the value.
     */
    public static final String APOLLO_AP_PREFIX = " AirTV";
    
    
	// Config parameter names
	public static final String CONFIG_APOLLO_SETUP_URL_BOX = "sb-setup-box-setup-url";
	public static final String CONFIG_APOLLO_SETUP_URL_NETWORK = "sb-setup-wifi-setup-url";
	public static final String CONFIG_APOLLO_SETUP_URL_ACCOUNT = "sb-setup-create-account-url";
	public static final String RECONFIG_APOLLO_NETWORK = "sb-setup-reconfigure-network-url";
	public static final String RECONFIG_INPUT_SOURCE = "sb-setup-configure-input-url";

	/**
	 * Returns the "url" parameter configured for a_resource in the support set, or code when the
	 * configuration returns null; that chosen value must not be null. For a non-English locale,
	 * the slash of the first "/#" is replaced by "?locale=" plus the locale. For example,
	 * ".../index/#/box" with French (France) becomes ".../index?locale=fr_FR#/box". In that case
	 * the URL must contain "/#", because a missing marker gives index -1 and replace throws.
	 */
	public static String getLaunchURL(Context context, SpmSac sac, String a_resource, String code ) {
	    String key =  CONFIG_SETNAME_SUPPORT;
	    String result = sac.getConfigParam(key,a_resource,APOLLO_LAUNCH_URL_RESOURCE);
	    String url = code;
	    if(result != null) {
	      url = result; 
	    }
	    
	    StringBuffer index = new StringBuffer(url);
	    
	    Locale curr_Locale  = context.getResources().getConfiguration().locale;
	    // Only the language is compared, so any English variant such as en_GB keeps the URL
	    // unchanged.
	    if ( ! curr_Locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
	    
	        int i = url.indexOf("/#");
	        index.replace(i, i+1, "?locale="+curr_Locale);
	    }
	    
	    return index.toString();
	}
}
