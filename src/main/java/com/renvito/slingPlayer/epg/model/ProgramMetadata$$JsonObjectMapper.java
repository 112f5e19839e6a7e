/*
 * Reads and writes ProgramMetadata as JSON with Jackson's streaming API. parse steps through one
 * object and passes each key to parseField, which assigns the package-private fields directly.
 * genre and ratings arrive as arrays of strings, and the other five keys as single strings.
 * serialize writes the fields back and leaves out any that are null, and unknown keys are ignored
 * on input.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class ProgramMetadata$$JsonObjectMapper extends JsonMapper<ProgramMetadata> {
    @Override
    public ProgramMetadata parse(JsonParser parser) throws IOException {
        ProgramMetadata instance = new ProgramMetadata();
        // Advances only if nothing has been read yet; a parser already on a value, as inside an
        // enclosing object, is used in place.
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // Non-object input returns null, and skipChildren consumes an array so the parser stays
        // aligned for the caller.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // Skips any nested value that parseField left unread, for example an object under an
            // unknown key. Scalar values and fully read arrays need nothing here.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ProgramMetadata programMetadata, String fieldName, JsonParser parser) throws IOException {
        // Each branch handles one key and returns. description is handled last, by falling out of
        // the whole chain.
        if (!"description".equals(fieldName)) {
            if (!"genre".equals(fieldName)) {
                if (!"ratings".equals(fieldName)) {
                    if (!"season_id".equals(fieldName)) {
                        if (!"series_description".equals(fieldName)) {
                            if (!"source_id".equals(fieldName)) {
                                // tuning_number is kept as text, so a number such as 7 is stored
                                // as "7".
                                if ("tuning_number".equals(fieldName)) {
                                    programMetadata.tuning_number = parser.getValueAsString(null);
                                    return;
                                }
                                return;
                            }
                            programMetadata.source_id = parser.getValueAsString(null);
                            return;
                        }
                        programMetadata.series_description = parser.getValueAsString(null);
                        return;
                    }
                    programMetadata.season_id = parser.getValueAsString(null);
                    return;
                } else if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<String> ratingsList = new ArrayList<>();
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        ratingsList.add(parser.getValueAsString(null));
                    }
                    programMetadata.ratings = ratingsList;
                    return;
                } else {
                    // Any value that is not an array, including JSON null or a lone string, clears
                    // the list.
                    programMetadata.ratings = null;
                    return;
                }
            } else if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> genreList = new ArrayList<>();
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    genreList.add(parser.getValueAsString(null));
                }
                programMetadata.genre = genreList;
                return;
            } else {
                programMetadata.genre = null;
                return;
            }
        }
        programMetadata.description = parser.getValueAsString(null);
    }

    @Override
    public void serialize(ProgramMetadata programMetadata, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (programMetadata.getDescription() != null) {
            generator.writeStringField("description", programMetadata.getDescription());
        }
        List<String> genre = programMetadata.getGenre();
        if (genre != null) {
            generator.writeFieldName("genre");
            generator.writeStartArray();
            // Null entries are dropped, so the list ["A", null] is written as ["A"] and reads back
            // with one entry.
            for (String genreItem : genre) {
                if (genreItem != null) {
                    generator.writeString(genreItem);
                }
            }
            generator.writeEndArray();
        }
        List<String> ratings = programMetadata.getRatings();
        if (ratings != null) {
            generator.writeFieldName("ratings");
            generator.writeStartArray();
            for (String rating : ratings) {
                if (rating != null) {
                    generator.writeString(rating);
                }
            }
            generator.writeEndArray();
        }
        // These four values are read straight from the fields, which hold the same values the
        // getters return.
        String seasonId = programMetadata.season_id;
        if (seasonId != null) {
            generator.writeStringField("season_id", seasonId);
        }
        String seriesDescription = programMetadata.series_description;
        if (seriesDescription != null) {
            generator.writeStringField("series_description", seriesDescription);
        }
        String sourceId = programMetadata.source_id;
        if (sourceId != null) {
            generator.writeStringField("source_id", sourceId);
        }
        String tuningNumber = programMetadata.tuning_number;
        if (tuningNumber != null) {
            generator.writeStringField("tuning_number", tuningNumber);
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
