/*
 * Converts Availability objects to and from JSON for LoganSquare, using Jackson's streaming API.
 * parse reads one JSON object key by key, hands each value to parseField to fill the matching
 * field, and skips anything left unread. serialize writes every non-null field back under the same
 * key names.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class Availability$$JsonObjectMapper extends JsonMapper<Availability> {

	@Override
	public Availability parse(JsonParser jsonParser) throws IOException {
		Availability instance = new Availability();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A value that is not an object is skipped and yields null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Availability instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("availability_type".equals(fieldName)) {
			instance.setAvailabilityType(jsonParser.getValueAsString(null));
		} else if ("channel_guid".equals(fieldName)) {
			instance.setChannelGuid(jsonParser.getValueAsString(null));
		} else if ("channel_id".equals(fieldName)) {
			// A JSON null keeps the id null. Other values are coerced by getValueAsLong, so "42"
			// becomes 42 and text it cannot convert falls back to 0.
			instance.setChannelId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
		} else if ("channel_image".equals(fieldName)) {
			instance.channel_image = jsonParser.getValueAsString(null);
		} else if ("channel_type".equals(fieldName)) {
			instance.channel_type = jsonParser.getValueAsString(null);
		} else if ("start".equals(fieldName)) {
			instance.start = jsonParser.getValueAsString(null);
		} else if ("stop".equals(fieldName)) {
			instance.stop = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(Availability object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getAvailabilityType() != null) {
			jsonGenerator.writeStringField("availability_type", object.getAvailabilityType());
		}
		// The getter trims, so a channel_guid read as " abc " is written back as "abc".
		if (object.getChannelGuid() != null) {
			jsonGenerator.writeStringField("channel_guid", object.getChannelGuid());
		}
		if (object.getChannelId() != null) {
			jsonGenerator.writeNumberField("channel_id", object.getChannelId().longValue());
		}
		if (object.channel_image != null) {
			jsonGenerator.writeStringField("channel_image", object.channel_image);
		}
		if (object.channel_type != null) {
			jsonGenerator.writeStringField("channel_type", object.channel_type);
		}
		// start and stop stay raw strings; neither direction parses them as dates.
		if (object.start != null) {
			jsonGenerator.writeStringField("start", object.start);
		}
		if (object.stop != null) {
			jsonGenerator.writeStringField("stop", object.stop);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
