/*
 * Converts Thumbnail objects to and from JSON. parse reads each key of the object into the
 * matching field through parseField, then calls finish. serialize writes the string keys only when
 * they are non-null and always writes the two dimensions.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class Thumbnail$$JsonObjectMapper extends JsonMapper<Thumbnail> {
    @Override
    public Thumbnail parse(JsonParser jsonParser) throws IOException {
        Thumbnail instance = new Thumbnail();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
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
        // Runs after the loop so the url fallback sees all of "url", "href" and "_href", whatever
        // order they came in.
        instance.finish();
        return instance;
    }

    @Override
    public void parseField(Thumbnail instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_href".equals(fieldName)) {
            instance._href = jsonParser.getValueAsString((String) null);
        } else if ("href".equals(fieldName)) {
            instance.href = jsonParser.getValueAsString((String) null);
        } else if ("h".equals(fieldName)) {
            // A missing "h" or "w" leaves 0, and a value that cannot be converted becomes 0.
            instance.mHeight = jsonParser.getValueAsInt();
        } else if ("url".equals(fieldName)) {
            // Because finish may copy href or _href into the url, serializing a parsed thumbnail
            // can emit "url" even when the input had none.
            instance.setUrl(jsonParser.getValueAsString((String) null));
        } else if ("w".equals(fieldName)) {
            instance.mWidth = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(Thumbnail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object._href != null) {
            jsonGenerator.writeStringField("_href", object._href);
        }
        if (object.href != null) {
            jsonGenerator.writeStringField("href", object.href);
        }
        jsonGenerator.writeNumberField("h", object.getHeight());
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        jsonGenerator.writeNumberField("w", object.getWidth());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
