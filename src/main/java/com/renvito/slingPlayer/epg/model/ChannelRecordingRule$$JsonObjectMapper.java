/*
 * Converts ChannelRecordingRule to and from JSON. parse steps through one object's keys, and
 * parseField stores each known key in its field, with "channel" going to channelGuid. serialize
 * reads the values back through the getters and writes the same six keys.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class ChannelRecordingRule$$JsonObjectMapper extends JsonMapper<ChannelRecordingRule>
{
	
	@Override
	public ChannelRecordingRule parse(JsonParser jsonParser) throws IOException
	{
		ChannelRecordingRule instance = new ChannelRecordingRule();
		if (jsonParser.getCurrentToken() == null)
		{
			jsonParser.nextToken();
		}
		// Non-object input, JSON null included, is skipped and gives null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
		{
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the nested object or array under a key that parseField does not handle,
			// keeping the loop on this object's level.
			jsonParser.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(ChannelRecordingRule instance, String fieldName, JsonParser jsonParser) throws IOException
	{
		if ("channel".equals(fieldName))
		{
			instance.channelGuid = jsonParser.getValueAsString(null);
		}

		else if ("days".equals(fieldName))
		{
			instance.days = jsonParser.getValueAsString(null);
		}

		else if ("deletable".equals(fieldName))
		{
			// A value that can't be read as a boolean leaves deletable false.
			instance.deletable = jsonParser.getValueAsBoolean();
		}

		else if ("guid".equals(fieldName))
		{
			instance.guid = jsonParser.getValueAsString(null);
		}

		else if ("hours".equals(fieldName))
		{
			// A value that can't be read as a number gives 0.
			instance.hours = jsonParser.getValueAsLong();
		}

		else if ("name".equals(fieldName))
		{
			instance.name = jsonParser.getValueAsString(null);
		}
		
	}
	
	@Override
	public void serialize(ChannelRecordingRule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
	{
		if (writeStartAndEnd)
		{
			jsonGenerator.writeStartObject();
		}
		// Null strings are left out of the output entirely, so they read back as null.
		if (object.getChannelGuid() != null)
		{
			jsonGenerator.writeStringField("channel", object.getChannelGuid());
		}
		if (object.getDays() != null)
		{
			jsonGenerator.writeStringField("days", object.getDays());
		}
		// Primitive fields are always written, false and 0 included.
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
			jsonGenerator.writeEndObject();
		}
	}
}
