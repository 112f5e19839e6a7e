/*
 * Holds one person's names, numeric id and thumbnail image as read from JSON, with read-only
 * getters; it is Serializable.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class Celebrities implements Serializable
{
	public static final String TAG = "Celebrities";
	
	/**
	 * Fields are package-private so the mapper in this package can assign them directly; the
	 * annotation names match the JSON keys it uses.
	 */
	@JsonField(name = "display_name")
	String						display_name;

	@JsonField(name = "first_name")
	String						first_name;

	@JsonField(name = "id")
	long						id;

	@JsonField(name = "image")
	SlingThumbnail				image;

	@JsonField(name = "last_name")
	String						last_name;

	public String getDisplayName()
	{
		return display_name;
	}

	public String getFistName()
	{
		return first_name;
	}

	public String getLastName()
	{
		return last_name;
	}

	public SlingThumbnail getThumbnail()
	{
		return image;
	}

}
