/*
 * Describes an asynchronous event from the client: a code and extended code, main and sub
 * messages, a more-info string, and a list of data items. Typed getters read single values out of
 * the more-info content by an asyncEventKey. Because it is Serializable, an event can be stored or
 * passed between components as one object.
 */
package com.renvito.slingPlayer.slingClient;

import java.io.Serializable;
import java.util.ArrayList;

public interface SlingAsync extends Serializable
{

	/**
	 * Names every value the typed getters can look up; the implementation maps each constant to a
	 * field name in the more-info text, so a new constant needs a matching name there too.
	 */
	enum asyncEventKey {
		ESlingClientVideoAsyncKeyCurrentDVRId,
		ESlingClientVideoAsyncKeyNextDVRId,
		ESlingClientAsyncKeyIsPaired,
		ESlingClientAsyncKeyIsPairedOnAnotherBox,
		ESlingClientAsyncKeyMaxPairAllowed,    
		ESlingClientAsyncKeyHddPairCount,      
		ESlingClientAsyncKeyHddId,          
		ESlingClientAsyncKeyHddName,            
		ESlingClientAsyncKeyHddDesc,            
		ESlingClientAsyncKeySupported,          
		ESlingClientAsyncKeyTotalSpaceMb,       
		ESlingClientAsyncKeyFreeSpaceMb,        
		ESlingClientAsyncKeyUnusedSpaceMb,      
		ESlingClientAsyncKeyTotalSpaceMins,
		ESlingClientAsyncKeyFreeSpaceMins,
		ESlingClientAsyncKeyCritical,
		ESlingClientAsyncKeyAction,
		ESlingClientVideoAsyncKeyRecordingActive,
		ESlingClientVideoAsyncKeyEnableRecord,
		ESlingClientVideoAsyncKeyDTimerId,

		ESlingClientAsyncKeyIsInternalHddPairedSupported,
		ESlingClientAsyncKeyInternalHddSupported,
		ESlingClientAsyncKeyInternalHddId,
		ESlingClientAsyncKeyInternalHddName,	         

		ESlingClientAsyncKeyDurationInSeconds,
		ESlingClientAsyncKeyDVRId,
		ESlingClientAsyncKeyRecording,
		ESlingClientAsyncKeyRecordingsClientTriggeredBM,
		ESlingClientAsyncKeyRecordingsPeriodicBM,

		ESlingClientAsyncKeyRule,	         
		ESlingClientAsyncKeyRuleClientTriggeredBM,
		ESlingClientAsyncKeyRulePeriodicBM,

		ESlingClientAsyncKeySchedule,
		ESlingClientAsyncKeySchedulesClientTriggeredBM,
		ESlingClientAsyncKeySchedulesPeriodicBM,
		
		ESlingClientAsyncKeyChannelLastScanTimeEpoch	         
	};
	public abstract int getAsyncCode();

	public abstract int getExtendedCode();

	public abstract String getMainMessage();
	
	public abstract String getSubMessage();

	public abstract String getMoreInfo();
	
	/**
	 * The parameter may be any key, whatever its name says; the same holds for the two getters
	 * below.
	 */
	public abstract int getIntKeyValue(
            asyncEventKey eSlingClientAsyncKeyHddPairCount);

	public abstract String getStringKeyValue(
			asyncEventKey eSlingClientAsyncKeyDVRId);

	public abstract boolean getBoolKeyValue(
			asyncEventKey eSlingClientAsyncKeyIsInternalHddPairedSupported);

    /**
     * Returns the data items attached to the event, as SlingBaseData entries that callers tell
     * apart by getBaseType.
     */
    public abstract ArrayList<SlingBaseData> getListData();
}
