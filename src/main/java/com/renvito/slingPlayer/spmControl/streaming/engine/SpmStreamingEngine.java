package com.renvito.slingPlayer.spmControl.streaming.engine;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants;
import com.renvito.slingPlayer.spmControl.Utils;

import java.util.Locale;

/**
 * SlingPlayer Streaming Engine which encapsulates the native interfaces of SlingPlayerHD Lib.
 * 
 */
public class SpmStreamingEngine extends SpmEngine
{

	private String								_TAG						= "SpmStreamingEngine";	// TAG to be printed along with the debug statements.

	// SpmAudioRenderHandler object
	private SpmAudioRenderHandler				_spmAudioRenderHandler		= null;

	private static SpmStreamingEngine _spmStreamingEngine;

	/**
	 * Lazily created on first call, with no locking around the null check. engineUninitialize
	 * clears the instance, so the next call after it returns a new engine.
	 */
	public static SpmStreamingEngine getPlayerEngineInstance() {
		// After an uninitialize, a fresh instance has a null audio handler until engineInitialize
		// runs on it again.
		if (null == _spmStreamingEngine) {
			_spmStreamingEngine = new SpmStreamingEngine();
		}

		return _spmStreamingEngine;
	}

	/**
	 * Creates the audio renderer and runs the generic library initialization.
	 * Throws IllegalArgumentException when all parameters are null.
	 * 
	 * @param aAppContext
	 *            application context
	 * @param aInBandFilePath
	 *            in band file path
	 * @param aOutBandFilePath
	 *            out band file path
	 * @param aTunerFilePath
	 *            tuner file path
	 * @param aEventListener
	 *            listener for engine events
	 * @return returns the operation status.
	 */
	@Override
	public eOperationStatus engineInitialize(final Context aAppContext, final String aInBandFilePath, final String aOutBandFilePath,
			final String aTunerFilePath, final SpmEventListener aEventListener)
	{
		eOperationStatus status;

		// Only the all-null case is rejected. Any single non-null argument lets the call reach the
		// base initialization.
		if (null == aAppContext && null == aInBandFilePath && null == aOutBandFilePath && null == aTunerFilePath && null == aEventListener)
		{
			SpmLogger.LOGString_Error(_TAG, "engineInitialize(), invalid params.");

			throw new IllegalArgumentException();
		}

		// The audio handler is fetched once and kept across repeated engineInitialize calls until
		// engineUninitialize clears it.
		if (null == _spmAudioRenderHandler)
		{
			// AudioRenderer instance.
			_spmAudioRenderHandler = SpmAudioRenderHandler.GetAudioPlayerInstance();
		}

		// Library generic initialization.
		status = super.engineInitialize(aAppContext, aInBandFilePath, aOutBandFilePath, aTunerFilePath, aEventListener);

		return status;
	}

	/**
	 * Destroys the generic library information.
	 * Releases the audio renderer and the singleton instance.
	 */
	@Override
	public void engineUninitialize()
	{
		SpmLogger.LOGString_Error(_TAG, "EngineUninitialize StreamingEngine++");

		// Library uninitialization of generic lib.
		super.engineUninitialize();

		// Once cleared, getMuteState, getVolumeLevel and muteDevice dereference null until
		// engineInitialize runs again.
		_spmAudioRenderHandler = null;
		// Callers that still hold the old reference keep using that object, while
		// getPlayerEngineInstance hands out a new one.
		_spmStreamingEngine = null;

		SpmLogger.LOGString_Error(_TAG, "EngineUninitialize StreamingEngine--");
	}

	/**
	 * Native Methods
	 */
	public static native int JNIStart(int appType, int viewW, int viewH, String ipAddr, short port[], String deviceId, String devicePwd,
			String path, short quality, short volume, boolean bIsForSmallSurface, boolean bardogazda, int width, int height);

	public static native int JNIStop(boolean Immediate, int aStopFlag);
	public static native int JNIStartBitRateMonitoring(int aUpDownThreshold, int aDownUpThreshold);

	/**
	 * Method to start bitrate monitoring.
	 *
	 * @param aUpDownThreshold. Threshold for switching from higher to lower bitrate.
	 * @param aDownUpThreshold. Threshold for switching from lower to higher bitrate.
	 * 
	 * @return operation status.
	 */
	public int startBitRateMonitoring(int aUpDownThreshold, int aDownUpThreshold) {
		return JNIStartBitRateMonitoring(aUpDownThreshold, aDownUpThreshold);
	}

	public static native int JNIStopBitRateMonitoring();
	/**
	 * Method to stop bitrate monitoring.
	 * 
	 * @return operation status.
	 */
	public int stopBitRateMonitoring() {
		return JNIStopBitRateMonitoring();
	}

	public static native int JNIGetPlayerMode();
	public static native int JNISetPlayerMode(int aPlayermode, boolean aDeinterlace);
	public static native boolean JNIUpdateHLSQualityMode(int aHLSQualityModeStr, boolean aReset, boolean aForceUpdate);
	public static native int JNIGetHLSPerformanceStats(int aGetHLSPlayerErrors[], int aGetHLSPlayerWarnings[], int aGetHLSPlayerDownloads[],
			int aGetHLSPlayerConfig[], int aGetHLSPlayerRecents[]);

	public static native int JNIGetPerformanceStats(int aPlayerErrorStats[], int aPlayerWarningStats[],
			int aPlayerBitrateStats[], int aPlayerFPSStats[]);

	public int getHLSPerformanceStats(int aGetHLSPlayerErrors[], int aGetHLSPlayerWarnings[], int aGetHLSPlayerDownloads[],
			int aGetHLSPlayerConfig[], int aGetHLSPlayerRecents[])
	{
		return JNIGetHLSPerformanceStats(aGetHLSPlayerErrors, aGetHLSPlayerWarnings, aGetHLSPlayerDownloads, aGetHLSPlayerConfig,
				aGetHLSPlayerRecents);
	}

	public int getPerformanceStats(int aPlayerErrorStats[], int aPlayerWarningStats[], int aPlayerBitrateStats[],
			int aPlayerFPSStats[])
	{
		return JNIGetPerformanceStats(aPlayerErrorStats, aPlayerWarningStats, aPlayerBitrateStats, aPlayerFPSStats);
	}

	public static native int JNIgetHLSQualityMode();
	public static native int JNISetHLSQualityMode(int aHLSQualityMode);

	/**
	 * Method to switch to a pre defined HLS Quality Mode, Update the mode and seek to current position
	 * 
	 * @param aHLSQualityMode
	 *            The HLS quality mode that needs to be set.
	 * @param forceUpdate
	 *            Should a change in the mode value force the playback to update to the new mode
	 * @param aIntraMode
	 *            passed to the native update call.
	 * 
	 * @return true on success, false on failure.
	 */
	public boolean updateHLSQualityMode(SpmStreamingEngineConstants.teHLSQualityMode aHLSQualityMode, boolean forceUpdate,
			boolean aIntraMode){
		SpmLogger.LOGString(_TAG, "updateHLSQualityMode = " + aHLSQualityMode.GetValue());
		// Arguments pass by position: forceUpdate lands in the native aReset slot and aIntraMode
		// in aForceUpdate.
		return JNIUpdateHLSQualityMode(aHLSQualityMode.GetValue(), forceUpdate, aIntraMode);
	}

	/**
	 * Method to switch to a pre defined HLS Quality Mode.
	 * 
	 * @param aHLSQualityMode
	 *            The HLS quality mode that needs to be set.
	 * 
	 * @return int 0 on success, error code on failure.
	 * 
	 */
	public int setHLSQualityMode(final SpmStreamingEngineConstants.teHLSQualityMode aHLSQualityMode)
	{
		int result = 0;
		SpmLogger.LOGString(_TAG, "HD switch setHLSQualityMode = " + aHLSQualityMode.GetValue());
		result = JNISetHLSQualityMode(aHLSQualityMode.GetValue());
		return result;
	}

	/**
	 * Maps the native HLS quality mode to the second or third mode, otherwise the first mode.
	 */
	public SpmStreamingEngineConstants.teHLSQualityMode getCurrentHLSMode()
	{
		SpmStreamingEngineConstants.teHLSQualityMode currentMode = SpmStreamingEngineConstants.teHLSQualityMode.eHLSFirstMode;
		int nativeMode = JNIgetHLSQualityMode();

		// Any native value other than the second or third mode, including error values, is
		// reported as the first mode.
		if (nativeMode == SpmStreamingEngineConstants.teHLSQualityMode.eHLSSecondMode.GetValue())
		{
			currentMode = SpmStreamingEngineConstants.teHLSQualityMode.eHLSSecondMode;
		}
		else if (nativeMode == SpmStreamingEngineConstants.teHLSQualityMode.eHLSThirdMode.GetValue())
		{
			currentMode = SpmStreamingEngineConstants.teHLSQualityMode.eHLSThirdMode;
		}

		return currentMode;
	}

	public boolean isCurrentHD()
	{
		int nativeMode = JNIgetHLSQualityMode();
		SpmLogger.LOGString(_TAG, "HD switch isCurrentHD = " + nativeMode);
		// Only the second mode counts as HD, so the third mode returns false here.
		return nativeMode == SpmStreamingEngineConstants.teHLSQualityMode.eHLSSecondMode.GetValue();
	}

	public static native int JNIChangeVideoInput(int a_dwVideoInputSlot);
	public static native int JNIGetCurrentVideoInputIndex();
	public static native int JNIGetTotalVideoInputs();
	/**
	 * Method which returns a name for an input slot as identified by the UI.
	 *
	 * @param aSlotNum. The input slot number for which the name is required.
	 *
	 * @return a string for the UI name of the slot.
	 */

	public static native String JNIGetVideoInputNameAtIndex(int aSlotNum, boolean[] dotSupport,
			int[] physicalLocation, int[] devCat, boolean[] forceKeepWarmDown, int[] tunerIndex);
	public static native int JNIChangeChannel(int a_dwVirtualChannel, String macAddress, boolean bWait);
	public static native int JNISendRemoteCommandByCode(byte a_dwIrCode, boolean a_bBlocking);
	public static native int JNIInitializeUmpClient(String deviceId);
	public static native int JNIUmpPauseStreaming(String channelID);
	public static native int JNIUmpResumeStreaming(String channelID,String programID);
	public static native int JNIStartContent(String channelID,String programID);
	public static native int JNISeekInContent(String channelID,String programID);
	public static native int JNISendStopCommand(String programUrl , boolean bBlocking);
	public static native int JNIExtSeekCommand(String programURL, int a_dwPosition, boolean a_bBlocking);

	public void initializeUMPClient(final String deviceId)
	{
		JNIInitializeUmpClient(deviceId);
		SpmLogger.LOGString_Error(_TAG, "engineInitialize() JNIInitializeUmpClient aDeviceId : " + deviceId);
	}

	/**
	 * This operation uses the device key codes queue to send a remote
	 * command to the Sling box associated with this player.
	 * @param keycode to be sent to the connected Sling box
	 * @param isBlocking whether the call blocks
	 *
	 * @return operation status
	 */
	public int sendRemoteCommand(final byte keycode, final boolean isBlocking)
	{
		return JNISendRemoteCommandByCode(keycode, isBlocking);
	}

	/**
	 * This operation uses the program URL to send a UMP Stop command
	 * to the Sling box associated with this player.
	 *
	 * @param programUrl program URL
	 * @param isBlocking whether the call blocks
	 */
	public void sendUMPStopCommand(final String programUrl, final boolean isBlocking)
	{
		SpmLogger.LOGString_Message(_TAG, "UMP JNISendStopCommand");
		JNISendStopCommand(programUrl, isBlocking);
	}

	/**
	 * This operation sends a UMP Start command for the given channel and program
	 * to the Sling box associated with this player.
	 *
	 * @param channelID channel ID
	 * @param programID program ID
	 * @param isBlocking not used
	 */
	public void sendUMPStartCommand(final String channelID, final String programID, final boolean isBlocking)
	{
		SpmLogger.LOGString_Message(_TAG, "UMP JNISendStartCommand programURL : " + channelID);
		JNIStartContent(channelID, programID);
	}

	/**
	 * This operation sends a seek command for the given channel and program
	 * to the Sling box associated with this player.
	 *
	 * @param channelID channel ID
	 * @param programID program ID
	 *
	 * @return operation status
	 */
	public int sendUMPSeekCommand(final String channelID, final String programID)
	{
		return JNISeekInContent(channelID, programID);
	}

	/**
	 * This operation uses the program URL and seek position to send a seek command
	 * to the Sling box associated with this player.
	 *
	 * @param programUrl program URL
	 * @param seekPosition seek position
	 * @param isBlocking whether the call blocks
	 *
	 * @return operation status
	 */
	public int sendExtSeekCommand(final String programUrl, final int seekPosition, final boolean isBlocking){
		return JNIExtSeekCommand(programUrl, seekPosition, isBlocking);
	}

	/**
	 * This operation sends a UMP resume command for the given channel and program
	 * to the Sling box associated with this player.
	 *
	 * @param channelID channel ID
	 * @param programID program ID
	 */
	public void resumeUmpStreamimg(final String channelID, final String programID)
	{
		SpmLogger.LOGString_Message(_TAG, "UMP sendUMPResumeCommand");
		JNIUmpResumeStreaming(channelID, programID);
	}

	/**
	 * This operation sends a UMP pause command for the given channel
	 * to the Sling box associated with this player.
	 *
	 * @param channelID channel ID
	 */
	public void pauseUmpStreaming(final String channelID)
	{
		JNIUmpPauseStreaming(channelID);
	}

	public static native int JNIGetAudioVideoControls();
	public static native int JNIGetConnectionType();
	public static native int JNIgetConnectionFailInfo();
	public static native void JNISetStartupIRs(String fileName,boolean isDone);

	public static native String JNIGetClientWanIp();
	public static native int JNISetDisplayMode(int aDisplayMode,boolean isDone);

	public static native int JNIGetHLSLeboProfile();

	public native void JNISetVideoOffset(int offset);
	public static native void JNISetStreamDrop(boolean drop);
	public static native int JNISetAsfStreamDrop(boolean drop);

	public static native int JNISetLebowski3(boolean enable);
	public static native boolean JNIIslebo3SupportedInHLS();
	public static native void JNISetStreamMode(int streamMode);
	public static native boolean JNILoadCurrentInputConfig();
	public static native void JNISetupStartIRs(String aStartupIRPath, String aStartupIRName);

	/**
	 * Maps the native connection type to SpmControlConnectionType.
	 */
	public SpmControlConstants.SpmControlConnectionType getConnectionType()
	{
		SpmControlConstants.SpmControlConnectionType connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionUnknown;

		// Native codes 1 to 5 map to TCP, SUDP, SNATT, RELAY and BNATT. Zero, negatives and
		// anything above 5 stay ESpmControlConnectionUnknown.
		switch (JNIGetConnectionType())
		{
			case 1:
				connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionTCP;
				break;
			case 2:
				connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionSUDP;
				break;
			case 3:
				connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionSNATT;
				break;
			case 4:
				connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionRELAY;
				break;
			case 5:
				connectionType = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionBNATT;
				break;
			default:
				break;
		}

		return connectionType;
	}

	public String getClientWanIp()
	{
		return JNIGetClientWanIp();
	}

	/**
	 * Sets the display mode: letter box is 2, pillar box and standard are 1, anything else 0.
	 */
	public int setDisplayMode(SpmControlConstants.SpmControlDisplayModeType aDisplayMode, boolean isDone)
	{
		int nativeDisplayMode = 1;

		switch (aDisplayMode)
		{
			case ESpmControlDisplayModeLetter:
				nativeDisplayMode = 2;
				break;
			// Pillar and standard fall through and keep the initial value 1.
			case ESpmControlDisplayModePillar:
			case ESpmControlDisplayModeStandard:
				break;
			default:
				nativeDisplayMode = 0;
				break;
		}

		return JNISetDisplayMode(nativeDisplayMode, isDone);
	}

	public int getHLSLeboProfile()
	{
		return JNIGetHLSLeboProfile();
	}

	public void setVideoOffset(int offset)
	{
		JNISetVideoOffset(offset);
	}

	public void silenceAsfTrack(boolean drop)
	{
		JNISetAsfStreamDrop(drop);
	}

	public void setLebowski3(boolean enable)
	{
		JNISetLebowski3(enable);
	}

	public boolean isLebowski3SupportedInHLS()
	{
		return JNIIslebo3SupportedInHLS();
	}

	public void setStartupIRs(final String fileName, final boolean isDone)
	{
		JNISetStartupIRs(fileName, isDone);
	}

	/**
	 * Gets the SPM stream mode.
	 * 
	 * @return SpmControlStreamModeType object.
	 */
	public SpmControlConstants.SpmControlStreamModeType getStreamMode()
	{
		SpmControlConstants.SpmControlStreamModeType aStreamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;

		/** Getting the native stream mode */
		int nativeStreamMode = JNIGetStreamMode();
		SpmLogger.LOGString(_TAG, "streamMode get: " + nativeStreamMode);
		// Every native mode other than TCP is reported as AppleHTTP, including the TCP TS playback
		// mode that isTsStreamMode checks for.
		if (nativeStreamMode == SpmStreamingEngineConstants.teStreamMode.eStreamModeTCP.GetValue()) {
			aStreamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeTCP;
		}
		return aStreamMode;
	}
	/**
	 * Sets the SPM stream mode.
	 *
	 * @param aStreamMode
	 *          teStreamMode object.
	 */
	public void setStreamMode(SpmStreamingEngineConstants.teStreamMode aStreamMode) {
		SpmLogger.LOGString(_TAG, "streamMode set: " + aStreamMode.GetValue());
		JNISetStreamMode(aStreamMode.GetValue());
	}

	/**
	 * Starts player/renderer/decoder. Throws IllegalArgumentException when
	 * host IP, device ID, device PIN and stream ID are all null.
	 * 
	 * @param aAspectMode
	 *            - Aspect Mode used for encoding purposes.
	 * @param aFormatMask
	 *            - Stream Format supported by the player.
	 * @param aVideoType
	 *            - Video Codec format supported by the player.
	 * @param aHostIP
	 *            - The Sling box IP Address
	 * @param aPort
	 *            - The Sling box Port input
	 * @param aDeviceID
	 *            - The unique device ID for this SPM client
	 * @param aDevicePIN
	 *            - The unique PIN number for this SPM client
	 * @param aStreamID
	 *            - The Sling box specific channel to be streamed
	 * @return operation status.
	 */
	public int start(final int aAspectMode, final int aFormatMask, final int aVideoType, final String aHostIP, final short aPort[], final String aDeviceID, final String aDevicePIN,
			final String aStreamID, final short aMac0,final short aMac1,final boolean isTablet,final boolean isAuto,
			final int aCacheSize, final int aDefaultBitRate) {
		int result = 0;

		// As in engineInitialize, the call is rejected only when all four are null. A single
		// non-null string is enough to reach JNIStart.
		if (null == aHostIP && null == aDeviceID && null == aDevicePIN && null == aStreamID) {
			SpmLogger.LOGString_Error(_TAG, "start(), Params invalid");

			throw new IllegalArgumentException();
		}

		// Arguments reach JNIStart strictly by position. The order here must follow its
		// declaration, even where the Java and native parameter names differ.
		result = JNIStart(aAspectMode, aFormatMask, aVideoType, aHostIP, aPort, aDeviceID, aDevicePIN, aStreamID,aMac0,aMac1, isTablet, isAuto,aCacheSize, aDefaultBitRate);

		return result;
	}

    /**
    * Stops the player.
    *
    * @param aBlocking
    *            - passed to the native stop call.
    * @param aStopFlag
    *            - to indicate SPM_ControlStreamStopType.
    *
    * @return int 0 on success, error code on failure.
    *
    */
	public int stop(final boolean aBlocking, final SpmControlConstants.SpmStreamStopFlag aStopFlag) {
		int result = 0;
		SpmLogger.LOGString(_TAG, "stop: aStopFlag: " + aStopFlag);
		// The stop flag crosses to native as its enum ordinal. Reordering or inserting
		// SpmStreamStopFlag constants changes the value the native side receives.
		result = JNIStop(aBlocking, aStopFlag.ordinal());
		return result;
	}

    /**
    * Stops the stream.
    *
    * @param aBlocking
    *            - passed to the native stop stream call.
    * @param aStopFlag
    *            - to indicate SPM_ControlStreamStopType.
    *
    * @return int 0 on success, error code on failure.
    *
    */
	public int stopStream(final boolean aBlocking, final SpmControlConstants.SpmStreamStopFlag aStopFlag) {
		int result = 0;
		SpmLogger.LOGString(_TAG, "stopStream: aStopFlag: " + aStopFlag);
		// Ordinal mapping as in stop(), so the same enum-order rule applies.
		result = JNIStopStream(aBlocking, aStopFlag.ordinal());
		return result;
	}
	public static native int JNIStopStream(boolean aBlocking, int aStopFlag);

	/**
	 * Get mute state of engine
	 *
	 * @return current mute state
	 */
	public boolean getMuteState() {
		// Precondition: engineInitialize must have run, because _spmAudioRenderHandler is null
		// before it and after engineUninitialize. The same applies to getVolumeLevel and
		// muteDevice.
		return _spmAudioRenderHandler.GetMuteState();
	}

	/**
	 * Get volume level of engine
	 *
	 * @return volume level
	 */
	public int getVolumeLevel() {
		return _spmAudioRenderHandler.GetVolumeLevel();
	}


	/**
	 * Mutes or unmutes the device.
	 * 
	 * @param aMute
	 *            - true for mute, false otherwise
	 */
	public void muteDevice(final boolean aMute) {
		_spmAudioRenderHandler.Mute(aMute);
	}

	/**
	 * Turns proxy decryption on or off.
	 * Used together with setEncryption.
	 * @return error code 0 if success.
	 */
	public int doProxyDecryption(final boolean flag)
	{
		return JNIDoProxyDecryption(flag);
	}

	/**
	 * Turns stream level encryption on or off.
	 * Used together with doProxyDecryption.
	 */
	public void setEncryption(final boolean isEncryption){
		JNISetEncryption(isEncryption);
	}

	public static native int JNIGetCurrentVideoInputType();
	public static native int JNIInitializeVideoInput();
	public static native boolean JNIGetVideoFreeze();
	public static native boolean JNIIsDotSupported();
	public static native boolean JNIIsDynamicResolutionSupported();
	public static native int JNISetClientDeviceType(String deviceName);

	public static native int JNIenableID3(boolean enable);

	public static native void JNISetEncryption(final boolean isEncryption);
	public static native int JNIDoProxyDecryption(final boolean flag);

	public static native int JNIFeedMediaDataToACR(final boolean flag);

	public static native int JNISetClientCaps(int dwCategorySettings, int dwUISettings,
			int dwMiscDataInputSetting, int dwAudioVideoControlsSetting);

	public static native int JNIGetRestrictedErrorCode();

	public static native boolean JNIsetClientConnectionType(String connType);

	public static native int JNISetDataCap(int dataCapLevel);

	public static native int JNISetAppErrorCodeForAnalytics(int error);

	public static native int JNISetHandOffPlayerAddress(String ipAddress);

	public static native int JNISetLastKnownStep(int a_LastKnownStep);

	public static native void JNISetInbandProperty(boolean isInband);
	public static native int JNIGetExtendedErrorCode();

	public void initializeVideoInput()
	{
		JNIInitializeVideoInput();
	}

	public int setClientDeviceType(String deviceName)
	{
		return JNISetClientDeviceType(deviceName);
	}

	public int enableID3(boolean enable)
	{
		return JNIenableID3(enable);
	}

	public void feedMediaDataToACR(final boolean flag)
	{
		JNIFeedMediaDataToACR(flag);
	}

	/**
	 * Note the native call takes the third argument before the second.
	 */
	public int setClientCaps(int categorySettings, int miscDataInputSetting, int uiSettings,
			int audioVideoControlsSetting, boolean extraFlag)
	{
		return JNISetClientCaps(categorySettings, uiSettings, miscDataInputSetting, audioVideoControlsSetting);
	}

	public int getRestrictedErrorCode()
	{
		return JNIGetRestrictedErrorCode();
	}

	public int setDataCap(int dataCapLevel)
	{
		return JNISetDataCap(dataCapLevel);
	}

	public int setAppErrorCodeForAnalytics(int error)
	{
		return JNISetAppErrorCodeForAnalytics(error);
	}

	public int setHandOffPlayerAddress(String ipAddress)
	{
		return JNISetHandOffPlayerAddress(ipAddress);
	}

	/**
	 * @return Integer
	 * returns error code for the last failure.
	 */
	public int getExtendedErrorCode()
	{
		return JNIGetExtendedErrorCode();
	}

	public static native int JNIGetCircularBufferFilledBytes();
	/**
	 * @return Integer
	 * returns no of bytes are yet to be consumed by player.
	 */
	public int getCircularBufferFilledBytes()
	{
		return JNIGetCircularBufferFilledBytes();
	}

	public static native int JNIGetAudioBufferingLevel();

	public int getAudioBufferingLevel()
	{
		return JNIGetAudioBufferingLevel();
	}

	public static native int JNIgetAverageBitrate();
	/*
	 * @return Integer
	 * returns average bit rate. [Note: internal use]
	 */
	public int getAverageBitrate()
	{
		return JNIgetAverageBitrate();
	}

	/*
	 * @param a_LastKnownStep [IN]
	 *
	 * @return Integer
	 * returns operation status.
	 */
	public int	setLastKnownStep(final int a_LastKnownStep)
	{
		SpmLogger.LOGString_Error(_TAG, "setLastKnownStep: a_dwLastKnownStep: " + a_LastKnownStep);
		return JNISetLastKnownStep(a_LastKnownStep);
	}

	public static native void JNIFetchSparcsData(String outBandFilePath);

	public void fetchSparcsData(String outBandFilePath)
	{
		JNIFetchSparcsData(outBandFilePath);
	}

	public static native String JNIGetSparcsResponse();

	public String getSparcsResponse()
	{
		return JNIGetSparcsResponse();
	}

	public static native int JNIsetConnTypesToIgnore(int aConnTypesToIgnore);
	/*
	 * @param aConnTypesToIgnore
	 *
	 * @return Integer
	 * returns operation status.
	 */
	public int setConnTypesToIgnore(final int aConnTypesToIgnore)
	{
		return JNIsetConnTypesToIgnore(aConnTypesToIgnore);
	}

	public static native boolean JNIReloadBoxStatus();

	public boolean reloadBoxStatus()
	{
		return JNIReloadBoxStatus();
	}

	public static native int JNIGetConnectedBoxProductID();

	public int getConnectedBoxProductID()
	{
		return JNIGetConnectedBoxProductID();
	}

	public static native boolean JNIsetDefaultColorFormat(boolean a_UseSPColorFormat);

	public static native boolean JNIisSunshineSupported();

	public static native boolean JNIisSwitchOnControlSupported();

	public boolean isSunshineSupported()
	{
		return JNIisSunshineSupported();
	}

	public boolean isSwitchOnControlSupported()
	{
		return JNIisSwitchOnControlSupported();
	}

	public static native int JNIgetCurrentVideoEncodeType();

	/**
	 * Method to return the current video encode type
	 *
	 * @return current video encode type.
	 */
	public int getCurrentVideoEncodeType()
	{
		return JNIgetCurrentVideoEncodeType();
	}

	public static native int JNIisInHome();
	/**
	 * Method to check if UI is in home screen
	 *
	 * @return 1 if in home, 0 = not in home
	 */
	public int isInHome()
	{
		return JNIisInHome();
	}

	public void setStreamFromUnconfigBox(boolean aSetAuthForUnconfigBox) {
		JNISetStreamFromUnconfigBox(aSetAuthForUnconfigBox);
	}
	public static native boolean JNISetStreamFromUnconfigBox(boolean a_bSetAuthForUnconfigBox);

	//ForTS
	public static native boolean JNIflushTillNextDiscontinuity();

	public void flushTillNextDiscontinuity()
	{
		SpmLogger.LOGString(_TAG, "flushTillNextDiscontinuity");
		JNIflushTillNextDiscontinuity();
	}

	/**
	 * Uses the typed flush when flush count change is supported, else the plain flush.
	 */
	public void flushTillNextDiscontinuity(int aOperationType)
	{
		SpmLogger.LOGString(_TAG, "flushTillNextDiscontinuity: operationType: " + aOperationType);
		// When the typed flush is not supported, aOperationType is only logged and the plain flush
		// runs.
		if (Utils.isFlushCountChangeSupported()) {
			JNIflushTillNextDiscontinuityWithType(aOperationType);
		} else {
			JNIflushTillNextDiscontinuity();
		}
	}

	public static native short JNIGetDestinationPort();

	public static native String JNIGetDestinationIp();

	public short getDestinationPort()
	{
		return JNIGetDestinationPort();
	}

	public String getDestinationIp()
	{
		return JNIGetDestinationIp();
	}

	public static native boolean JNIIsVideoInputConfigured(int a_dwVideoInputSlot);

	public static native boolean JNIIsVideoModesSupported();

	public boolean isVideoModesSupported()
	{
		return JNIIsVideoModesSupported();
	}

	// Seemless Pause and Play
	public static native int JNISeemlessPauseOnStreaming();
	public static native int JNISeemlessResumeOnStreaming(boolean a_bEnableDynamicRes);
	public static native boolean JNIIsSeemlessPlayPauseSupported();

	public boolean isSeemlessPlayPauseSupported()
	{
		return JNIIsSeemlessPlayPauseSupported();
	}


	public static native int JNIGetSessionId();
	public static native int JNIGetHttpStreamDetails();
	public static native int JNIGetHttpStreamStatus();

	public static native String JNIGetHttpStreamURL();

	public int getSessionId()
	{
		return JNIGetSessionId();
	}

	/**
	 * @return integer
	 * gets the HTTP stream status.[internal]
	 */
	public int getHttpStreamStatus()
	{
		return JNIGetHttpStreamStatus();
	}

	/**
	 * @return integer
	 * gets the HTTP stream details.[internal]
	 */
	public int getHttpStreamDetails()
	{
		return JNIGetHttpStreamDetails();
	}

	/**
	 * @return string
	 * gets the HTTP stream URL.[internal]
	 */
	public String getHttpStreamURL()
	{
		return JNIGetHttpStreamURL();
	}

	public static native String JNIGetSBFwVersion();

	public static native String JNIGetSBHwVersion();

	// for FW version
	public String getSBFwVersion()
	{
		return JNIGetSBFwVersion();
	}

	// for HW version
	public String getSBHardwareVersion()
	{
		return JNIGetSBHwVersion();
	}

	public static native int JNIGetSBBuildVersion();

	// for build version
	public int getSBBuildVersion()
	{
		return JNIGetSBBuildVersion();
	}

	/**
	 * Checks whether the box is configured.
	 *
	 * @return true if the box is configured.
	 */
	public boolean isBoxConfigured() {
		boolean status = false;

		status = JNIisBoxConfigured();
		return status;
	}

	public static native boolean JNIIsClientBoxUnderSameSubnet();

	public boolean getIsClientBoxUnderSameSubnet()
	{
		return JNIIsClientBoxUnderSameSubnet();
	}

	/**
	 * @return string
	 * returns PeerIp.
	 */
	public String getPeerIp()
	{
		return JNIGetPeerIp();
	}

	public static native String JNIGetPeerIp();

	public static native boolean JNIisBoxConfigured();

	public static native boolean JNIIsStreamingOnLocal();

	public boolean isStreamingOnLocal()
	{
		return JNIIsStreamingOnLocal();
	}

	public static native int JNIGetStreamMode();

	public static native boolean JNIsetTSPlaybackOptions(boolean isPlayback, boolean isReset, int secs);

	//Is it TcpTs streaming
	public boolean isTsStreamMode()
	{
		boolean isOverTcpTS = false;
		// True only for the TCP TS playback value. Plain TCP mode returns false.
		if (JNIGetStreamMode() == SpmStreamingEngineConstants.teStreamMode.eStreamModeTCPTsPlayback.GetValue()){
			isOverTcpTS = true;
		}
		SpmLogger.LOGString(_TAG, "isTsStreamMode get: " + isOverTcpTS);
		return isOverTcpTS;
	}

	public static native short JNIGetPeerPort();

	public short getPeerPort()
	{
		return JNIGetPeerPort();
	}

	/**
	 * Method to get status of SlingPlayerHD lib.
	 *
	 * @return true if Streaming is ongoing else return false.
	 */
	public boolean isStreaming()
	{
		return JNIIsStreaming();
	}

	public static native boolean JNIIsStreaming();

	/**
	 * Method to check
	 * whether bandwidth showing friendly message. while friendly message is
	 * ongoing player preventing the key actions and just showing the return
	 * error information like extended error.
	 */
	public boolean isVideoFreeze()
	{
		return JNIGetVideoFreeze();
	}

	public static native boolean JNIisAudioOnly();
	/**
	 * @return boolean
	 * Method to check if streaming is audio only.
	 *
	 */
	public boolean isAudioOnly()
	{
		return JNIisAudioOnly();
	}

	public static native boolean JNIisHDMIConnected();
	/**
	 * @return boolean
	 * Method to check HDMI connected state.
	 *
	 */
	public boolean isHDMIConnected()
	{
		return JNIisHDMIConnected();
	}

	public static native boolean JNIisHDMIHDCPOn();

	public static native boolean JNIisHDMIVideoAvailable();

	public boolean isHDMIHDCPOn()
	{
		return JNIisHDMIHDCPOn();
	}

	public boolean isHDMIVideoAvailable()
	{
		return JNIisHDMIVideoAvailable();
	}

	public static native int JNIGetTunerChannelType();
	/**
	 * Maps the native tuner channel type (1, 2, 4, 8) to SB_TunerChannelType.
	 */
	public SpmStreamingEngineConstants.SB_TunerChannelType getTunerChannelType()
	{
		// The native values are single bits (1, 2, 4, 8). A combined value such as 3 (analog plus
		// ATSC) matches none of them and is reported as unknown, as is 0.
		int type = JNIGetTunerChannelType();
		SpmStreamingEngineConstants.SB_TunerChannelType tunerType = SpmStreamingEngineConstants.SB_TunerChannelType.E_SE_Tuner_Channel_Unknown;

		if (type == 1)
		{
			tunerType = SpmStreamingEngineConstants.SB_TunerChannelType.E_SE_Tuner_Channel_Analog_Generic;
		}
		else if (type == 2)
		{
			tunerType = SpmStreamingEngineConstants.SB_TunerChannelType.E_SE_Tuner_Channel_Digital_ATSC;
		}
		else if (type == 4)
		{
			tunerType = SpmStreamingEngineConstants.SB_TunerChannelType.E_SE_Tuner_Channel_Digital_QAM;
		}
		else if (type == 8)
		{
			tunerType = SpmStreamingEngineConstants.SB_TunerChannelType.E_SE_Tuner_Channel_Digital_DVB_T;
		}

		return tunerType;
	}

	/**
	 * @ Method indicating the status of audio video controls.
	 *
	 * @return Bit mask of audio video controls.
	 */
	public int getAudioVideoControls()
	{
		return JNIGetAudioVideoControls();
	}

	/**
	 * Method to get the total video inputs which are available.
	 *
	 * @return Integer total number of video inputs.
	 */
	public int getTotalVideoInputs()
	{
		int totalVideoInputs = 0;

		totalVideoInputs = JNIGetTotalVideoInputs();

		return totalVideoInputs;
	}

	/**
	 * Method to get the connection failure reported by the SlingPlayer lib.
	 *
	 * @return integer
	 *
	 */
	public int getConnectionFailInfo()
	{
		int connectionFailInfo = 0;

		connectionFailInfo = JNIgetConnectionFailInfo();

		return connectionFailInfo;
	}
	/**
	 * Method which returns the current input slot being used by the Sling box streaming media.
	 *
	 * @return Integer current input slot index.
	 */
	public int getCurrentVideoInputIndex()
	{
		int currentVideoInputIndex = 0;

		currentVideoInputIndex = JNIGetCurrentVideoInputIndex();

		return currentVideoInputIndex;
	}

	/**
	 * Method to get the name string for a video input slot.
	 *
	 * @param videoInputSlot
	 *            - index of the input slot.
	 *
	 * @return string on success
	 */
	public String getVideoInputNameAtIndex(final int videoInputSlot, final boolean[] dotSupport, final int[] physicalLocation,
			final int[] devCat, final boolean[] forceKeepWarmDown, final int[] tunerIndex)
	{

		// The five arrays are passed straight to the native call as out-parameters, so callers
		// must allocate each with at least one element.
		return JNIGetVideoInputNameAtIndex(videoInputSlot, dotSupport, physicalLocation, devCat, forceKeepWarmDown, tunerIndex);
	}

	/**
	 * Method to get the video input types.
	 *
	 * @return current video input type.
	 */
	public int getCurrentVideoInputType()
	{
		int currentVideoInputType = 0;
		currentVideoInputType = JNIGetCurrentVideoInputType();
		return currentVideoInputType;
	}

	/**
	 * Method to change the input slot being used for streaming.
	 *
	 * @param videoInputSlot
	 *          - The video input slot.
	 *
	 * @return int 0 on success, error code on failure.
	 */
	public int changeVideoInput(final int videoInputSlot) {
		int result = 0;
		result = JNIChangeVideoInput(videoInputSlot);
		return result;
	}

	/**
	 * Method to check if the video input is configured
	 *@param videoInputSlot
	 *          - The video input slot.
	 * @return true if the video input is configured.
	 */

	public boolean isVideoInputConfigured(int videoInputSlot) {
		boolean isVideoInputConfigured  = false;
		isVideoInputConfigured = JNIIsVideoInputConfigured(videoInputSlot);
		return isVideoInputConfigured;
	}

	/**
	 * Sets the client's active network connection type.
	 *
	 * @return result of the native call.
	 *
	 */
	public boolean setActiveNetworkConnectionType(final String connectionType)
	{

		return JNIsetClientConnectionType(connectionType);
	}

	/**
	 * Method to check whether DOT is supported.
	 *
	 */
	public boolean isDotSupported()
	{
		return JNIIsDotSupported();
	}

	/**
	 * Method to check Dynamic resolution is supported.
	 *
	 */
	public boolean isDynamicResolutionSupported()
	{
		return JNIIsDynamicResolutionSupported();
	}

	/**
	 * Checks DOT support by the device category (22 to 25) of the given input slot.
	 */
	public boolean isDotSupported(int physicalLocation)
	{
		boolean isDotSupported = false;
		// One-element arrays act as out-parameters for the native call. The int argument is passed
		// as the input slot index, and only devCat[0] is read afterwards.
		int[] physicalLocationOut = new int[1];
		int[] devCat = new int[1];
		boolean[] dotSupport = new boolean[1];
		boolean[] forceKeepWarmDown = new boolean[1];
		int[] tunerIndex = new int[1];

		// For HD switch get the physical location and cable card flag.
		JNIGetVideoInputNameAtIndex(physicalLocation, dotSupport, physicalLocationOut, devCat, forceKeepWarmDown, tunerIndex);

		// Support depends only on the device category falling in 22 to 25 inclusive. The native
		// dotSupport output is not consulted.
		if (devCat[0] == 22 ||
				devCat[0] == 23 ||
				devCat[0] == 24 ||
				devCat[0] == 25)
		{
			isDotSupported = true;
		}
		return isDotSupported;
	}
	/**
	 * Method to check whether HLS HD is supported.
	 *
	 */
	public boolean isHLSHDSupported() {
		// The result equals the native value; the local copy changes nothing.
		boolean hlsCurrentQ = JNIIsHLSHDSupported();
		boolean result = false;
		if(hlsCurrentQ){
			result = true;
		}
		return result;
	}

	/**
	 * Method to check whether auto mode is supported.
	 *
	 */
	public boolean isAutoModeSupported() {
		return JNIIsAutoModeSupported();
	}

	/**
	 * Method to check whether audio only is supported.
	 *
	 */
	public boolean isAudioOnlySupported() {
		boolean result = false;
		result = JNIisAudioOnlySupported();
		return result;
	}
	/**
	 * Method to check whether HLS audio only is supported.
	 *
	 */
	public boolean isHLSAudioOnlySupported() {
		return JNIIsHLSAudioOnlySupported();
	}

	/**
	 * Method to check whether HLS is supported.
	 *
	 */
	public boolean isHLSSupported() {
		return JNIIsHLSSupported();
	}

	/**
	 * Method to check whether the HLS TS proxy is supported.
	 *
	 */
	public boolean isHLSTsProxySupported() {
		return JNIIsHLSTsProxySupported();
	}

	/**
	* Method to check whether the HLS advanced proxy is supported.
	*
	*/
	public boolean isHLSAdvancedProxySupported() {
		return JNIIsHLSAdvancedProxySupported();
		}

	public static native boolean JNIIsHLSHDSupported();

	public static native boolean JNIIsAutoModeSupported();

	public static native boolean JNIisAudioOnlySupported();

	public static native boolean JNIIsHLSAudioOnlySupported();

	public static native boolean JNIIsHLSSupported();

	public static native boolean JNIIsHLSTsProxySupported();

	public static native boolean JNIIsHLSAdvancedProxySupported();

	public static native boolean JNIIsAccurateSeekSupported();

	public static native boolean JNIIsThumbnailSupported();

	public static native boolean JNIIsTuner();

	public static native int JNIgetThumbnail(int p0, int p1, int p2, int p3);

	public static native byte[] JNIgetClearKey(String keyUri);

	public static native String JNIgetClosedCaptionServiceInfo();

	public static native int JNIgetHLSEncryptionScheme();

	public static native int JNISetHLSAudioOptimization(boolean enable);

	public boolean isAccurateSeekSupported() {
		return JNIIsAccurateSeekSupported();
	}

	public boolean isThumbnailSupported() {
		return JNIIsThumbnailSupported();
	}

	public boolean isTuner() {
		return JNIIsTuner();
	}

	public int getThumbnail(int p0, int p1, int p2, int p3) {
		return JNIgetThumbnail(p0, p1, p2, p3);
	}

	public byte[] getClearKey(String keyUri) {
		return JNIgetClearKey(keyUri);
	}

	public String getClosedCaptionServiceInfo() {
		return JNIgetClosedCaptionServiceInfo();
	}

	/**
	 * Maps the native HLS encryption scheme by ordinal to SlingAES or NvAES, otherwise None.
	 */
	public SpmStreamingEngineConstants.SpmHlsEncryptionScheme getHLSEncryptionScheme() {
		SpmStreamingEngineConstants.SpmHlsEncryptionScheme scheme = SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_None;
		int nativeScheme = JNIgetHLSEncryptionScheme();

		// The native scheme is compared with enum ordinals, not with an explicit value. Reordering
		// SpmHlsEncryptionScheme changes the mapping, and any unmatched value falls back to None.
		if (nativeScheme == SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_SlingAES.ordinal()) {
			scheme = SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_SlingAES;
		} else if (nativeScheme == SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_NvAES.ordinal()) {
			scheme = SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_NvAES;
		}

		return scheme;
	}

	public int setHLSAudioOptimization(boolean enable) {
		return JNISetHLSAudioOptimization(enable);
	}

	/**
	 * Indicates whether the inband UI is used.
	 * @return always false.
	 *
	 */
	public boolean isInbandUI() {
		boolean result = false;
		// No native call is made; the answer is fixed.
		return result;
	}

	/**
	 * Method to load the configuration of the current input.
	 *
	 * @return true on success.
	 */
	public boolean loadCurrentInputConfig()
	{
		boolean isDone = false;
		isDone = JNILoadCurrentInputConfig();
		return isDone;
	}

	public static native int JNIGetEncodeParams(SpmEncoderInfo aEncoderInfo);
	/**
	 * Provides the encoding parameters
	 * @param aEncoderInfo SpmEncoderInfo object to fill
	 * @return integer
	 *
	 */
	public int getEncodeParams(SpmEncoderInfo aEncoderInfo)
	{
		return JNIGetEncodeParams(aEncoderInfo);
	}

	/**
	 * Sets the encoding parameters
	 * @param aEncoderInfo SpmEncoderInfo object
	 * @param aFlag flag passed to the native call.
	 * @return integer
	 *
	 */
	public int setEncodeParams(SpmEncoderInfo aEncoderInfo, int aFlag) {
		// This overload leaves the native inband property as it was last set.
		if (null == aEncoderInfo){
			SpmLogger.LOGString_Error(_TAG, "setEncodeParams(SpmEncoderInfo aEncoderInfo, int aFlag), Params invalid");

			throw new IllegalArgumentException();
		}

		return JNISetEncodeParams(aEncoderInfo._lanvideoResolution, aEncoderInfo._wanVideoResolution, aEncoderInfo._iFrameInterval, aEncoderInfo._audioBitRate,
				aEncoderInfo._videoBitRate, aEncoderInfo._encoderMode, aEncoderInfo._audioCodec, aEncoderInfo._videoCodec, aEncoderInfo._videoFPS, aEncoderInfo._audioChannelType,
				aEncoderInfo._audioOnly, aFlag);
	}

	/**
	 * Sets the inband property, then the encoding parameters.
	 */
	public int setEncodeParams(SpmEncoderInfo aEncoderInfo, int aFlag, boolean isInband) {
		// The inband property is applied before the null check, so it takes effect even when the
		// call then throws.
		JNISetInbandProperty(isInband);
		if (null == aEncoderInfo){
			SpmLogger.LOGString_Error(_TAG, "setEncodeParams(), Params invalid");

			throw new IllegalArgumentException();
		}

		return JNISetEncodeParams(aEncoderInfo._lanvideoResolution, aEncoderInfo._wanVideoResolution, aEncoderInfo._iFrameInterval, aEncoderInfo._audioBitRate,
				aEncoderInfo._videoBitRate, aEncoderInfo._encoderMode, aEncoderInfo._audioCodec, aEncoderInfo._videoCodec, aEncoderInfo._videoFPS, aEncoderInfo._audioChannelType,
				aEncoderInfo._audioOnly, aFlag);
	}

	/**
	 * Set the configuration for Trick Play playback.
	 * 
	 * @param aTimeShift
	 *            - Whether the playback is required to be Time Shifted playback instead of normal live playback.
	 * @param aTimeShiftAbsolute
	 *            - Whether Time Shifted seek values are absolute.
	 * @param aTrickSeekSeconds
	 *            - Number of seconds for 1-Step seek.
	 */
	public void setPlaybackOptions(final boolean aTimeShift, final boolean aTimeShiftAbsolute, final int aTrickSeekSeconds)
	{
		JNIsetTSPlaybackOptions(aTimeShift, aTimeShiftAbsolute, aTrickSeekSeconds);
	}

	public int seekAndPlay(final int seekPosition, final int seekMode)
	{
		return JNIseekAndPlay(seekPosition, seekMode);
	}

	public void setStartupIRs(final String fileName, final String irName) {
		JNISetupStartIRs(fileName, irName);
	}

	public void setTSStreamDrop(boolean isStreamDrop) {
		JNISetStreamDrop(isStreamDrop);
	}

	public static native int JNISetEncodeParams(int aLanVideoResolution, int aWanVideoResolution, int aIFrameInterval, int aAudioBitRate, int aUdpBitRate,
			int aEncoderMode, int aAudioCodec, int aVideoCodec, int aVideoFPS, int aAudioChannelType, boolean aAudioOnly, int aFlag);

	public static native int JNIseekAndPlay(int aSeekTime, int aBackwardSeek);

	public void signalAudioWait() {
		JNISignalAudioWait();
	}

	public static native boolean JNIflushTillNextDiscontinuityWithType(int aOperationType);

	public static native void JNISignalAudioWait();

	/**
	 * Sets the default color format.
	 * @param a_UseSPColorFormat
	 *            passed to the native call.
	 */
	public void setDefaultColorFormat(boolean a_UseSPColorFormat) {
		JNIsetDefaultColorFormat(a_UseSPColorFormat);
	}

	/**
	 * Pauses streaming seamlessly.
	 *
	 * @return operation status.
	 */
	public int seemlessPauseOnStreaming() {
		int result = 0;

		result = JNISeemlessPauseOnStreaming();
		return result;
	}

	/**
	 * Resumes streaming seamlessly.
	 *
	 * @param aHasPillarBox
	 *            - passed to the native resume call.
	 * @return operation status.
	 */
	public int seemlessResumeOnStreaming(boolean aHasPillarBox) {
		int result = 0;

		result = JNISeemlessResumeOnStreaming(aHasPillarBox);
		return result;
	}

	/**
	 * Get the config param
	 *
	 * @return as string
	 */
	public String getMDConfigModelSpecificValue(String path, String section, String key,
			String aRes[]) {
		String str = null;

		// Returns null without reading config when any argument, or aRes[0], is null. aRes[0] is
		// used here only in the log lines.
		if (null != path && null != section && null != key && null != aRes && null != aRes[0]) {
			str = GetConfigParam(path, section, key, aRes);

			// A null result stays null and an empty result is returned as "" without model
			// parsing. Only non-empty values go through getModelSpecificValueStr.
			if (!TextUtils.isEmpty(str)) {
				SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: str: " + str);

				str = getModelSpecificValueStr(str);

				SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: after: str: " + str);
			} else {
				SpmLogger.LOGString(_TAG,
						"getMDConfigModelSpecificValue: MD is null for " + aRes[0]);
			}

			SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: aRes: " + aRes[0] + ", str: "
					+ str);
		}

		return str;
	}

	/**
	 * Get the config param
	 *
	 * @return as string
	 */
	public String getMDConfigModelSpecificValue(String path, String section, String key) {
		String str = null;

		// Same rules as the overload above, with key taking the place of aRes[0] in the logs.
		if (null != path && null != section && null != key) {
			str = GetConfigParam(path, section, key);

			if (!TextUtils.isEmpty(str)) {
				SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: str: " + str);

				str = getModelSpecificValueStr(str);

				SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: after: str: " + str);
			} else {
				SpmLogger.LOGString(_TAG,
						"getMDConfigModelSpecificValue: MD is null for " + key);
			}

			SpmLogger.LOGString(_TAG, "getMDConfigModelSpecificValue: aRes: " + key + ", str: "
					+ str);
		}

		return str;
	}

	/**
	 * Apply the correct configuration to the input string and return the appropriate string
	 *
	 */
	private static String getModelSpecificValueStr(String aStr)
	{
		String str = null;

		if (null != aStr && aStr.length() > 0) {

			// Only strings holding a space or an '=' are parsed; anything else, such as "720", is
			// returned unchanged. Example on a device whose model is "Pixel 7" at SDK 33: "480
			// 720=pixel7 1080=os-34" yields "720". "480" becomes the default, "pixel7" matches the
			// model, and "os-34" does not match "os-33".
			if (aStr.contains(" ") || aStr.contains("=")) {
				// Selectors are matched against three keys: the model lowercased with spaces
				// removed (e.g. "pixel7"), "os-" plus the SDK level (e.g. "os-33"), and "arch-"
				// plus os.arch lowercased with spaces removed. Selectors in the config must be
				// written in that form to match.
				String aModel = Build.MODEL;
				String aOs = "os-" + Build.VERSION.SDK_INT;
				String aArch = "arch-"
						+ System.getProperty("os.arch").toLowerCase(Locale.getDefault())
						.replace(" ", "");

				// Lowercasing uses the default locale, so the model key can differ from plain
				// ASCII lowercasing on some device locales.
				aModel = aModel.toLowerCase(Locale.getDefault()).replace(" ", "");

				// With no space the whole string is one token. A lone "720=pixel7" therefore has
				// no default and yields null on any device that does not match.
				String[] aCsvs = {aStr};
				if (aStr.contains(" ")) {
					// Splitting on a single space keeps empty tokens between repeated or leading
					// spaces. An empty token that comes first becomes the default "" (an empty
					// string). Java drops trailing empty tokens.
					aCsvs = aStr.split(" ");
				}

				for (String aCsv : aCsvs) {
					if (aCsv != null && aCsv.contains("=")) {
						// This is for sectioned values of a res; a later match replaces an earlier one
						String[] aStrs = aCsv.split("=", 2);

						// The split uses a limit of 2, so only the first '=' separates value from
						// selectors. Any further '=' stays in the selector part, and the length is
						// always 2 here.
						if (null != aStrs && 2 == aStrs.length) {
							// This is a substring test on the whole selector part, so
							// "720=pixel7,arch-arm64" matches either key. It also means a model
							// key that is a substring of a longer selector name matches that
							// selector.
							if ((null != aStrs[1] && ((aStrs[1].contains(aModel))
									|| (aStrs[1].contains(aArch)) || (aStrs[1].contains(aOs))))) {
								// A match overrides any default or earlier match, so the last
								// matching token in the string wins.
								str = aStrs[0];
							}
						}
					} else {
						// An unsectioned token only fills an empty result. A default placed after
						// a matching token is ignored, while a match placed after a default
						// replaces it.
						if (str == null && aCsv != null) {
							// For unsectioned resource, use the first value in the string
							str = aCsv;
						}
					}
				}
			} else {
				str = aStr;
			}
		}

		return str;
	}
}
