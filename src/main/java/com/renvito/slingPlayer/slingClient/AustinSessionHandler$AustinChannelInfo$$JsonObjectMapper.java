/*
 * Converts one channel entry between JSON and an AustinChannelInfo through the Jackson streaming
 * API, as a LoganSquare mapper. parse walks the object's fields and hands each to parseField,
 * which copies the four known string keys, while serialize writes back only the fields that are
 * non-null.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class AustinSessionHandler$AustinChannelInfo$$JsonObjectMapper extends JsonMapper<AustinSessionHandler.AustinChannelInfo> {

    @Override
    public AustinSessionHandler.AustinChannelInfo parse(JsonParser jsonParser) throws IOException {
        AustinSessionHandler.AustinChannelInfo instance = new AustinSessionHandler.AustinChannelInfo();
        // A parser that has not been advanced yet has no current token, so it steps once. When an
        // enclosing mapper calls this, the parser already sits on the value's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, for example a JSON null inside a channel array, is skipped whole
        // and yields null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // parseField leaves the parser on the value it read. Skipping children moves past any
            // nested object or array under an unknown key, so the next nextToken lands on a field
            // name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AustinSessionHandler.AustinChannelInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // getValueAsString(null) stores null for a JSON null or a nested structure, and stores
        // numbers and booleans as their text.
        if ("frequency".equals(fieldName)) {
            instance.frequency = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("number".equals(fieldName)) {
            instance.number = jsonParser.getValueAsString(null);
        } else if ("signalstrength".equals(fieldName)) {
            instance.signalstrength = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(AustinSessionHandler.AustinChannelInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getFrequency() != null) {
            jsonGenerator.writeStringField("frequency", object.getFrequency());
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.getNumber() != null) {
            jsonGenerator.writeStringField("number", object.getNumber());
        }
        if (object.getSignalStrength() != null) {
            jsonGenerator.writeStringField("signalstrength", object.getSignalStrength());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
