/*
 * Converts Entitlement objects to and from JSON using streaming Jackson tokens in the LoganSquare
 * mapper form. parse walks one JSON object key by key and hands each value to parseField, which
 * copies known keys into the Entitlement's package-private fields and ignores the rest. serialize
 * writes the object back through its getters. Nested pricing_model and restrictions objects go to
 * the LoganSquare mappers for those types, and the four date keys go to whichever DateTime
 * converter LoganSquare has registered. Parsing and writing share only these static mappers and
 * the cached converter.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import org.joda.time.DateTime;
import com.fasterxml.jackson.core.JsonToken;

public final class Entitlement$$JsonObjectMapper extends JsonMapper<Entitlement> {
    /**
     * The mappers for the nested types are fetched once, when this class loads, and both
     * parseField and serialize reuse them.
     */
    private static final JsonMapper<Restrictions> RESTRICTIONS_MAPPER = LoganSquare.mapperFor(Restrictions.class);
    private static final JsonMapper<PricingModel> PRICING_MODEL_MAPPER = LoganSquare.mapperFor(PricingModel.class);

    private static TypeConverter<DateTime> dateTimeConverter;

    /**
     * The converter is looked up on first use rather than at class load, so a DateTime converter
     * only has to be registered with LoganSquare before the first date key is read or written.
     * Later calls return the cached one.
     */
    private static final TypeConverter<DateTime> getDateTimeConverter() {
        if (dateTimeConverter == null) {
            dateTimeConverter = LoganSquare.typeConverterFor(DateTime.class);
        }
        return dateTimeConverter;
    }

    @Override
    public Entitlement parse(JsonParser generator) throws IOException {
        Entitlement instance = new Entitlement();
        // A fresh parser has no current token yet, so it is advanced once. When parse is called
        // for a nested value, the parser already sits on that value's first token.
        if (generator.getCurrentToken() == null) {
            generator.nextToken();
        }
        // Any value other than an object, including a JSON null, yields null. skipChildren moves
        // past an array, so the caller's parser stays in step.
        if (generator.getCurrentToken() != JsonToken.START_OBJECT) {
            generator.skipChildren();
            return null;
        }
        // Each pass reads the key, steps onto its value, stores it, then calls skipChildren. That
        // skips an object or array under an unknown key as a whole. After a nested mapper has
        // consumed an object, the parser is on its END_OBJECT and skipChildren does nothing.
        while (generator.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = generator.getCurrentName();
            generator.nextToken();
            parseField(instance, fieldName, generator);
            generator.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Entitlement instance, String fieldName, JsonParser generator) throws IOException {
        if ("asset_id".equals(fieldName)) {
            // The asset_id key fills assetGuid, not assetId. assetId is never set from JSON.
            instance.assetGuid = generator.getValueAsString(null);
        } else if ("created".equals(fieldName)) {
            instance.created = generator.getValueAsString(null);
        } else if ("deep_link_uri".equals(fieldName)) {
            instance.deepLinkUri = generator.getValueAsString(null);
        } else if ("entitlement_category".equals(fieldName)) {
            instance.entitlementCategory = generator.getValueAsString(null);
        } else if ("entitlement_type".equals(fieldName)) {
            instance.entitlementType = generator.getValueAsString(null);
        } else if ("external_id".equals(fieldName)) {
            instance.externalId = generator.getValueAsString(null);
        } else if ("last_modified".equals(fieldName)) {
            instance.lastModified = generator.getValueAsString(null);
        } else if ("live_event".equals(fieldName)) {
            instance.liveEvent = generator.getValueAsBoolean();
        } else if ("live_event_end".equals(fieldName)) {
            instance.live_event_end = generator.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = generator.getValueAsString(null);
        } else if ("offer_start".equals(fieldName)) {
            instance.offerStart = getDateTimeConverter().parse(generator);
        } else if ("offer_stop".equals(fieldName)) {
            instance.offerStop = getDateTimeConverter().parse(generator);
        } else if ("playback_start".equals(fieldName)) {
            instance.playbackStart = getDateTimeConverter().parse(generator);
        } else if ("playback_stop".equals(fieldName)) {
            instance.playbackStop = getDateTimeConverter().parse(generator);
        } else if ("pricing_model".equals(fieldName)) {
            instance.pricingModel = PRICING_MODEL_MAPPER.parse(generator);
        } else if ("qvt_url".equals(fieldName)) {
            instance.qvtUrl = generator.getValueAsString(null);
        } else if ("resolution".equals(fieldName)) {
            instance.resolution = generator.getValueAsString(null);
        } else if ("restrictions".equals(fieldName)) {
            instance.restrictions = RESTRICTIONS_MAPPER.parse(generator);
        } else if ("source_id".equals(fieldName)) {
            instance.sourceId = generator.getValueAsInt();
        }
    }

    @Override
    public void serialize(Entitlement object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (object.getAssetGuid() != null) {
            generator.writeStringField("asset_id", object.getAssetGuid());
        }
        if (object.getCreated() != null) {
            generator.writeStringField("created", object.getCreated());
        }
        if (object.getDeepLinkUri() != null) {
            generator.writeStringField("deep_link_uri", object.getDeepLinkUri());
        }
        if (object.getEntitlementCategory() != null) {
            generator.writeStringField("entitlement_category", object.getEntitlementCategory());
        }
        if (object.getEntitlementType() != null) {
            generator.writeStringField("entitlement_type", object.getEntitlementType());
        }
        if (object.getExternalId() != null) {
            generator.writeStringField("external_id", object.getExternalId());
        }
        if (object.getLastModified() != null) {
            generator.writeStringField("last_modified", object.getLastModified());
        }
        // This writes the derived isLiveEvent() rather than the raw flag. So a parsed live_event
        // of true with a live_event_end such as "20:00" is written back as false.
        generator.writeBooleanField("live_event", object.isLiveEvent());
        if (object.live_event_end != null) {
            generator.writeStringField("live_event_end", object.live_event_end);
        }
        if (object.getName() != null) {
            generator.writeStringField("name", object.getName());
        }
        if (object.getOfferStart() != null) {
            // The converter writes both the key and the value, so no writeFieldName comes before
            // it.
            getDateTimeConverter().serialize(object.getOfferStart(), "offer_start", true, generator);
        }
        if (object.getOfferStop() != null) {
            getDateTimeConverter().serialize(object.getOfferStop(), "offer_stop", true, generator);
        }
        if (object.getPlaybackStart() != null) {
            getDateTimeConverter().serialize(object.getPlaybackStart(), "playback_start", true, generator);
        }
        if (object.getPlaybackStop() != null) {
            getDateTimeConverter().serialize(object.getPlaybackStop(), "playback_stop", true, generator);
        }
        if (object.getPricingModel() != null) {
            // The key is written here. The nested mapper then opens and closes its own object
            // because true is passed.
            generator.writeFieldName("pricing_model");
            PRICING_MODEL_MAPPER.serialize(object.getPricingModel(), generator, true);
        }
        if (object.getQvtUrl() != null) {
            generator.writeStringField("qvt_url", object.getQvtUrl());
        }
        if (object.getResolution() != null) {
            generator.writeStringField("resolution", object.getResolution());
        }
        if (object.getRestrictions() != null) {
            generator.writeFieldName("restrictions");
            RESTRICTIONS_MAPPER.serialize(object.getRestrictions(), generator, true);
        }
        generator.writeNumberField("source_id", object.getSourceId());
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
