/*
 * Wraps an ExoPlayer instance that plays one transport stream fed through custom data-source,
 * extractor, renderer and load-control classes. Buffer sizes and feature switches are read from
 * model-specific configuration for the current LAN or WAN connection before the player is built.
 * The expected order is init, then create, then setSurface and prepare; restart and updateSurface
 * replay that order when the player is missing. While playing, the load control is handed this
 * object as its speed-control callback, and the speed-control methods set slightly slowed playback
 * speeds from the buffered duration. release and uninit tear the player and its references down.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Log;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

import java.util.List;

public class SBExoV2Player implements SBExoPlayerInterface, SBExoV2DataSource.BufferPositionProvider, TextOutput, SBExoV2LoadControl.ISpeedControl
{
    public static final String TAG = SBExoV2Player.class.getSimpleName();

    /**
     * Config set names and keys passed to getMDConfigModelSpecificValue, together with the "lan"
     * or "wan" resolution chosen by whether the engine streams locally.
     */
    private static final String GENERIC_STREAMING_SET_NAME = "streaming";
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
    private static final String EXOV2_PLAY_BUFFER_SIZE = "exov2-playbuffer-size";
    private static final String EXOV2_RE_BUFFER_SIZE = "exov2-rebuffer-size";
    private static final String PLAYRATE_BUFFER_SIZE = "playrate-buffer-size";
    private static final String PLAYRATE_FEATURE_ENABLED = "playrate-feature-enabled";
    private static final String EXOV2_PRE_FETCH_SIZE = "exov2-prefetch-size";
    private static final String EXOV2_MAX_BUFFER_SIZE = "exov2-maxbuffer-size";
    private static final String EXOV2_OPTIMIZE_SURFACE = "exov2-optimize-surface";
    private static final String KSE_CONFIG_SET_RES_LAN = "lan";
    private static final String KSE_CONFIG_SET_RES_WAN = "wan";

    private static final String EXO_JNI_PRE_FETCH_SIZE = "exo-jni-prefetch-size";
    private static final String EXO_JNI_PRE_FETCH_MULT = "exo-jni-prefetch-multiplier";

    /**
     * Filled in create from the new track selector; the backgrounding code builds fresh parameters
     * from trackSelector instead of using this.
     */
    private DefaultTrackSelector.Parameters.Builder parametersBuilder;

    private Context _context = null;
    private SBHLSPlayerListener _hlsListener = null;
    private SubtitleView		_subTitleView = null;
    private Surface _surface = null;

    /**
     * True from prepare until release; guards prepare against running twice and tells
     * updateSurface whether the player still needs preparing.
     */
    private boolean isPrepared = false;

    private SBExoInactivityTimer _exoInactivityTimer = null;

    private ExoPlayer player;
    private SBExoV2EventLogger eventLogger;

    private DefaultTrackSelector trackSelector;
    private MediaSource			mediaSource;
    private boolean				backgrounded;
    /**
     * Kept so the current video PTS can be read and the renderer list fetched after the player is
     * built.
     */
    SBExoV2DefaultRendererFactory _renderersFactory = null;

    private SBExoPlayerInterface.SBExoPlayerOutputListener _outputListener = null;

    Handler _mainHandler;

    /**
     * Renderers taken from the factory right after the player is built; isRendererPresent scans
     * them, and release clears them.
     */
    Renderer[] renderers = null;
    /**
     * Passed to the renderer factory in create; each size getter rewrites it, and
     * getIfSurfaceCorrectionNeeded, called at the end of most of them, decides its final value.
     */
    private boolean _forceApplyPrefetch = false;

    /**
     * Returns a new player, or null if construction throws anything, including a linkage error
     * from the player library.
     */
    public static SBExoPlayerInterface createInstance()
    {
        SBExoV2Player exoV2Player = null;

        try
        {
            // Touching ExoPlayer.class makes a missing player library fail here, inside the catch,
            // rather than later.
            Class<ExoPlayer> exoPlayerClass = ExoPlayer.class;

            SpmLogger.LOGString( TAG, "creating exo SBExoV2Player..." );

            exoV2Player = new SBExoV2Player();
        }
        catch( Throwable t )
        {
            // TO-DO - Error Handling;
        }

        return exoV2Player;
    }

    /**
     * Runs only once per created player: it needs create to have built player and mediaSource, and
     * it is skipped when already prepared until release resets the flag.
     */
    @Override
    public void prepare()
    {
        if( player != null && ( !isPrepared ) )
        {
            // Resets the latch in onOptimizeSpeedPercentage so a new session starts on the
            // rebuffer-size bands again.
            considerPlayrateBuffer = false;
            isPrepared = true;

            // The true argument resets the position, so playback starts from the beginning of the
            // media source.
            player.setMediaSource( mediaSource , true );

            player.prepare();

            // Starts playback as soon as enough is buffered and activates the inactivity timer
            // through setPlayWhenReady.
            setPlayWhenReady( true );
        }
    }

    /**
     * Only stores the collaborators; it must run before create, which passes _context and
     * _hlsListener into the track selector, renderers, load control and data sources.
     */
    @Override
    public void init( Context context, SBHLSPlayerListener hlsListener,
        SBExoPlayerInterface.SBExoPlayerOutputListener listener )
    {
        _context        = context;
        _outputListener = listener;
        _hlsListener    = hlsListener;
    }

    @Override
    public boolean isPrepared()
    {
        return isPrepared;
    }

    /**
     * Derives a stall threshold from the min prefetch size. The cast applies to the product, and
     * the division is integer. With 700: live gives 700*1.5*15 = 15750, /500 = 31; non-live gives
     * 3150/600 = 5. With 2000: live 45000/500 = 90, non-live 9000/600 = 15.
     */
    @Override
    public int getStallThreshold( boolean isLive )
    {
        int bufferMsbeforeStall;

        if( isLive )
        {
            bufferMsbeforeStall = (int) ( getMinPrefetchSize() * 1.5 * 15 ) / 500;
        }
        else
        {
            bufferMsbeforeStall = (int) ( getMinPrefetchSize() * 1.5 * 3 ) / 600;
        }

        return bufferMsbeforeStall;
    }

    /**
     * Gap between the buffered and current positions; -1 when there is no player or the query
     * throws. For example, buffered 12000 and current 11200 give 800.
     */
    @Override
    public long getBufferedMs()
    {
        long ms = -1;

        try
        {
            ExoPlayer localPlayer = player;

            if( localPlayer != null )
            {
                ms = (localPlayer.getBufferedPosition() - localPlayer.getCurrentPosition());
            }
        }
        catch( Throwable ex )
        {
        }

        return ms;
    }
    /**
     * Same gap as getBufferedMs, but 0 when there is no player or a call throws, and clamped so it
     * is never negative.
     */
    @Override
    public long getBufferedDiff() {
        long ms = 0;

        try
        {
            ExoPlayer localPlayer = player;

            if( localPlayer != null )
            {
                ms = (localPlayer.getBufferedPosition() - localPlayer.getCurrentPosition());
            }
        }
        catch( Throwable ex )
        {
        }

        return Math.max(0,ms);
    }
    /**
     * Returns -1 before create, after release, or if the player call throws.
     */
    @Override
    public long getBufferedPosition()
    {
        long bufferedPosition = -1;

        try
        {
            ExoPlayer localPlayer = player;

            if( localPlayer != null )
            {
                bufferedPosition = localPlayer.getBufferedPosition();
            }
        }
        catch( Throwable ex )
        {
        }

        return bufferedPosition;
    }

    @Override
    public long getCurrentPosition()
    {
        long currentPosition = -1;

        try
        {
            ExoPlayer localPlayer = player;

            if( localPlayer != null )
            {
                currentPosition = localPlayer.getCurrentPosition();
            }
        }
        catch( Throwable ex )
        {
        }

        return currentPosition;
    }

    /**
     * Video PTS is tracked by the renderer factory, not the player; returns -1 when the factory is
     * absent (before create or after uninit) or throws.
     */
    @Override
    public long getCurrentVideoPts()
    {
        long videoPts = -1;

        try
        {
            SBExoV2DefaultRendererFactory renderersFactory = _renderersFactory;

            if( renderersFactory != null )
            {
                videoPts = renderersFactory.getVideoPts();
            }
        }
        catch( Throwable ex )
        {
        }

        return videoPts;
    }

    /**
     * Only stores the thresholds; onOptimizeSpeed applies them on later callbacks.
     */
    @Override
    public void optimizeSpeed( int bufferRangeMin, int bufferRangeMax, float speed )
    {
        thresholdBuffer = bufferRangeMin;
        thresholdMaxBuffer = bufferRangeMax;
        thresholdSpeed = speed;
    }

    private int thresholdBuffer;
    private int thresholdMaxBuffer;
    private float thresholdSpeed;

    /**
     * Switches between thresholdSpeed and normal speed with hysteresis. It acts only when
     * thresholdSpeed is below 1.0. Example with min 500, max 1500 and speed 0.9: at speed 1.0 with
     * 400 ms buffered it slows to 0.9; once slowed it returns to 1.0 only when the buffer reaches
     * 1500. Between those levels nothing changes.
     */
    @Override
    public void onOptimizeSpeed( long bufferDuration, float speed )
    {
        try
        {
            if( ( 1.0f > thresholdSpeed ) && player != null  )
            {
                int maxBufferRange = thresholdMaxBuffer;

                // If the ranges are inverted, the upper bound becomes the lower one, so the speed
                // is restored as soon as the slow-down level is reached.
                if( thresholdBuffer > thresholdMaxBuffer )
                {
                    maxBufferRange = thresholdBuffer;
                }

                if( ( 1.0f == speed ) && ( thresholdBuffer > bufferDuration ) )
                {
                    PlaybackParameters params = new PlaybackParameters( thresholdSpeed, 1.0f );
                    player.setPlaybackParameters( params );
                }
                else if( ( 1.0f != speed ) && ( maxBufferRange <= bufferDuration ) )
                {
                    PlaybackParameters params = new PlaybackParameters( 1.0f, 1.0f );
                    player.setPlaybackParameters( params );
                }
            }
        }
        catch( Throwable t )
        {
        }
    }

    /**
     * Read from config at the end of create; while false, onOptimizeSpeedPercentage does nothing.
     */
    private boolean mdPlayerRateOptimisationSupport = false;
    /**
     * Latches true once a rebuffer has filled past the playrate buffer size; only prepare resets
     * it.
     */
    boolean considerPlayrateBuffer = false;

    /**
     * Picks a playback speed from how full the buffer is, as an integer percentage of a target
     * size. Before the first frame, the target is the play buffer size. After a rebuffer, the
     * target is the rebuffer size until the buffer first exceeds the playrate size, and from then
     * on the playrate size. Otherwise the target is the play buffer size again. It needs init to
     * have set _hlsListener and create to have built player.
     */
    @Override
    public void onOptimizeSpeedPercentage( long bufferDuration, float speed ) {

        if(mdPlayerRateOptimisationSupport==true) {
            if (!_hlsListener.isFirstFrameRendered()) {
                float playBackSpeed = 1f;
                int bufferRequired = getPlayBufferSize();
                // Integer percentage of the play buffer target. For example, 400 ms of a 700 ms
                // target gives 57, which falls in the 50 to 60 band, so the speed is 0.92.
                long percent = (bufferDuration * 100) / bufferRequired;
                if (percent < 50) {
                    playBackSpeed = .90F;
                } else if (percent >= 50 && percent < 60) {
                    playBackSpeed = .92F;
                } else if (percent >= 60 && percent < 70) {
                    playBackSpeed = .94F;
                } else if (percent >= 70 && percent < 80) {
                    playBackSpeed = .96F;
                } else if (percent >= 80 && percent < 100) {
                    playBackSpeed = .98F;

                } else {
                    playBackSpeed = 1.0F;
                }
                SpmLogger.LOGString(TAG, "onOptimizeSpeedPercentage: " + "firstframe: " + "bufferedDurationMs: " + bufferDuration + ", bufferRequired: " + bufferRequired + ", speed: " + String.format("%.2f", playBackSpeed) + ", percent: " + percent);
                PlaybackParameters params = new PlaybackParameters(playBackSpeed, 1.0F);
                player.setPlaybackParameters(params);
            } else {
                boolean isRebuffered = _hlsListener.isBufferedAfterFirstFrame();
                if (isRebuffered) {
                    // Fine-grained bands hold only until the buffer first exceeds the playrate
                    // buffer size; after that the latch sends every later call to the branch
                    // below.
                    if (bufferDuration <= getPlayrateBufferSize() && considerPlayrateBuffer == false) {
                        float playBackSpeed = 1.0F;

                        int bufferRequired = getRebufferPrefetchSize();
                        // Bands here are narrower than before the first frame: anything under 80
                        // percent of the rebuffer size plays at 0.90. For example, 1700 of 2000 is
                        // 85 percent, which gives 0.94.
                        long percent = (bufferDuration * 100) / bufferRequired;
                        if (percent < 80) {
                            playBackSpeed = .90F;
                        } else if (percent >= 80 && percent < 85) {
                            playBackSpeed = .92F;
                        } else if (percent >= 85 && percent < 90) {
                            playBackSpeed = .94F;
                        } else if (percent >= 90 && percent < 94) {
                            playBackSpeed = .96F;
                        } else if (percent >= 94 && percent < 100) {
                            playBackSpeed = .98F;
                        } else {
                            playBackSpeed = 1.0F;
                        }

                        SpmLogger.LOGString(TAG, "onOptimizeSpeedPercentage: " + "rebuffered: " + isRebuffered + ", bufferedDurationMs: " + bufferDuration + ", bufferRequired: " + bufferRequired + ", speed: " + String.format("%.2f", playBackSpeed) + ", percent: " + percent);
                        PlaybackParameters params = new PlaybackParameters(playBackSpeed, 1.0F);
                        player.setPlaybackParameters(params);

                    } else {
                        // Sets the latch, so later rebuffered callbacks use this two-step rule
                        // even if the buffer drops back below the playrate size.
                        considerPlayrateBuffer = true;
                        float playBackSpeed = 1.0F;

                        int bufferRequired = getPlayrateBufferSize();
                        // Only two outcomes here: 0.90 below the full playrate buffer size, 1.0 at
                        // or above it.
                        long percent = (bufferDuration * 100) / bufferRequired;
                        if (percent < 100) {
                            playBackSpeed = .90F;
                        }
                        SpmLogger.LOGString(TAG, "onOptimizeSpeedPercentage: " + "playrateBuffer rebuffered: " + isRebuffered + ", bufferedDurationMs: " + bufferDuration + ", bufferRequired: " + bufferRequired + ", speed: " + String.format("%.2f", playBackSpeed) + ", percent: " + percent);
                        PlaybackParameters params = new PlaybackParameters(playBackSpeed, 1.0F);
                        player.setPlaybackParameters(params);

                    }
                } else {
                    // Buffered after the first frame without a rebuffer, so the rebuffer-style
                    // bands are measured against the play buffer size.
                    float playBackSpeed = 1f;
                    int bufferRequired = getPlayBufferSize();
                    long percent = (bufferDuration * 100) / bufferRequired;
                    if (percent < 80) {
                        playBackSpeed = .90F;
                    } else if (percent >= 80 && percent < 85) {
                        playBackSpeed = .92F;
                    } else if (percent >= 85 && percent < 90) {
                        playBackSpeed = .94F;
                    } else if (percent >= 90 && percent < 94) {
                        playBackSpeed = .96F;
                    } else if (percent >= 94 && percent < 100) {
                        playBackSpeed = .98F;
                    } else {
                        playBackSpeed = 1.0F;
                    }
                    SpmLogger.LOGString(TAG, "onOptimizeSpeedPercentage: " + "rebuffered: " + isRebuffered + ", bufferedDurationMs: " + bufferDuration + ", bufferRequired: " + bufferRequired + ", speed: " + String.format("%.2f", playBackSpeed) + ", percent: " + percent);
                    PlaybackParameters params = new PlaybackParameters(playBackSpeed, 1.0F);
                    player.setPlaybackParameters(params);
                }
            }
        }
    }

    /**
     * Play buffer size in ms: 700 by default, 2000 on WAN, replaced by the configured value when
     * it parses as an integer. With no engine it returns 700 and leaves _forceApplyPrefetch true.
     */
    public int getPlayBufferSize()
    {
        int preFetchSize = 700;
        _forceApplyPrefetch = true;

        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                preFetchSize = 2000;
                _forceApplyPrefetch = true;
            }

            // Empty or missing config keeps the connection default; a value that fails to parse is
            // ignored by the catch below, which also keeps the default.
            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXOV2_PLAY_BUFFER_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getPlayBufferSize: connection: " + connection + ", str: " + md );

                try
                {
                    preFetchSize = Integer.parseInt( md );
                    _forceApplyPrefetch = true;
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getPlayBufferSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getPlayBufferSize: final connection: " + connection + ", playBufferSize: " + preFetchSize );

            // The return value is ignored here; the call runs only to set _forceApplyPrefetch from
            // the surface-optimisation config.
            getIfSurfaceCorrectionNeeded();
        }

        return preFetchSize;
    }

    /**
     * Playrate buffer threshold. On LAN the default is the current rebuffer size; on WAN it is a
     * flat 2000 whatever the rebuffer config says. A parseable config value replaces either
     * default.
     */
    public int getPlayrateBufferSize() {

        int rebuffer = getRebufferPrefetchSize();

        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                rebuffer = 2000;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ PLAYRATE_BUFFER_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getPlayrateBufferSize: connection: " + connection + ", str: " + md );

                try
                {
                    rebuffer = Integer.parseInt( md );
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getPlayrateBufferSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getPlayrateBufferSize: final connection: " + connection + ", rebufferSize: " + rebuffer );
        }
        return rebuffer;
    }

    /**
     * Rebuffer size in ms: 700 on LAN, 2000 on WAN, or the parsed config value. Unlike its
     * siblings it does not call getIfSurfaceCorrectionNeeded, and it sets _forceApplyPrefetch only
     * when a config value parses.
     */
    @Override
    public int getRebufferPrefetchSize()
    {
        int preFetchSize = 700;

        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                preFetchSize = 2000;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXOV2_RE_BUFFER_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getRebufferPrefetchSize: connection: " + connection + ", str: " + md );

                try
                {
                    preFetchSize = Integer.parseInt( md );
                    _forceApplyPrefetch = true;
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getRebufferPrefetchSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getRebufferPrefetchSize: final connection: " + connection + ", rebufferSize: " + preFetchSize );
        }

        return preFetchSize;
    }

    /**
     * Returns true only when the volume was applied, which needs a built player with at least one
     * audio renderer.
     */
    @Override
    public boolean adjustVolume( float adjustVolume )
    {
        boolean bResult = false;

        try
        {
            if( ( player != null ) && ( isRendererPresent( C.TRACK_TYPE_AUDIO ) ) )
            {
                player.setVolume( adjustVolume );
                bResult = true;
            }
        }
        catch( Throwable t )
        {
        }

        return bResult;
    }

    @Override
    public void setSubtitleView( View view )
    {
    }

    /**
     * Forwards subtitle cues to the subtitle view; nothing happens while _subTitleView is null.
     */
    public void onCues(List<Cue> cues) {
        try
        {
            if( _subTitleView != null )
            {
                _subTitleView.setCues( cues );
            }
        }
        catch( Throwable t )
        {
        }
    }

    /**
     * Newer callback form carrying a CueGroup; it unwraps the cue list and forwards it the same
     * way as the list overload.
     */
    @Override
    public void onCues( CueGroup cues )
    {
        try
        {
            if( _subTitleView != null )
            {
                _subTitleView.setCues( cues.cues );
            }
        }
        catch( Throwable t )
        {
        }
    }

    /**
     * Linear scan of the renderers captured in create; false before create or after release, when
     * renderers is null.
     */
    private boolean isRendererPresent( int channelType )
    {
        boolean bFound = false;

        if( renderers != null )
        {
            for( Renderer renderer : renderers )
            {
                int type = renderer.getTrackType();

                if( type == channelType )
                {
                    bFound = true;
                }
            }
        }

        return bFound;
    }

    /**
     * Builds the player only when none exists, so a second call without release changes nothing
     * except the data source's static retain count.
     */
    @Override
    public void create( boolean bRetain )
    {
        SBExoSpsdkDataSource.setRetainCount( bRetain );

        if( player == null )
        {
            if( _mainHandler == null )
            {
                _mainHandler = new Handler( Looper.getMainLooper() );
            }

            // The sizes are read before the factories are built because each getter also updates
            // _forceApplyPrefetch, which the renderer factory takes below. After the last surface
            // check run by getMaxBufferSize and getJNIPrefetchSize, the flag matches the surface
            // config when an engine exists, and is true when there is none.
            int minBufferMs  = getMinPrefetchSize();
            int rebufferMs   = getRebufferPrefetchSize();
            int playBufferMs = getPlayBufferSize();

            int maxBufferMs  = getMaxBufferSize();

            // JNI prefetch size, for example 700 with a multiplier of 1.5 gives 1050; it is set
            // statically on the data source before any source is created.
            SBExoSpsdkDataSource.setOptimizeSizeMs( getJNIPrefetchSize() );

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            trackSelector = new DefaultTrackSelector( _context, trackSelectionFactory );
            parametersBuilder = trackSelector.buildUponParameters();

            eventLogger = new SBExoV2EventLogger( trackSelector );
            eventLogger.setParams( bRetain, _hlsListener, _outputListener );

            _renderersFactory = new SBExoV2DefaultRendererFactory( _context, SpmVideoRenderHandler.isProcessPlayerVideoForCC(),_forceApplyPrefetch );
            _renderersFactory.forceEnableMediaCodecAsynchronousQueueing();

            // The load control gets all the buffer sizes and this object, which implements its
            // speed-control interface; the same load control is later handed to the data-source
            // factory.
            SBExoV2LoadControl exoLoadControl = new SBExoV2LoadControl( this,minBufferMs, rebufferMs, _hlsListener, playBufferMs, maxBufferMs );

            ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder( _context, _renderersFactory );

            exoPlayerBuilder.setRenderersFactory(_renderersFactory);
            exoPlayerBuilder.setTrackSelector( trackSelector );
            exoPlayerBuilder.setLoadControl( exoLoadControl );
            // Building on the main looper is why release has to post to the main thread when
            // called from elsewhere.
            exoPlayerBuilder.setLooper( Looper.getMainLooper() );

            player = exoPlayerBuilder.build();
            player.addListener( eventLogger );

            // Lowers the player library's global log level to errors only; this affects every
            // player in the process.
            Log.setLogLevel(Log.LOG_LEVEL_ERROR);

            // Read after the player is built, so isRendererPresent sees the renderers created for
            // this player.
            renderers = _renderersFactory.getRenderers();

            _exoInactivityTimer = new SBExoInactivityTimer( _hlsListener );

            _exoInactivityTimer.init();

            SBExoV2DataSourceFactory sbMediaDataSourceFactory = new SBExoV2DataSourceFactory( bRetain, _hlsListener, this, _exoInactivityTimer, exoLoadControl );

            SBExoV2ExtractorFactory extractorsFactory = new SBExoV2ExtractorFactory();

            // The URI is only a fixed placeholder for a single progressive item; the bytes come
            // from the custom data-source factory and are parsed by the custom extractors.
            mediaSource = new ProgressiveMediaSource.Factory( sbMediaDataSourceFactory, extractorsFactory).createMediaSource( MediaItem.fromUri("file://local.ts"));
            mediaSource.addEventListener(_mainHandler, eventLogger);
            // Read after the player exists, so onOptimizeSpeedPercentage stays inactive until
            // create has completed.
            mdPlayerRateOptimisationSupport = (SpmControlHelper.getMDBooleanKeyValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME,PLAYRATE_FEATURE_ENABLED));
        }
    }

    /**
     * Max buffer size in ms: 1400 on LAN, 2000 on WAN, or the parsed config value, followed by the
     * same surface-flag check as the other getters.
     */
    public int getMaxBufferSize()
    {
        int maxBuffer = 1400;
        _forceApplyPrefetch = true;
        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                maxBuffer = 2000;
                _forceApplyPrefetch = true;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXOV2_MAX_BUFFER_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getMaxBufferSize: connection: " + connection + ", str: " + md );

                try
                {
                    maxBuffer = Integer.parseInt( md );
                    _forceApplyPrefetch = true;
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getMaxBufferSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getMaxBufferSize: final connection: " + connection + ", maxBufferSize: " + maxBuffer );

            getIfSurfaceCorrectionNeeded();
        }

        return maxBuffer;
    }

    /**
     * Min prefetch size in ms: 700 on LAN, 2000 on WAN, or the parsed config value. It also feeds
     * getStallThreshold, so changing it shifts the stall threshold too.
     */
    @Override
    public int getMinPrefetchSize()
    {
        int preFetchSize = 700;
        _forceApplyPrefetch = true;
        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                preFetchSize = 2000;
                _forceApplyPrefetch = true;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXOV2_PRE_FETCH_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getMinPrefetchSize: connection: " + connection + ", str: " + md );

                try
                {
                    preFetchSize = Integer.parseInt( md );
                    _forceApplyPrefetch = true;
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getMinPrefetchSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getMinPrefetchSize: final connection: " + connection + ", minPrefetchSize: " + preFetchSize );

            getIfSurfaceCorrectionNeeded();
        }

        return preFetchSize;
    }

    /**
     * Defaults to the play buffer size times the multiplier. When a JNI size is configured, that
     * value times the multiplier is used instead. For example, config 1000 with multiplier 1.5
     * gives 1500. The compound multiply narrows the float product back to int by truncation.
     */
    public int getJNIPrefetchSize()
    {
        int jniPrefetchSize =  (int)( getPlayBufferSize() * getJNIPrefetchMultiplier() );

        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXO_JNI_PRE_FETCH_SIZE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getJNIPrefetchSize: connection: " + connection + ", str: " + md );

                try
                {
                    jniPrefetchSize = Integer.parseInt( md );

                    jniPrefetchSize *= getJNIPrefetchMultiplier();
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getJNIPrefetchSize: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getJNIPrefetchSize: final connection: " + connection + ", jniPrefetchSize: " + jniPrefetchSize );
        }

        return jniPrefetchSize;
    }

    /**
     * Multiplier for the JNI prefetch size: 1.0 unless a parseable float is configured for the
     * current connection.
     */
    public float getJNIPrefetchMultiplier()
    {
        float multiplier = 1.0F;

        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXO_JNI_PRE_FETCH_MULT } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getJNIPrefetchMultiplier: connection: " + connection + ", str: " + md );

                try
                {
                    multiplier = Float.parseFloat( md );
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getJNIPrefetchMultiplier: connection: " + connection + ", MD is null!" );
            }

            SpmLogger.LOGString( TAG, "getJNIPrefetchMultiplier: final connection: " + connection + ", jniPrefetchMultiplier: " + multiplier );
        }

        return multiplier;
    }

    /**
     * Returns and stores whether surface optimisation applies: true unless the config holds an
     * integer of 0 or less. Missing or unparseable config leaves it true.
     */
    public boolean getIfSurfaceCorrectionNeeded()
    {
        _forceApplyPrefetch = true;
        SpmStreamingEngine pEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if( pEngine != null )
        {
            String connection = KSE_CONFIG_SET_RES_LAN;

            if( !pEngine.isStreamingOnLocal() )
            {
                connection = KSE_CONFIG_SET_RES_WAN;
                _forceApplyPrefetch = true;
            }

            String md = pEngine.getMDConfigModelSpecificValue( GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, new String[]{ EXOV2_OPTIMIZE_SURFACE } );

            if( ( !TextUtils.isEmpty( md ) ) )
            {
                SpmLogger.LOGString( TAG, "getIfSurfaceCorrectionNeeded: connection: " + connection + ", str: " + md );

                try
                {
                    if( Integer.parseInt( md ) > 0 ) {
                        _forceApplyPrefetch = true;
                    }else {
                        _forceApplyPrefetch = false;
                    }
                }
                catch( Throwable t )
                {
                    // Corrupt MD
                }
            }
            else
            {
                SpmLogger.LOGString( TAG, "getIfSurfaceCorrectionNeeded: connection: " + connection + ", MD is null!" );
            }
            SpmLogger.LOGString( TAG, "getIfSurfaceCorrectionNeeded: final connection: " + connection + ", _forceApplyPrefetch: " + _forceApplyPrefetch );

        }

        return _forceApplyPrefetch;
    }

    /**
     * Rebuilds the whole player. A null argument reuses the last surface that was set. The order
     * matters: release first so create builds a fresh player, then the surface is attached before
     * prepare starts playback. If both surfaces are null, playback starts without a video surface.
     */
    @Override
    public void restart( Surface inSurface )
    {
        Surface surface = null;

        surface = ( null == inSurface ) ? _surface : inSurface;

        release();

        create( true );

        setSurface( surface );

        prepare();
    }

    @Override
    public void seek( long position )
    {
        try
        {
            if( player != null )
            {
                player.seekTo( position );
            }
        }
        catch( Throwable t )
        {
        }
    }

    /**
     * Seeks to the end of what is already buffered, skipping past the buffered media.
     */
    @Override
    public void flush()
    {
        try
        {
            if( player != null )
            {
                player.seekTo( player.getBufferedPosition() );
            }
        }
        catch( Throwable t )
        {
        }
    }

    /**
     * Disables the video renderer and detaches the surface when backgrounded, and re-enables the
     * renderer otherwise. The flag changes only when a video renderer index is found and the
     * player and selector exist, so a call made before tracks are mapped changes nothing and can
     * be repeated later.
     */
    public void setBackgrounded( boolean value )
    {
        if( backgrounded == value )
        {
            return;
        }

        int index = getTrackIndex( C.TRACK_TYPE_VIDEO );

        if( 0 <= index )
        {
            if( ( trackSelector != null ) && ( player != null ) )
            {
                backgrounded = value;

                if( backgrounded )
                {
                    trackSelector.setParameters( trackSelector.buildUponParameters().setRendererDisabled( index, true ).build() );
                    player.clearVideoSurface();
                }
                else
                {
                    trackSelector.setParameters( trackSelector.buildUponParameters().setRendererDisabled( index, false ).build() );
                }
            }
        }
    }

    public boolean getBackgrounded()
    {
        return backgrounded;
    }

    /**
     * Returns the first renderer index of the given type, or -1 when no track info is mapped yet
     * or no renderer matches.
     */
    private int getTrackIndex( int rendererType )
    {
        int index = -1;

        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();

        if( null == info )
        {
            return index;
        }

        for( int i = 0; i < info.getRendererCount(); ++i )
        {
            if( player.getRendererType( i ) == rendererType )
            {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Keeps the inactivity timer's active state in step with play-when-ready; does nothing before
     * create.
     */
    @Override
    public void setPlayWhenReady( boolean playWhenReady )
    {
        try
        {
            if( player != null )
            {
                player.setPlayWhenReady( playWhenReady );

                if( _exoInactivityTimer != null )
                {
                    _exoInactivityTimer.setActive( playWhenReady );
                }
            }
        }
        catch( Throwable t )
        {
        }
    }

    @Override
    public boolean getPlayWhenReady()
    {
        boolean playWhenReady = false;

        try
        {
            if( player != null )
            {
                playWhenReady = player.getPlayWhenReady();
            }
        }
        catch( Throwable t )
        {
        }

        return playWhenReady;
    }


    /**
     * Checks if player is in Buffering State
     */
    @Override
    public boolean isBuffering()
    {
        boolean bIsBuffering = false;

        try
        {
            if( ( player != null ) && ( Player.STATE_BUFFERING == player.getPlaybackState() ) )
            {
                bIsBuffering = true;
            }
        }
        catch( Throwable t )
        {
        }

        return bIsBuffering;
    }

    /**
     * Setup the surface to be used by player
     */
    @Override
    public void setSurface( Surface surface )
    {
        // A null surface is ignored, so the previous _surface stays remembered for restart;
        // updateSurface is the path that clears it.
        if( player != null )
        {
            if( null != surface )
            {
                _surface = surface;
                player.setVideoSurface( surface );
            }
        }
    }

    /**
     * release
     */
    @Override
    public void release()
    {
        if( player != null )
        {
            if( _exoInactivityTimer != null )
            {
                _exoInactivityTimer.uninit();
            }

            _exoInactivityTimer = null;

            // The player is built on the main looper, so release must run on the main thread. From
            // another thread it is posted on the old player and mediaSource, which are cleared at
            // once so that a create() right after builds a new player.
            if( Looper.myLooper() != Looper.getMainLooper() )
            {
                Handler localHandler = new Handler( Looper.getMainLooper() );
                final ExoPlayer oldPlayer = player;
                final MediaSource oldMediaSource = mediaSource;

                localHandler.post( new Runnable()
                {
                    public void run()
                    {
                        oldPlayer.release();

                        if( null != oldMediaSource )
                        {
                            oldMediaSource.releaseSource( null );
                        }
                    }
                } );

                mediaSource = null;

                player = null;
            }
            else
            {
                player.release();

                if( null != mediaSource )
                {
                    mediaSource.releaseSource( null );
                }

                mediaSource = null;

                player = null;
            }

            trackSelector = null;
            eventLogger = null;
            renderers = null;
        }

        // Reset even when there was no player, so the next prepare after create always runs.
        isPrepared = false;
    }

    /**
     * update surface
     */
    @Override
    public void updateSurface( Surface surface )
    {
        // Swaps the video surface on a live player, pausing during the swap and resuming if it was
        // playing. A null surface puts the player in the background. Without a player it falls
        // back to restart, which with null reuses the last surface.
        Surface s = null;

        if( surface != null )
        {
            s = surface;
        }

        try
        {
            if( player != null )
            {
                if( !isPrepared )
                {
                    // Three-argument prepare with reset position true and reset state false;
                    // isPrepared is not set here, so a later prepare call still runs its own
                    // setup.
                    player.prepare( mediaSource, true, false );
                }

                boolean playWhenReady = false;

                if( true == player.getPlayWhenReady() )
                {
                    playWhenReady = true;
                    // Going through setPlayWhenReady also pauses the inactivity timer while the
                    // surface changes.
                    setPlayWhenReady( false );
                }

                boolean background = ( s == null );
                _surface = s;

                player.setVideoSurface( s );

                setBackgrounded( background );

                if( playWhenReady )
                {
                    setPlayWhenReady( true );
                }
            }
            else
            {
                restart( surface );
            }
        }
        catch( Throwable t )
        {
        }
    }
    /**
     * Drops the collaborators set by init and create; a create after this would build with a null
     * context and listener unless init runs again first.
     */
    @Override
    public void uninit() {
        this._renderersFactory = null;
        _outputListener = null;
        _context = null;
        _hlsListener = null;
        _subTitleView = null;
        _surface = null;
        _mainHandler = null;
    }

}
