/*
 * Converts a RecordingSeason to and from JSON. parse walks the top-level object and passes each
 * value to parseField, which fills the season number and builds the episode list through the
 * shared Recording mapper. serialize writes the same two keys and leaves out any that is null.
 * Keys other than "episodes" and "season_number" are skipped.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class RecordingSeason$$JsonObjectMapper extends JsonMapper<RecordingSeason> {
    private static final JsonMapper<Recording> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER = LoganSquare.mapperFor(Recording.class);

    @Override
    public RecordingSeason parse(JsonParser jsonParser) throws IOException {
        RecordingSeason instance = new RecordingSeason();
        // Moves a fresh parser onto its first token, so the object check below works whether or
        // not a caller has already placed the parser.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as JSON null, is skipped and yields null rather than
        // an empty season.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any nested value left unread, so the loop stays aligned on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RecordingSeason instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("episodes".equals(fieldName)) {
            // A value that is not an array, including JSON null, sets the list to null; an empty
            // array yields an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Recording> arrayList = new ArrayList<Recording>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setRecordings(arrayList);
            } else {
                instance.setRecordings(null);
            }
        } else if ("season_number".equals(fieldName)) {
            // A numeric value is turned into text, so 3 becomes "3". A JSON null, object or array
            // gives the default, null.
            instance.setSeasonNumber(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(RecordingSeason object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<Recording> list = object.getRecordings();
        if (list != null) {
            jsonGenerator.writeFieldName("episodes");
            jsonGenerator.writeStartArray();
            // Null entries are skipped, so the written array can be shorter than the list.
            for (Recording Recording : list) {
                if (Recording != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.serialize(Recording, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getSeasonNumber() != null) {
            jsonGenerator.writeStringField("season_number", object.getSeasonNumber());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
