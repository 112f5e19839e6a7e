package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonToken;

public final class SlingChannelMetaData$$JsonObjectMapper extends JsonMapper<SlingChannelMetaData> {
  @Override
  public SlingChannelMetaData parse(JsonParser jp) throws IOException {
    SlingChannelMetaData instance = new SlingChannelMetaData();
    if (jp.e() == null) {
      jp.v();
    }
    // Anything other than an object at this point returns null.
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
  public void parseField(SlingChannelMetaData instance, String fieldName, JsonParser jp) throws IOException {
    // Unmatched field names are ignored, leaving that field at its default.
    if ("channel_guid".equals(fieldName)) {
      instance.mChannelGuid = jp.t(null);
    } else if ("channel_name".equals(fieldName)) {
      instance.mChannelName = jp.t(null);
    } else if ("prg_svc_id".equals(fieldName)) {
      instance.mPrgsvcid = jp.t(null);
    } else if ("tuning_number".equals(fieldName)) {
      instance.mTuningNumber = jp.t(null);
    }
     else if("recordable".equals(fieldName)) {
    	instance.recordable = jp.l();
    }
  }

  @Override
  public void serialize(SlingChannelMetaData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.r();
    }
    // Null strings are left out of the output. recordable is always written, so a missing
    // recordable comes back as false.
    if (object.getChannelGuid() != null) {
      jgen.t("channel_guid", object.getChannelGuid());
    }
    if (object.getChannelName() != null) {
      jgen.t("channel_name", object.getChannelName());
    }
    if (object.getPrgsvcid() != null) {
      jgen.t("prg_svc_id", object.getPrgsvcid());
    }
    if (object.getTuningNumber() != null) {
      jgen.t("tuning_number", object.getTuningNumber());
    }
    jgen.d("recordable", object.isRecordable());
    if (writeStartAndEnd) {
      jgen.f();
    }
  }
}
