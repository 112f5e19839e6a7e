/*
 * A recording rule whose type is always Channel; it carries its own guid, a channel guid, a name,
 * an hours number and a days string. The fields are package-private so its JSON mapper can fill
 * them directly, and the getters return them unchanged.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ChannelRecordingRule implements RecordingRule
{
	
	@JsonField(name = "guid")
	String	guid;
	
	@JsonField(name = "deletable")
	boolean	deletable;
	
	@JsonField(name = "channel")
	String	channelGuid;
	
	@JsonField(name = "name")
	String	name;
	
	@JsonField(name = "hours")
	long	hours;
	
	@JsonField(name = "days")
	String	days;
	
	/**
	 * Lets the JSON mapper create an empty instance and then fill its fields.
	 */
	public ChannelRecordingRule()
	{
	}
	
	/**
	 * The parameters do not follow the field order: channelGuid comes second and deletable third.
	 */
	public ChannelRecordingRule(String guid, String channelGuid, boolean deletable, String name, long hours, String days)
	{
		this.guid = guid;
		this.channelGuid = channelGuid;
		this.deletable = deletable;
		this.name = name;
		this.hours = hours;
		this.days = days;
	}
	
	public String getChannelGuid()
	{
		return channelGuid;
	}
	
	public String getDays()
	{
		return days;
	}
	
	@Override
	public String getGuid()
	{
		return guid;
	}
	
	public long getHours()
	{
		return hours;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public RecordingRule.Type getType()
	{
		// Constant, whatever the field values are.
		return RecordingRule.Type.Channel;
	}
	
	@Override
	public boolean isDeletable()
	{
		return deletable;
	}
	
	@Override
	public String toString()
	{
		return "ChannelRecordingRule{guid='" + guid + "', deletable=" + deletable + ", channelGuid='" + channelGuid + "', name='" + name + "', hours=" + hours + ", days='" + days + "'}";
	}
}
