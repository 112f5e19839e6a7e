/*
 * Declares the Java side of a JNI bridge. Every member except the empty constructor is a static
 * native method, so each call goes straight into a native library and this class keeps no state of
 * its own. Most methods take a long session_id as their first argument. JNICreateSSPlayer is the
 * one that returns such a long, and JNIDestroySSPlayer takes one back. Request-style calls return
 * an SSSlingRequestStatus to the caller, and many also pass a callback object into native code.
 * Initialization, logging, proxy and a few other calls take no session handle at all.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionRequestCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionVideoCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SlingClientCallback;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SSSlingStatus;

import java.util.Map;

/**
 * The class is package-private, so only code in this package can reach these natives. JNI derives
 * each native symbol from the package, class and method name, so renaming or moving any of them
 * breaks the link to the native code unless that library registers its methods explicitly.
 */
class SlingSessionEngine
{	
	/**
	 * There is nothing to set up here; every method is static and is called without an instance.
	 */
	public SlingSessionEngine() {}

	/**
	 * Takes no session handle. After the callback come seven String arguments, all positional, so
	 * swapping two of them still compiles but feeds the wrong values. As in JNIReInitialize, the
	 * port number is passed as a String.
	 */
	public static native SSSlingRequestStatus
	JNIInitialize(SlingClientCallback  clientCallback , String deviceKey , String portNumber,
				  String clientAuthKey , String appName , String appId , String deviceId,
				  String packageName);

	public static native SSSlingRequestStatus 
	JNIReInitialize(String inPortNumber);
	
	public static native int
	JNIEnableID3(long session_id , boolean enable);

	/**
	 * Pairs with JNICreateSSPlayer by type: create returns a long, and destroy, like most methods
	 * here, takes a long as session_id. Both report plain int or long values, not a status object.
	 */
	public static native int
	JNIDestroySSPlayer(long session_id);
	
	public static native long
	JNICreateSSPlayer();

	public static native int
	JNIUnInitialize();
	
	/**
	 * In this call the int after formatCommand is Option and the size comes next, while
	 * JNIreconfigureHdd has formatStartSize first and then unpair. Both lists are mostly ints and
	 * booleans, so the compiler cannot catch arguments given in the wrong order.
	 */
	public static native SSSlingRequestStatus 
	JNIPerformDVRSetup(long session_id, SessionRequestCallback   callback,int formatCommand,int Option,
					   int formatStartSize,boolean defaultFormat,String label,String PropId,
					   boolean encryptVodContent);

	public static native SSSlingRequestStatus 
	JNIUnPairHDD(long session_id, SessionRequestCallback   callback,
					   String serialNumber,boolean encryptVodContent);

	public static native SSSlingRequestStatus 
	JNIEjectHDD(long session_id, SessionRequestCallback   callback,
			   String serialNumber,boolean encryptVodContent);

	public static native SSSlingRequestStatus 
	JNIUnConfigureDVR(long session_id, SessionRequestCallback   callback);
	
	public static native SSSlingRequestStatus
	JNIFactoryReset(long session_id, SessionRequestCallback   callback,boolean bUnpairHdd);
	
	public static native SSSlingRequestStatus
	JNIGetHDDSpace(long session_id, SessionRequestCallback   callback,int hddIndex);
	
	public static native SSSlingRequestStatus
	JNISetupUnconfigureOption(long session_id, int unconfigureOption);
	
	public static native SSSlingRequestStatus 
	JNIGetDVRProps(long session_id, SessionRequestCallback   callback);
	
	/**
	 * Timers are sorted by a String attribute plus an int order. Schedules below get only an int
	 * order, together with a type int and two inclusion flags.
	 */
	public static native SSSlingRequestStatus 
	JNIGetDVRTimers(long session_id, SessionRequestCallback   callback,String sorting_value,int sort_order ,int startIndex,int  offsetCount);
	
	public static native SSSlingRequestStatus 
	JNIGetDVRSchedules(long session_id, SessionRequestCallback   callback,int sort_order ,int startIndex,int  offsetCount, int type, boolean needCancelledTimers , boolean needExpiredTimers);

	public static native SSSlingRequestStatus 
	JNIGetDeletedRecordings(long session_id, SessionRequestCallback  callback,int startIndex,int offsetCount);
	
	public static native SSSlingRequestStatus 
	JNIGetDeletedEpisodes(long session_id, SessionRequestCallback  callback, String seriesId, int startIndex,int offsetCount);
	
	public static native SSSlingRequestStatus
	JNIreconfigureHdd(long initId,SessionRequestCallback  requestCallback,int formatCommand,
			int formatStartSize,int unpair,boolean defaultFormat,String label,String PropId,
			boolean encryptVodContent);
	
	/**
	 * Carries its own int requestid along with offset and position ints. JNISSTune instead takes
	 * dontCareOrEom and verifyTune.
	 */
	public static native  SSSlingRequestStatus 
	JNISSTuneDVR(long session_id,int requestid, boolean ftuned, String content_id, int offset, int position);
	
	
	/**
	 * This variant takes separate prior and post margins and has no recording type, timer type or
	 * day count; JNISetRecording below is the reverse. In both, start and end times are 32-bit
	 * ints.
	 */
	public static native SSSlingRequestStatus 
	JNISetRecordingEx(long session_id, SessionRequestCallback  requestCallback, String ccid , String epid_or_tid, 
			String Title, int startTime, int EndTime, boolean del_protect,
			int marginPrior, int marginPost,
			int priority,
			boolean bRecordOnceOnly);
	
	public static native SSSlingRequestStatus 
	JNISetRecording(long session_id, SessionRequestCallback  requestCallback, String ccid , String epid_or_tid,
			String Title, int startTime,
			int EndTime,
			boolean del_protect, int priority,
			int recordingType, int TimerType,
			boolean bRecordOnceOnly,
			int RecordingDays);
	
	public static native SSSlingRequestStatus 
	JNIDeleteRecording(long session_id, SessionRequestCallback  requestCallback, String recordId, boolean force);
	
	public static native SSSlingRequestStatus 
	JNIDeleteFranchiseRecording(long session_id, SessionRequestCallback  requestCallback, String recordId, boolean force);
	
	public static native SSSlingRequestStatus 
	JNIDeleteTimer(long session_id, SessionRequestCallback  requestCallback, String timerId);

	public static native SSSlingRequestStatus 
	JNIStopRecordingInProgress(long session_id,SessionRequestCallback  requestCallback,String recordId);
	
	public static native SSSlingRequestStatus 
	JNISkipSchedules(long session_id, SessionRequestCallback  requestCallback,String timerId, String crId);
	
	/**
	 * Takes a single marginMins value, where the recording calls take separate prior and post
	 * margins.
	 */
	public static native SSSlingRequestStatus 
	JNIUpdateTimer(long session_id, SessionRequestCallback  requestCallback, String timerID,
			int starttm, int endTm, int marginMins, boolean bDelProtect, int timerType, int Priority);

	/**
	 * seriesTitle and series_title are two separate positional String arguments with priority
	 * between them, so they are easy to swap by mistake.
	 */
	public static native SSSlingRequestStatus 
	JNISkipRestoreTimer(long session_id, SessionRequestCallback  requestCallback,boolean retunCallback,String timerId, String ccId, 
			String eptvId,int startTime, String Title, String seriesTitle, int priority,String series_title,
			int offSetCount, int marginPrior, int marginPost);
	
	
	public static native SSSlingRequestStatus 
	JNIStopVideo(long session_id);

	public static native  SSSlingRequestStatus 
	JNIPause(long session_id);

	public static native  SSSlingRequestStatus 
	JNIResume(long session_id);

	/**
	 * Unlike the other session calls, session_id is the second argument here, after relative.
	 */
	public static native  SSSlingRequestStatus 
	JNISeek(boolean relative, long session_id, int position, String contentId);

	public static native  SSSlingRequestStatus 
	JNIrebootBox(long session_id);
	
	public static native  SSSlingStatus 
	JNIgetLastSessionStatus(long session_id);
	
	public static native  SSSlingStatus 
	JNIgetLastVideoStatus(long session_id);
	
	public static native  SSSlingRequestStatus 
	JNISetVideoRecording(long session_id, boolean bStart);
	
	/**
	 * Returns its result as an HttpSetupResponse object rather than through a status and callback.
	 * The timeout and retry count are given on each call.
	 */
	public static native  HttpSetupResponse 
	JNISendHttpRequest(long session_id,String url,String Method,String propBag,String data,String mediaTag,int timeOut,int retryCount);
	
	/**
	 * Content info is passed as a Map with Integer keys. JNIInitializeThirdPartyAnalytics takes
	 * its property bag in the same shape.
	 */
	public static native  void 
	JNISetStreamContentInfo(long session_id, Map<Integer,String> contentInfoList);
	
	public static native  void 
	JNISetInternetStatus(boolean bConnectedToInternet);
	
	public static native  void 
	JNISetNetworkStatus(boolean bConnectedToNetwork);
	
	public static native  void 
	JNISetBufferingCount(long session_id , int nSSMin, int nSSMax);
	
	/**
	 * The value is an untyped Object, so the compiler cannot check that it fits property_id.
	 * JNISetAnalyticsProperty has the same shape.
	 */
	public static native  void 
	JNISetProperty(long session_id,int property_id, Object property);
	
	public static native  void 
	JNIInitializeThirdPartyAnalytics(long session_id, Map<Integer,String> propBag);
	
	public static native  void 
	JNISetAnalyticsProperty(long session_id, int property_id, Object property);
	
	/**
	 * Box identity data is passed as a short[] together with server and router strings. JNISSStart
	 * takes the same three values after its timeout interval.
	 */
	public static native  SSSlingRequestStatus 
	JNIUpdateBoxParams(long session_id, short[] encryptedBoxParams, String myServer, String myRouter);
	
	public static native  boolean
	JNIIsPlayerConnected(long session_id);
	
	public static native  boolean
	JNIIsPlayerStreaming(long session_id);
	
	public static native  boolean
	JNIIsHLSTsProxySupported(long session_id);
	
	/**
	 * Returns nothing, so the only output this call can give the caller is through the
	 * SSConnectionInfo object that the caller passes in.
	 */
	public static native  void
	JNIGetConnectionInfo(long session_id,SSConnectionInfo ssConnectionInfo);
	
	public static native  int
	JNIDumpRefTables();

	public static native  void 
	JNIsetSyncByteDump(long session_id);

	public static native  SSSlingRequestStatus
	JNIUpdateRecording(long sessionId, SessionRequestCallback requestCallback,String recId, int sflags);
	
	public static native  SSSlingRequestStatus
	JNIReleaseGuideRequest(long session_id, int requestId);

	/**
	 * The session handle is the first argument, followed by the int flag, the tunePrev boolean and
	 * the content id.
	 */
	public native static SSSlingRequestStatus JNISSPreTune( long session_id , int dontCareOrEom, boolean tunePrev, String requested_content_id );
	
	public native static int  JNISSRegisterVideoListener( SessionVideoCallback  callback, ITimeShiftRenderer videoRenderer, long session_id );
	
	public native static SSSlingRequestStatus  JNISSStart(SessionCallback  callback, long session_id , int nTimeoutInterval, short[] seeEncryptedData, String myIpAddr, String myRouter);
	
	public native static int  JNISSSubscribeForVideoEvent(long session_id, int videoEvents);
	
	public native static void  JNIFirstFrameRendered(long session_id, boolean a, boolean v);
	
	public native static void  JNIStartAnalyticsSession(long session_id);
	
	public native static void  JNIStopAnalyticsSession(long session_id);
	
	public native static SSSlingRequestStatus  JNISSTune(long session_id,int dontCareOrEom, boolean verifyTune, String content_id);
	
	public native static void  JNIOnPostStop(long session_id,String reason_id);
	
	public native static void  JNIOnPostStart(long session_id, boolean isConnecting, String tunedToId, String tunedToTitle, String url, String contentTyId, String assetDrmInfo);
	
	public native static void  JNIOnPostError(long session_id, int errorCode, String errorInfo, int extendedCode);
	
	public native static int  JNISetClientDeviceType(long session_id, String deviceType);

	public static native String JNIEncryptEncode(String clearText);
	
	public static native String JNICompressEncode(String clearText);
	
	public static native int JNIGetStreamInfoBitrate(long session_id);
	
	public static native String JNIGetLineupId(long session_id);

	public static native void JNIOnPreStart(long session_id,String contentId, String recId);
	
	public static native SSSlingRequestStatus JNIStop(long session_id);
	
	public static native int JNISetAccountId(long session_id, String accId);
	
	public static native String JNIGetConfigParam(boolean parseJniConfig, String segment, String key, String defString);
	
	public static native void JNIOnPreStop(long session_id,int nActionID);
	
	public static native void JNISetAppInBackground(long session_id,boolean bStatus);
	/**
	 * Takes thirteen String arguments and one int (dvrAuth_TokenType) after session_id, all
	 * positional. Reordering the String arguments at a call site still compiles but sends each
	 * value to the wrong field.
	 */
	public static native void JNISetAuthorizationFields(long session_id,String hydra_token, String hydra_pwd, String auth_token, 
											String refresh_token,String auth_profileId,String auth_profileType,String auth_accountId,	
											String dvrAuth_appId, String dvrAuth_region, int dvrAuth_TokenType, 
											String dvrAuth_RegZip,String dvrAuth_eeadrCountry, String dvrAuth_eeadrState, String dvrAuth_eeadrCity);
	/**
	 * The eight String arguments after session_id are positional in the same way, so their order
	 * must match the declaration exactly.
	 */
	public static native void JNISetAppConstants(long session_id,String app_Id, String app_Version, String app_Name,String deviceId,
										String locale,String encryptedDeviceKey,String deviceName,String model);
	public static native void JNISetAnalyticsOptOut(long session_id, boolean bOptOut); 

	/**
	 * Logging configuration is passed as a single DynamicLoggingParams object with no session
	 * handle. JNIResetConfiguredLogging also takes no session handle.
	 */
	public static native void JNIConfigureLogging(DynamicLoggingParams configParams);
	
	public static native  int
	JNIGetFirstFrameTime(long session_id);

	public static native String JNIGetAuthUrl(long session_id);
	public static native String JNIGetAuthJson(long session_id);

	/**turns ON and OFF caching of session events for life of session
	 * @param session_id
	 * @param bCache
	 * @return status code
	 */
	public static native int JNICacheSessionAsyncEvents(long session_id, boolean bCache);
	
	public static native void JNIInformFirstFrameRendered(long session_id); 
	public static native void JNISetStreamFromUnconfigBox(long session_id, boolean allow);

	/**
	 * The proxy port is an int and the proxy IP a String. There is no session handle, unlike the
	 * logging calls that follow.
	 */
	public static native void  JNISetProxyInfo(int proxy_port, String proxy_ip);
	public static native void JNILogSetAutoConnect(long session_id, boolean status);
	public static native void JNILogAutoConnectTagToConviva(long session_id);
	public static native void JNIResetAutoConnectState(long session_id);
	public static native void JNILogPlayerStatus(long session_id) ;
	public static native void JNIResetConfiguredLogging();

	public static native void JNISetThumbnailParams(long session_id,boolean largeThumbnails, String thumbnailPath);

	public static native String JNIGetItmaJwt(long session_id);
	public static native String JNIGetThumbnailServerBaseURL(long session_id);

	public static native void JNISendLogsToServer(String logs);

	/**
	 * The kind of channel list is chosen by the channelType int.
	 */
	public static native SSSlingRequestStatus JNIGetChannels(long session_id, SessionRequestCallback callback,int channelType);
	public static native SSSlingRequestStatus JNIPauseEx(long session_id, String speed);

	/**
	 * The name starts with a lower-case "set", as JNIrebootBox and JNIreconfigureHdd also break
	 * the usual casing. JNI name matching is case-sensitive, so the native symbol must match
	 * exactly.
	 */
	public static native SSSlingRequestStatus
	JNIsetVideoRecordingEx(long session_id, String  content_id,
			String ccId, String Title,
			int startTime, int EndTime, boolean del_protect,
			int timerType, int priotiy,
			int RecordingDays);
	
	public static native int JNISSSetQualityOption( long session_id, int quality );
	

	public static native int JNISetDVRSunshineFlag(long session_id, boolean useEnglishDvrSunshineText);
	public static native boolean JNIIsFeatureSupported(long session_id, int boxFeature);

	/**
	 * ascending is an int rather than a boolean, and category is an int. The episodes variant adds
	 * seriesId just before the sort attribute.
	 */
	public static native SSSlingRequestStatus JNIGetRecordedPrograms(long session_id,SessionRequestCallback  callback,int startIndex, int offsetCount, String sortAttr, String text, int ascending, int category);
	public static native SSSlingRequestStatus JNIGetRecordedEpisodes(long session_id,SessionRequestCallback  callback,int startIndex, int offsetCount, String seriesId, String sortAttr, String text, int ascending, int category);

	public static native void
	JNISendEventsData( long sessionId,String clientDeviceId, String key
		,String subKey, String strData1
		,String strData2 );

	/**
	 * The first parameter is named initId, as in JNIreconfigureHdd, but it is the same long type
	 * as session_id. The large-size flag and cache directory are given on each request, while
	 * JNISetThumbnailParams takes a similar boolean and path for the whole session.
	 */
	public static native SSSlingRequestStatus 
	JNILoadThumbnailImages( long initId,String recId
		,boolean bLargeSize,String sCacheDir
		,SessionRequestCallback   callback  );

}
