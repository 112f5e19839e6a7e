/*
 * Relays session callbacks to a client SessionCallback, either directly on the calling thread or
 * posted to an Android Handler, and also hands status and async events to an optional local
 * listener. When the result for a remembered start request arrives with a success code, it reads
 * the lineup id from the session and the zip code from the SAC engine and stores them through
 * Utils. Async events can be held in a synchronized, insertion-ordered map, one per async code,
 * while caching is on. Turning caching off and then calling sendCachedSessionEvents, or replacing
 * the callback, replays them in order and drops the map.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingAsyncCodes;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSacEngine;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/** Implements the methods to push events to the Android application. */ 
class LocalNonStreamingSessionHandler implements SessionCallback {

    private static final String TAG = "LocalNonStreaming";

    /**
     * Session whose lineup id is read after a successful start result; it is set together with the
     * context by setSessionId.
     */
    private long _sessionId;
    private SessionCallback _clientSessionCallback;
	/**
	 * When null, each client callback runs synchronously on the thread that delivered the event;
	 * otherwise each one is posted and runs later on the handler's thread.
	 */
	private Handler _callbackHandler = null; 
	private Context _appContext;
	/**
	 * Receives the same status and async events as the client, but always synchronously on the
	 * delivering thread, even when a handler is set.
	 */
	public interface ILocalNonStreamingSessionListener{
		void OnSlingSessionEvent(SlingStatus status);
		void OnSlingSessionEvent(SlingAsync async);
	}
	ILocalNonStreamingSessionListener localNonStreamingSessionListener;
	/**
	 * Request id of the start request to watch, with -1 meaning none; it returns to -1 once the
	 * matching result is seen, so the lineup id is saved at most once per setStartReqId.
	 */
	int _reqIdStart = -1;	
	

    /**
     * @param clientSessionCallback the client callback the events are forwarded to
     * @param callbackHandler the handler the client callback is invoked on, or null to invoke it directly
     */
    public LocalNonStreamingSessionHandler(SessionCallback clientSessionCallback, SlingSessionAnalytics clientSessionAnalytics, Handler callbackHandler) {
        SpmLogger.LOGString(TAG, "LocalNonStreamingSessionHandler");
        _clientSessionCallback = clientSessionCallback;
        _callbackHandler = callbackHandler;
        // Field initializers run before the constructor body, so caching is off and the map is
        // still null here; this call only logs.
        sendCachedSessionEvents();
    }
    
    
    /** 
     * Called before the request transaction is submitted to the given client callback interface.
     */
    @Override
    public void OnSlingRequestResult(SlingRequestStatus pRequestStatus) {
        // Get the final request status code to be sent to the client
        SpmLogger.LOGString(TAG, "OnSlingRequestResult, _callbackHandler: " + _callbackHandler);
        
        // The start-request check runs only when a client callback exists; with a null callback
        // the result is dropped and _reqIdStart stays set.
        if (_callbackHandler == null) {
            if (_clientSessionCallback != null) {
                if (_reqIdStart == pRequestStatus.getRequestId()) {
                    SpmLogger.LOGString_Message(TAG, "OnSlingRequestResult Start Result");
                    _reqIdStart = -1;
                    // Only a success code saves the lineup, but any matching result clears
                    // _reqIdStart, so a retried start needs a new setStartReqId call.
                    if (ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue() == pRequestStatus.getCode()) {
                        // Uses _sessionId and _appContext from setSessionId; if that was never
                        // called they are still 0 and null.
                        String lineupId = SlingSessionEngine.JNIGetLineupId(_sessionId);
                        String zipcode = SpmSacEngine.JNIGetZipCode();
                        Utils.saveLineupId(_appContext, lineupId, zipcode);
                    }
                }
                SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: " + pRequestStatus);
            	_clientSessionCallback.OnSlingRequestResult(pRequestStatus);
            }
        } else {
            final SlingRequestStatus reqStatus = pRequestStatus;
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback field and _reqIdStart are read when the handler runs this task,
                    // not when it was posted, so a callback or start id changed in between is the
                    // one used.
                    if (_clientSessionCallback != null) {
                    	 int reqId = reqStatus.getRequestId();
                    	 if (_reqIdStart == reqId) {
                    		 SpmLogger.LOGString_Message(TAG, "OnSlingRequestResult Start Result");
                    		 _reqIdStart = -1;
                    		 int code = reqStatus.getCode();
                    		 if (ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue() == code) {
                    			 // Save the lineup ID
                    			 String lineupId = SlingSessionEngine.JNIGetLineupId(_sessionId);
                    			 String zipcode = SpmSacEngine.JNIGetZipCode();
                    			 SpmLogger.LOGString_Message(TAG, "OnSlingRequestResult Start Result");
                    			 Utils.saveLineupId(_appContext, lineupId, zipcode);
                    		 }
                    	 }
                        SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: " + String.valueOf(reqStatus));
                        _clientSessionCallback.OnSlingRequestResult(reqStatus);
                    }
                }
            });
        }
    }
    
    
    
    /** 
     * Called when an asynchronous event transaction occurs and it is submitted to the Android application.
     */
    @Override
    public void OnSlingSessionEvent(SlingStatus pSessionEventStatus) {
        // Get the final status code associated with the event and package it to be sent to the client
    	SpmLogger.LOGString(TAG, "SessionCallback::OnSlingSessionEvent event code: " + pSessionEventStatus.getCode());
        if (_callbackHandler == null) {
            if (_clientSessionCallback != null) {
            	SpmLogger.LOGString(TAG, "callbackLog: OnSlingSessionEvent: " + pSessionEventStatus);
            	_clientSessionCallback.OnSlingSessionEvent(pSessionEventStatus);
            }
        } else {
            final SlingStatus sessionEventStatus = pSessionEventStatus;
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (_clientSessionCallback != null) {
                    	SpmLogger.LOGString(TAG, "callbackLog: OnSlingSessionEvent: " + String.valueOf(sessionEventStatus));
                        _clientSessionCallback.OnSlingSessionEvent(sessionEventStatus);
                    }
                }
            });
        }
        
        // The listener is called after the client delivery has either finished or only been
        // queued, so with a handler it may see the event before the client does.
        if (localNonStreamingSessionListener != null) {
        	SpmLogger.LOGString(TAG, "localNonStreamingSessionListener, SessionCallback::OnSlingSessionEvent event code: " + pSessionEventStatus.getCode());
        	localNonStreamingSessionListener.OnSlingSessionEvent(pSessionEventStatus);
        }
    }


    /** 
     * Gets the underlying session callback interface.
     * @return SessionCallback - The session callback interface.
     */
    public SessionCallback getSessionCallback() {
        return _clientSessionCallback;
    }    


	// Used only for caching purpose until the callback is set
    private boolean _cacheSessionAsyncEvents = false;
	/**
	 * Null until startCachingSessionEvents(true) creates it and again after each flush; it holds
	 * at most one event per async code.
	 */
	private Map<ESlingAsyncCodes, SlingAsync> _cachedSessionAsyncEvents = null;

    
    private void cacheSessionAsyncEvents(SlingAsync pSessionAsync) {
		if (_cachedSessionAsyncEvents != null) {
	        synchronized (_cachedSessionAsyncEvents) {
	            // When the lookup yields null the event is not cached, though the caller still
	            // forwards it.
	            ESlingAsyncCodes eAsyncCode = ESlingAsyncCodes.valueOf(pSessionAsync.getAsyncCode());
	            if (eAsyncCode != null) {
	            	SpmLogger.LOGString(TAG, "OnSlingSessionEvent: Async event code(received): " + eAsyncCode);
	            	SpmLogger.LOGString(TAG, "SessionCallback::OnSlingSessionEvent saving SlingAsync code: " + pSessionAsync.getAsyncCode());
                    // Removing first moves the key to the end of the LinkedHashMap's insertion
                    // order, which a plain put on an existing key would not do. For example,
                    // caching A, then B, then A again replays B then A.
                    if (_cachedSessionAsyncEvents.containsKey(eAsyncCode)) {
                    	_cachedSessionAsyncEvents.remove(eAsyncCode);
                    }
                    _cachedSessionAsyncEvents.put(eAsyncCode, pSessionAsync);
                    SpmLogger.LOGString(TAG, "cacheSessionAsyncEvents: " + _cachedSessionAsyncEvents.size());
	            }
	        }
		}
    }
    
    /**
     * Starts and stops caching session events. Cached session events will be resent when the client session callback is set.
     */
    public void startCachingSessionEvents(boolean bStart) {
    	SpmLogger.LOGString(TAG, "startCachingSessionEvents, bStart: " + bStart);
        // Turning caching off only lowers the flag; the map and its events stay until
        // sendCachedSessionEvents or updateSessionCalllback flushes them.
        _cacheSessionAsyncEvents = bStart;
    	if (_cacheSessionAsyncEvents) {
			// Create a synchronized, insertion-ordered map
			if (_cachedSessionAsyncEvents == null) {
				_cachedSessionAsyncEvents = Collections.synchronizedMap(new LinkedHashMap<ESlingAsyncCodes, SlingAsync>(50));
			} else {
            	SpmLogger.LOGString(TAG, "startCachingSessionEvents, clearing");
				// Starting again while a map exists throws away any events not yet flushed.
				_cachedSessionAsyncEvents.clear();
			}
        }
    }
    
    
    /**
     * Call this to update the session callback value
     */
    public void updateSessionCalllback(SessionCallback clientSessionCallback) {
    	// Replaces the target first, so the flush below delivers the cached events to the new
    	// callback.
    	_clientSessionCallback = clientSessionCallback;
        sendCachedSessionEvents();        
    }
    

    /**
     * Send cached session events.
     */
    public void sendCachedSessionEvents() {
    	SpmLogger.LOGString(TAG, "sendCachedSessionEvents, _cacheSessionAsyncEvents: " + _cacheSessionAsyncEvents + ",_cachedSessionAsyncEvents: " + _cachedSessionAsyncEvents);
    	if (_cachedSessionAsyncEvents != null) {
    		SpmLogger.LOGString(TAG, "sendCachedSessionEvents: " + _cachedSessionAsyncEvents.size());
    	}
    	// Replay happens only with caching off, which also keeps OnSlingSessionEvent from
    	// re-caching into the map during iteration; that would make the LinkedHashMap iterator
    	// throw ConcurrentModificationException.
    	if (!_cacheSessionAsyncEvents) {
	    	if (_cachedSessionAsyncEvents != null) {
	    		Iterator<Entry<ESlingAsyncCodes, SlingAsync>> iterator = null;
	            // The map's lock is held for the whole replay, so caching calls from other threads
	            // wait, and with no handler the client callbacks run inside this lock.
	            synchronized (_cachedSessionAsyncEvents) {
	                SpmLogger.LOGString(TAG, "sendCachedSessionEvents to: " + _clientSessionCallback);
	                Map<ESlingAsyncCodes, SlingAsync> asyncCacheMap =  _cachedSessionAsyncEvents;
	                iterator = asyncCacheMap.entrySet().iterator();
	                while (iterator.hasNext()) {
			            Entry<ESlingAsyncCodes,SlingAsync> nxtPair = iterator.next();
			            SpmLogger.LOGString(TAG, "OnSlingVideoEvent: Async event code(notifying): " + nxtPair.getValue());
			            // Each replayed event also reaches the local listener, and the client gets
			            // it a second time if a callback was already set when the event first
			            // arrived.
			            OnSlingSessionEvent(nxtPair.getValue());
	                }
	                if(_cachedSessionAsyncEvents != null) {
		                SpmLogger.LOGString(TAG, "sendSetupSessionCallback, clearing");
	                	_cachedSessionAsyncEvents.clear();
	                	// With the map nulled, later flushes do nothing and the next
	                	// startCachingSessionEvents(true) builds a new map.
	                	_cachedSessionAsyncEvents = null;
	                }
	            }
        	}
        }
    }


	/**
	 * Must be called before the start result arrives, since both values are read only when the
	 * lineup id is saved.
	 */
	public void setSessionId(Context appContext, long sessionId) {
		_appContext = appContext;
		_sessionId = sessionId;
	}

	public void setStartReqId(int id) {
		SpmLogger.LOGString(TAG, "setStartReqId, id: " + id);
		// Store the request id; the lineup ID is saved when this request succeeds
		_reqIdStart = id;
	}


	public void setLocalNonStreamingSessionListener(ILocalNonStreamingSessionListener localNonStreamingSessionListener2) {
		localNonStreamingSessionListener = localNonStreamingSessionListener2;		
	}
	
    /** 
     * Called when an asynchronous event transaction occurs and it is submitted to the Android application.
     */
    @Override
    public void OnSlingSessionEvent(SlingAsync pSessionAsync) {
        // Get the final status code associated with the event and package it to be sent to the client
    	if (pSessionAsync != null) {
	    	SpmLogger.LOGString(TAG, "SessionCallback::OnSlingSessionEvent SlingAsync code: " + pSessionAsync.getAsyncCode() + ", _cacheSessionAsyncEvents: " + _cacheSessionAsyncEvents);
    	} else {
	    	SpmLogger.LOGString(TAG, "SessionCallback::OnSlingSessionEvent SlingAsync is null");
    	}
        // Caching does not hold back delivery: the event is still forwarded below right away and
        // again on flush. Null events are never cached, but they are still forwarded to the client
        // and the listener.
        if (_cacheSessionAsyncEvents && pSessionAsync != null) {
        	cacheSessionAsyncEvents(pSessionAsync);
        }        
        
        if (_callbackHandler == null) {
            if (_clientSessionCallback != null) {
            	SpmLogger.LOGString(TAG, "callbackLog: OnSlingSessionEvent(Async): " + pSessionAsync);
            	_clientSessionCallback.OnSlingSessionEvent(pSessionAsync);
            }
        } else {
            // The Runnable captures this final copy and reads the callback field only when it
            // runs.
            final SlingAsync sessionAsync = pSessionAsync;
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (_clientSessionCallback != null) {
                    	SpmLogger.LOGString(TAG, "callbackLog: OnSlingSessionEvent(Async): " + String.valueOf(sessionAsync));
                        _clientSessionCallback.OnSlingSessionEvent(sessionAsync);
                    }
                }
            });
        }
        
        if (localNonStreamingSessionListener != null) {
        	SpmLogger.LOGString(TAG, "localNonStreamingSessionListener, SessionCallback::OnSlingSessionEvent SlingAsync code: " + (pSessionAsync != null ? pSessionAsync.getAsyncCode() : null));
        	localNonStreamingSessionListener.OnSlingSessionEvent(pSessionAsync);
        }
    }

}
