/*
 * Extends the ExoPlayer video renderer in two ways. First, it wraps the caller's event listener in
 * SBExoVideoEventListener and feeds that wrapper input and output format changes and the disable
 * event. Second, when prefetch is forced, it skips the first decoded output buffer and holds any
 * surface set before that happens. In that mode the codec is initialised as soon as a format
 * exists, and the held surface is applied on the first render in state 3. When caption frame
 * processing is on, each clear input buffer is handed to native code with its time converted to 90
 * kHz.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.nio.ByteBuffer;

public class SBExoVideoTrackRenderer extends MediaCodecVideoTrackRenderer {

    private static final String TAG = "SBExoVideoTrackRenderer";

    /**
     * _forceApplyPrefetch is fixed at construction. _firstFrameIgnored is false only from
     * construction with prefetch forced until the first output buffer is skipped, and shown code
     * never sets it false again.
     */
    private boolean _forceApplyPrefetch = false;
    private boolean _firstFrameIgnored = true;

    /**
     * Set only while the first frame is still pending, and cleared by the next render in state 3.
     */
    private Object surfaceMessage; // message containing surface to be passed down the chain

    //
    // Wrapping event listener that tracks video size and
    // aspect ratio changes.
    //
    SBExoVideoEventListener mEventListener;

    public SBExoVideoTrackRenderer(
            Context context, SampleSource source,
            MediaCodecSelector mediaCodecSelector, int videoScalingMode,
            long allowedJoiningTimeMs, Handler eventHandler,
            MediaCodecVideoTrackRenderer.EventListener eventListener,
            int maxDroppedFrameCountToNotify, boolean processVideoFrameForCC, boolean forceApplyPrefetch) {

        // Wraps the caller's listener so size tracking sits in front of it, with no DRM manager
        // and clear-samples off.
        this(context,
                source,
                mediaCodecSelector,
                videoScalingMode,
                allowedJoiningTimeMs,
                null,
                false,
                eventHandler,
                new SBExoVideoEventListener(eventHandler, eventListener),
                maxDroppedFrameCountToNotify,
                true);

        // Assigned after delegation because Java allows no field writes before the this(...) call.
        mProcessVideoFrameForCC = processVideoFrameForCC;

        _forceApplyPrefetch = forceApplyPrefetch;
        // Example: forceApplyPrefetch true gives false here, arming the skip of the first output
        // buffer; with false, every prefetch branch is inactive anyway.
        _firstFrameIgnored = !forceApplyPrefetch;
    }

    /**
     * With forced prefetch, a zero duration from the base class is reported as unknown rather than
     * zero; other values pass through unchanged.
     */
    @Override
    public long getDurationUs()
    {
        long duration = super.getDurationUs();

        if (_forceApplyPrefetch)
        {
            if (0 == duration)
            {
                duration = C.UNKNOWN_TIME_US;
            }
        }

        return duration;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        // While the first frame is pending, the surface is stored rather than applied.
        // renderOutputBuffer later re-sends it through this method, and by then the flag lets it
        // reach the base class.
        if (messageType == MSG_SET_SURFACE){
            if (_forceApplyPrefetch && !_firstFrameIgnored) {
                SpmLogger.LOGString(TAG,"skipOutputBuffer MSG_SET_SURFACE _firstFrameIgnored");
                surfaceMessage = message;
            } else {
                SpmLogger.LOGString(TAG,"skipOutputBuffer MSG_SET_SURFACE done");
                super.handleMessage(messageType, message);
            }
        }
        else
            super.handleMessage(messageType, message);
    }

    @Override
    public boolean shouldInitCodec() {

        // Until the first frame is skipped, the codec starts as soon as a format is present and no
        // codec exists yet, instead of using the base class rule.
        if (_forceApplyPrefetch && !_firstFrameIgnored ) {
            return (!this.codecInitialized() && this.haveFormat());
        }else {
            return super.shouldInitCodec();
        }
    }

    /**
     * Keeps a typed reference to the wrapping listener so format and disable events can be sent to
     * it directly.
     */
    private SBExoVideoTrackRenderer(
            Context context, SampleSource source,
            MediaCodecSelector mediaCodecSelector, int videoScalingMode,
            long allowedJoiningTimeMs, DrmSessionManager drmSessionManager,
            boolean playClearSamplesWithoutKeys, Handler eventHandler,
            SBExoVideoEventListener eventListener, int maxDroppedFrameCountToNotify,
            boolean keepDecoder) {
        super(context, source, mediaCodecSelector, videoScalingMode, allowedJoiningTimeMs,
                null, false, eventHandler, eventListener,
                maxDroppedFrameCountToNotify);

        mEventListener = eventListener;
    }

    @Override
    public void onDisabled() throws ExoPlaybackException {
        // The base class is disabled first; then the recorded sizes are reset so the next enable
        // reports its size again.
        super.onDisabled();

        if (null != mEventListener) {
            mEventListener.onDisabled();
        }
    }

    @Override
    public void onInputFormatChanged(MediaFormatHolder formatHolder) throws ExoPlaybackException {
        // The base class handles the new format before its size is posted to the wrapper.
        super.onInputFormatChanged(formatHolder);

        if (null != mEventListener){
            mEventListener.maybeNotifyVideoSizeChanged(formatHolder);
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) {
        super.onOutputFormatChanged(codec, outputFormat);

        if (null != mEventListener){
            mEventListener.maybeNotifyVideoSizeChanged(outputFormat);
        }
    }


    /**
     * Only unencrypted buffers are passed on. Example: 1,000,000 µs × 9 / 100 = 90,000 ticks,
     * which is one second at 90 kHz.
     */
    public void onQueuedInputBuffer(long presentationTime, ByteBuffer buffer, int size, boolean bufferEncrypted) {
        if(!bufferEncrypted && mProcessVideoFrameForCC) {
            //Convert presentation time to 90 kHz Clock
            presentationTime = presentationTime*9/100;
            // Sends the time of the last processed output buffer, in milliseconds, alongside the
            // input time.
            long timestamp = processedPresentationTimeUs / 1000;
            JNIProcessVideoFrame(buffer, size, presentationTime, timestamp);
        }
    }

    /**
     * Written by onProcessedOutputBuffer and read when the next clear input buffer is processed.
     */
    long processedPresentationTimeUs;

    public void onProcessedOutputBuffer(long presentationTimeUs) {

        processedPresentationTimeUs = presentationTimeUs;
    }

    @Override
    public void renderOutputBuffer(MediaCodec codec, int index) {
        // The first output buffer after arming is released without display and the flag flips, so
        // this branch runs at most once; errors from the skip are swallowed.
        if (_forceApplyPrefetch && !_firstFrameIgnored ) {
            SpmLogger.LOGString(TAG,"skipOutputBuffer from renderOutputBuffer");
            try {
                super.skipOutputBuffer(codec, index);
            }catch (Throwable t) {}
            _firstFrameIgnored = true;
        } else if (_forceApplyPrefetch && 3 == this.getState() ) {
            if (null != surfaceMessage) {
                try {
                    handleMessage(MSG_SET_SURFACE, surfaceMessage);
                }catch (ExoPlaybackException e) {
                    throw new IllegalStateException(e);
                }
            }else {
                super.renderOutputBuffer(codec, index);
            }
            // Cleared on every state-3 render so a held surface is applied at most once.
            surfaceMessage = null;
        } else {
            super.renderOutputBuffer(codec, index);
        }
    }

    /**
     * Same flow as renderOutputBuffer, for the API 21 path that also carries a presentation time.
     */
    @TargetApi(21)
    @Override
    public void renderOutputBufferV21(MediaCodec codec, int index, long presentationTimeUs) {
        if(_forceApplyPrefetch && !_firstFrameIgnored ) {
            SpmLogger.LOGString(TAG,"skipOutputBuffer from renderOutputBuffer");
            try {
                super.skipOutputBuffer(codec, index);
            }catch (Throwable t) {}
            _firstFrameIgnored = true;
        } else if (_forceApplyPrefetch && 3 == this.getState() ) {
            if (null != surfaceMessage) {
                try {
                    handleMessage(MSG_SET_SURFACE, surfaceMessage);
                }catch (ExoPlaybackException e) {
                    throw new IllegalStateException(e);
                }
            }else {
                super.renderOutputBufferV21(codec, index, presentationTimeUs);
            }
            surfaceMessage = null;
        } else {
            super.renderOutputBufferV21(codec, index, presentationTimeUs);
        }

    }

    /**
     * Native consumer of clear input buffers; it receives the 90 kHz input time and the last
     * processed output time in milliseconds.
     */
    private native void JNIProcessVideoFrame(ByteBuffer buffer, int size, long presentationTime, long  timestamp);

    /**
     * Set by the public constructor; enables the native hand-off in onQueuedInputBuffer.
     */
    boolean mProcessVideoFrameForCC;

}
