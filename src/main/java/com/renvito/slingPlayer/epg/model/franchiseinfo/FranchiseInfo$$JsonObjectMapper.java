/*
 * Converts FranchiseInfo to and from JSON, reading and writing its package-private fields
 * directly. Nested values go to two LoganSquare mappers: SlingThumbnail for the image object and
 * Season for each entry of the seasons array. parse loops over the object's keys and lets
 * parseField fill the matching field; serialize writes each reference field only when it is set,
 * but always writes id.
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

public final class FranchiseInfo$$JsonObjectMapper extends JsonMapper<FranchiseInfo> {
    private static final JsonMapper<Season> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Season.class);
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);

    @Override
    public FranchiseInfo parse(JsonParser parser) throws IOException {
        FranchiseInfo instance = new FranchiseInfo();
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // A top-level null or any value that is not an object yields null, not an empty
        // FranchiseInfo.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // Keeps the loop aligned on field names by skipping any object or array value that
            // parseField did not read.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FranchiseInfo instance, String fieldName, JsonParser parser) throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = parser.getValueAsString(null);
        } else if ("guid".equals(fieldName)) {
            instance.guid = parser.getValueAsString(null);
        } else if ("_href".equals(fieldName)) {
            instance.href = parser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            // id is a primitive, so a JSON null, or a value that getValueAsLong cannot convert,
            // stores 0, the same as a missing key.
            instance.id = parser.getValueAsLong();
        } else if ("image".equals(fieldName)) {
            // The nested parse starts on the value's own token: an object is read up to its
            // END_OBJECT, while JSON null returns null.
            instance.image = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(parser);
        } else if ("_last_modified".equals(fieldName)) {
            instance.last_modified = parser.getValueAsString(null);
        } else if ("seasons".equals(fieldName)) {
            if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Season> list = new ArrayList();
                // Each element goes through the Season mapper, and an element that is not an
                // object adds a null entry, so the list has one entry per array element.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER.parse(parser));
                }
                instance.seasons = list;
            } else {
                instance.seasons = null;
            }
        } else if ("title".equals(fieldName)) {
            instance.title = parser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(FranchiseInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (object.description != null) {
            generator.writeStringField("description", object.description);
        }
        if (object.guid != null) {
            generator.writeStringField("guid", object.guid);
        }
        if (object.href != null) {
            generator.writeStringField("_href", object.href);
        }
        // Written even when no id was read, so an object parsed from JSON with no id key is
        // written back with "id": 0.
        generator.writeNumberField("id", object.id);
        if (object.image != null) {
            generator.writeFieldName("image");
            // Passing true makes the nested mapper open and close the image object itself after
            // the field name.
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.image, generator, true);
        }
        if (object.last_modified != null) {
            generator.writeStringField("_last_modified", object.last_modified);
        }
        List<Season> seasonList = object.getSeasons();
        if (seasonList != null) {
            generator.writeFieldName("seasons");
            generator.writeStartArray();
            for (Season season : seasonList) {
                // Null seasons are dropped on output, so a parsed list with a null entry is
                // written back shorter.
                if (season != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_SEASON__JSONOBJECTMAPPER.serialize(season, generator, true);
                }
            }
            generator.writeEndArray();
        }
        if (object.title != null) {
            generator.writeStringField("title", object.title);
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
