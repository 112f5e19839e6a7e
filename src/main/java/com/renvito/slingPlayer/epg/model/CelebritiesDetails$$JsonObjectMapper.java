/*
 * Converts CelebritiesDetails to and from JSON: a single object whose "cast" and "director" keys
 * hold arrays of person objects. parse loops over the object's keys and calls parseField, which
 * builds each list by passing every array element to the Celebrities mapper. serialize writes the
 * two lists back as arrays through that same mapper.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class CelebritiesDetails$$JsonObjectMapper extends JsonMapper<CelebritiesDetails>
{
	
	/**
	 * Looked up once and shared for every element of both arrays, in both directions.
	 */
	private static final JsonMapper<Celebrities>	CELEBRITIES_MAPPER	= LoganSquare.mapperFor(Celebrities.class);
																	
	@Override
	public CelebritiesDetails parse(JsonParser jsonParser) throws IOException
	{
		CelebritiesDetails instance = new CelebritiesDetails();
		if (jsonParser.getCurrentToken() == null)
		{
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
		{
			// Non-object input, JSON null included, is skipped and yields null.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(CelebritiesDetails instance, String fieldName, JsonParser jsonParser) throws IOException
	{
		if ("cast".equals(fieldName))
		{
			// Only an array fills the list; any other value, JSON null included, sets casts to
			// null, while a missing "cast" key leaves the field untouched.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY)
			{
				ArrayList<Celebrities> arrayList;
				// Each nextToken moves onto the next element, and the Celebrities mapper consumes
				// it through its closing brace, so the loop stops on the array's END_ARRAY. A
				// non-object element becomes a null entry: [{"id":1}, null] gives a list of size
				// 2.
				for (arrayList = new ArrayList<Celebrities>(); jsonParser.nextToken() != JsonToken.END_ARRAY;)
				{
					Celebrities celebrities = CELEBRITIES_MAPPER.parse(jsonParser);
					arrayList.add(celebrities);
				}
				instance.casts = arrayList;
			}
			else
			{
				instance.casts = null;
			}
		}

		else if ("director".equals(fieldName))
		{
			// Same rules as "cast": a non-array value sets directors to null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY)
			{
				ArrayList<Celebrities> arrayList2;
				for (arrayList2 = new ArrayList<Celebrities>(); jsonParser.nextToken() != JsonToken.END_ARRAY;)
				{
					Celebrities celebrities2 = CELEBRITIES_MAPPER.parse(jsonParser);
					arrayList2.add(celebrities2);
				}
				instance.directors = arrayList2;
			}
			else
			{
				instance.directors = null;
			}
		}
		
	}
	
	@Override
	public void serialize(CelebritiesDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
	{
		if (writeStartAndEnd)
		{
			jsonGenerator.writeStartObject();
		}
		List<Celebrities> casts = object.getCasts();
		// A null list leaves the key out; an empty list is written as "cast": [].
		if (casts != null)
		{
			jsonGenerator.writeFieldName("cast");
			jsonGenerator.writeStartArray();
			for (Celebrities celebrities : casts)
			{
				// Null entries are dropped, so a list read from [{"id":1}, null] is written back
				// with one element.
				if (celebrities != null)
				{
					CELEBRITIES_MAPPER.serialize(celebrities, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<Celebrities> directors = object.getDirectors();
		if (directors != null)
		{
			jsonGenerator.writeFieldName("director");
			jsonGenerator.writeStartArray();
			for (Celebrities celebrities2 : directors)
			{
				if (celebrities2 != null)
				{
					CELEBRITIES_MAPPER.serialize(celebrities2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd)
		{
			jsonGenerator.writeEndObject();
		}
	}
}
