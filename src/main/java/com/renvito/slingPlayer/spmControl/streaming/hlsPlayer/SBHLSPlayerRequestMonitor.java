/*
 * Process-wide watchdog that reports a media player timeout. startMonitoring arms a 10 second
 * delayed message on a Handler and stopMonitoring disarms it. If the message is delivered, the
 * stored listener receives eMediaPlayerHLSNotSupportedError. The singleton is created lazily by
 * getInstance and dropped by Cleanup.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.os.Handler;
import android.os.Message;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SBHLSPlayerRequestMonitor {
    private static final String _TAG = "SBMediaRequestTimer";
    private static final int MEDIAPLAYER_TIMEOUT = 1;
    private static final int MEDIAPLAYER_TIMEOUT_PERIOD = 10000;

    private Handler _handler = null;

    private static volatile SBHLSPlayerRequestMonitor _instance = null;

    private volatile SBHLSPlayerListener _listener = null;

    private SBHLSPlayerRequestMonitor() {

    }

    /**
     * Drops the listener, the handler and the singleton. A timeout message still queued afterwards
     * finds a null listener and does nothing, and the next getInstance builds a fresh monitor.
     */
    public static void Cleanup() {
        if (_instance != null) {
            _instance._listener = null;
            _instance._handler = null;
        }
        _instance = null;
    }

    public static synchronized SBHLSPlayerRequestMonitor getInstance() {
        if (_instance == null) {
            _instance = new SBHLSPlayerRequestMonitor();
            _instance.initialize();
        }
        return _instance;
    }

    private void initialize() {
        if (_handler == null) {
            // The no-argument Handler binds to the looper of the thread that first calls
            // getInstance, so that thread needs a looper, and timeouts are delivered on it.
            _handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        if (msg.what == MEDIAPLAYER_TIMEOUT && _listener != null) {
                            SpmLogger.LOGString_Error(_TAG,"MediaPlayer timeout = " + MEDIAPLAYER_TIMEOUT_PERIOD);
                            _listener
                                    .onHLSError(SBHLSPlayerListener.eHLSErrorType.eMediaPlayerHLSNotSupportedError);
                        }
                    } catch (Throwable th) {

                    }
                }
            };
        }
    }

    public void startMonitoring(SBHLSPlayerListener aListener) {
        if (_handler == null) {
            return;
        }

        // Removing first restarts the window: calls at 0 s and 4 s give a single timeout at 14 s.
        _handler.removeMessages(MEDIAPLAYER_TIMEOUT);
        _handler.sendEmptyMessageDelayed(MEDIAPLAYER_TIMEOUT, MEDIAPLAYER_TIMEOUT_PERIOD);
        _listener = aListener;
    }

    public void stopMonitoring() {
        if (_handler == null) {
            return;
        }
        // Clearing the listener before removing the message means a timeout already being handled
        // finds no one to notify.
        _listener = null;
        _handler.removeMessages(MEDIAPLAYER_TIMEOUT);
    }
}
