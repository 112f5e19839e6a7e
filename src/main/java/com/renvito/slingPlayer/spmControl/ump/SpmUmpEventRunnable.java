/*
 * Carries one event and the listener captured when it was queued. When run, it passes the event to
 * that listener's handleUmpEvent, or logs an error if either is null.
 */
package com.renvito.slingPlayer.spmControl.ump;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SpmUmpEventRunnable implements Runnable 
{
    private static String TAG = "SpmUmpEventRunnable";
    private final SpmUmpEvent _umpEvent;
    private final ISpmUmpEventListener _umpEventListener;
    
    public SpmUmpEventRunnable(SpmUmpEvent a_UmpEvent, ISpmUmpEventListener a_UmpEventListener)
    {
        this._umpEvent = a_UmpEvent;
        this._umpEventListener = a_UmpEventListener;
    }

    @Override
    public void run()
    {
        SpmLogger.LOGString_Message(TAG, "run() +++");

        // The listener is null when none was registered before the event was pushed.
        if((this._umpEvent != null) && (this._umpEventListener != null))
        {
            this._umpEventListener.handleUmpEvent(this._umpEvent);
        }
        else
        {
            SpmLogger.LOGString_Error(TAG, "run() _umpEvent :  _umpEventListener : " + this._umpEventListener);
        }

        SpmLogger.LOGString_Message(TAG, "run() ---");

    }

}
