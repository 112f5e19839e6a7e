/*
 * Converts LinkedAsset objects to and from JSON with LoganSquare on top of Jackson's streaming
 * parser and generator. parse walks one JSON object field by field and hands each value to
 * parseField. parseField fills the matching field and passes the nested "metadata" object to the
 * shared Metadata mapper. serialize writes the same keys back and leaves out every null value.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;

public final class LinkedAsset$$JsonObjectMapper extends JsonMapper<LinkedAsset> {
  /**
   * Looked up once when the class loads and reused for every nested "metadata" object, both when
   * reading and when writing.
   */
  private static final JsonMapper<Metadata> COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Metadata.class);

  @Override
  public LinkedAsset parse(JsonParser jsonParser) throws IOException {
    LinkedAsset instance = new LinkedAsset();
    // A fresh parser has no current token yet, so it is advanced once onto the first token; a
    // parser already positioned on a nested value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, for example a JSON null or an array, is skipped as a whole and
    // yields null rather than an empty LinkedAsset.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves onto a field name, reads the name, then steps onto that field's value before
    // dispatching.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren jumps past any array or object the field left unread, such
      // as the nested value of an unknown key, so the next nextToken lands on the following field
      // name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LinkedAsset instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("asset_id".equals(fieldName)) {
      instance.assetId = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsString(null);
    } else if ("link_type".equals(fieldName)) {
      instance.linkType = jsonParser.getValueAsString(null);
    } else if ("linked_asset_id".equals(fieldName)) {
      instance.linkedAssetId = jsonParser.getValueAsString(null);
    } else if ("metadata".equals(fieldName)) {
      // The Metadata mapper returns null when the value is not an object, so "metadata": null
      // stores null here.
      instance.setMetadata(COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("qvt_url".equals(fieldName)) {
      instance.qvtUrl = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("visible".equals(fieldName)) {
      // An explicit JSON null keeps visible as null, distinct from false; any other token goes
      // through getValueAsBoolean.
      instance.visible = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    }
  }

  @Override
  public void serialize(LinkedAsset object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an object write these fields into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAssetId() != null) {
      jsonGenerator.writeStringField("asset_id", object.getAssetId());
    }
    if (object.duration != null) {
      jsonGenerator.writeStringField("duration", object.duration);
    }
    if (object.linkType != null) {
      jsonGenerator.writeStringField("link_type", object.linkType);
    }
    if (object.getLinkedAssetId() != null) {
      jsonGenerator.writeStringField("linked_asset_id", object.getLinkedAssetId());
    }
    // LinkedAsset.getMetadata creates an empty Metadata when none is set and no details are
    // loaded, so on that path this block still writes a "metadata" object.
    if (object.getMetadata() != null) {
      jsonGenerator.writeFieldName("metadata");
      COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER.serialize(object.getMetadata(), jsonGenerator, true);
    }
    if (object.getQvtUrl() != null) {
      jsonGenerator.writeStringField("qvt_url", object.getQvtUrl());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getVisible() != null) {
      jsonGenerator.writeBooleanField("visible", object.getVisible());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
