/*
 * Maps the data object between JSON and Java. Its one known key holds an object whose string keys
 * map to scans. Each scan is parsed and written by the Scan mapper, so this class only builds and
 * walks the surrounding map. Any other keys in the data object are skipped by parse.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class MoveChannelList$Response$Data$$JsonObjectMapper extends JsonMapper<MoveChannelList.Response.Data> {
  private static final JsonMapper<MoveChannelList.Response.Scan> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_SCAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MoveChannelList.Response.Scan.class);

  @Override
  public MoveChannelList.Response.Data parse(JsonParser jsonParser) throws IOException {
    MoveChannelList.Response.Data instance = new MoveChannelList.Response.Data();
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
  public void parseField(MoveChannelList.Response.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key carries a _v2 suffix that the Java field lacks, so parseField and serialize
    // must both use the suffixed name.
    if ("ota_scans_by_finder_id_v2".equals(fieldName)) {
      // Example: {"a": {...}, "b": null} yields a map with a mapped to a parsed Scan and b mapped
      // to null. Any non-object value, including JSON null, sets the whole field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        // LinkedHashMap keeps the JSON key order, and getChannels later follows that order when it
        // flattens the channels.
        java.util.LinkedHashMap<String, MoveChannelList.Response.Scan> map = new java.util.LinkedHashMap<String, MoveChannelList.Response.Scan>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map.put(key, null);
          } else {
            // Given a START_OBJECT token, the Scan mapper reads through the matching END_OBJECT,
            // which leaves the loop ready for the next key. A scalar value such as a number makes
            // it return null, which is stored like an explicit null.
            map.put(key, COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_SCAN__JSONOBJECTMAPPER.parse(jsonParser));
          }
        }
        instance.ota_scans_by_finder_id = map;
      } else {
        instance.ota_scans_by_finder_id = null;
      }
    }
  }

  @Override
  public void serialize(MoveChannelList.Response.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.Map<String, MoveChannelList.Response.Scan> scansByFinderId = object.ota_scans_by_finder_id;
    // A null map writes nothing for this key, which matches how a missing key parses: the field
    // stays null.
    if (scansByFinderId != null) {
      jsonGenerator.writeFieldName("ota_scans_by_finder_id_v2");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, MoveChannelList.Response.Scan> entry : scansByFinderId.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        MoveChannelList.Response.Scan value = entry.getValue() != null ? entry.getValue() : null;
        if (value != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENT_MOVECHANNELLIST_RESPONSE_SCAN__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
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
