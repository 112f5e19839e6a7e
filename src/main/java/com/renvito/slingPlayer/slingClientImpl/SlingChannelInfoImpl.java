package com.renvito.slingPlayer.slingClientImpl;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.SlingChannelMetaData;
import com.renvito.slingPlayer.epg.model.SlingProgram;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmEPG.SpmChannel;

/**
 * Only channel_guid and metadata are JSON fields. Every other attribute is lost in a JSON round
 * trip.
 */
@JsonObject
public class SlingChannelInfoImpl implements SlingChannelInfo {
	
	private final String TAG = "SlingChannelInfoImpl";
	private String mChannelId = null;
	
	private String mNetAfId = null; 
	
	private String mCallSign = null;
	//Logical channel number.
	private String mChannelNumber = null;
	
	private String mFrequency = null;
	
	private String mSignalStrength = null;
	
	private String mChannelLogo = null;
	
	private String mPrgsvcid = null;
	
	private boolean mRecordable = false;
	
	private boolean _inProgress = false;
	
	private int _holeCount = 0;
	
	/**
	 * Package-private so the generated mapper can assign it directly.
	 */
	@JsonField(name ="channel_guid")
	String mChannelGuid = null;
	
	@JsonField(name ="metadata" )
	SlingChannelMetaData mChannelMetaData;
	
	/**
	 * Nothing shown here assigns this, so getTuningNumber returns null unless it is set elsewhere.
	 */
	String mTuningNumber = null;
	
	String mprg_svc_id= null;
	
	
	public SlingChannelInfoImpl()
	{
	}
	
	/**
	* Returns the call sign for the channel.
	*
	*
	* @return Station's call sign
	*
	*/

	public String getCallSign() {
		
		return mCallSign;
	}
	
	/**
	* Returns the GUID for the channel.
	*
	*
	* @return Channel GUID, or null if none is set.
	*
	*/
	public String getChannelGuid() {
		
		return mChannelGuid;
	}
	public String getChannelId() {
		
		return mChannelId;
	}
	
	/**
	* Returns the "Channel Logo Path" for the channel.
	*
	*
	* @return Channel Logo Path
	*
	*/
	public String getChannelLogoPath() {
		
		return mChannelLogo;
	}
	
	/**
	* Returns the "Frequency" for the channel.
	*
	*
	* @return Channel Frequency
	*
	*/
	public String getFrequency() {
		
		return mFrequency;
	}
	
	/**
	* Returns the "NetAfId" for the channel.
	*
	*
	* @return NetAfId of the channel
	*
	*/

	public String getNetAfId() {
		
		return mNetAfId;
	}
	
	/**
	* Returns the logical number for the channel.
	*
	*
	* @return Logical channel number
	*
	*/

	public String getNumber() {
		return mChannelNumber;
	}
	
	/**
	* Returns the signal strength for the channel.
	*
	*
	* @return Signal strength
	*
	*/

	public String getSignalStrength() {
		
		return mSignalStrength;
	}
	
	/*
	 * Returns the program id for the channel
	 */
	public String getProgramServiceId() {
		return mPrgsvcid;
	}
	
	public String getTuningNumber() {
		
		return mTuningNumber;
	}
	
	/**
	* Sets different attributes for the current channel.
	*
	* @param channelId Channel id associated with the channel.
	*
	* @param netAfId NetAfId for the channel.
	*
	* @param callSign Call sign for the channel.
	*
	* @param channelNumber Logical channel number.
	*
	* @param programServiceId Program Id of the channel from the LIneup
	*
	* @param isRecordable recording status of the channel
	*
	* @param channelLogoPath Channel logo Path
	*
	* @param frequency Channel signal frequency
	*
	*/
	public void setAttributes(String channelId,
			String netAfId,
			String callSign,
			String channelNumber,
			String programServiceId,
			boolean isRecordable,
			String channelLogoPath,
			String frequency)
	{
		mChannelId = channelId;
		mNetAfId = netAfId;
		mCallSign = callSign;
		mChannelNumber = channelNumber;
		mPrgsvcid = programServiceId;
		mRecordable = isRecordable;
		mChannelLogo = channelLogoPath;
		mFrequency = frequency;
	}
	
	/**
	 * Intentionally empty: this class keeps no program.
	 */
	@Override
	public void setSlingProgram(SlingProgram slingProgram) {
		
		
	}
	
	public SlingChannelMetaData getChannelMetaData() {
		return mChannelMetaData;
	}

	public void setHoleCount(int holeCount) {
		_holeCount = holeCount;
	}
	
	public void setInProgress(boolean inProgress) {
		_inProgress = inProgress;
	}
	
	/**
	 * Debug label, for example "ABC [5] - C (2)". C means a guid is set, P means only a program
	 * service id is set, and N means neither. An in-progress channel shows "..." in place of the
	 * hole count, and a count of zero or less shows nothing.
	 */
	public String toString() {
		String displayString = getCallSign() + " [" + getNumber() + "]" ;
		
		String guid = getChannelGuid();
		String pgid = getProgramServiceId();
		
		// Adding this for debugging to quickly see if a channel has a symbolic guid vs a pgid.

		if(guid == null) {
			if(pgid == null) {
				displayString += " - N";
			} else {
				displayString += " - P";
			}
		} else {
			displayString += " - C";
		}
		
		if(_inProgress)
			displayString += "...";
		
		else if(_holeCount > 0)
			displayString += " (" + _holeCount + ")";
	
		return displayString;
	}

	/* (non-Javadoc)
	 * @see com.renvito.slingPlayer.slingClient.SlingChannelInfo#getBaseType()
	 */
	@Override
	public ESlingDataType getBaseType() {
		return ESlingDataType.EChannelInfo;
	}
	
	/**
	 *  Constructor used for SpmChannel to SlingChannelInfo conversion 
	 * @param channel
	 */
	public  SlingChannelInfoImpl(SpmChannel channel)
	{
		if(channel != null)
		{
			mChannelId = Integer.toString(channel.GetChannelId());
			mNetAfId = Integer.toString(channel.GetNetAfId());
			mCallSign = channel.GetCallSign();
			mChannelNumber = channel.GetNumber();
			mPrgsvcid = channel.GetProgramServiceId();
			mChannelGuid = channel.GetChannelGuid();
			mRecordable = channel.IsRecordable();
		    mChannelLogo = channel.GetLogo();
			
			SpmLogger.LOGString(TAG, "CallSign: " + mCallSign + " , ChannelId: " + mChannelId +
					" , ChannelNumber: " + mChannelNumber + " , NetAfId: " + mNetAfId + ", mPrgsvcid: " + mPrgsvcid + ", mRecordable: " + mRecordable); 
		}
		
	}
	
	/**
	 *  Constructor used for SlingChannelInfo on player only case,
	 *  when atleast channelNumber and callSign is known.
	 * @param channelNumber
	 * @param callSign
	 * @param channelId
	 */
	public  SlingChannelInfoImpl(String channelNumber, String callSign,
			String channelId)
	{
		mChannelNumber = channelNumber;
		mCallSign = callSign;
		mChannelId = channelId;
		
	}

	/**
	 *  Constructor used for SlingChannelInfo on player only case,
	 *  when atleast channelNumber is known.
	 * @param channelNumber
	 */
	public  SlingChannelInfoImpl(String channelNumber)
	{
		mChannelNumber = channelNumber;	
	}

}
