/*
 * Model for a JSON object that lists subscription packs under subscriptionpacks, kept in
 * mSubscriptionPacks and returned by getSubscriptionPacks.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class SlingChannelSubscriptionpackList
{
	private static final String TAG = "SlingChannelSubscriptionpack";

	/**
	 * List of subscription packs
	 */
	@JsonField(name = "subscriptionpacks")
	public List<SlingChannelSubscriptionpack> mSubscriptionPacks;

	/**
	 * Returns the field itself, null when the key was missing or not an array.
	 */
	public List<SlingChannelSubscriptionpack> getSubscriptionPacks()
	{
		return mSubscriptionPacks;
	}
}
