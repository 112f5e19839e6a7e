/*
 * Converts Metadata objects to and from JSON for LoganSquare on top of Jackson's streaming parser
 * and generator. parse walks one object, sends each key to parseField, and then calls finishLoad
 * on the result so that the merged ratings list exists before the object is returned. parseField
 * reads string lists element by element and numbers and booleans through Jackson's lenient
 * getters. It reads "start_time" and "stop_time" through a DateTime converter that is looked up
 * lazily and shared by all calls. serialize writes the same keys back; it leaves out null objects
 * but always writes the numeric and boolean fields.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import com.fasterxml.jackson.core.JsonToken;

public final class Metadata$$JsonObjectMapper extends JsonMapper<Metadata> {
  /**
   * Static, so one converter is shared by every use of this mapper; it stays null until the first
   * date field is read or written.
   */
  private static TypeConverter<DateTime> dateTimeTypeConverter;

  /**
   * On first use, fetches the converter LoganSquare has registered for DateTime and caches it, so
   * such a converter must be registered before any date field is handled. There is no locking, so
   * concurrent first calls may each perform the lookup.
   */
  private final static TypeConverter<DateTime> getDateTimeTypeConverter() {
    if (dateTimeTypeConverter == null) {
      dateTimeTypeConverter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return dateTimeTypeConverter;
  }

  @Override
  public Metadata parse(JsonParser jsonParser) throws IOException {
    Metadata instance = new Metadata();
    // Moves a fresh parser onto its first token, so parsing works both on a new stream and on a
    // nested value the caller is already positioned on.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, is skipped whole and yields null; in that case
    // finishLoad is not called.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and dispatches it; keys that parseField
    // does not know are simply ignored.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any array or object the handler left unread, including the values of unknown keys,
      // so the loop stays on field-name boundaries.
      jsonParser.skipChildren();
    }
    // Called here so that allRatings reflects the rating, ratings and tv_rating lists just parsed;
    // without this step getRatings would return null.
    instance.finishLoad();
    return instance;
  }

  @Override
  public void parseField(Metadata instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cast".equals(fieldName)) {
      // Only an array fills the list. Any other token, including null or a single string, sets the
      // list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text, and a JSON null element is stored as a null entry in the
          // list.
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.cast = collection;
      } else {
        instance.cast = null;
      }
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("director".equals(fieldName)) {
      // The JSON key is the singular "director" while the field is directors; serialize writes the
      // same singular key.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.directors = collection;
      } else {
        instance.directors = null;
      }
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt converts a numeric string such as "1800" to 1800 and gives 0 for null or for
      // text it cannot read as a number.
      instance.duration = jsonParser.getValueAsInt();
    } else if ("episode_number".equals(fieldName)) {
      instance.episodeNumber = jsonParser.getValueAsInt();
    } else if ("episode_season".equals(fieldName)) {
      instance.episodeSeason = jsonParser.getValueAsInt();
    } else if ("episode_title".equals(fieldName)) {
      instance.episodeTitle = jsonParser.getValueAsString(null);
    } else if ("expires_at".equals(fieldName)) {
      instance.expiresAt = jsonParser.getValueAsString(null);
    } else if ("external_id".equals(fieldName)) {
      instance.externalId = jsonParser.getValueAsString(null);
    } else if ("franchise_type".equals(fieldName)) {
      instance.franchiseType = jsonParser.getValueAsString(null);
    } else if ("genre".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.genre = collection;
      } else {
        instance.genre = null;
      }
    } else if ("_href".equals(fieldName)) {
      instance.href = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("new_episode".equals(fieldName)) {
      // getValueAsBoolean gives false for null or for any value it cannot read as true.
      instance.new_episode = jsonParser.getValueAsBoolean();
    } else if ("orig_air_date".equals(fieldName)) {
      instance.origAirDate = jsonParser.getValueAsString(null);
    } else if ("quals".equals(fieldName)) {
      instance.quals = jsonParser.getValueAsString(null);
    } else if ("rating".equals(fieldName)) {
      // "rating" and "ratings" are kept in separate fields here; finishLoad later merges them with
      // tv_rating.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.rating = collection;
      } else {
        instance.rating = null;
      }
    } else if ("ratings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.ratings = collection;
      } else {
        instance.ratings = null;
      }
    } else if ("recordable".equals(fieldName)) {
      // An explicit null or an unreadable value makes recordable false, overriding the field's
      // default of true; only a missing key keeps true.
      instance.recordable = jsonParser.getValueAsBoolean();
    } else if ("release_year".equals(fieldName)) {
      instance.releaseYear = jsonParser.getValueAsString(null);
    } else if ("resolution".equals(fieldName)) {
      instance.resolution = jsonParser.getValueAsString(null);
    } else if ("restricted_devices".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.restrictedDevices = collection;
      } else {
        instance.restrictedDevices = null;
      }
    } else if ("rt_freshness".equals(fieldName)) {
      instance.rtFreshness = jsonParser.getValueAsString(null);
    } else if ("short_description".equals(fieldName)) {
      instance.shortDescription = jsonParser.getValueAsString(null);
    } else if ("start_time".equals(fieldName)) {
      // Date values go through the registered DateTime converter rather than being read as
      // plain strings.
      instance.startTime = getDateTimeTypeConverter().parse(jsonParser);
    } else if ("stop_time".equals(fieldName)) {
      // Uses the same shared converter as start_time, and that converter decides how the JSON
      // value becomes a DateTime.
      instance.stopTime = getDateTimeTypeConverter().parse(jsonParser);
    } else if ("street_date".equals(fieldName)) {
      instance.streetDate = jsonParser.getValueAsString(null);
    } else if ("studio".equals(fieldName)) {
      instance.studio = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("tv_rating".equals(fieldName)) {
      // Handled like the other string lists: only an array fills tv_rating, and any other token
      // clears it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.tvRating = collection;
      } else {
        instance.tvRating = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("writers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);

          collection.add(item);
        }
        instance.writers = collection;
      } else {
        instance.writers = null;
      }
    }
  }

  @Override
  public void serialize(Metadata object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the fields are written into an object the caller has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null elements in a list are dropped on output, so a parsed list that held null entries comes
    // back shorter.
    List<String> castList = object.getCast();
    if (castList != null) {
      jsonGenerator.writeFieldName("cast");
      jsonGenerator.writeStartArray();

      for (String value : castList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }

    List<String> directorList = object.getDirectors();
    if (directorList != null) {
      jsonGenerator.writeFieldName("director");
      jsonGenerator.writeStartArray();

      for (String value : directorList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Primitive fields are always written, so a missing duration or episode number reappears as 0
    // after a round trip.
    jsonGenerator.writeNumberField("duration", object.duration);
    jsonGenerator.writeNumberField("episode_number", object.getEpisodeNumber());
    jsonGenerator.writeNumberField("episode_season", object.getEpisodeSeason());
    if (object.getEpisodeTitle() != null) {
      jsonGenerator.writeStringField("episode_title", object.getEpisodeTitle());
    }
    if (object.expiresAt != null) {
      jsonGenerator.writeStringField("expires_at", object.expiresAt);
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("external_id", object.getExternalId());
    }
    if (object.franchiseType != null) {
      jsonGenerator.writeStringField("franchise_type", object.franchiseType);
    }

    List<String> genreList = object.getGenre();
    if (genreList != null) {
      jsonGenerator.writeFieldName("genre");
      jsonGenerator.writeStartArray();

      for (String value : genreList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // The href field is written back under its JSON key "_href".
    if (object.getHref() != null) {
      jsonGenerator.writeStringField("_href", object.getHref());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // Written even when false, like recordable below.
    jsonGenerator.writeBooleanField("new_episode", object.new_episode);
    if (object.origAirDate != null) {
      jsonGenerator.writeStringField("orig_air_date", object.origAirDate);
    }
    if (object.quals != null) {
      jsonGenerator.writeStringField("quals", object.quals);
    }

    // Taken straight from the field, since the getRatings accessor returns the merged list
    // instead.
    List<String> ratingList = object.rating;
    if (ratingList != null) {
      jsonGenerator.writeFieldName("rating");
      jsonGenerator.writeStartArray();

      for (String value : ratingList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // This block writes getRatings(), the merged and deduplicated list finishLoad built from
    // rating, ratings and tv_rating, not the ratings field itself. It writes nothing when
    // finishLoad has not run and the list is still null.
    if (object.getRatings() != null) {
      List<String> ratings = object.getRatings();
      jsonGenerator.writeFieldName("ratings");
      jsonGenerator.writeStartArray();

      for (String rating : ratings) {
        if (rating != null) {
          jsonGenerator.writeString(rating);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, so an object parsed without the key comes back with an explicit true.
    jsonGenerator.writeBooleanField("recordable", object.isRecordable());
    if (object.getReleaseYear() != null) {
      jsonGenerator.writeStringField("release_year", object.getReleaseYear());
    }
    if (object.getResolution() != null) {
      jsonGenerator.writeStringField("resolution", object.getResolution());
    }

    List<String> restrictedDeviceList = object.restrictedDevices;
    if (restrictedDeviceList != null) {
      jsonGenerator.writeFieldName("restricted_devices");
      jsonGenerator.writeStartArray();

      for (String value : restrictedDeviceList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.rtFreshness != null) {
      jsonGenerator.writeStringField("rt_freshness", object.rtFreshness);
    }
    if (object.getShortDescription() != null) {
      jsonGenerator.writeStringField("short_description", object.getShortDescription());
    }

    if (object.startTime != null) {
      // The third argument is true, so the converter writes the field name itself and no
      // writeFieldName call is needed first.
      getDateTimeTypeConverter().serialize(object.startTime, "start_time", true, jsonGenerator);
    }
    if (object.stopTime != null) {
      getDateTimeTypeConverter().serialize(object.stopTime, "stop_time", true, jsonGenerator);
    }

    if (object.getStreetDate() != null) {
      jsonGenerator.writeStringField("street_date", object.getStreetDate());
    }
    if (object.getStudio() != null) {
      jsonGenerator.writeStringField("studio", object.getStudio());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    List<String> tvRatingList = object.tvRating;
    if (tvRatingList != null) {
      jsonGenerator.writeFieldName("tv_rating");
      jsonGenerator.writeStartArray();

      for (String value : tvRatingList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }

    List<String> writerList = object.getWriters();
    if (writerList != null) {
      jsonGenerator.writeFieldName("writers");
      jsonGenerator.writeStartArray();

      for (String value : writerList) {
        if (value != null) {
          jsonGenerator.writeString(value);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // The object is closed only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
