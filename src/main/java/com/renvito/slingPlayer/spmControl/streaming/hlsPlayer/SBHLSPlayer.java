/*
 * Runs HLS and transport-stream playback through one of several pipelines picked by
 * eHLSPlayerType, and relays events between that pipeline, a client listener and the streaming
 * engine. startStreaming builds the pipeline and records its type; surfaceCreated attaches video
 * output; stopStreaming tears down whatever that recorded type built and resets it to eStreamNone.
 * onHLSEvent and onHLSError always forward to the client listener first, then turn events into
 * SpmEvent status or async codes while moving the static player state from Connecting through
 * Optimizing to Playing, and post ExoPlayer restarts to a Handler. A repeating SpmUiTimer polls
 * the native player's buffer status to raise buffering events, and engine config lookups supply
 * thresholds, volume gain, TS mode and the PTS-adjustment mode used to map player positions back
 * to stream PTS.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.renvito.slingPlayer.spmCommon.SpmAsyncInfo;
import com.renvito.slingPlayer.spmCommon.SpmDumpLog;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmUiTimer;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.Utils;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlPTSHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngineConstants;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoFrameNotifier;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

/**
 *     eProxyTs
 *  eProxy M3U8              eDirectHLSPlayer
 *    DataSource              DataSource
 *    DataSourceHandler       -----------
 *    Proxy Sever             MediaPlayer++
 *    MediaPlayer++++         << HTTP header + M3U8 file's >>
 * << .ts/m3u8 file play >>
 *
 *      Native PLayer
 *      Player++++
 *  << .ts/m3u8 file play >>
 */
public class SBHLSPlayer implements SBHLSPlayerListener, SpmUiTimer.SpmUiTimerCompleted, SBExoPlayerInterface.SBExoPlayerOutputListener{

    private static final String 	_TAG                                            = "SBHLSPlayer";

    /**
     * Keys read by isVideoParamChangeSupported: the first one's leading digit turns support off
     * when it is 0 and on otherwise, whatever the player type; the second one then vetoes support
     * when it is exactly "1" or contains the lowercased, space-free device model.
     */
    private static final String		STREAMING_ANDROID_HLS_SUPPORT_ON_DVBT			= "hls-supported-dvbt";
    private static final String		STREAMING_ANDROID_HLS_NO_SUPPORT_ON_DVBT		= "hls-non-supported-dvbt";

    /**
     * Set and subset names passed as the first two arguments of most GetConfigParam lookups in
     * this class.
     */
    private static final String ANDROID_STREAMING_SET_NAME                          = "android-streaming";
    private static final String GENERIC_STREAMING_SET_NAME                          = "streaming";

    /**
     * Read by recreateOnInputChange; when the value is missing the native player is recreated on
     * input change, so only a present value can turn recreation off.
     */
    private static final String STREAMING_ANDROID_HLS_RECREATE_ON_IC	= "hls-recreate-inputchange";

    /**
     * Read by recreateOnVideoParamChange; unlike the input-change key, a missing value means the
     * native player is not recreated.
     */
    private static final String STREAMING_ANDROID_HLS_RECREATE_ON_PC        = "hls-recreate-paramchange";

    /**
     * Set name and subset names for isAutoSupported and isHDSupported, which read a
     * comma-separated profile string and test one field of it.
     */
    private static final String STREAMING_APPLE_HTTP                = "applehttp";
    private static final String STREAMING_APPLE_VIDEO_RESOLUTION    = "video-resolution";
    private static final String STREAMING_APPLE_LEBO_TOLERANCE      = "lebowski-tolerance";

    /**
     * Profile setting used when the caller passes null; the lan/wan, any and box-type strings are
     * passed as the extra lookup keys.
     */
    private static final String KSE_CONFIG_SET_RES_CONTENT          = "content";
    private static final String KSE_CONFIG_SET_RES_ANY              = "any";

    private static final String KSE_CONFIG_SET_RES_LAN              = "lan";
    private static final String KSE_CONFIG_SET_RES_WAN              = "wan";

    /**
     * Looked up under "lan" or "wan" by engine.isStreamingOnLocal; only the exact value "32"
     * counts as TS mode in both TS-playback checks.
     */
    private static final String STREAMING_PREFERRED_STREAM_MODE             = "preferred-stream-mode";

    /**
     * Upper bound on the H264 profile code returned by getVideoProfile; the code compares it with
     * 4 and 5 and falls back to 3.
     */
    private static final String STREAMING_ANDROID_HLS_MAX_H264_PROFILE      = "hls-max-h264-profile";

    /**
     * Gain in percent for ExoPlayer volume; getAdjustedVolume accepts 1 to 200 and divides by 100.
     */
    private static final String STREAMING_AUDIO_VOLUME_GAIN                 = "audio-volume-gain";

    /**
     * Integer passed as the last argument of engine.setPlaybackOptions by setTsPlaybackStatus; 0
     * when missing or unparsable.
     */
    private static final String STREAMING_PLAYER_CC_CORRECTION               = "player-cc-correction";

    /**
     * Selects the PTS adjustment mode: 1 uses the buffer-based calculation, 2 uses SBExoplayerPTS,
     * any other value leaves PTS unchanged; enableAdjustTs forces 0 unless TS playback and
     * ExoPlayer are both active.
     */
    private static final String STREAMING_ENABLE_PTS_ADJUSTMENT             = "enable-pts-adjust";

    /**
     * Passed to the ExoPlayer wrapper's optimizeSpeed when it is created; defaults are 400, 800
     * and 0.9 when the keys are missing or unparsable.
     */
    private final static String STREAMING_EXO_PLAYRATE_THRESHOLD            = "exo-playrate-threshold";
    private final static String STREAMING_EXO_PLAYRATE_MAX_THRESHOLD        = "exo-playrate-threshold-max";
    private final static String STREAMING_EXO_PLAYRATE_SPEED                = "exo-playrate-speed";

    /**
     * Read per connection (lan or wan) from the model-specific config; default 50000, compared
     * with the buffered amount in the buffer-based PTS adjustment.
     */
    private final static String STREAMING_EXO_PTS_MAX_CORRECTION            = "exo-pts-correction-max";

    /**
     * Stall threshold counts eExoPlayerSegmentFed events received while Optimizing before a
     * restart; the queue size key is looked up per lan/wan and passed to the native player's init.
     */
    private final static String STREAMING_EXO_STALL_THRESHOLD               = "exo-stall-threshold";
    private final static String STREAMING_EXO_QUEUE_JNI_SIZE                = "exo-jni-queue-size";

    /**
     * When the value contains the digit of the ExoPlayer version in use,
     * eExoPlayerDiscontinuityFed triggers a restart; e.g. "1,2" enables it for both versions.
     */
    private final static String STREAMING_EXO_RESTART_DISCONTINUITY         = "exo-restart-discontinuity";

    /**
     * Only the first character is parsed, so "2" or "2.x" selects the version 2 wrapper; any other
     * value, or a parse failure, keeps version 1.
     */
    private final static String STREAMING_EXO_VERSION                       = "exo-player-version";

    public final static   String M3U8_EXTENSION                     = ".m3u8";
    public final static   String TS_EXTENSION                       = ".ts";

    /**
     * File names appended to the local proxy base path by getStreamPath for the two proxy types;
     * the direct name is appended to the engine's HTTP URL instead.
     */
    public final static   String M3U8_PROXY_FILE_PLAY              = "file.m3u8";
    public final static   String TS_PROXY_FILE_PLAY                = "file.ts";

    public final static   String M3U8_DIRECT_FILE_PLAY              = "0.m3u8";

    public final static    int	  SERVER_PORT						= 5000;

    /**
     * Base of both proxy URLs, built from SERVER_PORT so the proxy server and the media player
     * agree on the port.
     */
    private final static   String HLS_LOCAL_PROXY_PATH				= "http://localhost:" + SERVER_PORT + "/" ;

    /**
     * Milliseconds an underrun reported by the native player must last, measured across timer
     * ticks, before onExpired raises buffering start.
     */
    private static final int BUFFER_TIME_FOR_UNDERRUN              = 1600;

    /**
     * Bit flags OR-ed together by getAllH264ProfilesSupportedByDevice; the values equal
     * MediaCodecInfo.CodecProfileLevel AVCProfileBaseline, AVCProfileMain, AVCProfileHigh and
     * AVCLevel3, so they can be compared with codec capability fields directly.
     */
    private final static int H264_PROFILE_BASELINE = 1;
    private final static int H264_PROFILE_MAIN = 2;
    private final static int H264_PROFILE_HIGH = 8;
    private final static int H264_PROFILE_LEVEL_3 = 256;

    private static final String H264_MIME_TYPE = "video/avc";

    /**
     * Buffer-status timer waits 2000 ms before the first onExpired and then fires every 300 ms.
     */
    private static final int STATUS_FETCH_INITIAL_DELAY = 2000;
    private static final int STATUS_FETCH_TIME_INTERVAL = 300;

    /**
     * HLS state
     */
    public enum eHLSPlayerState
    {
        /**
         * Connecting is set by startStreaming, Optimizing by optimizing start or buffering start,
         * Playing by optimizing end or buffering end, Stopped by stopStreaming, and Paused only by
         * restartHlsPlayer for eProxyTs; isPlaying treats every state except Idle and Stopped as
         * active.
         */
        eHLSIdle,
        eHLSConnecting,
        eHLSOptimizing,
        eHLSPlaying,
        eHLSPaused,
        eHLSStopped
    }

    public enum EUpdateStateType {
        /**
         * Passed to setPlayerState: Play and Pause map to ExoPlayer play-when-ready, and None is
         * what the native player receives when its queued data is cleared.
         */
        EPlayerStateNone,
        EPlayerStatePlay,
        EPlayerStatePause,
        EPlayerStateLivePause
    }

    public enum eHLSPlayerType
    {
        /**
         * m_value is the number used by of and getPlayerStringValue; both map any number outside 0
         * to 7 to eStreamNone.
         */
        eStreamNone(-1),
        eDirectHLS(0),
        eProxyTs(1),
        eProxyM3u8(2),
        eNativeOmax(3),
        eNativeProxy(4),
        eRemotePlayer(5),
        eExoPlayer(6),
        eExternalPlayer(7);

        public int m_value;

        private eHLSPlayerType(int aID)
        {
            this.m_value = aID;
        }

        public int getValue()
        {
            return this.m_value;
        }

        /**
         * Reverse of m_value, e.g. 6 gives eExoPlayer; -1, 8 or any other number gives eStreamNone
         * rather than throwing.
         */
        public static eHLSPlayerType of(int aType) {
            switch (aType) {
                case 0:
                    return eDirectHLS;
                case 1:
                    return eProxyTs;
                case 2:
                    return eProxyM3u8;
                case 3:
                    return eNativeOmax;
                case 4:
                    return eNativeProxy;
                case 5:
                    return eRemotePlayer;
                case 6:
                    return eExoPlayer;
                case 7:
                    return eExternalPlayer;

                default:
                    return eStreamNone;
            }
        }

        /**
         * Returns the constant's name for logging, e.g. 4 gives "eNativeProxy"; unknown numbers
         * give "eStreamNone".
         */
        public static String getPlayerStringValue(int aType) {
            switch (aType) {
                case 0:
                    return "eDirectHLS";
                case 1:
                    return "eProxyTs";
                case 2:
                    return "eProxyM3u8";
                case 3:
                    return "eNativeOmax";
                case 4:
                    return "eNativeProxy";
                case 5:
                    return "eRemotePlayer";
                case 6:
                    return "eExoPlayer";
                case 7:
                    return "eExternalPlayer";

                default:
                    return "eStreamNone";
            }
        }
    }

    /**
     * Proxy pipeline parts; startStreaming creates only those its type needs, they share one
     * SBHLSDataSourceHandler, and stopStreaming stops and nulls them.
     */
    SBHLSProxyServer _HLSProxyServer = null;
    SBHLSMediaPlayer _HLSMediaPlayer = null;
    SBHLSDataSource _HLSDataSource = null;
    SBHLSDataSourceHandler _HLSDataSourceHandler = null;
    SBHLSBandwidthMonitorUtil _HLSBandwidthMonitor = null;

    /**
     * Created for eNativeOmax, eNativeProxy, eExoPlayer and eExternalPlayer; the ExoPlayer paths
     * also call setCallback and cleanUpLock on it, so it must exist whenever an ExoPlayer wrapper
     * does.
     */
    SBNativeMediaPlayer _SBNativePlayer = null;

    /**
     * Static, so getHLSPlayerState and isPlaying read it without an instance and every SBHLSPlayer
     * shares a single state value.
     */
    static eHLSPlayerState _HLSPlayerState = eHLSPlayerState.eHLSIdle;
    /**
     * Set by startStreaming before the pipeline is built, so helpers such as enableAdjustTs and
     * setTsPlaybackStatus already see the new type; stopStreaming switches on it and then resets
     * it.
     */
    eHLSPlayerType _HLSPlayerType = eHLSPlayerType.eStreamNone;
    private SBHLSPlayerListener _clientHlsPlayerListener;
    private Context _context;
    /**
     * Created lazily by the mode 2 PTS adjustment and reset or seeked through resetExoPTS and
     * seekToExoPTS.
     */
    private SBExoplayerPTS _sbExoplayerPTS;

    /**
     * Last values seen by SPEKHlsEvent; -1 means unknown and every one is reset at startStreaming,
     * so the first event of a stream is always treated as a change. _HLSVPresent holds 256 or 512,
     * the same values as the two lock bits of the details word.
     */
    private int _HLSAspect = -1;
    private int _HLSResolution = -1;
    private int _HLSVWidth = -1;
    private int _HLSVHeight = -1;
    private int _HLSVPresent = -1;
    private int _HLSSignalInfo = -1;

    /**
     * Timer runs only between optimizing end or buffering end and the next optimizing or buffering
     * start; _bufferUnderRunStartTime of 0 means no underrun is being timed.
     */
    private SpmUiTimer  _bufferStatusTimer = null;
    private boolean     _bufferUnderRun = false;
    private long        _bufferUnderRunStartTime = 0;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructed this object; restarts and timer changes posted here run there rather than on the
     * event's caller.
     */
    private Handler _hlsMsgHandler = new Handler();

    // ExoPlayer v1 (SBExoEventLogger) is not in this build.
    private Object _sbExoEventLogger = null;

    /**
     * Handed to the ExoPlayer wrapper only once, when prepareExoPlayer creates it, so it has to be
     * set before startStreaming for the eExoPlayer type.
     */
    private View _sbSubtitleView;
    private SBExoPlayerInterface _sbExoplayer = null;
    /**
     * The counter is reset by prepareExo and buffering end; reaching the threshold while
     * Optimizing forces an ExoPlayer restart.
     */
    private int _exoPlayerStalledCount = 0;
    private int _exoPlayerStallThreshold = 3;
    /**
     * Makes the first eExoPlayerSegmentFed after each prepareExo call setCallback once on the
     * native player.
     */
    private boolean _firstExoSegmentFed = false;
    /**
     * True once the configured gain has been applied or found to be 1.0; cleared when a new
     * ExoPlayer wrapper is created.
     */
    private boolean _audioGainSet = false;
    /**
     * Computed by isTsPlaybackEnabled at startStreaming for the native proxy, ExoPlayer and
     * external types; it gates PTS adjustment, the JNI queue default and the stall threshold
     * default.
     */
    private boolean _enableTsPlayback = false;
    private boolean _playerPaused = false;

    /**
     * Read in createExoPlayer after the version is known, since the config value is matched
     * against the version digit.
     */
    private boolean _restartOnDiscontinuity = false;
    /**
     * PTS adjustment mode from enableAdjustTs: 1 buffer-based, 2 SBExoplayerPTS-based, anything
     * else leaves PTS unchanged.
     */
    private int _enableAdjustPts = 1;

    /**
     * Set to 2 only when the V2 wrapper was created; the mode 2 adjustment and the discontinuity
     * check both depend on it.
     */
    private int _exoplayerVersion = 1;
    /**
     * Lazily read threshold; a negative value means it has not been fetched yet, so the config is
     * read at most once per object.
     */
    private int _exoPtsBufferCorrectionThreshold = -1;

    /**
     * Set when buffering starts after the first frame was rendered and reported through
     * isBufferedAfterFirstFrame; nothing in this class clears it.
     */
    private boolean bufferedAfterFirstFrame = false;

    /**
     * Last adjusted stream PTS in 90 kHz ticks from mode 1 adjustment; 0 means none yet and
     * resetExoPTS returns it to 0.
     */
    long _lastStreamPTS = 0l;

    public SBHLSPlayer()
    {
    }

    public static eHLSPlayerState getHLSPlayerState()
    {
        return _HLSPlayerState;
    }

    /**
     * Must be set before startStreaming for the ExoPlayer type because the wrapper's init receives
     * it; stopStreaming clears it.
     */
    public void setContext(Context context)
    {
        _context = context;
    }

    public void setSubtitleView(View view)
    {
        _sbSubtitleView = view;
    }

    /**
     * Reads the configured version, tries the V2 wrapper when it is 2, and otherwise or on failure
     * loads the V1 wrapper by reflection; returns null when neither can be created, which
     * prepareExoPlayer logs.
     */
    private SBExoPlayerInterface createExoPlayer() {

        // Version 1 is the default when the engine is missing, the key is empty or the first
        // character is not a digit.
        int exoPlayerVersion = 1;
        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
        if (engine != null) {
            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME,
                    ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_VERSION);

            if (!TextUtils.isEmpty(str)) {
                SpmLogger.LOGString(_TAG, "createExoPlayer: str: " + str);
                try {
                    // Only the leading character is used, so "2" and "2.0" both select version 2;
                    // a non-digit throws and is caught, leaving 1.
                    String replacestr = str.substring(0, 1);
                    exoPlayerVersion = Integer.parseInt(replacestr);
                } catch (Throwable t) {
                }
            } else {
                SpmLogger.LOGString(_TAG, "createExoPlayer: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "createExoPlayer: " + exoPlayerVersion);

        SBExoPlayerInterface exoPlayerPkg = null;

        // On success the method returns here with _exoplayerVersion 2; any Throwable from V2
        // creation falls through to the V1 attempt below.
        if (exoPlayerVersion == 2) {
            try {
                exoPlayerPkg = SBExoV2Player.createInstance();
                _exoplayerVersion = 2;
            } catch (Throwable t) {
                exoPlayerPkg = null;
            }
            if (exoPlayerPkg != null) {
                _restartOnDiscontinuity = restartOnDiscontinuity();
                return exoPlayerPkg;
            }
        }

        try {
            // SBExoV1Player needs ExoPlayer v1, which this build lacks; loaded by name so the fallback fails softly.
            exoPlayerPkg = (SBExoPlayerInterface) Class.forName("com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBExoV1Player").getMethod("createInstance").invoke(null);
            _exoplayerVersion = 1;
        } catch (Throwable t) {
            exoPlayerPkg = null;
        }
        // Evaluated even when both attempts failed, using whatever _exoplayerVersion holds at this
        // point.
        _restartOnDiscontinuity = restartOnDiscontinuity();


        return exoPlayerPkg;
    }

    /**
     * Attaches the surface to the pipeline built by startStreaming: proxy and direct types start
     * their SBHLSMediaPlayer on the stream URL, native types start or restart with the surface,
     * the remote type needs nothing, and anything else reports eMediaPlayerCreateError.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder, Surface surface, boolean isPrepareComplete)
    {
        // getStreamPath returns null for every native and ExoPlayer type, so those never enter the
        // first branch even when a holder is given.
        String _url = getStreamPath(_HLSPlayerType);

        if(_url != null && _HLSMediaPlayer != null && surfaceHolder != null) {
            eHLSErrorType error = _HLSMediaPlayer.startVideoPlayback(surfaceHolder, surface, _url);
            if (error != eHLSErrorType.eHLSErrorNone) onHLSError(error);
        }
        else if (_SBNativePlayer != null) {

            // Prefers the explicit surface and only falls back to the holder's surface when none
            // was passed.
            if (surface == null && surfaceHolder != null) {
                surface = surfaceHolder.getSurface();
            }

            if (surface == null) {

                // Without a surface the ExoPlayer is restarted with a null surface (with stream
                // drop and lock cleanup) rather than started, which also raises buffering start.
                if (eHLSPlayerType.eExoPlayer == _HLSPlayerType) {

                    reStartExoPlayer(null, true);
                } else {

                    _SBNativePlayer.startVideoPlayback(null);
                }
            } else {
                if (eHLSPlayerType.eExoPlayer == _HLSPlayerType) {
                    startExoPlayer(surface);

                    // Callers that already prepared pass true so the ExoPlayer is not prepared
                    // again; prepareExo itself also skips a prepared player.
                    if(!isPrepareComplete)
                    {
                        prepareExo();
                    }

                    _SBNativePlayer.setCallback();
                }
                else {

                    _SBNativePlayer.startVideoPlayback(surface);
                }
            }
        } else if (eHLSPlayerType.eRemotePlayer == _HLSPlayerType) {
            //nothing to do
        } else {
            onHLSError(eHLSErrorType.eMediaPlayerCreateError);
        }

    }

    /**
     * Builds the pipeline for aPlayerType and returns true for every known type; eStreamNone
     * builds nothing and returns false, leaving the previous type and state unchanged.
     */
    public boolean startStreaming(eHLSPlayerType aPlayerType, String aUrl)
    {
        // The direct URL is the engine's HTTP stream URL with "httplive" replaced by "http" plus
        // "0.m3u8"; the proxy data sources fetch from it whatever aPlayerType is.
        String streamPath = getStreamPath(eHLSPlayerType.eDirectHLS);

        SpmLogger.LOGString(_TAG, "startStreaming = " + streamPath + " aHLSStreamType: " + aPlayerType);

        if(eHLSPlayerType.eStreamNone != aPlayerType) {

            // Clearing these makes the first SPEKHlsEvent of the new stream report audio-video or
            // audio-only and lock state afresh.
            _HLSAspect = -1;
            _HLSResolution = -1;
            _HLSVWidth = -1;
            _HLSVHeight = -1;
            _HLSVPresent = -1;
            _HLSSignalInfo = -1;


            _HLSPlayerType = aPlayerType;

            switch (aPlayerType) {
                case eProxyM3u8:

                    // Proxy M3U8 pipeline: the data source fills the shared handler and the proxy
                    // server serves it to the media player, which is started later by
                    // surfaceCreated at the proxy URL.
                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _HLSDataSourceHandler = new SBHLSDataSourceHandler(this, SBHLSDataSourceHandler.eFileType.eM3u8Type);

                    _HLSMediaPlayer = new SBHLSMediaPlayer(this);

                    _HLSDataSource = new SBHLSDataSource(_HLSDataSourceHandler, this);

                    _HLSProxyServer = new SBHLSProxyServer(this, _HLSDataSourceHandler);

                    // Proxy server is started before the data source so it is listening when data
                    // starts arriving.
                    _HLSProxyServer.startStreaming();

                    _HLSDataSource.startStreaming(streamPath);

                    // Creates the request monitor singleton; stopStreaming calls Cleanup for both
                    // proxy types.
                    SBHLSPlayerRequestMonitor.getInstance();

                    return true;

                case eNativeOmax:

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _HLSDataSourceHandler = new SBHLSDataSourceHandler(this, SBHLSDataSourceHandler.eFileType.eNativeType);

                    _SBNativePlayer = new SBNativeMediaPlayer(this);

                    _HLSDataSource = new SBHLSDataSource(_HLSDataSourceHandler, this);

                    _HLSProxyServer = new SBHLSProxyServer(this, _HLSDataSourceHandler);

                    // Handler receives aUrl with the engine session id narrowed to short.
                    _HLSDataSourceHandler.setPassword(aUrl, getSessionId());

                    // eNativeOmax initialises the native player with both flags false and a zero
                    // queue size, unlike the ExoPlayer types.
                    _SBNativePlayer.init(false, false, 0);

                    _HLSProxyServer.startStreaming();

                    _HLSDataSource.startStreaming(streamPath);

                    return true;

                case eProxyTs:

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _HLSDataSourceHandler = new SBHLSDataSourceHandler(this, SBHLSDataSourceHandler.eFileType.eTsType);

                    _HLSMediaPlayer = new SBHLSMediaPlayer(this);

                    _HLSDataSource = new SBHLSDataSource(_HLSDataSourceHandler, this);

                    _HLSProxyServer = new SBHLSProxyServer(this, _HLSDataSourceHandler);

                    _HLSProxyServer.startStreaming();

                    _HLSDataSource.startStreaming(streamPath);

                    return true;

                case eRemotePlayer:

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    // The remote type creates no objects; this event moves the state from
                    // Connecting to Optimizing immediately.
                    onHLSEvent(eHLSEventType.eDataSourceOptimizingStart);

                    return true;

                case eDirectHLS:

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _HLSMediaPlayer = new SBHLSMediaPlayer(this);

                    onHLSEvent(eHLSEventType.eDataSourceOptimizingStart);

                    return true;

                // Order matters: enableAdjustTs reads _enableTsPlayback and _HLSPlayerType, and
                // for this type it yields 0; the stall threshold uses the no-ExoPlayer defaults of
                // 15 in TS mode or 3 otherwise.
                case eNativeProxy:

                    _enableTsPlayback = isTsPlaybackEnabled();
                    _enableAdjustPts = enableAdjustTs();
                    _exoPlayerStallThreshold = getExoStallThreshold();

                    // Pushes the TS flag, the CC processing flag and the CC correction to the
                    // engine before the native player is created.
                    setTsPlaybackStatus();

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _SBNativePlayer = new SBNativeMediaPlayer(this);
                    _SBNativePlayer.init(false, _enableTsPlayback, 0);

                    _SBNativePlayer.setCallback();
                    _SBNativePlayer.processId3(_enableTsPlayback);

                    onHLSEvent(eHLSEventType.eDataSourceOptimizingStart);

                    return true;

                case eExoPlayer:

                    _enableTsPlayback = isTsPlaybackEnabled();
                    _enableAdjustPts = enableAdjustTs();

                    setTsPlaybackStatus();

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    // Native player is created before prepareExoPlayer so the wrapper's callbacks
                    // can reach it; the JNI queue size depends on _enableTsPlayback computed
                    // above.
                    _SBNativePlayer = new SBNativeMediaPlayer(this);
                    _SBNativePlayer.init(true, _enableTsPlayback, getExoPrefetchJniQueueSize());

                    _SBNativePlayer.setCallback();
                    _SBNativePlayer.processId3(_enableTsPlayback);

                    // Creates the ExoPlayer wrapper with play-when-ready false; surfaceCreated
                    // later supplies the surface and prepares it.
                    prepareExoPlayer(false);

                    onHLSEvent(eHLSEventType.eDataSourceOptimizingStart);

                    return true;

                case eExternalPlayer:

                    _enableTsPlayback = isTsPlaybackEnabled();
                    _enableAdjustPts = enableAdjustTs();

                    setTsPlaybackStatus();

                    _HLSPlayerState = eHLSPlayerState.eHLSConnecting;

                    _SBNativePlayer = new SBNativeMediaPlayer(this);
                    _SBNativePlayer.init(true, _enableTsPlayback, getExoPrefetchJniQueueSize());

                    _SBNativePlayer.setCallback();
                    _SBNativePlayer.processId3(_enableTsPlayback);

                    // The external type starts native playback at once with no surface and raises
                    // no optimizing start, so its state stays Connecting.
                    _SBNativePlayer.startVideoPlayback(null);

                    return true;

            }
        }

        // Only eStreamNone reaches this return.
        return false;
    }

    public void setHlsPlayerListener(SBHLSPlayerListener aHlsPlayerListener)
    {
        _clientHlsPlayerListener = aHlsPlayerListener;
    }

    /**
     * Setting Stopped first makes isPlaying false, so most events raised while parts shut down are
     * not passed to the engine; the client listener still receives them.
     */
    public void stopStreaming()
    {
        SpmLogger.LOGString(_TAG, "stopStreaming++");

        _HLSPlayerState = eHLSPlayerState.eHLSStopped;
        // The bandwidth calculator is stopped for every type, including eRemotePlayer, which has
        // nothing else to release.
        SBHLSBandwidthCalculator.getSBHLSBandwidthCalculator().stopBandwidthCalculation();

        switch(_HLSPlayerType) {
            case eProxyM3u8:

                SBHLSPlayerRequestMonitor.Cleanup();

                // Teardown order is data source, handler, proxy server, then media player; each is
                // nulled so a repeated stopStreaming does nothing for it.
                if (_HLSDataSource != null) {
                    _HLSDataSource.stopStreaming();
                    _HLSDataSource = null;
                }

                if (_HLSDataSourceHandler != null) {
                    _HLSDataSourceHandler.clear();
                    _HLSDataSourceHandler = null;
                }

                if (_HLSProxyServer != null) {
                    _HLSProxyServer.stopStreaming();
                    _HLSProxyServer = null;
                }

                if (_HLSMediaPlayer != null) {
                    _HLSMediaPlayer.stopVideoPlayback();
                    _HLSMediaPlayer = null;
                }




                break;

            case eNativeOmax:

                if (_HLSDataSource != null) {
                    _HLSDataSource.stopStreaming();
                    _HLSDataSource = null;
                }

                if (_HLSDataSourceHandler != null) {
                    _HLSDataSourceHandler.clear();
                    _HLSDataSourceHandler = null;
                }

                if (_HLSProxyServer != null) {
                    _HLSProxyServer.stopStreaming();
                    _HLSProxyServer = null;
                }

                if (_SBNativePlayer != null) {
                    _SBNativePlayer.uinit();
                    _SBNativePlayer = null;
                }

                break;

            case eProxyTs:

                SBHLSPlayerRequestMonitor.Cleanup();

                if (_HLSDataSource != null) {
                    _HLSDataSource.stopStreaming();
                    _HLSDataSource = null;
                }

                if (_HLSDataSourceHandler != null) {
                    _HLSDataSourceHandler.clear();
                    _HLSDataSourceHandler = null;
                }

                if (_HLSProxyServer != null) {
                    _HLSProxyServer.stopStreaming();
                    _HLSProxyServer = null;
                }

                if (_HLSMediaPlayer != null) {
                    _HLSMediaPlayer.stopVideoPlayback();
                    _HLSMediaPlayer = null;
                }


                break;

            case eRemotePlayer:
                break;

            case eNativeProxy:

                if (_SBNativePlayer != null) {
                    _SBNativePlayer.uinit();
                    _SBNativePlayer = null;
                }

                break;

            case eExoPlayer:

                // The ExoPlayer is released while the native player still exists because
                // releaseExoPlayer calls cleanUpLock on it first.
                releaseExoPlayer();

                if (_SBNativePlayer != null) {
                    _SBNativePlayer.uinit();
                    _SBNativePlayer = null;
                }

                break;

            case eExternalPlayer:

                if (_SBNativePlayer != null) {
                    _SBNativePlayer.uinit();
                    _SBNativePlayer = null;
                }

                break;

            case eDirectHLS:

                if (_HLSMediaPlayer != null) {
                    _HLSMediaPlayer.stopVideoPlayback();
                    _HLSMediaPlayer = null;
                }

                break;
        }

        _HLSPlayerType = eHLSPlayerType.eStreamNone;

        // Stops the buffer-status timer for every type so onExpired cannot run against a torn-down
        // native player.
        if (_bufferStatusTimer != null) {
            _bufferStatusTimer.stop();
        }

        _bufferStatusTimer = null;
        _context = null;
    }

    /**
     * Turns engine async info into lock and aspect events, raising an event only when the stored
     * value changes. Signal info, when present, drives lock state; otherwise bits 0x200 and 0x100
     * of the details word do. Then bit 4 is tested, then bit 2, then bit 1. E.g. details 0x104 on
     * a new stream raise lock present, then audio-video and onVideoParamChange, and store aspect
     * 4; the same details again raise nothing.
     */
    public void SPEKHlsEvent(SpmAsyncInfo aAsyncInfo)
    {
        int resolution = aAsyncInfo.GetHttpResolution();
        int vWidth = aAsyncInfo.GetHttpVWidth();
        int vHeight = aAsyncInfo.GetHttpVHeight();
        int details = aAsyncInfo.GetHttpDetails();
        int signalInfo = aAsyncInfo.GetHttpSignalInfo();

        if(-1 != signalInfo) {

            SpmLogger.LOGString(_TAG, "Http Signal Info: " + signalInfo);

            // Repeated identical signal info is ignored; each branch also sets _HLSVPresent so the
            // details path below sees the matching lock state.
            if(signalInfo != _HLSSignalInfo) {

                if(SpmStreamingEngineConstants.teHTTPSignalInfo.eSIGNAL_INFO_UNSUPPORTED_SIGNAL.GetValue() == signalInfo) {

                    onHLSEvent(eHLSEventType.eSPEKEventVideoUnSupported);
                    _HLSSignalInfo = signalInfo;
                    _HLSVPresent = -1;
                }
                else if(SpmStreamingEngineConstants.teHTTPSignalInfo.eSIGNAL_INFO_NO_TEXT_MSG.GetValue() == signalInfo) {

                    onHLSEvent(eHLSEventType.eSPEKEventVideoLockPresent);
                    _HLSSignalInfo = signalInfo;
                    _HLSVPresent = 256;
                }
                else {

                    onHLSEvent(eHLSEventType.eSPEKEventVideoLockAbsent);
                    _HLSSignalInfo = signalInfo;
                    _HLSVPresent = 512;
                }
            }
        }
        else {

            // Only one of the two bits may be set; with both or neither set, lock state and stored
            // signal info stay as they were.
            boolean lockAbsentFlag = (details & 0x200) != 0;
            boolean lockPresentFlag = (details & 0x100) != 0;

            if(lockAbsentFlag && !lockPresentFlag) {

                if(512 != _HLSVPresent) {
                    SpmLogger.LOGString(_TAG, "Http details Info present: " + details);
                    onHLSEvent(eHLSEventType.eSPEKEventVideoLockAbsent);
                }

                _HLSVPresent = 512;
                // Resetting the stored signal info means a later event carrying signal info is
                // always treated as a change.
                _HLSSignalInfo = -1;
            }
            else if(lockPresentFlag && !lockAbsentFlag) {

                if(256 != _HLSVPresent) {
                    SpmLogger.LOGString(_TAG, "Http details Info absent: " + details);
                    onHLSEvent(eHLSEventType.eSPEKEventVideoLockPresent);
                }

                _HLSVPresent = 256;
                _HLSSignalInfo = -1;
            }
        }

        if((details & 4) != 0) {

            // From the unknown state -1 the first video detail is reported as audio-video; a
            // switch from another aspect bit is an aspect change; same aspect with different
            // resolution or size is a resolution change.
            if(-1 == _HLSAspect) {
                onHLSEvent(eHLSEventType.eSPEKEventAudioVideo);
                onVideoParamChange();
            }
            else if((_HLSAspect & 4) == 0) {
                onHLSEvent(eHLSEventType.eSPEKEventAspectChanged);
                onVideoParamChange();
            }
            else if(_HLSResolution != resolution || _HLSVWidth != vWidth || _HLSVHeight != vHeight) {
                onHLSEvent(eHLSEventType.eSPEKEventResolutionChanged);
                onVideoParamChange();
            }

            _HLSAspect = 4;
            _HLSResolution = resolution;
            _HLSVWidth = vWidth;
            _HLSVHeight = vHeight;
        }
        else if((details & 2) != 0) {

            // Same tests as for bit 4; e.g. stored aspect 4 then details with bit 2 gives 4 & 2 ==
            // 0, so an aspect change event is raised.
            if(-1 == _HLSAspect) {
                onHLSEvent(eHLSEventType.eSPEKEventAudioVideo);
                onVideoParamChange();
            }
            else if((_HLSAspect & 2) == 0) {
                onHLSEvent(eHLSEventType.eSPEKEventAspectChanged);
                onVideoParamChange();
            }
            else if(_HLSResolution != resolution || _HLSVWidth != vWidth || _HLSVHeight != vHeight) {
                onHLSEvent(eHLSEventType.eSPEKEventResolutionChanged);
                onVideoParamChange();
            }

            _HLSAspect = 2;
            _HLSResolution = resolution;
            _HLSVWidth = vWidth;
            _HLSVHeight = vHeight;
        }
        else if((details & 1) != 0) {

            // Raised when the stored aspect lacks bit 1, e.g. after 4 or 2; from -1, whose bits
            // are all set, -1 & 1 is 1 and no audio-only event is raised.
            if((_HLSAspect & 1) == 0) {
                onHLSEvent(eHLSEventType.eSPEKEventAudioOnly);
                onVideoParamChange();
            }

            _HLSAspect = 1;
            _HLSResolution = -1;
            _HLSVWidth = vWidth;
            _HLSVHeight = vHeight;
        }
        else {

            // No aspect bit: aspect returns to -1, so the next video detail is reported as
            // audio-video again.
            _HLSAspect = -1;
            _HLSResolution = -1;
            _HLSVWidth = vWidth;
            _HLSVHeight = vHeight;
        }
    }

    /**
     * Proxy and eNativeOmax types use a local monitor created on first use and reused afterwards;
     * the direct, remote, native proxy and ExoPlayer types delegate to the engine; eExternalPlayer
     * and eStreamNone start nothing.
     */
    public void StartBitRateMonitoring(int aBitRateThreshold, int aInterval)
    {
        switch(_HLSPlayerType) {
            case eProxyTs:
            case eProxyM3u8:
            case eNativeOmax:

                if(_HLSBandwidthMonitor == null) {
                    _HLSBandwidthMonitor = new SBHLSBandwidthMonitorUtil();
                }

                _HLSBandwidthMonitor.startBitRateMonitoring(aBitRateThreshold, aInterval, this);

                break;

            case eDirectHLS:
            case eRemotePlayer:
            case eNativeProxy:
            case eExoPlayer:
            {
                SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
                if(engine != null) {
                    engine.startBitRateMonitoring(aBitRateThreshold, aInterval);
                }
            }
                break;
        }
    }

    public void StopBitRateMonitoring()
    {
        switch(_HLSPlayerType) {
            case eProxyTs:
            case eProxyM3u8:
            case eNativeOmax:

                // Monitor is dropped after stopping, so the next start creates a fresh one.
                if(_HLSBandwidthMonitor != null) {
                    _HLSBandwidthMonitor.stopBitRateMonitoring();
                }

                _HLSBandwidthMonitor = null;

                break;

            case eDirectHLS:
            case eRemotePlayer:
            case eNativeProxy:
            case eExoPlayer:
            {
                SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
                if(engine != null) {
                    engine.stopBitRateMonitoring();
                }
            }
                break;
        }
    }

    public void setStreamDrop( boolean streamdrop)
    {
        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
        if(engine != null) {

            // The engine instance is only checked for presence; the flag itself goes through the
            // static JNI call.
            SpmStreamingEngine.JNISetStreamDrop(streamdrop);
        }
    }

    /**
     * The default branch covers the proxy, direct and external types and flushes each proxy part
     * present; the native proxy and ExoPlayer types release the native player's lock, clear its
     * state with None and flush the ExoPlayer.
     */
    public void flushPlayer()
    {
        switch(_HLSPlayerType)
        {
            default:
                if(_HLSDataSource != null)   _HLSDataSource.flushPlayer();
                if(_HLSDataSourceHandler != null)   _HLSDataSourceHandler.flushPlayer();
                if(_HLSMediaPlayer != null)   _HLSMediaPlayer.flushPlayer();
                break;
            case eNativeOmax:
                break;

            case eNativeProxy:
            case eExoPlayer:

                if(_SBNativePlayer != null)
                {
                    _SBNativePlayer.cleanUpLock();
                    _SBNativePlayer.setPlayerState(EUpdateStateType.EPlayerStateNone, true);
                }

                if(_sbExoplayer != null)
                {
                    _sbExoplayer.flush();
                }

                break;

            case eRemotePlayer:
                break;

        }
    }

    /**
     * Flushes the native player first, then the engine; where the flush count can change while
     * streaming, DVR playback flushes 3 discontinuities and live flushes 1, otherwise the engine
     * uses its own default.
     */
    public void flushTillNextDiscontinuity()
    {
        SBNativeMediaPlayer sbNativeMediaPlayer = _SBNativePlayer;
        if(sbNativeMediaPlayer != null){

            sbNativeMediaPlayer.flushTillNextDiscontinuity();
        }

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
        if (engine != null) {
            if (Utils.isFlushCountChangeSupported() && SpmStreamingEngine.JNIIsStreaming()) {
                engine.flushTillNextDiscontinuity(isPlaybackDVR() ? 3 : 1);
            } else {
                engine.flushTillNextDiscontinuity();
            }
        }
    }

    /**
     * Same as the overload above but always passes the caller's count to the engine.
     */
    public void flushTillNextDiscontinuity(int flushCount)
    {
        SBNativeMediaPlayer sbNativeMediaPlayer = _SBNativePlayer;
        if(sbNativeMediaPlayer != null){

            sbNativeMediaPlayer.flushTillNextDiscontinuity();
        }

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
        if (engine != null) {engine.flushTillNextDiscontinuity(flushCount);}
    }

    /**
     * Starts at 100, takes the handler's level if one exists, and lets a native player's level
     * replace it last; for direct and remote types, which have neither, the 100 default ends
     * optimizing, an event onHLSEvent only acts on in the Optimizing state.
     */
    public int getOptimizationLevel()
    {
        int optimizationLevel = 100;

        if(_HLSDataSourceHandler != null) optimizationLevel = _HLSDataSourceHandler.getOptimizationLevel();

        if((eHLSPlayerType.eDirectHLS == _HLSPlayerType ||
           eHLSPlayerType.eRemotePlayer == _HLSPlayerType) &&
           100 <= optimizationLevel)
        {
            onHLSEvent(eHLSEventType.eDataSourceOptimizingEnd);
        }

        if(_SBNativePlayer != null)
        {
            optimizationLevel = _SBNativePlayer.getOptimizationLevel();
        }

        return optimizationLevel;
    }

    public void seek(long aSeekPosition)
    {
        if (_sbExoplayer != null) {

            _sbExoplayer.seek(aSeekPosition);
        }
    }

    public eHLSPlayerType getHLSPlayerType()
    {
        return   _HLSPlayerType;
    }

    public boolean isExoPlayer()
    {
        return _HLSPlayerType != null && _HLSPlayerType == eHLSPlayerType.eExoPlayer;
    }

    public boolean isPaused()
    {
        return _playerPaused;
    }

    /**
     * Timer tick for non-ExoPlayer native playback. A reported underrun first records its start
     * time; later ticks raise buffering start once it has lasted over 1600 ms while Playing. E.g.
     * with 300 ms ticks, an underrun first seen at t raises it at about t+1800. A tick without
     * underrun clears the start and ends buffering if Optimizing.
     */
    @Override
    public void onExpired(final int id)
    {
        if(_SBNativePlayer != null && eHLSPlayerType.eExoPlayer != _HLSPlayerType)
        {
            _bufferUnderRun = _SBNativePlayer.getBufferStatus();

            SpmLogger.LOGString(_TAG, "UR:: onExpired:: _bufferUnderRun = " + _bufferUnderRun);

            if(true == _bufferUnderRun)
            {
                Time time = new Time();
                time.setToNow();

                // Wall-clock milliseconds; only the difference from the recorded start is used.
                long currTime = time.toMillis(false);

                if(0 == _bufferUnderRunStartTime)
                {
                    _bufferUnderRunStartTime = currTime;
                }
                else if((currTime - _bufferUnderRunStartTime) > BUFFER_TIME_FOR_UNDERRUN)
                {
                    SpmLogger.LOGString(_TAG, "UR:: onExpired:: _bufferUnderRunStartTime = " + _bufferUnderRunStartTime + " currTime = " + currTime);

                    if(_HLSPlayerState == eHLSPlayerState.eHLSPlaying)
                    {
                        // Buffering start sets the state to Optimizing and posts a stop of this
                        // timer, so later ticks do not repeat the event.
                        onHLSEvent(eHLSEventType.eMediaPlayerBufferingStart);

                        SpmLogger.LOGString(_TAG, "UR:: sending optimizing event ");
                    }
                }

            }
            else {

                _bufferUnderRunStartTime = 0;

                if (_HLSPlayerState == eHLSPlayerState.eHLSOptimizing) {
                    onHLSEvent(eHLSEventType.eMediaPlayerBufferingEnd);

                    SpmLogger.LOGString(_TAG, "UR:: sending streaming event ");
                }
            }
        }
    }

    /**
     * Clamps the requested volume to 0..1 and multiplies by the configured gain, so 1.5 with a
     * gain of 150 becomes 1.0 × 1.5 = 1.5; returns false when there is no ExoPlayer.
     */
    public boolean setVolume(float volume)
    {
        boolean res = false;

        if (_sbExoplayer != null) {

            if(1.0f < volume){

                volume = 1.0f;
            }
            else if(0.0f > volume){

                volume = 0.0f;
            }

            volume *= getAdjustedVolume();

            res = _sbExoplayer.adjustVolume(volume);

        }

        return res;

    }

    public void setMediaPlayerRestartFlag()
    {
        if (_SBNativePlayer != null)
            _SBNativePlayer.setMediaPlayerRestartFlag();
    }

    /**
     * Same as setMediaPlayerRestartFlag but only for the ExoPlayer type.
     */
    public void setExoMediaPlayerRestartFlag()
    {
        if (eHLSPlayerType.eExoPlayer == _HLSPlayerType) {
            if (_SBNativePlayer != null) {
                _SBNativePlayer.setMediaPlayerRestartFlag();
            }
        }

    }


    /**
     * Requires the native player to exist whenever the ExoPlayer wrapper does, which
     * startStreaming guarantees for the ExoPlayer type; a null surface does nothing.
     */
    public void startExoPlayer(Surface surface)
    {
        if (_sbExoplayer != null && surface != null) {

            _sbExoplayer.setSurface(surface);

            _SBNativePlayer.setCallback();
        }
    }

    private void updateExoSurface(Surface surface)
    {
        if (_sbExoplayer != null) {

            _sbExoplayer.updateSurface(surface);
        }
    }

    /**
     * Prepares at most once per wrapper state and then reports prepare complete, resetting the
     * stall counter and the first-segment flag so the next fed segment re-registers the callback;
     * setCallback runs even when the player was already prepared.
     */
    public void prepareExo()
    {
        if (_sbExoplayer != null) {

            if(!_sbExoplayer.isPrepared()) {

                _sbExoplayer.prepare();

                onHLSEvent(eHLSEventType.eMediaPlayerPrepareComplete);

                _exoPlayerStalledCount = 0;

                _firstExoSegmentFed = false;
            }
        }

        if (_sbExoplayer != null)
        {
            if(_SBNativePlayer != null) {

                _SBNativePlayer.setCallback();
            }
        }

    }

    /**
     * With cleanup, stream drop is on while the native lock is released and the player restarts,
     * then turned off; without an ExoPlayer nothing restarts, but buffering start is raised in
     * every case.
     */
    private void reStartExoPlayer(Surface surface, boolean cleanup)
    {
        if (_sbExoplayer != null)
        {
            if(cleanup && _SBNativePlayer != null)
            {
                setStreamDrop(true);

                _SBNativePlayer.cleanUpLock();
            }

            _sbExoplayer.restart(surface);

            if(cleanup) setStreamDrop(false);
        }

        onHLSEvent(eHLSEventType.eMediaPlayerBufferingStart);
    }

    /**
     * Releases the native lock before the ExoPlayer so neither side is left waiting; nulling the
     * field lets prepareExoPlayer build a new wrapper.
     */
    private void releaseExoPlayer()
    {
        if (_sbExoplayer != null) {

            if(_SBNativePlayer != null) {

                _SBNativePlayer.cleanUpLock();
            }

            _sbExoplayer.release();

            _sbExoplayer = null;
        }

    }

    private void prepareExoPlayer(boolean playWhenReady)
    {
        // The exoplayer is built only once. Later calls do nothing while _sbExoplayer is set, and
        // releaseExoPlayer clears the field.
        if (_sbExoplayer == null) {
            _sbExoplayer = createExoPlayer();

            if (_sbExoplayer != null) {

                // This object is passed as both listener arguments, and _context must already be
                // set.
                _sbExoplayer.init(_context, this, this);

                // Thresholds and speed come from config with defaults of 400, 800 and 0.9.
                _sbExoplayer.optimizeSpeed(getExoThresholdBuffer(), getExoMaxThresholdBuffer(), getExoThresholdSpeed());

                _sbExoplayer.create(playWhenReady);

                _sbExoplayer.setSubtitleView(_sbSubtitleView);

                // Re-read now that the wrapper exists, so in TS mode the default comes from the
                // wrapper instead of 15.
                _exoPlayerStallThreshold = getExoStallThreshold();

                _audioGainSet = false;
            } else
            {
                SpmLogger.LOGString_Error(_TAG, "prepareExoPlayer: No exoplayer package in dependencies!!");
            }
        }
    }

    /**
     * Forwards every event to the client listener before any state check, then maps it to an
     * engine SpmEvent. Most mappings only fire while isPlaying; restart-type events post
     * reStartExoPlayer to the Handler so the restart runs on that thread.
     */
    @Override
    public void onHLSEvent(eHLSEventType aEvent)
    {
        if (_clientHlsPlayerListener != null) {
            _clientHlsPlayerListener.onHLSEvent(aEvent);
        }

        SpmEvent _spmEvent = new SpmEvent();

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();

        switch (aEvent) {
            case eDataSourceOptimizingStart:

                // Only from Connecting or Paused, so a repeated optimizing start while Optimizing
                // or Playing does nothing; any running buffer timer is stopped.
                if (( _HLSPlayerState == eHLSPlayerState.eHLSConnecting) ||
                        (_HLSPlayerState == eHLSPlayerState.eHLSPaused)){
                    SpmLogger.LOGString(_TAG, "eDataSourceOptimizingStart++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_StatusChange);
                    _spmEvent.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Optimizing);
                    engine.OnHLSEvent(_spmEvent);

                    _HLSPlayerState = eHLSPlayerState.eHLSOptimizing;

                    if (_bufferStatusTimer != null) {
                        _bufferStatusTimer.stop();
                        _bufferStatusTimer = null;
                    }
                }

                break;
            case eDataSourceOptimizingEnd:

                // Only from Optimizing; the buffer-status timer is created here only for native
                // players and only if none is running.
                if (_HLSPlayerState == eHLSPlayerState.eHLSOptimizing) {

                    SpmLogger.LOGString(_TAG, "eDataSourceOptimizingEnd++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_StatusChange);
                    _spmEvent.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Streaming);
                    engine.OnHLSEvent(_spmEvent);

                    _HLSPlayerState = eHLSPlayerState.eHLSPlaying;


                        if (_SBNativePlayer != null && _bufferStatusTimer == null) {
                            _bufferStatusTimer = new SpmUiTimer(this, true);

                            _bufferStatusTimer.start(STATUS_FETCH_INITIAL_DELAY, STATUS_FETCH_TIME_INTERVAL, true, 0);

                        }

                }

                break;

            case eSPEKEventVideoUnSupported:

                // The SPEK signal, aspect, resolution and player-preparing events below map
                // one-to-one to async codes and are dropped while idle or stopped.
                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventVideoUnSupported++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_UnSupported_Signal);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventVideoLockPresent:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventVideoLockPresent++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Present);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventVideoLockAbsent:

                if(isPlaying()){
                    SpmLogger.LOGString(_TAG, "eSPEKEventVideoLockAbsent++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Abscent);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventAudioOnly:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventAudioOnly++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Only);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventAudioVideo:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventAudioVideo++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Video);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventResolutionChanged:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventResolutionChanged++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Resolution_Change);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eSPEKEventAspectChanged:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eSPEKEventAspectChanged++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Aspect_Change);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerSegmentSaved:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eMediaPlayerSegmentSaved++");
                    if(_SBNativePlayer != null){
                        // Passes the native player's saved segment and frame paths to the frame
                        // notifier.
                        SpmVideoFrameNotifier.processHLSVideoFrame(_SBNativePlayer.getSegmentPath(), _SBNativePlayer.getFramePath());
                    }
                }

                break;

            case eMediaPlayerPrepareComplete:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eMediaPlayerPrepareComplete++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPrepareComplete);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerPreparing:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eMediaPlayerPreparing++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPreparing);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerVideoResChanged:

                SpmLogger.LOGString(_TAG, "eMediaPlayerVideoResChanged++");

                break;

            case eMediaPlayerAudioOnly:

                if (isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eMediaPlayerAudioOnly++");

                    boolean sendAudioLagging = true;
                    // Aspect 0 or 1 means the details already showed audio only, so no
                    // video-lagging event is sent; any other aspect, including -1, reports video
                    // lagging.
                    if (_HLSAspect == 0 || _HLSAspect == 1) {
                        sendAudioLagging = false;
                    }

                    if (sendAudioLagging) {
                        _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                        _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Player_VideoLagging);
                        engine.OnHLSEvent(_spmEvent);
                    }
                }

                break;

            case eMediaPlayerSkipVideo:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eMediaPlayerSkipVideo++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Player_VideoLagging);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerBufferingStart:

                if(isPlaying()) {

                    // Records that buffering happened after the first frame so the listener can
                    // tell startup buffering from later stalls.
                    if (isFirstFrameRendered()) {
                        bufferedAfterFirstFrame = true;
                    }

                    SpmLogger.LOGString(_TAG, "eMediaPlayerBufferingStart++");

                    _HLSPlayerState = eHLSPlayerState.eHLSOptimizing;
                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_StatusChange);
                    _spmEvent.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Optimizing);
                    engine.OnHLSEvent(_spmEvent);

                    // The timer is stopped on the Handler's thread, after this event returns.
                    _hlsMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {

                                if (_bufferStatusTimer != null) {
                                    SpmLogger.LOGString(_TAG, "UR:: stopping the timer on buffering start ");
                                    _bufferStatusTimer.stop();
                                    _bufferStatusTimer = null;
                                }

                        }
                    });

                }

                break;

            case eMediaPlayerBufferingEnd:

                if(isPlaying()) {

                    SpmLogger.LOGString(_TAG, "eMediaPlayerBufferingEnd++");

                    _HLSPlayerState = eHLSPlayerState.eHLSPlaying;
                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_StatusChange);
                    _spmEvent.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Streaming);
                    engine.OnHLSEvent(_spmEvent);

                    if(eHLSPlayerType.eExoPlayer == _HLSPlayerType) {
                        if (_sbExoplayer != null) {

                            // If ExoPlayer still wants to play but is buffering, the check is
                            // repeated 500 ms later and the player is restarted only if all
                            // conditions still hold.
                            if (_sbExoplayer.getPlayWhenReady() && _sbExoplayer.isBuffering()) {

                                _hlsMsgHandler.postDelayed(new Runnable() {
                                    public void run() {

                                        // Make sure the conditions are still the same
                                        if (isPlaying()) {
                                            if (eHLSPlayerType.eExoPlayer == _HLSPlayerType) {
                                                if (_sbExoplayer != null) {

                                                    if (_sbExoplayer.getPlayWhenReady() && _sbExoplayer.isBuffering()) {

                                                        reStartExoPlayer(null, true);
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }, 500);

                            }

                        }
                    }

                    // Restarts buffer-status polling on the Handler's thread if a native player
                    // exists and no timer is running.
                    _hlsMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (_SBNativePlayer != null && _bufferStatusTimer == null) {
                                SpmLogger.LOGString(_TAG, "UR:: starting the timer all over");

                                _bufferStatusTimer = new SpmUiTimer(SBHLSPlayer.this, true);

                                _bufferStatusTimer.start(STATUS_FETCH_INITIAL_DELAY, STATUS_FETCH_TIME_INTERVAL, true, 0);
                            }

                        }
                    });

                    // Buffering ended, so the stall count of segments fed while Optimizing starts
                    // over.
                    _exoPlayerStalledCount = 0;

                }

                break;

            case eSPEKEventLivePaused:

                SpmLogger.LOGString(_TAG, "eSPEKEventLivePaused++");
                if(null != engine) engine.pauseUmpStreaming(null);

                break;

            case eSPEKEventDisconntinuity:

                SpmLogger.LOGString(_TAG, "eSPEKEventDisconntinuity++");

                // Unlike eExoPlayerDiscontinuityFed, this restart is unconditional and does not
                // check the configuration.
                _hlsMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        reStartExoPlayer(null, true);
                    }
                });

                break;

            case eExoEventTrackChangeAudioOnly:

                SpmLogger.LOGString(_TAG, "eExoEventTrackChangeAudioOnly++");

                _hlsMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

                break;

            case eExoEventTrackChangeAudioVideo:

                SpmLogger.LOGString(_TAG, "eExoEventTrackChangeAudioVideo++");

                _hlsMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

                break;

            case eExoPlayerParamUpdated:

                SpmLogger.LOGString(_TAG, "eExoPlayerParamUpdated++");

                if(_sbExoplayer != null && _SBNativePlayer != null)
                {
                    // Applies the configured gain once per wrapper; adjustVolume itself skips when
                    // already set.
                    adjustVolume();
                }

                break;

            case eDataSourceTsDownloadStopped:

                SpmLogger.LOGString(_TAG, "eDataSourceTsDownloadStopped++");
                break;

            case eProxyServerStartComplete:

                SpmLogger.LOGString(_TAG, "eProxyServerStartComplete++");
                break;

            case eProxyServerNewClient:

                SpmLogger.LOGString(_TAG, "eProxyServerNewClient++");
                break;

            case eHLSBandwidthBitRateGood:
                if(isPlaying()) {

                    SpmLogger.LOGString(_TAG, "eHLSBandwidthBitRateGood++");
                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_BitRateVariation);
                    _spmEvent.setBitRateVariationState(SpmEvent.eSEBitRateVariationState.EStateGood);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;
            case eHLSBandwidthBitRateBad:

                if(isPlaying()) {
                    SpmLogger.LOGString(_TAG, "eHLSBandwidthBitRateBad++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_BitRateVariation);
                    _spmEvent.setBitRateVariationState(SpmEvent.eSEBitRateVariationState.EStateBad);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            // The first fed segment after prepareExo registers the native callback. While
            // Optimizing, each fed segment counts as a stall; e.g. with threshold 3 the third one
            // while still Optimizing resets the count, restarts ExoPlayer and starts a log dump.
            case eExoPlayerSegmentFed:

                if (_sbExoplayer != null)
                {
                    if(_SBNativePlayer != null) {

                        if(!_firstExoSegmentFed) {
                            _SBNativePlayer.setCallback();

                            _firstExoSegmentFed = true;
                        }

                        if (eHLSPlayerState.eHLSOptimizing == _HLSPlayerState) {
                            _exoPlayerStalledCount++;

                            if (_exoPlayerStallThreshold <= _exoPlayerStalledCount) {
                                SpmLogger.LOGString(_TAG, "eExoPlayerSegmentFed++");
                                _exoPlayerStalledCount = 0;

                                _hlsMsgHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        SpmLogger.LOGString(_TAG, "eExoPlayerSegmentFed:: restart...");
                                        reStartExoPlayer(null, true);
                                        SpmDumpLog.startDumping(_context);
                                    }
                                });

                            }
                        }

                    }

                }

                break;

            case eExoPlayerDiscontinuityFed:

                SpmLogger.LOGString(_TAG, "eExoPlayerDiscontinuityFed++");

                // Restart only when the configuration listed the running ExoPlayer version.
                if(_restartOnDiscontinuity) {

                    if (_hlsMsgHandler != null) {
                        _hlsMsgHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                SpmLogger.LOGString(_TAG, "eExoPlayerDiscontinuityFed:: restart...");
                                reStartExoPlayer(null, true);
                                SpmDumpLog.startDumping(_context);
                            }
                        });
                    }
                }

                break;

            case eExoPlayerInActive:

                SpmLogger.LOGString(_TAG, "eExoPlayerInActive++");

                if (_sbExoplayer != null)
                {
                    boolean playWhenReady = _sbExoplayer.getPlayWhenReady();
                    // A player that is inactive while told to play is restarted; a paused one is
                    // left alone.
                    if(true == playWhenReady) {

                        SpmLogger.LOGString(_TAG, "eExoPlayerInActive++++");

                        if (_hlsMsgHandler != null) {
                            _hlsMsgHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    SpmLogger.LOGString(_TAG, "eExoPlayerInActive:: restart...");
                                    reStartExoPlayer(null, true);
                                    SpmDumpLog.startDumping(_context);
                                }
                            });
                        }

                    }
                }

                break;
            case eFirstFrameRendered:

                SpmLogger.LOGString(_TAG, "eFirstFrameRendered++");

                if(_sbExoplayer != null)
                {
                    if(_SBNativePlayer != null) {

                        // Re-registers the native callback once the first frame has been rendered.
                        _SBNativePlayer.setCallback();
                    }
                }


                break;
        }
    }

    /**
     * Forwards the error to the client listener, then reports connection timeouts and generic
     * errors as disconnects and unsupported HLS as an async code while playing; an internal
     * ExoPlayer error posts a restart in any state.
     */
    @Override
    public void onHLSError(eHLSErrorType aErrorType)
    {

        if (_clientHlsPlayerListener != null) {
            _clientHlsPlayerListener.onHLSError(aErrorType);
        }

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();

        SpmEvent _spmEvent = new SpmEvent();

        switch(aErrorType)
        {
            case eDataSourceWriteError:

                SpmLogger.LOGString_Error(_TAG, "eDataSourceWriteError++");
                break;

            case eDataSourceConnectionTimeout:

                if(isPlaying()) {
                    SpmLogger.LOGString_Error(_TAG, "eDataSourceConnectionTimeout++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Error);
                    _spmEvent.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Disconnected);

                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerHLSNotSupportedError:

                if(isPlaying() && _HLSPlayerState != eHLSPlayerState.eHLSPaused) {
                    SpmLogger.LOGString_Error(_TAG, "eMediaPlayerHLSNotSupportedError++");

                    _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
                    _spmEvent.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_NotSupported);
                    engine.OnHLSEvent(_spmEvent);
                }

                break;

            case eMediaPlayerGenericError:

                if(isPlaying() && _HLSPlayerState != eHLSPlayerState.eHLSPaused) {

                    SpmLogger.LOGString_Error(_TAG, "eMediaPlayerGenericError++");

                    // For proxy M3U8 a generic media player error restarts that player rather than
                    // reporting a disconnect.
                    if(eHLSPlayerType.eProxyM3u8 == _HLSPlayerType) {

                        if(_HLSMediaPlayer != null) _HLSMediaPlayer.restartPlayer();
                    }
                    else {
                        _spmEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Error);
                        _spmEvent.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Disconnected);

                        engine.OnHLSEvent(_spmEvent);
                    }
                }

                break;

            case eExoPlayerInternalError:
            {
                if (_hlsMsgHandler != null) {
                    SpmLogger.LOGString_Error(_TAG, "eExoPlayerInternalError++");

                    _hlsMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            reStartExoPlayer(null, true);
                            SpmDumpLog.startDumping(_context);
                        }
                    });
                }
            }
                break;
        }
    }

    /**
     * Marks the gain as set before applying it; a gain of exactly 1.0 needs no call, and a failed
     * adjustVolume leaves the flag false so the next parameter update retries.
     */
    public void adjustVolume()
    {
        if(_sbExoplayer != null) {
            if(!_audioGainSet) {
                SpmLogger.LOGString(_TAG, String.format("setVolume"));

                _audioGainSet = true;
                float volume = getAdjustedVolume();
                if(1.0f != volume) _audioGainSet = _sbExoplayer.adjustVolume(volume);
            }
        }
    }

    /**
     * Percent gain from model-specific resources, accepted only in 1..200: "150" gives 1.5 and
     * "50" gives 0.5, while "0", "250" or an empty value give 1.0.
     */
    public float getAdjustedVolume()
    {
        String audioVolumeStr = SpmControlHelper.getModelSpecificRes(STREAMING_AUDIO_VOLUME_GAIN);
        if(!TextUtils.isEmpty(audioVolumeStr)){

            int audioVolumeGain = Integer.parseInt(audioVolumeStr);
            if((0 < audioVolumeGain) && (200 >= audioVolumeGain)){

                float adjustedVolume = ((float)audioVolumeGain) / 100f;

                return adjustedVolume;
            }
        }

        return 1.0f;
    }

    /**
     * Native types hand the state to the native player; the ExoPlayer type maps Play and Pause to
     * play-when-ready and, when clear is set, flushes ExoPlayer and clears the native player;
     * other types ignore the call.
     */
    public void setPlayerState(EUpdateStateType state, boolean clear)
    {
        switch(_HLSPlayerType)
        {
            case eProxyM3u8:

                break;
            case eNativeOmax:
            case eNativeProxy:

                if (_SBNativePlayer != null) {

                    _SBNativePlayer.setPlayerState(state, clear);
                    // For native types the paused flag changes only when a native player exists;
                    // the ExoPlayer branch updates it in every case.
                    _playerPaused = (EUpdateStateType.EPlayerStatePause == state) ? true : false;
                }
                break;

            case eExoPlayer:

                if (_sbExoplayer != null) {

                    if(EUpdateStateType.EPlayerStatePlay == state){
                        _sbExoplayer.setPlayWhenReady(true);
                    }
                    else if(EUpdateStateType.EPlayerStatePause == state){

                        _sbExoplayer.setPlayWhenReady(false);
                    }


                    if(clear)  _sbExoplayer.flush();
                }

                if (_SBNativePlayer != null) {

                    if(clear)  _SBNativePlayer.setPlayerState(EUpdateStateType.EPlayerStateNone, clear);
                }

                _playerPaused = (EUpdateStateType.EPlayerStatePause == state) ? true : false;
                break;

            case eExternalPlayer:

                break;

            case eRemotePlayer:
                break;

            case eDirectHLS:
                break;
        }
    }

    public void clearPausedState()
    {
        _playerPaused = false;
    }

    /**
     * Non-native types always recreate; native types without a player also recreate, otherwise
     * config decides. Returns restartHlsPlayer's result when recreating and false when not.
     */
    public boolean onInputChange()
    {
        boolean recreateInputChange = true;

        if(eHLSPlayerType.eNativeOmax == _HLSPlayerType
                || eHLSPlayerType.eNativeProxy == _HLSPlayerType
                || eHLSPlayerType.eExoPlayer == _HLSPlayerType) {

            if(_SBNativePlayer == null)
            {
                recreateInputChange = true;
            }
            else
            {
                recreateInputChange = recreateOnInputChange();
            }
        }

        if(recreateInputChange)
        {
            return restartHlsPlayer();
        }

        return recreateInputChange;
    }

    /**
     * Only eProxyTs returns true: it stops its media player and marks the state Paused, a state
     * from which an optimizing start is accepted again; every other type returns false after its
     * own restart step.
     */
    public boolean restartHlsPlayer()
    {
        boolean restartHlsPlayer = true;
        switch(_HLSPlayerType)
        {
            case eProxyM3u8:

                flushPlayer();
                break;

            case eNativeOmax:
            case eNativeProxy:

                if(_SBNativePlayer != null) {

                    _SBNativePlayer.cleanUpLock();
                    _SBNativePlayer.recreatePlayer();
                }
                break;

            case eExoPlayer:
            {
                reStartExoPlayer(null, true);
            }
                break;

            case eExternalPlayer:

                break;

            case eProxyTs:

                _HLSPlayerState = eHLSPlayerState.eHLSPaused;

                if(_HLSMediaPlayer != null){

                    _HLSMediaPlayer.stopVideoPlayback();
                }

                return restartHlsPlayer;

            case eRemotePlayer:
                break;

            case eDirectHLS:
                break;
        }

        return false;
    }

    /**
     * Swaps the surface without a full restart: native proxy recreates its player on the surface,
     * ExoPlayer updates its surface and re-registers the callback; the result is always false.
     */
    public boolean restartHlsPlayer(Surface surface)
    {
        if(eHLSPlayerType.eNativeProxy == _HLSPlayerType && _SBNativePlayer != null)
        {
            _SBNativePlayer.recreatePlayer(surface);

            return false;
        }

        if(eHLSPlayerType.eExoPlayer == _HLSPlayerType && _SBNativePlayer != null)
        {
            updateExoSurface(surface);

            _SBNativePlayer.setCallback();
        }
        else
        {
            SpmLogger.LOGString_Error(_TAG, "SBHLSPlayer: Not eNativeProxy!!");
        }

        return false;
    }

    /**
     * Recreates the native player on aspect, resolution or audio-only changes only when config
     * asks for it and a native player exists.
     */
    private void onVideoParamChange()
    {
        boolean recreateOnPC = false;

        if(null != _SBNativePlayer) recreateOnPC =  recreateOnVideoParamChange();

        if(recreateOnPC){

            _SBNativePlayer.recreatePlayer();
        }
    }

    /**
     * Recreate when the value is exactly "1" or contains the model with spaces removed and
     * lowercased, e.g. model "Box X1" becomes "boxx1"; a missing value means no recreation.
     */
    private boolean recreateOnVideoParamChange()
    {
        String modelString = Build.MODEL.toLowerCase().replace(" ", "");

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
        String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_HLS_RECREATE_ON_PC);

        if(!TextUtils.isEmpty(str)){

            SpmLogger.LOGString(_TAG, STREAMING_ANDROID_HLS_RECREATE_ON_PC + " = " + str);

            if(str.matches("1")|| str.contains(modelString)){

                return true;
            }
        }
        else{

            SpmLogger.LOGString(_TAG, "No value for hls-recreate-paramchange...");
        }

        return false;
    }

    /**
     * Same matching as for parameter changes, but a missing value means recreate and a present
     * value that does not match means do not.
     */
    private boolean recreateOnInputChange()
    {
        String modelString = Build.MODEL.toLowerCase().replace(" ", "");

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
        String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_HLS_RECREATE_ON_IC);

        if(!TextUtils.isEmpty(str)){

            SpmLogger.LOGString(_TAG, STREAMING_ANDROID_HLS_RECREATE_ON_IC + " = " + str);

            if(str.matches("1") || str.contains(modelString)){

                return true;
            }

            return false;
        }
        else{

            SpmLogger.LOGString(_TAG, "No value for hls-recreate-inputchange...");
        }

        return true;
    }

    /**
     * Proxy types get the local proxy URL, eDirectHLS gets the engine's URL rewritten for direct
     * play, and every other type gets null.
     */
    private String getStreamPath(eHLSPlayerType aPlayerType)
    {
        String strStreamPath = null;

        switch(aPlayerType)
        {
            case eProxyM3u8:
                strStreamPath = HLS_LOCAL_PROXY_PATH + M3U8_PROXY_FILE_PLAY;
                break;

            case eProxyTs:
                strStreamPath = HLS_LOCAL_PROXY_PATH + TS_PROXY_FILE_PLAY;
                break;

            case eDirectHLS:
                {
                    SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
                    strStreamPath = engine.getHttpStreamURL();
                    // Every "httplive" in the URL becomes "http" before the direct playlist name
                    // is appended; a null engine URL stays null.
                    if(null != strStreamPath) strStreamPath = strStreamPath.replace("httplive", "http") + M3U8_DIRECT_FILE_PLAY;
                }
                break;
        }

        return strStreamPath;
    }

    private short getSessionId()
    {

        SpmStreamingEngine spmEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        // The engine's session id is cast to short, keeping only its low 16 bits.
        short sessionid = (short)spmEngineInstance.getSessionId();

        SpmLogger.LOGString(_TAG, "Session Id = " + sessionid);
        return sessionid;
    }

    public boolean requestFrameCapture(Context context, String frParam)
    {
        // Capture is allowed only when video lock is present or the last details carried video
        // aspect 2 or 4.
        if((null != _SBNativePlayer) && (256 == _HLSVPresent || 1 < _HLSAspect)) {

            return  _SBNativePlayer.requestFrameCapture(context, frParam);
        }

        return false;
    }

    public void cancelFrameCapture()
    {
        if(null != _SBNativePlayer) _SBNativePlayer.cancelFrameCapture();
    }

    /**
     * Builds a bitmask starting from baseline by scanning every decoder that handles H264 and
     * OR-ing in baseline, main or high profile for each entry whose level is at least level 3; an
     * exception returns whatever was gathered so far.
     */
    @SuppressLint("NewApi")
    private static int getAllH264ProfilesSupportedByDevice() {
        int videoProfiles = H264_PROFILE_BASELINE;
        try {

            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] _arrTypes = codecInfo.getSupportedTypes();
                for (int j = 0; j < _arrTypes.length; j++) {

                    SpmLogger.LOGString(_TAG, "getSupportedTypes decoders: [" + _arrTypes[j] + "]: ");

                    if (_arrTypes[j].equalsIgnoreCase(H264_MIME_TYPE)) {
                        MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(H264_MIME_TYPE);

                        if (codecCapabilities == null) {
                            continue;
                        }

                        MediaCodecInfo.CodecProfileLevel[] _codecProfileLevels = codecCapabilities.profileLevels;

                        if (_codecProfileLevels == null) {
                            continue;
                        }

                        for (int k = 0; k < _codecProfileLevels.length; k++) {

                            // AVC level constants grow with the level, so a numeric comparison
                            // selects level 3 and above.
                            if (H264_PROFILE_LEVEL_3 <= _codecProfileLevels[k].level) {
                                SpmLogger.LOGString(_TAG, "getVideoProfile: [" + codecInfo.getName() + "]: " + _codecProfileLevels[k].profile + ", " + _codecProfileLevels[k].level);
                                if (H264_PROFILE_BASELINE == _codecProfileLevels[k].profile ||
                                        H264_PROFILE_MAIN == _codecProfileLevels[k].profile ||
                                        H264_PROFILE_HIGH == _codecProfileLevels[k].profile) {
                                    videoProfiles |= _codecProfileLevels[k].profile;
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            SpmLogger.LOGString_Error(_TAG, "getVideoProfile: exception!!");
        }
        return videoProfiles;
    }

    /**
     * Returns 5 when high profile is supported, 4 when only main is, and 3 otherwise.
     */
    public static int getMaxH264ProfilesSupportedByDevice() {
        int maxH264ProfileSupported = 3; //Level 3 is the default

        int _deviceSupportedH264Informations = getAllH264ProfilesSupportedByDevice();
        if ((H264_PROFILE_HIGH & _deviceSupportedH264Informations) != 0) {
            maxH264ProfileSupported = 5;
        } else if ((H264_PROFILE_MAIN & _deviceSupportedH264Informations) != 0) {
            maxH264ProfileSupported = 4;
        }
        SpmLogger.LOGString(_TAG, "getVideoProfile: getMaxH264ProfilesSupportedByDevice: " + _deviceSupportedH264Informations +", " + maxH264ProfileSupported);
        return maxH264ProfileSupported;
    }

    /**
     * Caps the device's ability by the configured maximum: 5 needs config 5 and high support, 4
     * needs config 4 or more and main support. E.g. config 5 on a device with main but not high
     * gives 4; config 4 on a high-capable device also gives 4.
     */
    public static int getVideoProfile() {
        int channelAdvertisedH264Profile = 3;
        int _deviceSupportedH264Informations = 0;

        SpmEngine engine  = SpmStreamingEngine.getPlayerEngineInstance();;
        if ( null != engine ) {
            String _streamingValue = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    STREAMING_ANDROID_HLS_MAX_H264_PROFILE);
            if(_streamingValue != null && _streamingValue.length() > 0){
                channelAdvertisedH264Profile = Integer.parseInt(_streamingValue);
            }
        }

        _deviceSupportedH264Informations = getAllH264ProfilesSupportedByDevice();
        int h264ProfileSupported = 3; //Level 3 is the default

        if ((5 == channelAdvertisedH264Profile) && ((_deviceSupportedH264Informations & H264_PROFILE_HIGH) == H264_PROFILE_HIGH)) {
            h264ProfileSupported = 5;
        } else if ((4 <= channelAdvertisedH264Profile) && ((_deviceSupportedH264Informations & H264_PROFILE_MAIN) == H264_PROFILE_MAIN)) {
            h264ProfileSupported = 4;
        }

        SpmLogger.LOGString(_TAG, "getVideoProfile: Final: " + _deviceSupportedH264Informations +", " + h264ProfileSupported);
        return h264ProfileSupported;
    }

    private  boolean restartOnDiscontinuity()
    {
        boolean restartAfter = false;
        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
        if(engine != null) {

            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME,
                    ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_RESTART_DISCONTINUITY);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "restartOnDiscontinuity: str: " + str);
                try{

                    // Substring test, so "12" would match both version 1 and version 2.
                    restartAfter = (str.contains("" + _exoplayerVersion)) ? true : false;

                }catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "restartOnDiscontinuity: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "restartOnDiscontinuity: restartOnDiscontinuity: " + restartAfter);

        return restartAfter;
    }

    /**
     * Starts from the player type (native, ExoPlayer and remote support parameter changes), lets
     * the first digit of the support key replace that result for any type, and then lets the
     * non-support key veto it by "1" or a model match.
     */
    public static boolean isVideoParamChangeSupported(eHLSPlayerType aPlayerType)
    {
        boolean videoParamChangeSupported = true;

        if(eHLSPlayerType.eNativeOmax == aPlayerType
                || eHLSPlayerType.eExoPlayer == aPlayerType
                || eHLSPlayerType.eNativeProxy == aPlayerType
                || eHLSPlayerType.eRemotePlayer == aPlayerType){

            videoParamChangeSupported = true;
        }
        else{

            videoParamChangeSupported = false;
        }

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;
        String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_HLS_SUPPORT_ON_DVBT);
        if(null != str && str.length() > 0){

            String replacestr = str.substring(0, 1);

            if (Integer.parseInt(replacestr) == 0) {
                videoParamChangeSupported = false;
            } else {
                videoParamChangeSupported = true;
            }
        }
        else{

            SpmLogger.LOGString(_TAG, "No value for hls-supported-dvbt...");
        }

        if(videoParamChangeSupported){

            String modelString = Build.MODEL.toLowerCase().replace(" ", "");

            str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_HLS_NO_SUPPORT_ON_DVBT);

            if(!TextUtils.isEmpty(str)){

                SpmLogger.LOGString(_TAG, STREAMING_ANDROID_HLS_NO_SUPPORT_ON_DVBT + " = " + str);

                if(str.matches("1") || str.contains(modelString)){

                    return false;
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "No value for hls-non-supported-dvbt...");
            }
        }

        return videoParamChangeSupported;
    }

    /**
     * True when the third comma-separated field of the looked-up profile string is 3, e.g.
     * "a,b,3"; a missing value or fewer than three fields gives false.
     */
    public static boolean isAutoSupported(String profileSetting, boolean isLanMode, int boxType)
    {
        boolean isAutoSupported = false;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if(null == profileSetting) profileSetting  = KSE_CONFIG_SET_RES_CONTENT;

        String stringKSEVideoProfile = engine.GetConfigParam(STREAMING_APPLE_HTTP,
                STREAMING_APPLE_LEBO_TOLERANCE,
                profileSetting,
                new String[] {
                        (isLanMode ? KSE_CONFIG_SET_RES_LAN : KSE_CONFIG_SET_RES_WAN),
                        KSE_CONFIG_SET_RES_ANY,
                        SpmStreamingEngineConstants.teSlingBoxString.toString(boxType) });


        if((null != stringKSEVideoProfile) && (stringKSEVideoProfile.length() > 0))
        {
            String[] tempList = stringKSEVideoProfile.split(",");

            if((3 <= tempList.length) && (3 == Integer.parseInt(tempList[2]))){
                isAutoSupported = true;
            }
        }

        return isAutoSupported;
    }

    /**
     * True when the second comma-separated field is 12, e.g. "a,12"; shorter or missing values
     * give false.
     */
    public static boolean isHDSupported(String profileSetting, boolean isLanMode, int boxType)
    {
        boolean isHDSupported = false;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if(null == profileSetting) profileSetting  = KSE_CONFIG_SET_RES_CONTENT;

        String stringKSEVideoProfile = engine.GetConfigParam(STREAMING_APPLE_HTTP,
                STREAMING_APPLE_VIDEO_RESOLUTION,
                profileSetting,
                new String[] {
                        (isLanMode ? KSE_CONFIG_SET_RES_LAN : KSE_CONFIG_SET_RES_WAN),
                        KSE_CONFIG_SET_RES_ANY,
                        SpmStreamingEngineConstants.teSlingBoxString.toString(boxType) });


        if((null != stringKSEVideoProfile) && (stringKSEVideoProfile.length() > 0))
        {
            String[] tempList = stringKSEVideoProfile.split(",");
            if((2 <= tempList.length) && (12 == Integer.parseInt(tempList[1]))){
                isHDSupported = true;
            }
        }

        return isHDSupported;
    }

    /**
     * A missing value defers to the engine's TS stream mode; "32" also defers to the engine; any
     * other value turns TS playback off.
     */
    public static boolean isTsPlaybackEnabled()
    {
        boolean isTsPlaybackEnabled = true;
        boolean tsModeInMDConfig = true;

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
        String tsModeSupported = engine.GetConfigParam (GENERIC_STREAMING_SET_NAME, STREAMING_PREFERRED_STREAM_MODE, (engine.isStreamingOnLocal() ? "lan" : "wan"));
        if(!TextUtils.isEmpty(tsModeSupported)) {
            SpmLogger.LOGString(_TAG, "preferred-stream-mode = " + tsModeSupported);
            tsModeInMDConfig = tsModeSupported.matches("32");
            SpmLogger.LOGString(_TAG, "preferred-stream-mode: MD config: " + tsModeInMDConfig);
        }
        else
        {
            SpmLogger.LOGString(_TAG, "No value for preferred-stream-mode");
        }

        isTsPlaybackEnabled = tsModeInMDConfig ? engine.isTsStreamMode() : tsModeInMDConfig;

        SpmLogger.LOGString(_TAG, "preferred-stream-mode: final: " + isTsPlaybackEnabled);

        return isTsPlaybackEnabled;
    }

    /**
     * Same lookup but config alone decides: missing means true, otherwise only "32" gives true.
     */
    public static boolean isClientTsPlaybackEnabled()
    {
        boolean isTsPlaybackEnabled = true;

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
        String tsModeSupported = engine.GetConfigParam (GENERIC_STREAMING_SET_NAME, STREAMING_PREFERRED_STREAM_MODE, (engine.isStreamingOnLocal() ? "lan" : "wan"));
        if(!TextUtils.isEmpty(tsModeSupported)) {
            SpmLogger.LOGString(_TAG, "preferred-stream-mode = " + tsModeSupported);
            isTsPlaybackEnabled = tsModeSupported.matches("32");
            SpmLogger.LOGString(_TAG, "preferred-stream-mode: MD config: " + isTsPlaybackEnabled);
        }
        else
        {
            SpmLogger.LOGString(_TAG, "No value for preferred-stream-mode");
        }

        SpmLogger.LOGString(_TAG, "preferred-stream-mode: final: " + isTsPlaybackEnabled);

        return isTsPlaybackEnabled;
    }

    /**
     * Parses the model-specific correction value; missing or unparsable values give 0.
     */
    private int getPlayerCcCorrection()
    {
        int ccCorrection = 0;

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if(null != engine) {

            String str = engine.getMDConfigModelSpecificValue(
                    GENERIC_STREAMING_SET_NAME,
                    ANDROID_STREAMING_SET_NAME,
                    STREAMING_PLAYER_CC_CORRECTION);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getPlayerCcCorrection: connection: " + str);

                try{

                    ccCorrection = Integer.parseInt(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getPlayerCcCorrection: connection: " + ", MD is null!");
            }

            SpmLogger.LOGString(_TAG, "getPlayerCcCorrection: final connection: " + ", playerCcCorrection: " + ccCorrection);
        }

        return ccCorrection;
    }

    private void setTsPlaybackStatus()
    {
        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if(null != engine) {

            // CC processing of player video is requested only for the ExoPlayer type.
            boolean procNeeded = false;
            if (eHLSPlayerType.eExoPlayer == _HLSPlayerType) {

                procNeeded = SpmVideoRenderHandler.isProcessPlayerVideoForCC();
            }

            engine.setPlaybackOptions(_enableTsPlayback, procNeeded, getPlayerCcCorrection());
        }
    }

    /**
     * Paused, Connecting, Optimizing and Playing all count as playing.
     */
    public static boolean isPlaying()
    {
        if(eHLSPlayerState.eHLSIdle != _HLSPlayerState &&
           eHLSPlayerState.eHLSStopped != _HLSPlayerState)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns -1 when no ExoPlayer exists, otherwise the wrapper's buffered amount.
     */
    public long getPlayerBufferedMs()
    {
        long bufferedMs = -1;
        if(_sbExoplayer != null) bufferedMs = _sbExoplayer.getBufferedMs();
        return bufferedMs;
    }

    public long getCurrentPlayerPts()
    {
        long currentPts = -1;
        if(_sbExoplayer != null) currentPts = _sbExoplayer.getCurrentPosition();
        return currentPts;
    }

    @Override
    public boolean isFirstFrameRendered()
    {
        // Answers from the client listener; false when no listener is set.
        if(null != _clientHlsPlayerListener)
            return _clientHlsPlayerListener.isFirstFrameRendered();
        return  false;
    }

    @Override
    public boolean isBufferedAfterFirstFrame() {

        return bufferedAfterFirstFrame;
    }

    @Override
    public boolean isPlaybackDVR() {
        if(null != _clientHlsPlayerListener)
            return _clientHlsPlayerListener.isPlaybackDVR();
        return  false;
    }

    @Override
    public void onId3Metadata(String data)
    {
        // ID3 metadata always reaches the listeners, unlike onHLScurrentPTS, which is filtered.
        onHLScurrentPTSNotify(data);
    }

    @Override
    public void onHLScurrentPTS(String pts)
    {
        //Send only for client TS playback
        if((_sbExoplayer == null) || _enableTsPlayback) onHLScurrentPTSNotify(pts);
    }

    /**
     * Sends the PTS string to the client listener and to the shared PTS handler, each only if
     * present.
     */
    public void onHLScurrentPTSNotify(String pts)
    {
        SpmLogger.LOGString_Message(_TAG, "onHLScurrentPTS: a_currentPTS = "+ pts);

        if(null != _clientHlsPlayerListener)
            _clientHlsPlayerListener.onHLScurrentPTS(pts);

        SpmControlPTSHandler controlPTSHandler = SpmControlPTSHandler.getControlPTSHandler();

        if(null != controlPTSHandler)
            controlPTSHandler.notifyPTSHanlder(pts);
    }

    /**
     * Defaults to 100 in TS mode and 0 otherwise, replaced by the per-connection config value when
     * it parses; must run after _enableTsPlayback is set.
     */
    public int getExoPrefetchJniQueueSize()
    {
        int queueSize = 0;

        if(_enableTsPlayback) queueSize = 100;

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();

        String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME,
                STREAMING_EXO_QUEUE_JNI_SIZE,
                (engine.isStreamingOnLocal() ? "lan" : "wan"));

        if(!TextUtils.isEmpty(str)) {

            SpmLogger.LOGString(_TAG, STREAMING_EXO_QUEUE_JNI_SIZE + " = " + str);

            try{

                queueSize = Integer.parseInt(str);
            }
            catch (Throwable t){
            }

            SpmLogger.LOGString(_TAG, STREAMING_EXO_QUEUE_JNI_SIZE + ": MD config: " + queueSize);
        }
        else
        {
            SpmLogger.LOGString(_TAG, "No value for " + STREAMING_EXO_QUEUE_JNI_SIZE);
        }

        SpmLogger.LOGString(_TAG, STREAMING_EXO_QUEUE_JNI_SIZE + ": final: " + queueSize);

        return queueSize;
    }

    /**
     * Reads the adjustment mode (default 1) and then forces 0 unless TS playback is on and the
     * current type is ExoPlayer, so the native proxy and external types always get 0.
     */
    public int enableAdjustTs()
    {
        int enablePtsAdjust = 1;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                STREAMING_ENABLE_PTS_ADJUSTMENT);
        if(!TextUtils.isEmpty(str)) {

            SpmLogger.LOGString(_TAG, STREAMING_ENABLE_PTS_ADJUSTMENT + " = " + str);

            try{

                enablePtsAdjust = Integer.parseInt(str);
            }
            catch (Throwable t){
            }
        }
        else
        {
            SpmLogger.LOGString(_TAG, "No value for " + STREAMING_ENABLE_PTS_ADJUSTMENT);
        }



        if(!_enableTsPlayback)
        {
            SpmLogger.LOGString(_TAG, STREAMING_ENABLE_PTS_ADJUSTMENT + ": disabled not TS: " + enablePtsAdjust);

            enablePtsAdjust = 0;
        }

        if(eHLSPlayerType.eExoPlayer != _HLSPlayerType)
        {
            SpmLogger.LOGString(_TAG, STREAMING_ENABLE_PTS_ADJUSTMENT + ": disabled not exo: " + enablePtsAdjust);

            enablePtsAdjust = 0;
        }

        SpmLogger.LOGString(_TAG, STREAMING_ENABLE_PTS_ADJUSTMENT + ": final: " + enablePtsAdjust);

        return enablePtsAdjust;
    }

    /**
     * Play-rate speed for optimizeSpeed; default 0.9, kept when the value is missing or not a
     * float.
     */
    private float getExoThresholdSpeed()
    {
        float exoThresholdSpeed = 0.9f;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if (null != engine)
        {
            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_PLAYRATE_SPEED);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getExoThresholdSpeed: str: " + str);

                try{

                    exoThresholdSpeed = Float.parseFloat(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getExoThresholdSpeed: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "getExoThresholdSpeed: exoThresholdSpeed: " + exoThresholdSpeed);

        return exoThresholdSpeed;
    }

    /**
     * Lower buffer threshold for optimizeSpeed; default 400 when missing or unparsable.
     */
    private int getExoThresholdBuffer()
    {
        int exoThresholdBuffer = 400;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if (null != engine)
        {
            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_PLAYRATE_THRESHOLD);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getExoThresholdBuffer: str: " + str);

                try{

                    exoThresholdBuffer = Integer.parseInt(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getExoThresholdBuffer: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "getExoThresholdBuffer: exoThresholdBuffer: " + exoThresholdBuffer);

        return exoThresholdBuffer;
    }

    /**
     * Upper buffer threshold for optimizeSpeed; default 800 when missing or unparsable.
     */
    private int getExoMaxThresholdBuffer()
    {
        int exoMaxThresholdBuffer = 800;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if (null != engine)
        {
            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_PLAYRATE_MAX_THRESHOLD);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getExoMaxThresholdBuffer: str: " + str);

                try{

                    exoMaxThresholdBuffer = Integer.parseInt(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getExoMaxThresholdBuffer: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "getExoMaxThresholdBuffer: exoMaxThresholdBuffer: " + exoMaxThresholdBuffer);

        return exoMaxThresholdBuffer;
    }

    /**
     * The default depends on mode: in TS mode the wrapper's own threshold, or 15 before a wrapper
     * exists; otherwise 3. A parsable config value replaces it.
     */
    private int getExoStallThreshold()
    {
        int stalledCountThreshold = _enableTsPlayback ? ((_sbExoplayer != null) ? _sbExoplayer.getStallThreshold(_enableTsPlayback) : 15) : 3;

        SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if (null != engine)
        {
            String str = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,
                    STREAMING_EXO_STALL_THRESHOLD);
            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getExoStallThreshold: str: " + str);

                try{

                    stalledCountThreshold = Integer.parseInt(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getExoStallThreshold: MD is null!");
            }
        }

        SpmLogger.LOGString(_TAG, "getExoStallThreshold: stalledCountThreshold: " + stalledCountThreshold);

        return stalledCountThreshold;
    }

    /**
     * Mode 2 anchors on the stream's first PTS in hex, e.g. 900000 gives "dbba0"; other modes
     * return firstSeenPts unchanged.
     */
    public String getAdjustedFirstPts(String firstSeenPts, long a_StreamFirstPTS)
    {
        String ptsAnchor = firstSeenPts;

        switch(_enableAdjustPts)
        {
            case 1:
                break;
            case 2:
                try {

                    ptsAnchor = Long.toHexString(a_StreamFirstPTS);
                } catch (Throwable t) {
                }
                break;
        }

        return ptsAnchor;
    }

    /**
     * Dispatches by adjustment mode; mode 2 reads the ExoPlayer position itself, and any mode
     * other than 1 or 2 returns pts unchanged.
     */
    public String getAdjustedPts(String firstSeenPtsAnchor, long firstSeenPts,
                                 String pts, long playerPos, long a_PlayerCurrentBuffered,
                                 long playerBufferedPos, long a_StreamFirstPTS, int streamPosAtPTS) {

        String adjustedPts = pts;

        switch(_enableAdjustPts)
        {
            case 1:
                adjustedPts = getAdjustedPts(firstSeenPtsAnchor, firstSeenPts, pts, playerPos, a_PlayerCurrentBuffered,
                        playerBufferedPos);
                break;
            case 2:
                adjustedPts = getAdjustedPts(a_StreamFirstPTS, streamPosAtPTS, pts, getCurrentPlayerPts());
                break;
        }

        return adjustedPts;
    }

    /**
     * Mode 1 estimate with ExoPlayer in TS mode. When buffered falls below the threshold, it adds
     * the player's advance since playerPos, capped by elapsed time, and subtracts buffered. E.g.
     * pts "15f90" (1000 ms), advance 200 capped to 150, buffered 400: 1000 + 150 − 400 = 750 ms,
     * stored as 67500 ticks and returned as "107ac".
     */
    private String getAdjustedPts(String firstSeenPtsAnchor, long firstSeenPts,
                                 String pts, long playerPos, long a_PlayerCurrentBuffered,
                                 long playerBufferedPos)
    {
        String adjustedPts = pts;

        //stalling detection to adjust the pts
        if(null != _sbExoplayer && _enableTsPlayback) {

            if(!TextUtils.isEmpty(firstSeenPtsAnchor) &&
                    0 <= firstSeenPts &&
                    !TextUtils.isEmpty(pts) &&
                    0 <= playerPos
                    && 0 <= a_PlayerCurrentBuffered)
            {
                try {

                    // PTS arrives as hex in 90 kHz ticks, so dividing by 90 gives milliseconds.
                    long streamPts = Long.parseLong(pts, 16);

                    long exoTime = _sbExoplayer.getCurrentPosition();

                    if(_exoPtsBufferCorrectionThreshold < 0) _exoPtsBufferCorrectionThreshold = getExoBufferCorrectionThreshold();

                    if(_exoPtsBufferCorrectionThreshold > a_PlayerCurrentBuffered){

                        long streamPtsNew = 0;

                        // Before any PTS is stored and while not Playing, the last value is
                        // reused, so a paused or starting player returns the stored value.
                        if(0 < _lastStreamPTS || eHLSPlayerState.eHLSPlaying == _HLSPlayerState) {

                            streamPtsNew = exoTime - playerPos;
                            long timeDiff = System.currentTimeMillis() - playerBufferedPos;
                            if (0 > streamPtsNew) streamPtsNew = 0;

                            streamPtsNew = Math.min(streamPtsNew, timeDiff);

                            long adjustedStreamMs = (streamPts / 90) + (streamPtsNew - a_PlayerCurrentBuffered);

                            long timeDiffInStream = adjustedStreamMs - (_lastStreamPTS / 90);

                            // Moves forward freely but accepts a backward step only beyond 3000
                            // ms, so small jitter never makes the reported PTS go back.
                            if(0 < timeDiffInStream || -3000 > timeDiffInStream){

                                _lastStreamPTS = (adjustedStreamMs * 90);
                            }

                            SpmLogger.LOGString_Message(_TAG, "getAdjustedPts4: " + pts + " + " + streamPtsNew + "(" + timeDiff + ") - " + a_PlayerCurrentBuffered + "(" + getPlayerBufferedMs() + ") = " + _lastStreamPTS);
                        }
                        else{

                            SpmLogger.LOGString_Message(_TAG, "getAdjustedPts4: using old due to Pause: " + _lastStreamPTS);
                        }

                        adjustedPts = Long.toHexString(_lastStreamPTS);

                    }
                    else{

                        // With enough buffered data the stream PTS is used as is and stored as the
                        // new reference.
                        _lastStreamPTS = streamPts;

                        SpmLogger.LOGString_Message(_TAG, "getAdjustedPts4: using stream: " + _lastStreamPTS + ", a_PlayerCurrentBuffered: " + a_PlayerCurrentBuffered);
                    }

                }catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        return adjustedPts;
    }

    /**
     * Mode 2, ExoPlayer version 2 in TS mode only: takes the position SBExoplayerPTS derives from
     * playerPos, subtracts streamPosAtPTS seconds, converts to ticks and adds the first PTS. E.g.
     * first PTS 900000, position 12000 ms, streamPosAtPTS 10: 2000 ms, 180000 ticks, 1080000,
     * returned as "107ac0".
     */
    private String getAdjustedPts(long a_StreamFirstPTS, long streamPosAtPTS,
                                 String pts, long playerPos)
    {
        String adjustedPts = pts;

        if(2 == _exoplayerVersion) {

            if (null != _sbExoplayer && _enableTsPlayback) {

                if (0 <= a_StreamFirstPTS &&
                        0 <= playerPos) {

                    if (null == _sbExoplayerPTS) {

                        _sbExoplayerPTS = new SBExoplayerPTS();
                    }

                    long adjustedTimeMs = _sbExoplayerPTS.getCurrentPosition(playerPos);
                    SpmLogger.LOGString(_TAG, "a_StreamFirstPTS: " + a_StreamFirstPTS + ", streamPosAtPTS: " + streamPosAtPTS);
                    if(0 < streamPosAtPTS){

                        adjustedTimeMs -= (streamPosAtPTS * 1000L);
                    }

                    SpmLogger.LOGString(_TAG, "adjustedTimeMs: " + adjustedTimeMs);

                    adjustedTimeMs *= 90L;
                    adjustedPts = Long.toHexString(a_StreamFirstPTS + adjustedTimeMs);

                    SpmLogger.LOGString_Message(_TAG, "getAdjustedPts5: " + adjustedPts);
                }
            }
        }

        return adjustedPts;
    }

    public void seekToExoPTS(int posAtPTS)
    {
        if(null != _sbExoplayerPTS) _sbExoplayerPTS.seekTo(posAtPTS);
    }

    /**
     * Also clears the mode 1 reference, so the next adjustment starts from no stored PTS.
     */
    public void resetExoPTS()
    {
        if(null != _sbExoplayerPTS) _sbExoplayerPTS.reset();

        _lastStreamPTS = 0;
    }

    /**
     * Model-specific value under the current lan/wan connection; default 50000, cached by the
     * caller in _exoPtsBufferCorrectionThreshold.
     */
    private int getExoBufferCorrectionThreshold()
    {
        int exoBufferCorrectionThreshold = 50000;

        SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();;

        if (null != engine)
        {
            String connection = (engine.isStreamingOnLocal() ? "lan" : "wan");

            String str = engine.getMDConfigModelSpecificValue(
                GENERIC_STREAMING_SET_NAME,
                ANDROID_STREAMING_SET_NAME,
                connection,
                new String[] { STREAMING_EXO_PTS_MAX_CORRECTION });

            if(!TextUtils.isEmpty(str)) {

                SpmLogger.LOGString(_TAG, "getExoBufferCorrectionThreshold: connection: " + connection + ", str: " + str);

                try{

                    exoBufferCorrectionThreshold = Integer.parseInt(str);
                }
                catch (Throwable t){
                }
            }
            else{

                SpmLogger.LOGString(_TAG, "getExoBufferCorrectionThreshold: connection: " + connection + ", MD is null!");
            }

            SpmLogger.LOGString(_TAG, "getExoBufferCorrectionThreshold: final connection: " + connection + ", exoBufferCorrectionThreshold: " + exoBufferCorrectionThreshold);
        }

        return exoBufferCorrectionThreshold;
    }


}
