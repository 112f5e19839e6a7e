/*
 * Wraps another video renderer event listener: each callback is forwarded unchanged when a wrapped
 * listener exists, and size changes also record the last width, height, rotation and pixel ratio
 * delivered. The renderer calls maybeNotifyVideoSizeChanged with each new input format. When the
 * config switch read once at construction is on, that posts a size event on the event handler's
 * thread, and the event fires only if some value differs from the last recorded one. onDisabled
 * resets the recorded width, height and ratio to -1, so the next format is reported again.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.util.Logger;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

/**
 * @brief Proxy class for MediaCodecVideoTrackRenderer.EventListener that tracks the
 * reported video size and aspect ratio.
 */
public class SBExoVideoEventListener implements MediaCodecVideoTrackRenderer.EventListener
{
    private final String TAG = SBExoVideoEventListener.class.getSimpleName();
    private final Logger log = new Logger(Logger.Module.Video, TAG);

    /**
     * Section, key and resolution-context arguments passed to GetConfigParam when reading the
     * aspect switch.
     */
    private static final String KSE_CONFIG_SET_RES_CONTENT = "content";
    private static final String STREAMING_APPLE_HTTP = "applehttp";
    private static final String STREAMING_EXO_VIDEO_ASPECT = "exo-video-aspect";

    /**
     * Wrapped listener; when it is null, every forwarded callback is dropped and postEvent posts
     * nothing useful.
     */
    MediaCodecVideoTrackRenderer.EventListener eventListener;
    /**
     * Thread handler used to run size events; when it is null, postEvent does nothing.
     */
    Handler eventHandler;

    private int lastReportedInputWidth;
    private int lastReportedInputHeight;
    /**
     * Values last delivered through onVideoSizeChanged; -1 means nothing has been reported since
     * construction or onDisabled, so any real format counts as a change.
     */
    private int lastReportedWidth;
    private int lastReportedHeight;
    /**
     * Rotation starts at 0 and is not reset by onDisabled, unlike width, height and ratio.
     */
    private int lastReportedUnappliedRotationDegrees;
    private float lastReportedPixelWidthHeightRatio;

    /**
     * Cached at construction so the config lookup runs once per listener instead of once per
     * format.
     */
    private boolean isExoAspectEnabled;

    public SBExoVideoEventListener(Handler eventHandler, MediaCodecVideoTrackRenderer.EventListener listener) {
        this.eventHandler = eventHandler;
        this.eventListener = listener;

        lastReportedWidth = -1;
        lastReportedHeight = -1;
        lastReportedPixelWidthHeightRatio = -1;

        isExoAspectEnabled = isExoAspectEnabled();
    }

    /**
     * The comparison runs inside the posted runnable, so it sees the recorded values as they stand
     * when the handler executes, not when the format arrived.
     */
    private void postEvent(final int currentWidth,
                           final int currentHeight,
                           final int currentUnappliedRotationDegrees,
                           final float currentPixelWidthHeightRatio)
    {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Example: after onDisabled the recorded width is -1, so a 1280x720 format
                    // differs and is forwarded; once onVideoSizeChanged has recorded 1280x720 with
                    // the same rotation and ratio, an identical format is dropped.
                    if (eventHandler != null && eventListener != null
                            && (lastReportedWidth != currentWidth
                            || lastReportedHeight != currentHeight
                            || lastReportedUnappliedRotationDegrees != currentUnappliedRotationDegrees
                            || lastReportedPixelWidthHeightRatio != currentPixelWidthHeightRatio)) {

                        log.i("maybeNotifyVideoSizeChanged: width = "
                                + currentWidth + " height = " + currentHeight
                                + " currentUnappliedRotationDegrees = " + currentUnappliedRotationDegrees
                                + " currentPixelWidthHeightRatio = " + currentPixelWidthHeightRatio);

                        lastReportedInputWidth = currentWidth;
                        lastReportedInputHeight = currentHeight;

                        // Calls the wrapped listener directly rather than this class's
                        // onVideoSizeChanged, so the lastReported fields are not updated by this
                        // call.
                        eventListener.onVideoSizeChanged(currentWidth,
                                currentHeight,
                                currentUnappliedRotationDegrees,
                                currentPixelWidthHeightRatio);
                    }
                }
            });
        }
    }

    /**
     * @return true if exo aspect ratio related custom code is enabled
     */
    public boolean isExoAspectEnabled() {
        // its enabled by default. Will be disabled if set through config param
        boolean isExoAspectEnabled = true;

        // Any failure, such as a missing engine, a failing config call or a value that is not an
        // integer, leaves the default true in place.
        try {
            SpmEngine spmEngine = SpmStreamingEngine.getPlayerEngineInstance();
            if (null != spmEngine) {
                String res_param = spmEngine.GetConfigParam(STREAMING_APPLE_HTTP, STREAMING_EXO_VIDEO_ASPECT,
                        KSE_CONFIG_SET_RES_CONTENT);
                if (!TextUtils.isEmpty(res_param)) {
                    // Any positive integer enables and zero or a negative value disables; for
                    // example "0" gives false and "2" gives true.
                    isExoAspectEnabled = (Integer.parseInt(res_param) > 0);
                }
            }
        } catch(Throwable t) {
            SpmLogger.LOGString(TAG,"NumberFormatException in isExoAspectEnabled()");
        }

        SpmLogger.LOGString(TAG,"isExoAspectEnabled(): " + isExoAspectEnabled);

        return isExoAspectEnabled;
    }

    /**
     * Only logs the decoder's output size and posts no event. The logged ratio is at least 1
     * whichever side is longer: both 1280x720 and 720x1280 give about 1.78.
     */
    public void maybeNotifyVideoSizeChanged(MediaFormat outputFormat) {
        if (!isExoAspectEnabled)
            return;

        // Log the size and aspect ratio of the decoder's output format
        int width = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);

        float currentPixelWidthHeightRatio = (float) width/(float) height;

        // take ratio relative to width if width is less than height
        if (height > width) {
            currentPixelWidthHeightRatio = (float) height/(float) width;
        }

        log.i("maybeNotifyVideoSizeChanged: outputFormat: width = "
                + width + " height = " + height
                + " currentPixelWidthHeightRatio = " + currentPixelWidthHeightRatio);
    }

    /**
     * Passes the input format's width, height, rotation and pixel aspect ratio to postEvent;
     * nothing is posted when the config switch is off.
     */
    public void maybeNotifyVideoSizeChanged(MediaFormatHolder formatHolder) {
        if (isExoAspectEnabled) {
            postEvent(formatHolder.format.width,
                    formatHolder.format.height,
                    formatHolder.format.rotationDegrees,
                    formatHolder.format.pixelWidthHeightRatio);
        }
    }

    /*
     *
     * Reset the reported dimensions when disabled.
     *
     */
    public void onDisabled() {
        lastReportedWidth = -1;
        lastReportedHeight = -1;
        lastReportedPixelWidthHeightRatio = -1;
    }

    /**
     * Records the reported video size and forwards it to the wrapped listener.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The size is recorded before forwarding, so later posted events compare against it even
        // when no wrapped listener exists.
        lastReportedWidth = width;
        lastReportedHeight = height;
        lastReportedUnappliedRotationDegrees = unappliedRotationDegrees;
        lastReportedPixelWidthHeightRatio = pixelWidthHeightRatio;

        if (null != eventListener) {
            eventListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    /**
     * This and the remaining callbacks are plain pass-throughs that do nothing when no wrapped
     * listener was given.
     */
    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        if (null != eventListener) {
            eventListener.onDecoderInitializationError(e);
        }
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        if (null != eventListener) {
            eventListener.onCryptoError(e);
        }
    }

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        if (null != eventListener) {
            eventListener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        if (null != eventListener) {
            eventListener.onDroppedFrames(count, elapsedMs);
        }
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
        if (null != eventListener) {
            eventListener.onDrawnToSurface(surface);
        }
    }
}
