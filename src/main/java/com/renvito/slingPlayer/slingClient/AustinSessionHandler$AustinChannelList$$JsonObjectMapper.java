/*
 * Converts a whole channel-list reply between JSON and AustinChannelList through the Jackson
 * streaming API. parse reads the top-level object key by key through parseField. parseField builds
 * the channel array with the AustinChannelInfo mapper and the result block with the
 * AustinChannelInfoResult mapper. serialize mirrors this, writing each present field and handing
 * nested objects to the same two mappers.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class AustinSessionHandler$AustinChannelList$$JsonObjectMapper extends JsonMapper<AustinSessionHandler.AustinChannelList> {

    /**
     * Both nested mappers are fetched once from LoganSquare's registry at class load and reused
     * for every element and every call.
     */
    private static final JsonMapper<AustinSessionHandler.AustinChannelInfoResult> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFORESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AustinSessionHandler.AustinChannelInfoResult.class);
    private static final JsonMapper<AustinSessionHandler.AustinChannelInfo> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AustinSessionHandler.AustinChannelInfo.class);

    @Override
    public AustinSessionHandler.AustinChannelList parse(JsonParser jsonParser) throws IOException {
        AustinSessionHandler.AustinChannelList instance = new AustinSessionHandler.AustinChannelList();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as a top-level JSON null, is skipped and parses to null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AustinSessionHandler.AustinChannelList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("channellist".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AustinSessionHandler.AustinChannelInfo> collection1 = new ArrayList<AustinSessionHandler.AustinChannelInfo>();
                // Each nextToken moves onto the next element's first token, which is where the
                // element mapper expects to start. After an object element, that mapper ends on
                // the element's closing brace. An empty array gives an empty list. A null element
                // is added as null, because the element mapper returns null for non-objects.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.channelList = collection1;
            } else {
                // Reached for a JSON null or a scalar under channellist, so channelList becomes
                // null rather than an empty list.
                instance.channelList = null;
            }
        } else if ("result".equals(fieldName)) {
            // The result mapper starts on the value's first token, so a non-object value here
            // leaves result null.
            instance.result = COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFORESULT__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(AustinSessionHandler.AustinChannelList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<AustinSessionHandler.AustinChannelInfo> lista = object.channelList;
        // A null list writes no channellist key at all, while an empty list writes an empty array.
        if (lista != null) {
            jsonGenerator.writeFieldName("channellist");
            jsonGenerator.writeStartArray();

            for (AustinSessionHandler.AustinChannelInfo austinChannelInfo : lista) {
                // Null elements are dropped on output. A list holding [null, A] is written as an
                // array with one element.
                if (austinChannelInfo != null) {
                    COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFO__JSONOBJECTMAPPER.serialize(austinChannelInfo, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINCHANNELINFORESULT__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
