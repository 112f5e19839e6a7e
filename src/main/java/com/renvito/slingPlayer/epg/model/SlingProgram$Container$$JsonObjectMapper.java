/*
 * Maps the outer response wrapper, whose only key, "response", holds the SlingProgram that parse
 * delegates to the SlingProgram mapper. That nested parse runs SlingProgram's post-parse step, so
 * a schedule obtained through the wrapper already has its item back-links set. Other keys are
 * skipped, and a missing "response" leaves schedule null, which serialize then omits.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingProgram$Container$$JsonObjectMapper extends JsonMapper<SlingProgram.Container> {
  private static final JsonMapper<SlingProgram> COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAM__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgram.class);

  @Override
  public SlingProgram.Container parse(JsonParser jsonParser) throws IOException {
    SlingProgram.Container instance = new SlingProgram.Container();
    // Steps onto the first token when parsing starts at the top of a stream.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value gives null instead of an empty Container.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested content of any key other than "response" so the loop's next token is the
      // following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingProgram.Container instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      // The parser is on the value's first token here; a JSON null or other non-object value makes
      // the nested parse return null.
      instance.schedule = COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAM__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SlingProgram.Container object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.schedule != null) {
      jsonGenerator.writeFieldName("response");
      // Passing true makes the nested mapper open and close its own object under the "response"
      // key.
      COM_RENVITO_SLINGPLAYER_EPG_MODEL_SLINGPROGRAM__JSONOBJECTMAPPER.serialize(object.schedule, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
