package com.renvito.slingPlayer.spmCommon;

/**
 * SpmAnalytics class contains the <b>native</b> methods related to analytics.
 *
 */
public class SpmAnalytics{
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to set the outcome status that is reported
	 * with the analytics information.
	 * <P>
	 */
	public native static int JNISetOutCome(int outcome);

	/**
	 * This is a native method.
	 * <P>
	 * This method is used to get the UUID
	 * <P>
	 * @return This function returns the stored UUID
	 */
	public static native String JNIGetUUID();

	/**
	 * This is a native method.
	 * <P>
	 * This method is used to enable/disable stats reporting.
	 * @param enable
	 * 	 true, if stats reporting to be enabled. false, if stats reporting to be disabled.<br>
	 */
	public static native void JNIEnableStatsReporting(boolean enable);
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to generate SHA-1 uniqueId
	 * @param inputId
	 * 	 Input Id to be the seed for the generation SHA-1 UniqueID.<br>
	 */
	public static native String JNIGetSHAUniqueID(String inputId);

	/**
	 * This method is used to get the specific config parameter values from the engine
	 * <P>
	 * @return This function returns the config parameter value
	 */
	public static String JNIGetConfigParam(String config, String def, String format){
		// Only forwards the call; config, def and format are passed through unchanged.
		return SpmEngineInternal.JNIGetConfigParam(config, def, format);
	}

	/**
	 * Forwards to SpmEngineInternal and caches nothing here.
	 */
	public static int JNIGetExtendedErrorCode(){
		return SpmEngineInternal.JNIGetExtendedErrorCode();
	}
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to set the UUID
	 * <P>
	 * @param uuid UUID to be stored
	 */	
	public static native void JNISetUUID(String uuid);
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to force flush the analytics
	 * <P>
	 * @param sync Flush analytics in sync mode or async mode.
	 */		
	public static native void JNIFlushAnalytics(boolean sync);
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to set the privacy policy to be followed by the SDK
	 * <P>
	 * @param policy to be set. 
	 */	
	public static native int JNISetPrivacyPolicy(boolean policy);
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is to get the privacy policy 
	 * <p>
	 */
	public native static boolean JNIGetPrivacyPolicy();
	
	/**
	 * This is a native method.
	 * <P>
	 * This method is used to log a unique id.
	 * <P>
	 */
	static public native void JNIlogUniqueId(String message);
	
    /**
     * Shorthand for the five-argument native call with no URL: urlValue is always false and
     * urlName always null.
     */
    public static int JNISendStats(boolean isRealStat, int body, int sub){
    	return JNISendStats(isRealStat,body, sub, false, null);
    }
    
    /**
     * As with every native method in this class, the library providing it must be loaded first, or
     * the JVM throws UnsatisfiedLinkError on the call.
     */
    public static native int JNISendStats(boolean isRealStat, int body, int sub, boolean urlValue,  String urlName);

    
    /**
	 * This is a native method.
	 * <P>
	 * This method is used to log application stats at an event level.
	 * <p>
	 */
	public static native void JNILogConstantStats
	(String category,String screenName,String act_name,String objType,String objName,String event ,String timestamp);
	
	public static native void JNILogConstantStatsProperties
	(String category,String screenName,String objType,String actionName,String propertyName);
	
	public static native void JNILogCombinedAppConstantStats
	(String category,String screenName,String act_name,String objType,String objName,String event ,String timestamp, String container, boolean isAnalyticsReady );
	

	
    public static native int JNILogStats(String key, String value, int valtype, boolean flush);
    
    
    /**
     * Returns null when the native side has no analytics data, so callers must check before use.
     */
    public static SpmConnectStatsInfo getConnectStatsInfo(){
    	SpmConnectStatsInfo connStatInfo = null; 
    	String cpsData = JNIGetAnalyticsData();
		if (null != cpsData) 
    	{
			connStatInfo = new SpmConnectStatsInfo();
		
			// Parsing fills only the fields whose keys appear in the data; the rest stay null in
			// the returned object.
			connStatInfo.populateConnectStats(cpsData);
    	}
    	
    	return connStatInfo;
    }
    
    /**
     * A null result here is the only case in which getConnectStatsInfo returns null.
     */
    public native static String  JNIGetAnalyticsData();
    
    public static native String JNIGetConnBoxFirmwareVer();
    
    public static native int JNIGetConnectedBoxProductID();
    
    /**
     * This is a native method.
     * <P>
     * This method is used to enable analytics to be sent for the SPSDK calls .
     * <P>
     * @param isRealStat true if stats are do be sent, false otherwise
     */
    public static native void JNIAnalyticsSPSDKEnableBusinessData(boolean isRealStat);
    
}
