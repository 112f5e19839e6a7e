package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

import java.io.IOException;

import unnamed.JsonToken;

/**
 * Maps AiringInfo to and from JSON. A field added to AiringInfo needs a branch in parseField and a
 * write in serialize, or it is dropped on a round trip.
 */
public final class AiringInfo$$JsonObjectMapper extends JsonMapper<AiringInfo> {
    /**
     * Nested mappers are looked up once when the class loads and are shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<CelebritiesDetails> COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebritiesDetails.class);
    private static final JsonMapper<SlingThumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingThumbnail.class);
    private static final JsonMapper<AiringMetaData> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AiringMetaData.class);
    private static final JsonMapper<ProgramDesc> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProgramDesc.class);


    @Override
    public AiringInfo parse(JsonParser jsonParser) throws IOException {
        AiringInfo instance = new AiringInfo();
        if (jsonParser.e() == null) {
            jsonParser.v();
        }
        // Anything that is not START_OBJECT returns null rather than an empty AiringInfo, so
        // callers must handle a null result.
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.w();
            return null;
        }
        // parseField runs once per key, in document order. A repeated key overwrites the value
        // assigned by its earlier occurrence.
        while (jsonParser.v() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.v();
            parseField(instance, fieldName, jsonParser);
            jsonParser.w();
        }
        return instance;
    }

    @Override
    public void parseField(AiringInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys with no branch here are ignored and leave their field at its Java default: null,
        // false or 0.
        if ("_href".equals(fieldName)) {
            instance._href = jsonParser.t(null);
        } else if ("adult".equals(fieldName)) {
            instance.adult = jsonParser.l();
        } else if ("asset_type".equals(fieldName)) {
            instance.asset_type = jsonParser.l();
        } else if ("celebrities".equals(fieldName)) {
            instance.celebrities = COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("duration".equals(fieldName)) {
            instance.duration = jsonParser.r();
        } else if ("external_id".equals(fieldName)) {
            instance.external_id = jsonParser.t(null);
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.t(null);
        } else if ("metadata".equals(fieldName)) {
            instance.metadata = COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("program".equals(fieldName)) {
            instance.program = COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("release_year".equals(fieldName)) {
            instance.release_year = jsonParser.r();
        } else if ("state".equals(fieldName)) {
            instance.state = jsonParser.p();
        } else if ("thumbnail".equals(fieldName)) {
            instance.thumbnail = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("timeshiftable".equals(fieldName)) {
            instance.timeshiftable = jsonParser.l();
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.t(null);
        } else if ("vod".equals(fieldName)) {
            instance.vod = jsonParser.l();
        }
    }

    @Override
    public void serialize(AiringInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, r() and f() are skipped, for a caller that wants only
        // the fields.
        if (writeStartAndEnd) {
            jsonGenerator.r();
        }
        // Strings and nested objects are written only when non-null, so a null field omits its
        // key. Booleans, duration, release_year and state are always written, so a value the
        // source lacked goes out as false or 0.
        String href = object._href;
        if (href != null) {
            jsonGenerator.t("_href", href);
        }
        // Keys go out in alphabetical order, matching parseField. Parsing looks keys up by name
        // and does not depend on this order.
        jsonGenerator.d("adult", object.adult);
        jsonGenerator.d("asset_type", object.asset_type);
        // Each nested mapper gets true, so it writes its value as a whole object after the key
        // passed to g.
        if (object.getCelebrities() != null) {
            jsonGenerator.g("celebrities");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_CELEBRITIESDETAILS__JSONOBJECTMAPPER.serialize(object.getCelebrities(), jsonGenerator, true);
        }
        jsonGenerator.p("duration", object.getDuration());
        String external_id = object.external_id;
        if (external_id != null) {
            jsonGenerator.t("external_id", external_id);
        }
        String id = object.id;
        if (id != null) {
            jsonGenerator.t("id", id);
        }
        if (object.getMetadata() != null) {
            jsonGenerator.g("metadata");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_AIRINGMETADATA__JSONOBJECTMAPPER.serialize(object.getMetadata(), jsonGenerator, true);
        }
        if (object.getProgram() != null) {
            jsonGenerator.g("program");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISEINFO_PROGRAMDESC__JSONOBJECTMAPPER.serialize(object.getProgram(), jsonGenerator, true);
        }
        jsonGenerator.p("release_year", object.getReleaseYear());
        jsonGenerator.o("state", object.state);
        if (object.getThumbnail() != null) {
            jsonGenerator.g("thumbnail");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGTHUMBNAIL__JSONOBJECTMAPPER.serialize(object.getThumbnail(), jsonGenerator, true);
        }
        jsonGenerator.d("timeshiftable", object.timeshiftable);
        if (object.getTitle() != null) {
            jsonGenerator.t("title", object.getTitle());
        }
        jsonGenerator.d("vod", object.vod);
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
    }
}
