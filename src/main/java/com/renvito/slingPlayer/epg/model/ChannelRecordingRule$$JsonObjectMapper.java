package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonToken;

/**
 * Keys are written in alphabetical order, the same order parseField tests them.
 */
public final class ChannelRecordingRule$$JsonObjectMapper extends JsonMapper<ChannelRecordingRule>
{
	
	@Override
	public ChannelRecordingRule parse(JsonParser jsonParser) throws IOException
	{
		ChannelRecordingRule instance = new ChannelRecordingRule();
		if (jsonParser.e() == null)
		{
			jsonParser.v();
		}
		// A non-object value returns null instead of a rule.
		if (jsonParser.e() != JsonToken.START_OBJECT)
		{
			jsonParser.w();
			return null;
		}
		while (jsonParser.v() != JsonToken.END_OBJECT)
		{
			String fieldName = jsonParser.d();
			jsonParser.v();
			parseField(instance, fieldName, jsonParser);
			jsonParser.w();
		}
		return instance;
	}
	
	@Override
	public void parseField(ChannelRecordingRule instance, String fieldName, JsonParser jsonParser) throws IOException
	{
		// The JSON key channel fills channelGuid. Unknown keys are ignored.
		if ("channel".equals(fieldName))
		{
			instance.channelGuid = jsonParser.t(null);
		}

		else if ("days".equals(fieldName))
		{
			instance.days = jsonParser.t(null);
		}

		else if ("deletable".equals(fieldName))
		{
			instance.deletable = jsonParser.l();
		}

		else if ("guid".equals(fieldName))
		{
			instance.guid = jsonParser.t(null);
		}

		else if ("hours".equals(fieldName))
		{
			instance.hours = jsonParser.r();
		}

		else if ("name".equals(fieldName))
		{
			instance.name = jsonParser.t(null);
		}
		
	}
	
	@Override
	public void serialize(ChannelRecordingRule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
	{
		if (writeStartAndEnd)
		{
			jsonGenerator.r();
		}
		// Null strings are omitted, but deletable and hours are always written. Absent values
		// therefore go out as false and 0.
		if (object.getChannelGuid() != null)
		{
			jsonGenerator.writeStringField("channel", object.getChannelGuid());
		}
		if (object.getDays() != null)
		{
			jsonGenerator.writeStringField("days", object.getDays());
		}
		jsonGenerator.writeBooleanField("deletable", object.isDeletable());
		if (object.getGuid() != null)
		{
			jsonGenerator.writeStringField("guid", object.getGuid());
		}
		jsonGenerator.writeNumberField("hours", object.getHours());
		if (object.getName() != null)
		{
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (writeStartAndEnd)
		{
			jsonGenerator.f();
		}
	}
}
