/*
 * Delivers current-PTS notifications to the client through one eagerly created handler.
 * notifyPTSHanlder queues a runnable on the streaming engine instead of notifying directly. When
 * that runnable runs, it builds an ECurrentPTS success event and passes it to the control event
 * listener.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlInternal;

/**
 * class for notifying PTS event to client.
 *
 */
public class SpmControlPTSHandler {
    private static SpmControlPTSHandler _controlPTSHandler = new SpmControlPTSHandler();

    private SpmControlPTSHandler()
    {

    }

    public static SpmControlPTSHandler getControlPTSHandler()
    {
        return _controlPTSHandler;
    }

    /**
     * @param a_CurrentPTS current media PTS
     */
    public void notifyPTSHanlder(final String a_CurrentPTS)
    {
        // The checks run when the runnable executes, not when it is queued. Nothing is sent if the
        // control instance, its application context, the PTS or the listener is null at that time.
        Runnable aRunnable = new Runnable() {

            public void run() {
                SpmControlInternal aControlInternal = SpmControlInternal.getControlInstance();
        		if(aControlInternal != null && aControlInternal.getApplicationContext() != null && a_CurrentPTS != null)
        		{
        			SpmLogger.LOGString_Message(SpmControlPTSHandler.class.getName(),"Notified PTS: a_currentPTS = " +  a_CurrentPTS );
        			SpmControlEvent aEvent = new SpmControlEvent(SpmControlEvent.EEventType.ECurrentPTS);
                    aEvent.setErrorCode(SpmControlEvent.SpmControlEventError.EControl_Request_Success);
                    aEvent.setCurrentPTS(a_CurrentPTS);
        			
        			SpmControlEventListener aControlEventListener = aControlInternal.getControlEventListener();
        			if(aControlEventListener != null)
        			{
        				aControlEventListener.handleControlEvent(aEvent);
        			}
        		}
            }};
            SpmStreamingEngine.getPlayerEngineInstance().PushRunnableEvent(aRunnable);

    }
}
