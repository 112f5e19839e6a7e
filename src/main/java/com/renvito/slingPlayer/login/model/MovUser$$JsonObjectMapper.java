/*
 * Converts MovUser to and from JSON with a streaming Jackson parser and generator, through the
 * LoganSquare JsonMapper contract. parse walks the top-level object one field at a time and hands
 * each value to parseField, which writes the matching MovUser field directly. serialize writes the
 * same keys back, mostly through MovUser's getters. Nested subscription packs are passed to the
 * SubscriptionPack mapper, and created_at goes through a DateTime type converter that is looked up
 * once and then shared by both directions.
 */
package com.renvito.slingPlayer.login.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import com.renvito.slingPlayer.epg.model.SubscriptionPack;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import com.fasterxml.jackson.core.JsonToken;

public final class MovUser$$JsonObjectMapper extends JsonMapper<MovUser> {
  /**
   * Shared mapper for each element of the subscriptionpacks array, used both when parsing and when
   * writing.
   */
  private static final JsonMapper<SubscriptionPack>
      subscriptionPackMapper = LoganSquare.mapperFor(SubscriptionPack.class);

  private static TypeConverter<DateTime> dateTimeTypeConverter;

  @Override
  public MovUser parse(JsonParser jsonParser) throws IOException {
    MovUser object = new MovUser();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // on a value is used as it is, which is how parseField's array loop hands each element to the
    // pack mapper.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and
    // returns null rather than an empty MovUser.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }

    // Each pass leaves the parser on a field name, steps to its value and lets parseField consume
    // it. skipChildren then moves past any object or array value that parseField did not read. For
    // {"id":5,"extra":{"a":1}}, id is stored as 5 and the whole extra object is skipped, so the
    // next nextToken lands on the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(MovUser object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dvr_status".equals(fieldName)) {
      object.dvrStatus = jsonParser.getValueAsString(null);
    } else if ("has_dvr".equals(fieldName)) {
      object.hasDvr = jsonParser.getBooleanValue();
    } else if ("account_status".equals(fieldName)) {
      object.mAccountStatus = jsonParser.getValueAsString(null);
    } else if ("billing_method".equals(fieldName)) {
      object.mBillingMethod = jsonParser.getValueAsString(null);
    } else if ("billing_partner".equals(fieldName)) {
      object.mBillingPartner = jsonParser.getValueAsString(null);
    } else if ("billing_partner_id".equals(fieldName)) {
      object.mBillingPartnerUserId = jsonParser.getValueAsString(null);
    } else if ("concurrency_limit".equals(fieldName)) {
      object.mConcurrencyLimit = jsonParser.getIntValue();
    } else if ("created_at".equals(fieldName)) {
      object.mDateCreated = getDateTimeTypeConverter().parse(jsonParser);
    } else if ("domain_key".equals(fieldName)) {
      object.mDomainKey = jsonParser.getIntValue();
    } else if ("eligible_extra_lineup_key".equals(fieldName)) {
      object.mEligibleExtrasKey = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      object.mEmail = jsonParser.getValueAsString(null);
    } else if ("guid".equals(fieldName)) {
      object.mGuid = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      object.mId = jsonParser.getIntValue();
    } else if ("lineup_key".equals(fieldName)) {
      object.mLineupKey = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      object.mName = jsonParser.getValueAsString(null);
    } else if ("subscriptionpacks".equals(fieldName)) {
      // A JSON null or any other non-array value sets the list to null, replacing the empty list
      // MovUser starts with. Array elements are parsed in order by the pack mapper and appended as
      // returned.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubscriptionPack> collection1 = new ArrayList<SubscriptionPack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SubscriptionPack item1;
          item1 = subscriptionPackMapper.parse(jsonParser);
          collection1.add(item1);
        }
        object.mSubscriptionpacks = collection1;
      } else {
        object.mSubscriptionpacks = null;
      }
    } else if ("billing_zipcode".equals(fieldName)) {
      object.mZipCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MovUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.dvrStatus != null) {
      jsonGenerator.writeStringField("dvr_status", object.dvrStatus);
    }
    jsonGenerator.writeBooleanField("has_dvr", object.hasDvr());
    if (object.getAccountStatus() != null) {
      jsonGenerator.writeStringField("account_status", object.getAccountStatus());
    }
    if (object.getBillingMethod() != null) {
      jsonGenerator.writeStringField("billing_method", object.getBillingMethod());
    }
    if (object.getBillingPartner() != null) {
      jsonGenerator.writeStringField("billing_partner", object.getBillingPartner());
    }
    if (object.getBillingPartnerUserId() != null) {
      jsonGenerator.writeStringField("billing_partner_id", object.getBillingPartnerUserId());
    }
    jsonGenerator.writeNumberField("concurrency_limit", object.getConcurrencyLimit());
    if (object.getDateCreated() != null) {
      getDateTimeTypeConverter().serialize(object.getDateCreated(), "created_at", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("domain_key", object.getDomainKey());
    if (object.getEligibleExtrasKey() != null) {
      jsonGenerator.writeStringField("eligible_extra_lineup_key", object.getEligibleExtrasKey());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getGuid() != null) {
      jsonGenerator.writeStringField("guid", object.getGuid());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getLineupKey() != null) {
      jsonGenerator.writeStringField("lineup_key", object.getLineupKey());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    List<SubscriptionPack> lista = object.getSubscriptionPacks();
    if (lista != null) {
      jsonGenerator.writeFieldName("subscriptionpacks");
      jsonGenerator.writeStartArray();

      // Null entries in the list are left out, so the written array can be shorter than the list.
      for (SubscriptionPack movUmsSubscriptionPack : lista) {
        if (movUmsSubscriptionPack != null) {
          subscriptionPackMapper.serialize(movUmsSubscriptionPack, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getZipCode() != null) {
      jsonGenerator.writeStringField("billing_zipcode", object.getZipCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looked up from LoganSquare on first use and kept in the static field for every later parse and
   * serialize call.
   */
  private static final TypeConverter<DateTime> getDateTimeTypeConverter() {
    if (dateTimeTypeConverter == null) {
      dateTimeTypeConverter = LoganSquare.typeConverterFor(DateTime.class);
    }
    return dateTimeTypeConverter;
  }
}
