/*
 * Builds the HLS playback pipeline for an SBExoPlayer. A data source carrying the restart flag,
 * listener and inactivity timer feeds an HLS chunk source for the URL, and that feeds one sample
 * source shared by the video, audio and ID3 metadata renderers. buildRenderers hands the renderer
 * array to the player through onRenderers. The video renderer is kept in a field so getVideoPts
 * can read its presentation time later.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.media.MediaCodec;
import android.util.Log;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.metadata.MetadataTrackRenderer;
import com.google.android.exoplayer.metadata.id3.Id3Parser;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.renvito.slingPlayer.spmControl.streaming.ui.SpmVideoRenderHandler;

/**
 * A {@link SBExoPlayer.RendererBuilder} for HLS.
 */
public class SBExoHlsRendererBuilder implements SBExoPlayer.RendererBuilder  {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final SBHLSPlayerListener mListener;
    private final SBExoInactivityTimer mInactivityTimer; 
    private final boolean mRestart;
    private final String contentId;
    private SBExoVideoTrackRenderer videoRenderer;
    private boolean _forceApplyPrefetch;
    

    public SBExoHlsRendererBuilder(Context context, String userAgent, String url, String contentId, boolean restart, SBHLSPlayerListener listener, SBExoInactivityTimer inActivityTimer, boolean apply_prefetch) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.contentId = contentId;
        mListener = listener;
        mInactivityTimer = inActivityTimer;
        mRestart = restart;
        _forceApplyPrefetch = apply_prefetch;
    }

    @Override
    public void buildRenderers(SBExoPlayer player) {
        // The allocator hands out memory in 65536-byte units, and the load control draws its
        // buffers from it.
        DefaultAllocator allocator = new DefaultAllocator(65536);
        DefaultLoadControl loadControl = new DefaultLoadControl(allocator);

        // The inactivity timer reaches the data source here, so data loading can drive its
        // activity state.
        SBExoV1DataSource dataSource = new SBExoV1DataSource(mRestart, mListener,
        mInactivityTimer);
        
        SBExoHlsChunkSource chunkSource = new SBExoHlsChunkSource(dataSource, url, mListener);

        SBExoHlsSampleSource sampleSource = new SBExoHlsSampleSource(chunkSource, loadControl,
                16777216);

        SpmVideoRenderHandler.isAllowPlayerAspect();
        // Renderer events go to the player on its main handler. The closed-caption flag is read
        // once, when the renderers are built, so later changes need a rebuild.
        videoRenderer = new SBExoVideoTrackRenderer(context, sampleSource,
                MediaCodecSelector.DEFAULT,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, player.getMainHandler(), player,
                50, 
                SpmVideoRenderHandler.isProcessPlayerVideoForCC(), _forceApplyPrefetch);

        // Audio and video both pull from the same sampleSource, so they consume the same HLS
        // chunks.
        SBExoAudioTrackRenderer audioRenderer = new SBExoAudioTrackRenderer(sampleSource,
                MediaCodecSelector.DEFAULT,  _forceApplyPrefetch);
        // ID3 tags parsed from the stream are delivered to the player on the main handler's
        // looper.
        MetadataTrackRenderer id3Renderer = new MetadataTrackRenderer(
                sampleSource, new Id3Parser(), player, player.getMainHandler().getLooper());

        // Slot 2 (text) is left empty.
        player.onRenderers(new TrackRenderer[] { videoRenderer, audioRenderer, null, id3Renderer  }, null);
        Log.d("", "spmexoBuilder...");
    }

    /**
     * There is no work to abort here, because buildRenderers finishes synchronously.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }
    
    /**
     * Returns -1 until buildRenderers has created the video renderer.
     */
    public long getVideoPts(){
    	if(videoRenderer != null)
    		return videoRenderer.processedPresentationTimeUs;
    	else
    		return -1;
    }
}
