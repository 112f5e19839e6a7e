package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonTokenType;

public final class Availability$$JsonObjectMapper extends JsonMapper<Availability> {

	@Override
	public Availability parse(JsonParser jsonParser) throws IOException {
		Availability instance = new Availability();
		if (jsonParser.e() == null) {
			jsonParser.v();
		}
		// A value that is not an object yields null rather than an empty Availability.
		if (jsonParser.e() != JsonTokenType.START_OBJECT) {
			jsonParser.w();
			return null;
		}
		while (jsonParser.v() != JsonTokenType.END_OBJECT) {
			String fieldName = jsonParser.d();
			jsonParser.v();
			parseField(instance, fieldName, jsonParser);
			jsonParser.w();
		}
		return instance;
	}

	@Override
	public void parseField(Availability instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys not listed here are skipped without error.
		if ("availability_type".equals(fieldName)) {
			instance.setAvailabilityType(jsonParser.t(null));
		} else if ("channel_guid".equals(fieldName)) {
			instance.setChannelGuid(jsonParser.t(null));
		} else if ("channel_id".equals(fieldName)) {
			// JSON null gives a null channel id rather than 0.
			instance.setChannelId(jsonParser.e() != JsonTokenType.VALUE_NULL ? Long.valueOf(jsonParser.r()) : null);
		} else if ("channel_image".equals(fieldName)) {
			instance.channel_image = jsonParser.t(null);
		} else if ("channel_type".equals(fieldName)) {
			instance.channel_type = jsonParser.t(null);
		} else if ("start".equals(fieldName)) {
			instance.start = jsonParser.t(null);
		} else if ("stop".equals(fieldName)) {
			instance.stop = jsonParser.t(null);
		}
	}

	@Override
	public void serialize(Availability object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With false, the fields go into an object the caller has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.r();
		}
		if (object.getAvailabilityType() != null) {
			jsonGenerator.t("availability_type", object.getAvailabilityType());
		}
		// Writes the trimmed guid, so surrounding whitespace is lost on a round trip.
		if (object.getChannelGuid() != null) {
			jsonGenerator.t("channel_guid", object.getChannelGuid());
		}
		if (object.getChannelId() != null) {
			jsonGenerator.p("channel_id", object.getChannelId().longValue());
		}
		if (object.channel_image != null) {
			jsonGenerator.t("channel_image", object.channel_image);
		}
		if (object.channel_type != null) {
			jsonGenerator.t("channel_type", object.channel_type);
		}
		if (object.start != null) {
			jsonGenerator.t("start", object.start);
		}
		if (object.stop != null) {
			jsonGenerator.t("stop", object.stop);
		}
		if (writeStartAndEnd) {
			jsonGenerator.f();
		}
	}
}
