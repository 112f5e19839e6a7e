/*
 * Converts SlingChannelSubscriptionpack to and from JSON, reading the channels array into the
 * public mChannelArray field. parse loops over one object's keys and passes each to parseField,
 * where the channel info mapper parses the channels elements one by one. serialize writes them
 * back with the same mapper, each as a complete object.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingChannelSubscriptionpack$$JsonObjectMapper extends JsonMapper<SlingChannelSubscriptionpack> {
  /**
   * Resolved once when the class loads and shared by parsing and serializing.
   */
  private static final JsonMapper<SlingChannelInfoImpl> CHANNEL_INFO_IMPL_MAPPER = LoganSquare.mapperFor(SlingChannelInfoImpl.class);

  @Override
  public SlingChannelSubscriptionpack parse(JsonParser jp) throws IOException {
    SlingChannelSubscriptionpack instance = new SlingChannelSubscriptionpack();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // For the channels array the parser already sits on the closing bracket, so only unhandled
      // keys with nested values are skipped here.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingChannelSubscriptionpack instance, String fieldName, JsonParser jp) throws IOException {
    if ("channels".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingChannelInfoImpl> collection1;
        collection1 = new ArrayList<SlingChannelInfoImpl>();
        // Each element parse ends on that element's last token, so the next step lands on the
        // following element or the closing bracket.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          SlingChannelInfoImpl lwp;
          lwp = CHANNEL_INFO_IMPL_MAPPER.parse(jp);
          collection1.add(lwp);
        }
        instance.mChannelArray = collection1;
      } else {
        // A non-array value, including JSON null, leaves mChannelArray null rather than empty.
        instance.mChannelArray = null;
      }
    }
  }

  @Override
  public void serialize(SlingChannelSubscriptionpack object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<SlingChannelInfoImpl> lslist = object.mChannelArray;
    // A null list leaves out the channels key, and null entries inside the list are skipped rather
    // than written.
    if (lslist != null) {
      jgen.writeFieldName("channels");
      jgen.writeStartArray();
      for (SlingChannelInfoImpl lsfield : lslist) {
        if (lsfield != null) {
          // Passing true makes the channel mapper write its own braces, since each array entry
          // must be a whole object.
          CHANNEL_INFO_IMPL_MAPPER.serialize(lsfield, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
