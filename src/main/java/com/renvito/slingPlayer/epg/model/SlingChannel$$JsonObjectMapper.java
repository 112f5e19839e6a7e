/*
 * Converts SlingChannel to and from JSON, where the subscriptionpacks key holds an array of
 * channel info objects stored in mChannels. parse walks the enclosing object and passes each key
 * to parseField, which hands every array element to the SlingChannelInfoImpl mapper. serialize
 * writes the list back through that same mapper.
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

public final class SlingChannel$$JsonObjectMapper extends JsonMapper<SlingChannel> {
  /**
   * Looked up once when the class loads and reused for every element in both directions.
   */
  private static final JsonMapper<SlingChannelInfoImpl> CHANNEL_INFO_IMPL_MAPPER = LoganSquare.mapperFor(SlingChannelInfoImpl.class);

  @Override
  public SlingChannel parse(JsonParser jp) throws IOException {
    SlingChannel instance = new SlingChannel();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as a JSON null, has its contents skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips whatever nested structure parseField left unread; after an array it is already on
      // the closing bracket, so nothing more is skipped.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingChannel instance, String fieldName, JsonParser jp) throws IOException {
    if ("subscriptionpacks".equals(fieldName)) {
      // Each element is parsed in turn; an element that is not an object, such as null, comes back
      // null and is still added, so positions match the JSON array.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingChannelInfoImpl> collection1;
        collection1 = new ArrayList<SlingChannelInfoImpl>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          SlingChannelInfoImpl lwp;
          lwp = CHANNEL_INFO_IMPL_MAPPER.parse(jp);
          collection1.add(lwp);
        }
        instance.mChannels = collection1;
      } else {
        // A non-array value, including JSON null, leaves mChannels null rather than empty.
        instance.mChannels = null;
      }
    }
  }

  @Override
  public void serialize(SlingChannel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<SlingChannelInfoImpl> lslist = object.getChannels();
    // A null list leaves out the key entirely, and null elements are skipped, so the list [a,
    // null, b] is written as two objects.
    if (lslist != null) {
      jgen.writeFieldName("subscriptionpacks");
      jgen.writeStartArray();
      for (SlingChannelInfoImpl lsfield : lslist) {
        if (lsfield != null) {
          // Passing true makes the element mapper write its own braces, so each array entry is a
          // complete object.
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
