/*
 * Maps an object whose "schedule" key holds a SlingProgramResponseList, delegating that value to
 * the SlingProgramResponseList mapper in both directions. Parsing walks the object field by field
 * and ignores every other key, skipping any nested object or array so the stream stays aligned.
 * Serializing writes "schedule" only when responseList is set, so an empty ResponseList
 * round-trips to {}.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingProgram$ResponseList$$JsonObjectMapper extends JsonMapper<SlingProgram.ResponseList> {
  private static final JsonMapper<SlingProgramResponseList> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAMRESPONSELIST__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgramResponseList.class);

  @Override
  public SlingProgram.ResponseList parse(JsonParser jsonParser) throws IOException {
    SlingProgram.ResponseList instance = new SlingProgram.ResponseList();
    // Needed when parse is the first call on a new parser, which has no current token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array, scalar or JSON null at this position returns null after its content is consumed.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A no-op after the "schedule" value, because the nested parse stops on that object's
      // closing token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingProgram.ResponseList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("schedule".equals(fieldName)) {
      // Absent "schedule" keeps responseList null; a non-object value also stores null because the
      // nested parse returns it.
      instance.responseList = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAMRESPONSELIST__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SlingProgram.ResponseList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.responseList != null) {
      jsonGenerator.writeFieldName("schedule");
      // true wraps the nested fields in their own braces.
      COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAMRESPONSELIST__JSONOBJECTMAPPER.serialize(object.responseList, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
