/*
 * Converts AiringInfo objects to and from JSON with Jackson's streaming parser and generator.
 * parse walks one JSON object key by key and hands each value to parseField, which sets the
 * matching field and passes nested objects to the mappers for their own types. serialize writes
 * the same keys back. In serialize, null strings and null nested objects are left out, while
 * primitive fields are always written. The mappers for the four nested types are looked up once
 * and shared by every call.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class AiringInfo$$JsonObjectMapper extends JsonMapper<AiringInfo> {
    /**
     * Resolved once when the class loads, so that parsing a nested object does not repeat the
     * LoganSquare lookup.
     */
    private static final JsonMapper<CelebritiesDetails> COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebritiesDetails.class);
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);
    private static final JsonMapper<AiringMetaData> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AiringMetaData.class);
    private static final JsonMapper<ProgramDesc> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProgramDesc.class);


    @Override
    public AiringInfo parse(JsonParser jsonParser) throws IOException {
        AiringInfo instance = new AiringInfo();
        // A null current token means the parser has not been advanced yet, as on a top-level call;
        // nested calls arrive already on the value's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null under "program", is skipped, and
        // null is returned in place of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key: it reads the name, steps onto the value, and parses that
        // value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // When parseField has not consumed an object or array value, as for an unknown key
            // whose value is nested, this moves past that value so the next pass lands on a key;
            // for scalars it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AiringInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys that match none of the names below are ignored.
        if ("_href".equals(fieldName)) {
            // A JSON null gives null rather than a default string.
            instance._href = jsonParser.getValueAsString(null);
        } else if ("adult".equals(fieldName)) {
            // Jackson's conversion yields false when the value can't be read as a boolean.
            instance.adult = jsonParser.getValueAsBoolean();
        } else if ("asset_type".equals(fieldName)) {
            instance.asset_type = jsonParser.getValueAsBoolean();
        } else if ("celebrities".equals(fieldName)) {
            // The nested mapper returns null if the value is not an object.
            instance.celebrities = COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("duration".equals(fieldName)) {
            // A value that can't be converted gives 0.
            instance.duration = jsonParser.getValueAsLong();
        } else if ("external_id".equals(fieldName)) {
            instance.external_id = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsString(null);
        } else if ("metadata".equals(fieldName)) {
            instance.metadata = COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("program".equals(fieldName)) {
            instance.program = COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("release_year".equals(fieldName)) {
            instance.release_year = jsonParser.getValueAsLong();
        } else if ("state".equals(fieldName)) {
            instance.state = jsonParser.getValueAsInt();
        } else if ("thumbnail".equals(fieldName)) {
            instance.thumbnail = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("timeshiftable".equals(fieldName)) {
            instance.timeshiftable = jsonParser.getValueAsBoolean();
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        } else if ("vod".equals(fieldName)) {
            instance.vod = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(AiringInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened and
        // will close itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out entirely rather than written as JSON null.
        String href = object._href;
        if (href != null) {
            jsonGenerator.writeStringField("_href", href);
        }
        // Primitive fields are always written, so an object parsed from JSON that lacked these
        // keys is written back with false or 0.
        jsonGenerator.writeBooleanField("adult", object.adult);
        jsonGenerator.writeBooleanField("asset_type", object.asset_type);
        if (object.getCelebrities() != null) {
            jsonGenerator.writeFieldName("celebrities");
            // true makes the nested mapper open and close its own object after the field name.
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER.serialize(object.getCelebrities(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("duration", object.getDuration());
        String external_id = object.external_id;
        if (external_id != null) {
            jsonGenerator.writeStringField("external_id", external_id);
        }
        String id = object.id;
        if (id != null) {
            jsonGenerator.writeStringField("id", id);
        }
        if (object.getMetadata() != null) {
            jsonGenerator.writeFieldName("metadata");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER.serialize(object.getMetadata(), jsonGenerator, true);
        }
        if (object.getProgram() != null) {
            jsonGenerator.writeFieldName("program");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.serialize(object.getProgram(), jsonGenerator, true);
        }
        // If the key was missing when parsing, this writes 0.
        jsonGenerator.writeNumberField("release_year", object.getReleaseYear());
        jsonGenerator.writeNumberField("state", object.state);
        if (object.getThumbnail() != null) {
            jsonGenerator.writeFieldName("thumbnail");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.getThumbnail(), jsonGenerator, true);
        }
        jsonGenerator.writeBooleanField("timeshiftable", object.timeshiftable);
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        jsonGenerator.writeBooleanField("vod", object.vod);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
