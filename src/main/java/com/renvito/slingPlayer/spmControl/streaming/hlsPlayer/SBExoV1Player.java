package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.metadata.id3.Id3Frame;
import com.google.android.exoplayer.metadata.id3.TxxxFrame;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.util.List;

/**
 * SBExoV1Player Implementation of the wrapped exoplayer
 */
public class SBExoV1Player implements SBExoPlayerInterface, SBExoPlayer.CaptionListener, SBExoPlayer.Id3MetadataListener {
    public static final String TAG = SBExoV1Player.class.getSimpleName();
    private Context _context;
    private SBExoPlayerInterface.SBExoPlayerOutputListener _outputListener;

    /* exoplayer related fields */
    private SBExoEventLogger _sbExoEventLogger = null;
    private SBExoPlayer _sbExoplayer = null;
    private SBExoInactivityTimer _exoInactivityTimer = null;

    /** the renderer builder class */
    private SBExoHlsRendererBuilder _rendererBuilder = null;
    private SBHLSPlayerListener _hlsListener = null;

    // AV SYNC TWEAKS:
	private boolean _forceApplyPrefetch = false;

	private static final String KSE_CONFIG_SET_RES_WAN = "wan"; // resolution var/name for WAN
	private static final String KSE_CONFIG_SET_RES_LAN = "lan"; // resolution var/name for LAN
	private static final String GENERIC_STREAMING_SET_NAME = "streaming";
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
    private static final String EXO_PRE_FETCH_SIZE = "exo-prefetch-size";


    /**
     * createInstance(): static method to create instance of the class
     *
     */
    public static SBExoPlayerInterface createInstance() {
        SBExoPlayerInterface playerClient = null;
        try {
            // Touching ExoPlayer.class makes the library classes resolve here. A linkage failure
            // is caught below and turns into a null result.
            Class<?> dummyClass = ExoPlayer.class;
            SpmLogger.LOGString(TAG, "creating exo SBExoV1Player...");
            playerClient = new SBExoV1Player();
        } catch(Throwable e) {
            // do nothing, this means link to the library has failed
        }
        // Null when the library could not be linked, so callers must check before use.
        return playerClient;
    }

    @Override
    public void init(final Context context, final SBHLSPlayerListener hlslistener,
                     final SBExoPlayerInterface.SBExoPlayerOutputListener outputListener) {

        _context = context;
        _outputListener = outputListener;
        _hlsListener = hlslistener;
    }

    @Override
    public void uninit() {
        // release the exoplayer
        _rendererBuilder = null;
        // This does not release the player, so release() has to be called before uninit().
        _outputListener = null;
        _context = null;
        _hlsListener = null;
        _subtitleLayout = null;

    }

    @Override
    public void optimizeSpeed(int surfaceWidth, int surfaceHeight, float displayDensity){
        //do nothing
    }

    @Override
    public boolean adjustVolume(float volume) {
        boolean ret = false;
        if (_sbExoplayer != null) {
            ret = _sbExoplayer.setVolumeGain(volume);
        }

        return ret;
    }

    /** create() : create exoplayer instance */
    @Override
    public void create(final boolean casting) {
        // The retain count is updated on every call, even when a player already exists and nothing
        // else changes.
        SBExoSpsdkDataSource.setRetainCount(casting);

        // A no-op while a player exists. To switch casting mode, call release() first.
        if (_sbExoplayer == null) {
        	// get prefetch size before starting the exoplayer
			int minPrefetchSize = getMinPrefetchSize();

            _exoInactivityTimer = new SBExoInactivityTimer(_hlsListener);
            _exoInactivityTimer.init();

            // create the renderer builder class
            _rendererBuilder = new SBExoHlsRendererBuilder(_context, "RenviTo android", "https://slingbox_ip:sling_port/sessiond_id/main_playlist.m3u8", "0", casting, _hlsListener, _exoInactivityTimer, _forceApplyPrefetch);
            _sbExoplayer = new SBExoPlayer(_rendererBuilder, minPrefetchSize);

            _sbExoplayer.setCaptionListener(this);
            _sbExoplayer.setMetadataListener(this);

            // create the event logger
            _sbExoEventLogger = new SBExoEventLogger(casting, _hlsListener);
            // The session is started before the logger is registered as a listener, so it sees
            // player events only inside an open session.
            _sbExoEventLogger.startSession();
            _sbExoplayer.addListener(_sbExoEventLogger);
            _sbExoplayer.setInfoListener(_sbExoEventLogger);
            _sbExoplayer.setInternalErrorListener(_sbExoEventLogger);
        }
    }

    /** release() : releases the ExoPlayer instance and its inactivity timer and event logger */
    @Override
    public void release() {
        // release the exoplayer
        if (_sbExoplayer != null) {
            // Timer, player and logger are torn down only when a player exists; they are always
            // created together in create().
            if (_exoInactivityTimer != null) {
                _exoInactivityTimer.uninit();
            }
            _exoInactivityTimer = null;

            _sbExoplayer.release();
            _sbExoplayer = null;

            if (_sbExoEventLogger != null) {
                _sbExoEventLogger.endSession();
            }
            _sbExoEventLogger = null;
        }
    }

    // creates player from scratch and insert surface 
    @Override
    public void restart(final Surface surface) {
        Surface inSurface = surface;
        if (inSurface == null) {
            inSurface = null;
        }

        // reuse the current surface if none was given
        if (_sbExoplayer != null && inSurface == null) {
            // The surface must be read here, because release() below discards the player that
            // holds it.
            inSurface = _sbExoplayer.getSurface();
        }

        // kill the prev instance of player
        release();
        // create the new instance of player surface
        create(true);
        // setSurface ignores null. If no surface was given and none existed, the new player starts
        // without one.
        setSurface(inSurface);
        // prepare() also sets play-when-ready, so playback starts on its own.
        prepare();
    }

    /**
     * Falls back to 500 when the engine is missing, or when the config value is empty or not a
     * number. Every call resets _forceApplyPrefetch, including the calls made from
     * getStallThreshold().
     */
    @Override
    public int getMinPrefetchSize() {
        // Use this to track the minimum prefetch size that is
        // set at the time of player start
        _forceApplyPrefetch = false;
        // change the prefetch for this player now
        SpmStreamingEngine spe = SpmStreamingEngine.getPlayerEngineInstance();
        int minPrefetch = 500;
        if(spe != null) {

            String strPrefetch;
			// The config key is chosen by connection type: "lan" for local streaming, "wan"
			// otherwise.
			String res = spe.isStreamingOnLocal() ? KSE_CONFIG_SET_RES_LAN : KSE_CONFIG_SET_RES_WAN;
			strPrefetch = spe.getMDConfigModelSpecificValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, res, new String[]{EXO_PRE_FETCH_SIZE});
			if (!TextUtils.isEmpty(strPrefetch)) {
			    SpmLogger.LOGString(TAG, "getMinPrefetchSize: connection: " + res + ", str: " + strPrefetch);
			    try {
			        minPrefetch = Integer.parseInt(strPrefetch);
			        // Set only after the parse succeeds, so a malformed value leaves the flag
			        // false.
			        _forceApplyPrefetch = true;
			    } catch (Throwable t) {}
            } else {
                SpmLogger.LOGString(TAG, "getMinPrefetchSize: connection: " + res + ", MD is null!");
            }

            SpmLogger.LOGString(TAG, "getMinPrefetchSize: final connection: " + res +
                                ", _forceApplyPrefetch: " + _forceApplyPrefetch +
                                ", minPrefetchSize: " + minPrefetch);
        }
        return minPrefetch;
    }

    @Override
    public void updateSurface(final Surface surface) {
        Surface inSurface = surface;

        if (surface == null) {
            inSurface = null;
        }

        if (_sbExoplayer != null) {
            // Check if is prepared
            if (!_sbExoplayer.isPrepared()) {
                _sbExoplayer.prepare();
            }

            boolean wasPlaying = false; // local one...

            // Playback is paused during the swap and resumed afterwards only if it was requested
            // before.
            if (true == _sbExoplayer.getPlayWhenReady()) {
                // disable play when ready
                setPlayWhenReady(false);
                wasPlaying = true;
            }

            // Passing a non-null surface always clears the backgrounded state.
            boolean backgroundStatus = false;
            // update the status of the app is in background or not (this performs a block operation)
            if (surface == null) {
                backgroundStatus = true;
            }

            _sbExoplayer.blockingSetSurface(inSurface);
            _sbExoplayer.setBackgrounded(backgroundStatus);

            if (wasPlaying) {
                setPlayWhenReady(true);
            }
        } else {
            // start the engine again
            restart(surface);
        }
    }

    // prepare the source and area ready to play
    @Override
    public void prepare() {
        // Prepares only once and then requests playback. Repeat calls do nothing.
        if (_sbExoplayer != null && !_sbExoplayer.isPrepared()) {
            _sbExoplayer.prepare();
            setPlayWhenReady(true);
        }
    }

    @Override
    public boolean isPrepared() {
        boolean ret = false;

        if (_sbExoplayer != null) {
            ret = _sbExoplayer.isPrepared();
        }
        return ret;
    }

    // flush the player,
    @Override
    public void flush() {
        if (_sbExoplayer != null) {
            _sbExoplayer.flush();
        }
    }

    // checks if the player is playing something or not
    @Override
    public boolean getPlayWhenReady() {
        boolean ret = false;
        if (_sbExoplayer != null) {
            ret = _sbExoplayer.getPlayWhenReady();
        }
        return ret;
    }

    // seek api, plays from the give position provided
    @Override
    public void seek(final long sec) {
        if (_sbExoplayer != null) {
            _sbExoplayer.seekTo(sec);
        }
    }

    // play the given asset from the which is provided surface.
    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        if (_sbExoplayer != null) {
            _sbExoplayer.setPlayWhenReady(playWhenReady);

            if (_exoInactivityTimer != null) {
                // The inactivity timer follows the requested play state, so it runs only while
                // playback is wanted.
                _exoInactivityTimer.setActive(playWhenReady);
            }
        }
    }

    // set the surface to use
    @Override
    public void setSurface(final Surface surface) {
        // Null is ignored here. Detaching a surface goes through updateSurface().
        if (_sbExoplayer != null && surface != null) {
            _sbExoplayer.setSurface(surface);
        }
    }

    // get the current buffered position that player can access immediately
    @Override
    public long getBufferedPosition() {
        // -1 means there is no player.
        long bufferPosition = -1;
        if (_sbExoplayer != null) {
            bufferPosition = _sbExoplayer.getBufferedPosition();
        }
        return bufferPosition;
    }

    // get the currently played position by the player 
    @Override
    public long getCurrentPosition() {
        long currentPosition = -1;
        if (_sbExoplayer != null) {
            currentPosition = _sbExoplayer.getCurrentPosition();
        }
        return currentPosition;
    }

    @Override
    public long getCurrentVideoPts() {
        // After release() this still reads the last builder. Only uninit() clears it, which makes
        // this return -1.
        long currentPts = -1;
        if (_rendererBuilder != null) {
            currentPts = _rendererBuilder.getVideoPts();
        }
        return currentPts;
    }

    /*
    * Returns the buffered data between the current position and buffer position
    */

    @Override
    public long getBufferedMs() {
        long bufferMs = -1;
        if (_sbExoplayer != null) {
            // Milliseconds buffered ahead of playback: buffered 12000 and current 9000 give 3000.
            bufferMs = _sbExoplayer.getBufferedPosition() - _sbExoplayer.getCurrentPosition();
        }

        return bufferMs;
    }

    @Override
    public boolean isBuffering() {
        boolean bufferingState = false;

        if (_sbExoplayer != null) {
            bufferingState = (ExoPlayer.STATE_BUFFERING == _sbExoplayer.getPlaybackState());
        }

        return bufferingState;
    }

    @Override
    public int getStallThreshold(boolean isStreamingOnLocal) {
        if (isStreamingOnLocal) {
            // Scales with the prefetch size using integer math. The default 500 gives 15 locally
            // and 3 remotely; 100 remotely truncates to 0.
            return getMinPrefetchSize() * 15 / 500;
        } else {
            return getMinPrefetchSize() * 3 / 500;
        }
    }

    @Override
    public int getRebufferPrefetchSize() {
        // no-op for exo v1
        return 0;
    }

    /* Subtitle layout :
    this layout is responsible for showing the closed caption text on the screen.
     */
    private SubtitleLayout _subtitleLayout;

    @Override
    public void onCues(List<Cue> cues) {
        // Cues are dropped while no subtitle layout is set.
        if (_subtitleLayout != null) {
            _subtitleLayout.setCues(cues);
        }
    }

    @Override
    public void setSubtitleView(View view) {
        // no-op
    }

    @Override
    public void onId3Metadata(List<Id3Frame> id3Frames) {
        // Only TXXX frames are forwarded, one callback per frame carrying just its value. Other
        // frame types are ignored.
        for (Id3Frame id3Frame : id3Frames) {
            if (id3Frame instanceof TxxxFrame) {
                final TxxxFrame txxxFrame = (TxxxFrame) id3Frame;
                if (_outputListener != null) {
                    _outputListener.onId3Metadata(txxxFrame.value);
                }
            }
        }
    }
    /* Subtitle layout END */
}
