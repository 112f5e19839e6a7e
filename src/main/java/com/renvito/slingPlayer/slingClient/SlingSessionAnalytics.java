/*
 * Collects playback-session analytics and sends it through native SlingSessionEngine calls keyed
 * by a session id. Static setters fill shared state (the context, the client analytics id, the
 * player instance id), which Init, OnPostStart, getVersionName and getConnectionTypePlatform read
 * when they run, so those setters must be called first. Instances track the ids of the start,
 * start-video and stop-video requests, so that OnPostRequestError can tell which failures to
 * report and when to report a stop. Static helpers build integer-keyed property maps describing
 * the device and the content being streamed, and pass them to the engine in one call each.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renvito.slingPlayer.epg.rest.Device;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingThirdPartyProperty;
import com.renvito.slingPlayer.slingClientImpl.StreamContentInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;

import java.util.HashMap;
import java.util.Map;

class SlingSessionAnalytics {

	private static final String _TAG = "SlingSessionAnalytics";
	
	/**
	 * Request ids stay -1 until the matching setter runs; OnPostRequestError compares each
	 * incoming request id against these three.
	 */
	private int _startRequestId = -1;
	private int _startVideoRequestId = -1;
	private int _stopVideoRequestId = -1;
	
	/**
	 * Native session handle passed as the first argument to every engine call made by instance
	 * methods.
	 */
	private final long _sessionId;
	
	/**
	 * Shared by every instance and static helper; while it is null, connection type, network
	 * operator data and the package-manager version fallback are skipped.
	 */
	private static Context _ctxt = null;
	
	//analytics constants
    private static final String KSE_ANALYTICS_CLIENT_ID ="spm-android";
    
    //Operating system for se analytics
    private static final String OPERATING_SYSTEM_NAME = "Android";
    
    //se analytics value to specify the device partner
    private static final String SE_ANALYTICS_VALUE_PARTNER = "sling";
    	
	/**
	 * Both ids are static, so the last value set applies to every session that calls Init
	 * afterwards; the setters store "" in place of null.
	 */
	private static String _szPlayerInstanceId = "default";
	private static String _szClientAnalyticsId = "";
		
	public SlingSessionAnalytics(long sessionId) {
		_sessionId = sessionId;
	}
	
    private static int getConnectionType(long sessionId)
    {
        final SSConnectionInfo connInfo = new SSConnectionInfo();
        SlingSessionEngine.JNIGetConnectionInfo(sessionId, connInfo);
        return connInfo.getConnectionType();
    }

	/**
	 * Maps the active network type code from SpmCommonUtils to a label, e.g. 9 or 10 gives "4G"
	 * and 24 gives "2_5G". An unmapped code such as 5 is logged and reported as "3G". Returns null
	 * only when no context has been set.
	 */
	public static String getConnectionTypePlatform()
	{
		String connectionType  = null;
		if (_ctxt != null) {
			
			int networkType = SpmCommonUtils.getActiveNetworkConnectionType(_ctxt);

			//network type values as reported by SpmCommonUtils
			switch (networkType) {
				case 1:
					connectionType = "WiFi";
					break;
				case 2:
					connectionType = "2G";
					break;
				case 3:
					connectionType = "3G";
					break;
				case 6:
					connectionType = "Ethernet";
					break;
				case 24:
					connectionType = "2_5G";
					break;			
				case 9:
				case 10:
					connectionType = "4G";
					break;			
				default:
					break;
			}

			if (connectionType != null ) {
				SpmLogger.LOGString(_TAG, "getConnectionTypePlatform network type: " + connectionType + "(" + networkType + ")");

			} else {
				SpmLogger.LOGString(_TAG, "getConnectionTypePlatform has new network type: " + networkType );
				//if this is an unknown connection type we default it to 3G
				connectionType = "3G";
			}
		} else {
			SpmLogger.LOGString(_TAG, "getConnectionTypePlatform: _context is null!!");
		}
		return connectionType;
	}

	/**
	 * Uses the configured player name when it is non-empty; a null or empty value falls back to a
	 * TV or a non-TV default chosen by Device.isTV.
	 */
	private static String getConvivaPlayerName() {
		String playerName = Utils.getMDConfigValue("support", "conviva-player-name", "content");
		SpmLogger.LOGString(_TAG, "getConvivaPlayerName : " + playerName);
		if (playerName == null || playerName.length() <= 0) {
			if(Device.isTV()) {
				playerName = "slingtv_airtv_androidtv";
			} else {
				playerName = "slingtv_airtv_androidphone";
			}
		}
		return playerName;
	}
    /**
     * Returns "" when the device is none of TV, phone or tablet. TV is checked first, so a device
     * matching several kinds is named as a TV.
     */
    private static String getDeviceName() {
        String deviceName = "";
        //need case insensitive comparison
        if(Build.MANUFACTURER.toLowerCase().equals("amazon")) {
            if(Device.isTV()) {
                deviceName = "Amazon TV";
            } else if(Device.isPhone()) {
                deviceName = "Amazon Phone";
            } else if(Device.isTablet()) {
                deviceName = "Amazon Tablet";
            }
        } else {
            if(Device.isTV()) {
                deviceName = "Android TV";
            } else if(Device.isPhone()) {
                deviceName = "Android Phone";
            } else if(Device.isTablet()) {
                deviceName = "Android Tablet";
            }
        }
        SpmLogger.LOGString(_TAG, "getDeviceName: " + deviceName);
        return deviceName;
    }

    /**
     * Left-pads short ids to 32 characters: "%32s" pads with spaces, which are then turned into
     * '0'; e.g. "abc123" becomes 26 zeros followed by "abc123". The replace also turns any space
     * inside the id into '0'. Ids of 32 or more characters are returned unchanged.
     */
    private static String getDeviceSerialNumber() {
        String deviceId = SlingClientExtended.getSlingInitParams().getDeviceId();
        if(deviceId.length() < 32) {
            deviceId = String.format("%32s", deviceId).replace(' ', '0');
        }
        return deviceId;
    }

    /**
     * A version set through SlingClientExtended wins; only a null or empty one is replaced by the
     * package versionName.
     */
    private static String getVersionName() {
        String versionName = SlingClientExtended.getApplicationVersion();
        //check if application version is set by developers
        //if not, populate from context
        if( (versionName == null) || (versionName.length() < 1) ) {
            try {
                // With a null context this throws a NullPointerException, which the catch below
                // absorbs, so the version stays null or empty.
                versionName = _ctxt.getPackageManager().getPackageInfo(_ctxt.getPackageName(), 0).versionName;
            } catch (Exception e) {
                //ignore, keep the version as it is
            }
        }
        SpmLogger.LOGString(_TAG, "getVersionName: " + versionName);
        return versionName;
    }
    /**
     * Same TV, phone, tablet precedence as getDeviceName, with the unknown value when none match.
     */
    private static int getDeviceTypeValue() {
        if(Device.isTV()){
            return SlingSessionConstants.ESlingThirdPartyProperty.ESlingValDeviceTypeSettop.value;
        }
        if(Device.isPhone()) {
            return SlingSessionConstants.ESlingThirdPartyProperty.ESlingValDeviceTypeMobile.value;
        }
        if(Device.isTablet()) {
            return SlingSessionConstants.ESlingThirdPartyProperty.ESlingValDeviceTypeTablet.value;
        }
        return SlingSessionConstants.ESlingThirdPartyProperty.ESlingValDeviceTypeUnknown.value;
    }

	/**
	 * The listed generic clients and any unlisted client get the Android release; the two special
	 * clients read a Java system property, which is null when that property is not set.
	 */
	public static String getDeviceVersion (SlingSessionConstants.ESlingClient client) {
		String deviceVersion = "";
		switch(client) {
			case ESlingClientInvalid:
			case ESlingClientTestApp:
			case ESlingClientSlingTV:
			default:
				deviceVersion = Build.VERSION.RELEASE;
				break;
			case ESlingClientATP:
				deviceVersion = System.getProperty("ro.uiw4010ech.version");
				break;
			case ESlingClientATM:
				deviceVersion = System.getProperty("ro.nes.release.version");
				break;
		}
		SpmLogger.LOGString(_TAG, "getDeviceVersion : For client : " + client + ", deviceVersion = " + deviceVersion);
		return deviceVersion;
	}

	/**
	 * Stored as "" when null, so Init never passes a null client id to the engine.
	 */
	public static void setClientAnalyticsId(String clientAnalyticsId) {
		_szClientAnalyticsId = clientAnalyticsId == null ? "" : clientAnalyticsId;
	}

	public static void setContext(Context ctxt) {
		_ctxt = ctxt;
	}

	public static void setPlayerInstanceId(String playerInstanceId) {
		_szPlayerInstanceId = playerInstanceId == null ? "" : playerInstanceId;
	}
	
	/**
	 * Returns the player type as a string
	 * @param sessionId
	 * @return player type name
	 */
	public static String getPlayerType(long sessionId) {
		boolean hlsTsSupported = SlingSessionEngine.JNIIsHLSTsProxySupported(sessionId);
		SBHLSPlayer.eHLSPlayerType playerType = SpmControlHelper.getHLSPlayerType(hlsTsSupported);
		
		SpmLogger.LOGString(_TAG, "playerType:  " + playerType);
		SpmLogger.LOGString(_TAG, "playerString:  " + SBHLSPlayer.eHLSPlayerType.getPlayerStringValue(playerType.getValue()));
		return SBHLSPlayer.eHLSPlayerType.getPlayerStringValue(playerType.getValue());	
	}

	/**
	 * Returns the player version as a string
	 * @param sessionId
	 * @return version
	 */
    public static String getPlayerVersion(long sessionId) {
		String playerVersion = "1";
		boolean hlsTsSupported = SlingSessionEngine.JNIIsHLSTsProxySupported(sessionId);
		SBHLSPlayer.eHLSPlayerType playerType = SpmControlHelper.getHLSPlayerType(hlsTsSupported);
		SpmLogger.LOGString(_TAG, "getPlayerVersion:  " + playerType);
		if(playerType == SBHLSPlayer.eHLSPlayerType.eExoPlayer){
			//get the ExoPlayer version
			playerVersion = Utils.getExoplayerVersion();
		}
		return playerVersion;
    }
    /**
     * Sends fixed app and device constants to the engine. The context and the two static ids must
     * be set before this call, since they are read here; deviceInfo has the form
     * MANUFACTURER:DEVICE:MODEL.
     */
    public void Init() {
    	String osVersion = Build.VERSION.RELEASE + "";
    	String deviceInfo = Build.MANUFACTURER + ":" + Build.DEVICE + ":" + Build.MODEL;

    	//get appVersion here
    	String appVersion = Utils.getClientAppVersionName(_ctxt);
    	
		//get appname here
		String appName = Utils.getClientAppPackageName(_ctxt);
    	
		String playerInstanceId = _szPlayerInstanceId;
    	if(playerInstanceId == null)
    		playerInstanceId = null;
    	SpmLogger.LOGString(_TAG, "appName : " + appName);
    	SlingSessionEngine.JNISetAppConstants(_sessionId, 
    										  OPERATING_SYSTEM_NAME,
    										  osVersion, 
    										  deviceInfo, 
    										  _szClientAnalyticsId, 
    										  playerInstanceId, 
    										  SE_ANALYTICS_VALUE_PARTNER,
    										  appVersion,
			  								  appName
    										  );
    }
    
    /**
     * A null status is ignored. The trailing 0 passed where OnPostRequestError passes a request id
     * marks an error that is not tied to a request.
     */
    public void OnPostError(SlingStatus status) {
    	if(status != null) {
    		int errorCode = status.getExtendedCode();
    		String msgTimeInMilliSec = SpmCommonUtils.getCurrentTime();
    		
    		SlingSessionEngine.JNIOnPostError(_sessionId, errorCode, msgTimeInMilliSec, 0);
    	}
    	
    }
    
    /**
     * Only failures of the start or start-video request are posted as errors. Any result for the
     * stop-video request, success or failure, posts the stop event instead, and all other request
     * ids are ignored. If an id matches a start id and the stop id, the start path wins.
     */
    public void OnPostRequestError(SlingRequestStatus status) {
    	
    	int rid = status.getRequestId();
    	if((_startRequestId != rid) && (_startVideoRequestId != rid)) {
	    	if(_stopVideoRequestId == rid) {
	    		OnPostStop();
	    	}
	    	
    		return;
    	}
    	
    	if(!status.isSuccess()) {
    		int errorCode = status.getExtendedCode();
    		String msgTimeInMilliSec = SpmCommonUtils.getCurrentTime();
    		
    		SlingSessionEngine.JNIOnPostError(_sessionId, errorCode, msgTimeInMilliSec, rid);
    	}
    	
    }
    
    /**
     * Gathers network details for the start event. type stays -1 with no context, and mcc/mnc stay
     * 0 unless operator data parses; all values are sent as strings, e.g. -1 becomes "-1".
     */
    public void OnPostStart() {
    	//Collects the following parameters:
    	//networkType: int
    	//networkMCCCode: int
    	//networkMNCCode: int
    	//networkName: String
    	
    	int type = -1;
    	int mcc = 0;
    	int mnc = 0;
    	String networkName = "";
    	
    	if(_ctxt != null) {
    		//get the connection type
    		type = SpmCommonUtils.getActiveNetworkConnectionType(_ctxt);
    		
    		// Type 1 is the code mapped to "WiFi" in getConnectionTypePlatform, so operator lookup
    		// is done only off Wi-Fi.
    		if(1 != type) {
	    		//do the following only for non wifi connection
	    		try {
		    		TelephonyManager tm = (TelephonyManager) _ctxt.getSystemService(Context.TELEPHONY_SERVICE);
		    		if (tm != null) {
		        		networkName = tm.getNetworkOperatorName();
		        		String operator = tm.getNetworkOperator();
	
						if(networkName != null && operator != null) {
							// The numeric operator string is split after three digits, e.g.
							// "310260" gives mcc 310 and mnc 260. A shorter or non-numeric string
							// throws; the catch leaves whatever was already assigned, so mcc can
							// be set while mnc stays 0.
							mcc = Integer.parseInt(operator.substring(0, 3));
				        	mnc = Integer.parseInt(operator.substring(3));
				        	SpmLogger.LOGString_Message(_TAG, "Network operator numeric: " + operator);
				        	SpmLogger.LOGString_Message(_TAG, "Network operator name: " + networkName);
			        	}
					}
	    		}
	    		catch(Throwable e) {
	    			//ignore this exception
	    		}
    		}
    		else {
    			//default to empty
    			networkName = "";
    			SpmLogger.LOGString_Message(_TAG, "Network operator name: null because of wifi");
    		}
    	}
    	else
    	{
    		//default to empty
    		networkName = "";
    		SpmLogger.LOGString_Message(_TAG, "Network operator name: null of null context");
    	}
    	
    	String proxy = "none";
    	try {
    		// Reports "http" when the JVM has a non-empty http.proxyHost system property,
    		// otherwise "none".
    		if(!TextUtils.isEmpty(System.getProperty("http.proxyHost")))
    			proxy = "http";
    	}
    	catch (Throwable e) {
    		//ignore this exception
    	}
    	SlingSessionEngine.JNIOnPostStart(_sessionId, true, type + "", mcc + "", mnc + "",	networkName, proxy);
    }
    
    public void OnPostStop() {
    	String msgTime = SpmCommonUtils.getCurrentTime();
    	SlingSessionEngine.JNIOnPostStop(_sessionId, msgTime);
    }
    
    public void OnPreStart() {
    	String msgTime = SpmCommonUtils.getCurrentTime();
    	String url = "test";
    	SlingSessionEngine.JNIOnPreStart(_sessionId, url, msgTime);
    }
    
    public void OnPreStop(int exitCode) {
    	SlingSessionEngine.JNIOnPreStop(_sessionId, exitCode);
    }

    public void setAnalyticsOptOut(boolean bOptOut) {
    	SlingSessionEngine.JNISetAnalyticsOptOut(_sessionId, bOptOut);
    }

    public void setAutoConnect(boolean bAutoConn) {
    	SpmLogger.LOGString(_TAG, "setAutoConnect : " + bAutoConn);
    	SlingSessionEngine.JNILogSetAutoConnect(_sessionId, bAutoConn);
    }

    public void setBufferingCount(int bufferingCount, int videoBitrate) {
    	SlingSessionEngine.JNISetBufferingCount(_sessionId, bufferingCount, videoBitrate);
    }

    /**
     * The three id setters must run before the matching request completes, or OnPostRequestError
     * will not recognise its status.
     */
    public void setStartRequestId(int iReqId) {
    	_startRequestId = iReqId;
    }

    public void setStartVideoRequestId(int iReqId) {
    	_startVideoRequestId = iReqId;
    }

    public void setStopVideoRequestId(int iReqId) {
    	_stopVideoRequestId = iReqId;
    }

    public void updateFirstFrameRendered(boolean video, boolean audio) {
    	SlingSessionEngine.JNIFirstFrameRendered(_sessionId, video, audio);
    }
    
    public void updatePlayerStarted() {
		SlingSessionEngine.JNILogPlayerStatus(_sessionId);
    }

    private boolean isStatusSuccess(SlingStatus status){
		return SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue() == status.getCode();
	}
	/**
	 * Builds the device and platform metadata map and sends it to the engine in a single call.
	 * Device is initialized from the shared context before any Device.isTV, isPhone or isTablet
	 * query below. Keys are integer property ids, so a repeated key would overwrite the earlier
	 * value.
	 */
	public static void initializeThirdPartyAnalytics(long _sessionId){
		Map<Integer,String> thirdPartyContextData = new HashMap<Integer, String>();
		Device.initialize(_ctxt);
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceModel.value,Build.MODEL);
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceManufacturer.value,Build.MANUFACTURER);
        thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceBrand.value,Build.BRAND);
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceType.value,getDeviceTypeValue()+"");
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceVersion.value, SlingClientExtended.getclientDeviceVersion());
		// getPlayerType and getPlayerVersion each query the engine about HLS TS proxy support for
		// this session.
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataFrameworkName.value,getPlayerType(_sessionId));
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataFrameworkVersion.value,getPlayerVersion(_sessionId));
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataOSName.value,"ANDROID");
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataOSVersion.value,Build.VERSION.RELEASE);
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataAppVersion.value,getVersionName());
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataPlatformID.value,"Android");
		thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoStreamInfoSessionId.value,SlingClientExtended.getAppInstanceSessionId());
        thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceSerialNumber.value, getDeviceSerialNumber());
        thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingPlatformMetaDataDeviceName.value, getDeviceName());
        thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoPlayerVersion.value, SlingClient.getVersion());

		SlingSessionEngine.JNIInitializeThirdPartyAnalytics(_sessionId,thirdPartyContextData);
	}
	/**
	 * Sends content metadata for the current stream; a null info sends nothing. The cast means
	 * only StreamContentInfoImpl instances are accepted, and any other implementation throws
	 * ClassCastException.
	 */
	public static void setStreamContentInfo(long _sessionId, StreamContentInfo streamContentInfo){
		SpmLogger.LOGString(_TAG , "requestLog: setStreamContentInfo : " + streamContentInfo);
		if(streamContentInfo!=null){
			StreamContentInfoImpl sci = (StreamContentInfoImpl)streamContentInfo;
			Map<Integer,String> thirdPartyContextData = new HashMap<Integer, String>();

			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoAssetName.value, sci.getAssetName());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoDuration.value, sci.getDuration());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoAssetGuid.value, sci.getAssetGuid());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoChannelName.value, sci.getChannel());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoChannelCallSign.value,sci.getCallSign());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoChannelLanguage.value, sci.getChannelLanguage());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoEpisodeName.value, sci.getEpisodeName());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoGenre.value, sci.getGenre());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoContentRating.value, sci.getRating());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoPlayType.value, sci.getPlayType());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoRegion.value, sci.getRegion());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoEnvironment.value, sci.getEnvironment());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoDma.value, sci.getDma());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoPlayerName.value, getConvivaPlayerName());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoFranchiseGuid.value, sci.getFranchiseGuid());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoFranchiseTitle.value, sci.getFranchiseTitle());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoProgramGuid.value, sci.getProgramGuid());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoChannelGuid.value, sci.getChannelGuid());
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoAssetStartTime.value, sci.getAssetStartTime());
			
			// The recording state is sent as the string "true" or "false", since every map value
			// is a String.
			if(sci.isProgramOnRecording())
				thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoIsPlayingOngoingRecording.value,"true");
			else
				thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoIsPlayingOngoingRecording.value,"false");
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoUserType.value, sci.getUserType());
						
			// Composed from channel and asset guid, e.g. channel "abc" and guid "g1" give
			// "airtv/channel/abc/asset/g1"; a null part appears as "null".
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoStreamUrl.value, "airtv/channel/" + sci.getChannel() + "/asset/" + sci.getAssetGuid());
			// The empty-string concatenation turns a null result, when no context is set, into the
			// text "null".
			thirdPartyContextData.put(ESlingThirdPartyProperty.ESlingStreamInfoConnectionType.value, ""+getConnectionTypePlatform());

			SlingSessionEngine.JNISetStreamContentInfo(_sessionId,thirdPartyContextData);
		}
	}
}
