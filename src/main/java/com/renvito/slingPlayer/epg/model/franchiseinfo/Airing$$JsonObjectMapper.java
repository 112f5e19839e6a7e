package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.Availability;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

/**
 * Maps Airing to and from JSON with LoganSquare. Most fields go through setters and getters, but
 * new_episode goes through the field.
 */
public final class Airing$$JsonObjectMapper extends JsonMapper<Airing> {
    /**
     * The Availability mapper is looked up once and reused for every element of every availability
     * array.
     */
    private static final JsonMapper<Availability> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);

    @Override
    public Airing parse(JsonParser parser) throws IOException {
        Airing instance = new Airing();
        if (parser.e() == null) {
            parser.v();
        }
        // Anything other than an object at this point gives null, so callers must handle a null
        // Airing.
        if (parser.e() != JsonToken.START_OBJECT) {
            parser.w();
            return null;
        }
        // The order must stay name, v(), parseField, w(). parseField checks parser.e() as the
        // value's token, so that token must be current when it runs.
        while (parser.v() != JsonToken.END_OBJECT) {
            String fieldName = parser.d();
            parser.v();
            parseField(instance, fieldName, parser);
            parser.w();
        }
        return instance;
    }

    @Override
    public void parseField(Airing instance, String fieldName, JsonParser parser) throws IOException {
        if ("airing_id".equals(fieldName)) {
            instance.setAiringId(parser.t(null));
        } else if ("availability".equals(fieldName)) {
            // A non-array value, including JSON null, sets availability to null. An empty array
            // gives an empty list, so null and empty stay distinct.
            if (parser.e() == JsonToken.START_ARRAY) {
                ArrayList<Availability> list = new ArrayList();
                while (parser.v() != JsonToken.END_ARRAY) {
                    list.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.parse(parser));
                }
                instance.setAvailability(list);
            } else {
                instance.setAvailability(null);
            }
        } else if ("duration".equals(fieldName)) {
            // JSON null keeps duration null; any other value is read through r() and boxed.
            instance.setDuration(parser.e() != JsonToken.VALUE_NULL ? Long.valueOf(parser.r()) : null);
        } else if ("external_id".equals(fieldName)) {
            instance.setExternalId(parser.t(null));
        } else if ("has_blackout".equals(fieldName)) {
            instance.setHasBlackout(parser.e() != JsonToken.VALUE_NULL ? Boolean.valueOf(parser.l()) : null);
        } else if ("_href".equals(fieldName)) {
            instance.setHref(parser.t(null));
        } else if ("new_episode".equals(fieldName)) {
            instance.new_episode = parser.e() != JsonToken.VALUE_NULL ? Boolean.valueOf(parser.l()) : null;
        } else if ("program_id".equals(fieldName)) {
            instance.setProgramId(parser.t(null));
        } else if ("ratings".equals(fieldName)) {
            // Same rule as availability: a non-array gives null and an empty array gives an empty
            // list.
            if (parser.e() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList();
                while (parser.v() != JsonToken.END_ARRAY) {
                    list.add(parser.t(null));
                }
                instance.setRatings(list);
            } else {
                instance.setRatings(null);
            }
        } else if ("source_id".equals(fieldName)) {
            instance.setSourceId(parser.e() != JsonToken.VALUE_NULL ? Long.valueOf(parser.r()) : null);
        } else if ("title".equals(fieldName)) {
            instance.setTitle(parser.t(null));
        }
    }

    @Override
    public void serialize(Airing object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.r();
        }
        if (object.getAiringId() != null) {
            generator.t("airing_id", object.getAiringId());
        }
        List<Availability> availabilityList = object.getAvailability();
        if (availabilityList != null) {
            // A non-null list is written under its key even when it is empty; only a null list is
            // omitted.
            generator.g("availability");
            generator.q();
            for (Availability availabilityElement : availabilityList) {
                // Null elements are skipped, so a list holding nulls serializes with fewer entries
                // than it has.
                if (availabilityElement != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.serialize(availabilityElement, generator, true);
                }
            }
            generator.e();
        }
        if (object.getDuration() != null) {
            generator.p("duration", object.getDuration().longValue());
        }
        if (object.getExternalId() != null) {
            generator.t("external_id", object.getExternalId());
        }
        if (object.getHasBlackout() != null) {
            generator.d("has_blackout", object.getHasBlackout().booleanValue());
        }
        if (object.getHref() != null) {
            generator.t("_href", object.getHref());
        }
        // Written from the field directly, since Airing has no accessor for new_episode.
        if (object.new_episode != null) {
            generator.d("new_episode", object.new_episode.booleanValue());
        }
        if (object.getProgramId() != null) {
            generator.t("program_id", object.getProgramId());
        }
        List<String> ratingsList = object.getRatings();
        if (ratingsList != null) {
            generator.g("ratings");
            generator.q();
            for (String rating : ratingsList) {
                if (rating != null) {
                    generator.s(rating);
                }
            }
            generator.e();
        }
        if (object.getSourceId() != null) {
            generator.p("source_id", object.getSourceId().longValue());
        }
        if (object.getTitle() != null) {
            generator.t("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            generator.f();
        }
    }
}
