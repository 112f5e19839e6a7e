package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

public final class Airing$$JsonObjectMapper extends JsonMapper<Airing> {
  private static final JsonMapper<Availability> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);

  public Airing parse(JsonParser jsonParser) throws IOException {
    Airing instance = new Airing();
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

  public void parseField(Airing instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("airing_id".equals(fieldName)) {
      instance.setAiringId(jsonParser.t(null));
    } else if ("availability".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<Availability> collection1 = new ArrayList<Availability>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          Availability item1 = COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAvailability(collection1);
      } else {
        instance.setAvailability(null);
      }
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.r() : null);
    } else if ("external_id".equals(fieldName)) {
      instance.setExternalId(jsonParser.t(null));
    } else if ("has_blackout".equals(fieldName)) {
      instance.setHasBlackout(jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("_href".equals(fieldName)) {
      instance.setHref(jsonParser.t(null));
    } else if ("new_episode".equals(fieldName)) {
      instance.new_episode =jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.l() : null;
    } else if ("program_id".equals(fieldName)) {
      instance.setProgramId(jsonParser.t(null));
    } else if ("ratings".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item2 = jsonParser.t(null);
          collection2.add(item2);
        }
        instance.setRatings(collection2);
      } else {
        instance.setRatings(null);
      }
    } else if ("source_id".equals(fieldName)) {
      instance.setSourceId(jsonParser.e() != JsonToken.VALUE_NULL ? jsonParser.r() : null);
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.t(null));
    }
  }

  public void serialize(Airing object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
    if (object.getAiringId() != null) {
      jsonGenerator.t("airing_id", object.getAiringId());
    }
    List<Availability> lsavailability = object.getAvailability();
    if (lsavailability != null) {
      jsonGenerator.g("availability");
      jsonGenerator.q();
      for (Availability availabilityElement : lsavailability) {
        if (availabilityElement != null) {
          COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.serialize(availabilityElement, jsonGenerator, true);
        }
      }
      jsonGenerator.e();
    }
    if (object.getDuration() != null) {
      jsonGenerator.p("duration", object.getDuration());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.t("external_id", object.getExternalId());
    }
    if (object.getHasBlackout() != null) {
      jsonGenerator.d("has_blackout", object.getHasBlackout());
    }
    if (object.getHref() != null) {
      jsonGenerator.t("_href", object.getHref());
    }
    if (object.new_episode != null) {
      jsonGenerator.d("new_episode", object.new_episode);
    }
    if (object.getProgramId() != null) {
      jsonGenerator.t("program_id", object.getProgramId());
    }
    List<String> lsratings = object.getRatings();
    if (lsratings != null) {
      jsonGenerator.g("ratings");
      jsonGenerator.q();
      for (String ratingsElement : lsratings) {
        if (ratingsElement != null) {
          jsonGenerator.s(ratingsElement);
        }
      }
      jsonGenerator.e();
    }
    if (object.getSourceId() != null) {
      jsonGenerator.p("source_id", object.getSourceId());
    }
    if (object.getTitle() != null) {
      jsonGenerator.t("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
