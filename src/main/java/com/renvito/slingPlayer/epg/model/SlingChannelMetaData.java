package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Channel details matched by tuning number in SBFavoriteChannel.addProgramServiceId. Each string
 * getter returns null when its key was absent.
 */
@JsonObject
public class SlingChannelMetaData implements Serializable
{
	/**
	 * The channel guid.
	 */
	@JsonField(name = "channel_guid")
	String mChannelGuid;

	/**
	 * The channel name.
	 */
	@JsonField(name = "channel_name")
	String mChannelName;

	/**
	 * The program service id.
	 */
	@JsonField(name = "prg_svc_id")
	String mPrgsvcid;

	/**
	 * The tuning number.
	 */
	@JsonField(name = "tuning_number")
	String mTuningNumber;

	/**
	 * Stays false when the key is missing.
	 */
	@JsonField(name = "recordable")
	boolean recordable; 
	private final String TAG = "SlingChannelMetaData";

	/**
	 * @return the channelGuid
	 */
	public String getChannelGuid()
	{
		return mChannelGuid;
	}

	/**
	 * @return the channelName
	 */
	public String getChannelName()
	{
		return mChannelName;
	}

	/**
	 * @return the prgsvcid
	 */
	public String getPrgsvcid()
	{
		return mPrgsvcid;
	}

	/**
	 * @return the tuningNumber
	 */
	public String getTuningNumber()
	{
		return mTuningNumber;
	}

	public boolean isRecordable() {
		return recordable;
	}
	
	
}
