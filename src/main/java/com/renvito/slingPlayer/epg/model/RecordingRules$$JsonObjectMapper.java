package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

public final class RecordingRules$$JsonObjectMapper extends JsonMapper<RecordingRules> {
    /**
     * Element mappers are looked up once when this class loads and reused for every rule.
     */
    private static final JsonMapper<ChannelRecordingRule> COM_RENVITO_SLINGPLAYER_EPG_MODEL_CHANNELRECORDINGRULE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChannelRecordingRule.class);
    private static final JsonMapper<FranchiseRecordingRule> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER = LoganSquare.mapperFor(FranchiseRecordingRule.class);

    @Override
    public RecordingRules parse(JsonParser parser) throws IOException {
        RecordingRules instance = new RecordingRules();
        if (parser.e() == null) {
            parser.v();
        }
        if (parser.e() != JsonToken.START_OBJECT) {
            parser.w();
            return null;
        }
        while (parser.v() != JsonToken.END_OBJECT) {
            String fieldName = parser.d();
            parser.v();
            parseField(instance, fieldName, parser);
            parser.w();
        }
        // init runs only after all keys are read. The maps are therefore built from the final
        // lists, whatever order channel_rules and franchise_rules arrive in.
        instance.init();
        return instance;
    }

    @Override
    public void parseField(RecordingRules recordingRules, String fieldName, JsonParser parser) throws IOException {
        // Keys other than channel_rules and franchise_rules are ignored. Either list becomes a new
        // list only from an array. Any other value, JSON null included, sets it to null.
        if (!"channel_rules".equals(fieldName)) {
            if ("franchise_rules".equals(fieldName)) {
                if (parser.e() == JsonToken.START_ARRAY) {
                    ArrayList<FranchiseRecordingRule> franchiseList = new ArrayList<>();
                    while (parser.v() != JsonToken.END_ARRAY) {
                        // Each element goes to the nested mapper, which returns null for an
                        // element that is not an object.
                        franchiseList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER.parse(parser));
                    }
                    recordingRules.franchiseRecordingRules = franchiseList;
                    return;
                }
                recordingRules.franchiseRecordingRules = null;
            }
        } else if (parser.e() == JsonToken.START_ARRAY) {
            ArrayList<ChannelRecordingRule> channelList = new ArrayList<>();
            while (parser.v() != JsonToken.END_ARRAY) {
                channelList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_CHANNELRECORDINGRULE__JSONOBJECTMAPPER.parse(parser));
            }
            recordingRules.channelRecordingRules = channelList;
        } else {
            recordingRules.channelRecordingRules = null;
        }
    }

    @Override
    public void serialize(RecordingRules recordingRules, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.r();
        }
        List<ChannelRecordingRule> channelRecordingRules = recordingRules.getChannelRecordingRules();
        if (channelRecordingRules != null) {
            generator.g("channel_rules");
            generator.q();
            for (ChannelRecordingRule channelRecordingRule : channelRecordingRules) {
                if (channelRecordingRule != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_CHANNELRECORDINGRULE__JSONOBJECTMAPPER.serialize(channelRecordingRule, generator, true);
                }
            }
            generator.e();
        }
        List<FranchiseRecordingRule> franchiseRecordingRules = recordingRules.getFranchiseRecordingRules();
        if (franchiseRecordingRules != null) {
            generator.g("franchise_rules");
            generator.q();
            for (FranchiseRecordingRule franchiseRecordingRule : franchiseRecordingRules) {
                if (franchiseRecordingRule != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER.serialize(franchiseRecordingRule, generator, true);
                }
            }
            generator.e();
        }
        if (writeStartAndEnd) {
            generator.f();
        }
    }
}
