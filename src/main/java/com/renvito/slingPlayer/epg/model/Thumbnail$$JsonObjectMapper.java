/*
 * Converts a Thumbnail to and from a JSON object with the keys h, url and w, reading from a
 * Jackson token stream and writing to a Jackson generator. parse checks that the stream is at an
 * object, then hands each field's value token to parseField; serialize writes back only the fields
 * that are non-null.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class Thumbnail$$JsonObjectMapper extends JsonMapper<Thumbnail> {
    @Override
    public Thumbnail parse(JsonParser parser) throws IOException {
        Thumbnail instance = new Thumbnail();
        // A fresh parser has no current token, so one is read first; a nested call finds the value
        // token already current.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // Skips any object or array value that parseField left unread, such as an unknown
            // key's nested object, so the next nextToken reaches a field name.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Thumbnail instance, String fieldName, JsonParser parser) throws IOException {
        if ("h".equals(fieldName)) {
            // JSON null keeps h null instead of 0; other values go through getValueAsLong, which
            // gives 0 for text that is not a number.
            instance.h = parser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(parser.getValueAsLong()) : null;
        } else if ("url".equals(fieldName)) {
            instance.url = parser.getValueAsString(null);
        } else if ("w".equals(fieldName)) {
            instance.w = parser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(parser.getValueAsLong()) : null;
        }
    }

    @Override
    public void serialize(Thumbnail object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (object.getH() != null) {
            generator.writeNumberField("h", object.getH().longValue());
        }
        if (object.getUrl() != null) {
            generator.writeStringField("url", object.getUrl());
        }
        if (object.getW() != null) {
            generator.writeNumberField("w", object.getW().longValue());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
