package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonToken;

public final class Thumbnail$$JsonObjectMapper extends JsonMapper<Thumbnail> {
    @Override
    public Thumbnail parse(JsonParser parser) throws IOException {
        Thumbnail instance = new Thumbnail();
        if (parser.e() == null) {
            parser.v();
        }
        // Any token other than START_OBJECT here gives null rather than an empty Thumbnail, so
        // callers must handle null.
        if (parser.e() != JsonToken.START_OBJECT) {
            parser.w();
            return null;
        }
        while (parser.v() != JsonToken.END_OBJECT) {
            String fieldName = parser.d();
            parser.v();
            parseField(instance, fieldName, parser);
            parser.w();
        }
        return instance;
    }

    @Override
    public void parseField(Thumbnail instance, String fieldName, JsonParser parser) throws IOException {
        // Unknown keys match no branch and leave the instance unchanged. A JSON null gives null h
        // or w, not 0.
        if ("h".equals(fieldName)) {
            instance.h = parser.e() != JsonToken.VALUE_NULL ? Long.valueOf(parser.r()) : null;
        } else if ("url".equals(fieldName)) {
            instance.url = parser.t(null);
        } else if ("w".equals(fieldName)) {
            instance.w = parser.e() != JsonToken.VALUE_NULL ? Long.valueOf(parser.r()) : null;
        }
    }

    @Override
    public void serialize(Thumbnail object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.r();
        }
        // Null fields are left out of the output rather than written as JSON null.
        if (object.getH() != null) {
            generator.p("h", object.getH().longValue());
        }
        if (object.getUrl() != null) {
            generator.t("url", object.getUrl());
        }
        if (object.getW() != null) {
            generator.p("w", object.getW().longValue());
        }
        if (writeStartAndEnd) {
            generator.f();
        }
    }
}
