/*
 * Extends the MediaCodec video renderer with two optional behaviours. With CC processing on, every
 * unencrypted input buffer goes to a native routine before it is queued. With forceApplyPrefetch,
 * a surface message (type 1) is held back and the first decoded output buffer is skipped instead
 * of rendered. The saved surface is then applied from skipOutputBuffer or from the render methods
 * once the renderer is started. On API levels below 23 a placeholder surface is attached meanwhile
 * and released when the real surface goes to the superclass.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.nio.ByteBuffer;

public class SBExoV2VideoTrackRenderer extends MediaCodecVideoRenderer {
	private static final String TAG = "SBExoV2VideoTrackRenderer";

	boolean mProcessVideoFrameForCC;
	long	processedPresentationTimeUs;
	/**
	 * Held-back surface; cleared once it has been applied or the wait has ended.
	 */
	private Object surfaceMessage;
	private boolean _forceApplyPrefetch;
	/**
	 * Starts true when prefetch is not forced, which turns off every prefetch branch below.
	 */
	private boolean _firstFrameIgnored;
	private MediaCodecAdapter.Factory _mediaCodecAdapter;
	private Surface _placeholderSurface;
	private SurfaceTexture _placeholderTexture;

	public SBExoV2VideoTrackRenderer(Context context,
									 MediaCodecAdapter.Factory mediaCodecAdapterFactory,
									 MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
									 DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
									 Handler eventHandler, VideoRendererEventListener eventListener,
									 int maxDroppedFramesToNotify, boolean processVideoFrameForCC,
									 boolean forceApplyPrefetch) {
		// The DRM manager and clear-sample flag are not passed on; false is given for decoder
		// fallback.
		super(context, mediaCodecAdapterFactory, mediaCodecSelector, allowedJoiningTimeMs, false, eventHandler, eventListener,
				maxDroppedFramesToNotify);
		mProcessVideoFrameForCC = processVideoFrameForCC;
		_forceApplyPrefetch = forceApplyPrefetch;
		_firstFrameIgnored = forceApplyPrefetch ? false : true;
		_mediaCodecAdapter = mediaCodecAdapterFactory;
	}

	// While prefetch is forced, the surface (message type 1) is held back until the first
	// output frame has been skipped.
	@Override
	public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
		if (messageType == 1) {
			if (_forceApplyPrefetch && !_firstFrameIgnored) {
				// Saving surface message to use it later
				SpmLogger.LOGString(TAG, "skipOutputBuffer MSG_SET_SURFACE _firstFrameIgnored");
				surfaceMessage = message;
				// Below API 23 a placeholder surface backed by a texture is attached meanwhile; it
				// is created once and reused.
				if (Util.SDK_INT < 23) {
					try {
						if (_placeholderSurface == null) {
							_placeholderTexture = new SurfaceTexture(12);
							_placeholderSurface = new Surface(_placeholderTexture);
						}
						super.handleMessage(messageType, _placeholderSurface);
					} catch (Throwable e) {
						// Ignoring
					}
				}
			} else {
				SpmLogger.LOGString(TAG, "skipOutputBuffer MSG_SET_SURFACE done");
				super.handleMessage(messageType, message);
				// Once the real surface reaches the superclass, the placeholder and its texture
				// are released.
				if (_placeholderSurface != null) {
					_placeholderSurface.release();
					_placeholderTexture.release();
					_placeholderSurface = null;
					_placeholderTexture = null;
				}
			}
		} else {
			super.handleMessage(messageType, message);
		}

	}

	@Override
	public void onProcessedOutputBuffer(long presentationTimeUs) {
		// Stored so the native CC call can be given the last output time.
		processedPresentationTimeUs = presentationTimeUs;
		super.onProcessedOutputBuffer(presentationTimeUs);
	}

	@Override
	public void onQueueInputBuffer(DecoderInputBuffer buffer)
			throws ExoPlaybackException {
		if (!buffer.isEncrypted() && mProcessVideoFrameForCC) {
			// Converts µs to 90 kHz ticks (1,000,000 µs gives 90,000) and passes the last output
			// time in ms.
			JNIProcessVideoFrame(buffer.data,
					buffer.data.limit(),
					buffer.timeUs * 9L / 100L,
					processedPresentationTimeUs / 1000);
		}
		super.onQueueInputBuffer(buffer);
	}

	private native void JNIProcessVideoFrame(ByteBuffer frame,
											 int size,
											 long pts,
											 long timeIncDuration);

	@Override
	public void renderOutputBuffer(MediaCodecAdapter codec, int index, long presentationTimeUs) {
		// The first output frame is dropped, and the flag is set even if the skip throws.
		if (_forceApplyPrefetch && !_firstFrameIgnored) {
			SpmLogger.LOGString(TAG, "skipOutputBuffer from renderOutputBuffer");
			try{
				super.skipOutputBuffer(codec, index, presentationTimeUs);
			} catch (Throwable e) {
				// Ignoring
			}
			_firstFrameIgnored = true;
		} else if (_forceApplyPrefetch && getState() == 2) {
			// Apply the held-back surface once the renderer is started
			if (surfaceMessage != null) {
				try {
					// _firstFrameIgnored is already true, so handleMessage now hands the surface
					// to the superclass; this buffer is not rendered in this branch.
					handleMessage(1, surfaceMessage);
				} catch (ExoPlaybackException e) {
					// handleMessage's checked exception is wrapped because this override cannot
					// declare it.
					throw new IllegalStateException(e);
				} catch (Throwable e) {
					// Ignoring
				}
			} else {
				super.renderOutputBuffer(codec, index, presentationTimeUs);
			}
			// Cleared after the first started frame, so later frames take the plain render path.
			surfaceMessage = null;
		} else {
			super.renderOutputBuffer(codec, index, presentationTimeUs);
		}
	}

	@Override
	@TargetApi(21)
	public void renderOutputBufferV21(MediaCodecAdapter codec, int index, long presentationTimeUs, long releaseTimeNs) {
		if (_forceApplyPrefetch && !_firstFrameIgnored) {
			SpmLogger.LOGString(TAG, "skipOutputBuffer from renderOutputBuffer");
			try{
				super.skipOutputBuffer(codec, index, presentationTimeUs);
			} catch (Throwable e) {
				// Ignoring
			}
			_firstFrameIgnored = true;
		} else if (_forceApplyPrefetch && getState() == 2) {
			// Apply the held-back surface once the renderer is started
			if (surfaceMessage != null) {
				try {
					handleMessage(1, surfaceMessage);
					// Unlike renderOutputBuffer, this path renders the buffer right after applying
					// the surface.
					super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs);
				} catch (ExoPlaybackException e) {
					throw new IllegalStateException(e);
				} catch (Throwable e) {
					// Ignoring
				}
			} else {
				super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs);
			}
			surfaceMessage = null;
		} else {
			super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs);
		}
	}

	@Override
	public boolean shouldInitCodec(MediaCodecInfo codecInfo) {
		if (_forceApplyPrefetch && !_firstFrameIgnored) {
			// Forces codec setup while the real surface is still held back, so a first frame can
			// be decoded and skipped.
			return true;
		} else {
			return super.shouldInitCodec(codecInfo);
		}
	}

	@Override
	public void skipOutputBuffer(MediaCodecAdapter codec, int index, long presentationTimeUs) {
		// The skip always happens; the surface is applied here only while the first frame is still
		// pending and a surface was saved.
		super.skipOutputBuffer(codec, index, presentationTimeUs);
		if (_forceApplyPrefetch && !_firstFrameIgnored) {
			if (surfaceMessage != null) {
				_firstFrameIgnored = true;
				try {
					SpmLogger.LOGString(TAG, "skipOutputBuffer from skipOutputBuffer with _firstFrameIgnored = true");
					handleMessage(1, surfaceMessage);
				} catch (ExoPlaybackException e) {
					throw new IllegalStateException(e);
				} catch (Throwable e) {
					// Ignoring
				}
			}
			// Cleared even when no surface was saved, leaving _firstFrameIgnored false so the
			// render methods still drop the next frame.
			surfaceMessage = null;
		}
	}
}
