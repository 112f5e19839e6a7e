/*
 * Model for one subscription pack, whose channels JSON array is kept as channel info objects in
 * the public field mChannelArray.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.util.List;

@JsonObject
public class SlingChannelSubscriptionpack
{
	private static final String TAG = "SlingChannelSubscriptionpack";

	/**
	 * List of channel info objects
	 */
	@JsonField(name = "channels")
	public List<SlingChannelInfoImpl> mChannelArray;
}
