package com.renvito.slingPlayer.spmCommon;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A UI Timer.
 */

public class SpmUiTimer {
    /**
     * Timer
     **/
    private Timer mTimer;
    /**
     * Handler to Post delayed runnable to UI thread
     **/
    private Handler mhandler;

    /**
     * User specified data for the timer
     **/
    private int mTimerData;

    /**
     * To specify timer is daemon or not
     **/
    private boolean mIsDaemon;

    /**
     * Flag to indicate where timer is started or stopped.
     **/
    private boolean mIsStarted;

    /**
     * Timer Listener
     **/
    private SpmUiTimerCompleted mListener;

    /**
     * Interface to be used by the caller which will be invoked when backend
     * timer completed execution
     *
     */
    public interface SpmUiTimerCompleted {

        /**
         * Invoked by when the backend timer has expired.
         *
         * @param data
         *            Data associated with the timer
         *
         */
        void onExpired(int data);
    }

    /**
     * Create the UI timer by passing the caller registered listener and to flag
     * to indicate if the backend timer has to be daemon or not
     *
     * @param listener
     *            The caller listener
     * @param isDaemon
     *            To specify whether this timer should be daemon or not
     */
    public SpmUiTimer(SpmUiTimerCompleted listener, boolean isDaemon) {
        mTimer = null;
        mhandler = null;
        mTimerData = 0;
        mIsDaemon = false;
        mIsStarted = false;

        mListener = listener;
        // The Timer thread starts here. With isDaemon true, that thread does not keep the process
        // alive.
        mTimer = new Timer(isDaemon);
        mIsDaemon = isDaemon;
        // The Handler binds to the Looper of the constructing thread, and every expiry is
        // delivered on that thread. Constructing on a thread without a Looper throws, so construct
        // this on the UI thread.
        mhandler = new Handler();
    }

    /**
     * Check and create backend timer if the timer is not created yet.
     *
     * @return No return value
     */
    private void checkAndCreateTimer() {
        // stop() cancels and drops the Timer, and a cancelled Timer cannot schedule again. A fresh
        // Timer is therefore made on the next start().
        if (mTimer == null) {
            SpmLogger.LOGString_Message("SBUiTimer", "CheckAndCreateTimer++");
            mTimer = new Timer(mIsDaemon);
        }
    }

    /**
     * Finalize function for UI timer.
     */
    @Override
    public void finalize() {
        // Cancels the Timer thread if the object is collected without an explicit stop().
        stop();
    }

    /**
     * Used to make sure timer is started & running.
     *
     * @return Returns whether timer is started or not
     */

    public boolean isTimerStarted() {
        return(mIsStarted);
    }

    /**
     * To start timer
     *
     * @param delay
     *            delay in milli seconds for which the repeating backend timer
     *            has to wait before the first run
     * @param period
     *            Period in milliseconds for the repeating timer, or the delay
     *            of the non-repeating timer
     * @param repeating
     *            To specify whether the timer should be repeating/non-repeating
     * @param timerData
     *            The data specified for the current timer
     *
     * @return No return value
     */
    public void start(long delay, long period, boolean repeating, int timerData) {
        SpmLogger.LOGString_Message("SBUiTimer", "Start++");

        checkAndCreateTimer();

        mIsStarted = true;

        if (mhandler == null) {
            mhandler = new Handler();
        }

        try {
            if (repeating) {
                SpmLogger.LOGString_Message("SBUiTimer",
                        "Repeating timer++");
                // Repeating: the first run comes after delay ms, then one run every period ms.
                // Each run is passed to the Handler, so onExpired never runs on the Timer thread.
                mTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // stop() sets mhandler to null, so a run that fires after stop() posts
                        // nothing.
                        final Handler handler = mhandler;
                        if (handler != null) {
                            handler.post(new Runnable() {
                                public void run() {
                                    if (null != mListener && handler == mhandler) {
                                        mListener.onExpired(mTimerData);
                                    }
                                }
                            });
                        }
                    }
                }, delay, period);
            } else {
                SpmLogger.LOGString_Message("SBUiTimer",
                        "Non Repeating timer++");
                // Non-repeating: this fires once after period ms, and delay is not used.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        final Handler handler = mhandler;
                        if (handler != null) {
                            handler.post(new Runnable() {
                                public void run() {
                                    if (null != mListener && handler == mhandler) {
                                        mListener.onExpired(mTimerData);
                                        // The flag is cleared only when an expiry was delivered to
                                        // a listener.
                                        mIsStarted = false;
                                    }
                                }
                            });
                        }
                    }
                }, period);
            }

        } catch (IllegalArgumentException ie) {
            // schedule rejects a negative delay and, for repeating timers, a period of 0 or less.
            // It throws IllegalStateException on a cancelled Timer. Both are only logged, and
            // start() returns normally.
            SpmLogger.LOGString_Message("SBUiTimer",
                    "IllegalArgumentException++");
        } catch (IllegalStateException is) {
            SpmLogger.LOGString_Message("SBUiTimer",
                    "IllegalStateException++");

        } catch (Exception e) {
            SpmLogger.LOGString_Message("SBUiTimer", "Exception++ ");
        }
        // Assigned after scheduling but read only when a task fires. Every pending task of this
        // timer therefore reports the timerData of the latest start() call.
        mTimerData = timerData;

        SpmLogger.LOGString_Message("SBUiTimer", "Start--");
    }

    /**
     * To stop the backend timer and to clean up the timer thread. No return
     * value
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mhandler = null;
        mIsStarted = false;
    }
}
