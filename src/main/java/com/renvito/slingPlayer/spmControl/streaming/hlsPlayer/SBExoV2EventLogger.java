/*
 * Listens to an ExoPlayer 2 player and its media source and logs state changes and failures. A
 * player error records analytics code 2 on the current streaming engine, if one exists, and
 * reports an internal ExoPlayer error to the HLS listener given to setParams. A load error only
 * logs and records code 17. setParams has to run before errors occur for the listener to hear of
 * them.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.io.IOException;

/**
 * Logs the ExoPlayer 2 player's and media source's events for SBExoV2Player and reports player
 * errors to the HLS player listener, as SBExoEventLogger does for ExoPlayer v1.
 */
public class SBExoV2EventLogger implements Player.Listener, MediaSourceEventListener {

    private static final String TAG = "SBExoV2EventLogger";

    private final DefaultTrackSelector _trackSelector;
    /**
     * Only shown in the state log line, so that a restarted player can be told apart in the log.
     */
    private boolean _restart;
    private SBHLSPlayerListener _listener;
    private SBExoPlayerInterface.SBExoPlayerOutputListener _outputListener;

    public SBExoV2EventLogger(DefaultTrackSelector trackSelector) {
        _trackSelector = trackSelector;
    }

    /**
     * Replaces all three values at once; a null listener means player errors are logged and
     * recorded but not reported.
     */
    public void setParams(boolean restart, SBHLSPlayerListener listener,
                          SBExoPlayerInterface.SBExoPlayerOutputListener outputListener) {
        _restart = restart;
        _listener = listener;
        _outputListener = outputListener;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        SpmLogger.LOGString_Message(TAG, "state [" + playbackState + ", restart: " + _restart + "]");
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        SpmLogger.LOGString_Message(TAG, "playerFailed [" + error + "]");
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            // Analytics code 2 marks a player failure; it is skipped when no engine instance
            // exists.
            streamingEngineInstance.setAppErrorCodeForAnalytics(2);
        }
        if (null != _listener) {
            // The error type is the same whatever the exception is; the detail reaches only the
            // log line above.
            _listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eExoPlayerInternalError);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        SpmLogger.LOGString_Message(TAG, "loadError [" + error + "]");
        SpmStreamingEngine streamingEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        if (streamingEngineInstance != null) {
            // Load errors set code 17 but are not passed to the HLS listener.
            streamingEngineInstance.setAppErrorCodeForAnalytics(17);
        }
    }
}
