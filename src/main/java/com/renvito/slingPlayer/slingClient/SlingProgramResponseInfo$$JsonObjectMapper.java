/*
 * Converts SlingProgramResponseInfo to and from JSON using LoganSquare on top of Jackson's
 * streaming parser and generator. parse walks the keys of one JSON object and hands each key to
 * parseField, which stores matching values straight into the instance's package-private fields and
 * ignores unknown keys. Nested objects are passed to the ProgramMetadata, ProgramDesc and
 * SlingThumbnail mappers. The two schedule times go through a DateTime converter that is looked up
 * on first use. serialize writes the same keys back in alphabetical order, dropping null
 * references but always writing primitives.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.ProgramMetadata;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;
import org.joda.time.DateTime;

public final class SlingProgramResponseInfo$$JsonObjectMapper extends JsonMapper<SlingProgramResponseInfo> {
  private static final JsonMapper<ProgramMetadata> PROGRAM_METADATA_MAPPER = LoganSquare.mapperFor(ProgramMetadata.class);
  private static final JsonMapper<SlingThumbnail> SLING_THUMBNAIL_MAPPER = LoganSquare.mapperFor(SlingThumbnail.class);
  private static final JsonMapper<ProgramDesc> PROGRAM_DESC_MAPPER = LoganSquare.mapperFor(ProgramDesc.class);
  @Override
  public SlingProgramResponseInfo parse(JsonParser jsonParser) throws IOException {
    SlingProgramResponseInfo instance = new SlingProgramResponseInfo();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For any value other than an object, skipChildren consumes a nested array so the parser stays
    // aligned, and null is returned instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value, and lets parseField read that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This does nothing after a scalar. After an unknown key whose value is an object or array,
      // it skips the whole value so the next loop step lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SlingProgramResponseInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsString(null) yields null for values it cannot render as text, such as nested
      // objects. getValueAsInt and getValueAsLong yield 0 in the same case.
      instance.mDate = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      instance.mDuration = jsonParser.getValueAsInt();
    } else if ("schedule_stop".equals(fieldName)) {
      // The DateTime conversion of this value is left to whatever converter LoganSquare has
      // registered for DateTime.
      instance.mEndDateTime = getDateTimeValueTypeConverter().parse(jsonParser);
    } else if ("guid".equals(fieldName)) {
      instance.mGuid = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("ingested".equals(fieldName)) {
      instance.mIngested = jsonParser.getValueAsLong();
    } else if ("metadata".equals(fieldName)) {
      instance.mMetaData = PROGRAM_METADATA_MAPPER.parse(jsonParser);
    } else if ("new_airing_flag".equals(fieldName)) {
      instance.mNew_airing_flag = jsonParser.getValueAsBoolean();
    } else if ("program".equals(fieldName)) {
      instance.mProgramDesc = PROGRAM_DESC_MAPPER.parse(jsonParser);
    } else if ("release_year".equals(fieldName)) {
      instance.mRelease_year = jsonParser.getValueAsLong();
    } else if ("schedule_start".equals(fieldName)) {
      instance.mStartDateTime = getDateTimeValueTypeConverter().parse(jsonParser);
    } else if ("thumbnail".equals(fieldName)) {
      instance.mThumbnail = SLING_THUMBNAIL_MAPPER.parse(jsonParser);
    } else if ("time".equals(fieldName)) {
      instance.mTime = jsonParser.getValueAsString(null);
    } else if ("timeshiftable".equals(fieldName)) {
      instance.mTimeshiftable = jsonParser.getValueAsBoolean();
    } else if ("title".equals(fieldName)) {
      instance.mTitle = jsonParser.getValueAsString(null);
    } else if ("_href".equals(fieldName)) {
      instance.m_href = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SlingProgramResponseInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mDate != null) {
      jsonGenerator.writeStringField("date", object.mDate);
    }
    // Primitive fields have no null state, so they are always written. A response that lacked
    // "duration" serializes as "duration":0.
    jsonGenerator.writeNumberField("duration", object.mDuration);
    if (object.mEndDateTime != null) {
      // The converter is given the key and true, so it writes the field name itself.
      getDateTimeValueTypeConverter().serialize(object.mEndDateTime, "schedule_stop", true, jsonGenerator);
    }
    if (object.mGuid != null) {
      jsonGenerator.writeStringField("guid", object.mGuid);
    }
    if (object.mId != null) {
      jsonGenerator.writeStringField("id", object.mId);
    }
    jsonGenerator.writeNumberField("ingested", object.mIngested);
    if (object.mMetaData != null) {
      jsonGenerator.writeFieldName("metadata");
      // The nested mapper is called with true because only the key has been written, so it must
      // emit its own braces.
      PROGRAM_METADATA_MAPPER.serialize(object.mMetaData, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("new_airing_flag", object.mNew_airing_flag);
    if (object.mProgramDesc != null) {
      jsonGenerator.writeFieldName("program");
      PROGRAM_DESC_MAPPER.serialize(object.mProgramDesc, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("release_year", object.mRelease_year);
    if (object.mStartDateTime != null) {
      getDateTimeValueTypeConverter().serialize(object.mStartDateTime, "schedule_start", true, jsonGenerator);
    }
    if (object.mThumbnail != null) {
      jsonGenerator.writeFieldName("thumbnail");
      SLING_THUMBNAIL_MAPPER.serialize(object.mThumbnail, jsonGenerator, true);
    }
    if (object.mTime != null) {
      jsonGenerator.writeStringField("time", object.mTime);
    }
    jsonGenerator.writeBooleanField("timeshiftable", object.mTimeshiftable);
    if (object.mTitle != null) {
      jsonGenerator.writeStringField("title", object.mTitle);
    }
    if (object.m_href != null) {
      jsonGenerator.writeStringField("_href", object.m_href);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Holds the DateTime converter once fetched. It stays null until getDateTimeValueTypeConverter
   * is first called.
   */
  private static TypeConverter<DateTime> dateTimeValueTypeConverter;

  /**
   * Looks up the converter through LoganSquare on the first call and returns the stored one on
   * later calls.
   */
  private static final TypeConverter<DateTime> getDateTimeValueTypeConverter() {
    if (dateTimeValueTypeConverter == null) {
      dateTimeValueTypeConverter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return dateTimeValueTypeConverter;
  }
}
