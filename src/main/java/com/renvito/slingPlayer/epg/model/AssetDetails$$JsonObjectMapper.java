/*
 * Converts AssetDetails objects to and from JSON for the LoganSquare library, using Jackson's
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField fills the matching field and passes nested objects and array elements to
 * the Entitlement, LinkedAsset, SlingProgramInfoImpl and Metadata mappers held in static fields.
 * serialize writes the fields back under the same JSON names and leaves out nulls. Keys that
 * parseField does not know are skipped, so unknown input fields are ignored rather than rejected.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;

public final class AssetDetails$$JsonObjectMapper extends JsonMapper<AssetDetails> {
	/**
	 * Nested mappers are looked up once when the class loads and are shared by every parse and
	 * serialize call.
	 */
	private static final JsonMapper<LinkedAsset> COM_RENVITO_SLINGPLAYER_EPG_MODEL_LINKEDASSET__JSONOBJECTMAPPER = LoganSquare.mapperFor(LinkedAsset.class);
	private static final JsonMapper<SlingProgramInfoImpl> COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SlingProgramInfoImpl.class);
	private static final JsonMapper<Entitlement> COM_RENVITO_SLINGPLAYER_EPG_MODEL_ENTITLEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Entitlement.class);
	private static final JsonMapper<Metadata> COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Metadata.class);

	@Override
	public AssetDetails parse(JsonParser jsonParser) throws IOException {
		AssetDetails instance = new AssetDetails();
		// A parser that has not been advanced yet has no current token, so it is moved onto the
		// first one. A parser already positioned by an enclosing mapper is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything other than an object, such as a JSON null or a string, is skipped and yields
		// null instead of an empty AssetDetails.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads a key, steps onto its value and lets parseField consume it.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// skipChildren jumps past an object or array value that parseField did not read, such
			// as one under an unknown key, so the next nextToken lands on the next key. When the
			// value was a scalar, or was already read to its end token, it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(AssetDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("adult".equals(fieldName)) {
			// A JSON null keeps the field null. Any other value goes through Jackson's boolean
			// coercion, which falls back to false, so a non-null value never leaves the field
			// null.
			instance.adult = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
		} else if ("asset_type".equals(fieldName)) {
			// getValueAsString(null) yields null for a JSON null, an object or an array, and the
			// text of any scalar, so a number such as 120 is stored as the string "120".
			instance.assetType = jsonParser.getValueAsString(null);
		} else if ("created_at".equals(fieldName)) {
			instance.createdAt = jsonParser.getValueAsString(null);
		} else if ("duration".equals(fieldName)) {
			instance.duration = jsonParser.getValueAsString(null);
		} else if ("entitlements".equals(fieldName)) {
			// Only a JSON array builds a list; a null or any other value stores null rather than
			// an empty list. Elements are added in input order, each as returned by the
			// Entitlement mapper.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Entitlement> collection =  new ArrayList<Entitlement>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_ENTITLEMENT__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.entitlements = collection;
			} else {
				instance.entitlements = null;
			}
		} else if ("external_id".equals(fieldName)) {
			instance.externalId = jsonParser.getValueAsString(null);
		} else if ("id".equals(fieldName)) {
			// The id goes through the setter, while the other fields are assigned directly.
			instance.setId(jsonParser.getValueAsString(null));
		} else if ("linked_assets".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<LinkedAsset> collection =  new ArrayList<LinkedAsset>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection.add(COM_RENVITO_SLINGPLAYER_EPG_MODEL_LINKEDASSET__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.linkedAssets = collection;
			} else {
				instance.linkedAssets = null;
			}
		} else if ("message".equals(fieldName)) {
			instance.message = jsonParser.getValueAsString(null);
		} else if ("metadata".equals(fieldName)) {
			// Unlike the list fields, the value is handed straight to the Metadata mapper, which
			// decides what a non-object value becomes.
			instance.metadata = COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("otype".equals(fieldName)) {
			instance.oType = jsonParser.getValueAsString(null);
		} else if ("products".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> collection =  new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Each product is read as a string, so a JSON null entry is added to the list
					// as null.
					collection.add(jsonParser.getValueAsString(null));
				}
				instance.products = collection;
			} else {
				instance.products = null;
			}
		} else if ("release_year".equals(fieldName)) {
			instance.releaseYear = jsonParser.getValueAsString(null);
		} else if ("rt_score".equals(fieldName)) {
			instance.rtScore = jsonParser.getValueAsString(null);
		} else if ("schedules".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<SlingProgramInfoImpl> collection =  new ArrayList<SlingProgramInfoImpl>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection.add(COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.scheduleItems = collection;
			} else {
				instance.scheduleItems = null;
			}
		} else if ("state".equals(fieldName)) {
			// getValueAsInt turns a numeric string such as "3" into 3 and falls back to 0 for
			// values it cannot convert.
			instance.state = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
		} else if ("timeshiftable".equals(fieldName)) {
			instance.timeshiftable = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
		} else if ("title".equals(fieldName)) {
			instance.title = jsonParser.getValueAsString(null);
		} else if ("vendor_content_id".equals(fieldName)) {
			instance.vendorContentId = jsonParser.getValueAsString(null);
		} else if ("vod".equals(fieldName)) {
			instance.vod = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(AssetDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, only the fields are written, so a caller can place them
		// inside an object it has opened itself.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null fields are left out entirely rather than written as JSON null, and parsing the
		// output gives null back for them.
		if (object.getAdult() != null) {
			jsonGenerator.writeBooleanField("adult", object.getAdult().booleanValue());
		}
		if (object.assetType != null) {
			jsonGenerator.writeStringField("asset_type", object.assetType);
		}
		if (object.getCreatedAt() != null) {
			jsonGenerator.writeStringField("created_at", object.getCreatedAt());
		}
		if (object.duration != null) {
			jsonGenerator.writeStringField("duration", object.duration);
		}
		List<Entitlement> lentitlements = object.getEntitlements();
		if (lentitlements != null) {
			jsonGenerator.writeFieldName("entitlements");
			jsonGenerator.writeStartArray();
			// Null elements are skipped, so a list holding [a, null, b] is written as a
			// two-element array. Each element is written as a complete object with its own braces.
			for (Entitlement lentitlementsElement : lentitlements) {
				if (lentitlementsElement != null) {
					COM_RENVITO_SLINGPLAYER_EPG_MODEL_ENTITLEMENT__JSONOBJECTMAPPER.serialize(lentitlementsElement, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.externalId != null) {
			jsonGenerator.writeStringField("external_id", object.externalId);
		}
		if (object.getId() != null) {
			jsonGenerator.writeStringField("id", object.getId());
		}
		List<LinkedAsset> llinkedAssets = object.getLinkedAssets();
		if (llinkedAssets != null) {
			jsonGenerator.writeFieldName("linked_assets");
			jsonGenerator.writeStartArray();
			for (LinkedAsset llinkedAssetsElement : llinkedAssets) {
				if (llinkedAssetsElement != null) {
					COM_RENVITO_SLINGPLAYER_EPG_MODEL_LINKEDASSET__JSONOBJECTMAPPER.serialize(llinkedAssetsElement, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getMessage() != null) {
			jsonGenerator.writeStringField("message", object.getMessage());
		}
		// getMetadata() creates and stores an empty Metadata when none is set, so this check
		// always passes and a metadata object is always written.
		if (object.getMetadata() != null) {
			jsonGenerator.writeFieldName("metadata");
			COM_RENVITO_SLINGPLAYER_EPG_MODEL_METADATA__JSONOBJECTMAPPER.serialize(object.getMetadata(), jsonGenerator, true);
		}
		if (object.oType != null) {
			jsonGenerator.writeStringField("otype", object.oType);
		}
		List<String> lproducts = object.getProducts();
		if (lproducts != null) {
			jsonGenerator.writeFieldName("products");
			jsonGenerator.writeStartArray();
			for (String lproductsElement : lproducts) {
				if (lproductsElement != null) {
					jsonGenerator.writeString(lproductsElement);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getReleaseYear() != null) {
			jsonGenerator.writeStringField("release_year", object.getReleaseYear());
		}
		if (object.rtScore != null) {
			jsonGenerator.writeStringField("rt_score", object.rtScore);
		}
		// The list is read from the field directly but written under the key schedules, the same
		// key parseField reads.
		List<SlingProgramInfoImpl> lscheduleItems = object.scheduleItems;
		if (lscheduleItems != null) {
			jsonGenerator.writeFieldName("schedules");
			jsonGenerator.writeStartArray();
			for (SlingProgramInfoImpl lscheduleItemsElement : lscheduleItems) {
				if (lscheduleItemsElement != null) {
					COM_RENVITO_SLINGPLAYER_SLINGCLIENT_SLINGPROGRAMINFOIMPL__JSONOBJECTMAPPER.serialize(lscheduleItemsElement, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.state != null) {
			jsonGenerator.writeNumberField("state", object.state.intValue());
		}
		if (object.timeshiftable != null) {
			jsonGenerator.writeBooleanField("timeshiftable", object.timeshiftable.booleanValue());
		}
		if (object.getTitle() != null) {
			jsonGenerator.writeStringField("title", object.getTitle());
		}
		if (object.vendorContentId != null) {
			jsonGenerator.writeStringField("vendor_content_id", object.vendorContentId);
		}
		if (object.vod != null) {
			jsonGenerator.writeStringField("vod", object.vod);
		}
		// Closes the object only when this call opened it, which keeps the start and end balanced.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
