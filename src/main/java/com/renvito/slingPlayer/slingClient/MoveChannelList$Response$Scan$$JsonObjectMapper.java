/*
 * Maps one scan between JSON and Java. Its only known key holds an object from channel-number
 * strings to channel entries, each handled by the channel-info mapper from LoganSquare. parseField
 * builds an ordered map from that object, and serialize writes the same map back key by key, with
 * null entries written as JSON null.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class MoveChannelList$Response$Scan$$JsonObjectMapper extends JsonMapper<MoveChannelList.Response.Scan> {
  private static final JsonMapper<MoveChannelsHandler.MoveChannelInfo> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELSHANDLER_MOVECHANNELINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MoveChannelsHandler.MoveChannelInfo.class);

  @Override
  public MoveChannelList.Response.Scan parse(JsonParser jsonParser) throws IOException {
    MoveChannelList.Response.Scan instance = new MoveChannelList.Response.Scan();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(MoveChannelList.Response.Scan instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys stay as text, so "7.1" and "7.10" are separate entries here even though the channel
    // sort treats them as equal.
    if ("channels_by_channel_number".equals(fieldName)) {
      // A JSON null or any other non-object value sets the field to null instead of an empty map.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.LinkedHashMap<String, MoveChannelsHandler.MoveChannelInfo> map = new java.util.LinkedHashMap<String, MoveChannelsHandler.MoveChannelInfo>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          // An explicit null entry is kept under its key, so the key count matches the JSON.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map.put(key, null);
          } else {
            // The nested mapper reads through the entry's closing brace. A scalar entry makes it
            // return null, which is stored like an explicit null.
            map.put(key, COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELSHANDLER_MOVECHANNELINFO__JSONOBJECTMAPPER.parse(jsonParser));
          }
        }
        // Each occurrence of the key replaces the earlier map, so when the JSON repeats the key
        // the last one wins.
        instance.channels_by_channel_number = map;
      } else {
        instance.channels_by_channel_number = null;
      }
    }
  }

  @Override
  public void serialize(MoveChannelList.Response.Scan object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.Map<String, MoveChannelsHandler.MoveChannelInfo> channelsByNumber = object.channels_by_channel_number;
    if (channelsByNumber != null) {
      jsonGenerator.writeFieldName("channels_by_channel_number");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, MoveChannelsHandler.MoveChannelInfo> entry : channelsByNumber.entrySet()) {
        // Keys are written in the map's iteration order, which for a parsed map is the original
        // JSON order.
        jsonGenerator.writeFieldName(entry.getKey().toString());
        MoveChannelsHandler.MoveChannelInfo value = entry.getValue() != null ? entry.getValue() : null;
        if (value != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELSHANDLER_MOVECHANNELINFO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
