/*
 * Maps SubscriptionPack to and from JSON through a single "channels" key holding an array of
 * channel objects, each element handled by the SlingChannelInfoImpl mapper. Parsing builds a new
 * list from the array and replaces the pack's default list with it; other keys are skipped.
 * Serializing writes "channels" only when the list is non-null and omits null elements.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class SubscriptionPack$$JsonObjectMapper extends JsonMapper<SubscriptionPack> {
  private static final JsonMapper<SlingChannelInfoImpl> COM_RENVITO_SLINGPLAYER_SLINGCLIENTIMPL_SLINGCHANNELINFOIMPL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingChannelInfoImpl.class);

  @Override
  public SubscriptionPack parse(JsonParser jsonParser) throws IOException {
    SubscriptionPack instance = new SubscriptionPack();
    // A parser that has not been advanced has no current token, so step onto the first.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any top-level value that is not an object after consuming it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content of unknown keys so the next token read is a field name or the closing
      // brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubscriptionPack instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channels".equals(fieldName)) {
      // When "channels" is absent the default empty list from SubscriptionPack stays; a JSON null
      // or other non-array value sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingChannelInfoImpl> collection1 = new ArrayList<SlingChannelInfoImpl>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own start token; a non-object element is stored as
          // null.
          collection1.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENTIMPL_SLINGCHANNELINFOIMPL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mChannels = collection1;
      } else {
        instance.mChannels = null;
      }
    }
  }

  @Override
  public void serialize(SubscriptionPack object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<SlingChannelInfoImpl> lslingChannelInfoImpl = object.mChannels;
    // A null list writes no "channels" key at all, while an empty list writes an empty array.
    if (lslingChannelInfoImpl != null) {
      jsonGenerator.writeFieldName("channels");
      jsonGenerator.writeStartArray();
      for (SlingChannelInfoImpl element : lslingChannelInfoImpl) {
        // Skipping nulls means the written array can hold fewer entries than the list.
        if (element != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENTIMPL_SLINGCHANNELINFOIMPL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
