package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingAsyncCodes;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingThirdPartyProperty;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoAspectOptions;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoErrors;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoStatusEvents;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.SSSlingStatus;
import com.renvito.slingPlayer.spmCommon.SpmDumpLog;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlDisplayModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.SpmDynamicStreamInfo;
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.SpmCCRenderHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBExoSpsdkDataSource;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayerListener;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBNativeMediaPlayer;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmSurfaceCallback;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local class used to handle a streaming session through the HLS streaming player,
 * for live and DVR playback.
 */
class LocalStreamingSessionHandler implements SlingCallback.SessionVideoCallback, SpmSurfaceCallback, ITimeShiftRenderer, SBHLSPlayerListener {
    private static final String TAG = "LocalStreamSessHandler";
    /**
     * Passed to every SlingSessionEngine call so the native side knows which session a request or
     * analytics value belongs to.
     */
    private final long _sessionId;
    /**
     * Set by setChannelNumber, cleared by stopVideo, and restored from _prevChannelNumber when a
     * tune result is not a success.
     */
    private String _channelNumber = null;
    private String _prevChannelNumber = null;
    /**
     * Stays -1 until setChannelNumber gives a start position.
     */
    private int _startPosition = -1;
    /**
     * When setSurface has supplied a surface, startHlsPlayback binds the player straight to it and
     * skips building a render view.
     */
    private Surface _surface = null;
    private View _subtitleLayout = null;
    /**
     * Assigned only in startHlsPlayback, from _inactiveHandlerUI, and set back to null by
     * stopVideo; while it is null, player creation, teardown posts and the delayed clear all take
     * other paths.
     */
    private Handler _handlerUI = null;
    private Context _ctxt = null;

    private SlingCallback.SessionVideoCallback _clientVideoCallback;
    /**
     * The UI handler given to the constructor; unlike _handlerUI it is kept after stopVideo and is
     * also used to start log dumping.
     */
    private Handler _inactiveHandlerUI = null;

    /**
     * When non-null, client callbacks are posted here; when null they run on the caller's thread,
     * except request results, which then go through _handlerUI.
     */
    private Handler _callbackHandler = null;
    private SpmCCRenderHandler _closedCaptionHandle = null;
    /**
     * PlaybackOptions_None means live playback; before setChannelNumber it is null, which
     * isDvrPlayback counts as DVR because null != PlaybackOptions_None.
     */
    private SlingDVRConstants.PlaybackOptions _dvrOptions;
    /**
     * Created on the UI handler by startHlsPlayback and set to null by stopHLSPlayback; null means
     * no player exists.
     */
    private SBHLSPlayer _hlsPlayer;
    private ILocalStreamingSessionListener _streamingSessionListener = null;
    /**
     * The last error chosen for asynchronous handling; postAsyncVideoError reports it and clears
     * it, and getVideoErrorPostDelay reads it.
     */
    private SlingStatus _videoAsyncErrorStatus = null;
    /**
     * While true, tune results and NotStreaming or Starting events are held back from the client.
     */
    private boolean _streamRestarting = false;
    /**
     * Player PTS captured together with _streamFirstPts at the first PTS report; both are anchors
     * for getAdjustedPts.
     */
    private long _playerFirstPts = -1;
    private String _streamFirstPts = "";
    /**
     * Wall-clock time of the last PTS report, in milliseconds.
     */
    private long _systemTimePts = -1;
    private long _playerCurrentPts = -1;
    private long _playerBufferedMs = -1;
    /**
     * Total playback time from the last time-shift info; seekToPTS never seeks past it. -1 means
     * no info yet.
     */
    private long _lastTotalPosition = -1;
    /**
     * Hex PTS of the last reported frame; an empty value means no frame has been reported since
     * the last resetPTS.
     */
    private String _currentPts = "";
    private String _firstFramePts = "";
    private SlingSessionAnalytics _analyticsHandler;
    private boolean _earlyStartInit = false;
    /**
     * Set once per playback by updateFirstFrameRendered and cleared when a player starts, so the
     * first-frame time is read only once per playback.
     */
    private boolean _firstFrameRendered = false;
    /**
     * Set after a matching flush or a seek once a frame was shown, so the next
     * updateFirstFrameRendered reads the first-frame time again.
     */
    private boolean _flushRestartFlag = false;
    /**
     * These three flush fields and flushReqId are set by flushWithRespectToReqId and read when the
     * matching request result arrives.
     */
    private boolean _flushOnNextChannelChange = false;
    private boolean _flushClearView;
    private boolean _retryTuneOnControlRestart = true;
    private int flushReqId;
    private View _parentView;
    /**
     * Buffering starts counted only after the first frame; bufferingCountVisual counts those that
     * lasted longer than the threshold.
     */
    private int _bufferingCount = 0;
    private int bufferingCountVisual = 0;
    /**
     * Time the last buffering started, or 0 when no buffering is waiting to be measured.
     */
    private long lastBufferingSystemTimeInMs = 0;
    private SlingStatsInfo _objVideoStatsInfo = null;
    /**
     * Kept and reused so flushPlayerRequest can cancel pending posts with removeCallbacks.
     */
    private HLSEventRunnable _bufferingStart = null;
    private HLSEventRunnable _bufferingEnd = null;
    /**
     * Created only when a non-Exo player restarts; the screen is cleared one second after the next
     * buffering end.
     */
    private DelayedClearView _delayedClear = null;
    private PollBirateUpdate _pollBitrate = null;
    /**
     * While a setup callback is in place, RecordingActive async events are cached here and
     * replayed once a different client callback is installed.
     */
    private SlingCallback.SessionVideoCallback _setupVideoCallback = null;
    private Map<ESlingAsyncCodes, SlingAsync> _cachedAsyncEvents = null;
    /**
     * Marks a resume issued internally after a failed pause, so its result is not passed to the
     * client.
     */
    boolean resumedInternally = false;
    /**
     * Unlike _firstFrameRendered, cleared by stopHLSPlayback; this is the value
     * isFirstFrameRendered reports.
     */
    private boolean firstFrame = false;
    /**
     * When true, the next buffering start is not reported; the flag is reset after one such event.
     */
    private boolean _changeViewOnPause = false;

    /**
     * The UI handler is only stored as inactive here; startHlsPlayback makes it active.
     */
    public LocalStreamingSessionHandler(final long sessionId, SlingSessionAnalytics analytics, final Handler aCallbackHandler, final Handler aHandlerUI) {
        super();
        _sessionId = sessionId;
        _analyticsHandler = analytics;
        _inactiveHandlerUI = aHandlerUI;
        _callbackHandler = aCallbackHandler;
        SpmLogger.LOGString(TAG, "constructor: aCallbackHandler: " +  aCallbackHandler + ", aHandlerUI: " + _inactiveHandlerUI);
    }

    /**
     * Counts a visual buffering when the time since the last buffering start exceeds the
     * threshold. Example: buffering starts at 10000 ms and this runs at 10000 plus the threshold
     * plus 1 ms, so the count goes up and the timestamp returns to 0 so that episode is not
     * counted twice. Runs on each streaming event and on stopVideo.
     */
    private void bufferingCountVisualLogging()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastBufferingSystemTimeInMs > 0 && (currentTimeMillis - lastBufferingSystemTimeInMs) > Utils.getMDBufferingThresholdCount()) {
            bufferingCountVisual += 1;
            lastBufferingSystemTimeInMs = 0;
            _analyticsHandler.setBufferingCount(_bufferingCount, bufferingCountVisual);
        }
        SpmLogger.LOGString(TAG, "bufferingCountVisualLogging: _bufferingCount: " +  _bufferingCount + ", bufferingCountVisual: " + bufferingCountVisual);
    }

    /**
     * Reports the client version as this session's player-version analytics property.
     */
    private void logPlayerPropertyAnalytic(final SBHLSPlayer.eHLSPlayerType type) {
        SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoPlayerVersion.value, SlingClient.getVersion());
    }

    /**
     * Does nothing without a client callback; otherwise it sends the event to the engine's
     * analytics, then forwards it.
     */
    private void makeEventCallback(final SlingStatus eventStatus) {
        if (null != _clientVideoCallback) {
            SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoEvent: " + eventStatus);
            SlingSessionEngine.JNISendEventsData(_sessionId, Utils.getVideoEventString(3), String.valueOf(eventStatus.getCode()), "", "", "");
            // A weak-signal event counts as a restart first frame, so updateFirstFrameRendered
            // runs before the client sees it.
            if (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusWeakSignal.getValue()) {
                updateFirstFrameRendered(true);
            }
            _clientVideoCallback.OnSlingVideoEvent(eventStatus);
        }
    }

    /**
     * Stops video first, which clears channel state and tears down the player, then reports the
     * error to the listener, the client and analytics, either inline or on the callback handler.
     * The client check runs at delivery time, so an error is dropped if the client callback was
     * cleared in between.
     */
    private void postErrorOnHandler(final SlingStatus errorStatus) {
        //Stop the SPMVideoRenderHandler to kill video view
        stopVideo();
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                if (null != _streamingSessionListener) {
                    _streamingSessionListener.onVideoErrorCallback(errorStatus);
                }
                SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoError: " + errorStatus);
                _clientVideoCallback.OnSlingVideoError(errorStatus);
                _analyticsHandler.OnPostError(errorStatus);
            }
        }
        else {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != _clientVideoCallback) {
                        if (null != _streamingSessionListener) {
                            _streamingSessionListener.onVideoErrorCallback(errorStatus);
                        }
                        SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoError: " + errorStatus);
                        _clientVideoCallback.OnSlingVideoError(errorStatus);
                        _analyticsHandler.OnPostError(errorStatus);
                    }
                }
            });
        }
    }

    /**
     * Forwards the event inline or through the callback handler; a NotStreaming event also starts
     * log dumping on the inactive UI handler, whether or not a client callback is set.
     */
    private void postEventOnHandler(final SlingStatus eventStatus) {
        if (_callbackHandler == null) {
            makeEventCallback(eventStatus);
        }
        else {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    makeEventCallback(eventStatus);
                }
            });
        }

        if (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusNotStreaming.getValue()) {
            if (null != _inactiveHandlerUI) {
                _inactiveHandlerUI.post(new Runnable() {
                    @Override
                    public void run() {
                        SpmDumpLog.startDumping(_ctxt);
                    }
                });
            }
        }
    }

    /**
     * With no callback handler, the status is built and sent directly, so HLSEventRunnable.run,
     * and with it the buffering counts and buffer analytics, only executes when a callback handler
     * exists.
     */
    private void postHLSEventOnHandler(final HLSEventRunnable aHLSEventRunnable) {
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                SSSlingStatus status = new SSSlingStatus(aHLSEventRunnable.getCode(), 0, "", aHLSEventRunnable.getFirstFrameTime());
                SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoEvent: " + status);
                _clientVideoCallback.OnSlingVideoEvent(status);
            }
        }
        else {
            _callbackHandler.post(aHLSEventRunnable);
        }
    }

    /**
     * Runs the player setup as a post on the UI handler, so it always happens on that handler's
     * thread.
     */
    private void startHlsPlayback() {
        SpmLogger.LOGString(TAG, "startHlsPlayback++");
        // This is the only place _handlerUI gets a value, and only when setCCHandler was called,
        // so without a closed-caption handler no player is created.
        if (_closedCaptionHandle != null) {
            _handlerUI = _inactiveHandlerUI;
            SpmLogger.LOGString(TAG, "startHlsPlayback: " + " _handlerUI = _inactiveHandlerUI = " + _inactiveHandlerUI);
        }
        // Checked again inside the runnable, because two posts can be queued before either creates
        // the player.
        if ((_handlerUI != null) && (_hlsPlayer == null)) {
            _handlerUI.post(new Runnable() {
                @Override
                public void run() {
                    if (_hlsPlayer == null) {
                        _hlsPlayer = new SBHLSPlayer();
                    }
                    // Per-playback state is reset before the player starts, so first-frame, retry
                    // and buffering logic begin fresh.
                    _firstFrameRendered = false;
                    firstFrame = false;
                    _retryTuneOnControlRestart = true;
                    _bufferingCount = 0;
                    _flushRestartFlag = false;
                    _hlsPlayer.setHlsPlayerListener(LocalStreamingSessionHandler.this);
                    _hlsPlayer.setContext(_ctxt);
                    final SBHLSPlayer.eHLSPlayerType playerType = getHLSPlayerType();
                    logPlayerPropertyAnalytic(playerType);
                    boolean aStatus = _hlsPlayer.startStreaming(playerType, "");
                    // A failed start tears the half-built player down at once, leaving _hlsPlayer
                    // null for a later retry.
                    if (aStatus == false) {
                        stopHLSPlayback();
                    }
                    else if (isExternalPlayback() == false) {
                        // External playback, meaning no parent view, skips both bindings;
                        // otherwise an app surface takes priority over building a render view.
                        if (_surface != null) {
                            _hlsPlayer.surfaceCreated(null, _surface, false);
                            _hlsPlayer.setSubtitleView(_subtitleLayout);
                        }
                        else {
                            if (_closedCaptionHandle != null) {
                                _closedCaptionHandle.setVideoView((ViewGroup)_parentView);
                            }
                            SpmVideoRenderHandler.SetPlayerType(playerType);
                            SpmVideoRenderHandler.setParentView((ViewGroup)_parentView);
                            SpmDynamicStreamInfo aDynamicInfo = new SpmDynamicStreamInfo();
                            aDynamicInfo.setStreamMode(SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP);
                            // The last argument tells the render handler whether a setup callback
                            // is active.
                            SpmVideoRenderHandler.createVideoView(aDynamicInfo, _parentView.getContext(), (_setupVideoCallback != null));
                            SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeAuto);
                            SpmVideoRenderHandler.setSurfaceCallback(LocalStreamingSessionHandler.this);
                            SpmVideoRenderHandler.switchSurface(true);
                            SpmVideoRenderHandler.setAudioOnly(false);
                        }
                    }
                }
            });
        }
        else if (_handlerUI == null) {
            SpmLogger.LOGString(TAG, "startHlsPlayback: " + " _handlerUI is null!!");
        }
        else if (_hlsPlayer != null) {
            SpmLogger.LOGString(TAG, "startHlsPlayback: " + " _hlsPlayer is not null!!");
        }
    }

    /**
     * Clears firstFrame even when no player exists.
     */
    private void stopHLSPlayback() {
        firstFrame = false;
        if (null != _hlsPlayer) {
            _hlsPlayer.stopStreaming();
            _hlsPlayer = null;
        }
    }

    /**
     * Returns the engine's first-frame time only for the first frame of a playback or the first
     * one after a flush or seek; otherwise -1. Analytics is told each time, with a flag saying
     * whether a frame was already rendered. Example: first call gives the time and sets
     * _firstFrameRendered; a second call without a flush returns -1.
     */
    private int updateFirstFrameRendered(boolean aIsRestart) {
        int code = -1;
        firstFrame = true;
        if (_firstFrameRendered) {
            _analyticsHandler.updateFirstFrameRendered(aIsRestart, true);
        }
        if (!_firstFrameRendered) {
            code = SlingSessionEngine.JNIGetFirstFrameTime(_sessionId);
            SpmLogger.LOGString_Message(TAG, "JNIGetFirstFrameTime: " + code);
            _analyticsHandler.updateFirstFrameRendered(aIsRestart, false);
            _firstFrameRendered = true;
            _bufferingCount = 0;
            bufferingCountVisual = 0;
        }
        else if (_flushRestartFlag){
            code = SlingSessionEngine.JNIGetFirstFrameTime(_sessionId);
            SpmLogger.LOGString_Message(TAG, "JNIGetFirstFrameTime: " + code);
            _flushRestartFlag = false;
        }
        return code;
    }

    @Override
    public void OnSlingRequestResult(final SlingRequestStatus requestResult) {
        boolean clearActiveRenderView = false;
        if (null != requestResult) {
            SpmLogger.LOGString(TAG, "OnSlingRequestResult: " + requestResult.getRequestType());
            SpmLogger.LOGString(TAG, "OnSlingRequestResult, type: : " + requestResult.getRequestType() + ", code: " + requestResult.getCode());
            if (requestResult.getRequestType() == ESlingRequestType.ESlingRequestTune ||
                    requestResult.getRequestType() == ESlingRequestType.ESlingRequestTuneDvr) {
                // A successful tune pushes the post-tune player properties; any other code
                // restores the channel saved before the tune.
                if (requestResult.isSuccess()) {
                    setPlayerPropertiesToOpenMax(false);
                }
                if (requestResult.getCode() != ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue()) {
                    this._channelNumber = this._prevChannelNumber;
                }
                // The tune caused by a restart ends the restart and is not forwarded to the
                // client.
                if (_streamRestarting) {
                    _streamRestarting = false;
                    return;
                }
            }
            else if (requestResult.getRequestType() == ESlingRequestType.ESlingRequestPause
                    && !requestResult.isSuccess()) {
                //Correct wrong state synchronization
                setResumedInternally(true);
                // A failed pause means the engine is still playing, so player and engine are
                // resumed, and the flag set just before lets the Resume branch swallow that
                // result.
                resumePlayer(false);
                SpmLogger.LOGString(TAG, "requestLog: " + "resume: " + SlingSessionEngine.JNIResume(_sessionId));

            }
            else if (requestResult.getRequestType() == ESlingRequestType.ESlingRequestResume) {
                // Results of internal resumes are consumed here and the flag is cleared.
                if (isResumedInternally()) {
                    setResumedInternally(false);
                    return;
                }
            }
        }
        else {
            SpmLogger.LOGString(TAG, "OnSlingRequestResult: " + "null");
        }

        // After an async error other than Disconnected, the StopVideo result goes to the listener;
        // if it returns true, the result is not forwarded.
        if (null != _streamingSessionListener && _videoAsyncErrorStatus != null
                && requestResult != null && requestResult.getRequestType() == ESlingRequestType.ESlingRequestStopVideo
                && ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue() != _videoAsyncErrorStatus.getCode()) {
            clearActiveRenderView = !_streamingSessionListener.videoStopOnAsynVideoErrorComplete(this);
        }
        else {
            clearActiveRenderView = true;
        }
        if (clearActiveRenderView) {
            // Without a callback handler the result goes through _handlerUI, and only while a
            // client callback exists; after stopVideo has cleared _handlerUI it is dropped.
            if (_callbackHandler == null) {
                if (null != _clientVideoCallback) {
                    if (null != _handlerUI) {
                        _handlerUI.post(new SlingRequestResultRunnable(requestResult));
                    }
                }
            }
            else {
                _callbackHandler.post(new SlingRequestResultRunnable(requestResult));
            }
        }
    }

    /**
     * Runs on the callback or UI handler, doing the player-side follow-up of a request result
     * before handing it to the client.
     */
    public class SlingRequestResultRunnable implements Runnable {
        private SlingRequestStatus resultStatus;
        public SlingRequestResultRunnable(SlingRequestStatus requestResult) {
            resultStatus = requestResult;
        }

        public SlingRequestStatus getRequestResult() {
            return resultStatus;
        }
        @Override
        public void run() {
            try {
                if (null != resultStatus) {
                    if (resultStatus.getRequestType() == ESlingRequestType.ESlingRequestStopVideo) {
                        //Stop the SPMVideoRenderHandler to kill video view
                        stopVideo();
                    }

                    if (resultStatus.getRequestType() == ESlingRequestType.ESlingRequestTune
                            || resultStatus.getRequestType() == ESlingRequestType.ESlingRequestTuneDvr) {
                        if (resultStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue()) {
                            // The engine's sync byte dump is triggered only after a successful
                            // tune.
                            SlingSessionEngine.JNIsetSyncByteDump(_sessionId);
                        }
                    }
                    // flushReqId can match either the request id or the request type value. Once a
                    // frame was shown, the flush restart flag is set, and the armed flush runs
                    // only if the request succeeded; in every other case the screen is cleared in
                    // playing state.
                    if (flushReqId == resultStatus.getRequestId() || flushReqId == resultStatus.getRequestType().getValue()) {
                        if (_firstFrameRendered) {
                            _flushRestartFlag = true;
                            if (_flushOnNextChannelChange && resultStatus.isSuccess()) {
                                SpmLogger.LOGString_Message(TAG,"ExoPlayer flush on channel change...");
                                flush(_flushClearView);
                            } else {
                                clearScreen(false);
                            }
                        } else {
                            clearScreen(false);
                        }
                    } else {
                        // A seek result sets the flush restart flag, so the next buffering end
                        // reports a fresh first-frame time, and a paused player is resumed through
                        // resumeOnSeek.
                        if (resultStatus.getRequestType() == ESlingRequestType.ESlingRequestSeek) {
                            SpmLogger.LOGString(TAG, "responseLog: " + "OnSlingRequestResult: seek: isPaused: " + isPaused());
                            _flushRestartFlag = true;
                            if (isPaused()) {
                                resumeOnSeek();
                            }
                        }
                    }
                    if (null != _clientVideoCallback) {
                        // PendingCompleted is never passed to the client; it only marks the start
                        // in analytics.
                        if (resultStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusPendingCompleted.getValue()) {
                            _analyticsHandler.OnPostStart();
                        }
                        else {
                            SpmLogger.LOGString(TAG, "responseLog: " + "OnSlingRequestResult: " +  resultStatus);
                            _clientVideoCallback.OnSlingRequestResult(resultStatus);
                            _analyticsHandler.OnPostRequestError(resultStatus);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnSlingVideoEvent(final SlingStatus eventStatus) {
        if (eventStatus == null) {
            return;
        }
        SpmLogger.LOGString(TAG, "OnSlingVideoEvent:: eventStatus.getCode() " + eventStatus.getCode() + " ExtendedCode " + eventStatus.getExtendedCode());
        // Codes at or above InternalStatus are handled here and never forwarded to the client;
        // lower codes are forwarded.
        if (eventStatus.getCode() >= ESlingVideoStatusEvents.ESlingVideoStatusInternalStatus.getValue()) {
            if (ESlingVideoStatusEvents.ESlingVideoStatusMediaEngineReady.getValue() == eventStatus.getCode()) {
                // Without early start the player is created on MediaEngineReady; with early start
                // it is created on Starting, in the branch below. Both need _hlsPlayer to be null.
                if (!isEarlyStartInit() && _hlsPlayer == null) {
                    startHlsPlayback();
                }
                else {
                    SpmLogger.LOGString(TAG, "OnSlingVideoEvent:: ESlingVideoStatusMediaEngineReady: startHlsPlayback: _earlyStartInit: " + _earlyStartInit);
                }
            }
            else if (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusMediaEngineStopped.getValue()
                    || eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusMediaEngineBadState.getValue()
                    || eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusBoxNoCommun.getValue()
                    || eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusBoxRequestPlayerStop.getValue()) {
                // Engine stopped, bad state, no communication or stop requested: the listener may
                // take over and return true; otherwise video stops and the error is reported right
                // away.
                _videoAsyncErrorStatus = eventStatus;
                SpmLogger.LOGString(TAG, "OnSlingVideoEvent :: " + "_videoAsyncErrorStatus = " + _videoAsyncErrorStatus.toString());
                if (null == _streamingSessionListener || !_streamingSessionListener.onAsyncVideoError(this)) {
                    stopVideo();
                    postAsyncVideoError(true);
                }
            }
        }
        else {
            if (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusStarting.getValue()) {
                if (isEarlyStartInit() && _hlsPlayer == null) {
                    startHlsPlayback();
                }
                else {
                    SpmLogger.LOGString(TAG, "OnSlingVideoEvent:: ESlingVideoStatusStarting: startHlsPlayback: _earlyStartInit: " + _earlyStartInit);
                }
                // A new stream starts, so all PTS anchors are cleared, keeping old timestamps out
                // of the new stream's position maths.
                resetPTS();
                resetExoPTS();
                _streamFirstPts = "";
                _playerFirstPts = -1;
            }
            // During a restart, Starting still creates the player and resets PTS, but neither
            // event reaches the client.
            if (_streamRestarting && (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusNotStreaming.getValue()
                    || eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusStarting.getValue())) {
                return;
            }
            if (eventStatus.getCode() == ESlingVideoStatusEvents.ESlingVideoStatusWeakSignal.getValue()) {
                SpmLogger.LOGString(TAG, "JNISetAnalyticsProperty: ESlingVideoStatusWeakSignal");
                // The extended code of a weak signal is stored as the analytics error code.
                SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoErrorCode.value, new Integer(eventStatus.getExtendedCode()));
            }
            postEventOnHandler(eventStatus);
        }
    }

    @Override
    public void OnSlingVideoEvent(final SlingAsync sessionAsync) {
        if(sessionAsync == null) {
            return;
        }

        SpmLogger.LOGString(TAG, "OnSlingVideoEvent:: sessionAsync.getCode() " + sessionAsync);

        // While a setup callback is active, RecordingActive events are cached. Removing the key
        // before put moves it to the end of the insertion-ordered map, so replay follows the
        // latest arrival order. The event is still forwarded to the current client callback.
        if(null != _setupVideoCallback && null != sessionAsync && null != _cachedAsyncEvents) {
            synchronized (_cachedAsyncEvents) {
                if (null != _setupVideoCallback) {
                    final ESlingAsyncCodes aCode = ESlingAsyncCodes.valueOf(sessionAsync.getAsyncCode());
                    if (null != aCode) {
                        switch (aCode) {
                            case ESlingVideoAsyncRecordingActive:
                                if(_cachedAsyncEvents.containsKey(ESlingAsyncCodes.ESlingVideoAsyncRecordingActive))
                                    _cachedAsyncEvents.remove(ESlingAsyncCodes.ESlingVideoAsyncRecordingActive);
                                SpmLogger.LOGString_Message(TAG, "OnSlingVideoEvent: Async event code(received): " + aCode);
                                _cachedAsyncEvents.put(aCode, sessionAsync);
                                break;
                        }
                    }
                }
            }
        }
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoEvent(Async): " + sessionAsync);
                _clientVideoCallback.OnSlingVideoEvent(sessionAsync);
            }
        }
        else {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != _clientVideoCallback) {
                        SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoEvent(Async): " + sessionAsync);
                        _clientVideoCallback.OnSlingVideoEvent(sessionAsync);
                    }
                }
            });
        }
    }

    @Override
    public void OnSlingVideoInternalDetails(final boolean a16By9, final boolean aLoS, int aHeight, int aWidth) {
        SpmLogger.LOGString(TAG, "OnSlingVideoInternalDetails::" + a16By9 + " " + aLoS + " " + aHeight + " " + aWidth);
        int extractedWidth;
        int extractedHeight;
        if (a16By9) {
            extractedWidth = 16;
            extractedHeight = 9;
        }
        else {
            extractedWidth = 4;
            extractedHeight = 3;
        }
        SpmVideoRenderHandler.updateVideoDimension(extractedWidth, extractedHeight, aHeight, aWidth, aLoS, (_channelNumber == null || _channelNumber.endsWith("1")));
        if (null != _handlerUI) {
            _handlerUI.post(new Runnable() {
                @Override
                public void run() {
                    SpmVideoRenderHandler.SetDisplayMode(SpmVideoRenderHandler.GetDisplayMode());
                }
            });
        }
    }
    @Override
    public void OnSlingVideoStatsInfo(final SlingStatsInfo objVideoStatsInfo) {
        if (objVideoStatsInfo != null) {
            // Frame rate goes to analytics only once a first frame was seen.
            if (firstFrame) {
                SpmLogger.LOGString(TAG, "logging fps : " + objVideoStatsInfo.getStreamFps());
                SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamStatsInfoPlayerFrameRate.value, objVideoStatsInfo.getStreamFps());
            }
            // Forwarded only when bit value 4 is set in the client's event mask: a mask of 5
            // (binary 101) gives 5 & 4 = 4 and forwards, a mask of 3 gives 0 and does not. The
            // stored copy is sent again on each streaming event.
            if (4 == (SlingSessionImpl.clientSlingSessionVideoEventsMask & 4)) {
                _objVideoStatsInfo = objVideoStatsInfo;
                if (_callbackHandler == null) {
                    if (null != _clientVideoCallback) {
                        _clientVideoCallback.OnSlingVideoStatsInfo(objVideoStatsInfo);
                    }
                }
                else {
                    _callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != _clientVideoCallback) {
                                _clientVideoCallback.OnSlingVideoStatsInfo(objVideoStatsInfo);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void OnSlingVideoRequestResponse(final SlingRequestStatus responseType,
                                            final int aIndex, final ArrayList<SlingBaseData> aData) {
        SpmLogger.LOGString(TAG, "OnSlingVideoRequestResponse");
        SpmLogger.LOGString(TAG, "OnSlingVideoRequestResponse:: slingRequestStatus.getCode() " + responseType.getCode() + " ExtendedCode " + responseType.getExtendedCode());
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                if (null != _handlerUI) {
                    _handlerUI.post(new SlingVideoRequestResponseRunnable(responseType, aIndex, aData));
                }
            }
        }
        else {
            _callbackHandler.post(new SlingVideoRequestResponseRunnable(responseType, aIndex, aData));
        }

    }

    /**
     * Carries a request response to the client on whichever handler ran it.
     */
    public class SlingVideoRequestResponseRunnable implements Runnable {

        private SlingRequestStatus resultStatus;
        private int index;
        private ArrayList<SlingBaseData> responses;

        public SlingVideoRequestResponseRunnable(SlingRequestStatus requestResult, int aIndex, ArrayList<SlingBaseData> data) {
            resultStatus = requestResult;
            index = aIndex;
            responses = data;
        }
        public void run() {
            if ((null != _clientVideoCallback)) {
                SpmLogger.LOGString(TAG, "responseLog: " + "OnSlingVideoRequestResponse: " + resultStatus);
                _clientVideoCallback.OnSlingVideoRequestResponse(resultStatus, index, responses);
            }
        }

    }

    @Override
    public void OnSlingVideoThumbnailEvent(final SlingStatus thumbnailEventStatus) {
        if (thumbnailEventStatus != null) {
            if (_callbackHandler == null) {
                if (null != _clientVideoCallback) {
                    _clientVideoCallback.OnSlingVideoThumbnailEvent(thumbnailEventStatus);
                }
            }
            else {
                _callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != _clientVideoCallback) {
                            _clientVideoCallback.OnSlingVideoThumbnailEvent(thumbnailEventStatus);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void OnSlingVideoTimeShiftInfo(final SlingTimeShiftInfo objTimeShiftInfo) {
        if (objTimeShiftInfo != null) {
            _lastTotalPosition = objTimeShiftInfo.getTotalPlaybackTime();
        }
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                _clientVideoCallback.OnSlingVideoTimeShiftInfo(objTimeShiftInfo);
            }
        }
        else {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != _clientVideoCallback) {
                        _clientVideoCallback.OnSlingVideoTimeShiftInfo(objTimeShiftInfo);
                    }
                }
            });
        }
    }

    @Override
    public void OnSlingVideoError(final SlingStatus errorStatus) {
        if (errorStatus == null) {
            return;
        }
        // Every non-null error first stores its extended code as the analytics error code and
        // hands it and the current channel to the listener.
        SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoErrorCode.value, new Integer(errorStatus.getExtendedCode()));
        SpmLogger.LOGString(TAG, "OnSlingVideoError:: " + "errorStatus.getCode() " + errorStatus);
        if (null != _streamingSessionListener) {
            _streamingSessionListener.setVideoAsyncErrorStatus(errorStatus);
        }
        if (_streamingSessionListener != null) {
            _streamingSessionListener.setChannelNumber(_channelNumber);
        }
        if (_callbackHandler != null) {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    _analyticsHandler.OnPostError(_videoAsyncErrorStatus);
                }
            });

        }

        boolean asynChainExecuted = false;
        // Tuner bad state or no data during live playback is kept as the async error, but the
        // listener's recovery is offered only after a first frame.
        if (  ((errorStatus.getCode() == ESlingVideoErrors.ESlingClientVideoErrorTunersBadState.getValue()) ||
                (errorStatus.getCode() == ESlingVideoErrors.ESlingVideoErrorNoData.getValue()) ) &&
                !isDvrPlayback())
        {
            _videoAsyncErrorStatus = errorStatus;
            SpmLogger.LOGString(TAG, "OnSlingVideoError :: " + "_videoAsyncErrorStatus = " + _videoAsyncErrorStatus.toString());
            if (_firstFrameRendered) {
                if (null != _streamingSessionListener) {
                    asynChainExecuted = _streamingSessionListener.onAsyncVideoError(this);
                }
            }
        }

        // A disconnect before any frame turns off retries on control restart.
        if ((errorStatus.getCode() == ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue()) && !_firstFrameRendered) {
            _retryTuneOnControlRestart = false;
        }

        // These errors are kept as the async error; all but Disconnected are offered to the
        // listener for recovery.
        if ( ((errorStatus.getCode() == ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue()) && _firstFrameRendered) ||
                (errorStatus.getCode() == ESlingVideoErrors.ESlingVideoErrorNoActivity.getValue()) ||
                (errorStatus.getCode() == ESlingVideoErrors.ESlingVideoErrorSlingModuleRebooted.getValue()) ||
                (errorStatus.getCode() == ESlingVideoErrors.ESlingClientVideoErrorStreamInitFailed.getValue())
                ) {
            _videoAsyncErrorStatus = errorStatus;
            SpmLogger.LOGString(TAG, "OnSlingVideoError :: " + "_videoAsyncErrorStatus = " + _videoAsyncErrorStatus.toString());
            if (_videoAsyncErrorStatus.getCode() != ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue()) {
                if (null != _streamingSessionListener) {
                    asynChainExecuted = _streamingSessionListener.onAsyncVideoError(this);
                }
            }
        }

        // Disconnected is never reported from here. Other errors go to the client as errors, or as
        // a Restarting event when the listener took over.
        if (errorStatus.getCode() != ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue()) {
            if (!asynChainExecuted) {
                postErrorOnHandler(errorStatus);
            }
            else {
                final int code = ESlingVideoStatusEvents.ESlingVideoStatusRestarting.getValue();
                postEventOnHandler(new SSSlingStatus(code, 0, ""));
            }
        }

    }

    /**
     * Tuner bad state is reported as an error, which also stops video; other errors become a
     * MediaEngineStopped event with the same extended code and details. The stored error is
     * cleared in every case, even when no notice is sent.
     */
    public void postAsyncVideoError(boolean notifyUserOnAsyncEvent) {
        if(_videoAsyncErrorStatus != null && notifyUserOnAsyncEvent) {
            if(_videoAsyncErrorStatus.getCode() == ESlingVideoErrors.ESlingClientVideoErrorTunersBadState.getValue()) {
                postErrorOnHandler(_videoAsyncErrorStatus);
            } else {
                postEventOnHandler(new SSSlingStatus(ESlingVideoStatusEvents.ESlingVideoStatusMediaEngineStopped.getValue(), _videoAsyncErrorStatus.getExtendedCode(), _videoAsyncErrorStatus.getMoreInfo()));
            }
            _analyticsHandler.OnPostError(_videoAsyncErrorStatus);
        }
        _videoAsyncErrorStatus = null;
    }

    /**
     * Acts only when a non-Exo restart armed a delayed clear: it runs after 1000 ms on the UI or
     * callback handler, or at once when neither exists.
     */
    public void postDelayedClearView() {
        if (null != _delayedClear) {
            if (null != _handlerUI) {
                _handlerUI.postDelayed(_delayedClear, 1000);
            }
            else if (null != _callbackHandler) {
                _callbackHandler.postDelayed(_delayedClear, 1000);
            }
            else {
                checkDelayedClearView();
            }
        }
    }

    /**
     * Delivers a request status with the same routing as OnSlingRequestResult, without its
     * listener check.
     */
    public void postSlingRequestStatus(SlingRequestStatus requestStatus) {
        if (_callbackHandler == null) {
            if (null != _clientVideoCallback) {
                if (null != _handlerUI) {
                    _handlerUI.post(new SlingRequestResultRunnable(requestStatus));
                }
            }
        }
        else {
            _callbackHandler.post(new SlingRequestResultRunnable(requestStatus));
        }
    }

    public String getChannelNumber() {
        return _channelNumber;
    }

    /**
     * The old channel is kept so a failed tune can restore it.
     */
    public void setChannelNumber(String aChannelNumber, int aStartPosition, SlingDVRConstants.PlaybackOptions dvrOptions) {
        _prevChannelNumber = this._channelNumber;
        this._channelNumber = aChannelNumber;
        _startPosition = aStartPosition;
        _dvrOptions = dvrOptions;
     }

    public int getStartPosition() {
        return _startPosition;
    }

    public int getVideoErrorPostDelay() {
        // Video disconnected errors are posted to the app with a delay
        return (_videoAsyncErrorStatus != null && _videoAsyncErrorStatus.getCode() ==
                ESlingVideoErrors.ESlingVideoErrorDisconnected.getValue()) ? 2000 : 0;
    }

    public void setStreamingSessionListener(ILocalStreamingSessionListener aStreamingSessionListener) {
        _streamingSessionListener = aStreamingSessionListener;
    }

    /**
     * Replay happens only when a setup callback exists and a different non-null callback replaces
     * it. _setupVideoCallback is nulled first, so the replayed events, passed again through
     * OnSlingVideoEvent, reach the new callback without being cached again. The loop holds the
     * synchronized map's own lock, which iterating a Collections.synchronizedMap requires.
     */
    public void setSessionVideoCallback(SlingCallback.SessionVideoCallback aVideoCallback) {
        boolean aDoCachedAsyncEventsReplay = false;
        if (_setupVideoCallback != null && (aVideoCallback != null && aVideoCallback != _setupVideoCallback) && (_cachedAsyncEvents != null)) {
            aDoCachedAsyncEventsReplay = true;
        }
        _clientVideoCallback = aVideoCallback;

        if (aDoCachedAsyncEventsReplay) {
            synchronized(_cachedAsyncEvents) {
                _setupVideoCallback = null;
                for (Map.Entry<ESlingAsyncCodes, SlingAsync> entry : _cachedAsyncEvents.entrySet()) {
                    SpmLogger.LOGString_Message(TAG, "OnSlingVideoEvent: Async event code(notifying): " + entry.getValue());
                    OnSlingVideoEvent(entry.getValue());
                }
                if(_cachedAsyncEvents != null) {
                    _cachedAsyncEvents.clear();
                }
            }
        }
    }

    /**
     * Starts a new cache, insertion-ordered with an initial capacity of 50, or empties the
     * existing one, so only events from this setup are replayed.
     */
    public void setSetupSessionVideoCallback(final SlingCallback.SessionVideoCallback aSetupVideoCallback) {
        _setupVideoCallback = aSetupVideoCallback;
        if (_cachedAsyncEvents == null) {
            _cachedAsyncEvents = Collections.synchronizedMap(new LinkedHashMap<ESlingAsyncCodes, SlingAsync>(50));
        }
        else {
            _cachedAsyncEvents.clear();
        }
    }

    /**
     * Standard and letter modes map to their aspect options; any other mode reports auto.
     */
    public SlingSessionConstants.ESlingVideoAspectOptions getDisplayVideoAspect() {
        final SpmControlDisplayModeType displayMode = SpmVideoRenderHandler.GetDisplayMode();
        SlingSessionConstants.ESlingVideoAspectOptions aAspectRatio = ESlingVideoAspectOptions.ESlingVideoAspectAuto;
        if (SpmControlDisplayModeType.ESpmControlDisplayModeStandard == displayMode) {
            aAspectRatio = ESlingVideoAspectOptions.ESlingVideoAspectStandard;
        }
        else if (SpmControlDisplayModeType.ESpmControlDisplayModeLetter == displayMode) {
            aAspectRatio = ESlingVideoAspectOptions.ESlingVideoAspectLetter;
        }
        return aAspectRatio;
    }

    public boolean isDisplayVideoAspect() {
        return (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == SpmVideoRenderHandler.GetDisplayMode());
    }

    /**
     * True selects auto. False leaves a fixed mode as it is, but fixes auto to standard for a 16
     * by 9 aspect and to letter for any other aspect.
     */
    public void setDisplayAspect(boolean autoFlag) {
        if (autoFlag) {
            SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeAuto);
            return;
        }
        if (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == SpmVideoRenderHandler.GetDisplayMode()) {
            if(16==SpmVideoRenderHandler.getAspectWidth() &&
                    9==SpmVideoRenderHandler.getAspectHeight()){
                SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeStandard);
            }else{
                SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeLetter);
            }
        }
    }

    /**
     * Sets the display mode of the video for the given aspect ratio.
     *
     * @param aAspectRatio - ESlingVideoAspectStandard, ESlingVideoAspectLetter;
     *                     any other value selects the automatic mode
     */
    public void setDisplayAspect(SlingSessionConstants.ESlingVideoAspectOptions aAspectRatio) {
        if (ESlingVideoAspectOptions.ESlingVideoAspectStandard == aAspectRatio) {
            SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeStandard);
        }
        else if (ESlingVideoAspectOptions.ESlingVideoAspectLetter == aAspectRatio) {
            SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeLetter);
        }
        else {
            SpmVideoRenderHandler.SetDisplayMode(SpmControlDisplayModeType.ESpmControlDisplayModeAuto);
        }
    }

    public boolean isDvrPlayback() {
        return (SlingDVRConstants.PlaybackOptions.PlaybackOptions_None != _dvrOptions);
    }

    public boolean isEarlyStartInit() {
        // Early start needs the optimization switch, loaded data-source static data, and ExoPlayer
        // as the chosen player type; the result is also kept in _earlyStartInit for logging.
        _earlyStartInit = SpmControlHelper.isOptimizationEnabled() && SBExoSpsdkDataSource.staticData != null
                && SBHLSPlayer.eHLSPlayerType.eExoPlayer == getHLSPlayerType();
        return _earlyStartInit;
    }

    /**
     * Playback counts as external whenever no parent view was set; setSurface does not set one.
     */
    public boolean isExternalPlayback() {
        return (_parentView == null);
    }

    /**
     * Channel, stats and closed-caption state are cleared at once. All pending UI handler work,
     * such as a queued player start or bitrate poll, is dropped before the teardown is posted, and
     * _handlerUI is then nulled. If _handlerUI is already null, only the field resets happen.
     */
    public void stopVideo() {
        SpmLogger.LOGString(TAG, "stopVideo++");
        _prevChannelNumber = null;
        _channelNumber = null;
        _objVideoStatsInfo = null;
        _closedCaptionHandle = null;
        bufferingCountVisualLogging();
        if (null != _handlerUI) {
            _handlerUI.removeCallbacksAndMessages(null);
            _handlerUI.post(new Runnable() {
                @Override
                public void run() {
                    stopHLSPlayback();
                    SpmCCRenderHandler.CleanUp();
                    SpmVideoRenderHandler.clearBitmapView();
                }
            });
            SpmLogger.LOGString(TAG, "stopVideo++  making _handlerUI = null");
            _handlerUI = null;
        }
    }

    public void pausePlayer() {
        if (null != _hlsPlayer) {
            // Without a player this does nothing, including the paused-state analytics.
            _hlsPlayer.setPlayerState(SBHLSPlayer.EUpdateStateType.EPlayerStatePause, false);
            SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamStatsInfoPlayerState.value, new Integer(ESlingThirdPartyProperty.ESlingValPlayerStatesPAUSED.value));
        }
    }

    public void resumePlayer(boolean aImmediate) {
        if (null != _hlsPlayer) {
            _hlsPlayer.setPlayerState(SBHLSPlayer.EUpdateStateType.EPlayerStatePlay, aImmediate);
        }
    }

    public boolean isResumedInternally() {
        return resumedInternally;
    }

    public void setResumedInternally(boolean aResumedInternally) {
        resumedInternally = aResumedInternally;
    }

    @Override
    public boolean isFirstFrameRendered() {
        return firstFrame;
    }

    public void setFirstFrame(boolean aFirstFrame) {
        firstFrame = aFirstFrame;
    }

    public void seek(long aPosition) {
        if (null != _hlsPlayer) {
            _hlsPlayer.seek(aPosition);
        }
    }

    /**
     * Clamps the target to the last known total playback time: with a total of 5000, a request for
     * 7000 seeks to 5000 and 3000 stays 3000; before any time-shift info (-1) nothing is clamped.
     */
    public void seekToPTS(int aPosition) {
        if (null != _hlsPlayer) {
            int playTime = aPosition;
            if (_lastTotalPosition >= 0 && _lastTotalPosition <= aPosition) {
                playTime = (int)_lastTotalPosition;
            }
            _hlsPlayer.seekToExoPTS(playTime);
        }
    }

    /**
     * Returns false when no player exists; otherwise returns the player's result.
     */
    public boolean setVolume(float aVolume)
    {
        boolean aStatus = false;
        if (null != _hlsPlayer) {
            aStatus = _hlsPlayer.setVolume(aVolume);
        }
        return aStatus;
    }

    /**
     * An ExoPlayer restarts at once, after pending buffering notices are cancelled, and its PTS
     * state is reset. Other players arm a delayed clear first, which the next buffering end
     * schedules. Any Throwable is logged and swallowed.
     */
    public void flushPlayerRequest() {
        try {
            if (null != _hlsPlayer) {
                if (_hlsPlayer.isExoPlayer()) {
                    SpmVideoRenderHandler.switchSurface(true);
                    if (null != _callbackHandler) {
                        _callbackHandler.removeCallbacks(_bufferingStart);
                        _callbackHandler.removeCallbacks(_bufferingEnd);
                    }
                    _hlsPlayer.restartHlsPlayer();
                    resetExoPTS();
                } else {
                    //create delayed clear view for MediaPlayer
                    _delayedClear = new DelayedClearView();
                    _hlsPlayer.restartHlsPlayer();
                }
                SpmCCRenderHandler.clearCCWindows();
                SpmLogger.LOGString_MarkerLog(TAG, "Client calling restart exoplayer...", false, true, true);
            }
        } catch (Throwable aThrowable) {
            SpmLogger.LOGString(TAG, "Throwable: " + aThrowable.toString());
        }
    }

    @Override
    public String getHexRenderingPTS() {
        return _currentPts;
    }

    /**
     * External playback always returns "-2". Otherwise the hex PTS is adjusted by the player, from
     * the first-frame PTS once the first frame is done or from the captured anchors before that,
     * then turned into decimal: "1F4" becomes "500". If any step throws, PTS state resets and an
     * empty string is returned.
     */
    @Override
    public String getDecimalRenderingPTS(boolean aFirstFrameDone, final long aFirstPTS, int aType) {
        String localCurrentPts = "";
        if (isExternalPlayback()) {
            localCurrentPts = "-2";
        } else {
            try {
                localCurrentPts = _currentPts;
                if (aFirstFrameDone) {
                    if (null != _hlsPlayer) {
                        localCurrentPts = _hlsPlayer.getAdjustedFirstPts(_firstFramePts, aFirstPTS);
                    }
                } else  {
                    if (null != _hlsPlayer) {
                        localCurrentPts = _hlsPlayer.getAdjustedPts(_streamFirstPts, _playerFirstPts, localCurrentPts, _playerCurrentPts, _playerBufferedMs, _systemTimePts, aFirstPTS, aType);
                    }
                }
                long decimalpts = Long.parseLong(localCurrentPts, 16);
                localCurrentPts = String.valueOf(decimalpts);
            }
            catch (Exception e) {
                resetPTS();
                localCurrentPts = "";
            }
        }
        return localCurrentPts;
    }

    public void resetExoPTS() {
        if (null != _hlsPlayer) {
            _hlsPlayer.resetExoPTS();
        }
    }

    /**
     * Leaves the stream and player first-PTS anchors alone; the Starting event clears those.
     */
    public void resetPTS() {
        _playerCurrentPts = -1;
        _currentPts = "";
        _firstFramePts = "";
    }

    /**
     * The helper picks a type based on whether the engine supports the TS proxy, and external
     * playback overrides whatever it picks.
     */
    public SBHLSPlayer.eHLSPlayerType getHLSPlayerType() {
        final SBHLSPlayer.eHLSPlayerType playerType = SpmControlHelper.getHLSPlayerType(SlingSessionEngine.JNIIsHLSTsProxySupported(_sessionId));
        SpmLogger.LOGString(TAG, "playerType:  " + playerType);
        return isExternalPlayback() ? SBHLSPlayer.eHLSPlayerType.eExternalPlayer : playerType;
    }

    /**
     * Updates the bitrate and reposts itself every 200 ms while _continueUpdate is true. After
     * setUpdate(false), the next run still updates once and then stops reposting.
     */
    public class PollBirateUpdate implements Runnable {
        boolean _continueUpdate = false;

        public void setUpdate(boolean set) {
            _continueUpdate = set;
        }

        @Override
        public void run() {
            updateBitrate();
            pollBitrate(_continueUpdate);
        }
    }

    /**
     * Without any handler, polling becomes one immediate update with no repeat.
     */
    public void pollBitrate(boolean aDoPolling) {
        if (aDoPolling) {
            if (null == _pollBitrate) {
                _pollBitrate = new PollBirateUpdate();
            }
            if (null != _pollBitrate) {
                _pollBitrate.setUpdate(aDoPolling);
                if (null != _handlerUI) {
                    _handlerUI.postDelayed(_pollBitrate, 200);
                }
                else if (null != _callbackHandler) {
                    _callbackHandler.postDelayed(_pollBitrate, 200);
                }
                else {
                    updateBitrate();
                }
            }
        }
        else if (null != _pollBitrate) {
            _pollBitrate.setUpdate(aDoPolling);
        }
    }

    /**
     * Passes the engine's current stream bitrate to the data source.
     */
    public void updateBitrate() {
        SBExoSpsdkDataSource.updateBitrate(SlingSessionEngine.JNIGetStreamInfoBitrate(_sessionId));
    }

    /**
     * onAsyncVideoError returns true when the listener takes over recovery;
     * videoStopOnAsynVideoErrorComplete returns true to keep the StopVideo result from the client.
     */
    public interface ILocalStreamingSessionListener {
        boolean onAsyncVideoError(LocalStreamingSessionHandler aLocalSessionHandler);
        boolean videoStopOnAsynVideoErrorComplete(LocalStreamingSessionHandler aLocalSessionHandler);
        void setVideoAsyncErrorStatus(SlingStatus aStatus);
        void setChannelNumber(String aChannelNumber);
        void onVideoErrorCallback(SlingStatus aStatus);
    }

    /**
     * Posted by postDelayedClearView to do the delayed clear on a handler.
     */
    public class DelayedClearView implements Runnable {
        public void run() {
            checkDelayedClearView();
        }
    }

    /**
     * Clears the screen only for a non-Exo player; the pending clear is dropped in every case.
     */
    public void checkDelayedClearView() {
        if (null != _delayedClear && _hlsPlayer != null && !_hlsPlayer.isExoPlayer()) {
            clearScreen(false);
        }
        _delayedClear = null;
    }

    /**
     * Sets the player to pause or play without immediate effect and drops its paused state before
     * the surface is cleared; the surface is cleared even with no player.
     */
    public void clearScreen(boolean paused) {
        if (null != _hlsPlayer) {
            if (paused) {
                _hlsPlayer.setPlayerState(SBHLSPlayer.EUpdateStateType.EPlayerStatePause, false);
            } else {
                _hlsPlayer.setPlayerState(SBHLSPlayer.EUpdateStateType.EPlayerStatePlay, false);
            }
            _hlsPlayer.clearPausedState();
        }
        SpmVideoRenderHandler.clearSurface(paused);
    }

    /**
     * A paused player has its buffered data flushed and resumes at once, so playback continues
     * from the new position.
     */
    public void resumeOnSeek() {
        if (isPaused()) {
            if (null != _hlsPlayer) {
                _hlsPlayer.flushTillNextDiscontinuity(2);
                _hlsPlayer.flushPlayer();
                _hlsPlayer.setPlayerState(SBHLSPlayer.EUpdateStateType.EPlayerStatePlay, true);
            }
        }
    }

    public boolean isPaused() {
        boolean aStatus = false;
        if (null != _hlsPlayer) {
            aStatus = _hlsPlayer.isPaused();
        }
        return aStatus;
    }

    /**
     * true flushes to the next discontinuity and then restarts the player, through a zero-delay
     * post behind the current UI message or inline without a UI handler; false only flushes the
     * player.
     */
    public void flush(boolean flush) {
        if (null != _hlsPlayer) {
            if (flush) {
                _hlsPlayer.flushTillNextDiscontinuity();
                _hlsPlayer.flushPlayer();
                if (null != _handlerUI) {
                    _handlerUI.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flushPlayerRequest();
                        }
                    }, 0);
                } else {
                    flushPlayerRequest();
                }
            } else {
                _hlsPlayer.flushPlayer();
            }
        }
    }

    /**
     * Arms a flush for the request result whose id or type matches reqId, and clears the screen at
     * once, paused when clearView is true.
     */
    public void flushWithRespectToReqId(boolean flush, int reqId, boolean clearView) {
        _flushOnNextChannelChange = flush;
        flushReqId = reqId;
        _flushClearView = clearView;
        clearScreen(clearView);
    }

    public boolean retryTuneOnControlRestart() {
        return _retryTuneOnControlRestart;
    }

    public void setCCHandler(SpmCCRenderHandler ccHandler) {
        SpmLogger.LOGString(TAG, "setCCHandler: aClosedCaptionHandle: " +  ccHandler);
        _closedCaptionHandle = ccHandler;
    }

    public void setChangeViewOnPause(boolean aChangeViewOnPause) {
        _changeViewOnPause = aChangeViewOnPause;
    }

    /**
     * The data-source file is read only with the optimization switch on; the dump check always
     * runs.
     */
    public void setContext(Context aContext) {
        _ctxt = aContext;
        if (SpmControlHelper.isOptimizationEnabled()) {
            SBExoSpsdkDataSource.readFile(aContext);
        }
        SBExoSpsdkDataSource.checkDump(aContext);
    }

    /**
     * The first call only stores the view; later calls also move the render handler and closed
     * captions onto the new one, which must be a ViewGroup.
     */
    public void setParentView(View aParentView) {
        if (null != _parentView) {
            ViewGroup aViewGroup = (ViewGroup) aParentView;
            SpmVideoRenderHandler.setParentView(aViewGroup);
            if (null != _closedCaptionHandle) {
                SpmLogger.LOGString_Error(TAG, "setParentView: for SpmCCRenderHandler");
                _closedCaptionHandle.setVideoView(aViewGroup);
            }
            else {
                SpmLogger.LOGString_Error(TAG, "setParentView - CC is unavailable..!");
            }
        }
        _parentView = aParentView;
    }

    /**
     * Before a tune the client TS playback setting is passed; after a successful tune the player's
     * TS playback setting is passed.
     */
    public void setPlayerPropertiesToOpenMax(boolean aBeforeTune) {
        SpmLogger.LOGString(TAG, "setPlayerPropertiesToOpenMax : before tune: " + aBeforeTune);
        final SBHLSPlayer.eHLSPlayerType playerType = getHLSPlayerType();
        boolean isExoOrExternal = (playerType == SBHLSPlayer.eHLSPlayerType.eExoPlayer
                || playerType == SBHLSPlayer.eHLSPlayerType.eExternalPlayer);
        if (aBeforeTune) {
            SBNativeMediaPlayer.JNISetPlayerDetails(isExoOrExternal, SBHLSPlayer.isClientTsPlaybackEnabled(), 100);
        }
        else {
            SBNativeMediaPlayer.JNISetPlayerDetails(isExoOrExternal, SBHLSPlayer.isTsPlaybackEnabled(), 100);
        }
    }

    /**
     * Posts a Restarting event only when both flags are true; the flag itself is set either way.
     */
    public void setRestarting(boolean aRestarting, boolean aNotify) {
        if (aRestarting && aNotify) {
            final int code = ESlingVideoStatusEvents.ESlingVideoStatusRestarting.getValue();
            postEventOnHandler(new SSSlingStatus(code, 0, ""));
        }
        _streamRestarting = aRestarting;
    }

    /**
     * Returns true only when a player existed to take the surface.
     */
    @Override
    public boolean onSurfaceCreated(SurfaceHolder holder, Surface surface) {
        boolean aStatus = false;
        if (null != _hlsPlayer) {
            _hlsPlayer.surfaceCreated(holder, surface, false);
            aStatus = true;
        }
        return aStatus;
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        boolean aStatus = false;
        if (null != _hlsPlayer) {
            // A destroyed surface restarts the player with no surface.
            _hlsPlayer.restartHlsPlayer(null);
            aStatus = true;
        }
        return aStatus;
    }

    @Override
    public boolean onSurfaceReCreated(Surface surface) {
        boolean aStatus = false;
        if (null != _hlsPlayer) {
            _hlsPlayer.restartHlsPlayer(surface);
            aStatus = true;
        }
        return aStatus;
    }

    @Override
    public boolean isPlaybackDVR() {
        SpmLogger.LOGString(TAG, "isPlaybackDVR: " + isDvrPlayback());
        return isDvrPlayback();
    }

    /**
     * Keeps the surface for a later startHlsPlayback and rebinds any running player to it now.
     */
    public void setSurface(Surface surface, View subtitleLayout) {
        _surface = surface;
        _subtitleLayout = subtitleLayout;
        onSurfaceReCreated(surface);
    }

    @Override
    public void onHLSError(SBHLSPlayerListener.eHLSErrorType aHLSErrorType) {
        SpmLogger.LOGString(TAG, "onHLSError++ eHLSErrorType: " + aHLSErrorType);
        aHLSErrorType.ordinal();
    }

    @Override
    public boolean isBufferedAfterFirstFrame() {
        return false;
    }

    @Override
    public void onHLSEvent(SBHLSPlayerListener.eHLSEventType aHLSEventType) {
        // Discontinuity and segment-fed events are not logged.
        if (SBHLSPlayerListener.eHLSEventType.eExoEventTimeStampDiscontinuity != aHLSEventType
                && SBHLSPlayerListener.eHLSEventType.eExoPlayerSegmentFed != aHLSEventType) {
            SpmLogger.LOGString(TAG, "onHLSEvent++ aHLSEventType: " + aHLSEventType);
        }
        switch (aHLSEventType) {
            case eExoEventTimeStampDiscontinuity: {
                break;
            }
            case eExoPlayerSegmentFed: {
                // Each fed segment checks whether the closed-caption service list changed and, if
                // so, tells the client that caption tracks are available.
                if (SpmCCRenderHandler.GetCCRenderHandler(null).isServiceListModified()) {
                    if (null != _clientVideoCallback) {
                        SSSlingStatus status = new SSSlingStatus(ESlingVideoStatusEvents.ESlingVideoStatusCCTracksAvailable.getValue(), 0, "");
                        postEventOnHandler(status);
                    }
                }
                break;
            }
            case eDataSourceOptimizingStart:
            case eMediaPlayerBufferingStart: {
                // Unless held back by _changeViewOnPause, this records buffering, starts bitrate
                // polling and reports buffering; the flag is reset either way, so it holds back
                // one event only.
                if (_changeViewOnPause == false) {
                    SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamStatsInfoPlayerState.value, new Integer(ESlingThirdPartyProperty.ESlingValPlayerStatesBUFFERING.value));
                    pollBitrate(true);
                    if (null != _clientVideoCallback) {
                        if (_bufferingStart == null) {
                            final int code = ESlingVideoStatusEvents.ESlingVideoStatusBuffering.getValue();
                            _bufferingStart = new HLSEventRunnable(code);
                        }
                        postHLSEventOnHandler(_bufferingStart);
                    }
                }
                setChangeViewOnPause(false);
            }
            break;
            case eMediaPlayerBufferingEnd:
            {
                SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamStatsInfoPlayerState.value, new Integer(ESlingThirdPartyProperty.ESlingValPlayerStatesPLAYING.value));
                pollBitrate(false);
                if (null != _clientVideoCallback) {
                    if (_bufferingEnd == null) {
                        final int code = ESlingVideoStatusEvents.ESlingVideoStatusStreaming.getValue();
                        _bufferingEnd = new HLSEventRunnable(code);
                    }
                    // The first-frame time (-1 unless this is a first frame) is set on the reused
                    // runnable before posting, then any armed delayed clear is scheduled.
                    final int firstFrame = updateFirstFrameRendered(false /*aIsRestart*/);
                    _bufferingEnd.setFirstFrameTime(firstFrame);
                    postHLSEventOnHandler(_bufferingEnd);
                    postDelayedClearView();
                }
            } break;
            case eMediaPlayerPrepareComplete:
                // Preparation done starts bitrate polling and tells analytics the player has
                // started.
                pollBitrate(true);
                if(_analyticsHandler != null) {
                    _analyticsHandler.updatePlayerStarted();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns a buffering or streaming event into a client notice on the callback handler; the two
     * instances are reused across events.
     */
    public class HLSEventRunnable implements Runnable {
        private int code;
        private int firstFrameTime;

        public HLSEventRunnable(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public int getFirstFrameTime() {
            return firstFrameTime;
        }

        public void setFirstFrameTime(int firstFrameTime) {
            this.firstFrameTime = firstFrameTime;
        }

        public void run() {
            if (null != _clientVideoCallback) {
                SSSlingStatus status = new SSSlingStatus(code, 0, "", firstFrameTime);
                _clientVideoCallback.OnSlingVideoEvent(status);
                // Streaming ends a buffering episode: the visual buffering check runs and the last
                // stats are sent again.
                if (code == ESlingVideoStatusEvents.ESlingVideoStatusStreaming.getValue()) {
                    // visual indicator
                    bufferingCountVisualLogging();
                    OnSlingVideoStatsInfo(_objVideoStatsInfo);
                }
                else if (code == ESlingVideoStatusEvents.ESlingVideoStatusBuffering.getValue()) {
                    // Buffering counts only after the first frame and records the start time for
                    // the visual check.
                    if (_firstFrameRendered) {
                        _bufferingCount += 1;
                        lastBufferingSystemTimeInMs = System.currentTimeMillis();
                        _analyticsHandler.setBufferingCount(_bufferingCount, bufferingCountVisual);
                        SpmLogger.LOGString(TAG, "Buffering : _bufferingCount: " + _bufferingCount + ", bufferingCountVisual: " + bufferingCountVisual);
                    }
                }
                if (null != _hlsPlayer) {
                    long bufferTime = _hlsPlayer.getPlayerBufferedMs();
                    // Values are scaled in steps of 1000: 2500 ms gives 2.5 s, and 3,000,000 bytes
                    // give 3000 kilo and 3 mega units.
                    double bufferSec = Double.valueOf(String.valueOf(bufferTime))/1000.0;

                    long circularBufferMbytes = SpmStreamingEngine.JNIGetCircularBufferFilledBytes();
                    double circularBufferKb = Double.valueOf(String.valueOf(circularBufferMbytes))/1000.0;
                    double circularBufferMB = circularBufferKb/1000.0;

                    SpmLogger.LOGString(TAG, "callbackLog: " + "OnSlingVideoEvent: " + status + " playerBufferMs " + bufferTime + " playerBufferSec " + bufferSec + " circularBufferBytes " + circularBufferMbytes + " circularBufferKbs " + circularBufferKb + " circularBufferMbs " + circularBufferMB);

                    //  [START] - streaming player buffer and circular buffer size notification to analytics
                    SlingSessionEngine.JNISendEventsData(_sessionId, Utils.getVideoEventString(3), String.valueOf(code), String.valueOf(bufferTime), String.valueOf(circularBufferKb), "");
                    // [END] - streaming player buffer and circular buffer size notification to analytics
                }
            }
        }
    }

    @Override
    public void onHLScurrentPTS(String aCurrentPTS) {
        SpmLogger.LOGString(TAG, "onHLScurrentPTS++ HEX a_CurrentPTS: " + aCurrentPTS);
        try {
            // The first report after resetPTS is taken as the first frame's PTS, and the engine is
            // told a frame was rendered.
            if ((aCurrentPTS != null) && (_currentPts.isEmpty())) {
                _firstFramePts = aCurrentPTS;
                SlingSessionEngine.JNIInformFirstFrameRendered(_sessionId);
            }
            // Anchors are captured while the stream anchor is empty or the player PTS is not yet
            // positive, so they settle on the first usable pair.
            if ((aCurrentPTS != null) && (_hlsPlayer!=null) && (_streamFirstPts.isEmpty() || (0 >= _playerFirstPts))) {
                _streamFirstPts = aCurrentPTS;
                _playerFirstPts = _hlsPlayer.getCurrentPlayerPts();
            }
            _currentPts = aCurrentPTS;
            if(null != _hlsPlayer){
                _playerCurrentPts = _hlsPlayer.getCurrentPlayerPts();
                _playerBufferedMs = _hlsPlayer.getPlayerBufferedMs();
            }
            _systemTimePts = System.currentTimeMillis();
        }
        catch (Exception e) {
            resetPTS();
        }
    }
}
