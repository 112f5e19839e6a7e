package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.TokenType;

/**
 * Works only through getters and setters, so logic added to them also runs while parsing and
 * writing.
 */
public final class FranchiseRecording$$JsonObjectMapper extends JsonMapper<FranchiseRecording> {
    private static final JsonMapper<Thumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Thumbnail.class);
    private static final JsonMapper<RecordingSeason> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDINGSEASON__JSONOBJECTMAPPER = LoganSquare.mapperFor(RecordingSeason.class);

    @Override
    public FranchiseRecording parse(JsonParser jsonParser) throws IOException {
        FranchiseRecording instance = new FranchiseRecording();
        if (jsonParser.e() == null) {
            jsonParser.v();
        }
        // Anything other than the start of an object, including a JSON null, yields null rather
        // than an empty FranchiseRecording.
        if (jsonParser.e() != TokenType.START_OBJECT) {
            jsonParser.w();
            return null;
        }
        while (jsonParser.v() != TokenType.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.v();
            parseField(instance, fieldName, jsonParser);
            jsonParser.w();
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
            // Anything but an array, including a JSON null, clears the seasons to null. An element
            // the RecordingSeason mapper returns as null is still added.
            if (jsonParser.e() == TokenType.START_ARRAY) {
                ArrayList<RecordingSeason> collection = new ArrayList<RecordingSeason>();
                while (jsonParser.v() != TokenType.END_ARRAY) {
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
            jsonGenerator.r();
        }
        // Null fields are left out rather than written as JSON null.
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("franchise_desc", object.getDescription());
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("guid", object.getId());
        }
        // An empty list is written as [], but null elements are dropped, so season positions can
        // shift after a write and re-parse.
        List<RecordingSeason> lslist = object.getRecordingSeasons();
        if (lslist != null) {
            jsonGenerator.g("seasons");
            jsonGenerator.q();
            for (RecordingSeason lsobject : lslist) {
                if (lsobject != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDINGSEASON__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
                }
            }
            jsonGenerator.e();
        }
        if (object.getThumbnail() != null) {
            jsonGenerator.g("image");
            COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER.serialize(object.getThumbnail(), jsonGenerator, true);
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
    }
}
