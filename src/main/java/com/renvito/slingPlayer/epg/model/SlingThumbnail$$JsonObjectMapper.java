package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonToken;

public final class SlingThumbnail$$JsonObjectMapper extends JsonMapper<SlingThumbnail> {

  /**
   * Returns null when the input is not a JSON object. h and w stay 0 when their keys are missing.
   */
  @Override
  public SlingThumbnail parse(JsonParser jsonParser) throws IOException {
    SlingThumbnail instance = new SlingThumbnail();
    if (jsonParser.e() == null) {
      jsonParser.v();
    }
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.w();
      return null;
    }
    while (jsonParser.v() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.v();
      parseField(instance, fieldName, jsonParser);
      jsonParser.w();
    }
    return instance;
  }

  @Override
  public void parseField(SlingThumbnail instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("h".equals(fieldName)) {
      instance.h = jsonParser.r();
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.t(null);
    } else if ("w".equals(fieldName)) {
      instance.w = jsonParser.r();
    }
  }

  @Override
  public void serialize(SlingThumbnail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }

    // h and w are always written, even when 0. url is written only when it is non-null.
    jsonGenerator.p("h", object.h);
    if (object.getUrl() != null) {
      jsonGenerator.t("url", object.getUrl());
    }
    jsonGenerator.p("w", object.w);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
