package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeValue;
import unnamed.JsonToken;

/**
 * Field-by-field mapper for Metadata. Keys without a branch in parseField leave the instance
 * unchanged.
 */
public final class Metadata$$JsonObjectMapper extends JsonMapper<Metadata> {
  private static TypeConverter<DateTimeValue> dateTimeTypeConverter;

  /**
   * Looked up on first use and reused. The method is not synchronized, so concurrent first calls
   * may each do the lookup, and the last assignment stays.
   */
  private final static TypeConverter<DateTimeValue> getDateTimeTypeConverter() {
    if (dateTimeTypeConverter == null) {
      dateTimeTypeConverter = LoganSquare.typeConverterFor(DateTimeValue.class);
    }
    return dateTimeTypeConverter;
  }

  @Override
  public Metadata parse(JsonParser jsonParser) throws IOException {
    Metadata instance = new Metadata();
    if (jsonParser.e() == null) {
      jsonParser.v();
    }
    // A non-object value yields null instead of a Metadata.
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
    // Must run after every field has been read, so that allRatings reflects all three rating
    // lists. Without it, getRatings() returns null.
    instance.finishLoad();
    return instance;
  }

  /**
   * A key that appears twice is read twice, and the later value replaces the earlier one.
   */
  @Override
  public void parseField(Metadata instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cast".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null and replaces what an
      // earlier occurrence of the key stored. Every list field below follows the same rule.
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.cast = collection;
      } else {
        instance.cast = null;
      }
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.t(null);
    } else if ("director".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.directors = collection;
      } else {
        instance.directors = null;
      }
    } else if ("duration".equals(fieldName)) {
      // Integer fields absent from the input stay 0.
      instance.duration = jsonParser.p();
    } else if ("episode_number".equals(fieldName)) {
      instance.episodeNumber = jsonParser.p();
    } else if ("episode_season".equals(fieldName)) {
      instance.episodeSeason = jsonParser.p();
    } else if ("episode_title".equals(fieldName)) {
      instance.episodeTitle = jsonParser.t(null);
    } else if ("expires_at".equals(fieldName)) {
      instance.expiresAt = jsonParser.t(null);
    } else if ("external_id".equals(fieldName)) {
      instance.externalId = jsonParser.t(null);
    } else if ("franchise_type".equals(fieldName)) {
      instance.franchiseType = jsonParser.t(null);
    } else if ("genre".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.genre = collection;
      } else {
        instance.genre = null;
      }
    } else if ("_href".equals(fieldName)) {
      instance.href = jsonParser.t(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.t(null);
    } else if ("new_episode".equals(fieldName)) {
      instance.new_episode = jsonParser.l();
    } else if ("orig_air_date".equals(fieldName)) {
      instance.origAirDate = jsonParser.t(null);
    } else if ("quals".equals(fieldName)) {
      instance.quals = jsonParser.t(null);
    } else if ("rating".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.rating = collection;
      } else {
        instance.rating = null;
      }
    } else if ("ratings".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.ratings = collection;
      } else {
        instance.ratings = null;
      }
    } else if ("recordable".equals(fieldName)) {
      // Overwrites the true default only when the key is present.
      instance.recordable = jsonParser.l();
    } else if ("release_year".equals(fieldName)) {
      instance.releaseYear = jsonParser.t(null);
    } else if ("resolution".equals(fieldName)) {
      instance.resolution = jsonParser.t(null);
    } else if ("restricted_devices".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.restrictedDevices = collection;
      } else {
        instance.restrictedDevices = null;
      }
    } else if ("rt_freshness".equals(fieldName)) {
      instance.rtFreshness = jsonParser.t(null);
    } else if ("short_description".equals(fieldName)) {
      instance.shortDescription = jsonParser.t(null);
    } else if ("start_time".equals(fieldName)) {
      // Date values go through the registered DateTimeValue converter rather than being read as
      // plain strings.
      instance.startTime = getDateTimeTypeConverter().parse(jsonParser);
    } else if ("stop_time".equals(fieldName)) {
      instance.stopTime = getDateTimeTypeConverter().parse(jsonParser);
    } else if ("street_date".equals(fieldName)) {
      instance.streetDate = jsonParser.t(null);
    } else if ("studio".equals(fieldName)) {
      instance.studio = jsonParser.t(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.t(null);
    } else if ("tv_rating".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.tvRating = collection;
      } else {
        instance.tvRating = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.t(null);
    } else if ("writers".equals(fieldName)) {
      if (jsonParser.e() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.v() != JsonToken.END_ARRAY) {
          String item = jsonParser.t(null);

          collection.add(item);
        }
        instance.writers = collection;
      } else {
        instance.writers = null;
      }
    }
  }

  /**
   * Writes keys in declaration order. Null strings and null lists are left out, but ints and
   * booleans are always written.
   */
  @Override
  public void serialize(Metadata object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }

    List<String> castList = object.getCast();
    if (castList != null) {
      jsonGenerator.g("cast");
      jsonGenerator.q();

      // Null entries are skipped, so a list that holds nulls is written shorter than it is. Every
      // list below does the same.
      for (String value : castList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    if (object.getDescription() != null) {
      jsonGenerator.t("description", object.getDescription());
    }

    List<String> directorList = object.getDirectors();
    if (directorList != null) {
      jsonGenerator.g("director");
      jsonGenerator.q();

      for (String value : directorList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    // Always written, so an absent duration comes back as an explicit 0 on the next parse.
    jsonGenerator.o("duration", object.duration);
    jsonGenerator.o("episode_number", object.getEpisodeNumber());
    jsonGenerator.o("episode_season", object.getEpisodeSeason());
    if (object.getEpisodeTitle() != null) {
      jsonGenerator.t("episode_title", object.getEpisodeTitle());
    }
    if (object.expiresAt != null) {
      jsonGenerator.t("expires_at", object.expiresAt);
    }
    if (object.getExternalId() != null) {
      jsonGenerator.t("external_id", object.getExternalId());
    }
    if (object.franchiseType != null) {
      jsonGenerator.t("franchise_type", object.franchiseType);
    }

    List<String> genreList = object.getGenre();
    if (genreList != null) {
      jsonGenerator.g("genre");
      jsonGenerator.q();

      for (String value : genreList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    if (object.getHref() != null) {
      jsonGenerator.t("_href", object.getHref());
    }
    if (object.getId() != null) {
      jsonGenerator.t("id", object.getId());
    }
    // Written even when false. recordable below is also always written, so an absent recordable is
    // written as true.
    jsonGenerator.d("new_episode", object.new_episode);
    if (object.origAirDate != null) {
      jsonGenerator.t("orig_air_date", object.origAirDate);
    }
    if (object.quals != null) {
      jsonGenerator.t("quals", object.quals);
    }

    // The raw rating list is written here, unlike the ratings key below.
    List<String> ratingList = object.rating;
    if (ratingList != null) {
      jsonGenerator.g("rating");
      jsonGenerator.q();

      for (String value : ratingList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }
    // Written from getRatings(), the combined list, not from the parsed ratings field. After a
    // round trip, "ratings" also holds the rating and tv_rating values or the unrated fallback,
    // and finishLoad() on the reparsed copy yields the same set.
    if (object.getRatings() != null) {
      List<String> ratings = object.getRatings();
      jsonGenerator.g("ratings");
      jsonGenerator.q();

      for (String rating : ratings) {
        if (rating != null) {
          jsonGenerator.s(rating);
        }
      }
      jsonGenerator.e();
    }
    jsonGenerator.d("recordable", object.isRecordable());
    if (object.getReleaseYear() != null) {
      jsonGenerator.t("release_year", object.getReleaseYear());
    }
    if (object.getResolution() != null) {
      jsonGenerator.t("resolution", object.getResolution());
    }

    List<String> restrictedDeviceList = object.restrictedDevices;
    if (restrictedDeviceList != null) {
      jsonGenerator.g("restricted_devices");
      jsonGenerator.q();

      for (String value : restrictedDeviceList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    if (object.rtFreshness != null) {
      jsonGenerator.t("rt_freshness", object.rtFreshness);
    }
    if (object.getShortDescription() != null) {
      jsonGenerator.t("short_description", object.getShortDescription());
    }

    // The field name is passed to the converter, which writes it along with the value.
    if (object.startTime != null) {
      getDateTimeTypeConverter().serialize(object.startTime, "start_time", true, jsonGenerator);
    }
    if (object.stopTime != null) {
      getDateTimeTypeConverter().serialize(object.stopTime, "stop_time", true, jsonGenerator);
    }

    if (object.getStreetDate() != null) {
      jsonGenerator.t("street_date", object.getStreetDate());
    }
    if (object.getStudio() != null) {
      jsonGenerator.t("studio", object.getStudio());
    }
    if (object.getTitle() != null) {
      jsonGenerator.t("title", object.getTitle());
    }

    List<String> tvRatingList = object.tvRating;
    if (tvRatingList != null) {
      jsonGenerator.g("tv_rating");
      jsonGenerator.q();

      for (String value : tvRatingList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    if (object.getType() != null) {
      jsonGenerator.t("type", object.getType());
    }

    List<String> writerList = object.getWriters();
    if (writerList != null) {
      jsonGenerator.g("writers");
      jsonGenerator.q();

      for (String value : writerList) {
        if (value != null) {
          jsonGenerator.s(value);
        }
      }

      jsonGenerator.e();
    }

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
