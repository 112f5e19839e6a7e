package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonToken;

public final class AiringMetaData$$JsonObjectMapper extends JsonMapper<AiringMetaData> {

    @Override
    public AiringMetaData parse(JsonParser jsonParser) throws IOException {
        AiringMetaData instance = new AiringMetaData();
        if (jsonParser.e() == null) {
            jsonParser.v();
        }
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.w();
            return null;
        }
        while (jsonParser.v() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.v();
            parseField(instance, fieldName, jsonParser);
            jsonParser.w();
        }
        return instance;
    }

    @Override
    public void parseField(AiringMetaData instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("description".equals(fieldName)) {
            instance.description = jsonParser.t(null);
        } else if ("genre".equals(fieldName)) {
            // A genre value that is not an array sets genre to null rather than to an empty list.
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                // An empty array gives an empty list, which serialize writes back as an empty
                // array.
                while (jsonParser.v() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.t(null));
                }
                instance.genre = collection;
            } else {
                instance.genre = null;
            }
        } else if ("has_blackout".equals(fieldName)) {
            instance.has_blackout = jsonParser.l();
        } else if ("new_episode".equals(fieldName)) {
            instance.new_episode = jsonParser.l();
        } else if ("ratings".equals(fieldName)) {
            // Same rule as genre: a non-array value sets ratings to null.
            if (jsonParser.e() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.v() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.t(null));
                }
                instance.ratings = collection;
            } else {
                instance.ratings = null;
            }
        } else if ("release_year".equals(fieldName)) {
            instance.release_year = jsonParser.r();
        }
    }

    @Override
    public void serialize(AiringMetaData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.r();
        }
        if (object.getDescription() != null) {
            jsonGenerator.t("description", object.getDescription());
        }
        // A null list omits the key entirely, while an empty list still writes an empty array.
        List<String> genre = object.getGenre();
        if (genre != null) {
            jsonGenerator.g("genre");
            jsonGenerator.q();
            // Null elements are skipped, so a list of three entries with one null writes two.
            for (String genre1 : genre) {
                if (genre1 != null) {
                    jsonGenerator.s(genre1);
                }
            }
            jsonGenerator.e();
        }
        jsonGenerator.d("has_blackout", object.has_blackout);
        jsonGenerator.d("new_episode", object.isNew());
        List<String> ratings = object.getRatings();
        if (ratings != null) {
            jsonGenerator.g("ratings");
            jsonGenerator.q();
            for (String ratings1 : ratings) {
                if (ratings1 != null) {
                    jsonGenerator.s(ratings1);
                }
            }
            jsonGenerator.e();
        }
        // release_year is always written, so a year that was never parsed goes out as -1 and
        // parses back as -1.
        jsonGenerator.p("release_year", object.getReleaseYear());
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
    }
}
