package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

public final class RecordingSeason$$JsonObjectMapper extends JsonMapper<RecordingSeason> {
    private static final JsonMapper<Recording> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER = LoganSquare.mapperFor(Recording.class);

    @Override
    public RecordingSeason parse(JsonParser jsonParser) throws IOException {
        RecordingSeason instance = new RecordingSeason();
        if (jsonParser.e() == null) {
            jsonParser.v();
        }
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.w();
            return null;
        }
        while (jsonParser.v() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.v();
            parseField(instance, fieldName, jsonParser);
            jsonParser.w();
        }
        return instance;
    }

    @Override
    public void parseField(RecordingSeason instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("episodes".equals(fieldName)) {
            // A non-array "episodes", including JSON null, leaves recordings null; [] gives an
            // empty list.
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                ArrayList<Recording> arrayList = new ArrayList<Recording>();
                while (jsonParser.v() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setRecordings(arrayList);
            } else {
                instance.setRecordings(null);
            }
        } else if ("season_number".equals(fieldName)) {
            // With a null default, a JSON null or an object or array value stores null; a scalar
            // such as 2 is stored as "2".
            instance.setSeasonNumber(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(RecordingSeason object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.r();
        }
        List<Recording> list = object.getRecordings();
        // A null list or null season number leaves its key out; null episodes are dropped from the
        // written array.
        if (list != null) {
            jsonGenerator.g("episodes");
            jsonGenerator.q();
            for (Recording Recording : list) {
                if (Recording != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_RECORDING__JSONOBJECTMAPPER.serialize(Recording, jsonGenerator, true);
                }
            }
            jsonGenerator.e();
        }
        if (object.getSeasonNumber() != null) {
            jsonGenerator.writeStringField("season_number", object.getSeasonNumber());
        }
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
    }
}
