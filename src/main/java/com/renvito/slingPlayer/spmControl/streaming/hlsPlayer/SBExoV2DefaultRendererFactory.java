/*
 * Builds ExoPlayer 2 renderers through DefaultRenderersFactory, with an SBExoV2VideoTrackRenderer
 * as the video renderer that carries the closed-caption processing and prefetch flags given at
 * construction. It keeps the renderer array from createRenderers and the video renderer it built.
 * This lets callers fetch the renderers later, along with the last processed video presentation
 * time.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

public class SBExoV2DefaultRendererFactory extends DefaultRenderersFactory {
    /**
     * Set by buildVideoRenderers and read by getVideoPts. It stays null until a build succeeds.
     */
    SBExoV2VideoTrackRenderer videoTrackRenderer = null;
    Renderer[] renderers = null;

    boolean mProcessVideoFrameForCC;
    private boolean _forceApplyPrefetch;

    public SBExoV2DefaultRendererFactory(Context context, boolean processVideoFrameForCC, boolean forceApplyPrefetch) {
        super(context);
        mProcessVideoFrameForCC = processVideoFrameForCC;
        _forceApplyPrefetch = forceApplyPrefetch;
    }

    /**
     * Adds one SBExoV2VideoTrackRenderer to out. The given mediaCodecSelector,
     * extensionRendererMode and enableDecoderFallback are not forwarded, because the renderer is
     * always built with the default codec adapter factory and the default selector.
     */
    public void buildVideoRenderers(
                                       Context context, @ExtensionRendererMode int extensionRendererMode,
                                       MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler,
                                       VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs,
                                       ArrayList<Renderer> out)
            {
        try {

            videoTrackRenderer = new SBExoV2VideoTrackRenderer(context,
                    MediaCodecAdapter.Factory.DEFAULT,
                    MediaCodecSelector.DEFAULT,
                    allowedVideoJoiningTimeMs,
                    null,
                    false,
                    eventHandler,
                    eventListener,
                    50,
                    mProcessVideoFrameForCC,
                    _forceApplyPrefetch
            );
            out.add(videoTrackRenderer);
        } catch (Exception e) {
            // If construction throws, nothing is added to out and videoTrackRenderer keeps its
            // previous value.
            e.printStackTrace();
        }
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler,
                                      VideoRendererEventListener videoRendererEventListener,
                                      AudioRendererEventListener audioRendererEventListener,
                                      TextOutput textRendererOutput,
                                      MetadataOutput metadataRendererOutput) {
        // Cached so that getRenderers returns this same array. It stays null until this method
        // runs.
        renderers = super.createRenderers(eventHandler,
                videoRendererEventListener,
                audioRendererEventListener,
                textRendererOutput,
                metadataRendererOutput);
        return renderers;
    }

    public Renderer[] getRenderers(){
        return renderers;
    }

    public long getVideoPts() {
        long pts = -1;
        if(null != videoTrackRenderer) {
            // Returns the renderer's processedPresentationTimeUs, or -1 when no video renderer has
            // been built.
            pts = videoTrackRenderer.processedPresentationTimeUs;
        }
        return pts;
    }
}
