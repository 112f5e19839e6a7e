/*
 * Reads and writes RecordingRules as JSON, handing each array element to the mappers for
 * ChannelRecordingRule and FranchiseRecordingRule. parse reads the object key by key through
 * parseField, which fills the two rule lists. It then calls init so the guid maps are built from
 * those lists before the result is returned. serialize writes the lists back under the same keys.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class RecordingRules$$JsonObjectMapper extends JsonMapper<RecordingRules> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private static final JsonMapper<ChannelRecordingRule> COM_RENVITO_SLINGPLAYER_EPG_MODEL_CHANNELRECORDINGRULE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChannelRecordingRule.class);
    private static final JsonMapper<FranchiseRecordingRule> COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER = LoganSquare.mapperFor(FranchiseRecordingRule.class);

    @Override
    public RecordingRules parse(JsonParser parser) throws IOException {
        RecordingRules instance = new RecordingRules();
        // Advances only when nothing has been read yet, so a parser already on a nested value is
        // used in place.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            parser.skipChildren();
        }
        // Runs after all keys are read because init builds the lookup maps from both lists.
        // Running it earlier could find a list that is not yet filled.
        instance.init();
        return instance;
    }

    @Override
    public void parseField(RecordingRules recordingRules, String fieldName, JsonParser parser) throws IOException {
        // "channel_rules" is tested first and handled in the else-if at the bottom. Any other key
        // is ignored here and skipped by parse.
        if (!"channel_rules".equals(fieldName)) {
            if ("franchise_rules".equals(fieldName)) {
                if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<FranchiseRecordingRule> franchiseList = new ArrayList<>();
                    // nextToken moves onto each element before the element mapper parses it, and
                    // the loop stops at the array's closing bracket.
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        franchiseList.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER.parse(parser));
                    }
                    recordingRules.franchiseRecordingRules = franchiseList;
                    return;
                }
                // A value that is not an array, such as JSON null, clears the franchise list.
                recordingRules.franchiseRecordingRules = null;
            }
        } else if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<ChannelRecordingRule> channelList = new ArrayList<>();
            while (parser.nextToken() != JsonToken.END_ARRAY) {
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
            generator.writeStartObject();
        }
        List<ChannelRecordingRule> channelRecordingRules = recordingRules.getChannelRecordingRules();
        if (channelRecordingRules != null) {
            generator.writeFieldName("channel_rules");
            generator.writeStartArray();
            for (ChannelRecordingRule channelRecordingRule : channelRecordingRules) {
                // Null elements are left out. Each rule is written as its own complete object,
                // which is why true is passed for writeStartAndEnd.
                if (channelRecordingRule != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_CHANNELRECORDINGRULE__JSONOBJECTMAPPER.serialize(channelRecordingRule, generator, true);
                }
            }
            generator.writeEndArray();
        }
        List<FranchiseRecordingRule> franchiseRecordingRules = recordingRules.getFranchiseRecordingRules();
        // The lists are written under the same keys that parseField reads, so the output parses
        // back into the same lists, minus any null entries.
        if (franchiseRecordingRules != null) {
            generator.writeFieldName("franchise_rules");
            generator.writeStartArray();
            for (FranchiseRecordingRule franchiseRecordingRule : franchiseRecordingRules) {
                if (franchiseRecordingRule != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_FRANCHISERECORDINGRULE__JSONOBJECTMAPPER.serialize(franchiseRecordingRule, generator, true);
                }
            }
            generator.writeEndArray();
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
