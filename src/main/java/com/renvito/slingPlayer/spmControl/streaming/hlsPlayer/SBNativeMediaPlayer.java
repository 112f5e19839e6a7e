/*
 * Thin Java front for a native player. Each instance method forwards to a static JNI function, so
 * all instances drive the same native state. The HLS player given to the constructor reaches
 * native code only through setCallback, which hands it over as the object to call back.
 * requestFrameCapture also chooses the cache-dir files the capture writes and keeps their paths
 * for the getters.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.view.Surface;

/**
 * The native (OpenMAX / MediaPlayer proxy) video player of the streaming library. Its work is
 * done in the library's native code (libslingnp); this class hands SBHLSPlayer's calls to it.
 */
public class SBNativeMediaPlayer {

    /**
     * Handed to native code by setCallback; it is not otherwise used in this class.
     */
    private final SBHLSPlayer _hlsPlayer;
    /**
     * Set by requestFrameCapture; null until the first request.
     */
    private String _segmentPath;
    private String _framePath;

    public SBNativeMediaPlayer(SBHLSPlayer aHlsPlayer) {
        _hlsPlayer = aHlsPlayer;
    }

    public static native void JNISetPlayerDetails(boolean aIsExoOrExternal, boolean aTsPlayback, int aParam);

    private static native int JNIInit(boolean aUseExo, boolean aTsPlayback, int aJniQueueSize);

    private static native void JNIUninit();

    private static native void JNIStartVideoPlayback(Surface aSurface);

    private static native void JNISetCallback(Object aHlsPlayer);

    private static native void JNIProcessId3(boolean aEnable);

    private static native void JNIFlushTillNextDiscontinuity();

    private static native int JNIGetOptimizationLevel();

    private static native boolean JNIGetBufferStatus();

    private static native void JNISetMediaPlayerRestartFlag();

    private static native void JNICleanUpLock();

    private static native void JNISetPlayerState(int aState, boolean aClear);

    private static native void JNIRecreatePlayer(Surface aSurface);

    private static native boolean JNIRequestFrameCapture(String aFrameParam, String aSegmentPath, String aFramePath);

    private static native void JNICancelFrameCapture();

    /**
     * The arguments pass straight to native init; its int result is not returned to the caller.
     */
    public void init(boolean aUseExo, boolean aTsPlayback, int aJniQueueSize) {
        JNIInit(aUseExo, aTsPlayback, aJniQueueSize);
    }

    public void uinit() {
        JNIUninit();
    }

    public void startVideoPlayback(Surface aSurface) {
        JNIStartVideoPlayback(aSurface);
    }

    public void setCallback() {
        JNISetCallback(_hlsPlayer);
    }

    public void processId3(boolean aEnable) {
        JNIProcessId3(aEnable);
    }

    public void flushTillNextDiscontinuity() {
        JNIFlushTillNextDiscontinuity();
    }

    public int getOptimizationLevel() {
        return JNIGetOptimizationLevel();
    }

    /** True while the player's buffer has run under. */
    public boolean getBufferStatus() {
        return JNIGetBufferStatus();
    }

    public void setMediaPlayerRestartFlag() {
        JNISetMediaPlayerRestartFlag();
    }

    public void cleanUpLock() {
        JNICleanUpLock();
    }

    public void setPlayerState(SBHLSPlayer.EUpdateStateType aState, boolean aClear) {
        // Native code receives the enum's ordinal, so reordering EUpdateStateType changes which
        // state native code sees.
        JNISetPlayerState(aState.ordinal(), aClear);
    }

    /** Re-creates the player on the surface it already has. */
    public void recreatePlayer() {
        JNIRecreatePlayer(null);
    }

    public void recreatePlayer(Surface aSurface) {
        JNIRecreatePlayer(aSurface);
    }

    /** Asks for the current segment and frame to be saved; the paths are kept for the saved event. */
    public boolean requestFrameCapture(Context aContext, String aFrameParam) {
        // Fixed names under the cache dir, so each capture replaces the files of the one before.
        // The paths are stored before the native call, so the getters return them even when the
        // call returns false.
        _segmentPath = aContext.getCacheDir() + "/capture.ts";
        _framePath = aContext.getCacheDir() + "/capture.png";
        return JNIRequestFrameCapture(aFrameParam, _segmentPath, _framePath);
    }

    public void cancelFrameCapture() {
        JNICancelFrameCapture();
    }

    public String getSegmentPath() {
        return _segmentPath;
    }

    public String getFramePath() {
        return _framePath;
    }
}
