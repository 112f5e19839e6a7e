/*
 * Converts AiringMetaData to and from JSON with Jackson's streaming API. parse walks one object
 * and hands each key to parseField, which reads scalars directly and builds the two string lists
 * element by element. serialize writes the fields back, leaving out a null description or null
 * lists and always writing the booleans and the year.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class AiringMetaData$$JsonObjectMapper extends JsonMapper<AiringMetaData> {

    @Override
    public AiringMetaData parse(JsonParser jsonParser) throws IOException {
        AiringMetaData instance = new AiringMetaData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null yields null, so the owning AiringInfo keeps a null
        // metadata field.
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
    public void parseField(AiringMetaData instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("genre".equals(fieldName)) {
            // Only an array builds a list; on return the parser rests on END_ARRAY, so the
            // caller's skipChildren has nothing left to skip.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // JSON null elements are added as null entries.
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.genre = collection;
            } else {
                // A null or any other non-array value clears the field. If the value was an
                // object, the skipChildren in parse moves past it.
                instance.genre = null;
            }
        } else if ("has_blackout".equals(fieldName)) {
            instance.has_blackout = jsonParser.getValueAsBoolean();
        } else if ("new_episode".equals(fieldName)) {
            instance.new_episode = jsonParser.getValueAsBoolean();
        } else if ("ratings".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.ratings = collection;
            } else {
                instance.ratings = null;
            }
        } else if ("release_year".equals(fieldName)) {
            // Without this key, the field keeps its initial -1.
            instance.release_year = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(AiringMetaData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        List<String> genre = object.getGenre();
        if (genre != null) {
            jsonGenerator.writeFieldName("genre");
            jsonGenerator.writeStartArray();
            for (String genre1 : genre) {
                // Null entries are dropped, so ["a", null, "b"] read by parseField is written back
                // as ["a", "b"].
                if (genre1 != null) {
                    jsonGenerator.writeString(genre1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("has_blackout", object.has_blackout);
        // Always written, as false when the key was absent on parse.
        jsonGenerator.writeBooleanField("new_episode", object.isNew());
        List<String> ratings = object.getRatings();
        if (ratings != null) {
            jsonGenerator.writeFieldName("ratings");
            jsonGenerator.writeStartArray();
            for (String ratings1 : ratings) {
                if (ratings1 != null) {
                    jsonGenerator.writeString(ratings1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("release_year", object.getReleaseYear());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
