/*
 * Maps a schedule response object to and from JSON for LoganSquare, reading "numFound", "start"
 * and a "docs" array of program items into a SlingProgram. Each "docs" element is handed to the
 * SlingProgramInfoImpl mapper. After every field is read, parse calls finishLoad, so the item list
 * is non-null and each item points back to its program before the instance is returned.
 * Serialization writes the same three keys in reverse.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingProgram$$JsonObjectMapper extends JsonMapper<SlingProgram> {
  /**
   * Looked up once per class load and shared by parse and serialize for every "docs" element.
   */
  private static final JsonMapper<SlingProgramInfoImpl> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgramInfoImpl.class);

  @Override
  public SlingProgram parse(JsonParser jsonParser) throws IOException {
    SlingProgram instance = new SlingProgram();
    // A fresh parser has no current token yet, so step onto the first one; a nested caller already
    // sits on the value's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or a number, yields null; skipChildren consumes an
    // array or object so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key when it is an object or array; handled keys leave the
      // parser on a closing token, where this has no effect.
      jsonParser.skipChildren();
    }
    // Runs even when "docs" is missing, so a response without it ends with an empty list rather
    // than null.
    instance.finishLoad();
    return instance;
  }

  @Override
  public void parseField(SlingProgram instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("numFound".equals(fieldName)) {
      instance.setNumFound(jsonParser.getValueAsInt());
    } else if ("docs".equals(fieldName)) {
      // A "docs" value that is not an array, including a JSON null, clears the list; finishLoad
      // then replaces it with an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingProgramInfoImpl> collection1 = new ArrayList<SlingProgramInfoImpl>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProgramItems = collection1;
      } else {
        instance.mProgramItems = null;
      }
    } else if ("start".equals(fieldName)) {
      instance.setmStart(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(SlingProgram object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // "numFound" and "start" are primitives, so they are written even when zero; "docs" is left
    // out when the list is null.
    jsonGenerator.writeNumberField("numFound", object.mNumFound);

    List<SlingProgramInfoImpl> lslingProgramInfoImpl = object.mProgramItems;
    if (lslingProgramInfoImpl != null) {
      jsonGenerator.writeFieldName("docs");
      jsonGenerator.writeStartArray();
      for (SlingProgramInfoImpl element : lslingProgramInfoImpl) {
        // Null entries are dropped, so a three-item list holding one null writes an array of two
        // objects.
        if (element != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("start", object.mStart);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
