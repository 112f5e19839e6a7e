/*
 * Wraps the application's SessionRequestCallback and forwards each response and result to it. With
 * a Handler, every call is posted to that Handler's thread and delivered later. Without one, it
 * runs at once on the calling thread. The arguments are final so the posted Runnables can capture
 * them.
 */
package com.renvito.slingPlayer.slingClient;

import android.os.Handler;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;

// calls registered callback...
class SSSessionRequestCallback implements SlingCallback.SessionRequestCallback {
	private static final String TAG = "SessionRequestCallback";
	
	// app client callback
	SlingCallback.SessionRequestCallback _sessionRequestCallback = null;
	private Handler _callbackHandler = null;
    public SSSessionRequestCallback(
            SlingCallback.SessionRequestCallback aSessionRequestCallback, Handler _callbackHandler) {
		// A null app callback is rejected here, so the forwarding methods can call it without
		// checks; the handler may be null.
		if (aSessionRequestCallback == null){
			throw new IllegalArgumentException("SessionRequestCallback can not be null");
		}
		_sessionRequestCallback = aSessionRequestCallback;
		
		this._callbackHandler = _callbackHandler;
	}
	
    @Override
    public void OnSlingRequestResponse(
            final SlingRequestStatus slingRequestStatus, final int a_iTotalCount,
            final ArrayList<SlingBaseData> aListData) 
    {
        SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResponse: " + slingRequestStatus);
        final String methodName = "OnSlingRequestResponse ";
        SpmLogger.LOGString(TAG, methodName +"++");
        
        // No handler means the app callback runs synchronously on whichever thread reported the
        // response.
        if(_callbackHandler == null) {
            _sessionRequestCallback.OnSlingRequestResponse(slingRequestStatus, a_iTotalCount, aListData);
        } else {
            // The list is handed over as the same reference, so the app sees whatever it holds
            // when the Runnable runs.
            _callbackHandler.post(new Runnable() {
                
                @Override
                public void run() {
                   
                    _sessionRequestCallback.OnSlingRequestResponse(slingRequestStatus, a_iTotalCount, aListData);
                }
            });
        }
        // When posting, this closing log can appear before the app callback has run.
        SpmLogger.LOGString(TAG, methodName +"--");
    }
    
    @Override
    public void OnSlingRequestResult(final SlingRequestStatus aResultStatus) {
        SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: " + aResultStatus);
        if(_callbackHandler == null) {
            _sessionRequestCallback.OnSlingRequestResult(aResultStatus);
        } else {
            _callbackHandler.post(new Runnable() {
                
                @Override
                public void run() {
                    _sessionRequestCallback.OnSlingRequestResult(aResultStatus);
                    
                }
            });
        }
    }
}
