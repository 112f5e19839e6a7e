package com.renvito.slingPlayer.spmEPG;

import java.util.ArrayList;

/**
 * Delegate class to provide interface to send acknowledgment(for initialization status) and EPG data status to the APP.
 *
 */
public interface SpmEPGDelegate
{
	/*
	 * Enum to return the Error Codes for epg specific operations.
	 * This error code will give the Error code.
	 */
	enum SpmEPGErrorCode
	{
		/**<  Success code */
		ESpmEPGSuccess,
		/**<  Failure code */
		ESpmEPGFailed
	}

	/**
     * Delegate method that tells us that the initialization of the EPG library is complete.
     */
    void OnEPGInitializationStatus(SpmEPGErrorCode lISpmEPGErrorCode);



    /**
     * Method to tell us that the requested data is available in an array.
     */

    void onEPGDataAvailable(ArrayList<SpmChannel> listResult,int iStartIndex, int iOffset, int iRequestEntityCount);

    /**
	 * Tells us that data for the requested set of tuning intents has completed,
	 * with information on whether this was partial or complete along with reason for whether partial or complete.
	 *
	 */

     void onEPGDataComplete(SpmEPGQueryErrorCode lSpmEPGQueryErrorCodeType);

 
     /**
 	 * Enum to return the Error Codes for epg specific operations.
 	 * This error code will give the type of error due to which response query is going to be complete.
 	 */
 	enum SpmEPGQueryErrorCode
 	{
 		/**<  Status : Error Server error */
 		E_SE_StatusErrorServerError(-5),
 		/**<  Status : Error Connection failed  */
 		E_SE_StatusErrorConnFailed(-4),
 		/**<  Status : Error Server not available  */
 		E_SE_StatusErrorServerNotAvailable(-3),
 		/**<  Status : Error In Timeout */
 		E_SE_StatusErrorTimedout(-2),
 		/**<  Status : Error in status */
 		E_SE_StatusError(-1),
 		/**<  Status : No Error */ 
 		E_SE_StatusNoError(0),
 		/**<  Status : No Error Cached */
 		E_SE_StatusNoErrorCached(1),
 		/**<  Status : No Error Cancelled */
 		E_SE_StatusNoErrorCancelled(2),
 		/**<  Status : No Error Paused */
 		E_SE_StatusNoErrorPaused(3),
		/**<  Status : maximum value */
		E_SE_MaxValue(4);

 		/**
 		 * Negative values are errors, and 0 to 3 are non-error outcomes. E_SE_MaxValue is 4, one
 		 * past the last status value.
 		 */
 		int iValue;	/**<  variable indicating return code value from EPG control API */

 		SpmEPGQueryErrorCode(int iVal)
 		{
 			iValue = iVal;
 		}


 		/**
		 * Method to return the native return code values returned from the EPG control interface layer
		 *
		 */
 		public int GetEPGErrorCode()
 		{
 			// Returns the number given with the constant, e.g. -2 for E_SE_StatusErrorTimedout.
 			// This is independent of ordinal(), which is 0 for the first constant.
 			return iValue;
 		}
 	}

}
