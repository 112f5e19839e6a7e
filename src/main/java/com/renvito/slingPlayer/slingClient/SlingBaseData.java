package com.renvito.slingPlayer.slingClient;

import java.io.Serializable;

/***
 * Interface for all base data type SlingBaseData* class structures with 
 * its getBaseType() giving the actual data type.
 */
public interface SlingBaseData extends Serializable
{
    /**
     * Tags the concrete type behind getBaseType so receivers know which interface to cast to. For
     * instance, SSHardDiscItem reports ESlingDataHDDItem.
     */
    public enum ESlingDataType
    {
    	
    	ESlingDataRecordedProgram,	// Base item for RecordProgram
    	ESlingDataSchedule,			// Schedule item
    	ESlingDataTimer,			// Base item for Timer
    	ESlingDataHDDSpace,			// DVR hard disk space information
    	ESlingDataHDDItem,
    	ESlingDataDVRConfig,
    	ESlingDataVoid,				// Void item - NULL type
    	EReceiverInfo,
    	EChannelInfo,
    	EProgramInfo,
    	EConfiguredReceiverInfo
    }
    
    /**
     * Returns the data contained in object class 
     */
    ESlingDataType getBaseType();

}
