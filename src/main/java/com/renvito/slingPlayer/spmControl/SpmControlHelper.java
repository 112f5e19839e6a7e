/*
 * Static helper layer between the control code and the singleton engine returned by
 * SpmStreamingEngine.getPlayerEngineInstance(). It copies engine statistics and render-handler
 * state into SpmDynamicStreamInfo, and it builds the connect and encode parameters before a stream
 * starts. It also applies startup IRs, the video input and remote commands. A large group of
 * methods reads string values from the engine's "streaming"/"android-streaming" config, sometimes
 * narrowed by OS release and device model, and turns them into flags, masks or the HLS player
 * type. A preference-store entry keyed by the build fingerprint records whether the last HLS
 * stream failed. Many methods throw IllegalStateException when the engine instance is null, so the
 * engine must exist before they are called.
 */
package com.renvito.slingPlayer.spmControl;

import android.os.Build;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmOsalHandler;
import com.renvito.slingPlayer.spmCommon.SpmPreferenceStore;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlConnectionType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlInternetStatusType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlSourceAspectType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmEncoderInfo;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngineConstants.teHLSQualityMode;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngineConstants.teStreamMode;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer.eHLSPlayerType;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This SpmControlHelper class is an internal helper class that handles control
 * related functionalities based on the Streaming Engine
 */

public class SpmControlHelper {

    private static final int ANDROID_HONEYCOMB_VERSION = 11;
    private static final int ANDROID_ICS_VERSION = 14;
    private static final int ANDROID_JB_VERSION = 16;
    /**
     * The strings below are config set, group and key names passed to GetConfigParam or
     * getModelSpecificRes. The exception is HLS_ERROR_FALLBACK, which is a prefix for a
     * preference-store key that is built from the device fingerprint.
     */
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
    private static final String AUTO_HLS_NON_SUPPORTED = "auto-hls-non-supported";
    private static final String CONFIG_HYPHEN = "-";
    private static final String ENABLE_HLS_IN_RELAY = "http-relay-connection";
    private static final String GENERIC_STREAMING_SET_NAME = "streaming";
    private static final String HIGH_PROFILE_CLIENT_TYPE = "high";
    private static final String HLS_ENABLE_FALLBACK = "hls-enable-fallback-exo";
    private static final String HLS_ERROR_FALLBACK = "hls-error-";
    /**
     * isEnableHLSInRelay treats only this exact value as "disabled"; any other number, including
     * negatives, keeps HLS in relay enabled.
     */
    private static final int HLS_IN_RELAY_DISABLE_VALUE = 0;
    private static final String HLS_NON_SUPPORTED = "hls-non-supported";
    private static final String HLS_REMEMBER_FAILURE = "hls-remember-failure";
    private static final String KSE_CONFIG_SET_RES_CONTENT = "content";
    private static final String MAIN_PROFILE_CLIENT_TYPE = "main";
    /**
     * Passed as the path argument of SpmStreamingEngine.start by InitConnectToBoxSequence.
     */
    private static final String REMOTE_DB_PATH = "cache";
    private static final String STREAMING_ANDROID_ALLOW_WAN = "allow-wan-streaming";
    private static final String STREAMING_ANDROID_CONN_TYPE_IGNORE = "connection-type-ignore";
    private static final String STREAMING_ANDROID_HLS_DYANAMIC_AO = "hls-dynamic-ao";
    private static final String STREAMING_ANDROID_HLS_DYANAMIC_SW = "hls-dynamic-switch";
    private static final String STREAMING_ANDROID_HLS_PLAYER_TYPE = "hls-player-type-node";
    private static final String STREAMING_ANDROID_HLS_SDK_DECRYPT = "hls-sdk-proxy-decrypt";
    private static final String STREAMING_APPLE_HTTP_SET_NAME = "applehttp";
    private static final String STREAMING_DEVICE_CAPABILITY = "device-capability";
    private static final String STREAMING_OPTIMIZATION_ENABLED = "optimization-enable";
    private static final String _TAG = "SpmControlHelper";

    /**
     * Fixed once at class load by whether the "slingnp" native library loaded. Both
     * getHLSPlayerType overloads force eProxyM3u8 when it is false, whatever the config says.
     */
    private static final boolean _nativePlayerSupported;

    // Static initializer for the NativePlayer
    static {
        boolean available;
        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch. Catching
        // both keeps a missing or broken library from failing class initialisation; the helper
        // then simply runs without the native player.
        try {
            System.loadLibrary("slingnp");
            available = true;
        } catch (UnsatisfiedLinkError e) {
            available = false;
        } catch (Exception e) {
            available = false;
        }
        _nativePlayerSupported = available;
    }

    /**
     * This method GetAsfStreamInfo gets the Stream ASF specific info out of the
     * internal engine and populates the given PlayerControlStreamInfo
     */

    public static void GetAsfStreamInfo(SpmDynamicStreamInfo aStreamInfo, SpmAbstractStreamSettings aStreamSettings) {
        // Each stats array has two slots because getPerformanceStats fills them as out-parameters,
        // but only slot 0 is read below.
        int[] vbrValue = new int[2];
        int[] rttValue = new int[2];
        int[] framerateValue = new int[2];
        int[] bufferlevelValue = new int[2];
        int videoFormatValue;
        int width, height;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside GetAsfStreamInfo(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        if (null == aStreamInfo || null == aStreamSettings) {
            SpmLogger.LOGString(_TAG, "inside GetAsfStreamInfo(), null == aStreamInfo || null == aStreamSettings");
            throw new IllegalArgumentException();
        }

        // The engine writes the video bitrate, round-trip time, frame rate and buffer level into
        // slot 0 of the matching arrays; nothing here checks for a failed call.
        spmStreamingEngine.getPerformanceStats(vbrValue, rttValue, framerateValue, bufferlevelValue);

        // The stream info gets 3 when the settings request the Lebowski flag and 2 otherwise; the
        // value is not read back from the engine.
        if (aStreamSettings.isLebowski())
            aStreamInfo.setLebowski(3);
        else
            aStreamInfo.setLebowski(2);

        // The engine frame rate is divided by 100 with integer division, so a raw 2997 is stored
        // as 29 and any value under 100 as 0.
        aStreamInfo.setFrameRate(framerateValue[0] / 100);
        aStreamInfo.setBitRate(vbrValue[0]);
        aStreamInfo.setBufferLevel(bufferlevelValue[0]);

        aStreamInfo.setOpenGl(aStreamSettings.isOpenGl());

        videoFormatValue = spmStreamingEngine.getCurrentVideoEncodeType();
        aStreamInfo.setVideoEncodeType(videoFormatValue);

        aStreamInfo.setStreamingRtt(rttValue[0]);

        // Source width and height come from the render handler, not from the engine stats, so they
        // reflect what the renderer last received.
        height = SpmVideoRenderHandler.GetSrcHeight();
        width = SpmVideoRenderHandler.GetSrcWidth();

        aStreamInfo.setVideoWidth(width);
        aStreamInfo.setVideoHeight(height);

        // An exact width-and-height lookup into the SE_SBIL_VIDEO constants. For example, 960x544
        // maps to the QHD constant, while a near miss such as 960x540 falls to the INVALID branch.
        if (height == 240 && width == 640)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_640x240);
        else if (height == 240 && width == 320)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_320x240);
        else if (height == 720 && width == 1280)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_HD_1280x720);
        else if (height == 544 && width == 960)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_QHD_960x544);
        else if (height == 480 && width == 640)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_640x480);
        else if (height == 192 && width == 256)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_256x192);
        else if (height == 240 && width == 544)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_CUS_544x240);
        else if (height == 480 && width == 544)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_CUS_544x480);
        else if (height == 480 && width == 480)
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_CUS_480x480);
        else {
            // Any size not in the table is reported as INVALID, and the actual dimensions are
            // logged as "[WxH]" for diagnosis.
            aStreamInfo.setResolution(SpmControlConstants.SE_SBIL_VIDEO_INVALID);
            SpmLogger.LOGString(_TAG, "[" + width + "x" + height + "]");
        }

        aStreamInfo.setVideoFreeze(spmStreamingEngine.isVideoFreeze());

        aStreamInfo.setAudioOnly(spmStreamingEngine.isAudioOnly());

        aStreamInfo.setAverageBitrate(spmStreamingEngine.getAverageBitrate());

    }

    /**
     * This method GetHLSStreamInfo gets the Stream HLS specific info out of the
     * internal engine and populates the given PlayerControlStreamInfo
     */
    public static void GetHLSStreamInfo(SpmDynamicStreamInfo aStreamInfo) {
        // The result arrays
        int[] bitRate = new int[2];
        // Out-parameter arrays for getHLSPerformanceStats; only slot 0 is used, except videoSize,
        // where slot 0 is the width and slot 1 is the height.
        int[] rtt = new int[2];
        int[] frameRate = new int[2];
        int[] resolution = new int[2];
        int[] videoSize = new int[2];
        int videoEncodeType;

        // The HLS path needs the control singleton as well, because the buffer-level field is
        // taken from its optimization level.
        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();
        SpmControlInternal controlInternal = SpmControlInternal.getControlInstance();

        if (null == spmStreamingEngine || null == controlInternal) {
            SpmLogger.LOGString(_TAG, "inside GetHLSStreamInfo(), null == spmStreamingEngine || null == controlInternal");
            throw new IllegalStateException();
        }

        if (null == aStreamInfo) {
            SpmLogger.LOGString(_TAG, "inside GetHLSStreamInfo(), aStreamInfo is null");
            throw new IllegalArgumentException();
        }

        spmStreamingEngine.getHLSPerformanceStats(bitRate, rtt, frameRate, resolution, videoSize);

        // The engine reports -1 in either dimension when it has no HLS video size. Both dimensions
        // are then replaced together from the render handler, so a -1 width and a real height
        // never mix.
        if (-1 == videoSize[0] || -1 == videoSize[1]) {
            videoSize[0] = SpmVideoRenderHandler.GetSrcWidth();
            videoSize[1] = SpmVideoRenderHandler.GetSrcHeight();
        }

        // Set all the fields using the available result arrays
        aStreamInfo.setLebowski(spmStreamingEngine.getHLSLeboProfile());
        aStreamInfo.setFrameRate(frameRate[0]);
        aStreamInfo.setBitRate(bitRate[0]);
        // In HLS mode the buffer-level field carries SpmControlInternal's optimization level
        // rather than an engine buffer reading.
        aStreamInfo.setBufferLevel(controlInternal.getOptimizationLevel());

        aStreamInfo.setResolution(resolution[0]);

        aStreamInfo.setVideoWidth(videoSize[0]);
        aStreamInfo.setVideoHeight(videoSize[1]);

        // For HLS, OpenGL, encode type 3 and "no video freeze" are fixed values rather than values
        // queried from the engine, unlike the ASF path.
        aStreamInfo.setOpenGl(true);

        videoEncodeType = 3;
        aStreamInfo.setVideoEncodeType(videoEncodeType);

        aStreamInfo.setStreamingRtt(rtt[0]);

        aStreamInfo.setVideoFreeze(false);

        aStreamInfo.setAudioOnly(spmStreamingEngine.isAudioOnly());

        aStreamInfo.setAverageBitrate(spmStreamingEngine.getAverageBitrate());
    }

    /**
     * The GetInputList() API returns the a list, of the SpmControlInputs
     * available for video. aInputList should be a refernce by the App, which
     * well get populated as a part of the API. Return value is the size() of
     * the input list
     */
    public static int GetInputList(SpmStreamingEngine aSpmStreamingEngine, ArrayList<SpmControlInput> aInputList) {
        // numInputs stays 0 unless the engine is streaming, so callers can tell an idle engine
        // from one that reports inputs.
        SpmControlInput spmControlInput = null;
        int numInputs = 0;
        int activeInputInt = 0;

        // Check for null
        if (null == aSpmStreamingEngine) {
            SpmLogger.LOGString_Error(_TAG, "GetInputList: StreamingEngine is null!!");
            throw new IllegalArgumentException();
        }

        // Check if the spmStreamingEngine is initialized
        if (SpmEngine.eOperationStatus.eCompleted != aSpmStreamingEngine.getEngineState()) {
            // Only a fully initialised engine (state eCompleted) may be queried; any other state
            // is treated like a bad argument.
            SpmLogger.LOGString_Error(_TAG, "GetInputList: StreamingEngine is not initialized!!");
            throw new IllegalArgumentException();
        }

        // Check if the list is valid
        if (null == aInputList) {
            SpmLogger.LOGString_Error(_TAG, "GetInputList: aInputList is null!!");
            throw new IllegalArgumentException();
        }

        // When not streaming, the list is left untouched and 0 is returned, even though the engine
        // may know its inputs.
        if (aSpmStreamingEngine.isStreaming()) {
            // Fill in the actual input device list from the internal engine
            numInputs = aSpmStreamingEngine.getTotalVideoInputs();

            // The active index is read once, before the loop, and compared with each position to
            // mark exactly one entry as current.
            activeInputInt = aSpmStreamingEngine.getCurrentVideoInputIndex();

            // A failing index is logged and skipped, so the list can end up shorter than the
            // returned count. The return value is the engine's input total, not aInputList.size(),
            // and the list is appended to, not cleared.
            for (int index = 0; index < numInputs; index++) {
                try {
                    // GetVideoInput throws ArrayIndexOutOfBoundsException if the engine's input
                    // count changed between the two calls; the catch below absorbs that.
                    spmControlInput = GetVideoInput(aSpmStreamingEngine, index);

                    // See if this is active device
                    if (index == activeInputInt) {
                        spmControlInput.setCurrent(true);
                    } else {
                        spmControlInput.setCurrent(false);
                    }

                    // Finally add this to the Input List
                    aInputList.add(spmControlInput);

                } catch (ArrayIndexOutOfBoundsException e) {
                    SpmLogger.LOGString_Error(_TAG, "GetInputList: Array index out of bounds for " + index);
                } catch (Exception e) {
                    SpmLogger.LOGString_Error(_TAG, "GetInputList: fails for index = " + index);
                }
            }
        } else {
            SpmLogger.LOGString_Error(_TAG, "GetInputList: Not streaming...");
        }

        return numInputs;
    }

    /**
     * The GetVideoInput() API returns the SpmControlInput , specified by the
     * aInput index. For aInput, non NULL SpmControlInput object value needs to
     * be passed by The App This is a private helper API to be used by
     * GetInputList()
     */
    private static SpmControlInput GetVideoInput(SpmStreamingEngine aSpmStreamingEngine, int aInputIndex) {
        SpmControlInput controlInput = null;
        // One-element arrays act as out-parameters that getVideoInputNameAtIndex fills alongside
        // its returned name string.
        boolean[] isTuner = new boolean[1];
        int[] pTunerName = new int[1];
        int[] pInputName = new int[1];
        boolean[] isDisabled = new boolean[1];
        String cInputString;
        int[] associatedInputIndex = new int[1];
        int maxInput = 0;

        // Check for null
        if (null == aSpmStreamingEngine) {
            SpmLogger.LOGString_Error(_TAG, "GetVideoInput: Streaming Engine is null!!");
            throw new IllegalArgumentException();
        }

        // Safety Measures
        maxInput = aSpmStreamingEngine.getTotalVideoInputs();
        // Valid indices run from 0 to maxInput - 1. With 4 inputs, indices 0 to 3 pass, while -1
        // and 4 throw ArrayIndexOutOfBoundsException, which GetInputList catches per index.
        if ((-1 >= aInputIndex) || (maxInput <= aInputIndex)) {
            SpmLogger.LOGString_Error(_TAG, "GetVideoInput: Array index out of bounds for index = " + aInputIndex);
            throw new ArrayIndexOutOfBoundsException();
        }

        // A new SpmControlInput is built on every call; the caller decides whether it is current.
        controlInput = new SpmControlInput();

        // Get the Input Name
        cInputString = aSpmStreamingEngine.getVideoInputNameAtIndex(aInputIndex, isTuner, pTunerName, pInputName, isDisabled,
                associatedInputIndex);

        // Set up the other attributes of controlInput
        controlInput.setIndex(aInputIndex);
        // The engine's tuner-name code goes into setInputType and its input-name code into
        // setDeviceType; the returned string becomes the brand string.
        controlInput.setInputType(pTunerName[0]);
        controlInput.setDeviceType(pInputName[0]);
        controlInput.setTuner(isTuner[0]);
        controlInput.setBrandString(cInputString);
        controlInput.setDisabled(isDisabled[0]);
        controlInput.setAssociatedIndex(associatedInputIndex[0]);

        return controlInput;

    }

    /**
     * This method InitConnectToBoxSequence initiates the connect sequence to
     * Box
     */
    public static int InitConnectToBoxSequence(int aStreamType, int aEncoderType, SpmSlingBoxIdentity aSlingBoxId) {

        // uid always ends up non-null: it holds parsed finder-id bytes in finder-id mode and a
        // one-element array of zero otherwise.
        short[] uid;
        int retVal;

        String sFinderId = null;
        String sBoxName = null;
        String sRemotePass = null;
        String sRemoteHost = null;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        if (null == aSlingBoxId) {
            SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), null == spmSlingBoxIdentity");
            throw new IllegalArgumentException();
        }

        // A password is required in both connection modes. A null password fails before any
        // mode-specific checks.
        sRemotePass = aSlingBoxId.getPassword();

        if (null == sRemotePass) {
            SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), password is null!!");
            throw new IllegalArgumentException();
        }

        sFinderId = aSlingBoxId.getFinderId();
        sRemoteHost = aSlingBoxId.getIpAddress();

        // Finder-id mode needs a non-empty finder id; the IP address becomes optional and defaults
        // to an empty string further down.
        if (aSlingBoxId.isConnectByFinderId()) {
            if (null == sFinderId) {
                SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), Finder id is null!!");
                throw new IllegalArgumentException();
            }

            int srcSize = sFinderId.length();
            if (srcSize <= 0) {
                SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), Finder id is invalid!!");
                throw new IllegalArgumentException();
            }

            try {
                int i;
                int j;
                // The finder id is read as hex pairs, one short per two characters: "0A1F" gives
                // [10, 31]. With an odd length the last character is dropped, so "ABC" gives only
                // [171].
                int destSize = srcSize / 2;
                uid = new short[destSize];

                for (i = 0, j = 0; i < destSize; i++, j += 2) {
                    uid[i] = (short) Integer.parseInt(sFinderId.substring(j, j + 2), 16);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), Error while parsing Finder id!!");
                throw new IllegalArgumentException();
            }

            if (null == sRemoteHost) {
                sRemoteHost = "";
            }

        } else {
            // IP-address mode requires the host. The finder-id array is not used in this mode, so
            // a single zero element is passed in its place.
            if (null == sRemoteHost) {
                SpmLogger.LOGString(_TAG, "inside InitConnectToBoxSequence(), Ip address is null!!");
                throw new IllegalArgumentException();
            }
            uid = new short[1];
        }

        sBoxName = aSlingBoxId.getBoxName();

        // A missing box name is sent as an empty string rather than null.
        if (null == sBoxName) {
            sBoxName = "";
        }

        // Only product id 32 sets the engine's unconfigured-box flag; every other id clears it, so
        // a stale value from an earlier connection does not carry over.
        if (32 == aSlingBoxId.getProductId())
            spmStreamingEngine.setStreamFromUnconfigBox(true);
        else
            spmStreamingEngine.setStreamFromUnconfigBox(false);

        // The engine's start result is returned unchanged. The -1, (short) 0 and trailing 0, 0
        // arguments are fixed for every connection, and the connect mode and admin flag come from
        // the identity.
        retVal = spmStreamingEngine.start(aStreamType, aEncoderType, -1, REMOTE_DB_PATH, uid, sBoxName, sRemotePass, sRemoteHost,
                aSlingBoxId.getPort(), (short) 0, aSlingBoxId.isConnectByFinderId(), aSlingBoxId.isAdmin(), 0, 0);

        return retVal;
    }

    /**
     * Method to read the configuration and return the feature availability.
     * 
     * @return boolean value specifying if the auto hls is supported or not by
     *         the device
     */
    public static boolean isAutoHLSSupportedByDevice(int sbId, SpmTargetClientInfo targetClientInfo) {
        // AUTO_HLS_NON_SUPPORTED names a config set that lists devices that do not support the
        // feature; isResSupportedByDevice inverts that into a "supported" answer and applies its
        // fallback and remote-target overrides.
        return isResSupportedByDevice(AUTO_HLS_NON_SUPPORTED, sbId, targetClientInfo);
    }

    /**
     * Method to get the dynamic HLS audio only configuration.
     * 
     * @return boolean value specifying the dynamic HLS audio only is enabled
     *         or not
     */
    public static boolean isDynamicHLSAudioOnlyEnabled() {

        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isDynamicHLSAudioOnlyEnabled(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // Reads the hls-dynamic-ao key from the generic Android streaming group, with no OS or
        // model narrowing.
        String configGet = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                STREAMING_ANDROID_HLS_DYANAMIC_AO);

        // Defaults to enabled: a missing, empty or non-numeric value keeps true, and only a number
        // of 0 or less disables it. "0" and "-1" give false, "2" gives true, and "abc" gives true
        // after logging.
        boolean ret = true;
        if (configGet == null || configGet.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isDynamicHLSAudioOnlyEnabled(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configGet);
                if (0 >= configGetTest) {
                    ret = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isDynamicHLSAudioOnlyEnabled()");
            }
        }
        return ret;
    }

    /**
     * Method to get the local hls switch configuration
     * 
     * @return boolean value specifying the hls switch is enabled or not
     */
    public static boolean isDynamicHLSSwitchEnabled() {

        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isDynamicHLSSwitchEnabled(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        String configGet = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                STREAMING_ANDROID_HLS_DYANAMIC_SW);

        // Same defaulting as the audio-only flag: absent, empty or unparsable means enabled, and
        // only a numeric value of 0 or less turns dynamic switching off.
        boolean ret = true;
        if (configGet == null || configGet.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isDynamicHLSSwitchEnabled(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configGet);
                if (0 >= configGetTest) {
                    ret = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isDynamicHLSSwitchEnabled()");
            }
        }
        return ret;
    }

    /**
     * Method to check if the unsecured HLS streaming fallback is supported by
     * the device (introduced along with ExoPlayer).
     * 
     * @return boolean value specifying if the HLS streaming fall back is
     *         supported by the device or not
     */
    public static boolean isHLSFallbackSupported() {

        // This method only checks that the engine exists. The value itself comes from
        // getModelSpecificRes, so it can differ by OS release and by device model.
        if (null == SpmStreamingEngine.getPlayerEngineInstance()) {
            SpmLogger.LOGString(_TAG, "inside isHLSFallbackSupported(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // Fallback is assumed available unless the model-specific value parses to 0 or less.
        // isResSupportedByDevice relies on this to turn a "not supported" answer back into true.
        boolean isFallBackSupported = true;

        String configByOS = getModelSpecificRes(HLS_ENABLE_FALLBACK);

        if (configByOS == null || configByOS.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isHLSFallbackSupported(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configByOS);
                if (0 >= configGetTest) {
                    isFallBackSupported = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isHLSFallbackSupported()");
            }
        }

        SpmLogger.LOGString(_TAG, "Inside isHLSFallbackSupported(): ANDROID_JB_VERSION <= Build.VERSION.SDK_INT");

        return isFallBackSupported;
    }

    /**
     * Method to check if HD HLS streaming is available for the current video
     * input.
     * 
     * @return boolean value specifying the feature is available or not
     */
    public static boolean isHLSHDSupportAvailable(String aResolutionList, boolean isAutoHlsSupported, boolean isDynamicHLSSwitchEnabled,
            boolean isEnableHLSInRelay) {
        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isHLSSupportAvailable(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        boolean isResolutionSupported = false;
        // The current input's type decides HD eligibility; only input types 4 and 8 count as
        // HD-capable. The method then returns true only if those, the dynamic-switch flag and
        // isHLSSupportAvailable all pass.
        int videoType = spmStreamingEngine.getCurrentVideoInputType();

        if ((4 == videoType) || (8 == videoType)) {
            isResolutionSupported = true;
        }

        // Invoke the HLS Support capability and the passed resolution support
        return isHLSSupportAvailable(isAutoHlsSupported, isEnableHLSInRelay) && isDynamicHLSSwitchEnabled && isResolutionSupported;
    }

    /**
     * Method to check if the current player type is HLSProxy
     * 
     * @return true if the current player type is the native proxy or ExoPlayer
     */
    public static boolean isHLSNativeProxy() {
        // Both the native proxy and ExoPlayer count as the proxy path; setEncodeParams uses this
        // to choose the TsProxy stream mode for Apple HTTP.
        eHLSPlayerType currentPlayerType = getHLSPlayerType();
        return (eHLSPlayerType.eNativeProxy == currentPlayerType || eHLSPlayerType.eExoPlayer == currentPlayerType);
    }

    /**
     * Method to check if the HLS streaming is supported by considering the
     * auto-hls-non-supported and enable-hls-in-relay configuration.
     * 
     * @param isAutoHlsSupported
     *            flag specifying if auto HLS is supported
     * @param isEnableHLSInRelay
     *            flag specifying if HLS streaming can be done in relay mode
     * 
     * @return boolean value specifying the feature support availability
     */
    public static boolean isHLSSupportAvailable(boolean isAutoHlsSupported, boolean isEnableHLSInRelay) {

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isHLSSupportAvailable(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // Is enable HLS in relay valid
        boolean isEnableHlsInRelaySupported = false;
        // A relay connection needs the relay config flag from isEnableHLSInRelay; any non-relay
        // connection passes this check unconditionally.
        SpmControlConnectionType connType = spmStreamingEngine.getConnectionType();
        // Relay and HLS enable in relay capable
        if (SpmControlConnectionType.ESpmControlConnectionRELAY == connType && isEnableHLSInRelay()) {
            isEnableHlsInRelaySupported = true;
        } else if (SpmControlConnectionType.ESpmControlConnectionRELAY != connType) {
            isEnableHlsInRelaySupported = true;
        }

        // The result also requires both caller-supplied flags, so a false value for either
        // argument returns false whatever the connection type.
        return isAutoHlsSupported && isEnableHLSInRelay && isEnableHlsInRelaySupported;
    }

    /**
     * Method to read whether HLS streaming is enabled in relay mode.
     * 
     * @return boolean value specifying if HLS is enabled in relay mode
     */
    public static boolean isEnableHLSInRelay() {

        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isEnableHLSInRelay(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // This key lives in the applehttp set under the http-relay-connection group, not in the
        // Android streaming group that the other flags use.
        String configGet = spmStreamingEngine.GetConfigParam(STREAMING_APPLE_HTTP_SET_NAME, ENABLE_HLS_IN_RELAY,
                KSE_CONFIG_SET_RES_CONTENT);

        // Unlike the other flags, only exactly 0 disables here: "-1" keeps HLS in relay enabled,
        // while missing or non-numeric values also leave it on.
        boolean ret = true;
        if (configGet == null || configGet.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isEnableHLSInRelay(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configGet);
                if (HLS_IN_RELAY_DISABLE_VALUE == configGetTest) {
                    ret = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isEnableHLSInRelay()");
            }
        }
        return ret;
    }

    /**
     * Method to check if the HLS Streaming is supported for the currently
     * connected device and capability.
     * 
     * @return boolean value specifying if the HLS is supported for the
     *         currently connected capability
     */
    public static boolean isHLSSupportInput() {
        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isHLSSupportAvailable(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // 1. Need to check for the Player type.
        // 2. Need to check if Dot supported
        boolean isHLSSupportBasedOnInput = true;
        // HLS is allowed by default. Only when the engine reports Dot support does the answer
        // depend on whether the configured player type supports video parameter changes.
        if (true == spmStreamingEngine.isDotSupported()) {
            isHLSSupportBasedOnInput = SBHLSPlayer.isVideoParamChangeSupported(getHLSPlayerType());
        }

        return isHLSSupportBasedOnInput;
    }

    /**
     * Method to read the configuration and return whether HLS is supported by
     * the device.
     * 
     * @return boolean value specifying if the feature support availability
     */
    public static boolean isHLSSupportedByDevice(int sbId, SpmTargetClientInfo targetClientInfo) {
        // Same logic as the auto-HLS check, but against the HLS_NON_SUPPORTED device list.
        return isResSupportedByDevice(HLS_NON_SUPPORTED, sbId, targetClientInfo);
    }

    /**
     * This method returns status of Power Optimization feature
     */
    public static boolean isOptimizationEnabled() {

        if (null == SpmStreamingEngine.getPlayerEngineInstance()) {
            SpmLogger.LOGString(_TAG, "inside isOptimizationEnabled(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // The power-optimization flag is read per OS release and model. It is on unless the
        // selected value parses to 0 or less; a missing or non-numeric value leaves it on.
        boolean isEnabled = true;

        String configByOS = getModelSpecificRes(STREAMING_OPTIMIZATION_ENABLED);

        if (configByOS == null || configByOS.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isOptimizationEnabled(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configByOS);
                if (0 >= configGetTest) {
                    isEnabled = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isDynamicHLSSwitchEnabled()");
            }
        }
        return isEnabled;
    }

    /**
     * This method returns whether an HLS streaming failure on the device
     * should be remembered.
     */
    public static boolean isRememberHLSFailure() {
        // No explicit engine check here, but getModelSpecificRes throws IllegalStateException when
        // the engine is missing. Remembering failures is on by default and turned off only by a
        // numeric value of 0 or less.
        boolean isRemember = true;

        String configByOS = getModelSpecificRes(HLS_REMEMBER_FAILURE);

        if (configByOS == null || configByOS.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isSaveHLSFailure(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configByOS);
                if (0 >= configGetTest) {
                    isRemember = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isSaveHLSFailure()");
            }
        }

        return isRemember;
    }

    /**
     * This method setClientConnectionType sets the client conn type
     */
    private static void setClientConnectionType(String aConnectionType) {
        // A null connection type is rejected. A false result from the engine is only logged, so
        // setEncodeParams carries on with the remaining steps either way.
        boolean status;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside setClientConnectionType(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        if (null == aConnectionType) {
            SpmLogger.LOGString(_TAG, "setActiveNetworkConnectionType was not set!!!");
            throw new IllegalArgumentException();
        }

        status = spmStreamingEngine.setActiveNetworkConnectionType(aConnectionType);

        if (status) {
            SpmLogger.LOGString(_TAG, "setActiveNetworkConnectionType success...");
        } else {
            SpmLogger.LOGString(_TAG, "setActiveNetworkConnectionType failure...");
        }
    }

    /**
     * This method setEncodeParams sets the parameters before starting to
     * stream
     */
    public static void setEncodeParams(SpmAbstractStreamSettings aStreamSettings, SpmControlStreamModeType aControlStreamMode,
            boolean isLeDotSupported) {

        SpmEncoderInfo encoderinfo;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside setEncodeParams(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        if (null == aStreamSettings || null == aControlStreamMode) {
            SpmLogger.LOGString_Error(_TAG, "setEncodeParams: spmAbstractStreamSettings or spmControlStreamModeType is null!!");
            throw new IllegalArgumentException();
        }

        // 1. Set the Stream mode
        teStreamMode streamMode = teStreamMode.eStreamModeTCP;
        // Only Apple HTTP changes the mode, to the TsProxy variant when the player type is the
        // native proxy or ExoPlayer and to plain Apple HTTP otherwise. Every other mode, TCP
        // included, streams as TCP.
        if (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == aControlStreamMode) {
            if (isHLSNativeProxy()) {
                streamMode = teStreamMode.eStreamModeAppleHTTPTsProxy;
            } else {
                streamMode = teStreamMode.eStreamModeAppleHTTP;
            }
        }

        spmStreamingEngine.setStreamMode(streamMode);
        SpmLogger.LOGString(_TAG, "streamMode: " + streamMode);
        SpmLogger.LOGString(_TAG, "streamMode: " + aControlStreamMode);

        // 2. Set the HLS Resolution Mode
        teHLSQualityMode hlsQualityMode = teHLSQualityMode.eHLSFirstMode;
        // Auto resolution takes priority over HD: when both are requested, the third mode is used.
        // With neither, the first mode from the declaration stays.
        if (aStreamSettings.tryAutoResolution()) {
            SpmLogger.LOGString(_TAG, "streamMode AUTO HD...");
            hlsQualityMode = teHLSQualityMode.eHLSThirdMode;
        } else if (aStreamSettings.tryHD()) {
            hlsQualityMode = teHLSQualityMode.eHLSSecondMode;
            SpmLogger.LOGString(_TAG, "streamMode HD...");
        } else {
            SpmLogger.LOGString(_TAG, "streamMode non HD...");
        }

        // Set the HLS Resolution parameter
        spmStreamingEngine.setHLSQualityMode(hlsQualityMode);

        // Read and Set the Proxy Decryption property
        boolean proxyDecrypt = doSDKHLSProxyDecryption();
        SpmLogger.LOGString(_TAG, "SDK Proxy Decryption: " + proxyDecrypt);
        // The proxy-decryption decision comes from config via doSDKHLSProxyDecryption, not from
        // the stream settings.
        spmStreamingEngine.doProxyDecryption(proxyDecrypt);

        // One encoder-info object is filled differently per mode below: with full TCP parameters,
        // or with only the audio-only flag for every other mode.
        encoderinfo = new SpmEncoderInfo();

        // In case of TCP mode set resolutions
        if (SpmControlStreamModeType.ESpmControlStreamModeTCP == aControlStreamMode) {
            SpmLogger.LOGString(_TAG, "Setting Streaming FPS:" + aStreamSettings.getFrameRate() + "Video offset ="
                    + aStreamSettings.getVideoOffset() + "\n\n\n\n");
            SpmLogger.LOGString(_TAG, "LAN res:" + aStreamSettings.getLanResolution() + " WAN res ="
                    + aStreamSettings.getWanResolution() + "\n\n\n\n");

            // A video offset of 0 or less is never sent, so the engine keeps whatever offset it
            // already had.
            if (aStreamSettings.getVideoOffset() > 0)
                spmStreamingEngine.setVideoOffset(aStreamSettings.getVideoOffset());

            SpmLogger.LOGString_Error(_TAG, "setEncodeParams = " + aStreamSettings.isLebowski());
            SpmLogger.LOGString_Error(_TAG, "setEncodeParams = " + aStreamSettings.getAudioEnc());
            SpmLogger.LOGString_Error(_TAG, "setEncodeParams = " + aStreamSettings.getVideoEnc());
            SpmLogger.LOGString_Error(_TAG, "setEncodeParams = " + aStreamSettings.isAudioOnly());

            spmStreamingEngine.setLebowski3(aStreamSettings.isLebowski());

            // For TCP, the LAN and WAN resolutions, the audio and video encoders, the frame rate
            // and the audio-only flag come from the settings, and the remaining slots are fixed
            // values. The engine call also takes mask 3843 and the Le Dot flag.
            encoderinfo.PopulateFields(aStreamSettings.getLanResolution(), aStreamSettings.getWanResolution(), 0, 0, 0, 2,
                    aStreamSettings.getAudioEnc(), aStreamSettings.getVideoEnc(), aStreamSettings.getFrameRate(), 0,
                    aStreamSettings.isAudioOnly());

            spmStreamingEngine.setEncodeParams(encoderinfo, 3843, isLeDotSupported);
        } else {
            // Non-TCP modes send only the audio-only flag, with mask 2048. updateAudioOnly reuses
            // this exact shape to toggle audio-only later.
            encoderinfo.PopulateFields(0, 0, 0, 0, 0, 2, 0, 0, 0, 0, aStreamSettings.isAudioOnly());

            spmStreamingEngine.setEncodeParams(encoderinfo, 2048);
        }

        // Fetch the audio/video controls
        spmStreamingEngine.getAudioVideoControls();

        // 7. Set Encryption
        spmStreamingEngine.setEncryption(aStreamSettings.isEncryption());

        // 8. Set the Client Capabilities
        spmStreamingEngine.setClientCaps(aStreamSettings.getVideoBitrate(), aStreamSettings.getAudioBitrate(),
                aStreamSettings.getFrameRate(), aStreamSettings.getFrameRate(), true);

        // 9. Set the Data Cap value
        spmStreamingEngine.setDataCap(aStreamSettings.getDataCapValue());

        // 10. Set the Client Connection Type
        setClientConnectionType(aStreamSettings.getActiveNetwork());

        // 11. Set the stream drop
        if (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == aControlStreamMode) {
            // Stream drop is mode-specific: TS stream drop for Apple HTTP and ASF track silencing
            // for TCP. Any other mode only logs, and later steps still run.
            spmStreamingEngine.setTSStreamDrop(aStreamSettings.isStreamDropSet());
        } else if (SpmControlStreamModeType.ESpmControlStreamModeTCP == aControlStreamMode) {
            // In TCP mode the same settings flag mutes the ASF track instead of dropping TS data.
            spmStreamingEngine.silenceAsfTrack(aStreamSettings.isStreamDropSet());
        } else {
            SpmLogger.LOGString_Error(_TAG, "Stream mode is not HTTP and TCP");
        }

        // 12. Set the video frame default color format at the demuxer side
        spmStreamingEngine.setDefaultColorFormat(!aStreamSettings.isRGB32());

        // 13. Set Player Type
        SpmVideoRenderHandler.SetPlayerType(getHLSPlayerType());

        // 14. Set Display Mode.
        SpmVideoRenderHandler.SetDisplayMode(aStreamSettings.getDisplayMode());

        // 15. Set Zoom Mode
        SpmVideoRenderHandler.setZoomMode(aStreamSettings.getZoomMode());

        // 16. Decide if we should feed samples to ACR
        spmStreamingEngine.feedMediaDataToACR(aStreamSettings.isAcrEnabled());

        // 17. Set the ID3 enable flag for ExoPlayer
        spmStreamingEngine.enableID3(eHLSPlayerType.eExoPlayer == getHLSPlayerType());
    }

    /**
     * This method setErrorOnCurrentHlsStream sets the error on HLS stream
     */
    public static void setErrorOnCurrentHlsStream(boolean aErrorOnCurrentHlsStream) {

        // The flag is stored per device build. The key is "hls-error-" plus the build fingerprint
        // with every non-alphanumeric character removed, so a fingerprint like "a/b:1.0" becomes
        // "hls-error-ab10". If the store is unavailable, nothing is saved.
        SpmPreferenceStore sbPrefStoreInstance;
        sbPrefStoreInstance = SpmPreferenceStore.getSBPreferenceStore();

        if (null != sbPrefStoreInstance) {
            String buildFingerprint = android.os.Build.FINGERPRINT;
            String buildFingerPrintAlphaNum = buildFingerprint.replaceAll("[^A-Za-z0-9]", "");

            SpmLogger.LOGString(_TAG, "setErrorOnCurrentHlsStream : Build.FINGERPRINT = " + buildFingerprint + ", deviceFp = "
                    + buildFingerPrintAlphaNum);
            // true is written as 1 and false as 0. isErrorOnPreviousHlsStream builds the same key
            // and treats any value above 0 as an error.
            sbPrefStoreInstance.setIntegerValue((HLS_ERROR_FALLBACK + buildFingerPrintAlphaNum),
                    aErrorOnCurrentHlsStream ? 1 : 0);
            SpmLogger.LOGString(_TAG, "setErrorOnCurrentHlsStream : aErrorOnCurrentHlsStreamInt = "
                    + (aErrorOnCurrentHlsStream ? 1 : 0));
        }
    }

    /**
     * Setting the target client information such as player address, device
     * type, etc.
     * 
     * @param targetClientInfo
     *            object with the details of the target
     */
    public static void setTargetClientInfo(SpmTargetClientInfo targetClientInfo) {

        // The engine instance is used directly in both branches below.
        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        // With a target, the device type and hand-off address come from it.
        if (null != targetClientInfo) {
            spmStreamingEngine.setClientDeviceType(targetClientInfo.getTargetDeviceType());
            spmStreamingEngine.setHandOffPlayerAddress(targetClientInfo.getTargetPlayerAddress());
        } else {
            // Without a target, the local decoder's video profile sets the device type: 5 gives
            // "high", 4 gives "main", and any other profile sends null. The hand-off address is
            // cleared with null.
            String clientDeviceType = null;
            int profile = SBHLSPlayer.getVideoProfile();
            if (5 == profile) {
                // High profile
                clientDeviceType = HIGH_PROFILE_CLIENT_TYPE;
            } else if (4 == profile) {
                // Main profile
                clientDeviceType = MAIN_PROFILE_CLIENT_TYPE;
            }
            spmStreamingEngine.setClientDeviceType(clientDeviceType);
            spmStreamingEngine.setHandOffPlayerAddress(null);
        }
    }

    /**
     * This method setControlStartProps applies the start up properties such
     * as the startup IRs, the video input and the remote commands
     */
    public static void setControlStartProps(SpmControlStartParams aControlStartParams) {
        // -1 means "no input change requested". It stays so when no control props are given, which
        // skips the input switch below.
        int inputId = -1;
        int ret = 0;
        String irFunc = null;
        int count = 0;
        String channelNumber = null;
        ArrayList<Integer> listOfRemote = null;
        boolean isSendSelect = false;
        SpmControlInternetStatusType interntStatus;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside setControlStartProps(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // Missing params or props are only logged; startup IRs are still sent below, with a null
        // channel and a false select flag.
        if (null == aControlStartParams || null == aControlStartParams.getControlprops()) {
            SpmLogger.LOGString(_TAG,
                    "inside setControlStartProps()," + "null == spmControlStartParams && null == aControlStartParams.getControlprops()");
        } else {
            channelNumber = aControlStartParams.getControlprops().getChannelNumber();
            inputId = aControlStartParams.getControlprops().getInputIndex();
            listOfRemote = aControlStartParams.getControlprops().getIrCommands();
            isSendSelect = aControlStartParams.getControlprops().isSendSelect();
            ArrayList<String> listIrFunctions = aControlStartParams.getControlprops().getIrFunctions();

            // See if the Internet is available or not
            interntStatus = aControlStartParams.getControlprops().getInternetAvailability();

            // Set the Internet availability parameter in the SDK
            if (SpmControlInternetStatusType.ESpmControlInternetUnAvailable == interntStatus) {
                // The internet status decides whether the OS layer may resolve HTTP hosts. Only
                // the explicit unavailable status disables resolution; every other value enables
                // it.
                SpmOsalHandler.setHttpHostResolutionStatus(false);
                SpmLogger.LOGString(_TAG, "setInternetAvailability:setControlStartProps: Setting on SDK: false");
            } else {
                SpmOsalHandler.setHttpHostResolutionStatus(true);
                SpmLogger.LOGString(_TAG, "setInternetAvailability:setControlStartProps: Setting on SDK: true");
            }

            // IR function names are joined with commas, so ["a", "b", "c"] becomes "a,b,c". An
            // empty or null list leaves irFunc null, which selects the other setStartupIRs
            // overload.
            if (null != listIrFunctions) {
                for (count = 0; count < listIrFunctions.size(); count++) {
                    if (null == irFunc)
                        irFunc = listIrFunctions.get(count);
                    else
                        irFunc += "," + listIrFunctions.get(count);
                }
            }
        }

        // When IR functions are present, they are sent with the channel and the send-select flag
        // is not used; otherwise the channel is sent with the send-select flag.
        if (null != irFunc)
            spmStreamingEngine.setStartupIRs(channelNumber, irFunc);
        else
            spmStreamingEngine.setStartupIRs(channelNumber, isSendSelect);

        SpmControlConnectionType type = spmStreamingEngine.getConnectionType();
        // With an unknown connection type, the input change, input initialisation and remote
        // commands are all skipped; startup IRs have already been set by then.
        if (SpmControlConnectionType.ESpmControlConnectionUnknown != type) {
            if (-1 != inputId) {
                int maxIndex = spmStreamingEngine.getTotalVideoInputs();
                // -1 was excluded above, so this accepts 0 to maxIndex - 1. A failed range check
                // or a negative change result is only logged, and the method continues.
                if ((-1 > inputId) || (maxIndex <= inputId)) {
                    SpmLogger.LOGString_Error(_TAG, "setControlStartProps - Index OutOfBound = " + inputId);
                } else {
                    ret = spmStreamingEngine.changeVideoInput(inputId);
                    if (0 > ret) {
                        SpmLogger.LOGString_Error(_TAG, "setControlStartProps - ChangeVideoInput failed with = " + ret);
                    }
                }
            }
            // Input initialisation runs after any input change and even when no change was
            // requested.
            spmStreamingEngine.initializeVideoInput();

            if (null != listOfRemote) {
                count = listOfRemote.size();
                for (int index = 0; index < count; index++) {
                    // byteValue keeps only the low 8 bits of each command code, so 300 is sent as
                    // 44. A failed command is logged, and the remaining commands are still sent.
                    ret = spmStreamingEngine.sendRemoteCommand(listOfRemote.get(index).byteValue(), false);
                    if (0 > ret) {
                        SpmLogger.LOGString_Error(_TAG, "setControlStartProps - SendRemoteCommand failed with = " + ret);
                    }
                }
            } else {
                SpmLogger.LOGString_Error(_TAG, "setControlStartProps - Remote list is null.");
            }
        } else {
            SpmLogger.LOGString(_TAG, "inside setControlStartProps(),"
                    + " SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionUnknown == type");
        }
    }

    /**
     * This method updateAudioOnly updates the audio only encode parameter
     */
    public static boolean updateAudioOnly(SpmAbstractStreamSettings aStreamSettings) {

        // Returns false without throwing when either the settings or the engine is missing, unlike
        // most methods in this class.
        boolean isSuccess = false;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null != aStreamSettings && null != spmStreamingEngine) {

            SpmEncoderInfo encoderinfo = new SpmEncoderInfo();

            // Only the audio only flag is populated
            encoderinfo.PopulateFields(0, 0, 0, 0, 0, 2, 0, 0, 0, 0, aStreamSettings.isAudioOnly());
            // Uses the same non-TCP encoder shape and mask 2048 as setEncodeParams. Any result of
            // 0 or more counts as success.
            int result = spmStreamingEngine.setEncodeParams(encoderinfo, 2048);

            if (result >= 0) {
                isSuccess = true;
            } else {
                SpmLogger.LOGString_Error(_TAG, "updateAudioOnly: setEncodeParams failed with " + result);
            }
        }

        return isSuccess;
    }

    /**
     * This method updateHLSMode is used to update the HLS Mode based on
     * resolution You should get actual stream resolution and based on those
     * select appropriate mode Required for Dynamic Switching scenario
     */
    public static boolean updateHLSMode(SpmAbstractStreamSettings aStreamSettings, teHLSQualityMode aHlsQualityMode) {

        // Stays false when nothing needed changing, so false does not by itself mean failure.
        boolean isSuccess = false;

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null != aStreamSettings && null != spmStreamingEngine) {

            // Before actual change of HLS Quality mode don't stop the stream
            if (aHlsQualityMode != spmStreamingEngine.getCurrentHLSMode()) {
                // A quality-mode change also carries the audio-only flag, so the separate
                // audio-only update is not needed on this path; false is passed for the middle
                // argument.
                isSuccess = spmStreamingEngine.updateHLSQualityMode(aHlsQualityMode, false, aStreamSettings.isAudioOnly());
                SpmLogger.LOGString_Message(_TAG, "updateHLSMode: updateHLSQualityMode returned " + isSuccess);
            } else {
                // Mode didn't change
                if (spmStreamingEngine.isAudioOnly() != aStreamSettings.isAudioOnly()) {
                    // Same mode but a different audio-only state: only the encode parameters are
                    // resent, through updateAudioOnly.
                    isSuccess = updateAudioOnly(aStreamSettings);
                    SpmLogger.LOGString_Message(_TAG, "updateHLSMode: updateAudioOnly returned " + isSuccess);
                } else {
                    SpmLogger.LOGString_Message(_TAG, "updateHLSMode: Nothing done!!");
                }
            }
        }

        return isSuccess;
    }

    /**
     * This method updateStreamInfo populates the given stream info for the
     * current stream mode
     */
    public static void updateStreamInfo(SpmDynamicStreamInfo aStreamInfo, SpmAbstractStreamSettings aStreamSettings,
            SpmSlingBoxCapability spmSlingBoxCapability) {

        SpmStreamingEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside updateStreamInfo(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        if (null == aStreamInfo || null == aStreamSettings || null == spmSlingBoxCapability) {
            SpmLogger.LOGString(_TAG,
                    "inside updateStreamInfo(), null == aStreamInfo || null == aStreamSettings || null == spmSlingBoxCapability");
            throw new IllegalArgumentException();
        }

        // The branch follows the mode already stored in the info. It is set again to the same
        // value and then filled from the matching ASF or HLS reader.
        switch (aStreamInfo.getStreamMode()) {
            case ESpmControlStreamModeTCP:

                aStreamInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeTCP);
                GetAsfStreamInfo(aStreamInfo, aStreamSettings);

                // Populate some other fields in the stream info
                aStreamInfo.setDisplayMode(SpmVideoRenderHandler.GetDisplayMode());
                // Only an exact 16 by 9 aspect reports 16:9; anything else, such as 16 by 10, is
                // reported as 4:3.
                if ((16 == SpmVideoRenderHandler.getAspectWidth()) && (9 == SpmVideoRenderHandler.getAspectHeight())) {
                    aStreamInfo.setSourceAspect(SpmControlSourceAspectType.SpmControlSourceAspect_16_9);
                } else {
                    aStreamInfo.setSourceAspect(SpmControlSourceAspectType.ESpmControlSourceAspect_4_3);
                }
                aStreamInfo.setZoomMode(SpmVideoRenderHandler.GetZoomMode());
                // TCP streams are always reported as neither HD nor auto resolution. The HLS
                // branch leaves those two fields as they were.
                aStreamInfo.setHD(false);
                aStreamInfo.setAutoResolution(false);
                break;

            case ESpmControlStreamModeAppleHTTP:
                aStreamInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP);
                GetHLSStreamInfo(aStreamInfo);

                // Populate some other fields in the stream info
                aStreamInfo.setDisplayMode(SpmVideoRenderHandler.GetDisplayMode());
                if ((16 == SpmVideoRenderHandler.getAspectWidth()) && (9 == SpmVideoRenderHandler.getAspectHeight())) {
                    aStreamInfo.setSourceAspect(SpmControlSourceAspectType.SpmControlSourceAspect_16_9);
                } else {
                    aStreamInfo.setSourceAspect(SpmControlSourceAspectType.ESpmControlSourceAspect_4_3);
                }
                aStreamInfo.setZoomMode(SpmVideoRenderHandler.GetZoomMode());
                break;

            // Any other stream mode leaves the info untouched.
            default:
                // DO NOTHING;
                break;
        }
    }

    /**
     * Reads hls-sdk-proxy-decrypt from the generic Android streaming group. Like the other flags
     * it defaults to true, and only a numeric value of 0 or less returns false. setEncodeParams
     * passes the result to the engine's doProxyDecryption.
     */
    public static boolean doSDKHLSProxyDecryption() {
        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside doSDKHLSProxyDecryption(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        String configGet = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                STREAMING_ANDROID_HLS_SDK_DECRYPT);

        boolean ret = true;
        if (configGet == null || configGet.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside doSDKHLSProxyDecryption(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configGet);
                if (0 >= configGetTest) {
                    ret = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in doSDKHLSProxyDecryption()");
            }
        }
        return ret;
    }

    /**
     * Method to get the client capability type support from server.
     * 
     * @return String that specifies the client capability type
     */
    public static String getClientCapabilityType() {
        if (null == SpmStreamingEngine.getPlayerEngineInstance()) {
            SpmLogger.LOGString(_TAG, "inside isOptimizationEnabled(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // Returns the selected model-specific string as is, or null when there is none; no parsing
        // is done.
        String clientCapabilityType = null;

        String configByOS = getModelSpecificRes(STREAMING_DEVICE_CAPABILITY);

        if (configByOS == null || configByOS.length() <= 0) {
            SpmLogger.LOGString(_TAG, "Inside getClientCapabilityType(), config string is null");
        } else {
            clientCapabilityType = configByOS;
        }
        return clientCapabilityType;
    }

    /**
     * Method to get the connection type to be ignored from the configuration
     * server.
     * 
     * @param aNetworkName
     *            name of the active network to be used
     * @param aIsAllowWAN
     *            holds the allow WAN streaming flag value to be used
     * @return active connection types to be ignored.
     */
    public static int getConnTypesToIgnore(String aNetworkName, boolean aIsAllowWAN) {

        // 0 means nothing is ignored. It is also the result when the engine is missing, since this
        // method does not throw.
        int connectionsToBeIgnored = 0;
        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null != spmStreamingEngine) {

            SpmLogger.LOGString(_TAG, "Inside getConnTypesToIgnore(), isAllowWan: " + aIsAllowWAN);

            // WAN must be allowed both by config and by the caller. Otherwise the fixed mask 62 is
            // returned and the operator list is not consulted.
            if (isAllowWANStreaming() && aIsAllowWAN) {
                if (null != aNetworkName) {
                    // The operator name is lowercased and its spaces are removed, so "My Net" is
                    // matched as "mynet".
                    String activeNetworkName = aNetworkName.toLowerCase(Locale.getDefault()).replace(" ", "");
                    SpmLogger.LOGString(_TAG, "getConnTypesToIgnore(), Network operator name: " + activeNetworkName);

                    String configGet = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                            STREAMING_ANDROID_CONN_TYPE_IGNORE);

                    // Expected format: space-separated "mask=names" entries. Every entry whose
                    // names contain the operator as a substring ORs its mask in, so "2=opa,opb
                    // 4=opb" with operator "opb" gives 2 | 4 = 6. Entries without "=" are skipped.
                    if (configGet != null && configGet.length() > 0 && configGet.contains("=")) {

                        String[] configLines = new String[] { configGet };
                        if (configGet.contains(" ")) {
                            configLines = configGet.split(" ");
                        }

                        for (String line : configLines) {
                            String connectionsForGivenNetworkName = null;
                            if (line != null && line.contains("=")) {
                                String[] connectionsAndNetworkName = line.split("=", 2);
                                if (connectionsAndNetworkName != null && 2 == connectionsAndNetworkName.length) {
                                    connectionsForGivenNetworkName = connectionsAndNetworkName[1];
                                    if (connectionsForGivenNetworkName != null && connectionsForGivenNetworkName.contains(activeNetworkName)) {
                                        int connIdsSumToIgnore = Integer.parseInt(connectionsAndNetworkName[0]);
                                        connectionsToBeIgnored |= connIdsSumToIgnore;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // WAN streaming is not allowed
                connectionsToBeIgnored = 62;
            }
        }

        return connectionsToBeIgnored;
    }

    /**
     * Method to get the HLSPlayer type which can be HLSProxy, EXO player or
     * NATIVE PLAYER.
     * 
     * @return enum value signifying the type of the player
     */
    public static eHLSPlayerType getHLSPlayerType() {

        // Defaults to eNativeProxy when the config has no usable value; the boolean overload
        // defaults to eExoPlayer instead.
        eHLSPlayerType hlsPlayerType = eHLSPlayerType.eNativeProxy;

        String configByOS = getModelSpecificRes(STREAMING_ANDROID_HLS_PLAYER_TYPE);

        if (configByOS == null || configByOS.length() <= 0) {
            SpmLogger.LOGString(_TAG, "Inside getHLSPlayerType, config string is null");
        } else {
            try {
                // get the config value from start of the string
                String configGetStr = configByOS.substring(0, 1);
                int configGetTest = Integer.parseInt(configGetStr);
                hlsPlayerType = eHLSPlayerType.of(configGetTest);
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in getHLSPlayerType()");
            }
        }

        // See if native player available or not, if not available switch to
        // the default one
        if (true == _nativePlayerSupported) {
            // Native Player Supported
            // Check whether the HLS TSProxy is supported or not
            if (false == SpmStreamingEngine.JNIIsHLSTsProxySupported()) {
                // With the native library loaded but no TsProxy support reported by the engine,
                // eNativeOmax overrides whatever the config chose.
                hlsPlayerType = eHLSPlayerType.eNativeOmax;

            }
        } else {
            // Without the native library, eProxyM3u8 is used regardless of config or TsProxy
            // support.
            hlsPlayerType = eHLSPlayerType.eProxyM3u8;
        }

        return hlsPlayerType;
    }

    /**
     * Returns true only for exactly "true" or an integer above 0. "false", "0", "yes" and a
     * missing engine all give false. The "true" check runs first, so "true" never reaches
     * parseInt.
     */
    public static boolean getMDBooleanKeyValue(String setType, String connGroup, String config) {
        boolean status = false;
        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null != spmStreamingEngine) {

            String configStr = spmStreamingEngine.GetConfigParam(setType, connGroup, config);

            SpmLogger.LOGString(_TAG, "getMDBooleanKeyValue: aContent: " + config + ", configStr: " + configStr);

            if (null != configStr && configStr.length() > 0) {
                try {
                    if ("true".equals(configStr) || Integer.parseInt(configStr) > 0) {
                        status = true;
                    }
                } catch (NumberFormatException e) {
                    SpmLogger.LOGString(_TAG, "NumberFormatException in getMDBooleanKeyValue()");
                }
            }
        }
        return status;
    }

    /*
     * param[IN] aMdSetRequested -- Mode Details Set Name that is needed to
     * check whether the Resolution is Supported or not
     */
    public static String getModelSpecificRes(String aMdSetRequested) {
        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();
        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": inside getModelSpecificRes(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // The OS release is lowercased and its dots are stripped, so "4.4.2" becomes "442". It is
        // passed to the config lookup together with the requested key.
        String osLevel = android.os.Build.VERSION.RELEASE.toLowerCase(Locale.getDefault()).replace(".", "");
        String configByOS = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, osLevel,
                new String[] { aMdSetRequested });
        String ret = null;
        if (null != configByOS && configByOS.length() > 0) {
            // The raw per-OS value may list several model-specific entries; getModelSpecificValue
            // reduces it to the one value for this device, or null.
            ret = getModelSpecificValue(configByOS);
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": getModelSpecificRes OS specific config = " + ret);
        } else {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": getModelSpecificRes : No OS specific or generic config resource.");
        }

        return ret;
    }

    /**
     * This method to get the HLS playerType
     */
    public static eHLSPlayerType getHLSPlayerType(boolean isNativePlayerAvailable) {
        // Same parsing and native-library overrides as getHLSPlayerType(), except the default is
        // eExoPlayer. The caller supplies TsProxy availability instead of the engine being asked.
        eHLSPlayerType hlsPlayerType = eHLSPlayerType.eExoPlayer;

        String configByOS = getModelSpecificRes(STREAMING_ANDROID_HLS_PLAYER_TYPE);

        if (configByOS == null || configByOS.length() <= 0) {
            SpmLogger.LOGString(_TAG, "Inside getHLSPlayerType, config string is null");
        } else {
            try {
                // get the config value from start of the string
                String configGetStr = configByOS.substring(0, 1);
                int configGetTest = Integer.parseInt(configGetStr);
                hlsPlayerType = eHLSPlayerType.of(configGetTest);
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in getHLSPlayerType()");
            }
        }

        // See if native player available or not, if not available switch to
        // the default one
        if (true == _nativePlayerSupported) {
            // Native Player Supported
            // Check whether the HLS TSProxy is supported or not
            if (false == isNativePlayerAvailable) {
                hlsPlayerType = eHLSPlayerType.eNativeOmax;

            }
        } else {
            hlsPlayerType = eHLSPlayerType.eProxyM3u8;
        }

        return hlsPlayerType;
    }

    /*
     * getModelSpecificValue-- This method gets the Device specific Resolution
     * based on the model of the Phone
     */
    private static String getModelSpecificValue(String configByOS) {
        if (configByOS != null && configByOS.length() > 0) {
            String finalConfig = configByOS;
            // A value with no space and no "=" is one plain setting and is returned whole; only
            // lists are narrowed by model.
            if (configByOS.contains(" ") || configByOS.contains("=")) {
                // The model is matched lowercased and without spaces, so "Pixel 3" is compared as
                // "pixel3".
                String model = (Build.MODEL).toLowerCase(Locale.getDefault()).replace(" ", "");
                SpmLogger.LOGString(_TAG, "MODEL: " + model);

                String[] configLines = new String[] { configByOS };
                if (configByOS.contains(" ")) {
                    configLines = configByOS.split(" ");
                }
                // A model match replaces any earlier value; a plain entry is
                // only taken when nothing was selected yet
                String selectedConfig = null;
                for (String line : configLines) {
                    String configForGivenModel = null;
                    if (line != null && line.contains("=")) {
                        // In a "value=models" entry, the left side is the value and the right side
                        // the model list. Given "1 2=pixel3,nexus5" on "pixel3", "1" is taken
                        // first and then replaced by "2"; "2=nexus5" alone gives null.
                        String[] configAndDeviceModel = line.split("=", 2);
                        if (configAndDeviceModel != null && 2 == configAndDeviceModel.length) {
                            configForGivenModel = configAndDeviceModel[1];
                            if (configForGivenModel != null && configForGivenModel.contains(model)) {
                                selectedConfig = configAndDeviceModel[0];
                            }
                        }
                    } else if (null == selectedConfig && line != null) {
                        selectedConfig = line;
                    }
                }

                finalConfig = selectedConfig;
            }
            return finalConfig;
        } else {
            return null;
        }
    }

    /*
     * @return boolean if WAN streaming is to be allowed based on the config
     */
    public static boolean isAllowWANStreaming() {

        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, "inside isAllowWANStreaming(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        // WAN streaming is allowed unless the value parses to 0 or less. getConnTypesToIgnore also
        // requires the caller's own allow flag.
        boolean isAllowWANStream = true;
        String configByOS = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                STREAMING_ANDROID_ALLOW_WAN);

        if (null == configByOS || configByOS.length() == 0) {
            SpmLogger.LOGString(_TAG, "Inside isAllowWANStreaming(), config string is null");
        } else {
            try {
                int configGetTest = Integer.parseInt(configByOS);
                if (0 >= configGetTest) {
                    isAllowWANStream = false;
                }
            } catch (NumberFormatException e) {
                SpmLogger.LOGString(_TAG, "NumberFormatException in isAllowWANStreaming()");
            }
            SpmLogger.LOGString(_TAG, "Inside isAllowWANStreaming(), config: " + isAllowWANStream);
        }

        return isAllowWANStream;
    }

    // Method to check the given non supported configuration set to decide
    // whether the device supports the requested streaming resolution.
    private static boolean isResSupportedByDevice(String aMdSetRequested, int sbId, SpmTargetClientInfo aTargetClientInfo) {

        SpmEngine spmStreamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == spmStreamingEngine) {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": inside isResSupportedByDevice(), null == spmStreamingEngine");
            throw new IllegalStateException();
        }

        boolean isResSupported = false;
        // The model and OS release are normalised the same way as elsewhere (lowercase, spaces or
        // dots removed) but with the default locale of toLowerCase().
        String model = Build.MODEL.toLowerCase().replace(" ", "");
        String osLevel = android.os.Build.VERSION.RELEASE.toLowerCase().replace(".", "");
        String sbKeyStr = null;

        // A box-specific key such as "sb_7_id" is built only for non-negative ids. It is checked
        // only in the per-OS list, not in the generic one.
        if (sbId >= 0) {
            sbKeyStr = "sb_" + sbId + "_id";
        }
        SpmLogger.LOGString(_TAG, aMdSetRequested + ": MODEL = " + model + ", RELEASE = " + osLevel + ", FINGERPRINT = "
                + android.os.Build.FINGERPRINT);

        String configByOS = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, aMdSetRequested);
        // Becomes false when the device is listed in the non supported config
        boolean hlsAllowed = true;

        if (null != configByOS && configByOS.length() > 0) {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": isResSupportedByDevice generic config = " + configByOS);
            // matches("1") needs the whole value to equal "1", which blocks every device.
            // contains(model) is a substring test, so model "pixel3" is also blocked by an entry
            // like "pixel3xl".
            if (configByOS.matches(("1")) || configByOS.contains(model)) {
                hlsAllowed = false;
            }
        } else {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": No generic config for HLS non supported.");
        }

        if (hlsAllowed == true) {
            // The per-OS list is checked only when the generic list did not block. Its key is the
            // set name plus "-" plus the release, for example "hls-non-supported-442".
            configByOS = spmStreamingEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    aMdSetRequested + "-" + osLevel);

            if (null != configByOS && configByOS.length() > 0) {
                SpmLogger.LOGString(_TAG, aMdSetRequested + ": isResSupportedByDevice os version config = " + configByOS);
                if (configByOS.matches(("1")) || configByOS.contains(model)) {
                    hlsAllowed = false;
                } else if (null != sbKeyStr && configByOS.contains(sbKeyStr)) {
                    hlsAllowed = false;
                }
            } else {
                SpmLogger.LOGString(_TAG, aMdSetRequested + ": No android OS version based config for HLS non supported.");
            }
        }

        // An error on the previous HLS stream blocks it
        if (hlsAllowed == true && isErrorOnPreviousHlsStream()) {
            // A recorded failure of the previous HLS stream keeps the result false even when both
            // lists allowed the device.
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": isErrorOnPreviousHlsStream()");
        } else {
            isResSupported = hlsAllowed;
        }

        // Allow it anyway when the fallback is available
        if ((isResSupported == false) && isHLSFallbackSupported()) {
            // The fallback flag turns any false result back into true, so a device in the
            // non-supported lists can still report support.
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": isHLSFallbackSupported()");
            isResSupported = true;
        }
        // Remote targets are always supported
        if (aTargetClientInfo == null) {
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": ANDROID_ICS_VERSION <= Build.VERSION.SDK_INT");
        } else {
            // A non-null target client forces true as the last step, overriding the lists, the
            // previous-error flag and the fallback.
            isResSupported = true;
            SpmLogger.LOGString(_TAG, aMdSetRequested + ": isResSupportedByDevice setting \"TRUE\" for remote target");
        }

        return isResSupported;
    }

    /**
     * Method to check if the HLS streaming fails on the device.
     * 
     * @return boolean value specifying if the HLS streaming fails on the device
     *         or not
     */
    public static boolean isErrorOnPreviousHlsStream() {
        // Reads the fingerprint-keyed value written by setErrorOnCurrentHlsStream. A missing entry
        // defaults to 0, meaning no error, and a missing store also gives false.
        SpmPreferenceStore sbPrefStoreInstance;
        boolean isErrorOnCurrentHlsStreamBool = false;
        sbPrefStoreInstance = SpmPreferenceStore.getSBPreferenceStore();

        if (null != sbPrefStoreInstance) {
            String buildFingerprint = android.os.Build.FINGERPRINT;
            String buildFingerPrintAlphaNum = buildFingerprint.replaceAll("[^A-Za-z0-9]", "");

            SpmLogger.LOGString(_TAG,
                    "isErrorOnPreviousHlsStream : Build.FINGERPRINT = " + buildFingerprint + ", deviceFp = " + buildFingerPrintAlphaNum);
            int isErrorOnPreviousHlsStreamInt = sbPrefStoreInstance.getIntegerValue((HLS_ERROR_FALLBACK + buildFingerPrintAlphaNum),
                    0);
            if (isErrorOnPreviousHlsStreamInt > 0) {
                isErrorOnCurrentHlsStreamBool = true;
            }
            SpmLogger.LOGString(_TAG, "isErrorOnPreviousHlsStream : isErrorOnPreviousHlsStreamInt = "
                    + isErrorOnPreviousHlsStreamInt);
        }
        return isErrorOnCurrentHlsStreamBool;
    }

}
