/*
 * Converts Director to and from JSON for LoganSquare's JsonMapper, using its package-private
 * fields directly. parse walks one JSON object and passes each key to parseField, which fills the
 * matching field and hands "image" to the SlingThumbnail mapper. serialize writes the keys back in
 * the same order.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class Director$$JsonObjectMapper extends JsonMapper<Director>
{
	
	/**
	 * Looked up once when the class loads and shared by parse and serialize for the nested "image"
	 * value.
	 */
	private static final JsonMapper<SlingThumbnail>	SLING_THUMBNAIL_MAPPER	= LoganSquare.mapperFor(SlingThumbnail.class);
																			
	@Override
	public Director parse(JsonParser jsonParser) throws IOException
	{
		Director instance = new Director();
		// A fresh parser has no current token yet, so it is advanced once before the object check.
		if (jsonParser.getCurrentToken() == null)
		{
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
		{
			// Any non-object value, JSON null included, is skipped and gives null rather than an
			// empty Director.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the nested object or array under an ignored key so the loop stays on this
			// object's level; for scalars it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(Director instance, String fieldName, JsonParser jsonParser) throws IOException
	{
		if ("display_name".equals(fieldName))
		{
			instance.display_name = jsonParser.getValueAsString(null);
		}

		else if ("first_name".equals(fieldName))
		{
			instance.first_name = jsonParser.getValueAsString(null);
		}

		else if ("id".equals(fieldName))
		{
			// A value that can't be read as a number leaves id at 0.
			instance.id = jsonParser.getValueAsLong();
		}

		else if ("image".equals(fieldName))
		{
			instance.image = SLING_THUMBNAIL_MAPPER.parse(jsonParser);
		}

		else if ("last_name".equals(fieldName))
		{
			instance.last_name = jsonParser.getValueAsString(null);
		}
		
	}
	
	@Override
	public void serialize(Director object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
	{
		if (writeStartAndEnd)
		{
			jsonGenerator.writeStartObject();
		}
		String string = object.display_name;
		if (string != null)
		{
			jsonGenerator.writeStringField("display_name", string);
		}
		String string2 = object.first_name;
		if (string2 != null)
		{
			jsonGenerator.writeStringField("first_name", string2);
		}
		// id is primitive, so it is always written, as 0 when never set.
		jsonGenerator.writeNumberField("id", object.id);
		if (object.image != null)
		{
			jsonGenerator.writeFieldName("image");
			SLING_THUMBNAIL_MAPPER.serialize(object.image, jsonGenerator, true);
		}
		String string3 = object.last_name;
		if (string3 != null)
		{
			jsonGenerator.writeStringField("last_name", string3);
		}
		if (writeStartAndEnd)
		{
			jsonGenerator.writeEndObject();
		}
	}
}
