/*
 * Maps SlingProgramResponseList to and from JSON: a "scheduleList" array, each element parsed by
 * the SlingProgramResponseInfo mapper, and a string "title". Parsing stops at the closing brace
 * and skips nested content of unknown keys after each field. Serializing writes each key only when
 * its field is non-null and drops null list entries.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClient.SlingProgramResponseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingProgramResponseList$$JsonObjectMapper extends JsonMapper<SlingProgramResponseList> {
  private static final JsonMapper<SlingProgramResponseInfo> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgramResponseInfo.class);

  @Override
  public SlingProgramResponseList parse(JsonParser jsonParser) throws IOException {
    SlingProgramResponseList instance = new SlingProgramResponseList();
    // Moves onto the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null, makes the whole result null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes the body of an unrecognised object or array value; after "scheduleList" the
      // parser is already on the array's end, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingProgramResponseList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("scheduleList".equals(fieldName)) {
      // A "scheduleList" holding null or any non-array value leaves the list null; unlike
      // SlingProgram, no post-parse step replaces it with an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingProgramResponseInfo> collection1 = new ArrayList<SlingProgramResponseInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed where it stands; a non-object element makes the nested parse
          // return null, which is stored as is.
          collection1.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProgramItems = collection1;
      } else {
        instance.mProgramItems = null;
      }
    } else if ("title".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null and for an object or array, and the
      // text form of a number or boolean.
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SlingProgramResponseList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<SlingProgramResponseInfo> lslingProgramResponseInfo = object.mProgramItems;
    if (lslingProgramResponseInfo != null) {
      jsonGenerator.writeFieldName("scheduleList");
      jsonGenerator.writeStartArray();
      for (SlingProgramResponseInfo element : lslingProgramResponseInfo) {
        // Null entries are omitted, so the written array can be shorter than the list.
        if (element != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
