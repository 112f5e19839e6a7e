/*
 * Reads and writes ProgramDesc as JSON, using the SlingThumbnail mapper from LoganSquare for the
 * thumbnail key and treating the ratings key as an array of strings. parse confirms that the
 * stream is at an object, then feeds each key and its value token to parseField, which assigns the
 * matching package-private field and ignores unknown keys. serialize writes the object back,
 * skipping null references but always writing episode_number and season_number.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class ProgramDesc$$JsonObjectMapper extends JsonMapper<ProgramDesc> {
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);

    @Override
    public ProgramDesc parse(JsonParser parser) throws IOException {
        ProgramDesc instance = new ProgramDesc();
        // Lets parse run on a parser that has not read any token yet, as well as on one already
        // placed on the value.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ProgramDesc instance, String fieldName, JsonParser parser) throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = parser.getValueAsString(null);
        } else if ("episode_number".equals(fieldName)) {
            // getValueAsInt gives 0 for JSON null or for text that is not a number, and the field
            // also stays 0 when the key is absent, so these cases cannot be told apart afterwards.
            instance.episode_number = parser.getValueAsInt();
        } else if ("franchise_id".equals(fieldName)) {
            instance.franchiseId = parser.getValueAsString(null);
        } else if ("franchise_guid".equals(fieldName)) {
            instance.franchise_guid = parser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = parser.getValueAsString(null);
        } else if ("program_id".equals(fieldName)) {
            instance.program_id = parser.getValueAsString(null);
        } else if ("ratings".equals(fieldName)) {
            if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList();
                // Each element is converted by getValueAsString, so a JSON null element becomes a
                // null entry and a number element becomes its text.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(parser.getValueAsString(null));
                }
                instance.ratings = list;
            } else {
                // A value that is not an array, such as null, sets the list to null; [] instead
                // gives an empty list.
                instance.ratings = null;
            }
        } else if ("recording_scope".equals(fieldName)) {
            instance.recording_scope = parser.getValueAsString(null);
        } else if ("season_number".equals(fieldName)) {
            instance.season_number = parser.getValueAsInt();
        } else if ("season_title".equals(fieldName)) {
            instance.season_title = parser.getValueAsString(null);
        } else if ("thumbnail".equals(fieldName)) {
            // The thumbnail key is stored in the field slingThumbnail; an absent or null thumbnail
            // leaves that field null.
            instance.slingThumbnail = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(parser);
        } else if ("type".equals(fieldName)) {
            instance.type = parser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ProgramDesc object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (object.getDescription() != null) {
            generator.writeStringField("description", object.getDescription());
        }
        // A primitive, so it is always written; a key that was absent when read comes back out as
        // "episode_number": 0.
        generator.writeNumberField("episode_number", object.episode_number);
        if (object.getFranchiseId() != null) {
            generator.writeStringField("franchise_id", object.getFranchiseId());
        }
        if (object.franchise_guid != null) {
            generator.writeStringField("franchise_guid", object.franchise_guid);
        }
        if (object.name != null) {
            generator.writeStringField("name", object.name);
        }
        if (object.program_id != null) {
            generator.writeStringField("program_id", object.program_id);
        }
        List<String> ratingsList = object.getRatings();
        if (ratingsList != null) {
            generator.writeFieldName("ratings");
            generator.writeStartArray();
            for (String rating : ratingsList) {
                // Null ratings are omitted, so ["a", null] is written as ["a"].
                if (rating != null) {
                    generator.writeString(rating);
                }
            }
            generator.writeEndArray();
        }
        if (object.recording_scope != null) {
            generator.writeStringField("recording_scope", object.recording_scope);
        }
        // Written unconditionally, for the same reason as episode_number.
        generator.writeNumberField("season_number", object.season_number);
        if (object.season_title != null) {
            generator.writeStringField("season_title", object.season_title);
        }
        if (object.slingThumbnail != null) {
            generator.writeFieldName("thumbnail");
            // Passing true lets the nested mapper write the object's braces after the thumbnail
            // field name.
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.slingThumbnail, generator, true);
        }
        if (object.getType() != null) {
            generator.writeStringField("type", object.getType());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
