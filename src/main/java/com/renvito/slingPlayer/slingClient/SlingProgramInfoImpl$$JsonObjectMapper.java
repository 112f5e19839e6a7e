/*
 * Converts SlingProgramInfoImpl to and from JSON using LoganSquare's streaming mapper contract
 * over Jackson's parser and generator. parse creates an empty instance with the no-argument
 * constructor, walks the object's fields and hands each value to parseField, which matches the
 * JSON name and stores the value either directly into a package-visible field or through a setter.
 * serialize writes the same names back, leaving out null strings and dates but always writing the
 * three integer fields. Both date fields go through one DateTime converter obtained from
 * LoganSquare and cached statically.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import org.joda.time.DateTime;
import com.fasterxml.jackson.core.JsonToken;

public final class SlingProgramInfoImpl$$JsonObjectMapper extends JsonMapper<com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl> {
  private static TypeConverter<DateTime> dateTimeTypeConverter;

    /**
     * The DateTime converter is looked up on first use and cached in a static field.
     */
    private static final TypeConverter<DateTime> getDateTimeTypeConverter() {
        if (dateTimeTypeConverter == null) {
            dateTimeTypeConverter = LoganSquare.typeConverterFor(DateTime.class);
        }
        return dateTimeTypeConverter;
    }

  public com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl parse(JsonParser jsonParser) throws IOException {
    com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl instance = new com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on the object's start token is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Names parseField does not match are ignored; if their value is an object or array,
      // skipChildren steps past all of it so the loop resumes at the next field name, and for
      // scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("guid".equals(fieldName)) {
      instance.mAiringId = jsonParser.getValueAsString(null);
    } else if ("station_id".equals(fieldName)) {
      instance.setChannelGuid(jsonParser.getValueAsString(null));
    }  else if ("tms_channel_no".equals(fieldName)) {
      // getValueAsInt yields 0 when the value cannot be read as a number, so a non-numeric channel
      // number and a real 0 look the same.
      instance.setChannelNumberMajor(jsonParser.getValueAsInt());
    }  else if ("tms_minor_channel_no".equals(fieldName)) {
      instance.setChannelNumberMinor(jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      // Stored as-is in minutes, bypassing setDurationSeconds, which expects seconds.
      instance.mDuration = jsonParser.getValueAsInt();
    } else if ("end_date_time".equals(fieldName)) {
      instance.setEndDateTime(getDateTimeTypeConverter().parse(jsonParser));
    } else if ("episode_title".equals(fieldName)) {
      instance.setEpisodeTitle(jsonParser.getValueAsString(null));
    } else if ("tms_episode_id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("start_date_time".equals(fieldName)) {
      instance.setStartDateTime(getDateTimeTypeConverter().parse(jsonParser));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, letting a caller place them inside an
   * object it has already opened.
   */
  public void serialize(com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAiringId() != null) {
      jsonGenerator.writeStringField("guid", object.getAiringId());
    }

    if (object.getChannelGuid() != null) {
      jsonGenerator.writeStringField("station_id", object.getChannelGuid());
    }

    // The integer fields have no null state, so they are written even when 0.
    jsonGenerator.writeNumberField("tms_channel_no", object.getChannelNumberMajor());
    jsonGenerator.writeNumberField("tms_minor_channel_no", object.getChannelNumberMinor());

    // getDescription and getEpisodeTitle prefer ProgramDesc or ProgramMetadata values over the
    // parsed fields, so an assembled instance may write text its JSON fields do not hold.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }

    jsonGenerator.writeNumberField("duration", object.getDuration());

    if (object.getEndDateTime() != null) {
      // The true flag tells the converter to write the field name before the value.
      getDateTimeTypeConverter().serialize(object.getEndDateTime(), "end_date_time", true, jsonGenerator);
    }
    if (object.getEpisodeTitle() != null) {
      jsonGenerator.writeStringField("episode_title", object.getEpisodeTitle());
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("tms_episode_id", object.getId());
    }

    if (object.getStartDateTime() != null) {
      getDateTimeTypeConverter().serialize(object.getStartDateTime(), "start_date_time", true, jsonGenerator);
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
