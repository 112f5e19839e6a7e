/*
 * Maps the result block of a channel-list reply between JSON and AustinChannelInfoResult through
 * the Jackson streaming API. parse loops over the object's fields, passes each to parseField and
 * skips any nested remainder. serialize writes the non-null fields and delegates nested status
 * details to the AustinStatusDetails mapper.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class AustinSessionHandler$AustinChannelInfoResult$$JsonObjectMapper extends JsonMapper<AustinSessionHandler.AustinChannelInfoResult> {

    /**
     * The nested mapper is looked up once from LoganSquare's registry when this class loads, and
     * every call shares it.
     */
    private static final JsonMapper<AustinSessionHandler.AustinStatusDetails> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINSTATUSDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AustinSessionHandler.AustinStatusDetails.class);

    @Override
    public AustinSessionHandler.AustinChannelInfoResult parse(JsonParser jsonParser) throws IOException {
        AustinSessionHandler.AustinChannelInfoResult instance = new AustinSessionHandler.AustinChannelInfoResult();
        // Steps to the first token when the parser has not been advanced, so the object check
        // below has a token to test.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, is skipped and gives null rather than an empty
        // instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop aligned: any object or array that parseField left unread is skipped,
            // so the next token is a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AustinSessionHandler.AustinChannelInfoResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("status_details".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString(null);
        } else if ("status_details".equals(fieldName)) {
            instance.status_details = COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINSTATUSDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(AustinSessionHandler.AustinChannelInfoResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the caller has already opened the enclosing object and
        // only the fields are emitted.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.status != null) {
            jsonGenerator.writeStringField("status_details", object.status);
        }
        if (object.status_details != null) {
            jsonGenerator.writeFieldName("status_details");
            COM_RENVITO_SLINGPLAYER_SLINGCLIENT_AUSTINSESSIONHANDLER_AUSTINSTATUSDETAILS__JSONOBJECTMAPPER.serialize(object.status_details, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
