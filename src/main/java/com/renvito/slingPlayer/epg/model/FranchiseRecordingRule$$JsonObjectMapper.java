package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.JsonTokenKind;

/**
 * Maps FranchiseRecordingRule to and from JSON. Unlike the Entitlement mapper, it goes through the
 * rule's setters.
 */
public final class FranchiseRecordingRule$$JsonObjectMapper extends JsonMapper<FranchiseRecordingRule> {
    private static TypeConverter<FranchiseRecordingRule.Mode> modeConverter;

    /**
     * Looked up on first use and cached, without synchronisation.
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
        if (generator.e() == null) {
            generator.v();
        }
        // Input that is not a JSON object gives null instead of a rule.
        if (generator.e() != JsonTokenKind.START_OBJECT) {
            generator.w();
            return null;
        }
        while (generator.v() != JsonTokenKind.END_OBJECT) {
            String fieldName = generator.d();
            generator.v();
            parseField(instance, fieldName, generator);
            generator.w();
        }
        return instance;
    }

    @Override
    public void parseField(FranchiseRecordingRule instance, String fieldName, JsonParser generator) throws IOException {
        if ("deletable".equals(fieldName)) {
            instance.setDeletable(generator.l());
        } else if ("franchise".equals(fieldName)) {
            instance.setFranchiseGuid(generator.t(null));
        } else if ("guid".equals(fieldName)) {
            instance.setGuid(generator.t(null));
        } else if ("keep".equals(fieldName)) {
            instance.setKeep(generator.p());
        } else if ("mode".equals(fieldName)) {
            instance.setMode(getModeConverter().parse(generator));
        } else if ("new_only".equals(fieldName)) {
            instance.setNewOnly(generator.l());
        } else if ("protected".equals(fieldName)) {
            instance.setProtect(generator.l());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(generator.t(null));
        }
    }

    @Override
    public void serialize(FranchiseRecordingRule object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.r();
        }
        // The boolean flags and keep are always written, as false or 0 when they were never set.
        generator.d("deletable", object.isDeletable());
        if (object.getFranchiseGuid() != null) {
            generator.t("franchise", object.getFranchiseGuid());
        }
        if (object.getGuid() != null) {
            generator.t("guid", object.getGuid());
        }
        generator.o("keep", object.getKeep());
        // mode is left out when it is null. Parsing that output leaves mode null, and
        // getRecordingCriteria's frequency then throws.
        if (object.getMode() != null) {
            getModeConverter().serialize(object.getMode(), "mode", true, generator);
        }
        generator.d("new_only", object.isNewOnly());
        generator.d("protected", object.isProtect());
        if (object.getTitle() != null) {
            generator.t("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            generator.f();
        }
    }
}
