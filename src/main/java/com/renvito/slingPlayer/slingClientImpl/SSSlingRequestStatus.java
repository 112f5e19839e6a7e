/*
 * Captures the outcome of one request: its type, id, status and extended codes, an optional
 * context string and an elapsed time. When the context is non-null, each constructor tries to
 * parse it as a JSON object so that getLongKeyValue can read numeric fields from it. Those reads
 * go through a key table shared by all instances. isSuccess compares the status code with the
 * success result value, and toString joins the numbers into one log line.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingRequestStatus;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants;

import java.util.EnumMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SSSlingRequestStatus implements SlingRequestStatus{
	
	public int m_iRequestType;
	
	public int m_iRequestId;
	
	public int m_iStatusCode;
	
	int m_iStatusExtendedCode;
	
	String m_StrContext;
	
	JSONObject json = null;

	
	/**
	 * Stays -1 when the five-argument constructor is used.
	 */
	int m_iElapsedTime = -1;
	
	/**
	 * Shared by every instance and refilled by each constructor with the same single entry, so
	 * only ESlingRequestResultFreeSpaceMin maps to a JSON key.
	 */
	private  static EnumMap<ResultKeys,String> asyncKeyPair = new EnumMap<SlingRequestStatus.ResultKeys, String>(SlingRequestStatus.ResultKeys.class);
		
	
	public SSSlingRequestStatus(int requestType, int requestID, int statusCode, 
							int extendedStatusCode, String additionalStatus)
	{
		m_iRequestType = requestType;
		m_iRequestId = requestID;
		m_iStatusCode = statusCode;
		m_iStatusExtendedCode = extendedStatusCode;
		m_StrContext = additionalStatus;
		
		asyncKeyPair.put(ResultKeys.ESlingRequestResultFreeSpaceMin, "free_space_min");
		
		if(m_StrContext !=null)
		{
			try {
				json  = new JSONObject(m_StrContext);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public int getCode() {
		 return m_iStatusCode;
	}
	
	public int getExtendedCode() {
		return m_iStatusExtendedCode;
	}
	
	public long getLongKeyValue(ResultKeys key) {
		String AddtionalInfo = m_StrContext;
		String keyName =  asyncKeyPair.get(key);
		// For example, with context {"free_space_min":512}, asking for
		// ESlingRequestResultFreeSpaceMin yields 512. A null context, an unparsed context or an
		// absent key leaves -1.
		long retval = -1;
		if((AddtionalInfo!= null)&&(json!=null))
		{
			if(json.has(keyName))
				retval = json.optLong(keyName);
		}
		return retval;
	}

	
	public String getMoreInfo() {
		return m_StrContext;
	}

	
	public int getRequestId() {
		return m_iRequestId;
	}
	
	 public SlingSessionExtendedConstants.ESlingRequestType getRequestType() {
		return SlingSessionExtendedConstants.ESlingRequestType.valueOf(m_iRequestType);
	}
	
	 public int getTimeTaken() {
		return m_iElapsedTime;
	}
	 
	 public boolean isSuccess() {
		 return (m_iStatusCode == SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue());	
	}
	 
	
	 public String toString() {

			SlingSessionExtendedConstants.ESlingRequestType srt = getRequestType();
			String requestType = srt + "(" + m_iRequestType + ")";


			String out = "type: " +requestType +", code: " +m_iRequestId +
					", status: " +m_iStatusCode +", extended: " +m_iStatusExtendedCode +
					", Elapsed: " +m_iElapsedTime;

			return out;

		}

	
	public SSSlingRequestStatus(int requestType, int requestID, int statusCode, 
			int extendedStatusCode, String additionalStatus, int iElapsed)
	{
		m_iRequestType = requestType;
		m_iRequestId = requestID;
		m_iStatusCode = statusCode;
		m_iStatusExtendedCode = extendedStatusCode;
		m_StrContext = additionalStatus;
		m_iElapsedTime = iElapsed;
		
		asyncKeyPair.put(ResultKeys.ESlingRequestResultFreeSpaceMin, "free_space_min");
		
		if(m_StrContext != null)
		{
			try {
				json  = new JSONObject(m_StrContext);
				
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
	}

}
