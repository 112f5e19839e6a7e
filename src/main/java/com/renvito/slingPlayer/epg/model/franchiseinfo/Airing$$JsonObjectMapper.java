/*
 * Reads and writes Airing objects as JSON, and hands each element of the nested availability array
 * to the Availability mapper that LoganSquare supplies. parse walks the object's fields and passes
 * each value token to parseField, which matches the key exactly and stores the converted value,
 * mostly through Airing's setters; unknown keys are ignored. serialize mirrors this, writing each
 * field only when it is non-null, in a fixed key order.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.epg.model.Availability;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class Airing$$JsonObjectMapper extends JsonMapper<Airing> {
    /**
     * Looked up once when this class is initialised and shared by every parse and serialize call.
     */
    private static final JsonMapper<Availability> COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);

    @Override
    public Airing parse(JsonParser parser) throws IOException {
        Airing instance = new Airing();
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // A value that is not an object, such as null or a number, is skipped and yields null
        // instead of an Airing.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        // The order must stay name, v(), parseField, w(). parseField checks parser.getCurrentToken() as the
        // value's token, so that token must be current when it runs.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // After an array field the current token is its END_ARRAY, so this does nothing; for
            // an unknown key holding an object or array it skips the whole value.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Airing instance, String fieldName, JsonParser parser) throws IOException {
        // Keys are compared exactly, and a key that appears twice overwrites the earlier value
        // with the later one.
        if ("airing_id".equals(fieldName)) {
            instance.setAiringId(parser.getValueAsString(null));
        } else if ("availability".equals(fieldName)) {
            if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Availability> list = new ArrayList();
                // Each nextToken moves onto an element's START_OBJECT, and the nested parse
                // consumes through its END_OBJECT, so the next nextToken reaches either the next
                // element or END_ARRAY; a non-object element, such as null, adds a null entry.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.parse(parser));
                }
                instance.setAvailability(list);
            } else {
                // A value that is not an array, for example JSON null, sets the list to null,
                // whereas [] gives an empty list.
                instance.setAvailability(null);
            }
        } else if ("duration".equals(fieldName)) {
            instance.setDuration(parser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(parser.getValueAsLong()) : null);
        } else if ("external_id".equals(fieldName)) {
            instance.setExternalId(parser.getValueAsString(null));
        } else if ("has_blackout".equals(fieldName)) {
            // JSON null keeps the Boolean null, so a null value stays distinct from false;
            // otherwise getValueAsBoolean converts, treating a nonzero number or the text "true"
            // as true.
            instance.setHasBlackout(parser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(parser.getValueAsBoolean()) : null);
        } else if ("_href".equals(fieldName)) {
            instance.setHref(parser.getValueAsString(null));
        } else if ("new_episode".equals(fieldName)) {
            instance.new_episode = parser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(parser.getValueAsBoolean()) : null;
        } else if ("program_id".equals(fieldName)) {
            instance.setProgramId(parser.getValueAsString(null));
        } else if ("ratings".equals(fieldName)) {
            if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList();
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    // Scalar elements become their text, so ["TV-14", 7] gives the strings "TV-14"
                    // and "7"; a null element adds a null entry.
                    list.add(parser.getValueAsString(null));
                }
                instance.setRatings(list);
            } else {
                instance.setRatings(null);
            }
        } else if ("source_id".equals(fieldName)) {
            instance.setSourceId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(parser.getValueAsLong()) : null);
        } else if ("title".equals(fieldName)) {
            instance.setTitle(parser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Airing object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, so a caller can add them to an
        // object it has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (object.getAiringId() != null) {
            generator.writeStringField("airing_id", object.getAiringId());
        }
        List<Availability> availabilityList = object.getAvailability();
        if (availabilityList != null) {
            generator.writeFieldName("availability");
            generator.writeStartArray();
            // Null elements are left out, so a list of three with one null is written as a
            // two-element array.
            for (Availability availabilityElement : availabilityList) {
                if (availabilityElement != null) {
                    COM_RENVITO_SLINGPLAYER_EPG_MODEL_AVAILABILITY__JSONOBJECTMAPPER.serialize(availabilityElement, generator, true);
                }
            }
            generator.writeEndArray();
        }
        if (object.getDuration() != null) {
            generator.writeNumberField("duration", object.getDuration().longValue());
        }
        if (object.getExternalId() != null) {
            generator.writeStringField("external_id", object.getExternalId());
        }
        if (object.getHasBlackout() != null) {
            generator.writeBooleanField("has_blackout", object.getHasBlackout().booleanValue());
        }
        if (object.getHref() != null) {
            generator.writeStringField("_href", object.getHref());
        }
        if (object.new_episode != null) {
            generator.writeBooleanField("new_episode", object.new_episode.booleanValue());
        }
        if (object.getProgramId() != null) {
            generator.writeStringField("program_id", object.getProgramId());
        }
        List<String> ratingsList = object.getRatings();
        if (ratingsList != null) {
            generator.writeFieldName("ratings");
            generator.writeStartArray();
            for (String rating : ratingsList) {
                if (rating != null) {
                    generator.writeString(rating);
                }
            }
            generator.writeEndArray();
        }
        if (object.getSourceId() != null) {
            generator.writeNumberField("source_id", object.getSourceId().longValue());
        }
        if (object.getTitle() != null) {
            generator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
