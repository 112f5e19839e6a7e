package com.renvito.slingPlayer.spmEPG;

import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

/**
 * SPMEPG class to get the event/message response from the engine.
 * SPMEPG class will receive the event from the engine and forward the response to the application
 *
 */

public class SpmEPGListener implements SpmEventListener
{

	/**
 * Tag for debug messages
*/
	private static final String TAG = "SpmEPGListener";
	/**
	 * Public and may be null. Init-status callbacks are skipped when it is.
	 */
	public  SpmEPGDelegate _spmEPGDelegate = null;
	private SpmEPGInternal _spmEPGInternalinstance = null;

	public SpmEPGListener(SpmEPGDelegate spmEPGDelegate,SpmEPGInternal spmEPGInternalinstance )
	{
		// The internal instance is required because EPG data events are routed through it. The
		// delegate is not checked.
		if(null == spmEPGInternalinstance)
		{
			throw new NullPointerException();
		}
		this._spmEPGDelegate = spmEPGDelegate;
		this._spmEPGInternalinstance = spmEPGInternalinstance;
	}

	/**
 * Enum to distinguish EPG data availability state.
*/
	public enum EPG_DATA_STATUS
	{
		/**< Data available callback type */
		DATA_AVAILABLE,
		/**< Data complete callback type */
		DATA_COMPLETE
	}

	/**
	 * method to map any platform specific error codes to interface error codes
	 *
	 * @param dwParam
	   long of which the error code needs to be mapped
	 * 		
	 */
	
	private SpmEPGDelegate.SpmEPGErrorCode mapErrorCode(long dwParam)
	{
		// Any code other than the two known ones maps to failure, since ret starts as failure.
		SpmEPGDelegate.SpmEPGErrorCode ret=SpmEPGDelegate.SpmEPGErrorCode.ESpmEPGFailed;

		if (dwParam == SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode())
		{
			ret=SpmEPGDelegate.SpmEPGErrorCode.ESpmEPGSuccess;
		}
		else if (dwParam == SpmEvent.eSEErrorCode.E_SE_Op_Failed.GetErrorCode())
		{
			ret=SpmEPGDelegate.SpmEPGErrorCode.ESpmEPGFailed;
		}
		return ret;
	}
	/**
	 * method to receive any error events.
	 *
	 *
	 * @param ErrCode
	   error code reported by the engine
	 * 		
	 */
	@Override
	public void handleSPEKError(int ErrCode)
	{
		SpmLogger.LOGString(TAG, "handleSPEKError() " + ErrCode);  

	}

	/**
	 * method to receive events from the engine while processing any operation
	 *
	 *
	 * @param lEvent
	   SpmEvent object that contains information about the event
	 * 		
	 */
	@Override
	public void handleSPEKEvent(SpmEvent lEvent)	
	{
		if(lEvent == null)
		{
			SpmLogger.LOGString_Error(TAG, "SpmEvent is null");
		}
		else
		{
			// Only player-initialize completions and EPG info events are acted on. Other completed
			// operations are dropped without logging.
			if(SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete == lEvent.GetEventType())
			{
				if(lEvent.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_Player_Initialize)
				{
					handleInitComplete(lEvent);
				}

			}
			else if( SpmEvent.eSESlingPlayerEventType.E_SE_EPGInfo == lEvent.GetEventType())
			{
				//Check if this is callback for data available or data complete
				if(EPG_DATA_STATUS.DATA_AVAILABLE.ordinal() ==  lEvent.GetOpErrorCode())
				{
					// For EPG info events, the op error code carries the callback kind, compared
					// to the enum ordinal: 0 means data available and 1 means data complete. Other
					// values are ignored.
					_spmEPGInternalinstance.getSpmEPGQueryInstance().onDataAvailable(lEvent.getQueryIdentifier());
				}
				else if(EPG_DATA_STATUS.DATA_COMPLETE.ordinal() ==  lEvent.GetOpErrorCode())
				{
					_spmEPGInternalinstance.getSpmEPGQueryInstance().onDataComplete(lEvent.GetEPGErrorCode(),lEvent.getQueryIdentifier());
				}
			}
			else
			{
				SpmLogger.LOGString(TAG, "handleSPEKEvent: Not handled event type = " + lEvent.GetEventType() );
			}
		}
	}

	
	/**
	 * method to handle the SpmEvent that signals initialization completion
	 *
	 *
	 * @param lEvent
	   SpmEvent object that contains information about the operation and status
	 * 		
	 */
	private void handleInitComplete(SpmEvent lEvent)
	{
		if(lEvent != null)
		{
			// Success is detected directly. Any other code goes through mapErrorCode, where
			// unrecognised codes report failure.
			if(lEvent.GetOpErrorCode() == SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode() )
			{
				if(_spmEPGInternalinstance != null && _spmEPGDelegate != null)
					_spmEPGDelegate.OnEPGInitializationStatus(SpmEPGDelegate.SpmEPGErrorCode.ESpmEPGSuccess);
			}
			else
			{
				SpmEPGDelegate.SpmEPGErrorCode eSpmEPGStatus = mapErrorCode(lEvent.GetOpErrorCode());


				if(_spmEPGInternalinstance != null && _spmEPGDelegate != null)
					_spmEPGDelegate.OnEPGInitializationStatus(eSpmEPGStatus);
			}
		}
		else
		{
			SpmLogger.LOGString(TAG, "handleInitComplete: lEvent is null!!");
		}
	}
	
	

}
