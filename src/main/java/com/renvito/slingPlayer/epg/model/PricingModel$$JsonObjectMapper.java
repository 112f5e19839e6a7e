/*
 * Converts PricingModel objects to and from JSON using Jackson's streaming parser and generator.
 * parse walks one JSON object token by token and passes each key to parseField, with the parser
 * already on that key's value; parseField then calls the matching setter. serialize writes the
 * same ten keys back out. The duration and period keys are read and written as numbers, and the
 * other eight as strings. Keys are matched by exact, case-sensitive text, and an unknown key
 * leaves the model unchanged.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class PricingModel$$JsonObjectMapper extends JsonMapper<PricingModel> {
    @Override
    public PricingModel parse(JsonParser parser) throws IOException {
        PricingModel instance = new PricingModel();
        // On a fresh parser no token has been read yet, so one step forward reaches the opening
        // brace. A parser already on a value, as when this object is nested, is used where it
        // stands.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // Input that is not an object, such as a JSON null or an array, yields null instead of a
        // model. skipChildren moves past a whole array so the caller's parser stays in step.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps to its value and lets parseField consume it. skipChildren
        // then jumps over any object or array that parseField ignored, such as one under an
        // unknown key, and does nothing for scalar values.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PricingModel pricingModel, String fieldName, JsonParser parser) throws IOException {
        Long value;
        // Keys are checked in alphabetical order. Each matching branch sets one field and returns,
        // and a key that matches none falls through the last check with no effect.
        if (!"available_duration".equals(fieldName)) {
            if (!"available_period".equals(fieldName)) {
                if (!"contract_category".equals(fieldName)) {
                    if (!"created".equals(fieldName)) {
                        if (!"currency".equals(fieldName)) {
                            if (!"external_id".equals(fieldName)) {
                                if (!"frequency".equals(fieldName)) {
                                    if (!"last_modified".equals(fieldName)) {
                                        if (!"name".equals(fieldName)) {
                                            if ("price".equals(fieldName)) {
                                                // getValueAsString(null) gives the text of a string
                                                // or number token, so "price": 4.99 is stored as
                                                // "4.99". A JSON null or a nested value stores null.
                                                pricingModel.setPrice(parser.getValueAsString(null));
                                                return;
                                            }
                                            return;
                                        }
                                        pricingModel.setName(parser.getValueAsString(null));
                                        return;
                                    }
                                    pricingModel.setLastModified(parser.getValueAsString(null));
                                    return;
                                }
                                pricingModel.setFrequency(parser.getValueAsString(null));
                                return;
                            }
                            pricingModel.setExternalId(parser.getValueAsString(null));
                            return;
                        }
                        pricingModel.setCurrency(parser.getValueAsString(null));
                        return;
                    }
                    pricingModel.setCreated(parser.getValueAsString(null));
                    return;
                }
                pricingModel.setContractCategory(parser.getValueAsString(null));
                return;
            }
            // A JSON null clears the period. Any other token goes through getValueAsLong, which
            // turns a numeric string like "30" into 30 and gives 0 for text it cannot convert.
            if (parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = Long.valueOf(parser.getValueAsLong());
            } else {
                value = null;
            }
            pricingModel.setAvailablePeriod(value);
            return;
        }
        // Same null and conversion handling as available_period, applied to available_duration.
        if (parser.getCurrentToken() != JsonToken.VALUE_NULL) {
            value = Long.valueOf(parser.getValueAsLong());
        } else {
            value = null;
        }
        pricingModel.setAvailableDuration(value);
    }

    @Override
    public void serialize(PricingModel pricingModel, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        // Null fields are left out rather than written as JSON null, so parsing the output back
        // still leaves them null.
        if (pricingModel.getAvailableDuration() != null) {
            generator.writeNumberField("available_duration", pricingModel.getAvailableDuration().longValue());
        }
        if (pricingModel.getAvailablePeriod() != null) {
            generator.writeNumberField("available_period", pricingModel.getAvailablePeriod().longValue());
        }
        if (pricingModel.getContractCategory() != null) {
            generator.writeStringField("contract_category", pricingModel.getContractCategory());
        }
        if (pricingModel.getCreated() != null) {
            generator.writeStringField("created", pricingModel.getCreated());
        }
        if (pricingModel.getCurrency() != null) {
            generator.writeStringField("currency", pricingModel.getCurrency());
        }
        if (pricingModel.getExternalId() != null) {
            generator.writeStringField("external_id", pricingModel.getExternalId());
        }
        if (pricingModel.getFrequency() != null) {
            generator.writeStringField("frequency", pricingModel.getFrequency());
        }
        if (pricingModel.getLastModified() != null) {
            generator.writeStringField("last_modified", pricingModel.getLastModified());
        }
        if (pricingModel.getName() != null) {
            generator.writeStringField("name", pricingModel.getName());
        }
        if (pricingModel.getPrice() != null) {
            generator.writeStringField("price", pricingModel.getPrice());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
