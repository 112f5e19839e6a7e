/*
 * Carries one control event to the control event listener: its kind, the request it answers, a
 * success or failure status and, for PTS events, the current presentation timestamp as text.
 * Callers build it with an event type, then set the other fields before handing it on.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

public class SpmControlEvent {

    /**
     * Request kinds, each with a fixed int code read through GetControlReqCode.
     */
    public static enum SpmControlReqCode {
        ERequestnone(0),
        ERequestCurrentVideoFrame(1),
        ERequestCCPreview(2)
        ;

        int m_SpmControlReqCode;
        SpmControlReqCode(int aSpmReqCode)
        {
            m_SpmControlReqCode = aSpmReqCode;
        }

        public int GetControlReqCode()
        {
            return m_SpmControlReqCode;
        }

    };


    /**
     * Request status whose int code is widened and stored as a long: success is 0, failure is 1.
     */
    public static enum SpmControlEventError {
        EControl_Request_Success(0),
        EControl_Request_Failed(1),

        ;

        long m_SpmControlErrorCode;
        SpmControlEventError(int aSpmErrorCode)
        {
            m_SpmControlErrorCode = aSpmErrorCode;
        }

        public long getControlErrorCode()
        {
            return m_SpmControlErrorCode;
        }

    };

    public static enum EEventType {
        ERequestEventType,
        EAsyncEventType,
        EErrorEventType,
        ECurrentPTS,
        ;
    }

    EEventType        _eventType;
    SpmControlReqCode _requestCode;
    SpmControlEventError    _errorCode;
    String            _currentPTS;

    /**
     * Starts with request ERequestCurrentVideoFrame and success status, then takes the given event
     * type; the PTS stays null until setCurrentPTS is called.
     */
    public SpmControlEvent(EEventType aEventType)
    {
        _eventType = EEventType.ERequestEventType;
        _requestCode = SpmControlReqCode.ERequestCurrentVideoFrame;
        _errorCode = SpmControlEventError.EControl_Request_Success;
        _eventType = aEventType;
    }

    public void setRequestCode(SpmControlReqCode aReqCode)
    {
        _requestCode = aReqCode;
    }

    public void setErrorCode(SpmControlEventError aError)
    {
        _errorCode = aError;
    }

    public SpmControlEventError getErrorCode()
    {
        return _errorCode;
    }

    public EEventType getEventType()
    {
        return _eventType;
    }

    public void setEventType(EEventType aType)
    {
        _eventType = aType;
    }

    public String getCurrentPTS()
    {
    	return _currentPTS;
    }
    
    public SpmControlReqCode getRequestCode()
    {
        return _requestCode;
    }

    public void setCurrentPTS(String aCurrentPTSValue)
    {
    	_currentPTS = aCurrentPTSValue;
    }
}
