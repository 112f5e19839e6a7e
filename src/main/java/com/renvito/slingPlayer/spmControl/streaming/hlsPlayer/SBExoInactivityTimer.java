/*
 * Raises an inactivity event when reset() stops being called in time. init reads a threshold from
 * the streaming config and, if it is positive, creates a main-looper handler. Each reset cancels
 * any pending post and schedules the runnable again after the threshold. When the runnable fires
 * while the timer is marked active, it clears the flag and sends eExoPlayerInActive to the
 * listener. init must run before reset has any effect, and uninit drops the pending post, the
 * handler and the listener.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.os.Handler;
import android.os.Looper;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

public class SBExoInactivityTimer {

	private static final String TAG = "SBExoInactivityTimer";

	private volatile boolean mActive = false;

	private Handler _inActivityHandler = null;

	private int _inactivityTime = EXOPLAYER_INACTIVITY_THRESHOLD;

	private Runnable _inActivityRunnable = new Runnable() {

		@Override
		public void run() {
			try {

				// Locking the timer keeps the check and clear of mActive from interleaving with
				// setActive or uninit. Clearing the flag before notifying gives one event per
				// activation.
				synchronized (SBExoInactivityTimer.this) {
					if (mActive) {
						if (mListener != null) {
							mActive = false;
							SpmLogger.LOGString_Message(TAG,
									"SBExoInactivityTimer notified...");
							mListener
									.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoPlayerInActive);
							
						} else {
							SpmLogger.LOGString_Message(TAG,
									"SBExoInactivityTimer: No listener!!");
						}
					} else {
						SpmLogger.LOGString_Message(TAG,
								"SBExoInactivityTimer: Not active!!");
					}
				}

			} catch (Throwable t) {

			}
		}
	};

	private SBHLSPlayerListener mListener;

	private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";

	private static final String GENERIC_STREAMING_SET_NAME = "streaming";

	private static final String STREAMING_EXO_INACTIVITY_TIMER ="exo-inactivity-timer";
	
	//in milisecond
	private static final int EXOPLAYER_INACTIVITY_THRESHOLD = 2000;

	public SBExoInactivityTimer(SBHLSPlayerListener lstner) {
		mListener = lstner;
	}
	
	// Gets the timer value from the config if set.
	private boolean getInactivityTimer() {
		boolean ret = true;
		
		// The default is restored first, so an absent or unparsable config value leaves 2000 ms
		// rather than a stale value.
		_inactivityTime = EXOPLAYER_INACTIVITY_THRESHOLD;
		
		SpmStreamingEngine spmStreaming = SpmStreamingEngine.getPlayerEngineInstance();
		
		// Get the timer from the configs.
		String value = spmStreaming.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_EXO_INACTIVITY_TIMER);
		
		if (null != value && value.length() > 0) {
			SpmLogger.LOGString(TAG, "exo-inactivity-timer = " + value);
			try {
				// A non-numeric value throws here and is swallowed, so the default stays.
				_inactivityTime = Integer.parseInt(value);
			} catch (Throwable th) {
				
			}
		} else {
			SpmLogger.LOGString(TAG, "No value for exo-inactivity-timer");
		}
		// A value such as "0" or "-5" makes init skip creating the handler, which turns reset into
		// a no-op.
		if(_inactivityTime <= 0)
			ret = false;
		SpmLogger.LOGString(TAG, "Threshold for inactivity: " + _inactivityTime);
		return ret;
	}
	
	public synchronized void init() {
		boolean ret = getInactivityTimer();
		if(ret)
			_inActivityHandler = new Handler(Looper.getMainLooper());
	}

	public synchronized void reset() {
		if (null != _inActivityHandler) {
			// Passing null removes every pending post, so only the deadline from the latest reset
			// counts.
			_inActivityHandler.removeCallbacksAndMessages(null);
			_inActivityHandler.postDelayed(_inActivityRunnable, _inactivityTime);
		}
	}
	
	public synchronized void setActive(boolean value) {
		// A non-positive threshold blocks activation. Before init runs, the field still holds the
		// 2000 default, so setActive works.
		if(_inactivityTime > 0)
			mActive = value;
	};
	
	public synchronized void uninit() {
		
		if (null != _inActivityHandler) {
			_inActivityHandler.removeCallbacksAndMessages(null);
		}
		// After this, reset does nothing until init runs again.
		_inActivityHandler = null;
		mListener = null;
	
	}
}
