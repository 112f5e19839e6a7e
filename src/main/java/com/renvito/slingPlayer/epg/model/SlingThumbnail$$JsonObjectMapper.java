/*
 * Maps SlingThumbnail to and from JSON using the keys "h", "url" and "w". Parsing reads the two
 * sizes as longs and the URL as a string, ignoring other keys. Serializing always writes both
 * sizes, including zero, and adds "url" only when getUrl is non-null.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingThumbnail$$JsonObjectMapper extends JsonMapper<SlingThumbnail> {

  @Override
  public SlingThumbnail parse(JsonParser jsonParser) throws IOException {
    SlingThumbnail instance = new SlingThumbnail();
    // Advances onto the first token for a parser that has not been started.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object values, for example a JSON null thumbnail, give null instead of a thumbnail.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested content under unexpected keys; the three handled keys are scalars, so this
      // does nothing after them.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingThumbnail instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("h".equals(fieldName)) {
      // getValueAsLong returns 0 when the value cannot be converted, so "h": "abc" gives 0 while
      // "h": "120" gives 120.
      instance.h = jsonParser.getValueAsLong();
    } else if ("url".equals(fieldName)) {
      // A JSON null, object or array stores null, which later makes isEmpty true.
      instance.url = jsonParser.getValueAsString(null);
    } else if ("w".equals(fieldName)) {
      instance.w = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(SlingThumbnail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("h", object.h);
    // Reads through getUrl, so a subclass overriding it controls what is written.
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    jsonGenerator.writeNumberField("w", object.w);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
