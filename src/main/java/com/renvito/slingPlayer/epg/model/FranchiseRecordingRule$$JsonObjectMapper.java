/*
 * Reads and writes FranchiseRecordingRule objects as JSON for LoganSquare, going through the
 * rule's setters and getters rather than its fields. parse steps through one JSON object and
 * passes each key to parseField. serialize writes the rule back, leaving out null strings and a
 * null mode. The mode value is converted by whichever converter LoganSquare has registered for
 * FranchiseRecordingRule.Mode, which is fetched once and cached.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class FranchiseRecordingRule$$JsonObjectMapper extends JsonMapper<FranchiseRecordingRule> {
    private static TypeConverter<FranchiseRecordingRule.Mode> modeConverter;

    /**
     * Looked up lazily, so a Mode converter only has to be registered before the first mode key is
     * handled.
     */
    private static final TypeConverter<FranchiseRecordingRule.Mode> getModeConverter() {
        if (modeConverter == null) {
            modeConverter = LoganSquare.typeConverterFor(FranchiseRecordingRule.Mode.class);
        }
        return modeConverter;
    }

    @Override
    public FranchiseRecordingRule parse(JsonParser generator) throws IOException {
        FranchiseRecordingRule instance = new FranchiseRecordingRule();
        if (generator.getCurrentToken() == null) {
            generator.nextToken();
        }
        // A non-object value, including a JSON null, produces null instead of a rule.
        if (generator.getCurrentToken() != JsonToken.START_OBJECT) {
            generator.skipChildren();
            return null;
        }
        while (generator.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = generator.getCurrentName();
            generator.nextToken();
            parseField(instance, fieldName, generator);
            // Skips the whole of any object or array value under a key that parseField does not
            // handle.
            generator.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FranchiseRecordingRule instance, String fieldName, JsonParser generator) throws IOException {
        if ("deletable".equals(fieldName)) {
            instance.setDeletable(generator.getValueAsBoolean());
        } else if ("franchise".equals(fieldName)) {
            instance.setFranchiseGuid(generator.getValueAsString(null));
        } else if ("guid".equals(fieldName)) {
            instance.setGuid(generator.getValueAsString(null));
        } else if ("keep".equals(fieldName)) {
            instance.setKeep(generator.getValueAsInt());
        } else if ("mode".equals(fieldName)) {
            instance.setMode(getModeConverter().parse(generator));
        } else if ("new_only".equals(fieldName)) {
            instance.setNewOnly(generator.getValueAsBoolean());
        } else if ("protected".equals(fieldName)) {
            // The JSON key "protected" maps to the protect field, because protected is a Java
            // keyword and cannot be a field name.
            instance.setProtect(generator.getValueAsBoolean());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(generator.getValueAsString(null));
        }
    }

    @Override
    public void serialize(FranchiseRecordingRule object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        generator.writeBooleanField("deletable", object.isDeletable());
        if (object.getFranchiseGuid() != null) {
            generator.writeStringField("franchise", object.getFranchiseGuid());
        }
        if (object.getGuid() != null) {
            generator.writeStringField("guid", object.getGuid());
        }
        generator.writeNumberField("keep", object.getKeep());
        if (object.getMode() != null) {
            getModeConverter().serialize(object.getMode(), "mode", true, generator);
        }
        generator.writeBooleanField("new_only", object.isNewOnly());
        generator.writeBooleanField("protected", object.isProtect());
        if (object.getTitle() != null) {
            generator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
