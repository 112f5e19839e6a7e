/*
 * Converts RecordingResponse objects to and from JSON with the LoganSquare/Jackson streaming API.
 * parse walks the top-level object key by key and passes each value to parseField. parseField sets
 * the matching property and hands each element of the two recording arrays to the shared Recording
 * mapper. serialize writes the same keys back, leaving out lists that are null. Unknown keys are
 * ignored, and input that is not an object makes parse return null.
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

public final class RecordingResponse$$JsonObjectMapper extends JsonMapper<RecordingResponse> {
    /**
     * Recording mapper, looked up once when this class loads and reused for every element of both
     * "ls_recordings" and "rs_recordings", when parsing and when serializing.
     */
    private static final JsonMapper<Recording> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER = LoganSquare.mapperFor(Recording.class);

    @Override
    public RecordingResponse parse(JsonParser jsonParser) throws IOException {
        RecordingResponse instance = new RecordingResponse();
        // A fresh parser has no current token yet. Advancing once lets this mapper start at the
        // beginning of a stream, and also when a parent mapper has already placed the parser on
        // the object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as a JSON null or an array, is skipped whole so the caller's
        // parser stays in step, and null is returned in place of a response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, moves onto its value and lets parseField consume it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // skipChildren steps over any object or array that parseField left unread, such as the
            // value of an unknown key, so the next nextToken lands on the following field name.
            // After an array that was read fully the parser sits on END_ARRAY, and this call does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RecordingResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys must match exactly. A key not listed here leaves its property at its default:
        // false, 0 or null.
        if ("allow_auto_delete".equals(fieldName)) {
            instance.setAllowAutoDelete(jsonParser.getValueAsBoolean());
        } else if ("inactive".equals(fieldName)) {
            instance.setInactive(jsonParser.getValueAsBoolean());
        } else if ("ls_recordings".equals(fieldName)) {
            // Only a JSON array builds a list, and an empty array gives an empty list rather than
            // null. A JSON null or any scalar sets the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Recording> arrayList = new ArrayList<Recording>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setLsRecordingList(arrayList);
            } else {
                instance.setLsRecordingList(null);
            }
        } else if ("rs_recordings".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Recording> arrayList = new ArrayList<Recording>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setRsRecordingsList(arrayList);
            } else {
                instance.setRsRecordingsList(null);
            }
        } else if ("total_ls_recspace".equals(fieldName)) {
            // getValueAsInt yields 0 for values it cannot convert, such as a JSON null, so a
            // missing or null total reads as 0.
            instance.setTotalLsRecSpace(jsonParser.getValueAsInt());
        } else if ("total_rs_recspace".equals(fieldName)) {
            instance.setTotalRsRecSpace(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(RecordingResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller embed these fields in an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The two flags and the two space totals are always written, because primitives have no
        // absent state. The lists are written only when non-null, and null elements inside them
        // are dropped, so a list [a, null, b] comes out as a two-element array.
        jsonGenerator.writeBooleanField("allow_auto_delete", object.isAllowAutoDelete());
        jsonGenerator.writeBooleanField("inactive", object.isInactive());
        List<Recording> list = object.getLsRecordingList();
        if (list != null) {
            jsonGenerator.writeFieldName("ls_recordings");
            jsonGenerator.writeStartArray();
            for (Recording recording : list) {
                if (recording != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.serialize(recording, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<Recording> list2 = object.getRsRecordingsList();
        if (list2 != null) {
            jsonGenerator.writeFieldName("rs_recordings");
            jsonGenerator.writeStartArray();
            for (Recording Recording : list2) {
                if (Recording != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.serialize(Recording, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("total_ls_recspace", object.getTotalLsRecSpace());
        jsonGenerator.writeNumberField("total_rs_recspace", object.getTotalRsRecSpace());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
