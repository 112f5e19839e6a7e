/*
 * Converts Restrictions objects to and from JSON with a streaming parser and generator, mapping
 * the keys max_streams and resolution onto the object's setters and getters. parse walks one JSON
 * object and hands each key to parseField, and serialize writes both keys back, optionally wrapped
 * in braces.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class Restrictions$$JsonObjectMapper extends JsonMapper<Restrictions> {
  @Override
  public Restrictions parse(JsonParser jp) throws IOException {
    Restrictions instance = new Restrictions();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null, has its contents skipped and yields null
    // instead of an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any nested object or array that parseField did not consume, so the loop lands on the
      // next key; scalar values are left untouched.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Restrictions instance, String fieldName, JsonParser jp) throws IOException {
    if ("max_streams".equals(fieldName)) {
      // A missing or non-numeric value gives 0 rather than an error.
      instance.setMaxStreams(jp.getValueAsInt());
    } else if ("resolution".equals(fieldName)) {
      instance.setResolution(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Restrictions object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // max_streams is written every time, even when 0, while resolution is left out when null.
    jgen.writeNumberField("max_streams", object.getMaxStreams());
    if (object.getResolution() != null) {
      jgen.writeStringField("resolution", object.getResolution());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
