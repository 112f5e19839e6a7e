package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClient.SlingProgramResponseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

/**
 * Maps SlingProgramResponseList to and from JSON using the keys "scheduleList" and "title".
 */
public final class SlingProgramResponseList$$JsonObjectMapper extends JsonMapper<SlingProgramResponseList> {
  private static final JsonMapper<SlingProgramResponseInfo> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgramResponseInfo.class);

  /**
   * Returns null when the input is not a JSON object. Keys other than scheduleList and title are
   * ignored.
   */
  @Override
  public SlingProgramResponseList parse(JsonParser jsonParser) throws IOException {
    SlingProgramResponseList instance = new SlingProgramResponseList();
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
  public void parseField(SlingProgramResponseList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("scheduleList".equals(fieldName)) {
      // A non-array value, such as JSON null, sets the list to null. Unlike SlingProgram, no later
      // step replaces it with an empty list.
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        List<SlingProgramResponseInfo> collection1 = new ArrayList<SlingProgramResponseInfo>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          collection1.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProgramItems = collection1;
      } else {
        instance.mProgramItems = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.t(null);
    }
  }

  @Override
  public void serialize(SlingProgramResponseList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }

    List<SlingProgramResponseInfo> lslingProgramResponseInfo = object.mProgramItems;
    if (lslingProgramResponseInfo != null) {
      jsonGenerator.g("scheduleList");
      jsonGenerator.q();
      // Null entries are skipped, so the written array can be shorter than the list.
      for (SlingProgramResponseInfo element : lslingProgramResponseInfo) {
        if (element != null) {
          COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMRESPONSEINFO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.e();
    }

    // A null title is left out, so it reads back as null.
    if (object.title != null) {
      jsonGenerator.t("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
