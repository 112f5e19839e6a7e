/*
 * Maps Airing to and from JSON with a streaming Jackson parser and generator, using the JSON names
 * declared on Airing's fields. parse walks one object's fields and hands each name and value to
 * parseField, which fills the matching property and ignores unknown names. Nested availability
 * entries go through the shared Availability mapper. serialize writes only non-null properties, so
 * fields that were absent or JSON null are left out when the object is written back.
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

public final class Airing$$JsonObjectMapper extends JsonMapper<Airing> {
  /**
   * Looked up once and reused for every element of the availability array, in both parsing and
   * serializing.
   */
  private static final JsonMapper<Availability> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);

  public Airing parse(JsonParser jsonParser) throws IOException {
    Airing instance = new Airing();
    // A fresh parser has no current token yet, so this step moves it to the first token; a parser
    // already positioned on a nested value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as an array, is skipped as a whole and yields null instead of
    // an empty Airing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a field name, steps to its value and lets parseField consume it.
    // skipChildren then skips the whole value of an unknown field given as an object or array, and
    // does nothing on the END_ARRAY that a handled list leaves behind.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Airing instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("airing_id".equals(fieldName)) {
      instance.setAiringId(jsonParser.getValueAsString(null));
    } else if ("availability".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null rather than to an empty list,
      // while [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Availability> collection1 = new ArrayList<Availability>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper starts on the element's first token, and whatever it returns,
          // including null, is added.
          Availability item1 = COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAvailability(collection1);
      } else {
        instance.setAvailability(null);
      }
    } else if ("duration".equals(fieldName)) {
      // JSON null stays null. Other values go through getValueAsLong, so "90" becomes 90 and a
      // value it cannot convert becomes 0.
      instance.setDuration(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("external_id".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("has_blackout".equals(fieldName)) {
      instance.setHasBlackout(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("_href".equals(fieldName)) {
      instance.setHref(jsonParser.getValueAsString(null));
    } else if ("new_episode".equals(fieldName)) {
      // Airing has no setter for this flag, so the field is assigned directly.
      instance.new_episode =jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("program_id".equals(fieldName)) {
      instance.setProgramId(jsonParser.getValueAsString(null));
    } else if ("ratings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item2 = jsonParser.getValueAsString(null);
          collection2.add(item2);
        }
        instance.setRatings(collection2);
      } else {
        instance.setRatings(null);
      }
    } else if ("source_id".equals(fieldName)) {
      instance.setSourceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(Airing object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAiringId() != null) {
      jsonGenerator.writeStringField("airing_id", object.getAiringId());
    }
    List<Availability> lsavailability = object.getAvailability();
    if (lsavailability != null) {
      jsonGenerator.writeFieldName("availability");
      jsonGenerator.writeStartArray();
      for (Availability availabilityElement : lsavailability) {
        // Null entries are dropped, so a list [a, null] is written as one element and parses back
        // shorter.
        if (availabilityElement != null) {
          COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.serialize(availabilityElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDuration() != null) {
      jsonGenerator.writeNumberField("duration", object.getDuration());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("external_id", object.getExternalId());
    }
    if (object.getHasBlackout() != null) {
      jsonGenerator.writeBooleanField("has_blackout", object.getHasBlackout());
    }
    if (object.getHref() != null) {
      jsonGenerator.writeStringField("_href", object.getHref());
    }
    if (object.new_episode != null) {
      jsonGenerator.writeBooleanField("new_episode", object.new_episode);
    }
    if (object.getProgramId() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgramId());
    }
    List<String> lsratings = object.getRatings();
    if (lsratings != null) {
      jsonGenerator.writeFieldName("ratings");
      jsonGenerator.writeStartArray();
      for (String ratingsElement : lsratings) {
        if (ratingsElement != null) {
          jsonGenerator.writeString(ratingsElement);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSourceId() != null) {
      jsonGenerator.writeNumberField("source_id", object.getSourceId());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
