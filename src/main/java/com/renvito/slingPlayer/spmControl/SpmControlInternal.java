/*
 * Coordinates one streaming session between the public control API and the shared
 * SpmStreamingEngine, SBHLSPlayer and render handlers. initialize must run first; startStreaming
 * then stores the start params and calls startStreamingSession, which opens a load-only control
 * connection when none exists, and the engine's onStartOperationComplete callback later starts the
 * stream. All methods share the instance fields: _controlStartParams, _dynamicConnectInfo for the
 * control connection, _dynamicStreamInfo for the stream, the HLS player, and flags such as
 * _firstLaunch and _isSwitchingStreamMode. A switch between TCP and Apple HTTP stops the stream
 * and restarts it from onStopOperationComplete. Other engine callbacks become delegate status
 * codes.
 */
package com.renvito.slingPlayer.spmControl;

import static com.renvito.slingPlayer.spmCommon.SpmLogger.LOGString;
import static com.renvito.slingPlayer.spmCommon.SpmLogger.LOGString_Error;
import static com.renvito.slingPlayer.spmCommon.SpmLogger.LOGString_Message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.renvito.slingPlayer.spmCommon.SpmAsyncErrorInfo;
import com.renvito.slingPlayer.spmCommon.SpmAsyncInfo;
import com.renvito.slingPlayer.spmCommon.SpmAsyncNotificationMsg;
import com.renvito.slingPlayer.spmCommon.SpmAsyncThumbnail;
import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmUiTimer;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlAppleHTTPType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlConnFailInfo;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlConnectionType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStartType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmStreamStopFlag;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlStatusCode;
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.SpmCCRenderHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlAnalytics;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEventListener;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmEncoderInfo;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngineConstants;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBExoSpsdkDataSource;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer.EUpdateStateType;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;
import com.renvito.slingPlayer.spmControl.ump.SpmUmpEventHandler;
import com.renvito.slingPlayer.spmControl.ump.SpmUmpListener;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This is the implementation file for the streaming control.
 *
 */
public class SpmControlInternal implements SpmConfigInterface, SpmUiTimer.SpmUiTimerCompleted {

    // static variable to store instance
    private static SpmControlInternal _instance = null;   // Singelton instance
    private static final String _TAG = "SpmControlInternal";

    /**
     * Config name that isAnalyticsFeatureEnabled reads from the support set. A positive integer
     * value turns on the analytics hooks that startStreamingSession runs around a service start.
     */
    private static final String CONFIG_ENABLE_SPMCONTROL_ANALYTICS = "enable-spmcontrol-analytics";

    /**
     * Config name that getStreamExtendedErrorReason queries. The restricted error code is the
     * attribute and the current language is the value filter.
     */
    private static final String CONFIG_STREAM_EXTENDED_ERROR_RESOURCE_NAME = "extended-error";

    /**
     * Interval used by startBitrateMonitoring when the caller passes -1 and the streaming config
     * has no min-bitrate-monitor-interval entry, or that entry is empty.
     */
    private static final int DEFAULT_BANDWIDTH_MONITOR_INTERVAL = 15;

    /**
     * Threshold used by startBitrateMonitoring when the caller passes -1 and the config has no
     * usable min-bitrate-required entry.
     */
    private static final int DEFAULT_BANDWIDTH_THRESHOLD_BITRATE = 1000;

    /**
     * Device ID passed to the engine and the UMP client when TelephonyManager returns no device ID
     * during initialize.
     */
    private static final String DEFAULT_DEVICE_ID = "default";   // Default device Id

    /**
     * startAudioOnlyTimer uses this value both as the first delay and as the period.
     */
    private static final int AUDIO_ONLY_TIMEOUT = 10 * 1000;    // 10 seconds for audio only timer
    /**
     * onExpired reacts only to this ID, so any other timer ID delivered to this object is ignored.
     */
    private static final int AUDIO_ONLY_TIMER = 1;    // Timer to be started

    /**
     * Config set and attribute used as a pair by the bitrate monitoring lookups. The attribute
     * constant is also used for the analytics switch lookup.
     */
    private static final String KSE_CONFIG_SET_GENERIC_STREAMING = "streaming";
    private static final String KSE_CONFIG_SET_RES_CONTENT = "content";

    /**
     * Config set that holds the analytics switch and the extended error texts.
     */
    private static final String CONFIG_SETNAME_SUPPORT = "support";

    /**
     * Config names used by startBitrateMonitoring. The bitrate entry is a comma separated list
     * chosen by video height; the interval entry is one integer.
     */
    private static final String SPM_MIN_BITRATE_REQUIRED = "min-bitrate-required";
    private static final String SPM_MIN_BITRATE_MONITOR_INTERVAL = "min-bitrate-monitor-interval";

    // Flag used to determine whether HLS/GMP library supports HLS output.
    private boolean _hlsSupportAvailableBox = false;
    /**
     * Box-side HD-over-HLS flag. It is read from the engine on the first onStartOperationComplete
     * of a connection and fed to the HD check in getSlingBoxCapability.
     */
    private boolean _hlsHDSupportAvailableBox = false;
    /**
     * Starts true and is recomputed from the device check in startStreaming and in
     * onStartOperationComplete. onHLSNotSupported replaces it with the helper's fallback answer,
     * which then feeds the HLS checks in getSlingBoxCapability and switchToInput.
     */
    private boolean _hlsSupportAvailableDev = true;

    /**
     * Cached answer of the engine's TS proxy check. isHLSTsProxySupported refreshes it only while
     * a connection type is known and otherwise returns the last cached value.
     */
    private boolean _hlsTsProxySupported = false;
    
        // Boolean flag used to determine whether we are switching from one mode to the other.
    private boolean _isSwitchingStreamMode = false;
    /**
     * Set after a first stream start or a mode-switch restart, and cleared by
     * resetIfFirstStreamingEvent, so a caller sees true once per such start.
     */
    private boolean _isFirstOptimizedStreaming = false;
    // During device addition, if bookmarked stream format is different from current
    // format which is advertised by capabilities then restart streaming
    private boolean _isSwitchStreamOnInputChange = false;
    // Boolean flag used to determine whether bit rate monitoring is active.
    private boolean _bitrateMonitoringOn = false;
    /**
     * Set by onFirstFrameRendered and cleared by stops and switches. updateStreamSettings applies
     * display and zoom changes only while it is true, and stop paths use it to record an analytics
     * outcome for HLS starts that never showed a frame.
     */
    private boolean _firstFrameRendered = false;
    /**
     * Updated by onVideoLockPresent. The reset paths in cleanUpLocal, stopForStreamSwitch and
     * onHLSNotSupported put it back to true.
     */
    private boolean _videoLockPresent = false;

    // Boolean flag used to determine whether user has requested for a stop.
    private boolean _notifyStop = false;
    // Boolean flag used to determine whether the media engine stopped callback has been received.
    private boolean _mediaEngineStopped = false;

    // Stores the status returned by the last stream start.
    private int _lastStreamStartStatus = 0;

    // Variable used to store the status of the bandwidth calculation.
    private SpmEngine.eOperationStatus _bandwidthCalcStatus = SpmEngine.eOperationStatus.eNone;

    // This is a flag set if load only is requested during start.
    // Later start of streaming could be done when the streaming connection has to be established.
    private boolean _firstLaunch = false;
    /**
     * Keeps the aForceTransfer argument of a load-only start so that onStartOperationComplete can
     * pass it on to the follow-up startStreamingSession call. It is reset to false there
     * afterwards.
     */
    private boolean _forceTransfer = false;
    /**
     * Set when a start request arrives while the load-only connection is still pending. The
     * deferred start then asks for the streaming service, and the flag is cleared once used or by
     * cleanUpLocal.
     */
    private boolean _streamStartWhenLoadOnlyInProgress = false;

    // Stores all the params passed by the user for start.
    private SpmControlInitParams _controlInitParams = null;
    /**
     * Non-null from startStreaming until a full stop, meaning stopStreaming with aStayAtLive
     * false. Most public methods throw IllegalStateException without it.
     */
    private SpmControlStartParams _controlStartParams = null;

    /**
     * Non-null while a control connection exists or is being opened. startStreamingSession creates
     * it on the first load-only start; failures and closed connections set it back to null.
     */
    private SpmDynamicConnectInfo _dynamicConnectInfo = null;
    /**
     * Non-null once a stream has been set up. initializVideoView creates it lazily; a failed
     * start, a start conflict or cleanDynamicInfo clears it. startStreaming refuses to run while
     * it is set.
     */
    private SpmDynamicStreamInfo _dynamicStreamInfo = null;

    /**
     * startOptimizingTimer stops the previous timer before it creates a new one, so this class
     * holds at most one optimizing timer.
     */
    private SpmControlOptimizingTimer _optimizingTimer = null;

    // Stores the SpmControl events listener and delegate objects.
    private SpmControlListener _controlListener = null;
    /**
     * Non-null only while Apple HTTP playback has a player. Many methods treat a non-null value as
     * the sign of HLS playback and route their work to the player.
     */
    private SBHLSPlayer _hlsPlayer = null;

    // Handler object using which the Slingbox is controlled.
    private SpmStreamingEngine _streamingEngine = null;

    /**
     * A new listener is created and registered with the UMP event handler on each UMP start that
     * sendUMPStartCommand sends.
     */
    private SpmUmpListener _umpEventListener = null;

    // Boolean flag used to determine whether audio only timer is active.
    private boolean _audioOnlyEventFlag = false;

    /**
     * Result of the last isEarlyStartInit call. When it is true, initializeSurface only prepares
     * the existing player, and surfaceCreated is told that early start is in use.
     */
    private boolean _earlyStartInit = false;
    /**
     * Derived by setNetworkFilter from the ignore mask it hands to the engine. It is true only
     * when that mask equals 62.
     */
    private boolean _wanStreamingDisabled = false;

    /**
     * Created on demand by startAudioOnlyTimer and set back to null by stopAudioOnlyTimer.
     */
    private SpmUiTimer _audioOnlyTimer = null;
    /**
     * Constructor.
     *
     */
    public SpmControlInternal() {
        // Registers this object as the static instance that getControlInstance returns. A later
        // construction replaces it, and unInitialize clears it.
        setStaticInstance(true);
    }

    /**
     * Drops the stream info once the engine is initialized, and drops the connect info as well
     * when the engine reports no connection type. Later checks then see the session as gone. Does
     * nothing without a completed engine.
     */
    private void cleanDynamicInfo() {
        if ((null != _streamingEngine) &&
			(SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState())) {
            _dynamicStreamInfo = null;
            SpmControlConnectionType connType = _streamingEngine.getConnectionType();
            // An unknown connection type means the control connection is closed, so the connect
            // info no longer describes a live connection.
            if (SpmControlConnectionType.ESpmControlConnectionUnknown == connType) {
                // Control is stopped in SDK
                _dynamicConnectInfo = null;
                LOGString_Error(_TAG, "stop _dynamicConnectInfo is null...");
            }
        }
    }

    /**
     * internal helper API to cleanup local objects.
     *
     */
    private void cleanUpLocal() {
        // Resets per-stream flags after a stop, but only while the engine is completed. The
        // _notifyStop value set here is read by the stop callbacks when they decide whether to
        // notify the client.
        if ((null != _streamingEngine) &&
			(SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState())) {
			    // Reseting the initialized state.
			    _notifyStop = true;
			    _isSwitchingStreamMode = false;
			    _firstFrameRendered = false;
			    // Resets to true, as stopForStreamSwitch and onHLSNotSupported also do, rather
			    // than to false.
			    _videoLockPresent = true;
			
			    // Boolean flag used to determine whether we triggered a load only or a start only during start.
			    _firstLaunch = false;

			    // A start that was queued behind a load-only connection is forgotten when the
			    // session stops.
			    _streamStartWhenLoadOnlyInProgress = false;

			    SpmVideoRenderHandler.clearBitmapView(); // Hide the bitmap view explicitly.
                // Closed caption state is cleaned up along with the bitmap view.
                // initializVideoView sets captions up again on the next stream start.
                SpmCCRenderHandler.CleanUp();
		}
    }

    /**
     * Returns null before initialize. Otherwise returns the analytics name from the init params,
     * which is passed to the analytics pre-start hook.
     */
    private String getAnalyticsName() {
    String name = null;
        if(null != _controlInitParams) {
        name = _controlInitParams.getAnalyticsName();
        }

    return name;
    }

    /**
     * static method used to retrieve the instance.
     *
     */
    public static SpmControlInternal getControlInstance() {
        // Null before any construction and after unInitialize.
        return _instance;
    }

    /**
     * Only the language part of the default locale is used; for example en_US gives "en".
     * getStreamExtendedErrorReason passes it as the language filter.
     */
    private String getCurrentLocale() {
        Locale locale = Locale.getDefault();
        String currentlocale = locale.getLanguage();
        return currentlocale;
    }

    /***
     * Api to intialize video view call this API to set parent view.....
     *
     */
    private void initializVideoView() {

        // Builds the stream info from the start settings on first use, creates the video view and
        // sets up or disables closed captions. Needs a completed engine and init params. Callers
        // must already have stored start params, because they are read below.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            LOGString_Error(_TAG, "initializVideoView - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG, "initializVideoView - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // The stream info is created only once per stream. On a mode switch the existing
            // object is kept, so the mode that onStopOperationComplete flipped reaches the
            // restarted stream.
            _dynamicStreamInfo = new SpmDynamicStreamInfo();
            // When the settings are null only the mode is set, and getCapableStreamMode then gives
            // Apple HTTP.
            SpmAbstractStreamSettings streamSettings = _controlStartParams.getStreamSettings();
            if (null != streamSettings) {
                _dynamicStreamInfo.setHD(streamSettings.tryHD());
                _dynamicStreamInfo.setAutoResolution(streamSettings.tryAutoResolution());
                _dynamicStreamInfo.setAudioOnly(streamSettings.isAudioOnly());
            }
            // The mode comes from getCapableStreamMode, so a TCP request can become Apple HTTP and
            // an Apple HTTP request can become TCP, depending on what the box reports.
            _dynamicStreamInfo.setStreamMode(getCapableStreamMode(streamSettings));
        }

        if (null == _dynamicStreamInfo) {
            LOGString_Error(_TAG, "initializVideoView - Dynamic StreamInfo is null!!");
            throw new ExceptionInInitializerError();
        }

        if (null == _controlInitParams.getApplicationContext()) {
            LOGString_Error(_TAG, "initializVideoView - Application context is null!!");
            throw new ExceptionInInitializerError();
        }
      SpmVideoRenderHandler.createVideoView(_dynamicStreamInfo, _controlInitParams.getApplicationContext(), false);

      // Captions are set up only when the settings carry caption options. Otherwise caption
      // rendering is disabled for this stream.
      if(_controlStartParams.getStreamSettings() != null &&
        _controlStartParams.getStreamSettings().getClosedCaptionOptions() != null)
      {
        SpmCCRenderHandler ccRender = SpmCCRenderHandler.GetCCRenderHandler(_controlInitParams.getApplicationContext());
        if(ccRender != null)
        {
            ccRender.initClosedCaption(_controlStartParams.getStreamSettings().getClosedCaptionOptions());
        }else
        {
          LOGString_Error(_TAG, "initializVideoView - CC is unavailable..!");
        }
      }else
      {
        SpmCCRenderHandler.disableCCRender();
      }
    }

    /**
     * Reads the analytics switch from the engine config. A null or empty value means off, and a
     * value such as "1" means on. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private boolean isAnalyticsFeatureEnabled() {
        boolean ret = false;
        String state;
        if(null != _streamingEngine) {
        state = _streamingEngine.GetConfigParam(CONFIG_SETNAME_SUPPORT, CONFIG_ENABLE_SPMCONTROL_ANALYTICS, KSE_CONFIG_SET_RES_CONTENT);
            if((null != state) && (state.length() > 0) && Integer.parseInt(state) > 0) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Reports audio-only support through encode params when the product ID of the start identity
     * is 7 or 8. getSlingBoxCapability uses this to report audio-only support even when the engine
     * says no, and updateStreamSettings uses it to choose between a switch and an in-place change.
     */
    private boolean isAudioOnlyOnEncodeParams() {
        boolean bAudioOnlySupported = false;
        if ((null != _controlStartParams) &&
			(null != _controlStartParams.getSlingBoxIdentity()) && 
			((8 == _controlStartParams.getSlingBoxIdentity().getProductId()) ||
			(7 == _controlStartParams.getSlingBoxIdentity().getProductId()))) {
            bAudioOnlySupported = true;
        }
        return bAudioOnlySupported;
    }

    /**
     * Here "HQ" means the current stream runs in Apple HTTP mode. updateStreamSettings uses this
     * to decide whether a change can be applied in place through updateHLSMode.
     */
    private boolean isCurrentHQ() {
        boolean bHQ = false;
        if ((null != _dynamicStreamInfo) && (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
            bHQ = true;
        }
        return bHQ;
    }

    /**
     * True when the requested audio-only setting differs from what the engine streams now, in
     * either direction. isSwitchToAudioOnly covers only the change toward audio-only.
     */
    private boolean isSwitchOnAudioToAV() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings()) 
            && (null != _streamingEngine) &&
            (_streamingEngine.isAudioOnly() != _controlStartParams.getStreamSettings().isAudioOnly())) {
            bSwitch = true;
        }
        return bSwitch;
    }

    /**
     * Asks the engine only when the engine is completed and control and start state exist;
     * otherwise it returns false. The answer becomes the stopStreamOnly argument of
     * stopForStreamSwitch, which decides whether only the stream or the whole connection is
     * stopped.
     */
    private boolean isSwitchOnControlSupported() {
        boolean bAllowed = false;
        if ((null != _streamingEngine) && 
		    (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState())
            && (null != _dynamicConnectInfo) && (null != _controlStartParams)) {
            bAllowed = _streamingEngine.isSwitchOnControlSupported();
        }
        LOGString_Error(_TAG, "check if switchOnControlSupported: " + bAllowed);
        return bAllowed;
    }

    /**
     * Compares the mode that is streaming now with the mode requested in the settings. Any
     * difference counts as a switch.
     */
    private boolean isSwitchStreamMode() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings())
                && (null != _dynamicStreamInfo) &&
                (_dynamicStreamInfo.getStreamMode() != _controlStartParams.getStreamSettings().getStreamMode())) {
            bSwitch = true;
        }
        return bSwitch;
    }

    /**
     * True only for a change toward audio-only. The request must be audio-only and the engine must
     * not be streaming audio-only.
     */
    private boolean isSwitchToAudioOnly() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings()) &&
            (null != _streamingEngine) && (true == _controlStartParams.getStreamSettings().isAudioOnly()) &&
            (_streamingEngine.isAudioOnly() != _controlStartParams.getStreamSettings().isAudioOnly())) {
            bSwitch = true;
        }
        return bSwitch;
    }

    /**
     * True only when auto resolution is requested and the current stream info does not already
     * have it.
     */
    private boolean isSwitchToAutoResolution() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings())
                && (null != _dynamicStreamInfo) &&
                (true == _controlStartParams.getStreamSettings().tryAutoResolution()) &&
                (_dynamicStreamInfo.isAutoResolution() != _controlStartParams.getStreamSettings().tryAutoResolution())
                ) {
            bSwitch = true;
        }
        return bSwitch;
    }

    /**
     * True only when HD is requested and the current stream info is not HD yet.
     */
    private boolean isSwitchToHD() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings())
            && (null != _dynamicStreamInfo) &&
            (true == _controlStartParams.getStreamSettings().tryHD()) &&
            (_dynamicStreamInfo.isHD() != _controlStartParams.getStreamSettings().tryHD())
		) {
            bSwitch = true;
        }
        return bSwitch;
    }

    /**
     * True whenever the requested stream mode is TCP, whatever mode is current.
     * updateStreamSettings combines it with isCurrentHQ.
     */
    private boolean isSwitchToSQ() {
        boolean bSwitch = false;
        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings()) &&
            (SpmControlStreamModeType.ESpmControlStreamModeTCP == _controlStartParams.getStreamSettings().getStreamMode())) {
            bSwitch = true;
        }

        return bSwitch;
    }

    /**
     * Internal handler to handle the first stream start.
     *
     */
    private void onFirstStreamStart() {
        // Prepares the first stream on an open control connection. It requires a completed engine,
        // start params and connect info, and no stream info yet. It copies box identity data from
        // the engine, initializes the stream settings against current capabilities, pushes the
        // start props to the helper and applies the encode params.
        if ((null == _streamingEngine) ||
		(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onFirstStreamStart - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "onFirstStreamStart - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicConnectInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onFirstStreamStart - Control connection is not established!!");
            throw new IllegalStateException();
        }

        // Runs only before a stream exists, so a second call for the same stream throws here.
        if (null != _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onFirstStreamStart - Streaming connection is already established!!");
            throw new IllegalStateException();
        }

        // Identity fields are refreshed from the connected box, so later product ID checks such as
        // isAudioOnlyOnEncodeParams use engine values.
        SpmSlingBoxIdentity sbxIdentity = _controlStartParams.getSlingBoxIdentity();
        if (null != sbxIdentity) {
            // Set product ID, FW Version, Build Version and Hardware Version.
            sbxIdentity.setProductId(_streamingEngine.getConnectedBoxProductID());
            sbxIdentity.setFwVersion(_streamingEngine.getSBFwVersion());
            sbxIdentity.setBuildVersion(_streamingEngine.getSBBuildVersion());
            sbxIdentity.setHardwareVersion(_streamingEngine.getSBHardwareVersion());
        }

        SpmAbstractStreamSettings streamSettings = _controlStartParams.getStreamSettings();
        if (null != streamSettings) {
            SpmControlHelper.setTargetClientInfo(_controlStartParams.getTargetClientInfo());
            // The settings are initialized against capabilities computed at this moment.
            // getSlingBoxCapability returns null unless connect info and stream settings are
            // already set.
            streamSettings.initializeParams(this, getSlingBoxCapability(), _dynamicConnectInfo,_controlStartParams.getTargetClientInfo());
        } else {
            LOGString_Error(_TAG, "onFirstStreamStart - initializeParams fail since streamingSettings is null");
        }
		
		// Update the custom player control characteristics based on the connect parameters from application.
		SpmControlHelper.setControlStartProps(_controlStartParams);

        // Must come after the settings are initialized, because it applies encode params derived
        // from them.
        setStreamStartProps();

        // Marks the next streaming event as the first one after this start;
        // resetIfFirstStreamingEvent reads and clears the flag.
        _isFirstOptimizedStreaming = true;
    }

    /**
     * Internal API which sends UMP start assets command.
     *
     */
    private void sendUMPStartCommand() {
    // Sends the UMP start only when a connection type is known and the control props carry a
    // program URL. The content offset is passed as a decimal string, so 120 becomes "120". A new
    // UMP listener wrapping the current delegate is registered each time.
    if (null != _streamingEngine) {
    SpmControlConnectionType connType = _streamingEngine.getConnectionType();
    if (SpmControlConnectionType.ESpmControlConnectionUnknown != connType) {
        // Control props are required by startStreaming, so getControlprops is not null while start
        // params exist.
        String programUrl = _controlStartParams.getControlprops().getProgramURL();
        if (programUrl != null) {
            String contentOffset = "" + _controlStartParams.getControlprops().getContentOffset();
            SpmLogger.LOGString("SpmControlInternal", "Ump start command is send");                             
            _streamingEngine.sendUMPStartCommand(programUrl,contentOffset,false);
            SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
            _umpEventListener = new SpmUmpListener(controlDelegate);
            SpmUmpEventHandler umpEventHandler = SpmUmpEventHandler.getUmpEventHandlerInstance();
            if (null != umpEventHandler) {
                umpEventHandler.registerUmpListener(_umpEventListener);
            }
            
        } else {            
            SpmLogger.LOGString("SpmControlInternal", "Not a ump based streaming session");                                 
        }        
    }
    } else {
    SpmLogger.LOGString("SpmControlInternal", "updateParams: HD: Updated to eHLSSecondMode... ");                             
    }

    }    

    /**
     * Hands the settings to the helper together with the mode that getCapableStreamMode allows.
     * This keeps the encode params in line with what the box reports it can stream.
     */
    private void setEncodeParams(SpmAbstractStreamSettings aStreamSettings, boolean controlsVisible) {
        if ((null == _streamingEngine) ||
		   (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "updateStreamSettings - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == aStreamSettings) {
            // Raise exception.
            LOGString_Error(_TAG, "updateStreamSettings - aStreamSettings is null!!");
            throw new IllegalArgumentException();
        }

        SpmControlHelper.setEncodeParams(aStreamSettings, getCapableStreamMode(aStreamSettings),controlsVisible);
    }

    /**
     * Works out which connection types the engine should skip, from the mobile operator name and
     * the allowWanStart prop. The operator name is read only on a non-WiFi network. On WiFi, or
     * when there is no context, it stays null.
     */
    private void setNetworkFilter() {
        Context context = getApplicationContext();
        String networkName = null;
        
        if (null != context) {
            int networkType = SpmCommonUtils.getActiveNetworkConnectionType(context);

            // 1 is the wifi connection type.
            if (1 != networkType) {
                TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != teleManager) {                
                    networkName = teleManager.getNetworkOperatorName();
                }
                LOGString_Message(_TAG, "Network operator name: " + networkName);
            } else {
                LOGString_Message(_TAG, "Network operator name: null because of wifi");
            }
        } else {
            LOGString_Message(_TAG, "Network operator name: null of null context");
        }

        if ( null != _streamingEngine) {

			// Missing start params or props count as allowing WAN start.
			boolean allowWanStart = true;
            if ((null == _controlStartParams) || (null == _controlStartParams.getControlprops())) {
				allowWanStart = true;
            } else {
				allowWanStart = _controlStartParams.getControlprops().isAllowWanStart();
			}

			// The helper turns the operator name and the WAN flag into a mask. The mask goes to
			// the engine unchanged, and only the value 62 marks WAN streaming as disabled here.
			int ignore = SpmControlHelper.getConnTypesToIgnore(networkName, allowWanStart);
	        _streamingEngine.setConnTypesToIgnore(ignore);
            if (62 == ignore) {
                _wanStreamingDisabled = true;
            } else {
                _wanStreamingDisabled = false;
            }
	        LOGString_Message(_TAG, "Network operator name: " + "ignoreList: " + ignore);            
        } else {
            LOGString_Message(_TAG, "Network operator name: null of null _streamingEngine");
        }
    }

    /***
     * Sets the instance of the class, used by API implementation to call the methods directly.
     *
     * @param aValue A boolean value indicating whether object to be created(true) or destroyed(false) 
     *
     */
    private synchronized void setStaticInstance(boolean aValue) {
        // true registers this object; false clears the static reference, whichever object it held.
        if (true == aValue) {
            _instance = this;
        }
        else {
            _instance = null;
        }
    }

    /**
     * Internal API to apply the stream start properties.
     *
     */
    private void setStreamStartProps() {

        // Applies the start-time stream props. In-band UI visibility comes from the control props
        // and is false when they are absent. HLS audio optimization is switched on, then the
        // encode params are set. Runs on a first stream start and before each mode-switch restart.
        if ((null == _streamingEngine) ||
            (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "setStreamStartProps - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "setStreamStartProps - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams.getStreamSettings()) {
            // Raise exception.
            LOGString_Error(_TAG, "setStreamStartProps - Control connection is not established!!");
            throw new IllegalStateException();
        }

        SpmControlProps controlProps = _controlStartParams.getControlprops();
        boolean controlsVisible = false;
        if (null != controlProps) {
            controlsVisible = controlProps.useInBandUi();
        } else {
            LOGString(_TAG, "setStreamStartProps: ControlProps is null...");
        }

		// Enable Optimization.
		_streamingEngine.setHLSAudioOptimization(true);

        // The settings were checked above, so setEncodeParams does not throw its argument
        // exception here.
        setEncodeParams(_controlStartParams.getStreamSettings(), controlsVisible);
    }
    
    /**
     * Internal API where SDK HLS player session is started.
     *
     */
    private void startHLSPlayback() {
        // Creates a fresh HLS player for the current stream. Without a target client the helper
        // picks the player type; with one, the remote player type is used. If the player fails to
        // start it is dropped again, so _hlsPlayer stays null.
        if (null == _dynamicStreamInfo) {
            LOGString_Error(_TAG, "switchStreamMode - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        SpmSlingBoxIdentity slingbox = _controlStartParams.getSlingBoxIdentity();
        if (null == slingbox) {
            LOGString_Error(_TAG, "startStreamingSession - Client has not set Sling box!!");
            throw new IllegalStateException();
        }

        // Stopping the old player first means only one player exists after this call.
        stopHLSPlayback();
        SBHLSPlayer.eHLSPlayerType playerType = SBHLSPlayer.eHLSPlayerType.eRemotePlayer;
        if (null == _controlStartParams.getTargetClientInfo()) {
            playerType = SpmControlHelper.getHLSPlayerType();
        } 

        LOGString_Message(_TAG, "startHLSPlayback:" + "playerType: " + playerType);

        _hlsPlayer = new SBHLSPlayer();
        // The password from the start identity is passed to the player's start call.
        boolean ret = _hlsPlayer.startStreaming(playerType, slingbox.getPassword());
        if (false == ret) {
            stopHLSPlayback();
        }
    }

    /**
     * Internal API to make join + start + monitor sequence to the Slingbox.
     *
     * @param aForceTransfer A boolean value indicating whether forced switch of streaming is required or not.
     * @param aStartStreaming A boolean value indicating whether streaming to be started immediately.
     * @return Start status, negative in case of errors.
     *
     */
    private int startStreamingSession(boolean aForceTransfer, boolean aStartStreaming) {
        // Decides between a load-only control start and a stream start, then runs the connect
        // sequence. With aStartStreaming true and no connection, the first call opens the
        // connection load-only and repeated calls are refused. With a connection, it starts the
        // stream directly. With aStartStreaming false it is the callback path and starts the
        // stream. Returns the connect result, or the busy code when refused.
        if ((null == _streamingEngine) ||
		   (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreamingSession - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreamingSession - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreamingSession - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        // Identity is required here because it is handed to the connect sequence below.
        SpmSlingBoxIdentity sbxIdentity = _controlStartParams.getSlingBoxIdentity();
        if (null == sbxIdentity) {
            LOGString_Error(_TAG, "startStreamingSession - Client has not set Sling box!!");
            throw new IllegalStateException();
        }

        // Service flags for the connect sequence. Extra bits are ORed in below depending on the
        // case.
        int iServiceFlags = 0;
        // Device ID flag for a target device; -1 marks a load only start, for which no status is notified.
        int deviceIdFlag = 0;

        int dwRet = -1;
        boolean startStreaming = false;
        boolean startSucceeded = true;

        int networkType = SpmCommonUtils.getActiveNetworkConnectionType(getApplicationContext());
        // Network types 1 and 6 get service flag 16 and all other types get 32; the log text marks
        // these as discovery on and off.
        if ((1 == networkType) || (6 == networkType)) {
            iServiceFlags = 16;
            LOGString(_TAG, "startStreamingSession - enabling discovery. network type: " + networkType + "..");
        } else {
            iServiceFlags = 32;
            LOGString(_TAG, "startStreamingSession - disabling discovery. network type: " + networkType + "..");
        }

        // For a target client the network flag is dropped, and 512 becomes the device ID flag that
        // is ORed into the stream start flags.
        if (null != _controlStartParams.getTargetClientInfo()) {
            iServiceFlags = 0;
            deviceIdFlag = 512;
        }

        if (true == aStartStreaming) {
            startStreaming = true;

            SpmControlConnectionType connType = _streamingEngine.getConnectionType();
            LOGString(_TAG, "startStreamingSession - getConnectionType: " + connType);

            if (SpmControlConnectionType.ESpmControlConnectionUnknown == connType) {

                // The Control Connection is not started.
                if (null != _dynamicConnectInfo) {
                    // Already control connection is in progress.
                    // 1) First launch = true means client had called LoadOnly and control is not established.
                    // 2) First launch != true means there is regular start in progress.
                    
                    if (true == _firstLaunch) {
                    // Scneario: 1)
                        LOGString(_TAG, "startStreamingSession - load only in progress. So this start not done...");
                        _streamStartWhenLoadOnlyInProgress = true;
                        // Refused start, case 1: it is remembered, so the deferred start made from
                        // onStartOperationComplete asks for the streaming service.
                        startStreaming = false;
                    } else {
                    // Scenario: 2)
                        LOGString(_TAG, "startStreamingSession - stream start in progress. So this start ignored...");
                        // Refused start, case 2: nothing is remembered, and this call returns the
                        // busy code.
                        startStreaming = false;
                    }
                } else {
                    // Control was never connected. this is first load only.
                    _firstLaunch = true;
                    _forceTransfer = aForceTransfer;
                    // Created now, so repeated start calls see a connection in progress and are
                    // refused until the engine callback arrives. Flag bit 2 is added for this
                    // load-only start.
                    _dynamicConnectInfo = new SpmDynamicConnectInfo();
                    startStreaming = true;
                    iServiceFlags |= 2;
                    LOGString(_TAG, "startStreamingSession - starting load only...");
                }
                // Applies to both refused starts and the load-only start.
                deviceIdFlag = -1;
            } else {
                // Forced transfer on an open connection adds bit 1 plus the device ID flag. During
                // a mode switch the first-stream setup is skipped, because onStopOperationComplete
                // has already reapplied the stream props.
                if (true == aForceTransfer) {
                    iServiceFlags |= deviceIdFlag | 1;
                    if (false == _isSwitchingStreamMode) {
                        onFirstStreamStart();
                    }
                    _firstLaunch = false;
                    // initializVideoView also creates the stream info. A negative connect result
                    // below therefore clears the stream info again, so that a later startStreaming
                    // is accepted.
                    initializVideoView();
                    LOGString(_TAG, "startStreamingSession - starting stream session 1...");
                    // aStartStreaming is cleared here, so whether the service is requested below
                    // depends only on the queued-start and switching flags.
                    aStartStreaming = false;
                } else {
                    // Control connection was earlier happened successfully.
                    _firstLaunch = false;
                    // Normal start on an open connection: the device ID flag is ORed in and the
                    // first-stream setup runs before the view is created.
                    iServiceFlags |= deviceIdFlag;
                    onFirstStreamStart();
                    initializVideoView();
                    LOGString(_TAG, "startStreamingSession - starting stream session 2...");
                }
            }
        } else {
            LOGString(_TAG, "startStreamingSession called for streaming aForceTransfer : " + aForceTransfer);
            // Callback path: onStartOperationComplete uses it after a load-only connect, and
            // onStopOperationComplete uses it to restart a mode switch. Forced transfer adds bit 1
            // here too.
            if (aForceTransfer) {
                iServiceFlags |= 1;
            }
            iServiceFlags |= deviceIdFlag;
            startStreaming = true;
            initializVideoView();
            LOGString(_TAG, "startStreamingSession - starting stream session 3...");

        }

        if (true == startStreaming) {
			boolean isStartService = false;
            // The connect sequence gets service start 1 only for the default start type and only
            // when the caller asked to start, a start was queued during load-only, or a switch is
            // running. The queued flag is used up here.
            if ((null != _controlStartParams) &&
			    (SpmControlConstants.SpmControlStartType.ESpmControlStartDefault == _controlStartParams.getControlprops().getStartType()) &&
		        ((true == aStartStreaming) || (true == _streamStartWhenLoadOnlyInProgress) || (true == _isSwitchingStreamMode))) {
                _streamStartWhenLoadOnlyInProgress = false;
                isStartService = true;
            } else {
                isStartService = false;
            }

            // The analytics hooks run only for service starts and only when the config switch is
            // on.
            boolean analyticsEnabled = false;
            if (isStartService) {
                analyticsEnabled = isAnalyticsFeatureEnabled();
            }

            // The UMP start is sent before the connect sequence on every attempt that reaches this
            // point.
            sendUMPStartCommand();            
            try {    
                SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
                // A deviceIdFlag of -1 suppresses the PreStart and Start statuses below; the
                // target-client value 512 keeps them.
                if ((-1 < deviceIdFlag) && (null != controlDelegate)) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamPreStart, null);
                }
                
                if (true == analyticsEnabled) {
                    SpmControlAnalytics.onPreStart(controlDelegate,getAnalyticsName(), getApplicationContext());
                }
                
                // During First start get network information from OS
                if ( true == _firstLaunch) {
                    // Get Network Status 
                    setNetworkFilter();
                }
                // A negative result means the start failed. The stream info is dropped so that
                // startStreaming is accepted again, and the delegate gets StartFailed instead of
                // Starting.
                _lastStreamStartStatus = SpmControlHelper.InitConnectToBoxSequence(iServiceFlags, isStartService ? 1 : 0, sbxIdentity);
                dwRet = _lastStreamStartStatus ;

                if (dwRet < 0) {                    
                    _dynamicStreamInfo = null;
                    startSucceeded = false;                    
                }
                
                if (true == analyticsEnabled) {
                    SpmControlAnalytics.onPostStart(controlDelegate, getApplicationContext(), startSucceeded);
                }

                // StartInitiated is skipped during a mode switch and for the already-streaming
                // code, while Starting or StartFailed is still sent.
                if ((-1 < deviceIdFlag) && (null != controlDelegate)) {
                    // -2147024890 means already streaming.
                    if ((false == _isSwitchingStreamMode) && (-2147024890 != dwRet))
                        controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamStartInitiated, null);
                    if (startSucceeded == true) {
                        controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamStarting, null);
                    } else {
                        controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamStartFailed, null);
                    }

                }
                
            } catch (IllegalArgumentException e) {                
                LOGString(_TAG, "startStreamingSession - Illegal Arguments from InitConnectToBoxSequence!! ");
                
                // On bad arguments the connect info is dropped, so the next start opens a new
                // load-only connection; the exception then reaches the caller.
                _dynamicConnectInfo = null;
                throw e;
            }

            String name = sbxIdentity.getBoxName();
            if (null != name) {
                LOGString(_TAG, "Engine.Start for: " + name);
            }
            LOGString(_TAG, "Engine.Start result: " + dwRet);
        } else {
            // A refused start reports the same code as the already-streaming case, and that code
            // becomes the last start status that startStreaming returns.
            dwRet = -2147024890;
            _lastStreamStartStatus = dwRet;
            LOGString(_TAG, "startStreamingSession - Load only in progress or Previous session is not closed...");
        }

        return dwRet;
    }

    /**
     * internal helper API for stream switching.
     * @param stopStreamOnly A boolean value indicating whether only the stream is stopped, keeping the control connection.
     *
     */
    private boolean stopForStreamSwitch(boolean stopStreamOnly) {
        // Begins a stream switch. It sets the switching flag, pauses bitrate monitoring for a
        // later restart, stops the HLS player and, if the engine streams, stops either only the
        // stream or the whole connection. A call during a running switch does nothing. Every call
        // that does not throw returns true, which updateStreamSettings takes to mean the stream
        // changed. The restart happens in onStopOperationComplete.
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "stopForStreamSwitch - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "stopForStreamSwitch - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (false == _isSwitchingStreamMode) {
            LOGString(_TAG, "stopForStreamSwitch - stopping " + _dynamicStreamInfo.getStreamMode());

            _isSwitchingStreamMode = true;
            _firstFrameRendered = false;
            _videoLockPresent = true;
            _firstLaunch = false;

            // The flag is put back after stopBitrateMonitoring clears it, so
            // onStartOperationComplete or onHLSStreamEvent restart monitoring once the switch
            // completes.
            if (true == _bitrateMonitoringOn) {
                    stopBitrateMonitoring();
					_bitrateMonitoringOn = true; // Bcos will be set to false in stopBitrateMonitoring API, but still it needs to be restarted...
            }

            // TCP has no player to tear down; only Apple HTTP stops its HLS player here.
            SpmControlStreamModeType streamMode = _dynamicStreamInfo.getStreamMode();
            switch (streamMode) {
            case ESpmControlStreamModeTCP:
                {
                }
                break;

            case ESpmControlStreamModeAppleHTTP:
                {
                    stopHLSPlayback();
                }
                break;
            }

            boolean isStreaming = _streamingEngine.isStreaming();
            if (true == isStreaming) {
				// The first-frame flag was reset just above, so an Apple HTTP stream that is still
				// streaming records analytics outcome 551 here.
				if (false == _firstFrameRendered) {
					if ((null != _dynamicStreamInfo) && (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
						SpmControlAnalytics.setOutCome(551);
					}
				}

                SpmStreamStopFlag flag = SpmStreamStopFlag.ESpmStreamStopFlagNone;
                SpmControlAnalytics.onPreStop(flag);
                // stopStreamOnly true keeps the control connection open, and stop() closes it. In
                // both cases the engine's stop callback later drives the restart.
                if (true == stopStreamOnly) {
                    _streamingEngine.stopStream(false, flag);
                } else {
                    _streamingEngine.stop(false, flag);
                }

                // Captions are released only when caption options are configured, matching the
                // setup done in initializVideoView.
                if(_controlStartParams.getStreamSettings() != null &&
                        _controlStartParams.getStreamSettings().getClosedCaptionOptions() != null)
                {
                  SpmCCRenderHandler ccRender = SpmCCRenderHandler.GetCCRenderHandler(null);
                  if (ccRender != null) {
                      ccRender.unInitClosedCaption();
                  }
                }
            }
        }

        return true;
    }

    /**
     * Internal API where HLS player session is stopped.
     *
     */
    private void stopHLSPlayback() {
        // A null player is skipped. Nulling the field makes later null checks treat HLS playback
        // as stopped.
        if (null != _hlsPlayer) {
            _hlsPlayer.stopStreaming();
            _hlsPlayer = null;
        }
    }

    /**
     * Applies an HLS quality or audio-only change in place through the helper instead of
     * restarting the stream. When the helper accepts, the stream info copies HD, auto resolution
     * and audio-only from the settings. If the audio-only state differed from the engine's before
     * the call, the player is flagged for restart.
     */
    private boolean updateHLSMode(SpmAbstractStreamSettings streamSettings, SpmStreamingEngineConstants.teHLSQualityMode hlsPlayerMode) {
		boolean bAppleHttp = false;
        boolean bNeedToRestartPlaying = false;
        // The audio-only mismatch is checked before the helper call and decides whether the
        // restart handling below runs.
        if ((null != _streamingEngine) && (_streamingEngine.isAudioOnly() !=
			streamSettings.isAudioOnly())) {
            bNeedToRestartPlaying = true;
        }

        bAppleHttp = SpmControlHelper.updateHLSMode(streamSettings, hlsPlayerMode);

        if (true == bAppleHttp) {
            // Set stream info.
            _dynamicStreamInfo.setHD(streamSettings.tryHD());
            _dynamicStreamInfo.setAutoResolution(streamSettings.tryAutoResolution());
            _dynamicStreamInfo.setAudioOnly(streamSettings.isAudioOnly());

			// Handle audio only case.
			if (bNeedToRestartPlaying)
			{
				SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
				// When the engine does not report audio-only, the player gets the Exo restart flag
				// and the audio-only timer starts waiting for a streaming event. When it does, the
				// player gets the media-player restart flag and the delegate receives
				// ESpmControlAudioOnly.
				if (false == _streamingEngine.isAudioOnly())
				{
				    if (null != _hlsPlayer) {
                        // Restart HLS playback.
				        _hlsPlayer.setExoMediaPlayerRestartFlag();
				    }

                    // Start timer.
                    startAudioOnlyTimer();
				} else {
                    if (null != _hlsPlayer) {
                        // Reset the HLS player.
                        _hlsPlayer.setMediaPlayerRestartFlag();
                    }
                    
				    if (null != controlDelegate) {
				         controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlAudioOnly, null);
                    }
                }
			}
        }

        return bAppleHttp;
    }

    /**
     * Cancels the frame capture thread during pause/stop.
     *
     */
    public void cancelFrameCapture() {
        // Cancels capture in the HLS player during HLS playback and in the video render handler
        // otherwise; requestFrameCapture uses the same split.
        if (null != _hlsPlayer) {
        _hlsPlayer.cancelFrameCapture();
        } else {
        SpmVideoRenderHandler.cancelFrameCapture();
        }
    }

    /**
     * Flushes the HLS player.
     *
     */
    public void flush() {
        // Validates engine, start params and stream info, then flushes only the HLS player.
        // Without a player it returns after the checks.
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "flush - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "flush - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "flush - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (null != _hlsPlayer) { // Handle only in case of HLS playback.
            LOGString_Message(_TAG, "flush - Streaming is flushed !!");
            _hlsPlayer.flushPlayer();  
        }
    }

    /**
     * Returns the Application context stored in initialization parameter.
     *
     * @return Application context stored in initialization parameter.
     *
     */
    public Context getApplicationContext() {
        // Throws before initialize, so private helpers that call it, such as setNetworkFilter and
        // startStreamingSession, also need the init params.
        if (null == _controlInitParams) {
            // Raise exception.
            LOGString_Error(_TAG, "getApplicationContext - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }
        return _controlInitParams.getApplicationContext();
    }

    /**
     * Returns the stream mode that can be used for the given stream settings.
     *
     * @return The capable stream mode; Apple HTTP if no settings are given.
     *
     */
    public SpmControlConstants.SpmControlStreamModeType getCapableStreamMode(SpmAbstractStreamSettings aStreamSettings) {

        // Apple HTTP is the starting value when no settings are given. A TCP request is raised to
        // Apple HTTP when the box reports HLS, dynamic resolution and dynamic audio-only in HLS.
        // An Apple HTTP result falls back to TCP when the box reports no HLS. Without capabilities
        // the requested mode is returned unchanged.
        SpmControlConstants.SpmControlStreamModeType streamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
        if (null != aStreamSettings) {
            streamMode = aStreamSettings.getStreamMode();

            SpmSlingBoxCapability sbxCaps = getSlingBoxCapability();

            // Example: TCP requested with all three flags true gives Apple HTTP; with any one
            // false it stays TCP.
            if ((SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeTCP == streamMode) &&
				(null != sbxCaps)) {
                boolean hlsSupport = sbxCaps.isHLSSupported();

                boolean dynamicResolution = sbxCaps.isDynamicResolutionSupported();
                boolean dynamicAudioInHls = sbxCaps.isDynamicAudioOnlyInHLSSupported();

                if ((dynamicAudioInHls) &&
					dynamicResolution &&
					hlsSupport) {
                    streamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
                }
            }
            // Fall back to TCP when HLS is not supported.
            if ((SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == streamMode) &&
				(null != sbxCaps) && (false == sbxCaps.isHLSSupported())) {
                streamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeTCP;
            }
        }
        return streamMode;
    }

    /**
     * Returns the closed caption options.
     *
     * @return The closed caption options, <b>null</b> if no closed caption handler exists.
     *
     */
    public SpmClosedCaptionOptions getClosedCaptionOptions()
                throws IllegalStateException, IllegalArgumentException {
        // Reads the options from the caption handler obtained without a context. Returns null when
        // no handler exists. Throws without a ready engine or start params.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "getClosedCaptionHandle - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "getClosedCaptionHandle - Client has not called 'startStreaming'!!");
             throw new IllegalStateException();
         }
        // Called with null here; the preview methods pass the application context when this lookup
        // gives no handler.
        SpmCCRenderHandler ccRender = SpmCCRenderHandler.GetCCRenderHandler(null);
        if (ccRender != null) {
            return ccRender.getCCOptions();
        }
        return null;
    }
    /**
     * returns closed caption preview.
     *
     * @param videoView View where closed captions are displayed
     * @param captionSample text to rendered
     * @param aAttribs struct stores attributes of closed caption display text like color, size, style etc
     * @param aRect window rect of closed captions
     *
     */
    public int getClosedCaptionPreview(ViewGroup videoView, String captionSample,
        SpmClosedCaptionTextAttribs aAttribs,SpmClosedCaptionWindowAttribs aRect)
                throws IllegalStateException, IllegalArgumentException {

        // Builds a caption preview even without a stream. With no handler, one is requested with
        // the application context and initialized without options. With a handler but no stream
        // info, the handler is initialized for the preview. Returns -3 when no handler can be
        // obtained.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "getClosedCaptionHandle - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        SpmCCRenderHandler ccRenderHandle = SpmCCRenderHandler.GetCCRenderHandler(null);

        if (ccRenderHandle == null) {
            if (_controlInitParams != null && _controlInitParams.getApplicationContext() != null)
            {
                ccRenderHandle = SpmCCRenderHandler.GetCCRenderHandler(_controlInitParams.getApplicationContext());
                if(ccRenderHandle != null)
                {
                    // no video renderer associated... call init and createVideo renderer
                    ccRenderHandle.initClosedCaption(null);
                }
            }else
            {
               LOGString_Error(_TAG, "getClosedCaptionPreview: SpmControl Not Initialized!!");
            }
        } else if (null == _dynamicStreamInfo) {
            // Not streaming, initialize the closed caption for the preview.
            ccRenderHandle.initClosedCaption(null);
        }

        if(ccRenderHandle != null) {
            return ccRenderHandle.getCCPreview(videoView, captionSample, aAttribs,aRect );
        }else
        {
          LOGString_Error(_TAG, "getClosedCaptionPreview: ccRenderHandle is null!!");
          return -3;
        }

    }

    /**
     * returns configParam.
     *
     * @param pKey config param key
     * @param pName config param name
     * @param pAttrib config param attribs
     *
     */
    @Override
    public String getConfigParam(String pKey, String pName, String pAttrib, String[] values) {

        // Returns null instead of throwing when the engine is not ready or any key part is null,
        // so callers must handle null.
        String retStatus = null;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            LOGString(_TAG, "getConfigParam - Illegal state!!");
        } else if ((null == pKey) || (null == pName) || (null == pAttrib)) {
            LOGString(_TAG, "getConfigParam - Illegal arguments!!");
        } else {
            retStatus = _streamingEngine.GetConfigParam(pKey, pName, pAttrib, values);
        }

        return retStatus;
    }


    /**
     * Retrieves config product version.
     *
     * @return Configuration product version.
     *
     */
    public String getConfigVersion() {
        // Null before initialize.
        String prodVersion = null;
        if (null != _controlInitParams) {
            prodVersion = _controlInitParams.getConfigProductVersion();
        }
        return prodVersion;
    }

    /**
     * Returns fail info after last stream start fail.
     *
     * @return  info  The fail info reported by the engine, or not known.
     *
     */
    public SpmControlConstants.SpmControlConnFailInfo getConnectionFailInfo() {
		// Maps the engine's integer fail code to the enum constant whose code matches, checking
		// six constants in turn. Any other code gives NotKnown. Throws without a ready engine.
		int errInfo = SpmControlConnFailInfo.ESpmControlConnFailInfoNotKnown.GetConnFailInfo();
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "getConnectionFailInfo - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        } else {

            // The engine's answer refers to the last connection attempt, so this is meaningful
            // after a failed start.
            errInfo = _streamingEngine.getConnectionFailInfo();

            if (SpmControlConnFailInfo.ESpmControlConnFailInfoOnlySudpCaps.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoOnlySudpCaps;
            }
            if (SpmControlConnFailInfo.ESpmControlConnFailInfoSparcsDateOld.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoSparcsDateOld;
            }
            if (SpmControlConnFailInfo.ESpmControlConnFailInfoFWOutofDate.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoFWOutofDate;
            }
            if (SpmControlConnFailInfo.ESpmControlConnFailInfoLegacyBox.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoLegacyBox;
            }
            if (SpmControlConnFailInfo.ESpmControlConnFailInfoPro.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoPro;
            }
            if (SpmControlConnFailInfo.ESpmControlConnFailInfoCurrentBox.GetConnFailInfo() == errInfo) {
                return SpmControlConnFailInfo.ESpmControlConnFailInfoCurrentBox;
            }
        }

        return SpmControlConnFailInfo.ESpmControlConnFailInfoNotKnown;
    }

    /**
     * Retrieves the controlEvent Handler.
     *
     * @return controlEventHandler Instance of the implementation of <b>SpmControlEventListener<br></b>
     *
     */
    public SpmControlEventListener getControlEventListener() {

        // Returns the listener created in initialize; non-null init params count as the
        // initialized state.
        if (null != _controlInitParams) {
            return _controlListener;
        } else {
            // Raise exception.
            LOGString_Error(_TAG, "getApplicationContext - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }
    }

    /**
     * Returns supported Connect Information
     *
     * @return The DynamicConnectInfo for streaming session.
     *     <b>null</b> Returned back to the user, if streaming session is not intialized.
     *
     */
    public SpmDynamicConnectInfo getDynamicConnectInfo() {
        SpmDynamicConnectInfo result = null;
        // Refreshes the same-subnet flag from the engine on every call and returns the stored
        // object itself, so callers see later updates to it. Returns null without a ready engine
        // or connect info.
        if ((null != _streamingEngine) &&
		  (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState()) && (null != _dynamicConnectInfo)) {
            _dynamicConnectInfo.setClientBoxUnderSameSubnet(_streamingEngine.getIsClientBoxUnderSameSubnet());
            result = _dynamicConnectInfo;
        }

        return result;
    }

    /**
     * Returns supported Stream Information
     *
     * @return The DynamicStreamInfo for streaming session.
     *     <b>null</b> Returned back to the user, if streaming session is not intialized.
     *
     */
    public SpmDynamicStreamInfo getDynamicStreamInfo() {
        SpmDynamicStreamInfo result = null;
        // Refreshes the stream info from the settings and capabilities, then maps the HLS player
        // type to an Apple HTTP variation. Exo and native proxy types split into advanced or basic
        // by the engine's proxy support, and no player gives None. During a switch the object is
        // returned without a refresh. Returns null until a stream and settings exist.
        if ((null != _streamingEngine) &&
		   (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState()) &&
		   (null != _dynamicStreamInfo) && (null != _controlStartParams) &&
		   (null != _controlStartParams.getStreamSettings())) {

            if (false == _isSwitchingStreamMode) {
                // Exceptions during the refresh are caught, so the caller still receives the
                // object with whatever fields were already updated.
                try {
                    SpmSlingBoxCapability caps = getSlingBoxCapability();

                    SpmControlHelper.updateStreamInfo(_dynamicStreamInfo, _controlStartParams.getStreamSettings(), caps);

                    if (null != _hlsPlayer) {
                        SpmControlAppleHTTPType type = SpmControlAppleHTTPType.ESpmControlAppleHTTPNone;
                        switch (_hlsPlayer.getHLSPlayerType()) {
                        case eDirectHLS:
                            {
                                type = SpmControlAppleHTTPType.ESpmControlAppleHTTPJavaDirect;
                            }
                            break;
                        case eExoPlayer:
                            {
                                type = (true == _streamingEngine.isHLSAdvancedProxySupported() ? SpmControlAppleHTTPType.ESpmControlAppleHTTPExoSDKAdvancedProxy : SpmControlAppleHTTPType.ESpmControlAppleHTTPExoSDKBasicProxy);
                            }
                            break;

                        case eNativeProxy:
                            {
                                type = (true == _streamingEngine.isHLSAdvancedProxySupported() ? SpmControlAppleHTTPType.ESpmControlAppleHTTPSDKAdvancedProxy : SpmControlAppleHTTPType.ESpmControlAppleHTTPSDKBasicProxy);
                            }
                            break;

                        case eNativeOmax:
                            {
                                type = SpmControlAppleHTTPType.ESpmControlAppleHTTPNDKProxy;
                            }
                            break;

                        case eProxyM3u8:
                            {
                                type = SpmControlAppleHTTPType.ESpmControlAppleHTTPJavaM3u8Proxy;
                            }
                            break;

                        case eProxyTs:
                            {
                                type = SpmControlAppleHTTPType.ESpmControlAppleHTTPJavaTsProxy;
                            }
                            break;
                        }

                        _dynamicStreamInfo.setAppleHttpVariation(type);
                    } else {
                        _dynamicStreamInfo.setAppleHttpVariation(SpmControlAppleHTTPType.ESpmControlAppleHTTPNone);
                    }

                } catch (Exception e) {
                }
            }
            result = _dynamicStreamInfo;
        }
        return result;
    }

    /**
     * Retrieves current stream error code.
     *
     * @return error code detailing the last error.
     *
     */
    public long getExtendedErrorCode(long extErr) {
        // Returns the engine's extended code when it is above the E_SE_Unknown_Extended_Error
        // code; otherwise returns extErr. Example: if that code is U, an engine code of U+1 is
        // returned, and U or less gives back extErr. Without an engine, extErr is returned.
        long errEnd =  SpmEvent.eSEErrorCode.E_SE_Unknown_Extended_Error.GetErrorCode();
        long errBegin = extErr;

        if (null != _streamingEngine) {
            int nError = _streamingEngine.getExtendedErrorCode();
            if (errEnd < (long)nError) {
                errBegin = (long)nError;
            }
        }

        return errBegin;
    }

    /**
     * Returns the HDMI status of the Slingbox.
     *
     * @return oStatus The HDMI status object containing the HDMI status.
     *
     */
    public SpmSlingBoxHDMIStatus getHDMIStatus() {
        // Builds a new status object from the engine's three HDMI checks on each call. Throws
        // without a ready engine or start params.
        SpmSlingBoxHDMIStatus status = null;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "getInputList - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "getInputList - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null != _streamingEngine) {
            status = new SpmSlingBoxHDMIStatus();
            status.setHDMIConnected(_streamingEngine.isHDMIConnected());
            status.setHDMIVideoAvailable(_streamingEngine.isHDMIVideoAvailable());
            status.setHDMIHDCPOn(_streamingEngine.isHDMIHDCPOn());
        }
        return status;
    }

    /**
     * Returns full list of Inputs supported by the box.
     * 
     * @param oInputList A reference pointer vector of all <b>SpmControlInput<br></b> supported by the box.
     *
     * @return No of inputs found in Inputs
     *
     */
    public int getInputList(ArrayList<SpmControlInput> oInputList) {
        
        // Fills the caller's list through the helper and returns the helper's count. A null list
        // throws IllegalArgumentException.
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "getInputList - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "getInputList - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == oInputList) {
            LOGString_Error(_TAG, "getInputList - aInputList is null!!");
            throw new IllegalArgumentException();
        }

        return SpmControlHelper.GetInputList(_streamingEngine, oInputList);
    }

    /**
     * Reads the in-home value straight from the engine, so initialize must have run.
     */
    public int getIsHome() {
        return _streamingEngine.isInHome();            
    }

    /**
     * Retrieves last stream start status code. Actual return value of start().
     *
     * @return Start return code.
     *
     */
    public int getLastStreamStartStatus() {
        return _lastStreamStartStatus;
    }

    public int getOptimizationLevel() {
        // Reports the audio buffering level: from the engine for TCP, and from the HLS player for
        // Apple HTTP. Gives 0 when there is no stream, or no player in Apple HTTP mode.
        int dwAudioBuffering = 0;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            LOGString_Error(_TAG, "getOptimizationLevel - StreamingEnigne is not initialized!!");
            // Raise exception.
            throw new IllegalStateException();
        }

        if ((null != _dynamicStreamInfo)) {
            SpmControlStreamModeType mode = _dynamicStreamInfo.getStreamMode();
            switch (mode) {
            case ESpmControlStreamModeTCP:
                {
                    dwAudioBuffering = _streamingEngine.getAudioBufferingLevel();
                }
                break;

            case ESpmControlStreamModeAppleHTTP:
                {
                    if (null != _hlsPlayer) {
                        dwAudioBuffering = _hlsPlayer.getOptimizationLevel();
                    }
                }
                break;
            }
        }

        return dwAudioBuffering;
    }

    /**
     * Returns the Capabilites of the Slingbox.
     *
     * @return The capabilities of the Slingbox.
     *     <b>null</b> Returned back to the user, if the engine is not initialized,
     *     the control connection is not created or no stream settings are set.
     *     
     */
    public SpmSlingBoxCapability getSlingBoxCapability() {
        // Combines box, device, helper and player checks into a new capability object on each
        // call. Each HLS-related flag is true only when all of its sources agree. Needs a ready
        // engine, connect info and stream settings; otherwise returns null. Logging happens only
        // once a stream exists.
        SpmSlingBoxCapability result = null;
        if ((null != _streamingEngine) &&
		    (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState()) &&
		    (null != _dynamicConnectInfo) && (null != _controlStartParams) &&
		    (null != _controlStartParams.getStreamSettings())) {
			
			// Fetch the capabilities from the player engine.
            boolean inputSupportsHLSHelper = SpmControlHelper.isHLSSupportAvailable(_hlsSupportAvailableBox, _hlsSupportAvailableDev);
            boolean inputSupportsHLSInput = SpmControlHelper.isHLSSupportInput();
            
            // HLS counts as supported only when the helper, given the box and device flags, and
            // the current input both allow it.
            boolean inputSupportsHLS = (inputSupportsHLSHelper && inputSupportsHLSInput);
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHLS: _hlsSupportAvailableBox: " + _hlsSupportAvailableBox);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHLS: _hlsSupportAvailableDev: " + _hlsSupportAvailableDev);                
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHLS: inputSupportsHLSHelper: " + inputSupportsHLSHelper);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHLS: inputSupportsHLSInput: " + inputSupportsHLSInput);                
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHLS: " + inputSupportsHLS);                
            }
            

            boolean inputSupportsHDHelper = SpmControlHelper.isHLSHDSupportAvailable(_controlStartParams.getStreamSettings().getActiveNetwork(), _hlsSupportAvailableBox, _hlsSupportAvailableDev, _hlsHDSupportAvailableBox);
            // The identity is read without a check here; startStreaming requires it, so it is set
            // while start params exist.
            boolean inputSupportsHDPlayer = SBHLSPlayer.isHDSupported(_controlStartParams.getStreamSettings().getActiveNetwork(), _dynamicConnectInfo.isLan(), _controlStartParams.getSlingBoxIdentity().getProductId());
            
            boolean inputSupportsHD = (inputSupportsHDHelper && inputSupportsHLSInput && inputSupportsHDPlayer);
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHD: _hlsHDSupportAvailableBox: " + _hlsHDSupportAvailableBox);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHD: inputSupportsHDHelper: " + inputSupportsHDHelper);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHD: inputSupportsHDPlayer: " + inputSupportsHDPlayer);      
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsHD: " + inputSupportsHD);
            }
            
            // A negative product ID from the engine is replaced by the ID from the start identity
            // before the client auto check.
            int boxId = _streamingEngine.getConnectedBoxProductID();
            if (0 > boxId) {
                boxId = _controlStartParams.getSlingBoxIdentity().getProductId();
            }

            // Calculate Auto support.
            boolean isAutoSupported = _streamingEngine.isLebowski3SupportedInHLS();
            boolean isAutoSupportedClient = SpmControlHelper.isAutoHLSSupportedByDevice(boxId, _controlStartParams.getTargetClientInfo());
            boolean autoSupportedPlayer = SBHLSPlayer.isAutoSupported(_controlStartParams.getStreamSettings().getActiveNetwork(), _dynamicConnectInfo.isLan(), _controlStartParams.getSlingBoxIdentity().getProductId());
            // Auto resolution needs HLS support plus agreement from the engine, the client device
            // check and the player. For example, HLS supported but the player refusing gives
            // false.
            boolean inputSupportsAuto = (inputSupportsHLS && isAutoSupported && isAutoSupportedClient && autoSupportedPlayer);
            
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsAuto: inputSupportsHLS: " + inputSupportsHLS);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsAuto: inputSupportsAutoSDKEngine: " + isAutoSupported);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsAuto: inputSupportsAutoHelper: " + isAutoSupportedClient);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsAuto: inputSupportsAutoPlayer: " + autoSupportedPlayer);
                LOGString(_TAG, "getSlingBoxCapability: inputSupportsAuto: " + inputSupportsAuto);
            }

            // Check for audio only support.
            boolean audioOnlySupport = _streamingEngine.isAudioOnlySupported();

            // The engine's audio-only answer is widened by the product ID check in
            // isAudioOnlyOnEncodeParams.
            if ((false == audioOnlySupport) && (true == isAudioOnlyOnEncodeParams())) {
                audioOnlySupport = true;
            }


            // Check for Sunshine support.
            boolean sunshineSupport = _streamingEngine.isSunshineSupported();

                        // Check for thumbnail support.
            boolean thumbnailCaptureSupport = _streamingEngine.isThumbnailSupported();

            // Check for dynamic HLS resoltuion switching support.
            boolean dynamicHLSResolutionSupportedHelper = SpmControlHelper.isDynamicHLSSwitchEnabled();
            boolean dynamicHLSResolutionSupportedEngine = _streamingEngine.isDynamicResolutionSupported();

            // Dynamic resolution switching needs both the helper switch and the engine to agree.
            boolean dynamicHLSResolutionSupported = (dynamicHLSResolutionSupportedHelper && dynamicHLSResolutionSupportedEngine);
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSResolutionSupported: dynamicHLSResolutionSupportedHelper: " + dynamicHLSResolutionSupportedHelper);
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSResolutionSupported: dynamicHLSResolutionSupportedEngine: " + dynamicHLSResolutionSupportedEngine);
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSResolutionSupported: " + dynamicHLSResolutionSupported);
            }
			
			// Check for dynamic HLS audio switching support.
            boolean dynamicHLSAudioOnlySupportedHelper = SpmControlHelper.isDynamicHLSAudioOnlyEnabled();
            boolean dynamicHLSAudioOnlySupportedEngine = _streamingEngine.isHLSAudioOnlySupported();

            // Dynamic audio-only switching in HLS likewise needs both the helper switch and the
            // engine.
            boolean dynamicHLSAudioOnlyOptionSupported = (dynamicHLSAudioOnlySupportedHelper && dynamicHLSAudioOnlySupportedEngine);
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSAudioOnlySupported: dynamicHLSAudioOnlySupportedHelper: " + dynamicHLSAudioOnlySupportedHelper);
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSAudioOnlySupported: dynamicHLSAudioOnlySupportedEngine: " + dynamicHLSAudioOnlySupportedEngine);
                LOGString(_TAG, "getSlingBoxCapability: dynamicHLSAudioOnlySupported: " + dynamicHLSAudioOnlyOptionSupported);
            }

			// Accurate seek and seemless play/pause come straight from the engine without further
			// checks.
			boolean accurateSeekSupported = _streamingEngine.isAccurateSeekSupported();
            boolean seemlessPlayPauseSupported = _streamingEngine.isSeemlessPlayPauseSupported();
						
            // Store the capabilities inside the result object.
            result = new SpmSlingBoxCapability();
            result.setHLSSupported(inputSupportsHLS);
            result.setAudioOnlySupported(audioOnlySupport);
            result.setSunshineSupported(sunshineSupport);
            result.setLebowski3SupportedInHLS(inputSupportsAuto);
            result.setThumbnailFetchSupported(thumbnailCaptureSupport);
            result.setDynamicResolutionSupported(dynamicHLSResolutionSupported);
            result.setDynamicAudioOnlyInHLSSupported(dynamicHLSAudioOnlyOptionSupported);
			result.setSeemlessPlayPause(seemlessPlayPauseSupported);
			result.setAccurateSeekSupported(accurateSeekSupported);
        }
        return result;
    }

    /**
     * Retrieves the controlDelegate.
     *
     * @return controlDelegate Instance of the implementation of <b>SpmControlDelegate<br></b>
     *     <b>null</b> Returned back to the user, if initailize() is not initialized earlier.
     *
     */
    public SpmControlDelegate getSpmControlDelegate() {

        // Null before initialize.
        SpmControlDelegate controlDelegate = null;
        if (null != _controlInitParams) {
            controlDelegate = _controlInitParams.getSpmControlDelegate();
        }

        return controlDelegate;
    }
    
    /**
     * Returns the localized reason for the restricted stream error.
     *
     * @return The reason text from the configuration, <b>null</b> if not available.
     *
     */
    public String getStreamExtendedErrorReason() {
        // Looks up the text for the engine's restricted error code in the extended-error config,
        // filtered by the current language. For example, code 12 in an English locale queries
        // attribute "12" with values ["en"]. Returns null without an engine.
        String errorString = null;
        if  (null != _streamingEngine) {
            int nError = _streamingEngine.getRestrictedErrorCode();
            String codeString = "" + nError;
            String lang = getCurrentLocale();
            String arrLang[] = new String[1];
            arrLang[0] = lang;
            errorString = _streamingEngine.GetConfigParam(CONFIG_SETNAME_SUPPORT, CONFIG_STREAM_EXTENDED_ERROR_RESOURCE_NAME, codeString, arrLang);
        }
        LOGString_Message(_TAG, "acmetv getStreamExtendedErrorReason, errorString: " + errorString);
        return errorString;
    }

    /**
     * Gets the thumbnail from the player.
     *
     * @param aFrameWidth Width of the frame to be grabbed.
     * @param aFrameHeight Height of the frame to be grabbed.
     * @param aTimeStart frame time to be captured.
     * @param aTimeEnd frame time to be captured. 
     *
     * @return Return code. Negative value means grab failed.
     *
     */
    public int getThumbnail(int aFrameWidth, int aFrameHeight, int aTimeStart, int aTimeEnd) {
        // Returns -1 without a ready engine; otherwise returns the engine's result.
        int retStatus = -1;

        if ((null != _streamingEngine) &&
		    (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState())) {
            retStatus = _streamingEngine.getThumbnail(aFrameWidth, aFrameHeight, aTimeStart, aTimeEnd);
        }
        return retStatus;
    }

    /**
     * Init API of the control object.
     *
     * @param aControlInitParams The initialization parameters.
     *
     */
    public void initialize(SpmControlInitParams aControlInitParams) {

        // Validates every required init field and refuses a second initialize while an engine is
        // held. It then stores the params, creates the listener and sets up the engine with the
        // device ID, the UMP client and the listener registration.
        if (null == aControlInitParams) {
            LOGString_Error(_TAG, "initialize: aControlInitParams is null!!");
            throw new IllegalArgumentException();
        }

        if (null == aControlInitParams.getApplicationContext()) {
            LOGString_Error(_TAG, "initialize: ApplicationContext is null!!");
            throw new IllegalArgumentException();
        }

        if (null == aControlInitParams.getSpmControlDelegate()) {
            LOGString_Error(_TAG, "initialize: SpmControlDelegate is null!!");
            throw new IllegalArgumentException();
        }

        if (null == aControlInitParams.getConfigProductName()) {
            LOGString_Error(_TAG, "initialize: ConfigProductName is null!!");
            throw new IllegalArgumentException();
        }

        if (null == aControlInitParams.getConfigProductVersion()) {
            LOGString_Error(_TAG, "initialize: ConfigProductVersion is null!!");
            throw new IllegalArgumentException();
        }

        // A held engine means initialize has already run; unInitialize must clear it before
        // initialize can be called again.
        if (null != _streamingEngine) {
            LOGString_Error(_TAG, "initialize: IllegalStateException!!");
            throw new IllegalStateException();
        } 


        // Store the initialization parameters.
        _controlInitParams = aControlInitParams;

        // Initialize the SpmControl listener.
        _controlListener = new SpmControlListener(aControlInitParams.getSpmControlDelegate());

        // Fetch the device ID.
        TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        String deviceID = null;
        
        // A null device ID is replaced by DEFAULT_DEVICE_ID, so the engine and UMP client get a
        // non-null value.
        deviceID = telephonyManager.getDeviceId();
        if (null == deviceID) {
            deviceID = DEFAULT_DEVICE_ID;
        }

        // The engine is a shared instance from getPlayerEngineInstance, not one created here.
        _streamingEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null == _streamingEngine) {
             LOGString_Error(_TAG, "initialize: StreamingEngine failed!!");
             throw new ExceptionInInitializerError();
        }

        // The listener is given both at engine initialization and as the streaming-module
        // listener, so engine events reach the delegate through it.
        _streamingEngine.engineInitialize(getApplicationContext(), deviceID, aControlInitParams.getConfigProductName(), aControlInitParams.getConfigProductVersion(), _controlListener);
        _streamingEngine.initializeUMPClient(deviceID);
        _streamingEngine.RegisterListener(_controlListener, SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);


        // Reads the data source file while the context is available. isEarlyStartInit later checks
        // the data source's static data.
        SBExoSpsdkDataSource.readFile(getApplicationContext());
    }
    
    /**
     * method used to set video surface before establishing HLS Playback.
     *
     */
    public void initializeSurface() {
        // When early start has prepared an HLS player, the player is only readied here; otherwise
        // the full surface switch runs.
        if ((null == _streamingEngine) ||
            (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "initializeSurface - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }
        
        if (null == _dynamicStreamInfo) {
            // Raise exception
            LOGString_Error(_TAG, "initializeSurface - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (_earlyStartInit && (null != _hlsPlayer)) {
            _hlsPlayer.prepareExo();
        } else {
            switchSurface();
        }
        
    }
    
    /**
     * API to initialize the video input at box.
     *
     */
    public void initializeVideoInput() {
        // Does nothing until the engine is ready and a control connection exists.
        if ((null != _streamingEngine) &&
            (SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState()) && (null != _dynamicConnectInfo)) {
            _streamingEngine.initializeVideoInput();
        }
    }

    /**
     * Whether bandwidth caculations are triggered during start flow.
     *
     * @return bool True, in case of the Any Bandwidth Calculations enabled.
     *
     */
    public boolean isBandwidthCalculationsEnabled() {
        // True whenever a bandwidth calculation is in progress or completed; only eNone means off.
        boolean calculateBandwidth = true;
        if (SpmEngine.eOperationStatus.eNone == _bandwidthCalcStatus) {
            calculateBandwidth = false;
        }
        return calculateBandwidth;
    }

    /**
     * Recomputes _earlyStartInit on every call. It is true only with optimization data present, a
     * parent view set, an Apple HTTP stream and the helper choosing the Exo player type. When
     * optimization is disabled, the data source's static data is also cleared, so later calls
     * return false as well.
     */
    public boolean isEarlyStartInit() {
        _earlyStartInit = false;
        if (!SpmControlHelper.isOptimizationEnabled()) {
            SBExoSpsdkDataSource.staticData = null;
        }
        if ((null != SBExoSpsdkDataSource.staticData) && SpmVideoRenderHandler.isParentViewSet()) {
            if ((null != _dynamicStreamInfo) && (null != _dynamicStreamInfo.getStreamMode()) && (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
                SBHLSPlayer.eHLSPlayerType type = SpmControlHelper.getHLSPlayerType();
                if (SBHLSPlayer.eHLSPlayerType.eExoPlayer == type) {
                    _earlyStartInit = true;
                }
            }
        }

        return _earlyStartInit;
    }

    /**
     * Throws without a ready engine. With no connection type, the value cached from the last
     * connection is returned.
     */
    public boolean isHLSTsProxySupported() {
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            LOGString_Error(_TAG, "isHLSTsProxySupported - StreamingEnigne is not initialized!!");
            // Raise exception
            throw new IllegalStateException();
        }

        SpmControlConnectionType connType = _streamingEngine.getConnectionType();
        if (SpmControlConnectionType.ESpmControlConnectionUnknown != connType) {
            _hlsTsProxySupported = _streamingEngine.isHLSTsProxySupported();
        }

        return _hlsTsProxySupported;
    }

    /**
     * Set when onSPEKMediaEngineStopped accepts a stop; startStreaming clears it.
     */
    public boolean isMediaEngineStopped() {
        return _mediaEngineStopped;
    }

    /**
     * returns up whether we are streaming after streaming OR check during audio only->AV vice versa
     *
     */
    public boolean isSwitchStreamOnInputChange() {
        // Set by switchToInput when an input change forces a stream switch, and cleared by
        // startStreaming.
        return _isSwitchStreamOnInputChange;
    }

    /**
     * returns up whether we are switching stream 
     *
     * @return bool value where will be true, if we are switching to differnet stream mode.
     *
     */
    public boolean isSwitchingStreamMode() {
        // True from the start of a switch until onStartOperationComplete or onHLSStreamEvent
        // reports it complete.
        return _isSwitchingStreamMode;
    }    
    
    /***
     * Method used check whether box is configured with Auth Token or not.
     *
     * @return boolean - True : Unconfigured  False: Configured
     *
     * @throws IllegalStateException
     *          - Client has not initialized SpmControl.
     *
     * @throws IllegalArgumentException
     *          - Start params are not set.
     *          - SlingBoxIdentity of the start params is null.
     *
     */
    public boolean isUnconfigured() {
        // Only an identity with the auto password flag can count as unconfigured. For such an
        // identity the answer is the inverse of the engine's configured check; any other identity
        // gives false.
        boolean retStatus = false;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "isUnconfigured - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        } else if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "isUnconfigured - aControlStartParams is null!!");
            throw new IllegalArgumentException();
        } else if (null == _controlStartParams.getSlingBoxIdentity()) {
            // Raise exception.
            LOGString_Error(_TAG, "isUnconfigured - SlingBoxIdentity is null!!");
            throw new IllegalArgumentException();
        } else {
            boolean bAuthFlag = _controlStartParams.getSlingBoxIdentity().getAutoPasswordFlag();
            if (true == bAuthFlag) {
                retStatus = !_streamingEngine.isBoxConfigured();
            }
        }

        return retStatus;
    }

    /**
     * Whether wan streaming is disabled by the network filter.
     *
     * @return bool True, in case WAN streaming is disabled.
     *
     */
    public boolean isWanStreamingDisabled() {
        return _wanStreamingDisabled;
    }

    /**
     * Loads configuration for currently loaded video input.
     *
     * @return bool value indicating whether loadition is success or failed.
     *     bool flag is returned back to the user, will be true, if input is loaded successfully.
     *
     */
    public boolean loadCurrentInputConfig() {
        // False without an engine; otherwise the engine's result.
        boolean ret = false;
        if(_streamingEngine != null) {
        ret = _streamingEngine.loadCurrentInputConfig();
        }
        return ret;
    }

    /**
     * internal helper API to translate from SDK error format to application error format.
     *
     * @param aFrame The SDK error info.
     *
     * @return The application error info.
     *
     */
    public SpmControlDelegate.SpmControlDeviceAsyncErrorInfo onAsyncBoxErrorInfo(SpmAsyncErrorInfo aFrame) {
        // Copies every field of the SDK error into a new delegate error object and adds the
        // firmware, build and session ID from the engine. Null input gives null. Throws without a
        // ready engine.
        SpmControlDelegate.SpmControlDeviceAsyncErrorInfo info = null;

        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onAsyncBoxErrorInfo - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null != aFrame) {
            info = new SpmControlDelegate.SpmControlDeviceAsyncErrorInfo();            
            info._deviceErrorEvent = SpmControlDelegate.SpmControlDeviceAsyncError.of(aFrame.getAsyncErrorEvent());
            info._deviceErrorCode = aFrame.getAsyncErrorCode();
            info._deviceErrorTime = aFrame.getAsyncErrorTime();
            info._deviceErrorDesc = aFrame.getAsyncErrorDesc();
            info._deviceErrorInfo = aFrame.getAsyncErrorInfo();
            info._deviceErrorSeverity = aFrame.getAsyncErrorSeverity();
            info._deviceErrorOperation = aFrame.getAsyncErrorOperation();
            info._deviceErrorSource = aFrame.getAsyncErrorSource();
            info._deviceErrorContext = aFrame.getAsyncErrorContext();
            info._deviceErrorRecovery = aFrame.getAsyncErrorRecovery();
            info._deviceTimeBeforeReboot = aFrame.getAsyncTimeBeforeReboot();
            info._deviceTimeForReboot = aFrame.getAsyncTimeForReboot();

            info._deviceFwVersion = _streamingEngine.getSBFwVersion();
            info._deviceBuildVersion = _streamingEngine.getSBBuildVersion();
            info._deviceStreamingSessionId = _streamingEngine.getSessionId();
        }

        return info;
    }

    /**
     * internal helper API to translate from SDK notification format to application notification format.
     *
     * @param notificationMsg The SDK notification.
     *
     * @return The application notification.
     *
     */
    public SpmControlDelegate.SpmControlNotificationMsg onAsyncNotificationMsg(SpmAsyncNotificationMsg notificationMsg) {
        // Copies the tuner, RSSI, SNR and signal quality fields into a new delegate message. Null
        // input gives null.
        SpmControlDelegate.SpmControlNotificationMsg notify = null;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onAsyncBoxErrorInfo - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null != notificationMsg) {
            notify = new SpmControlDelegate.SpmControlNotificationMsg();
            notify._tunerId = notificationMsg.getTunerId();
            notify._rssi = notificationMsg.getRSSI();
            notify._snrValue = notificationMsg.getSNRValue();
            notify._snrPercent = notificationMsg.getSNRPercent();
            notify._signalQuality = notificationMsg.getSignalQuality();
        }

        return notify;
    }

    /**
     * internal helper API to translate from SDK thumbnail format to application thumbnail format.
     *
     * @param thumbnail The SDK thumbnail.
     *
     * @return The application thumbnail.
     *
     */
    public SpmControlDelegate.SpmControlThumbnail onAsyncThumbnail(SpmAsyncThumbnail thumbnail) {
        // Decodes the thumbnail bytes into a Bitmap with BitmapFactory, which returns null for
        // bytes it cannot decode. Missing data leaves the bitmap null, while size and PTS are
        // still copied.
        SpmControlDelegate.SpmControlThumbnail thumb = null;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onAsyncBoxErrorInfo - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null != thumbnail) {
            thumb = new SpmControlDelegate.SpmControlThumbnail();
            if (null != thumbnail.getThumbnailData()) {
                thumb._thumbnailBitmap = BitmapFactory.decodeByteArray(thumbnail.getThumbnailData(), 0, thumbnail.getThumbnailData().length);
            }
            thumb._thumbnailWidth = thumbnail.getThumbnailWidth();
            thumb._thumbnailHeight = thumbnail.getThumbnailHeight();
            thumb._thumbnailPts = thumbnail.getThumbnailPts();
        }

        return thumb;
    }

    /**
     * Called after the engine has applied new encode params; tells the render handler whether the
     * stream is now audio-only.
     */
    public void onEncodeParamsChangeComplete() {
        if ((null == _streamingEngine) ||
            (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onEncodeParamsChangeComplete - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onEncodeParamsChangeComplete - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if ((null != _controlStartParams) && (null != _controlStartParams.getStreamSettings())) {

            SpmVideoRenderHandler.setAudioOnly(_streamingEngine.isAudioOnly());       
        }

        return;
    }

    /**
     * Invoked by SpmUiTimer when timer expires.
     *
     * @param aTimerId Timer ID of custom timer.
     *
     */
    @Override
    public void onExpired(int aTimerId) {
        // The audio-only timer expiring is handled like a streaming event: the timer stops and
        // video signal present is reported.
        if (AUDIO_ONLY_TIMER == aTimerId) {
            onStreamingEvent();
        }
    }

    /**
     * Invoked when the first frame is rendered.
     *
     */
    public void onFirstFrameRendered() {

        // Records time-to-play, and for Apple HTTP outcome 0, in analytics. Then marks the first
        // frame so that display and zoom changes may be applied.
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onFirstFrameRendered - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        SpmControlAnalytics.logTimeTakenTillPlay();
        
        if ((null != _dynamicStreamInfo) && (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
            SpmControlAnalytics.setOutCome(0);
        }
        _firstFrameRendered = true;
        return;
    }

	/**
	 * This internal function is used to parse sparcs api response and to
	 * set the boxIp Address to internal member of the class
	 * 
	 *
	 */
	public void onGettingSparcsResponse() {
	// Parses the engine's response as JSON and stores its deviceAddress as the destination IP of
	// the connect info. A missing key or bad JSON throws JSONException, which is caught, leaving
	// the IP unchanged.
	SpmStreamingEngine streamingEngine = _streamingEngine;
		if( null != streamingEngine) {
			String sparcsResponse = streamingEngine.getSparcsResponse();
			try {
	    	if( null != sparcsResponse) {
		    	SpmLogger.LOGString(SpmControlInternal._TAG, "Sparcs response  = "+sparcsResponse);
				JSONObject jSonObject = new JSONObject(sparcsResponse);
				String boxIP = jSonObject.getString("deviceAddress");
				SpmLogger.LOGString(SpmControlInternal._TAG, "Sparcs .. boxIP = "+boxIP);
				// getDynamicConnectInfo gives null until the engine is ready and connect info
				// exists; in that case the address is not stored.
				SpmDynamicConnectInfo connectInfo = getDynamicConnectInfo();
				if( null != connectInfo) 
					connectInfo.setDestinationIp(boxIP);
				} else {
					SpmLogger.LOGString(SpmControlInternal._TAG, "Sparcs response is null");
				}
			} catch( Exception e) {
			}
		}
	}

    /**
     * Internal API invoked when HLS is not supported; stops the HLS session so that streaming can be switched.
     *
     * @throws IllegalStateException
     *          - Client has not intialized SpmControl.
     *          - Streaming connection is not established.
     *
     */
    public void onHLSNotSupported() {

        // Handles an HLS failure during Apple HTTP playback. It records the failure with the
        // helper, updates device HLS support from the fallback check, marks a stream switch,
        // pauses bitrate monitoring, stops the player and, if the engine still streams, stops the
        // whole session. Does nothing unless the stream is Apple HTTP with a player.
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onHLSNotSupported - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onHLSNotSupported - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        // Check whether apple http streaming is started.
        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            SpmControlHelper.setErrorOnCurrentHlsStream(SpmControlHelper.isRememberHLSFailure());
            // The new value feeds isHLSSupportAvailable in later capability checks and in
            // switchToInput.
            _hlsSupportAvailableDev = SpmControlHelper.isHLSFallbackSupported();
            // Set flag to determine that we are switching stream.
            _isSwitchingStreamMode = true;
            _firstFrameRendered = false;
            _videoLockPresent = true;
            _firstLaunch = false;            
            // Stop the bit rate monitoring.
            if (true == _bitrateMonitoringOn) {
                    stopBitrateMonitoring();
					_bitrateMonitoringOn = true; // Bcos will be set to false in stopBitrateMonitoring API, but still it needs to be restarted...
            }

            // Stop the HLS player and, if still streaming, the session.
            stopHLSPlayback();

            // The first-frame flag was reset above, so a session that is still streaming records
            // analytics outcome 550.
            boolean isStreaming = _streamingEngine.isStreaming();
            if (true == isStreaming) {
				if (false == _firstFrameRendered) {
					SpmControlAnalytics.setOutCome(550);
				}

                SpmStreamStopFlag flag = SpmStreamStopFlag.ESpmStreamStopFlagNone;
                SpmControlAnalytics.onPreStop(flag);
                _streamingEngine.stop(false, flag);
            }
        } else {
            LOGString(_TAG, "onHLSNotSupported - Either not HLS or HLS player is not created...");
        }
        return;
    }

    /**
     * If the event shows HTTP enabled, it starts the HLS player when none exists, restarts bitrate
     * monitoring with config defaults, and ends a pending mode switch with SwitchCompleted. The
     * event is then passed to the player whenever one exists.
     */
    public void onHLSStreamEvent(SpmAsyncInfo spmAsyncInfo) {

        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onHLSStreamEvent - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG, "onHLSStreamEvent - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            LOGString_Error(_TAG, "onHLSStreamEvent - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }
        
        if (null == spmAsyncInfo) {
            LOGString_Error(_TAG, "onHLSStreamEvent - spmAsyncInfo is null!!");
            throw new IllegalArgumentException();
        }
        
        int status = spmAsyncInfo.GetHttpStatus();
        // Bit 1 of the HTTP status marks HTTP listening.
        boolean httpEnabled = ((status & 1) == 1);

        if (httpEnabled == true) {
            // Start the GMP, if is not already started.
            if (null == _hlsPlayer) {
                // The player is created only once per stream; later HTTP events reuse it.
                startHLSPlayback();               
            }
            
            if (true == _bitrateMonitoringOn) {
                startBitrateMonitoring(-1, -1); // use config defaults for bitrate monitoring
            }      

            // Check whether previous stream mode is not HLS.
            if (true == _isSwitchingStreamMode) {
                _isSwitchingStreamMode = false;
                
                // Inform the client, switch is completed.
                SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
                if (null != controlDelegate) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchCompleted, null);
                } else {
                    LOGString(_TAG, "onHLSStreamEvent - SpmControlDelegate is null!!");
                }
            }
        } 

        if (null != _hlsPlayer) {
            _hlsPlayer.SPEKHlsEvent(spmAsyncInfo);
        }
    }

	/**
	 * On an engine error it reports analytics, stops streaming together with the connection and
	 * clears the dynamic info. It then sets _notifyStop to false, which cleanUpLocal had set to
	 * true, so onStopOperationComplete notifies the client.
	 */
	public void onSPEKError(int error) {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onSPEKError - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

		LOGString(_TAG,"onSPEKError - Stopping...!!");
        SpmControlDelegate controlDelegate = null;
        if (null != _controlInitParams) {
            controlDelegate = _controlInitParams.getSpmControlDelegate();
        }
        
        SpmControlAnalytics.onPostError(controlDelegate, error);        
		// stopStreaming with false drops the start params, so the client must call startStreaming
		// again.
		stopStreaming(false, SpmStreamStopFlag.ESpmStreamStopFlagNone);
		cleanDynamicInfo();
        _notifyStop = false;
	}
    
    /**
     * Reacts once per session. The first call stops and cleans up; if the stop request was
     * accepted it waits for the stop callback and returns false, and if it failed it returns true
     * so the caller notifies now. Later calls return false until startStreaming resets the flag.
     */
    public boolean onSPEKMediaEngineStopped(int nError) {
        boolean notify = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onSPEKMediaEngineStopped - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (false == _mediaEngineStopped) {
            SpmControlDelegate controlDelegate = null;
            if (null != _controlInitParams) {
                controlDelegate = _controlInitParams.getSpmControlDelegate();
            }
            
            SpmControlAnalytics.onPostError(controlDelegate, nError);          
            int dwRet = stopStreaming(false, SpmStreamStopFlag.ESpmStreamStopFlagNone);
            cleanDynamicInfo();
            // true keeps onStopOperationComplete from notifying again, since this method decides
            // notification itself.
            _notifyStop = true;
            if (dwRet >= 0) {
                LOGString(_TAG,"onSPEKMediaEngineStopped - Waiting...!!");
                _mediaEngineStopped = true;
            } else {
                LOGString(_TAG,"onSPEKMediaEngineStopped - Notify...!!");
                notify = true;
            }
        } else {
            LOGString(_TAG,"onSPEKMediaEngineStopped - _mediaEngineStopped...!!");
        }
        return notify;
    }
    
    /**
     * Drops the stream info so that a new startStreaming is accepted after the conflict.
     */
    public void onStartConflict() {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStartConflict - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        _dynamicStreamInfo = null;
        return;
    }
    
    /**
     * Same clean-up as onSPEKError, with the start failure code passed to analytics. _notifyStop
     * ends false, so the following stop callback notifies the client.
     */
    public void onStartFailure(int nError) {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStartFailure - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        LOGString(_TAG,"onStartFailure - Stopping...!!");
        SpmControlDelegate controlDelegate = null;
        if (null != _controlInitParams) {
            controlDelegate = _controlInitParams.getSpmControlDelegate();
        }
        SpmControlAnalytics.onPostError(controlDelegate, nError);        
        stopStreaming(false, SpmStreamStopFlag.ESpmStreamStopFlagNone);
        cleanDynamicInfo();
        _notifyStop = false;
        return;
    }

    /**
     * Engine callback after a start. It completes a bandwidth run, completes a first load-only
     * connect, or completes a stream start or switch. The return value says whether to treat the
     * session as connected: on a first launch it is true unless load only was requested, and
     * otherwise it is true only while switching.
     */
    public boolean onStartOperationComplete() {
        if ((null == _streamingEngine) ||
            (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStartOperationComplete - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG, "onStartOperationComplete - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }


        if (null == _controlStartParams) {
            LOGString_Error(_TAG, "onStartOperationComplete - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }
        
        if (null == _controlStartParams.getSlingBoxIdentity()) {
            LOGString_Error(_TAG, "onStartOperationComplete - SlingBoxIdentity is null'!!");
            throw new IllegalStateException();
        } 


        if (null == _dynamicConnectInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onStartOperationComplete - Control connection is not established!!");
            throw new IllegalStateException();
        }


        // A pending bandwidth calculation is marked complete and the callback ends here, before
        // any stream handling.
        if (SpmEngine.eOperationStatus.eInProgress == _bandwidthCalcStatus) {
            _bandwidthCalcStatus = SpmEngine.eOperationStatus.eCompleted;
            return false;
        }
        
        boolean connected = _firstLaunch;
        // Runs for every completion that is not a bandwidth run, before the first-launch branch.
        initializeVideoInput();

        if (true == _firstLaunch) {
            // First launch done.
            _firstLaunch = false;
            SpmControlConnectionType connType = SpmControlConnectionType.ESpmControlConnectionUnknown;

            // Update the HLS capabilities as well as the HD related information
            _hlsSupportAvailableBox = _streamingEngine.isHLSSupported();
            _hlsHDSupportAvailableBox = _streamingEngine.isHLSHDSupported();
            _hlsTsProxySupported = _streamingEngine.isHLSTsProxySupported();
            LOGString(_TAG, "streamingEngine:" + "isHLSSupported: " + _hlsSupportAvailableBox);

            // Set the deviceID, FW Version, Build Version and Hardware Version.
            _controlStartParams.getSlingBoxIdentity().setProductId(_streamingEngine.getConnectedBoxProductID());
            _controlStartParams.getSlingBoxIdentity().setFwVersion(_streamingEngine.getSBFwVersion());
            _controlStartParams.getSlingBoxIdentity().setBuildVersion(_streamingEngine.getSBBuildVersion());
            _controlStartParams.getSlingBoxIdentity().setHardwareVersion(_streamingEngine.getSBHardwareVersion());

            // Get the client support for HLS.
            _hlsSupportAvailableDev = SpmControlHelper.isHLSSupportedByDevice(_streamingEngine.getConnectedBoxProductID(), _controlStartParams.getTargetClientInfo());
            

            // Load only was requested in the first launch.
            SpmControlProps controlProps = _controlStartParams.getControlprops();
            // Only an explicit load-only start type suppresses the stream start; missing props or
            // a missing type count as a streaming request.
            boolean streamingSessionRequested = true;
            if (null != controlProps) {
                SpmControlStartType startType = controlProps.getStartType();
                if ((null != startType) && (startType == SpmControlStartType.ESpmControlStartLoadOnly)) { // Customer has requested for load only...
                    streamingSessionRequested = false;
                }
            }

            // Get the connection type.
            connType = _streamingEngine.getConnectionType();
            LOGString(_TAG, "onStartOperationComplete - connType: " + connType);
            // The connect info is filled from the engine now, because the connection exists only
            // from this point.
            _dynamicConnectInfo.setConnectionType(connType);
            _dynamicConnectInfo.setLan(_streamingEngine.isStreamingOnLocal());
            _dynamicConnectInfo.setPeerIp(_streamingEngine.getPeerIp());
            _dynamicConnectInfo.setPeerPort(_streamingEngine.getPeerPort());
            _dynamicConnectInfo.setDestinationIp(_streamingEngine.getDestinationIp());
            _dynamicConnectInfo.setDestinationPort(_streamingEngine.getDestinationPort());
            _dynamicConnectInfo.setSessionId(_streamingEngine.getSessionId());

			// SPARCS fetch is initiated from Player Engine.
			String boxFinderId = _controlStartParams.getSlingBoxIdentity().getFinderId();

			LOGString(_TAG, "Request for Sparcs boxFinderId = "+boxFinderId);
			_streamingEngine.fetchSparcsData(boxFinderId);
            // Deferred stream start: the first-stream setup runs now that the connection exists,
            // then startStreamingSession runs in callback mode with the remembered force-transfer
            // flag.
            if (true == streamingSessionRequested) {

                LOGString(_TAG, "onStartOperationComplete - Client requested Streaming...");
                onFirstStreamStart();
                _lastStreamStartStatus = startStreamingSession(_forceTransfer, false);
            } else {
                LOGString(_TAG, "onStartOperationComplete - Client requested Load only...");
                // A load-only connect reports not connected, so the caller does not treat it as a
                // started stream.
                connected = false;
            }

            _forceTransfer = false;
        } else {

            // Later completion: the stream info adopts the engine's actual mode and the requested
            // settings, and bitrate monitoring restarts if it was on before.
            SpmControlStreamModeType streamMode = _streamingEngine.getStreamMode();
            LOGString(_TAG, "onStartOperationComplete - StreamMode = " + streamMode);

            if (null != _dynamicStreamInfo) {
                _dynamicStreamInfo.setStreamMode(streamMode);
                _dynamicStreamInfo.setAudioOnly(_controlStartParams.getStreamSettings().isAudioOnly());
                _dynamicStreamInfo.setHD(_controlStartParams.getStreamSettings().tryHD());
                _dynamicStreamInfo.setAutoResolution(_controlStartParams.getStreamSettings().tryAutoResolution());

                // In case of connection mode, client WAN IP may change.
                _dynamicConnectInfo.setClientWanIp(_streamingEngine.getClientWanIp());
            }

            if (true == _bitrateMonitoringOn) {
                startBitrateMonitoring(-1, -1);
            }

            // connected holds the switching state before it is cleared below. A switch that ends
            // in TCP completes here; one that ends in Apple HTTP completes in onHLSStreamEvent.
            connected = _isSwitchingStreamMode;

            // Check whether previsous stream mode is not HLS.
            if ((true == _isSwitchingStreamMode) && (streamMode == SpmControlStreamModeType.ESpmControlStreamModeTCP)) {
                _isSwitchingStreamMode = false;
                
                // Inform the client, switch is completed.
                SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
                if (null != controlDelegate) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchCompleted, null);
                } else {
                    LOGString(_TAG, "onStartOperationComplete - SpmControlDelegate is null!!");
                }
            }
        }

        return connected;
    }
    
    /**
     * Refreshes the stream info. When early start applies and no player exists yet, it then starts
     * the HLS player and switches the surface.
     */
    public void onStartingEvent() {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStartingEvent - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG, "onStartingEvent - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }


        if (null == _controlStartParams) {
            LOGString_Error(_TAG, "onStartingEvent - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        getDynamicStreamInfo();
        if (isEarlyStartInit() && (null == _hlsPlayer) ) {                
            startHLSPlayback();
            switchSurface();
        }
        return;
    }

    /**
     * Analytics records the stop in every case. During a first launch nothing else happens and
     * false is returned. Otherwise local state is cleaned up, and the _notifyStop value from
     * before the cleanup is returned and restored, because cleanUpLocal sets it to true.
     */
    public boolean onStopFailure() {
        boolean notify = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStopFailure - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        SpmControlDelegate controlDelegate = null;
        if (null != _controlInitParams) {
            controlDelegate = _controlInitParams.getSpmControlDelegate();
        }

        SpmControlAnalytics.onPostStop(controlDelegate);        
        if (false == _firstLaunch) {
            LOGString(_TAG,"onStopFailure - Stopping...!!");
            notify = _notifyStop;
            cleanUpLocal();
            cleanDynamicInfo();
            _notifyStop = notify;
        } else {
            LOGString(_TAG,"onStopFailure - Not Stopping...!!");                
        }
        return notify;
    }

    /**
     * Engine callback after a stop. A bandwidth stop only resets the calculation status. During a
     * switch it either stops a still-running stream after an input change, or flips the stream
     * mode and restarts streaming. Otherwise it cleans up and returns the inverse of _notifyStop
     * as the notify answer. _notifyStop is true again at the end.
     */
    public boolean onStopOperationComplete() {
        boolean notify = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onStopOperationComplete - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (SpmEngine.eOperationStatus.eInProgress == _bandwidthCalcStatus) {
            _bandwidthCalcStatus = SpmEngine.eOperationStatus.eNone;
			return false;
        }
        
        SpmControlConnectionType connType = SpmControlConnectionType.ESpmControlConnectionUnknown;
        SpmControlDelegate controlDelegate = null;
        if (null != _controlInitParams) {
            controlDelegate = _controlInitParams.getSpmControlDelegate();
        }

        SpmControlAnalytics.onPostStop(controlDelegate);        

        if (true == _isSwitchingStreamMode) {
            connType = _streamingEngine.getConnectionType();
            // Input-change switch with the connection kept: a stream that is still running is
            // stopped here, and notify is set only in that case.
            if((SpmControlConnectionType.ESpmControlConnectionUnknown != connType) &&
               (true == _isSwitchStreamOnInputChange)) {
				// Streamig session exists and _isSwitchStreamOnInputChange is set to true
                if (true == _streamingEngine.isStreaming()) {
					if ((null != _dynamicStreamInfo) && (false == _firstFrameRendered) && (null != _dynamicStreamInfo) &&
						(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
						SpmControlAnalytics.setOutCome(0);
					}

                    SpmStreamStopFlag flag = SpmStreamStopFlag.ESpmStreamStopFlagNone;
                    SpmControlAnalytics.onPreStop(flag);
                    _streamingEngine.stop(false, flag);
                    notify = true;
                }
            } 
			else {
				// Flips the mode: Apple HTTP becomes TCP and any other mode becomes Apple HTTP.
				// initializVideoView keeps this object, so the flipped mode carries into the
				// restart.
				if( _dynamicStreamInfo != null) 
				{
					if( SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())
						_dynamicStreamInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeTCP);				
					else
						_dynamicStreamInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP);                				
				} 

				// Helper start props are cleared, then the stream start props and encode params
				// are applied again for the restart.
				SpmControlHelper.setControlStartProps(null);
                // Stop and start case.
                setStreamStartProps();
                if (null != _controlInitParams) {
                    controlDelegate = _controlInitParams.getSpmControlDelegate();
                } 
                
                if (null != controlDelegate) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchPreStart, null);
                }
                
                // The restart runs in callback mode; PostStart is sent only for a non-negative
                // result.
                _lastStreamStartStatus = startStreamingSession(false, false);
                
                if ((0 <= _lastStreamStartStatus) && (null != controlDelegate)) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchPostStart, null);
                }
                _isFirstOptimizedStreaming = true;                
                notify = true;
            }
        } else {
            LOGString_Error(_TAG,"UMP onStopOperationComplete 3");            
            // A plain stop notifies only when _notifyStop was false, as after onSPEKError or
            // onStartFailure.
            notify = !_notifyStop;
            cleanDynamicInfo();
            cleanUpLocal();
			SpmControlHelper.setControlStartProps(null);
        }
        _notifyStop = true;

        return notify;
    }

    /**
     * Invoked when player reports that streaming is happening.
     *
     */
    public void onStreamingEvent() {
        // Acts only while the audio-only timer is armed: the timer is stopped and the delegate
        // hears video signal present. Otherwise nothing happens.
        if (true == _audioOnlyEventFlag) {
            stopAudioOnlyTimer();
            if (null != _controlInitParams) {
                SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
                if (controlDelegate != null) {
                    controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlVideoSignalPresent, null);
                }
            }
        }

        return;
    }

    /**
     * Internal API which intitializes GMP library during surface is created.
     *
     * @param aHolder The surface holder to be intialized.
     * @param aSurface The surface to be intialized.
     *
     */
    public boolean onSurfaceCreated(SurfaceHolder aHolder, Surface aSurface) {
        // Passes the surface to the HLS player during Apple HTTP playback and returns true. In TCP
        // mode or without a player it returns false so the caller handles the surface. Throws only
        // when both holder and surface are null.
        boolean bHandled = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onSurfaceCreated - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceCreated - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceCreated - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if ((null == aHolder) && (null == aSurface)) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceCreated - aHolder or aSurface is null!!");
            throw new IllegalStateException();
        }

        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            _hlsPlayer.surfaceCreated(aHolder, aSurface, _earlyStartInit);
            bHandled = true;
        }
        return bHandled;
    }
    
    /**
     * Internal API which needs to cleanup GMP library during on surface destruction. 
     *
     * @param aSurface The surface to be destroyed.
     *
     */
    public boolean onSurfaceDestroyed(Surface aSurface) {
        // During HLS playback the player is restarted with no surface; the surface argument is
        // only checked for null.
        boolean bHandled = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onSurfaceDestroyed - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceDestroyed - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceDestroyed - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (null == aSurface) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceDestroyed - aHolder is null!!");
            throw new IllegalStateException();
        }

        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            _hlsPlayer.restartHlsPlayer(null);
            bHandled = true;
        }
        return bHandled;
    }

    /**
     * Internal API which intitializes GMP library when the surface is re-created.
     *
     * @param aSurface The surface to be intialized.
     *
     */
    public boolean onSurfaceReCreated(Surface aSurface) {
        // During HLS playback the player is restarted on the new surface; otherwise false tells
        // the caller it was not handled.
        boolean bHandled = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "onSurfaceReCreated - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceReCreated - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceReCreated - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (null == aSurface) {
            // Raise exception.
            LOGString_Error(_TAG, "onSurfaceReCreated - aHolder is null!!");
            throw new IllegalStateException();
        }

        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            _hlsPlayer.restartHlsPlayer(aSurface);
            bHandled = true;
        }
        return bHandled;
    }

    public void onVideoLockPresent(boolean bPresent) {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "onVideoLockPresent - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        // Stored only; the stop and switch paths reset it to true.
        _videoLockPresent = bPresent;
        return;
    }

    /**
     * This method sends a pause command to the Player SDK in case of seemless, Pauses an ongoing UMP session.
     *
     * @return The pause status; -100 if no HLS player exists for a seemless pause.
     *
     */
   public int pauseStreaming(String url) {

       // Picks the pause path by the current video input type. Types 9 and 10 send a UMP pause
       // with the URL and set the player state to pause for 9 or to none for 10. Any other type
       // uses the engine's seemless pause, which needs an HLS player and returns -100 without one;
       // the player is marked paused only for a non-negative result.
       int dwRet = 0;

       if (null != _streamingEngine) {
       int type = _streamingEngine.getCurrentVideoInputType();
           if (9 == type) {
               _streamingEngine.pauseUmpStreaming(url);
               if (null != _hlsPlayer) {
                   _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStatePause, false);             
               }
           } else if (10 == type) {
               _streamingEngine.pauseUmpStreaming(url);
               if (null != _hlsPlayer) {
                   _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStateNone, true);             
               }
           } else {
           SpmLogger.LOGString("SpmControlInternal", "Seemless pause command is issued");                                      
            if (null != _hlsPlayer) {
            dwRet = _streamingEngine.seemlessPauseOnStreaming();
            if (dwRet >= 0) {
                _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStatePause, false);            
            }
            SpmLogger.LOGString("SpmControlInternal", "Seemless pause command response dwRet = " + dwRet);                                      
            } else {
            dwRet = -100;
            }
            }
       }
       
       return dwRet;
   }

    /**
     * Reloads capabilities of box.
     *
     * @return bool value indicating whether loadition is success or failed.
     *     bool flag is returned back to the user, will be true, if input is loaded successfully.
     *
     */
    public boolean reloadBoxStatus() {
        // False without an engine; otherwise the engine's result.
        boolean ret = false;
        if (_streamingEngine != null) {
            ret = _streamingEngine.reloadBoxStatus();
        }
        return ret;
    }

    /**
     * Requests the server to capture the current video frame.
     *
     * @param aFileName file name to be saved.
     * @return bool value indicating whether capture is success or failed.
     *     bool flag is returned back to the user, will be true, if frame is captured successfully.
     *
     * @throws IllegalStateException
     *          This exception is thrown by when calling this method is called unintentionally.
     *          - Client has not intialized SpmControl.
     *          - Client has not started streaming.
     * @throws IllegalArgumentException
     *          This exception is thrown when client passes illegal argument.
     *          - aFileName is null.
     *
     */
    public boolean requestFrameCapture(String aFileName) {
        // Audio-only streams capture nothing and return false. Otherwise the HLS player captures
        // when present, and the video render handler captures when it is not.
        boolean bResult = false;
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception
            LOGString_Error(_TAG, "requestFrameCapture - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == aFileName) {
            // Raise exception.
            LOGString_Error(_TAG, "requestFrameCapture - aFileName is null!!");
            throw new IllegalArgumentException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "requestFrameCapture - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "requestFrameCapture - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "requestFrameCapture - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if (false == _dynamicStreamInfo.isAudioOnly()) {
            if (null != _hlsPlayer) { // Render the bitmap in case of HLS.
                bResult = _hlsPlayer.requestFrameCapture(getApplicationContext(), aFileName);
            } else {
                bResult = SpmVideoRenderHandler.requestFrameCapture(aFileName);             
            }
        }

        return bResult;
    }

    /**
     * Internal API to check and return if this was first stream re-start after optimization.
     *
     * @return bool to check whether this is first stream re-start or not.
     *
     */
    public boolean resetIfFirstStreamingEvent() {
        // Read-and-clear: returns the flag and resets it, so a second call gives false until the
        // next start sets it.
        boolean result = _isFirstOptimizedStreaming;
        _isFirstOptimizedStreaming = false;        
        return result;
    }

    /**
     * Stops the current session of HLS player and restart a new one.
     *
     * @return True if HLS playback is triggered, False otherwise.
     *
     * @throws IllegalStateException
     *          - Streaming connection is not established.
     *
     */
    public boolean restartHlsPlayer() {
        // Only an Apple HTTP stream with a player is restarted; otherwise it logs and returns
        // false. Throws without stream info.
        boolean bRet = false;
        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "restartHlsPlayer - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            bRet = _hlsPlayer.restartHlsPlayer();
        } else {
            LOGString(_TAG, "restartHlsPlayer - Either not HLS or HLS player is not created...");
        }

        return bRet;
    }

    /**
     * Notifies the HLS player of an input change.
     *
     * @return The result of the HLS player, False if not HLS or no player exists.
     *
     */
    public boolean restartHlsPlayerOnInputChange() {
        // Returns false without stream info instead of throwing, unlike restartHlsPlayer.
        if (null == _dynamicStreamInfo) {
            return false;
        }

        boolean bRet = false;

        if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (null != _hlsPlayer)) {
            bRet = _hlsPlayer.onInputChange();
        } else {
            LOGString(_TAG, "restartHlsPlayerOnInputChange - Either not HLS or HLS player is not created...");
        }

        return bRet;
    }

    /**
     * This method sends a resume command to the Player SDK in case of seemless, Resumes an ongoing UMP session.
     *
     * @return The resume status; -100 if no HLS player exists for a seemless resume.
     *
     */
   public int resumeStreaming(String programUrl, String contentOffset,boolean shouldPlay) {
       // Mirrors pauseStreaming. Types 9 and 10 resume over UMP with the URL and offset, and type
       // 9 also marks the player as playing. Other types use seemless resume with shouldPlay and
       // need an HLS player, else -100. Unlike pause, the player state is set whatever the engine
       // returns.
       int dwRet = 0;
       if (null != _streamingEngine) {
       int type = _streamingEngine.getCurrentVideoInputType();
           if (9 == type) {
               _streamingEngine.resumeUmpStreamimg(programUrl,contentOffset);
               if (null != _hlsPlayer) {
                   _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStatePlay, false);             
               }
           } else if (10 == type) {
               _streamingEngine.resumeUmpStreamimg(programUrl,contentOffset);               
           } else {           
           SpmLogger.LOGString("SpmControlInternal", "Seemless resume command is issued");                                      
            if (null != _hlsPlayer) {
            dwRet = _streamingEngine.seemlessResumeOnStreaming(shouldPlay);
            _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStatePlay, shouldPlay);            
            SpmLogger.LOGString("SpmControlInternal", "Seemless resume command response dwRet = " + dwRet);                                      
            } else {
            dwRet = -100;
            }
                
           }
       }
       return dwRet;
   }
   /**
    * Returns -1 without a ready engine. After the engine seek the player is set to play, whatever
    * the seek returned.
    */
   public int seekAndPlay(int value, int unit) {
       int dwRet = -1;
        if ((null != _streamingEngine) &&
			(SpmEngine.eOperationStatus.eCompleted == _streamingEngine.getEngineState())) {
            dwRet = _streamingEngine.seekAndPlay(value, unit);
            if (null != _hlsPlayer) {
                _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStatePlay, true);
            }
        }
        return dwRet;
   }

   /**
    * Input type 10 seeks over UMP with the offset as a decimal string, so 300 becomes "300". Other
    * types send an extended seek with the stay flag and set the player state to none with true.
    */
   public int sendSeekCommand(String programUrl, int contentOffset, boolean stay) {
       int dwRet = -1;
       if (null != _streamingEngine) {
           int type = _streamingEngine.getCurrentVideoInputType();
           if (10 == type) {
               String seekOffset = "" + contentOffset;
               dwRet = _streamingEngine.sendUMPSeekCommand(programUrl,seekOffset);
           } else {
               dwRet = _streamingEngine.sendExtSeekCommand(programUrl,contentOffset, stay);
               if (null != _hlsPlayer) {
                   _hlsPlayer.setPlayerState(EUpdateStateType.EPlayerStateNone, true);
               }
           }
       }
       return dwRet;
   }

	/**
	 * stopStreaming calls this on every stop, with offset "0".
	 */
	public void sendStopUMPCommand() {
		if (null != _streamingEngine) {
			_streamingEngine.sendUMPStopCommand("0", false);		    
		}             
	}

    /**
     * Set HLS support capability for the connected SB.
     *
     * @param capability value of HLS support capability .
     *
     */
    public void setHLSSupportForSB(boolean capability) {
        // Overrides the box HLS flag that onStartOperationComplete reads from the engine for each
        // new connection.
        _hlsSupportAvailableBox = capability;
    }

    /**
     * Sets the parent viewgroup of the Spm Video ViewType/Surface of the SpmControlInternal.
     *
     * @param aParentView The <b>Viewgroup </b> object, used for displaying the video.
     *
     */
    public void setParentView(ViewGroup aParentView) {
        // Hands the view to the render handler, and to the caption handler when captions are
        // configured. Throws before startStreaming or for a null view.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "setParentView - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise Exception.
            LOGString_Error(_TAG, "setParentView - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == aParentView) {
            // Raise exception.
            LOGString_Error(_TAG, "setParentView - aParentView is null!!");
            throw new IllegalArgumentException();
        }

        SpmVideoRenderHandler.setParentView(aParentView);
        
        if( _controlStartParams.getStreamSettings() != null &&
        _controlStartParams.getStreamSettings().getClosedCaptionOptions() != null ) {
          SpmCCRenderHandler ccRender = SpmCCRenderHandler.GetCCRenderHandler(null);
          if(ccRender != null) {
              ccRender.setVideoView(aParentView);
          }else
          {
            LOGString_Error(_TAG, "setParentView - CC is unavailable..!");
          }
        }
    }

    /***
     * Internal API used to set the control delegate.
     *
     * @param spmControlDelegate The control delegate to be set.
     *
     */
    public void setSpmControlDelegate(SpmControlDelegate spmControlDelegate) {
        // Updates the delegate in both the init params and the listener, so direct status calls
        // and engine events reach the same object. Ignored before initialize.
        if ((null != _controlInitParams) && (null != _controlListener)) {
            _controlInitParams.setSpmControlDelegate(spmControlDelegate);
            _controlListener.setSpmControlDelegate(spmControlDelegate);
        }
    }

	/* reset whether we are streaming after streaming 
	* OR check during audio only->AV vice versa
	*/
	public void setSwitchStreamOnInputChange(boolean isSwitchOk) {
        _isSwitchStreamOnInputChange = isSwitchOk;
    }

    /**
     * Starts the timer.
     *
     */
    public void startAudioOnlyTimer() {
        // Creates the timer once, stops it if it is running so a repeated call starts it again,
        // sets the audio-only flag and starts the timer with the 10 second delay and period under
        // AUDIO_ONLY_TIMER.
        if (null == _audioOnlyTimer) {
            _audioOnlyTimer = new SpmUiTimer(this, true);
        } else {
            LOGString(_TAG, "inside startAudioOnlyTimer(),  _audioOnlyTimer not null..");
        }

        if (true == _audioOnlyTimer.isTimerStarted()) {
            _audioOnlyTimer.stop();
        } else {
        LOGString(_TAG, "inside startAudioOnlyTimer(),  _audioOnlyTimer not started..");
        }
        
        _audioOnlyEventFlag = true;
        if (null != _audioOnlyTimer) {
            _audioOnlyTimer.start(AUDIO_ONLY_TIMEOUT, AUDIO_ONLY_TIMEOUT, false, AUDIO_ONLY_TIMER);
        }

        LOGString(_TAG, "SpmTimer startAudioOnlyTimer..");
        return;
    }

    /**
     * Internal API to start the bandwidth calculations for the connected SB.
     *
     * @return The start status; positive when the bandwidth calculation has started.
     *
     */
    public int startBandwidthCalculations() {
        // Allowed only with a control connection that has a positive session ID, no stream and no
        // calculation running; otherwise it throws. It runs the connect sequence with the
        // bandwidth flag and no service start, and marks the calculation in progress when the
        // result is positive. onStartOperationComplete then marks it complete.
        int ret = -1;
        if ((null != _dynamicConnectInfo) && 
			(0 < _dynamicConnectInfo.getSessionId()) && (null == _dynamicStreamInfo) && (SpmEngine.eOperationStatus.eNone == _bandwidthCalcStatus)) {
            SpmSlingBoxIdentity slingbox = _controlStartParams.getSlingBoxIdentity();
            if (null == slingbox) {
                // Raise exception.
                LOGString_Error(_TAG, "startBandwidthCalculations - Client has not set Sling box!!");
                throw new IllegalStateException();
            }

            // Service flag for the bandwidth test.
            int startFlags = 1024;
            // Run Bandwidth calculation.
            ret = SpmControlHelper.InitConnectToBoxSequence(startFlags, 0, slingbox);
            if (ret > 0) {
                _bandwidthCalcStatus = SpmEngine.eOperationStatus.eInProgress;
            }
            LOGString(_TAG, "startBandwidthCalculations: Starting bandwidth calculation...: " + ret);
        } else {
            // Raise exception.
            LOGString_Error(_TAG, "startBandwidthCalculations - Client has not created control connection!!");
            throw new IllegalStateException();
        }

        return ret;
    }

	/**
	 * Accepts -1 (use config) or a positive value for both threshold and interval. It picks the
	 * LAN or WAN resolution code for the current connection, maps it to a video height and, for
	 * threshold -1, takes the config list entry for that height. Monitoring then starts in the
	 * engine for TCP or in the HLS player for Apple HTTP.
	 */
	public void startBitrateMonitoring(int aThreshold, int aTimer) {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "startBitrateMonitoring - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "startBitrateMonitoring - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicConnectInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "startBitrateMonitoring - Control connection is not established!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "startBitrateMonitoring - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        // Example: (-1, -1) uses config for both, (500, 20) uses the given values, and (0, 20) or
        // (-5, 20) throws IllegalArgumentException.
        if ((-1 > aThreshold) || (-1 > aTimer) || (0 == aThreshold) || (0 == aTimer)) { // Handle invalid arguments.
            LOGString_Error(_TAG, "startBitrateMonitoring - illegal arguments!!");
            throw new IllegalArgumentException();
        }

        String arraySettings = null;
        int dynThreshold = -1;
        int dynTimer = -1;
        int horizontal_res = -1;
        int height = 480;
        if (_dynamicConnectInfo.isLan()) { // LAN connection.
            horizontal_res = _controlStartParams.getStreamSettings().getLanResolution();
        } else {
           horizontal_res = _controlStartParams.getStreamSettings().getWanResolution();
        }
        
        // Codes 1, 6 and 101 map to height 240, code 11 to 192, code 12 to 720, and any other code
        // keeps 480.
        if ((1 == horizontal_res) || (6 == horizontal_res) || (101 == horizontal_res)) {
            height = 240;
        } else if (11 == horizontal_res) {
            height = 192;
        } else if (12 == horizontal_res) {
            height = 720;
        }
            
        LOGString(_TAG, "Starting Bitrate Monitoring: video_height = " + height);

        if (-1 == aThreshold) { // Use the configured values.
            arraySettings = _streamingEngine.GetConfigParam(KSE_CONFIG_SET_GENERIC_STREAMING, SPM_MIN_BITRATE_REQUIRED, KSE_CONFIG_SET_RES_CONTENT);
            if ((null == arraySettings) || (0 >= arraySettings.length())) {// use default bitrate
                dynThreshold = DEFAULT_BANDWIDTH_THRESHOLD_BITRATE;
            } else {
                // Example: the config "300,600,1200" gives 1200 for height 720, 600 for 480, and
                // 300 for 240 or 192. A list too short for the height falls back to its first
                // entry.
                String[] result = arraySettings.split(",");
                if ((480 < height) && (3 <= result.length)) {
                    dynThreshold = Integer.parseInt(result[2]);
                } else if ((480 == height) && (2 <= result.length)) {
                    dynThreshold = Integer.parseInt(result[1]);
                } else if (1 <= result.length) {
                    dynThreshold = Integer.parseInt(result[0]);
                } else {
                    dynThreshold = DEFAULT_BANDWIDTH_THRESHOLD_BITRATE;
                }
            }
        } else { // Client app passed non-default values for Threshold for bandwidth.
            dynThreshold = aThreshold;
        }

        if (-1 == aTimer) { // Use the configured value.
            arraySettings = _streamingEngine.GetConfigParam(KSE_CONFIG_SET_GENERIC_STREAMING, SPM_MIN_BITRATE_MONITOR_INTERVAL, KSE_CONFIG_SET_RES_CONTENT);
            if ((null == arraySettings) || (0 >= arraySettings.length())) {// use default interval
                dynTimer = DEFAULT_BANDWIDTH_MONITOR_INTERVAL;
            } else {
                // The interval config is a single integer string such as "15".
                dynTimer = Integer.parseInt(arraySettings);
            }
        } else { // Client app passed non-default values for interval timer for bandwidth calculation.
            dynTimer = aTimer;
        }

        LOGString(_TAG, "Starting Bitrate Monitoring: Bitrate = " + dynThreshold + ", interval = " + dynTimer);

        switch (_dynamicStreamInfo.getStreamMode()) {
        case ESpmControlStreamModeTCP:
            {
                _streamingEngine.startBitRateMonitoring(dynThreshold,dynTimer);
                _bitrateMonitoringOn = true;
            }
            break;

        case ESpmControlStreamModeAppleHTTP:
            {
                // In Apple HTTP mode without a player, the flag keeps its previous value.
                if (null != _hlsPlayer) {
                    _hlsPlayer.StartBitRateMonitoring(dynThreshold,dynTimer);
                    _bitrateMonitoringOn = true;
                }
            }
            break;

        default:
            _bitrateMonitoringOn = false;                        
            break;
        }

    }

    /**
     * Starts the optimizing timer.
     *
     */
    public void startOptimizingTimer() {
        // Replaces any running optimizing timer with a new one bound to the current delegate.
        // Needs a ready engine and stream info.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "startOptimizingTimer - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "startOptimizingTimer - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        stopOptimizingTimer();
        _optimizingTimer = new SpmControlOptimizingTimer();
		_optimizingTimer.startOptimizingTimer(_controlInitParams.getSpmControlDelegate());

        return;
    }

    /**
     * Starts streaming session with the Slingbox.
     *
     * @param aForceTransfer A boolean value indicating whether if the streaming has to be transfered.
     * @param aControlStartParams The SlingBox identitity, stream settings and props.
     *
     */
    public int startStreaming(boolean aForceTransfer, SpmControlStartParams aControlStartParams) {
        // Validates the start params and the engine, and refuses while a stream exists. When
        // earlier params exist it requires the same box and forbids two load-only starts in a row.
        // It then stores the params, resets per-session flags, recomputes device HLS support and
        // runs startStreamingSession. The return value is the last start status, including the
        // busy code for a refused start.
        int retStatus = -1;
        if (null == aControlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - aControlStartParams is null!!");
            throw new IllegalArgumentException();
        } else if (null == aControlStartParams.getSlingBoxIdentity()) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - SlingBoxIdentity is null!!");
            throw new IllegalArgumentException();
        } else if (null == aControlStartParams.getStreamSettings()) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - StreamSettings is null!!");
            throw new IllegalArgumentException();
        } else if (null == aControlStartParams.getControlprops()) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - Controlprops is null!!");
            throw new IllegalArgumentException();
        }

        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - StreamingEnigne is not initialized!!");
            if (null != _streamingEngine) {
                LOGString_Error(_TAG, "startStreaming - StreamingEnigne state: " + _streamingEngine.getEngineState());
            }

            throw new IllegalStateException();
        }

        if (null != _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG, "startStreaming - Already Streaming!!");
            throw new IllegalStateException();
        }

        if (null != _controlStartParams) {
            SpmSlingBoxIdentity newSlingBoxIdentity = aControlStartParams.getSlingBoxIdentity();
            SpmSlingBoxIdentity oldSlingBoxIdentity = _controlStartParams.getSlingBoxIdentity();
            // Previous control connection params is invalid.
            if ((null != newSlingBoxIdentity) && (null != oldSlingBoxIdentity)) {
                // Identity match uses the finder ID when the new identity connects by finder ID,
                // and the IP address otherwise. Example: a different IP with earlier params
                // present throws IllegalStateException.
                if (true == newSlingBoxIdentity.isConnectByFinderId()) {
                    if (!newSlingBoxIdentity.getFinderId().equals(oldSlingBoxIdentity.getFinderId())) {
                        LOGString_Error(_TAG, "startStreaming - Previous and current Slingboxes are not identical!!");
                        throw new IllegalStateException();
                    }
                } else if (!newSlingBoxIdentity.getIpAddress().equals(oldSlingBoxIdentity.getIpAddress())) {
                    LOGString_Error(_TAG, "startStreaming - Previous and current Slingboxes are not identical!!");
                    throw new IllegalStateException();
                }
            }
            
            if ((null != _controlStartParams.getControlprops()) && 
			    (SpmControlConstants.SpmControlStartType.ESpmControlStartLoadOnly == _controlStartParams.getControlprops().getStartType())
                && (SpmControlConstants.SpmControlStartType.ESpmControlStartLoadOnly == aControlStartParams.getControlprops().getStartType())) {
                // Raise exception.
                LOGString_Error(_TAG, "startStreaming - Control connection is already established!!");
                throw new IllegalStateException();
            }
        }
        // Store the control start parameters.
        _controlStartParams = aControlStartParams;

        // Per-session flags are reset before the start, so stale monitoring or input-change state
        // from a previous session does not carry over.
        _bitrateMonitoringOn = false;
        _isSwitchStreamOnInputChange = false;        
		_mediaEngineStopped = false;
        
        // A negative product ID from the engine falls back to the identity's product ID for the
        // device HLS check.
        int productId = _streamingEngine.getConnectedBoxProductID();
        if (0 > productId) {
            productId = aControlStartParams.getSlingBoxIdentity().getProductId();
        }
        
        _hlsSupportAvailableDev = SpmControlHelper.isHLSSupportedByDevice(productId, _controlStartParams.getTargetClientInfo());

        // Its return value is not used here, because the method also stores it in
        // _lastStreamStartStatus.
        startStreamingSession(aForceTransfer, true);
        retStatus = _lastStreamStartStatus;

        return retStatus;
    }

    /***
     * Stops the audio only timer.
     *
     *
     */
    public void stopAudioOnlyTimer() {
        // The timer and the audio-only flag are dropped unconditionally, so onStreamingEvent stops
        // reporting until startAudioOnlyTimer runs again.
        if ((null != _audioOnlyTimer) && (true == _audioOnlyTimer.isTimerStarted())) {
            _audioOnlyTimer.stop();
        } else {
            LOGString(_TAG, "inside stopAudioOnlyTimer(),  _audioOnlyTimer is null or timer not started");        
        }
        
        LOGString(_TAG, "SpmTimer stopAudioOnlyTimer..");
        _audioOnlyTimer = null;
        _audioOnlyEventFlag = false;        
    }

    /**
     * Internal API to stop the bandwidth calculations for the connected SB.
     *
     * @return The stop status; -1 if no bandwidth calculation is running.
     *
     */
    public int stopBandwidthCalculations() {
        // Stops only while a calculation has been started, no stream exists and the engine
        // streams. It stops the stream alone and, on a positive result, sets the status to in
        // progress, so that onStopOperationComplete resets it to eNone. Returns -1 when no stop
        // was sent.
        int ret = -1;
        if ((null != _dynamicConnectInfo) && 
			(0 < _dynamicConnectInfo.getSessionId()) && (null == _dynamicStreamInfo) &&
			(null != _streamingEngine) && _streamingEngine.isStreaming() && (SpmEngine.eOperationStatus.eNone != _bandwidthCalcStatus)) {
            
            SpmStreamStopFlag flag = SpmStreamStopFlag.ESpmStreamStopFlagNone;
            ret = _streamingEngine.stopStream(false, flag);
            if (ret > 0) {
                _bandwidthCalcStatus = SpmEngine.eOperationStatus.eInProgress;
            }
            LOGString(_TAG, "stopBandwidthCalculations: Stopping bandwidth calculation...: " + ret);

        }

        return ret;
    }

    /**
     * Stops the current cycle of Bitrate monitoring.
     *
     */
    public void stopBitrateMonitoring() {
        // Clears the monitoring flag and stops monitoring wherever it runs for the current mode.
        // Returns quietly without a ready engine. Callers that want monitoring restarted set the
        // flag back afterwards.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            return;
        }

        _bitrateMonitoringOn = false;

        if (null != _dynamicStreamInfo) {
            switch (_dynamicStreamInfo.getStreamMode()) {
            case ESpmControlStreamModeTCP:
                {
                    _streamingEngine.stopBitRateMonitoring();
                }
                break;

            case ESpmControlStreamModeAppleHTTP:
                {
                    if (null != _hlsPlayer) {
                        _hlsPlayer.StopBitRateMonitoring();
                    }
                }
                break;

            }
        }

        return;
    }

    /**
     * Stops the current cycle of optimizing.
     *
     */
    public void stopOptimizingTimer() {

        // A missing timer is skipped; the field is nulled either way.
        if (null != _optimizingTimer) {
            _optimizingTimer.stopOptimizingTimer();
        }
        _optimizingTimer = null;
        return;
    }    

    /**
     * Stops the current session with the Slingbox.
     *
     * @param aStayAtLive A boolean value indicating whether only the stream is stopped, keeping the control connection.
     *
     */
    public int stopStreaming(boolean aStayAtLive, SpmStreamStopFlag aStopFlag) {

        // Stops the HLS player, sends the UMP stop, stops the timers and bitrate monitoring, and
        // records an analytics outcome for Apple HTTP streams that never showed a frame. It then
        // stops either only the stream or the whole connection, dropping the start params in the
        // second case. Returns -1 when no stop request was sent; does nothing without a ready
        // engine.
        LOGString(_TAG, "stopStreaming: " + aStayAtLive);

        int retStatus = -1;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
        } else {
            if (null != _dynamicStreamInfo) {
                LOGString(_TAG, "stopStreaming: " + _dynamicStreamInfo.getStreamMode());
            }

            if (null != _dynamicStreamInfo) {
                SpmControlStreamModeType streamMode = _dynamicStreamInfo.getStreamMode();
                switch (streamMode) {
                case ESpmControlStreamModeAppleHTTP:
                    {
                        stopHLSPlayback();
                    }
                    break;
                }
            }            
            // Sent before the stream or connection stop, even when no UMP session runs.
            sendStopUMPCommand();
            // Stop the timers if they active.
            stopOptimizingTimer();
            stopAudioOnlyTimer();

            // Stop bit monitoring.
            stopBitrateMonitoring();

			if (null != _controlStartParams) {

			// The outcome is 602 for the ads-cancelled flag, 601 for the auto-cancelled flag and
			// 600 for any other stop flag.
			if ((null != _dynamicStreamInfo) && (false == _firstFrameRendered) &&
				(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode())) {
				if (SpmStreamStopFlag.ESpmStreamStopFlagStartAdsCanceled == aStopFlag) {
					SpmControlAnalytics.setOutCome(602);
				} else if (SpmStreamStopFlag.ESpmStreamStopFlagStartAutoCanceled == aStopFlag) {
					SpmControlAnalytics.setOutCome(601);
				} else {
					SpmControlAnalytics.setOutCome(600);
				}

			}
			SpmControlAnalytics.onPreStop(aStopFlag);
                // With aStayAtLive true the control connection stays and only an existing stream
                // is stopped; with no stream nothing is sent.
                if (true == aStayAtLive) {
                    if (null != _dynamicStreamInfo) {
					// Stop stream request.
					retStatus = _streamingEngine.stopStream(false, aStopFlag);
					LOGString(_TAG, "stopStreaming: Stopping stream...: " + retStatus);
                }
                } else {
                    // Stop and Nullify stream start params, indicating that the client is no longer interested in streaming this SlingBox.
                    _controlStartParams = null;
                    // The params were cleared just above, so calls that need them throw until
                    // startStreaming runs again.
                    retStatus = _streamingEngine.stop(false, aStopFlag);
				LOGString(_TAG, "stopStreaming: Stopping control...: " + retStatus);
            }
            }
			// Local flags are reset whether or not start params existed.
			cleanUpLocal();
        }
        
        return retStatus;        
    }
    
    /**
     * Switches the render surface, with or without GL as the settings ask, and passes the engine's
     * audio-only state to the render handler. When the stream is audio-only and the box lacks
     * dynamic audio-only in HLS, the stream info is set to TCP first.
     */
    public void switchSurface() {        
        
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG,"switchSurface - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG,"switchSurface - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        if( null != _controlStartParams) {
			SpmAbstractStreamSettings streamSettings = _controlStartParams.getStreamSettings();
			if(null != streamSettings)
			{
				boolean isGlSupported = streamSettings.isOpenGl();
				boolean isStreamAudioOnly =  _streamingEngine.isAudioOnly();

				SpmSlingBoxCapability caps = getSlingBoxCapability();

				if (true == isStreamAudioOnly) {
					if(false == caps.isDynamicAudioOnlyInHLSSupported()) {
						// let the spm player UI know this is AUDIO in TCP
						_dynamicStreamInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeTCP);
					}
				}

				SpmVideoRenderHandler.switchSurface(isGlSupported);
				SpmVideoRenderHandler.setAudioOnly(isStreamAudioOnly);
			}
        }
      }
    
    /*
     * This method is invoked by the client, when needs to switch to a input other than current input.
     * 
     * @param int aIndex The index of the input to which the user wants to switch to.
     * 
     * @throws IllegalStateException
     *          This exception is thrown when either of the following arguments occurs 
     *          <ol>
     *          <li>Client has not initialized SpmControl.</li>
     *          </ol> 
     * @throws IllegalArgumentException
     *          This exception is thrown when client plays illegal arguments
     *          <ol>
     *          <li>aIndex < 0 </li>
     *          <li>aIndex >= number of avaliable inputs</li>
     *          </ol> 
     */
    public void switchToInput(int index) {
        // Checks the index against the engine's input count, so valid values run from 0 to
        // count-1, then changes input when a connection exists. With a stream running it decides
        // whether the change needs a stream switch: an Apple HTTP stream whose new input reports
        // DOT support, or a TCP stream that asked for Apple HTTP, can have HLS now and has no DOT
        // support. Either case stops only the stream and tells the client the switch has started.
        int totalVideoInputs = 0;
        
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG,"switchToInput - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG,"switchToInput - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }
 

        totalVideoInputs = _streamingEngine.getTotalVideoInputs();        

        // Check for valid index.
        if ((-1 >= index) || (totalVideoInputs <= index)) {
            // Raise exception.
            LOGString_Error(_TAG,"switchToInput - Index OutOfBound = " + index);
            throw new IllegalArgumentException();
        } 

        boolean isSwitchOnControlSupported = false;
        SpmControlConnectionType connType = _streamingEngine.getConnectionType();
        if (SpmControlConnectionType.ESpmControlConnectionUnknown != connType) {
            _streamingEngine.changeVideoInput(index);
            if(null != _dynamicStreamInfo) {
                boolean dotSupported = _streamingEngine.isDotSupported(index);
                // A true isDotSupported answer is cleared when the player type reports video
                // parameter change support, so no switch is forced for that reason.
                if ((true == dotSupported) && true == SBHLSPlayer.isVideoParamChangeSupported(SpmControlHelper.getHLSPlayerType())) {
                    dotSupported = false;
                }

                if ((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) && (true ==  dotSupported)) {
                    isSwitchOnControlSupported = true;
                    // Passing true keeps the control connection and stops only the stream;
                    // onStopOperationComplete then sees the input-change flag.
                    stopForStreamSwitch(isSwitchOnControlSupported);
                    _isSwitchStreamOnInputChange = true;
                }
                if (((SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _controlStartParams.getStreamSettings().getStreamMode()) &&
                    (SpmControlStreamModeType.ESpmControlStreamModeTCP == _dynamicStreamInfo.getStreamMode())) &&
                    SpmControlHelper.isHLSSupportAvailable(_hlsSupportAvailableBox, _hlsSupportAvailableDev)) {
                    if (false == dotSupported) {
                        isSwitchOnControlSupported = true;
                        stopForStreamSwitch(isSwitchOnControlSupported);
                        _isSwitchStreamOnInputChange = true;
                    }
                }

                // Also true for a switch begun earlier, so SwitchStarted can repeat while that
                // switch is still pending.
                if (true == _isSwitchingStreamMode) {
                    
                    // Inform the client, switch is starting.
                    SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
                    if (null != controlDelegate) {
                        controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchStarted, null);
                    } else {
                        LOGString(_TAG, "switchToInput - SpmControlDelegate is null!!");
                    }
                }
            }
        }
    }
    
    /**
     * Uninit API of the control object.
     *
     */
    public void unInitialize() {
        // Releases captions, unregisters and uninitializes the engine, drops the listener and init
        // params, clears the static instance and uninitializes the UMP handler. With no engine
        // held afterwards, initialize can run again.
        SpmCCRenderHandler ccRenderHandle =  SpmCCRenderHandler.GetCCRenderHandler(null);

        if (ccRenderHandle != null)
        {
            ccRenderHandle.unInitClosedCaption();
        }

        if (null != _streamingEngine) {
            _streamingEngine.UnRegisterListener(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
            _streamingEngine.engineUninitialize();
            _streamingEngine = null;
        }

        // Nullify the SpmControl listener.
        _controlListener = null;

        // Nullify the initialization parameters.
        _controlInitParams = null;

        setStaticInstance(false);

        SpmUmpEventHandler.uninitializeUmpHandler();
        
        return;
    }

    /**
     * This function is invoked by the client, when needs to make a change in the Encoder/decoder parameters.
     *
     * @param diffSettings The settings that changed.
     *
     * @return bool Returns True if a setting was applied or the stream is switched.
     *
     * @throws IllegalStateException
     *          This exception is thrown by when calling this method is called unintentionally.
     *          - Client has not intialized SpmControl.
     *          - Client has not started streaming.
     *
     */
    public boolean updateStreamSettings(int diffSettings) {
        // Applies changed settings, given as a bit mask, to the running stream. With the mask from
        // updateParams it tries audio-only, auto resolution, HD, SQ and stream-mode changes in
        // that order, each either in place through updateHLSMode or by a stream switch, and the
        // first that changes the stream ends the chain. Only when nothing switched are smaller
        // changes sent straight to the engine or renderer; caption changes apply either way.
        boolean bRet = false;

        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG,"updateStreamSettings - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _controlInitParams) {
            LOGString_Error(_TAG,"updateStreamSettings - SpmControl is not initialized!!");
            throw new IllegalStateException();
        }

 
        if (null == _controlStartParams) {
            // Raise exception.
            LOGString_Error(_TAG,"updateStreamSettings - Client has not called 'startStreaming'!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicConnectInfo) {
            // Raise exception.
            LOGString_Error(_TAG,"updateStreamSettings - Control connection is not established!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG,"updateStreamSettings - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

        // Update the stream info.
        getDynamicStreamInfo();
        

        // The stream info was refreshed just before, so the switch checks below compare against
        // the current mode and player type.
        SpmAbstractStreamSettings streamSettings = _controlStartParams.getStreamSettings();
    
        if (streamSettings != null) {
			SpmSlingBoxCapability caps = getSlingBoxCapability();
			
            // The returned mask, not diffSettings, drives all the checks below.
            int localDiffSettings = streamSettings.updateParams(this, caps, _dynamicStreamInfo, diffSettings,_controlStartParams.getTargetClientInfo());
            LOGString(_TAG, "updateParams = " + localDiffSettings);
            boolean streamChanged = false;
            if (
		        ((localDiffSettings & 0x400) != 0) || // Audio only changed.
				isSwitchToAudioOnly()
				) { // Switching to audio only.
				streamChanged = false;
				// Applied in place only when the box supports dynamic audio-only in HLS and the
				// stream is Apple HTTP; the engine's current HLS mode is kept.
				if (((null != caps) && caps.isDynamicAudioOnlyInHLSSupported()) &&
					(true == isCurrentHQ())) { // Since HLS to HLS
					streamChanged = updateHLSMode(streamSettings, _streamingEngine.getCurrentHLSMode());
                    LOGString(_TAG, "updateParams: AudioOnly: Updated HLS Audio only Mode... ");                    
				} 

				// Falls back to a switch for Apple HTTP streams the helper refused, and for any
				// stream on a box without encode-param audio-only.
				if ((false ==  streamChanged) && ((true == isCurrentHQ()) || (false == isAudioOnlyOnEncodeParams()))) {
					streamChanged = stopForStreamSwitch(isSwitchOnControlSupported());
                    LOGString(_TAG, "updateParams: AudioOnly: stopForStreamSwitch... ");                    
				} 
			}

			if ((!streamChanged) && (
						((localDiffSettings & 0x200) != 0) || // Auto resolution changed.
						isSwitchToAutoResolution()
				       )) {
				streamChanged = false;
                boolean bHLSSupport = false;
                boolean bLebowski = false;
                if (null != caps) {
                        bHLSSupport = caps.isHLSSupported();
                        bLebowski = caps.isLebowski3SupportedInHLS();
                }
                // Auto resolution is acted on only when the box reports both HLS and auto support;
                // otherwise nothing changes here and the later checks run.
                if (bLebowski && bHLSSupport) {
                    if (((null != caps) && caps.isDynamicResolutionSupported()) && (true == isCurrentHQ())) { // For HLS->HLS.
                        streamChanged = updateHLSMode(streamSettings, SpmStreamingEngineConstants.teHLSQualityMode.eHLSThirdMode);
                        LOGString(_TAG, "updateParams: AutoResolution: Updated to eHLSThirdMode... ");
                    } else { // generic case. Switch the stream.
                        streamChanged = stopForStreamSwitch(isSwitchOnControlSupported());
                        LOGString(_TAG, "updateParams: AutoResolution: stopForStreamSwitch... ");
                    }
                }
            }

            if ((!streamChanged) && (
					   ((localDiffSettings & 0x100) != 0) || // HD changed.
					   isSwitchToHD()
					  )) {
                boolean bHLSSupport = false;
                if (null != caps) {
                        bHLSSupport = caps.isHLSSupported();
                }
                streamChanged = false;
                if (bHLSSupport) {
                    // Apple HTTP streams with dynamic resolution move to the second HLS mode in
                    // place; any other stream switches.
                    if (((null != caps) && caps.isDynamicResolutionSupported()) && (true == isCurrentHQ())) { // For HLS->HLS.
                        streamChanged = updateHLSMode(streamSettings, SpmStreamingEngineConstants.teHLSQualityMode.eHLSSecondMode);
                        LOGString(_TAG, "updateParams: HD: Updated to eHLSSecondMode... ");                                       
                    } else { // generic case. Switch the stream.
                        streamChanged = stopForStreamSwitch(isSwitchOnControlSupported());
                        LOGString(_TAG, "updateParams: HD: stopForStreamSwitch... ");                                
                    }
                } 
            } 

			if((!streamChanged) && ((localDiffSettings & 0x1000) != 0)) { // SQ changed.
				// An SQ change on Apple HTTP with dynamic resolution and a non-TCP request moves
				// to the first HLS mode in place. A TCP request on Apple HTTP, or an audio-only
				// change without encode-param support, switches instead.
				if ((true == isCurrentHQ()) && (false == isSwitchToSQ()) && (null != caps) && (caps.isDynamicResolutionSupported())) {
					streamChanged = updateHLSMode(streamSettings, SpmStreamingEngineConstants.teHLSQualityMode.eHLSFirstMode);
                    LOGString(_TAG, "updateParams: SQ: Updated to eHLSFirstMode... ");
				} if ((!streamChanged) && ((true == isCurrentHQ()) && (true == isSwitchToSQ())  || isSwitchOnAudioToAV()
					&& ( !isAudioOnlyOnEncodeParams()))) {
					streamChanged = stopForStreamSwitch(isSwitchOnControlSupported());
                    LOGString(_TAG, "updateParams: SQ: stopForStreamSwitch... ");
				}
			}

			// A plain mode change switches only when the requested mode differs from the current
			// one.
			if ((!streamChanged) && 
			  ((localDiffSettings & 1) != 0) && // Stream mode changed.
                (true == isSwitchStreamMode())) {
				streamChanged = stopForStreamSwitch(isSwitchOnControlSupported()); 
                LOGString(_TAG, "updateParams: StreamMode: stopForStreamSwitch... ");        
			}

			// Nothing switched, so smaller changes are applied directly, and bRet reports whether
			// any was applied.
			if (false == streamChanged) {

                if ((localDiffSettings & 8) != 0) { // Lebowski3 changed.
					_streamingEngine.setLebowski3(streamSettings.isLebowski());
				}

				// Resolution, aspect ratio or audio-only changes, or an audio-only mismatch with
				// the engine, send new encode params with both resolutions and the audio-only
				// flag; the other fields are passed as fixed values.
				if (((localDiffSettings & 2) != 0) || // Resolution changed.
					((localDiffSettings & 4) != 0) || // Aspect ratio changed.
					((localDiffSettings & 0x400) != 0) ||
			 	 	isSwitchOnAudioToAV()
					) {
	                    SpmEncoderInfo encoderInfo = new SpmEncoderInfo();

                    encoderInfo.PopulateFields(streamSettings.getLanResolution(), 
                        streamSettings.getWanResolution(),
                        0,
                        0,
                        0,
                        2, 
                        0,
                        0,
                        0,
                        0,
                        streamSettings.isAudioOnly()
                        );

            _streamingEngine.setEncodeParams(encoderInfo, 2051); // Set the encode params information.
                    bRet = true;
                }

                // The client caps carry the video and audio bitrate, with the frame rate passed
                // for two arguments.
                if ((localDiffSettings & 0x80) != 0) { // Bitrate changed.
                _streamingEngine.setClientCaps(streamSettings.getVideoBitrate(), streamSettings.getAudioBitrate(), streamSettings.getFrameRate(), streamSettings.getFrameRate(), true);
                    bRet = true;
                }

                // Display and zoom changes wait for the first frame; before it they are not
                // applied and bRet is not set for them.
                if (((localDiffSettings & 0x10) != 0) && 
					(true == _firstFrameRendered)) { // Switching Display mode.
					SpmVideoRenderHandler.SetDisplayMode(streamSettings.getDisplayMode());
                    bRet = true;
                }

                if (((localDiffSettings & 0x20) != 0) // Zoom mode changed.
					&& (true == _firstFrameRendered)) {
                    SpmVideoRenderHandler.setZoomMode(streamSettings.getZoomMode());
					bRet = true;
                }

                // Stream drop goes to the TS path for Apple HTTP and to the ASF path for TCP. If
                // the current mode is neither, the requested mode picks the path.
                if ((localDiffSettings & 0x40) != 0) { // Stream drop changed.
                    if(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) {
                        LOGString(_TAG, "Setting silence on HLS path dropFalg = " + streamSettings.isStreamDropSet());
                        _streamingEngine.setTSStreamDrop(streamSettings.isStreamDropSet());
                    } else if(SpmControlStreamModeType.ESpmControlStreamModeTCP == _dynamicStreamInfo.getStreamMode()){
                            LOGString(_TAG, "Setting silence on ASF path dropFalg = " + streamSettings.isStreamDropSet());
                        _streamingEngine.silenceAsfTrack(streamSettings.isStreamDropSet());
                    } else {
                            LOGString_Error(_TAG, "Stream mode is not HTTP and TCP");
                            if(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == streamSettings.getStreamMode()) {
                                LOGString(_TAG, "Setting silence on HLS path dropFalg = " + streamSettings.isStreamDropSet());
                                _streamingEngine.setTSStreamDrop(streamSettings.isStreamDropSet());
                            }
                            
                            if(SpmControlStreamModeType.ESpmControlStreamModeTCP == streamSettings.getStreamMode()){
                                LOGString(_TAG, "Setting silence on ASF path dropFalg = " + streamSettings.isStreamDropSet());
                                _streamingEngine.silenceAsfTrack(streamSettings.isStreamDropSet());
                            }
                    }

                    bRet = true;
                }
			} else {
                // After a switch, the result is the switch result, which is true whenever
                // stopForStreamSwitch ran.
                bRet = streamChanged;
            }

			// Caption option changes apply even after a switch, and the options' update flag is
			// reset once they have been handed over.
			if (((localDiffSettings & 0x800) != 0)) { // Closed caption changed.
            SpmCCRenderHandler ccRenderHandle = SpmCCRenderHandler.GetCCRenderHandler(null);
            SpmClosedCaptionOptions configOptions = streamSettings.getClosedCaptionOptions();
            if (ccRenderHandle != null) {
                ccRenderHandle.setCCOptions(configOptions, configOptions.getUpdateFlag());
                    configOptions.resetFlag();
            }
                bRet = true;
        }

           
			// ACR feeding follows the setting only when no switch happened in this call.
			if ((false == streamChanged) &&
				((localDiffSettings & 0x2000)!= 0)) {    
                // ACR change.
                LOGString(_TAG,"ACR state = " + streamSettings.isAcrEnabled());
				boolean bEnabled = streamSettings.isAcrEnabled();
                _streamingEngine.feedMediaDataToACR(bEnabled);
            }

        if (true == _isSwitchingStreamMode) {
            // Inform the client, switch is starting.
            SpmControlDelegate controlDelegate = _controlInitParams.getSpmControlDelegate();
            if (null != controlDelegate) {
                controlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlStreamSwitchStarted, null);
            } else {
                LOGString(_TAG, "updateStreamSettings - SpmControlDelegate is null!!");
            }
        }
        } else {
			LOGString(_TAG,"updateStreamSettings - Streaming settings not set...");        
        }

        return bRet;
    }

    /**
     * Reapplies the current display mode to refresh the view. Skipped when streaming to a target
     * client.
     */
    public void updateVideoView() {
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG,"updateVideoView - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        if (null == _dynamicStreamInfo) {
            // Raise exception.
            LOGString_Error(_TAG,"updateVideoView - Streaming connection is not established!!");
            throw new IllegalStateException();
        }

 
        if (  (_controlStartParams != null) && (_controlStartParams.getTargetClientInfo() != null) ){
            LOGString(_TAG, "target device is not device, hence ignore");
            return;
        }
   

        SpmVideoRenderHandler.SetDisplayMode(SpmVideoRenderHandler.GetDisplayMode());

		return;

       
    }
    
    // Overload of getConfigParam without values.
    @Override
    public String getConfigParam(String pKey, String pName, String pAttrib) {

        // Same guards as the four-argument overload, without a values filter; returns null instead
        // of throwing.
        String retStatus = null;
        if ((null == _streamingEngine) ||
		    (SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            LOGString(_TAG, "getConfigParam - Illegal state!!");
        } else if ((null == pKey) || (null == pName) || (null == pAttrib)) {
            LOGString(_TAG, "getConfigParam - Illegal arguments!!");
        } else {
            retStatus = _streamingEngine.GetConfigParam(pKey, pName, pAttrib);
        }

        return retStatus;
    }
    /**
     * returns closed caption preview.
     *
     * @param videoView View where closed captions are displayed
     * @param aX X-Position 
     * @param aY Y-Position
     * @param aColor Color
     * @param aOpacity Opacity
     *
     */
    public int getClosedCaptionPreview(ViewGroup videoView, int aX, int aY,
        SpmClosedCaptionConstants.SpmClosedCaptionColor aColor,
        SpmClosedCaptionConstants.SpmClosedCaptionOpacity aOpacity)
                throws IllegalStateException, IllegalArgumentException {

        // Same handler lookup as the text preview, but an existing handler is used as it is, even
        // without a stream. Returns -3 when no handler can be obtained.
        if ((null == _streamingEngine) ||
			(SpmEngine.eOperationStatus.eCompleted != _streamingEngine.getEngineState())) {
            // Raise exception.
            LOGString_Error(_TAG, "getClosedCaptionHandle - StreamingEnigne is not initialized!!");
            throw new IllegalStateException();
        }

        SpmCCRenderHandler ccRenderHandle = SpmCCRenderHandler.GetCCRenderHandler(null);

        if (ccRenderHandle == null) {
            if (_controlInitParams != null && _controlInitParams.getApplicationContext() != null)
            {
                ccRenderHandle = SpmCCRenderHandler.GetCCRenderHandler(_controlInitParams.getApplicationContext());
                if(ccRenderHandle != null)
                {
                    // no video renderer associated... call init and createVideo renderer
                    ccRenderHandle.initClosedCaption(null);
                }
            }else
            {
               LOGString_Error(_TAG, "getClosedCaptionPreview: SpmControl Not Initialized!!");
            }
        }

        if(ccRenderHandle != null)
        {
          return ccRenderHandle.getCCPreview(videoView,aX, aY,aColor,aOpacity);
        }else
        {
          LOGString_Error(_TAG, "getClosedCaptionPreview: ccRenderHandle is null!!");
          return -3;
        }



    }
}
