/*
 * Converts FranchiseRecording to and from JSON, reading and writing through the class's setters
 * and getters. The "guid" key lands in id and "franchise_desc" in description. The nested "image"
 * object goes through the Thumbnail mapper, and each "seasons" element goes through the
 * RecordingSeason mapper. Null fields are left out when writing.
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

public final class FranchiseRecording$$JsonObjectMapper extends JsonMapper<FranchiseRecording> {
    /**
     * Both nested mappers are fetched once, when this class is initialized.
     */
    private static final JsonMapper<Thumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Thumbnail.class);
    private static final JsonMapper<RecordingSeason> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDINGSEASON__JSONOBJECTMAPPER = LoganSquare.mapperFor(RecordingSeason.class);

    @Override
    public FranchiseRecording parse(JsonParser jsonParser) throws IOException {
        FranchiseRecording instance = new FranchiseRecording();
        // An unread parser is advanced once onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value returns null after skipChildren moves past it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and dispatches it. skipChildren then passes
        // over an unknown key's nested object or array.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FranchiseRecording instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("franchise_desc".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("guid".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsString(null));
        } else if ("seasons".equals(fieldName)) {
            // A JSON null or any non-array value calls setRecordingSeasons(null), which replaces
            // any earlier list. Otherwise elements are added exactly as the element mapper returns
            // them, in array order.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<RecordingSeason> collection = new ArrayList<RecordingSeason>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    RecordingSeason mapped = COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDINGSEASON__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(mapped);
                }
                instance.setRecordingSeasons(collection);
            } else {
                instance.setRecordingSeasons(null);
            }
        } else if ("image".equals(fieldName)) {
            instance.setThumbnail(COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(FranchiseRecording object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("franchise_desc", object.getDescription());
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("guid", object.getId());
        }
        // An empty list writes "seasons": [], and null entries are skipped rather than written as
        // null.
        List<RecordingSeason> lslist = object.getRecordingSeasons();
        if (lslist != null) {
            jsonGenerator.writeFieldName("seasons");
            jsonGenerator.writeStartArray();
            for (RecordingSeason lsobject : lslist) {
                if (lsobject != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDINGSEASON__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getThumbnail() != null) {
            jsonGenerator.writeFieldName("image");
            // Passing true makes the Thumbnail mapper write its own braces, so the image is
            // emitted as a complete nested object.
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER.serialize(object.getThumbnail(), jsonGenerator, true);
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
