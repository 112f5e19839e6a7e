/*
 * Turns ExoPlayer callbacks into log lines timed from the session start. It forwards some events
 * and errors to an SBHLSPlayerListener and records numeric error codes and progress steps on the
 * SpmStreamingEngine singleton whenever that instance exists. Until startSession runs,
 * sessionStartTimeMs is 0, so logged times count from device boot. After endSession the callbacks
 * still log but no longer reach a listener. onVideoSizeChanged and the READY branch of
 * getStateString both read static flags on SBExoSpsdkDataSource to spot the dummy segment and the
 * first real frame. mRestart suppresses the first-frame step and event on restarted sessions.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.media.MediaCodec;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.util.VerboseLogUtil;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Logs player events.
 */
public class SBExoEventLogger implements SBExoPlayer.Listener, SBExoPlayer.InfoListener,
        SBExoPlayer.InternalErrorListener {
    private static final String TAG = "SBExoEventLogger";
    /**
     * Fixed to US locale with exactly two fraction digits, so seconds always print as, for
     * example, "1.50" whatever the device locale.
     */
    private static final NumberFormat TIME_FORMAT;
    static {
        TIME_FORMAT = NumberFormat.getInstance(Locale.US);
        TIME_FORMAT.setMinimumFractionDigits(2);
        TIME_FORMAT.setMaximumFractionDigits(2);
    }

    /**
     * Every use is null-checked because endSession clears this while player callbacks may still
     * arrive.
     */
    private SBHLSPlayerListener _Listener;
    private long sessionStartTimeMs;
    /**
     * Indexed directly by sourceId, so with four slots the code depends on source ids 0 to 3.
     */
    private long[] loadStartTimeMs;
    /**
     * Reused output buffer for TimeRange.getCurrentBoundsUs, holding the start bound at index 0
     * and the end bound at index 1, in microseconds.
     */
    private long[] availableRangeValuesUs;
    /**
     * When true, the step-0 and step-2 engine updates and the eFirstFrameRendered event are
     * skipped.
     */
    private boolean mRestart; //indicates data block is coming again


    public SBExoEventLogger(boolean restart, SBHLSPlayerListener listener) {
        super();
        mRestart = restart;
        _Listener = listener;
        loadStartTimeMs = new long[4];
    }

    /**
     * Sets the origin for all session-relative times and, on a fresh session only, resets the
     * engine's last known step to 0, so step 2 can be recorded later.
     */
    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        SpmLogger.LOGString_Message(TAG, "start [0]");
        String val = "ExoPlayer created..." + ": " + "mRestart: "+mRestart ;
        SpmLogger.LOGString_Message(TAG, val);
		SpmLogger.LOGString_MarkerLog(TAG, val, false, false, false);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if((mRestart == false) && (streamingEngineInstance != null)){
            streamingEngineInstance.setLastKnownStep(0);
        }
    }

    public void endSession() {
        // The listener is dropped after the final log line, so later errors and first-frame logic
        // no longer notify anyone.
        SpmLogger.LOGString_Message(TAG, "end [" + getSessionTimeString() + "]");
        _Listener = null;
    }

    // InfoListener

    @Override
    public void onAvailableRangeChanged(int sourceId, TimeRange availableRange) {
        availableRangeValuesUs = availableRange.getCurrentBoundsUs(availableRangeValuesUs);
        Log.d(TAG, "availableRange [" + availableRange.isStatic() + ", " + availableRangeValuesUs[0]
                + ", " + availableRangeValuesUs[1] + "]");
    }

    // ExoPlayer.Listener

    @Override
    public void onStateChanged(boolean playWhenReady, int state) {
        SpmLogger.LOGString_Message(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady
                + ", " + getStateString(state, playWhenReady) + "]");
    }

    @Override
    public void onError(Exception e) {
        // The only callback here that both records an analytics code (2) and reports an error to
        // the listener; the other error callbacks only log and set a code.
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", e);

        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(2);
        }

        if (null != _Listener) {
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eExoPlayerInternalError);
        }
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        SpmLogger.LOGString_Message(TAG, "bandwidth [" + getSessionTimeString() + ", " + bytes + ", "
                + getTimeString(elapsedMs) + ", " + bitrateEstimate + "]");
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format,
            long mediaStartTimeMs, long mediaEndTimeMs) {
        // Saves the wall-clock start so onLoadCompleted can compute the load duration for the same
        // sourceId.
        loadStartTimeMs[sourceId] = SystemClock.elapsedRealtime();
        if (VerboseLogUtil.isTagEnabled(TAG)) {
            SpmLogger.LOGString_Message(TAG, "loadStart [" + getSessionTimeString() + ", " + sourceId
                    + ", " + type + ", " + mediaStartTimeMs + ", " + mediaEndTimeMs + "]");
        }
    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger,
            Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
            long loadDurationMs) {
        // The duration comes from this class's own start stamp rather than the loadDurationMs
        // argument, and only when verbose logging is on for TAG.
        if (VerboseLogUtil.isTagEnabled(TAG)) {
            long loadDuration = SystemClock.elapsedRealtime() - loadStartTimeMs[sourceId];
            SpmLogger.LOGString_Message(TAG, "loadEnd [" + getSessionTimeString() + ", " + sourceId + ", "
                    + loadDuration + "]");
        }
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {
        // Recorded as analytics code 17; no listener event is sent, so playback handling is left
        // to the player.
        printInternalError("loadError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance.setAppErrorCodeForAnalytics(17);
        }
    }

    @Override
    public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        SpmLogger.LOGString_Message(TAG, "audioFormat [" + getSessionTimeString() + ", " + format.id + ", "
                + Integer.toString(trigger) + "]");
    }

    @Override
    public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        SpmLogger.LOGString_Message(TAG, "videoFormat [" + getSessionTimeString() + ", " + format.id + ", "
                + Integer.toString(trigger) + "]");
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {
        printInternalError("audioTrackInitializationError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(5);
        }
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {
        printInternalError("audioTrackWriteError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(13);
        }
    }

    @Override
    public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // An underrun carries no exception, so null is logged as the cause; it still counts as
        // error code 14.
        printInternalError("audioTrackUnderrun [" + bufferSize + ", " + bufferSizeMs + ", "
                + elapsedSinceLastFeedMs + "]", null);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance.setAppErrorCodeForAnalytics(14);
        }
    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {
        SpmLogger.LOGString_Message(TAG, "droppedFrames [" + getSessionTimeString() + ", " + count + "]");
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
        SpmLogger.LOGString_Message(TAG, "videoSizeChanged [" + width + ", " + height + ", "
                + unappliedRotationDegrees + ", " + pixelWidthHeightRatio + "]");

        // Pixel aspect ratio adjusted for non-square pixels; for example, 1440x1080 with ratio
        // 1.333 gives about 1.78. A zero height keeps 1.0 instead of an infinite ratio.
        float par = 1.0f;
        if(height != 0) {
            par = width * pixelWidthHeightRatio / height;
        }
        SpmVideoRenderHandler.setAspectRatio(par);

        // Before firstSegmentDone, a size change comes from the dummy segment and only marks init
        // complete. After that, the first size change while profileComplete is false counts as the
        // first frame of real video.
        if (false == SBExoSpsdkDataSource.firstSegmentDone) {
            SpmLogger.LOGString_Message(TAG, "ExoPlayer decoded dummy segment..." + "videoSizeChanged ["
                    + width + ", " + height + ", " + pixelWidthHeightRatio + "]");
			SpmLogger.LOGString_MarkerLog(TAG, "ExoPlayer decoded dummy segment..." , false, false, false);
            
            //video size is now known
            SBExoSpsdkDataSource.setInitComplete();
        } else if (false == SBExoSpsdkDataSource.profileComplete) {
            SpmLogger.LOGString_Message(TAG, "ExoPlayer decoded 1st frame of 1st segment..." + "videoSizeChanged ["
                    + width + ", " + height + ", " + pixelWidthHeightRatio + "]");
            SpmLogger.LOGString_Message(TAG, "ExoPlayer Video decoded...");
            SpmLogger.LOGString_MarkerLog(TAG, "ExoPlayer Video decoded..." , false, false, false);

            // The READY branch of getStateString reports step 2 and eFirstFrameRendered, and
            // calls setProfileComplete(true), if it gets there first.
            SBExoSpsdkDataSource.setProfileComplete(true);
            SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
            if((mRestart == false) && (streamingEngineInstance != null)){
                streamingEngineInstance.setLastKnownStep(2);
            }
            if((mRestart == false) && (null != _Listener)){
                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eFirstFrameRendered);
            }
        }

        // Sent on every size change, including the dummy-segment case, so the listener can reread
        // the player parameters.
        if(null != _Listener)
            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoPlayerParamUpdated);
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        printInternalError("drmSessionManagerError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance.setAppErrorCodeForAnalytics(16);
        }
    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs,
            long initializationDurationMs) {
        Log.d(TAG, "decoderInitialized [" + getSessionTimeString() + ", " + decoderName + ", "
                + elapsedRealtimeMs + ", " + initializationDurationMs + "]");
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        printInternalError("decoderInitializationError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(3);
        }
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        printInternalError("cryptoError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(15);
        }
    }


    @Override
    public void onRendererInitializationError(Exception e) {
        printInternalError("rendererInitError", e);
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            streamingEngineInstance
                    .setAppErrorCodeForAnalytics(4);
        }
    }

    /**
     * Common log format for every internal-error callback, carrying the session time and a short
     * type label.
     */
    private void printInternalError(String type, Exception e) {
        Log.e(TAG, "internalError [" + getSessionTimeString() + ", " + type + "]", e);
    }

    /**
     * Besides mapping the state to a one-letter log code, this has side effects: BUFFERING sends
     * buffering start, and READY may send first-frame and buffering-end events. It runs on every
     * onStateChanged call.
     */
    private String getStateString(int state, boolean playWhenReady) {
        switch (state) {
            case ExoPlayer.STATE_BUFFERING:
                if(_Listener != null) _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerBufferingStart);
                return "B";
            case ExoPlayer.STATE_ENDED:
                return "E";
            case ExoPlayer.STATE_IDLE:
                return "I";
            case ExoPlayer.STATE_READY:
                // READY while paused sends nothing, so buffering-end and first-frame wait for a
                // READY with playWhenReady set.
                if(_Listener != null && playWhenReady == true){
                    if(SBExoSpsdkDataSource.firstSegmentDone == false){
                        SpmLogger.LOGString_Message(TAG, "ExoPlayer Video rendered for dummy..." );
						SpmLogger.LOGString_MarkerLog(TAG, "ExoPlayer Video rendered for dummy...", false, false, false );
                    }else if(SBExoSpsdkDataSource.profileComplete == false){
                        // Whichever of this branch and onVideoSizeChanged runs first sets
                        // profileComplete, so the other one skips the step-2 update and the
                        // first-frame event.
                        SBExoSpsdkDataSource.setProfileComplete(true);
                        SpmLogger.LOGString_Message(TAG, "ExoPlayer Video rendered 1st frame of 1st segment..." );
                        SpmLogger.LOGString_MarkerLog(TAG, "ExoPlayer Video rendered 1st frame of 1st segment...", true, true, false );
                        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
                        if((mRestart == false) && (streamingEngineInstance != null)){
                            streamingEngineInstance.setLastKnownStep(2);
                        }
                        if(mRestart == false && (_Listener != null)){
                            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eFirstFrameRendered);
                        }
                    }
                	// Buffering end is reported only once real segments are flowing, not while the
                	// dummy segment plays.
                	if(SBExoSpsdkDataSource.firstSegmentDone == true){
                		_Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerBufferingEnd);
                	}
                }
                return "R";
            case ExoPlayer.STATE_PREPARING:
                return "P";
            default:
                return "?";
        }
    }

    private String getSessionTimeString() {
        return getTimeString(SystemClock.elapsedRealtime() - sessionStartTimeMs);
    }

    private String getTimeString(long timeMs) {
        // Converts milliseconds to seconds with float division; for example, 1234 ms becomes 1.234
        // and prints as "1.23".
        return TIME_FORMAT.format((timeMs / 1000f));
    }

}
