/*
 * Converts SlingChannelSubscriptionpackList to and from JSON, reading the subscriptionpacks array
 * into mSubscriptionPacks. Parsing goes two levels deep: parseField hands each array element to
 * the SlingChannelSubscriptionpack mapper, which hands each of its channels to the channel info
 * mapper. serialize reads the list through getSubscriptionPacks and writes each pack as a complete
 * object.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class SlingChannelSubscriptionpackList$$JsonObjectMapper extends JsonMapper<SlingChannelSubscriptionpackList> {
  /**
   * Resolved once when the class loads; the pack mapper in turn holds the channel info mapper.
   */
  private static final JsonMapper<SlingChannelSubscriptionpack> SUBSCRIPTIONPACK_MAPPER = LoganSquare.mapperFor(SlingChannelSubscriptionpack.class);

  @Override
  public SlingChannelSubscriptionpackList parse(JsonParser jp) throws IOException {
    SlingChannelSubscriptionpackList instance = new SlingChannelSubscriptionpackList();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null, yields null after skipping its contents.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips nested values under keys that parseField does not handle; after the
      // subscriptionpacks array nothing is left to skip.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingChannelSubscriptionpackList instance, String fieldName, JsonParser jp) throws IOException {
    if ("subscriptionpacks".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SlingChannelSubscriptionpack> collection1;
        collection1 = new ArrayList<SlingChannelSubscriptionpack>();
        // A pack element that is not an object parses to null and is still added to the list.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          SlingChannelSubscriptionpack lwp;
          lwp = SUBSCRIPTIONPACK_MAPPER.parse(jp);
          collection1.add(lwp);
        }
        instance.mSubscriptionPacks = collection1;
      } else {
        // A non-array value, including JSON null, leaves mSubscriptionPacks null.
        instance.mSubscriptionPacks = null;
      }
    }
  }

  @Override
  public void serialize(SlingChannelSubscriptionpackList object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<SlingChannelSubscriptionpack> lslist = object.getSubscriptionPacks();
    // A null list leaves out the key, and null packs are skipped, so they do not survive a parse
    // and serialize round trip.
    if (lslist != null) {
      jgen.writeFieldName("subscriptionpacks");
      jgen.writeStartArray();
      for (SlingChannelSubscriptionpack lsfield : lslist) {
        if (lsfield != null) {
          // Passing true lets the pack mapper write its own braces around its channels array.
          SUBSCRIPTIONPACK_MAPPER.serialize(lsfield, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
