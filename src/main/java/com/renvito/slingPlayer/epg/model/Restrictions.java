/*
 * Holds an integer max_streams value and a resolution string, filled from JSON through the
 * annotated fields and passed between Android components as a Parcel.
 */
package com.renvito.slingPlayer.epg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Restrictions implements Parcelable
{
	public Restrictions() {}
	
	public int getMaxStreams()
	{
		return maxStreams;
	}

	public String getResolution()
	{
		return resolution;
	}

	public void setMaxStreams(int maxStreams)
	{
		this.maxStreams = maxStreams;
	}

	public void setResolution(String resolution)
	{
		this.resolution = resolution;
	}

	@JsonField
	private String resolution;
	@JsonField(name = "max_streams")
	int maxStreams;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Writes the int first and then the string; the Parcel constructor must read them in this
		// same order, or the values come back wrong.
		dest.writeInt(maxStreams);
		dest.writeString(resolution);
	}

	/**
	 * Android uses this static CREATOR to rebuild Restrictions from a Parcel and to allocate
	 * arrays of them.
	 */
	public static final Parcelable.Creator<Restrictions> CREATOR = new Parcelable.Creator<Restrictions>()
		{
			@Override
			public Restrictions createFromParcel(Parcel source)
			{
				return new Restrictions(source);
			}

			@Override
			public Restrictions[] newArray(int size)
			{
				return new Restrictions[size];
			}
		};
	
	public Restrictions(Parcel in)
	{
		maxStreams = in.readInt();
		resolution = in.readString();
	}
}
