/*
 * Wraps one Android MediaPlayer at a time to play a stream path onto a given Surface or
 * SurfaceHolder, and turns the player's callbacks into SBHLSPlayerListener events and errors.
 * startVideoPlayback stores the path and display targets, builds and configures the player, and
 * calls prepareAsync. onPrepared then starts playback, and the first onVideoSizeChanged after that
 * reports prepare complete. stopVideoPlayback stops the player and hands it to a background thread
 * for reset and release, while restartPlayer reuses the stored path and targets to start again.
 * The callbacks share the _MediaPlayer field and the _firstPrepare flag with these methods.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

class SBHLSMediaPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

    private static final String _TAG = "SBHLSMediaPlayer";

    private static final int HLS_NOT_SUPPORTED_ERROR_MAIN = MediaPlayer.MEDIA_ERROR_UNKNOWN;
    private static final int HLS_NOT_SUPPORTED_ERROR_EXTRA = Integer.MIN_VALUE;

    private static final int HLS_403_ERROR_EXTRA = MediaPlayer.MEDIA_ERROR_IO;

    /**
     * Threshold for the extra value of MEDIA_INFO_VIDEO_TRACK_LAGGING in onInfo; only values
     * strictly above it raise a skip-video event.
     */
    private static final int HLS_MAX_VIDEO_LAGGING_TIME = 1000;

    private MediaPlayer _MediaPlayer = null;

    private SBHLSPlayerListener _Listener;

    private SurfaceHolder _SurfaceHolder = null;
    private Surface _Surface = null;
    private String _StreamPath = null;
    /**
     * True from startVideoPlayback until the first onVideoSizeChanged, which then reports prepare
     * complete instead of a resolution or audio-only change.
     */
    private boolean _firstPrepare = false;

    public SBHLSMediaPlayer(SBHLSPlayerListener aListener) {
        _Listener = aListener;
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int atPercent) {
        SpmLogger.LOGString( _TAG , "onBufferingUpdate = "
                + atPercent + "%");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        SpmLogger.LOGString( _TAG , "onCompletion called");
        _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerPlayComplete);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpmLogger.LOGString( _TAG , "onError = " + what + ", "
                + extra);
        // Both MEDIA_ERROR_UNKNOWN with Integer.MIN_VALUE and MEDIA_ERROR_UNKNOWN with
        // MEDIA_ERROR_IO map to the not-supported error. Any other pair, such as what 100 with any
        // extra, maps to the generic error.
        if( HLS_NOT_SUPPORTED_ERROR_MAIN == what && HLS_NOT_SUPPORTED_ERROR_EXTRA == extra ){
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eMediaPlayerHLSNotSupportedError);
        }else  if( HLS_NOT_SUPPORTED_ERROR_MAIN == what && HLS_403_ERROR_EXTRA == extra ){
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eMediaPlayerHLSNotSupportedError);
        }else
        {
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eMediaPlayerGenericError);
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {


        SpmLogger.LOGString( _TAG , "onInfo = " + what  + ":" + extra);
        if ( what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING){

            SpmLogger.LOGString( _TAG , "Video Track lagging...So skipped!! : " +  extra);
            // The comparison is strict: an extra of 1500 raises eMediaPlayerSkipVideo, while 1000
            // or less is only logged.
            if ( HLS_MAX_VIDEO_LAGGING_TIME < extra ){
                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerSkipVideo);
            }
        }
        // Returning false leaves every info code marked as not handled here.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The field is started, not the mp argument, so a prepare that finishes after
        // stopVideoPlayback cleared the field starts nothing.
        if ( null != _MediaPlayer)
            _MediaPlayer.start();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        SpmLogger.LOGString( _TAG , "OnSeekComplete called" );
        _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerSeekComplete);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        SpmLogger.LOGString( _TAG , "onVideoSizeChanged = (" + width
                + " x " + height);

        if ( _firstPrepare ){
            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerPrepareComplete);
            _firstPrepare = false;
        } else{
            // After the first report, a width or height of zero means the player reports no video
            // size, and this is sent as audio only.
            if( 0 == width || 0 == height ){
                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerAudioOnly);
            }else
                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerVideoResChanged);
        }

    }


    /**
     * Stops any current player, then starts a new one with the path and display targets saved by
     * the last startVideoPlayback that had a path. Clearing _firstPrepare afterwards means the new
     * player's first size report counts as a resolution or audio-only change, not as prepare
     * complete.
     */
    public void restartPlayer() {
        if ( null != _MediaPlayer ) {
            stopVideoPlayback();
        }
        _MediaPlayer = null;
        // If no path was ever stored, startVideoPlayback only logs and returns a create error,
        // which is discarded here.
        startVideoPlayback(_SurfaceHolder, _Surface, _StreamPath);
        _firstPrepare = false;
    }

    /**
     * Returns eHLSErrorNone once prepareAsync has been issued; failures during preparation arrive
     * later through onError. A null path, or any exception while configuring, returns
     * eMediaPlayerCreateError, and a partly built player is released.
     */
    public SBHLSPlayerListener.eHLSErrorType startVideoPlayback(SurfaceHolder aHolder, Surface surface, String aStreamPath) {
        SBHLSPlayerListener.eHLSErrorType error = SBHLSPlayerListener.eHLSErrorType.eHLSErrorNone;
        if (aStreamPath != null) {
            _SurfaceHolder = aHolder;
            _Surface = surface;
            _StreamPath = aStreamPath;
            _firstPrepare= true;
            try {
                SpmLogger.LOGString( _TAG , "url:  " + _StreamPath);
                _MediaPlayer = new MediaPlayer();
                _MediaPlayer.setDataSource(_StreamPath);
                // A Surface takes precedence over a SurfaceHolder; with neither, the player is set
                // up without a display.
                if ( null != _Surface )
                    _MediaPlayer.setSurface(_Surface);
                else if ( null != _SurfaceHolder )
                    _MediaPlayer.setDisplay(_SurfaceHolder);

                // Every listener is registered before prepareAsync, so no callback from
                // preparation is missed.
                _MediaPlayer.setOnBufferingUpdateListener(this);
                _MediaPlayer.setOnCompletionListener(this);
                _MediaPlayer.setOnPreparedListener(this);
                _MediaPlayer.setOnSeekCompleteListener(this);
                _MediaPlayer.setOnVideoSizeChangedListener(this);
                _MediaPlayer.setOnErrorListener(this);
                _MediaPlayer.setOnInfoListener(this);
                _MediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                _MediaPlayer.prepareAsync();

                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerPreparing);
            } catch (Exception e) {
                SpmLogger.LOGString_Error( _TAG , "error: " + e.getMessage());
                error = SBHLSPlayerListener.eHLSErrorType.eMediaPlayerCreateError;
                if ( null != _MediaPlayer ) {
                    _MediaPlayer.release();
                    _MediaPlayer = null;
                }
            }
        } else {
            SpmLogger.LOGString_Error( _TAG , "error: holder = " + aHolder + ", aStreamPath = " + aStreamPath);
            error = SBHLSPlayerListener.eHLSErrorType.eMediaPlayerCreateError;
        }
        return error;
    }

    public void stopVideoPlayback() {
        if (_MediaPlayer != null) {

            // stop can throw IllegalStateException when the player is not yet prepared; that is
            // logged and teardown continues.
            try {
                _MediaPlayer.stop();
            } catch (IllegalStateException e) {
                SpmLogger.LOGString_Error( _TAG , "stop error: " + e.getMessage());
            }
            // Reset and release run on a new thread, so this method returns without waiting for
            // them. Clearing the field right after keeps later calls such as onPrepared from
            // reaching the old player through it.
            new MediaPlayerDestroyThread(_MediaPlayer).start();
            _MediaPlayer = null;
        }
    }

    public void flushPlayer() {
    }

    /**
     * Takes one MediaPlayer handed over by stopVideoPlayback, resets it, releases it and then
     * drops its reference.
     */
    public static class MediaPlayerDestroyThread extends Thread {
        private MediaPlayer _MediaPlayer;

        public MediaPlayerDestroyThread(MediaPlayer aMediaPlayer) {
            this._MediaPlayer = aMediaPlayer;
        }

        @Override
        public void run() {
            if (_MediaPlayer != null) {
                SpmLogger.LOGString_Error( _TAG , "b4 reset()");
                _MediaPlayer.reset();
            }
            if (_MediaPlayer != null) {

                SpmLogger.LOGString_Error( _TAG , "b4 release()");
                _MediaPlayer.release();
            }
            SpmLogger.LOGString_Error( _TAG , "b4 mMediaPlayer = null");
            _MediaPlayer = null;
        }
    }


}
