/*
 * Converts JSON objects to and from MoveChannelInfo for LoganSquare, using a Jackson streaming
 * parser and generator. parse walks one object's fields and hands each one to parseField.
 * parseField fills the six channel fields by their JSON names and passes any other name to the
 * SlingChannelInfoImpl mapper. serialize writes the same names and then lets that mapper add its
 * own fields to the same object.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

/**
 * {@link JsonMapper} implementation for {@link MoveChannelsHandler.MoveChannelInfo}.
 * 
 * @see MoveChannelsHandler.MoveChannelInfo
 */
public final class MoveChannelsHandler$MoveChannelInfo$$JsonObjectMapper
        extends JsonMapper<MoveChannelsHandler.MoveChannelInfo> {
	/**
	 * Looked up once when the class loads; it handles the fields MoveChannelInfo inherits from
	 * SlingChannelInfoImpl, both when parsing and when serializing.
	 */
	private static final JsonMapper<SlingChannelInfoImpl> parentObjectMapper = LoganSquare
            .mapperFor(SlingChannelInfoImpl.class);

    @Override
    public MoveChannelsHandler.MoveChannelInfo parse(JsonParser jp1) throws IOException {
    	MoveChannelsHandler.MoveChannelInfo instance = new MoveChannelsHandler.MoveChannelInfo();

        // A fresh parser has no current token, so it is advanced once to land on the object's
        // opening brace.
        if (jp1.getCurrentToken() == null) {
            jp1.nextToken();
        }

        // Any other token, such as an array or JSON null, is skipped whole and yields null rather
        // than an empty instance.
        if (jp1.getCurrentToken() != JsonToken.START_OBJECT) {
            jp1.skipChildren();

            return null;
        }

        while (jp1.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp1.getCurrentName();

            // Moves from the field name to its value, so parseField reads the value and not the
            // name.
            jp1.nextToken();
            parseField(instance, fieldName, jp1);
            // If the value was an object or array that parseField did not consume, this jumps past
            // its end so the next turn lands on a field name; for scalar values it does nothing.
            jp1.skipChildren();
        }

        return instance;
    }

    @Override
    public void parseField(MoveChannelsHandler.MoveChannelInfo instance, String fieldName, JsonParser jp1) throws IOException {
        if ("call_sign".equals(fieldName)) {
            // getValueAsString(null) gives null for JSON null, objects and arrays, and a text form
            // for numbers and booleans.
            instance.callSign = jp1.getValueAsString(null);
        } else if ("channel_guid".equals(fieldName)) {
            instance.mChannelGuid = jp1.getValueAsString(null);
        } else if ("prg_svc_id".equals(fieldName)) {
            instance.mPrgsvcid = jp1.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            instance.name = jp1.getValueAsString(null);
        } else if ("network_affiliate_name".equals(fieldName)) {
            instance.netAfId = jp1.getValueAsString(null);
        } else if ("tuning_number".equals(fieldName)) {
            instance.number = jp1.getValueAsString(null);
        } else {
        	// Names not listed above go to the parent mapper, so inherited fields are filled in
        	// without being repeated here.
        	parentObjectMapper.parseField(instance, fieldName, jp1);
        }
    }

    @Override
    public void serialize(MoveChannelsHandler.MoveChannelInfo object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.getCallSign() != null) {
            jgen.writeStringField("call_sign", object.getCallSign());
        }

        if (object.getChannelGuid() != null) {
            jgen.writeStringField("channel_guid", object.getChannelGuid());
        }

        if (object.mPrgsvcid != null) {
            jgen.writeStringField("prg_svc_id", object.mPrgsvcid);
        }

        if (object.name != null) {
            jgen.writeStringField("title", object.name);
        }

        // getNetAfId in MoveChannelInfo returns the constant "0", so this writes "0" whatever
        // network_affiliate_name was parsed.
        if (object.getNetAfId() != null) {
            jgen.writeStringField("network_affiliate_name", object.getNetAfId());
        }

        if (object.getNumber() != null) {
            jgen.writeStringField("tuning_number", object.getNumber());
        }

        // Passing false makes the parent write its fields into the object opened here, not into a
        // nested object.
        parentObjectMapper.serialize(object, jgen, false);

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
