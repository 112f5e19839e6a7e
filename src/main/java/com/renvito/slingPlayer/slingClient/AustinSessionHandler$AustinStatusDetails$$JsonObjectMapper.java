/*
 * Converts the status-details object between JSON and AustinStatusDetails through the Jackson
 * streaming API. parse steps through the object's fields and parseField copies the two integer
 * codes and the description, while serialize writes them back.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class AustinSessionHandler$AustinStatusDetails$$JsonObjectMapper extends JsonMapper<AustinSessionHandler.AustinStatusDetails> {

    @Override
    public AustinSessionHandler.AustinStatusDetails parse(JsonParser jsonParser) throws IOException {
        AustinSessionHandler.AustinStatusDetails instance = new AustinSessionHandler.AustinStatusDetails();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, for example JSON null, is skipped and returns null instead of an
        // instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AustinSessionHandler.AustinStatusDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            // getValueAsInt turns numeric text such as "42" into 42 and yields 0 for null or for
            // text it cannot convert. A missing key also leaves the field at its default of 0.
            instance.code = jsonParser.getValueAsInt();
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("detailed_code".equals(fieldName)) {
            instance.detailed_code = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(AustinSessionHandler.AustinStatusDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Both int codes are always written, as 0 when never set. The description is left out when
        // it is null.
        jsonGenerator.writeNumberField("code", object.code);
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        jsonGenerator.writeNumberField("detailed_code", object.detailed_code);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
