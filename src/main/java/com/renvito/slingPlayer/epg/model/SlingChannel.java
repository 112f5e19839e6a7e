/*
 * Model for a JSON object whose subscriptionpacks array is read into mChannels as channel info
 * entries and returned by getChannels.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.util.List;

@JsonObject
public class SlingChannel
{
	private static final String TAG = "SlingChannel";

	/**
	 * List of channels
	 */
	@JsonField(name = "subscriptionpacks")
	List<SlingChannelInfoImpl> mChannels;

	/**
	 * @return the mChannels
	 */
	public List<SlingChannelInfoImpl> getChannels() {
		// Returns the field itself, null when the key was missing or not an array.
		return mChannels;
	}

}
