/*
 * Converts the outer channel-list response between JSON and its Java object, handling only the
 * "data" key and handing that value to the nested Data mapper obtained from LoganSquare. parse
 * walks the object's keys and passes each value to parseField. serialize writes the key back only
 * when data is set.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class MoveChannelList$Response$$JsonObjectMapper extends JsonMapper<MoveChannelList.Response> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize.
   */
  private static final JsonMapper<MoveChannelList.Response.Data> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MoveChannelList.Response.Data.class);

  @Override
  public MoveChannelList.Response parse(JsonParser jsonParser) throws IOException {
    MoveChannelList.Response instance = new MoveChannelList.Response();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array at this level is skipped whole and yields null, not an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys leave their value unread; this skips a nested object or array so the next
      // token is the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MoveChannelList.Response instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(MoveChannelList.Response object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
