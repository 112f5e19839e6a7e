/*
 * Queues module events from any thread onto the Android thread that called Init and delivers them
 * to registered listeners on that thread. Init creates the single instance, and its Handler binds
 * to the calling thread's Looper. PushEvent wraps an event in an SpmEventRunnable and posts it;
 * the runnable later calls handleEvent on that thread. handleEvent sends initialization events to
 * a list of one-shot listeners, and every other module type to at most one listener kept in a map.
 * Registration, unregistration and delivery all lock the instance, so list and map changes never
 * interleave with a delivery.
 */
package com.renvito.slingPlayer.spmCommon;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

/** @brief SpmEventDispatcher Class propagates received events
 *         to the listener registered for the event's module type.
 *         Implements  SpmEventHandlerInterface
 *
 */
public class SpmEventDispatcher implements SpmEventHandlerInterface 
{
    /**
     * Read without a lock by GetInstance; volatile makes the instance assigned at the end of Init
     * visible to other threads, together with the collections set before it.
     */
    private static volatile SpmEventDispatcher mInstance = null;
    private HashMap<SpmEvent.eSESlingPlayerModuleType, SpmEventListener> mEventListener = null;
    private ArrayList<SpmEventListener> mInitListener = null;
    /**
     * Built with no Looper argument, so posted work runs on the thread that called Init, which
     * must therefore have a Looper. unInit sets it to null, after which pushes are only logged.
     */
    Handler lHandler = null;
    private String _TAG="SpmEventDispatcher";

    private SpmEventDispatcher()
    {
        lHandler = new Handler();
    }

    public static SpmEventDispatcher GetInstance(){
        return mInstance;
    }

    /**
     * Idempotent: a second call while an instance exists does nothing.
     */
    public static synchronized void Init() {
        if(mInstance == null) {
            SpmEventDispatcher lInstance = new SpmEventDispatcher();
            if(null != lInstance) {
                lInstance.mEventListener = new HashMap<SpmEvent.eSESlingPlayerModuleType, SpmEventListener>(5);
                lInstance.mInitListener = new ArrayList<SpmEventListener>();
            }
            // Published only after both collections exist, so no reader of mInstance sees them
            // null.
            mInstance = lInstance;
        }
    }

    /**
     * Clears the singleton so GetInstance returns null until Init runs again. Runnables already
     * posted still reach the old instance, where the null checks in handleEvent skip listener
     * delivery.
     */
    public static synchronized void unInit() {
        if(mInstance != null) {
            synchronized (mInstance) {
                mInstance.mEventListener.clear();
                mInstance.mInitListener.clear();
                mInstance.mInitListener = null;
                mInstance.lHandler = null;
                mInstance.mEventListener = null;
            }
            mInstance = null;
        }
    }

    /**
     * Never handles the event inline; the caller returns before any listener runs. A null event is
     * dropped silently, and a failed post is only logged, so that event is lost.
     */
    public void PushEvent(SpmEvent aSpEvent){
        if( aSpEvent == null ) return;
        if(lHandler != null) {
            //Run the event on the handler's thread.
            if(lHandler.post(new SpmEventRunnable(aSpEvent,this)) != true) {
                SpmLogger.LOGString(_TAG, "PushEvent: Handler POST failed !!!!!");
            } else {
                SpmLogger.LOGString(_TAG, "PushEvent: Handler POST success..");
            }
        } else {
            SpmLogger.LOGString(_TAG, "PushEvent: lHandler is null !!!!!");
        }
    }

    public void PushRunnable(Runnable aSpEvent){
        if( aSpEvent == null ) return;
        if(lHandler != null) {
            if(lHandler.post(aSpEvent) != true) {
                SpmLogger.LOGString(_TAG, "PushRunnable: Handler POST failed !!!!!");
            }
        } else {
            SpmLogger.LOGString(_TAG, "PushRunnable: lHandler is null !!!!!");
        }
    }

    /**
     * Initialization listeners are appended and can accumulate. For any other type, put replaces
     * the previous listener, so only the last registration for that type receives events.
     */
    public void RegisterListener(SpmEventListener aListener, SpmEvent.eSESlingPlayerModuleType aListenerType) {
        SpmLogger.LOGString(_TAG, "RegisterListener++:" + aListenerType);

        if( aListener == null ){
            return;
        }
        synchronized (this) {
            if (SpmEvent.eSESlingPlayerModuleType.E_SE_Initialization == aListenerType) {
                mInitListener.add(aListener);
            } else {
                mEventListener.put(aListenerType, aListener);
            }
        }
        SpmLogger.LOGString(_TAG, "RegisterListener--");
    }

    /**
     * Stores null instead of removing the key, and handleEvent treats that the same as having no
     * listener. This method cannot remove initialization listeners; they leave the list only after
     * receiving an event.
     */
    public void UnRegisterListener(SpmEvent.eSESlingPlayerModuleType aListenerType) {
        SpmLogger.LOGString(_TAG, "UnRegisterListener++:" + aListenerType);

        synchronized (this) {
            if(aListenerType != null) {
                if (SpmEvent.eSESlingPlayerModuleType.E_SE_Initialization != aListenerType) {
                    mEventListener.put(aListenerType, null);
                }
            } else {
                SpmLogger.LOGString_Error(_TAG,"UnRegisterListener, aListenerType is null");
            }
        }
        SpmLogger.LOGString(_TAG, "UnRegisterListener--");
    }

    /**
     * Runs on the Handler's thread through SpmEventRunnable and holds the instance lock during
     * listener callbacks, so a slow listener blocks registration from other threads. A listener
     * exception ends this delivery and is caught and printed here.
     */
    @Override
    public void handleEvent(SpmEvent aSpmEvent) {
        synchronized (this) {
            try {
                if (aSpmEvent != null) {
                    SpmEvent.eSESlingPlayerModuleType lListenerType = aSpmEvent.getSlingPlayerListenerType();
                    if (SpmEvent.eSESlingPlayerModuleType.E_SE_Initialization == lListenerType) {
                        // Marks the engine initialized before any listener is notified, even when
                        // no initialization listener is registered.
                        SpmEngine.setEngineInitialize();
                        if (mInitListener != null) {
                            // The delivered entries are removed after the loop, so each initialization listener
                            // receives exactly one initialization event and must register again
                            // for the next one.
                            int lSize = mInitListener.size();
                            if (lSize > 0) {
                                for (int i = 0; i < lSize; i++) {
                                    SpmEventListener lListener =
                                            mInitListener.get(i);
                                    if (lListener != null) {
                                        lListener.handleSPEKEvent(aSpmEvent);
                                    }
                                }
                                if (mInstance != null) {
                                    // Only the first lSize entries are removed. A listener that
                                    // registers again from inside its callback re-enters the held
                                    // lock on this thread and is appended beyond lSize, so it
                                    // stays for the next event. Example: with two listeners, one
                                    // of which re-registers, one entry remains.
                                    mInstance.mInitListener.subList(0, lSize).clear();
                                }
                            } else {
                                SpmLogger.LOGString(_TAG, "handleEvent: mInitListener is empty!!");
                            }
                        }
                    } else {
                        if (mEventListener != null) {
                            SpmLogger.LOGString(_TAG, "handleSPEKEvent 1!!");
                            SpmEventListener lListener = null;
                            lListener =  mEventListener.get(lListenerType);
                            if (lListener != null) {

                                lListener.handleSPEKEvent(aSpmEvent);
                                SpmLogger.LOGString(_TAG, "handleSPEKEvent done!!");
                            } else {
                                SpmLogger.LOGString(_TAG, "handleEvent: No listener = " + aSpmEvent.getSlingPlayerListenerType());
                            }
                        }
                    }
                } else {
                    SpmLogger.LOGString(_TAG, "aSpmEvent is null!!");
                }
            } catch(Exception e) {
                    e.printStackTrace();
                    System.err.println("Caught an exception in run()");
            }
        }
    }

    /**
     * Carries one event and its handler from the posting thread to the Handler's thread; it skips
     * the call when either is null.
     */
    public class SpmEventRunnable implements Runnable 
    {
        SpmEvent _spmEvent;
        SpmEventHandlerInterface _eventHandler;
        
        public SpmEventRunnable(SpmEvent aEvent, SpmEventHandlerInterface aEventHandler){
            this._spmEvent = aEvent;
            this._eventHandler = aEventHandler;
        }
        
        @Override
        public void run() 
        {
            if( _spmEvent != null && _eventHandler != null ){
                try {
                    _eventHandler.handleEvent(_spmEvent);
                } catch(Exception e) {
                    e.printStackTrace();
                    System.err.println("Caught an exception in run()");
                }
            }
        }
    }
}
