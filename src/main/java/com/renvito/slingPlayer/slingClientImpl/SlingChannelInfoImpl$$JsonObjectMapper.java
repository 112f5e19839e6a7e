/*
 * Converts SlingChannelInfoImpl to and from JSON with a streaming Jackson parser and generator. It
 * covers only the channel_guid string and the nested metadata object, which is handed to the
 * LoganSquare mapper for SlingChannelMetaData. parse walks one object field by field and
 * dispatches each value to parseField, while serialize writes whichever of the two values is
 * non-null.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.SlingChannelMetaData;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingChannelInfoImpl$$JsonObjectMapper extends JsonMapper<SlingChannelInfoImpl> {
  private static final JsonMapper<SlingChannelMetaData> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGCHANNELMETADATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingChannelMetaData.class);

  public SlingChannelInfoImpl parse(JsonParser jsonParser) throws IOException {
    SlingChannelInfoImpl instance = new SlingChannelInfoImpl();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipping children moves past any object or array value it did not
      // consume, so unknown fields with nested values are ignored without breaking the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SlingChannelInfoImpl instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channel_guid".equals(fieldName)) {
      instance.mChannelGuid = jsonParser.getValueAsString(null);
    } else if ("metadata".equals(fieldName)) {
      instance.mChannelMetaData = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGCHANNELMETADATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }


  /**
   * With writeStartAndEnd false, only the fields are written, so a caller can embed them in an
   * object it opens itself.
   */
  public void serialize(SlingChannelInfoImpl object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getChannelGuid() != null) {
      jsonGenerator.writeStringField("channel_guid", object.getChannelGuid());
    }

    if (object.getChannelMetaData() != null) {
      jsonGenerator.writeFieldName("metadata");
      COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGCHANNELMETADATA__JSONOBJECTMAPPER.serialize(object.getChannelMetaData(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
