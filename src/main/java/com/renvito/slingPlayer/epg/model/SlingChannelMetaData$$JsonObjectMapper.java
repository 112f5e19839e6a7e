/*
 * Converts SlingChannelMetaData to and from JSON, mapping channel_guid, channel_name, prg_svc_id,
 * tuning_number and recordable directly onto the model's package-visible fields. parse steps
 * through one object and routes each key to parseField, which ignores keys it does not know.
 * serialize writes the four strings only when they are non-null and writes the boolean every time.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingChannelMetaData$$JsonObjectMapper extends JsonMapper<SlingChannelMetaData> {
  @Override
  public SlingChannelMetaData parse(JsonParser jp) throws IOException {
    SlingChannelMetaData instance = new SlingChannelMetaData();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, such as JSON null, yields null after its contents are skipped.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips nested objects or arrays under keys that parseField ignored, so the loop stays on
      // key boundaries.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingChannelMetaData instance, String fieldName, JsonParser jp) throws IOException {
    if ("channel_guid".equals(fieldName)) {
      // Numbers and booleans are stored as their text, and null, objects and arrays are stored as
      // null; the same holds for the next three string keys.
      instance.mChannelGuid = jp.getValueAsString(null);
    } else if ("channel_name".equals(fieldName)) {
      instance.mChannelName = jp.getValueAsString(null);
    } else if ("prg_svc_id".equals(fieldName)) {
      instance.mPrgsvcid = jp.getValueAsString(null);
    } else if ("tuning_number".equals(fieldName)) {
      instance.mTuningNumber = jp.getValueAsString(null);
    }
     else if("recordable".equals(fieldName)) {
    	// A value that cannot be read as a boolean leaves false.
    	instance.recordable = jp.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(SlingChannelMetaData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getChannelGuid() != null) {
      jgen.writeStringField("channel_guid", object.getChannelGuid());
    }
    if (object.getChannelName() != null) {
      jgen.writeStringField("channel_name", object.getChannelName());
    }
    if (object.getPrgsvcid() != null) {
      jgen.writeStringField("prg_svc_id", object.getPrgsvcid());
    }
    if (object.getTuningNumber() != null) {
      jgen.writeStringField("tuning_number", object.getTuningNumber());
    }
    // Always written, so parsing and then serializing turns an absent recordable key into false.
    jgen.writeBooleanField("recordable", object.isRecordable());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
