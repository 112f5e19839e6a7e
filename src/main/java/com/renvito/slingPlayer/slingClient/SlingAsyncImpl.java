/*
 * Implements SlingAsync by keeping the event's codes, messages, more-info string and item list,
 * and parsing the more-info string once into a JSONObject. The typed key getters map an
 * asyncEventKey to a JSON field name through a shared static table. They then look that name up in
 * the parsed object, falling back to a default when the text is missing, unparsable or lacks the
 * field. Parsing runs both in the constructor and in readObject, because the parsed object is not
 * serialized.
 */
package com.renvito.slingPlayer.slingClient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.EnumMap;

import org.json.JSONException;
import org.json.JSONObject;

class SlingAsyncImpl implements SlingAsync
{
	/**
	 * Fixed so Java serialization does not compute the stream id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is rebuilt from the restored _strMoreInfo after deserialization.
	 */
	transient JSONObject json = null;

	int _iCode;
	int _iExtendedCode;
	String _strMainMessage;
	String _strSubMessage;
	String _strMoreInfo;
	ArrayList<SlingBaseData> upcomingRecordingList;
	/**
	 * Static, so one table serves all instances; each constructor call writes the same 36 entries
	 * again, one per asyncEventKey constant.
	 */
	private static EnumMap<asyncEventKey, String> asyncKeyPair = new EnumMap<SlingAsync.asyncEventKey, String>(asyncEventKey.class);

	public SlingAsyncImpl(int iCode, int iExtendedCode, String strMainMessage, String strSubMessage, String strMoreInfo, ArrayList<SlingBaseData> upcomingRecordingList)
	{
		_iCode = iCode;
		_iExtendedCode = iExtendedCode;
		_strMainMessage = strMainMessage;
		_strSubMessage = strSubMessage;
		_strMoreInfo = strMoreInfo;
		// Keeps the caller's list itself, so later changes to it show through getListData.
		this.upcomingRecordingList =upcomingRecordingList;

		// maps each key to its name in the more-info JSON
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientVideoAsyncKeyCurrentDVRId,"current_dvr_id");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientVideoAsyncKeyNextDVRId,"next_dvr_id");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyIsPaired,"is_paired");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyIsPairedOnAnotherBox,"is_paired_on_other_box");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyMaxPairAllowed,"max_pair_allowed");    
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyHddPairCount,"hdd_pair_count");      
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyHddId,"hdd_id");          
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyHddName,"hdd_name");            
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyHddDesc,"hdd_desc");            
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeySupported,"supported");          
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyTotalSpaceMb,"total_space_mb");       
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyFreeSpaceMb,"free_space_mb");        
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyUnusedSpaceMb,"unused_space_mb");      
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyTotalSpaceMins,"total_space_mins");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyFreeSpaceMins,"free_space_mins");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyCritical,"critical");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyAction,"action");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientVideoAsyncKeyRecordingActive,"recording_active");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientVideoAsyncKeyEnableRecord,"enable_record");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientVideoAsyncKeyDTimerId,"dtimer_id");

		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyIsInternalHddPairedSupported,"is_internal_hdd_paired_supported");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyInternalHddSupported,"internal_hdd_supported");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyInternalHddId,"internal_hdd_id");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyInternalHddName,"internal_hdd_name");	         

		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyDurationInSeconds,"durationinsec");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyDVRId,"dvr_id");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRecording,"recording");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRecordingsClientTriggeredBM,"recordingsClientTriggeredBM");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRecordingsPeriodicBM,"recordingsPeriodicBM");

		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRule,"rule");	         
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRuleClientTriggeredBM,"ruleClientTriggeredBM");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyRulePeriodicBM,"rulePeriodicBM");

		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeySchedule,"schedule");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeySchedulesClientTriggeredBM,"schedulesClientTriggeredBM");
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeySchedulesPeriodicBM,"schedulesPeriodicBM");
		
		// The JSON name must match the sender's field exactly; here its word order differs from
		// the constant's name.
		asyncKeyPair.put(SlingAsync.asyncEventKey.ESlingClientAsyncKeyChannelLastScanTimeEpoch,"channelScanLastTimeEpoch");

		// If the text is null or not valid JSON, json stays null and every key getter returns its
		// default: false, -1 or null.
		if(null != _strMoreInfo)
		{
			try {
				json = new JSONObject(_strMoreInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
	}

	/**
	 * defaultReadObject restores the codes, messages, more-info string and list; the parsed JSON
	 * is then rebuilt from the restored string, as in the constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		if(null != _strMoreInfo)
		{
			try {
				json = new JSONObject(_strMoreInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getAsyncCode() {
		return _iCode;
	}

	@Override
	public boolean getBoolKeyValue(asyncEventKey eSlingClientAsyncKeyHddId)
	{
		String mInfo = _strMoreInfo;		  
		JSONObject object = null;
		Object objectkeys = null;
		boolean retVal = false;

		// Translates the enum into the JSON field name set up in the constructor, for example
		// ESlingClientAsyncKeyIsPaired to is_paired.
		String keyName = asyncKeyPair.get(eSlingClientAsyncKeyHddId);
		if(null != mInfo)
		{
			object = json;

			// has() is checked first, so a missing field leaves objectkeys null and the result
			// false.
			if (null != object && object.has(keyName)) {
				objectkeys = object.opt(keyName);
			}
		}

		if ((objectkeys != null) && (objectkeys instanceof Boolean)) {
			retVal = ((Boolean) objectkeys).booleanValue();
		}else if ((objectkeys != null) && (objectkeys instanceof Integer)) {
			int retVal_in = ((Integer) objectkeys).intValue();
			if(retVal_in == 0)
			{
				retVal = false;
			}
			else if(retVal_in == 1)
			{
				retVal = true;
			}
		}
		return retVal;
	}

	@Override
	public int getExtendedCode() {
		return _iExtendedCode;
	}

	@Override
	public int getIntKeyValue(asyncEventKey eSlingClientAsyncKeyHddId)
	{
		String mInfo = _strMoreInfo;		  
		JSONObject object = null;
		// Stays -1 unless the key is present, so -1 means absent. Since optInt yields 0 for a
		// value it cannot turn into a number, a present but non-numeric field returns 0, not -1.
		int iRetVal = -1;

		String keyName = asyncKeyPair.get(eSlingClientAsyncKeyHddId);
		if(null != mInfo)
		{
			object = json;

			if (null != object && object.has(keyName)) {
				iRetVal= object.optInt(keyName);
			}
		}
		return iRetVal;
	}

	@Override
	public ArrayList<SlingBaseData> getListData() {
		return upcomingRecordingList;
	}

	@Override
	public String getMainMessage() {
		return _strMainMessage;
	}

	@Override
	public String getMoreInfo() {
		return _strMoreInfo;
	}

	@Override
	public String getStringKeyValue(asyncEventKey eSlingClientAsyncKeyHddId)
	{

		String mInfo = _strMoreInfo;		  
		JSONObject object = null;
		String retVal = null;

		String keyName = asyncKeyPair.get(eSlingClientAsyncKeyHddId);
		if(null != mInfo)
		{
			object = json;

			if (null != object && object.has(keyName)) {
				// optString returns the value as text, so a number 5 comes back as "5"; a missing
				// field leaves null.
				retVal= object.optString(keyName);
			}
		}

		return retVal;
	}

	@Override
	public String getSubMessage() {
		return _strSubMessage;
	}

	@Override
	public String toString(){
		// Lists each field by name, and the item list is appended only when it is non-null.
		String ret = "_iCode: " + _iCode + 
				", _iExtendedCode: " + _iExtendedCode + 
				", _strMainMessage: " + _strMainMessage +
				", _strSubMessage: " + _strSubMessage +
				", _strMoreInfo: " + _strMoreInfo 
				;
		if (upcomingRecordingList != null)
			ret += ", upcomingRecordingList: " + upcomingRecordingList.toString();
		return ret;

	}
}
