/*
 * Converts ExtendedRecordingInfo to and from JSON. parse walks one object key by key, and
 * parseField sets fields directly. The two date keys are handled by the DateTime TypeConverter
 * registered with LoganSquare, which is fetched lazily. serialize reads through getters; it writes
 * string and date fields only when they are non-null, but always writes the int and boolean
 * fields, so a missing number comes out as 0.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;
import org.joda.time.DateTime;

public final class ExtendedRecordingInfo$$JsonObjectMapper extends JsonMapper<ExtendedRecordingInfo> {
    /**
     * Stays null until the first date field is parsed or written; after that it holds the
     * converter.
     */
    private static TypeConverter<DateTime> dateTimeConverter;

    /**
     * The lookup runs on first use rather than at class load, and later calls return the cached
     * instance.
     */
    private static final TypeConverter<DateTime> getDateTimeConverter() {
        if (dateTimeConverter == null) {
            dateTimeConverter = LoganSquare.typeConverterFor(DateTime.class);
        }
        return dateTimeConverter;
    }

    @Override
    public ExtendedRecordingInfo parse(JsonParser jsonParser) throws IOException {
        ExtendedRecordingInfo instance = new ExtendedRecordingInfo();
        // An unread parser is advanced once onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object returns null after skipChildren passes over it, which keeps
        // the caller's parser aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and fills the field. skipChildren then
        // discards an unknown key's nested object or array.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ExtendedRecordingInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("channel_guid".equals(fieldName)) {
            instance.channelGuid = jsonParser.getValueAsString(null);
        } else if ("episode_number".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or a non-numeric value, so a null episode
            // number cannot be told from episode 0. A string "7" gives 7.
            instance.episodeNumber = jsonParser.getValueAsInt();
        } else if ("episode_season".equals(fieldName)) {
            instance.episodeSeason = jsonParser.getValueAsInt();
        } else if ("episode_title".equals(fieldName)) {
            instance.episodeTitle = jsonParser.getValueAsString(null);
        } else if ("guid".equals(fieldName)) {
            instance.guid = jsonParser.getValueAsString(null);
        } else if ("protected".equals(fieldName)) {
            // getValueAsBoolean gives false for null and for values it cannot read as true, which
            // matches the field's default.
            instance.isprotected = jsonParser.getValueAsBoolean();
        } else if ("playback_url".equals(fieldName)) {
            instance.playbackUrl = jsonParser.getValueAsString(null);
        } else if ("recend".equals(fieldName)) {
            // Conversion is left to the DateTime converter registered with LoganSquare; the
            // cast applies to its result.
            instance.recEnd = getDateTimeConverter().parse(jsonParser);
        } else if ("recstart".equals(fieldName)) {
            instance.recStart = getDateTimeConverter().parse(jsonParser);
        } else if ("recspace".equals(fieldName)) {
            // recspace follows the same int rule: null or non-numeric input becomes 0.
            instance.recspace = jsonParser.getValueAsInt();
        } else if ("rule".equals(fieldName)) {
            instance.rule = jsonParser.getValueAsString(null);
        } else if ("rule_type".equals(fieldName)) {
            instance.ruleType = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null);
        } else if ("watched".equals(fieldName)) {
            instance.watched = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(ExtendedRecordingInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getChannelGuid() != null) {
            jsonGenerator.writeStringField("channel_guid", object.getChannelGuid());
        }
        // Episode numbers, recspace and both booleans are primitives and are written
        // unconditionally. An object built with the no-arg constructor therefore still emits
        // "episode_number": 0.
        jsonGenerator.writeNumberField("episode_number", object.getEpisodeNumber());
        jsonGenerator.writeNumberField("episode_season", object.getEpisodeSeason());
        if (object.getEpisodeTitle() != null) {
            jsonGenerator.writeStringField("episode_title", object.getEpisodeTitle());
        }
        if (object.getGuid() != null) {
            jsonGenerator.writeStringField("guid", object.getGuid());
        }
        jsonGenerator.writeBooleanField("protected", object.isProtected());
        if (object.getQvt() != null) {
            // The "playback_url" value comes from getQvt, which returns playbackUrl.
            jsonGenerator.writeStringField("playback_url", object.getQvt());
        }
        if (object.getRecEnd() != null) {
            // The converter receives the key and writes it itself, so no writeFieldName call comes
            // before the date.
            getDateTimeConverter().serialize(object.getRecEnd(), "recend", true, jsonGenerator);
        }
        if (object.getRecStart() != null) {
            getDateTimeConverter().serialize(object.getRecStart(), "recstart", true, jsonGenerator);
        }
        jsonGenerator.writeNumberField("recspace", object.getRecspace());
        if (object.getRule() != null) {
            jsonGenerator.writeStringField("rule", object.getRule());
        }
        if (object.getRuleType() != null) {
            jsonGenerator.writeStringField("rule_type", object.getRuleType());
        }
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        jsonGenerator.writeBooleanField("watched", object.isWatched());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
