/*
 * Converts Season objects to and from JSON using LoganSquare over a Jackson streaming parser and
 * generator. parse walks one JSON object key by key and passes each value to parseField.
 * parseField sets the matching Season field directly and hands the nested "image" object and each
 * "programs" element to the SlingThumbnail and ProgramDesc mappers. serialize writes the same keys
 * back and leaves out any field that is null, so values that were absent on input stay absent on
 * output.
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

public final class Season$$JsonObjectMapper extends JsonMapper<Season> {
    /**
     * Both nested mappers are fetched from LoganSquare once, when this class is initialized, and
     * every call shares them.
     */
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);
    private static final JsonMapper<ProgramDesc> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProgramDesc.class);

    @Override
    public Season parse(JsonParser jsonParser) throws IOException {
        Season instance = new Season();
        // A parser that has not been read yet has no current token, so it is advanced once. A
        // parser that an enclosing mapper has already placed on a value is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object yields null. skipChildren first moves past a whole array or
        // object, so for "[1,2]" the parser ends on the closing bracket and the caller stays in
        // step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key. The name is read, the parser steps onto the value, and
        // parseField runs. skipChildren then passes over an unknown key's object or array; a
        // scalar or an already consumed value is left untouched.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Season instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("guid".equals(fieldName)) {
            instance.guid = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            // A JSON null keeps id null rather than 0. Other values go through getValueAsLong, so
            // "id": 42 and "id": "42" both give 42L.
            instance.id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("image".equals(fieldName)) {
            instance.image = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("number".equals(fieldName)) {
            instance.number = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("programs".equals(fieldName)) {
            // Only a real array fills the list; a JSON null or any other value sets programs to
            // null. Each element is added exactly as the ProgramDesc mapper returns it, so the
            // array's order and length are kept.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ProgramDesc> collection = new ArrayList<ProgramDesc>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ProgramDesc mapped = COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(mapped);
                }
                instance.programs = collection;
            } else {
                instance.programs = null;
            }
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(Season object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        if (object.guid != null) {
            jsonGenerator.writeStringField("guid", object.guid);
        }
        if (object.id != null) {
            jsonGenerator.writeNumberField("id", object.id);
        }
        if (object.image != null) {
            jsonGenerator.writeFieldName("image");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.image, jsonGenerator, true);
        }
        if (object.number != null) {
            jsonGenerator.writeNumberField("number", object.number);
        }
        // An empty list still writes "programs": []. Null elements are dropped, so a list of three
        // with one null is written as an array of two.
        List<ProgramDesc> lslist = object.getPrograms();
        if (lslist != null) {
            jsonGenerator.writeFieldName("programs");
            jsonGenerator.writeStartArray();
            for (ProgramDesc lsobject : lslist) {
                if (lsobject != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
