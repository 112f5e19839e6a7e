/*
 * Turns status callbacks into SpmUmpEvent objects and hands each to the player engine from
 * SpmStreamingEngine, wrapped in an SpmUmpEventRunnable together with the registered
 * ISpmUmpEventListener. Each static On* method logs its arguments, builds one event with its type,
 * media kind and payload, and passes it to push. The only state is one lazily created instance
 * that holds the listener. getUmpEventHandlerInstance and registerUmpListener must be called
 * before events arrive, and uninitializeUmpHandler clears both, after which events are logged and
 * dropped.
 */
package com.renvito.slingPlayer.spmControl.ump;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

//The responsibility of this class is to call the appropriate runnable method
public class SpmUmpEventHandler 
{
    private static String TAG = "SpmUmpEventHandler";

    private static SpmUmpEventHandler _eventHandlerInstance = null;

    /**
     * Read by push when an event is queued, so each runnable keeps the listener that was
     * registered at that moment, even if the listener is replaced or cleared later. If it is null,
     * the runnable logs an error instead of dispatching.
     */
    private ISpmUmpEventListener _umpEventListener = null;

    private SpmUmpEventHandler() 
    {

    }

    /**
     * Builds a command event. The long arguments are cast to int, so only their low 32 bits
     * survive, and setUmpCommand turns only codes 1 to 9 into a command constant.
     */
    public static void OnCommandComplete(long aUmpCommand, long a_ErrorCode)
    {
        SpmLogger.LOGString(TAG, "Ump:: OnCommandComplete: ++ UmpCommand = "+ aUmpCommand + "errorCode = " +a_ErrorCode);

        SpmUmpEvent l_UmpEvent = new SpmUmpEvent();
        l_UmpEvent.setUmpCommandType(SpmUmpEvent.EUmpEventType.EUmpCommandType);
        l_UmpEvent.setUmpCommand((int)aUmpCommand);
        l_UmpEvent.setUmpErrorCode((int)a_ErrorCode);
        
        push(l_UmpEvent, "OnCommandComplete");
    }

    /**
     * Queues the event on the player engine for the listener registered now. If there is no
     * engine or no handler instance, the event is logged and dropped, not queued.
     */
    private static void push(SpmUmpEvent a_Event, String a_From)
    {
        SpmEngine l_Engine = SpmStreamingEngine.getPlayerEngineInstance();
        if( (null != l_Engine)  && (_eventHandlerInstance != null))
        {
            l_Engine.PushRunnableEvent(new SpmUmpEventRunnable(a_Event, _eventHandlerInstance._umpEventListener));
        }
        else
        {
            SpmLogger.LOGString_Error(TAG, "Ump:: " + a_From + " NULL engine : " + l_Engine + " EventHandlerInstance : " + _eventHandlerInstance);
        }
    }
    
    /**
     * Wraps all four error fields in one SpmUmpMediaEventError, which SpmUmpListener passes
     * unchanged to the delegate's onUmpMediaEventError.
     */
    public static void OnMediaEventError(int a_ErrorId, int a_ErrorType, String a_ErrorString, String a_ErrorDesc)
    {
        SpmLogger.LOGString(TAG, "Ump:: OnMediaEventError +++ errorId : " + a_ErrorId +" errorString : " + a_ErrorString + " errorDescription : " + a_ErrorDesc);
        SpmUmpEvent l_UmpMediaEvent = new SpmUmpEvent();
        l_UmpMediaEvent.setUmpCommandType(SpmUmpEvent.EUmpEventType.EUmpMediaEventType);
        l_UmpMediaEvent.setUmpMediaEvent(SpmUmpEvent.EUmpMediaEvent.E_UMP_Event_Error);

        SpmUmpMediaEventError l_MediaEventError = new SpmUmpMediaEventError(a_ErrorId, a_ErrorType, a_ErrorString, a_ErrorDesc);

        l_UmpMediaEvent.setMediaEventError(l_MediaEventError);
        push(l_UmpMediaEvent, "OnMediaEventError");
    }
    
    /**
     * Packs the playback values into one SpmUmpPlayerMediaEventInfo exactly as given, with no
     * range checks.
     */
    public static void OnMediaPlaybackStatusEvent(int a_PlayerState, int a_PlayBackTime, int a_TotalPlayBackTime, boolean a_SeekSupported)
    {
        SpmLogger.LOGString(TAG, "Ump:: OnMediaPlaybackStatusEvent: ++  playerState= " + a_PlayerState + " playBackTime = " + a_PlayBackTime + " totalPlayBackTime = " +a_TotalPlayBackTime + " seekSupported : " + a_SeekSupported);

        SpmUmpEvent l_UmpMediaEvent = new SpmUmpEvent();
        l_UmpMediaEvent.setUmpCommandType(SpmUmpEvent.EUmpEventType.EUmpMediaEventType);
        l_UmpMediaEvent.setUmpMediaEvent(SpmUmpEvent.EUmpMediaEvent.E_UMP_Event_PlayerStatus);
        
        SpmUmpPlayerMediaEventInfo l_MediaEventInfo = new SpmUmpPlayerMediaEventInfo(a_PlayerState, a_PlayBackTime, a_TotalPlayBackTime, a_SeekSupported);
      
        l_UmpMediaEvent.setUmpPlayerMediaEventInfo(l_MediaEventInfo);

        push(l_UmpMediaEvent, "OnMediaPlaybackStatusEvent");
    }
    
    /**
     * Queues the flag whatever its value; the listener reports only a true flag.
     */
    public static void OnMediaPlaylistStatusEvent(boolean a_EndOfPlayList)
    {
        SpmLogger.LOGString(TAG, "Ump:: OnMediaPlaylistStatusEvent +++ endOfPlayList : " + a_EndOfPlayList);
        SpmUmpEvent l_UmpMediaEvent = new SpmUmpEvent();
        l_UmpMediaEvent.setUmpCommandType(SpmUmpEvent.EUmpEventType.EUmpMediaEventType);
        l_UmpMediaEvent.setUmpMediaEvent(SpmUmpEvent.EUmpMediaEvent.E_UMP_Event_PlaylistStatus);
        l_UmpMediaEvent.setEndOfPlayList(a_EndOfPlayList);

        push(l_UmpMediaEvent, "OnMediaPlaylistStatusEvent");
    }

    /**
     * Queues the flag whatever its value; the listener reports only false, a disconnect.
     */
    public static void OnMediaUSBStatusEvent(boolean a_USBConnected)
    {
        SpmLogger.LOGString(TAG, "Ump:: OnMediaUSBStatusEvent +++ usbConnected : " + a_USBConnected);
        SpmUmpEvent l_UmpMediaEvent = new SpmUmpEvent();
        l_UmpMediaEvent.setUmpCommandType(SpmUmpEvent.EUmpEventType.EUmpMediaEventType);
        l_UmpMediaEvent.setUmpMediaEvent(SpmUmpEvent.EUmpMediaEvent.E_UMP_Event_USBStatus);
        l_UmpMediaEvent.setUSBConnected(a_USBConnected);

        push(l_UmpMediaEvent, "OnMediaUSBStatusEvent");
    }

    /**
     * Creates the instance on the first call and returns that same object until
     * uninitializeUmpHandler resets it.
     */
    public static SpmUmpEventHandler getUmpEventHandlerInstance()
    {
        if (_eventHandlerInstance == null) 
        {
            _eventHandlerInstance = new SpmUmpEventHandler();
        }
        return _eventHandlerInstance;
    }

    /**
     * Clears the listener on the old instance and then the static reference, so push drops later
     * events. Runnables already queued keep the listener they captured.
     */
    public static void uninitializeUmpHandler()
    {
        if( _eventHandlerInstance != null)
        {
            _eventHandlerInstance._umpEventListener = null;
        }
        _eventHandlerInstance = null;

    }
    
    /**
     * Replaces any earlier listener; only events pushed after this call use the new one.
     */
    public void registerUmpListener(ISpmUmpEventListener a_UmpListener)
    {
        _umpEventListener = a_UmpListener;
    }
}
