package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonToken;

public final class Restrictions$$JsonObjectMapper extends JsonMapper<Restrictions> {
  @Override
  public Restrictions parse(JsonParser jp) throws IOException {
    Restrictions instance = new Restrictions();
    if (jp.e() == null) {
      jp.v();
    }
    // Any value other than an object returns null, not an empty Restrictions.
    if (jp.e() != JsonToken.START_OBJECT) {
      jp.w();
      return null;
    }
    while (jp.v() != JsonToken.END_OBJECT) {
      String fieldName = jp.d();
      jp.v();
      parseField(instance, fieldName, jp);
      jp.w();
    }
    return instance;
  }

  @Override
  public void parseField(Restrictions instance, String fieldName, JsonParser jp) throws IOException {
    // Unknown field names are ignored, and a missing max_streams leaves 0.
    if ("max_streams".equals(fieldName)) {
      instance.setMaxStreams(jp.p());
    } else if ("resolution".equals(fieldName)) {
      instance.setResolution(jp.t(null));
    }
  }

  @Override
  public void serialize(Restrictions object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.r();
    }
    // max_streams is always written, but resolution only when non-null, so a null resolution comes
    // back as an absent key.
    jgen.o("max_streams", object.getMaxStreams());
    if (object.getResolution() != null) {
      jgen.t("resolution", object.getResolution());
    }
    if (writeStartAndEnd) {
      jgen.f();
    }
  }
}
