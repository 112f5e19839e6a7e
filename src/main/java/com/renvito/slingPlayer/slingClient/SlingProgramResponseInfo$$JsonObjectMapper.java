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

import unnamed.JsonToken;
import unnamed.DateTimeValue;

/**
 * Converts SlingProgramResponseInfo to and from JSON one field at a time. parse and serialize must
 * list the same keys, or a round trip drops data.
 */
public final class SlingProgramResponseInfo$$JsonObjectMapper extends JsonMapper<SlingProgramResponseInfo> {
  /**
   * Nested mappers are looked up once, when this class is loaded.
   */
  private static final JsonMapper<ProgramMetadata> PROGRAM_METADATA_MAPPER = LoganSquare.mapperFor(ProgramMetadata.class);
  private static final JsonMapper<SlingThumbnail> SLING_THUMBNAIL_MAPPER = LoganSquare.mapperFor(SlingThumbnail.class);
  private static final JsonMapper<ProgramDesc> PROGRAM_DESC_MAPPER = LoganSquare.mapperFor(ProgramDesc.class);
  @Override
  public SlingProgramResponseInfo parse(JsonParser jsonParser) throws IOException {
    SlingProgramResponseInfo instance = new SlingProgramResponseInfo();
    if (jsonParser.e() == null) {
      jsonParser.v();
    }
    // Any other token makes parse return null rather than an empty instance, so callers must
    // handle null.
    if (jsonParser.e() != JsonToken.START_OBJECT) {
      jsonParser.w();
      return null;
    }
    // One key per pass until END_OBJECT. Keys may come in any order, and a repeated key overwrites
    // the earlier value.
    while (jsonParser.v() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.v();
      parseField(instance, fieldName, jsonParser);
      jsonParser.w();
    }
    return instance;
  }

  @Override
  public void parseField(SlingProgramResponseInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys fall through and are ignored. Keys missing from the input leave null, 0 or
    // false.
    if ("date".equals(fieldName)) {
      instance.mDate = jsonParser.t(null);
    } else if ("duration".equals(fieldName)) {
      instance.mDuration = jsonParser.p();
    } else if ("schedule_stop".equals(fieldName)) {
      instance.mEndDateTime = getDateTimeValueTypeConverter().parse(jsonParser);
    } else if ("guid".equals(fieldName)) {
      instance.mGuid = jsonParser.t(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.t(null);
    } else if ("ingested".equals(fieldName)) {
      instance.mIngested = jsonParser.r();
    } else if ("metadata".equals(fieldName)) {
      instance.mMetaData = PROGRAM_METADATA_MAPPER.parse(jsonParser);
    } else if ("new_airing_flag".equals(fieldName)) {
      instance.mNew_airing_flag = jsonParser.l();
    } else if ("program".equals(fieldName)) {
      instance.mProgramDesc = PROGRAM_DESC_MAPPER.parse(jsonParser);
    } else if ("release_year".equals(fieldName)) {
      instance.mRelease_year = jsonParser.r();
    } else if ("schedule_start".equals(fieldName)) {
      instance.mStartDateTime = getDateTimeValueTypeConverter().parse(jsonParser);
    } else if ("thumbnail".equals(fieldName)) {
      instance.mThumbnail = SLING_THUMBNAIL_MAPPER.parse(jsonParser);
    } else if ("time".equals(fieldName)) {
      instance.mTime = jsonParser.t(null);
    } else if ("timeshiftable".equals(fieldName)) {
      instance.mTimeshiftable = jsonParser.l();
    } else if ("title".equals(fieldName)) {
      instance.mTitle = jsonParser.t(null);
    } else if ("_href".equals(fieldName)) {
      instance.m_href = jsonParser.t(null);
    }
  }

  @Override
  public void serialize(SlingProgramResponseInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
    // Null strings and objects are left out, but primitives are always written. An unset duration
    // or flag therefore goes out as 0 or false and cannot be told apart from a real zero.
    if (object.mDate != null) {
      jsonGenerator.t("date", object.mDate);
    }
    jsonGenerator.o("duration", object.mDuration);
    // The converter is given the key name itself, unlike the nested mappers, which are preceded by
    // a separate call with the key.
    if (object.mEndDateTime != null) {
      getDateTimeValueTypeConverter().serialize(object.mEndDateTime, "schedule_stop", true, jsonGenerator);
    }
    if (object.mGuid != null) {
      jsonGenerator.t("guid", object.mGuid);
    }
    if (object.mId != null) {
      jsonGenerator.t("id", object.mId);
    }
    jsonGenerator.p("ingested", object.mIngested);
    if (object.mMetaData != null) {
      jsonGenerator.g("metadata");
      PROGRAM_METADATA_MAPPER.serialize(object.mMetaData, jsonGenerator, true);
    }
    jsonGenerator.d("new_airing_flag", object.mNew_airing_flag);
    if (object.mProgramDesc != null) {
      jsonGenerator.g("program");
      PROGRAM_DESC_MAPPER.serialize(object.mProgramDesc, jsonGenerator, true);
    }
    jsonGenerator.p("release_year", object.mRelease_year);
    if (object.mStartDateTime != null) {
      getDateTimeValueTypeConverter().serialize(object.mStartDateTime, "schedule_start", true, jsonGenerator);
    }
    if (object.mThumbnail != null) {
      jsonGenerator.g("thumbnail");
      SLING_THUMBNAIL_MAPPER.serialize(object.mThumbnail, jsonGenerator, true);
    }
    if (object.mTime != null) {
      jsonGenerator.t("time", object.mTime);
    }
    jsonGenerator.d("timeshiftable", object.mTimeshiftable);
    if (object.mTitle != null) {
      jsonGenerator.t("title", object.mTitle);
    }
    if (object.m_href != null) {
      jsonGenerator.t("_href", object.m_href);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }

  private static TypeConverter<DateTimeValue> dateTimeValueTypeConverter;

  /**
   * Fetched on first use and cached in a static field.
   */
  private static final TypeConverter<DateTimeValue> getDateTimeValueTypeConverter() {
    if (dateTimeValueTypeConverter == null) {
      dateTimeValueTypeConverter = LoganSquare.typeConverterFor(DateTimeValue.class);
    }
    return dateTimeValueTypeConverter;
  }
}
