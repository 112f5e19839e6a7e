/*
 * Converts Recording objects to and from JSON with the LoganSquare and Jackson streaming API,
 * mapping snake_case keys onto Recording's package-private fields. parse walks one JSON object
 * token by token and hands each key to parseField, which fills the matching field and ignores
 * unknown keys. Nested recording_info and thumbnail objects go to their own mappers, and
 * timestamps go to a DateTime type converter. serialize writes the same keys back, leaving out
 * null objects and strings but always writing the two count fields. The mappers and the converter
 * are static state shared by every call.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import org.joda.time.DateTime;
import com.fasterxml.jackson.core.JsonToken;

public final class Recording$$JsonObjectMapper extends JsonMapper<Recording> {

	/**
	 * The nested-object mappers are looked up once, when the class loads, and are then shared by
	 * every parse and serialize call.
	 */
	private static final JsonMapper<Thumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER = LoganSquare
			.mapperFor(Thumbnail.class);

	private static final JsonMapper<ExtendedRecordingInfo> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER = LoganSquare
			.mapperFor(ExtendedRecordingInfo.class);

	/**
	 * Cached DateTime converter, null until the getter below first runs.
	 */
	private static TypeConverter<DateTime> org_joda_time_DateTime_type_converter;

	/**
	 * Looks the converter up through LoganSquare on the first call and returns that same instance
	 * afterwards, so start_time and stop_time use one converter for both reading and writing.
	 */
	private static final TypeConverter<DateTime> getorg_joda_time_DateTime_type_converter() {
		if (org_joda_time_DateTime_type_converter == null) {
			org_joda_time_DateTime_type_converter = LoganSquare
					.typeConverterFor(DateTime.class);
		}
		return org_joda_time_DateTime_type_converter;
	}

	@Override
	public Recording parse(JsonParser jsonParser) throws IOException {
		Recording instance = new Recording();
		// On a fresh parser no token has been read yet, so the parser must advance once to reach
		// the opening brace before the type check below.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any other value, such as a JSON null or an array, is skipped whole and yields null
		// rather than an empty Recording.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads a key, steps onto its value and lets parseField consume it. The loop
		// ends at the END_OBJECT that matches this object.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips whatever part of a nested object or array parseField left unread, such as the
			// value of an unknown key, so the next nextToken lands on a key again. For a scalar
			// value it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Recording instance, String fieldName,
			JsonParser jsonParser) throws IOException {
		// Keys are matched exactly and case-sensitively. A key not listed here falls through every
		// branch and leaves the instance unchanged.
		if ("stop_time".equals(fieldName)) {
			instance.assetEnd = getorg_joda_time_DateTime_type_converter()
					.parse(jsonParser);
		} else if ("external_id".equals(fieldName)) {
			// getValueAsString(null) returns scalar values such as numbers as text and gives null
			// for a JSON null.
			instance.assetId = jsonParser.getValueAsString(null);
		} else if ("start_time".equals(fieldName)) {
			instance.assetStart = getorg_joda_time_DateTime_type_converter()
					.parse(jsonParser);
		} else if ("availability_image".equals(fieldName)) {
			instance.availabilityImage = jsonParser.getValueAsString(null);
		} else if ("episode_description".equals(fieldName)) {
			instance.episodeDescription = jsonParser.getValueAsString(null);
		} else if ("recording_info".equals(fieldName)) {
			instance.extendedRecInfo = COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER
					.parse(jsonParser);
		} else if ("failsafe_image".equals(fieldName)) {
			instance.failsafeImage = jsonParser.getValueAsString(null);
		} else if ("franchise_guid".equals(fieldName)) {
			instance.franchiseGuid = jsonParser.getValueAsString(null);
		} else if ("genre".equals(fieldName)) {
			// A genre array becomes a new list in array order, and a JSON null element is added as
			// a null entry. Any value that is not an array, including null, sets the field to
			// null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<String> genreList = new java.util.ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					String genreItem = jsonParser.getValueAsString(null);
					genreList.add(genreItem);
				}
				instance.genre = genreList;
			} else {
				instance.genre = null;
			}
		} else if ("guid".equals(fieldName)) {
			instance.guid = jsonParser.getValueAsString(null);
		} else if ("_href".equals(fieldName)) {
			instance.href = jsonParser.getValueAsString(null);
		} else if ("num_episodes".equals(fieldName)) {
			// getValueAsInt gives 0 for a JSON null or for text that is not a number, so a bad
			// count reads as 0.
			instance.numberOfEpisodes = jsonParser.getValueAsInt();
		} else if ("num_seasons".equals(fieldName)) {
			instance.numberOfSeasons = jsonParser.getValueAsInt();
		} else if ("orig_air_date".equals(fieldName)) {
			instance.origAirDate = jsonParser.getValueAsString(null);
		} else if ("qvt".equals(fieldName)) {
			// The qvt key is stored as the playback URL.
			instance.playbackURL = jsonParser.getValueAsString(null);
		} else if ("poster_image".equals(fieldName)) {
			instance.posterImage = jsonParser.getValueAsString(null);
		} else if ("program_guid".equals(fieldName)) {
			instance.programGuid = jsonParser.getValueAsString(null);
		} else if ("ratings".equals(fieldName)) {
			// Ratings follow the same array rules as genre but are stored through setRatings
			// rather than by direct assignment.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<String> ratingsList = new java.util.ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					String ratingItem = jsonParser.getValueAsString(null);
					ratingsList.add(ratingItem);
				}
				instance.setRatings(ratingsList);
			} else {
				instance.setRatings(null);
			}
		} else if ("recording_scope".equals(fieldName)) {
			instance.recordingScope = jsonParser.getValueAsString(null);
		} else if ("type".equals(fieldName)) {
			instance.recordingType = jsonParser.getValueAsString(null);
		} else if ("release_year".equals(fieldName)) {
			instance.releaseYear = jsonParser.getValueAsString(null);
		}else if ("scene_image".equals(fieldName)) {
			instance.sceneImage = jsonParser.getValueAsString(null);
		}else if ("sub_type".equals(fieldName)) {
			instance.subType = jsonParser.getValueAsString(null);
		} else if ("thumbnail".equals(fieldName)) {
			instance.thumbnail = COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER
					.parse(jsonParser);
		} else if ("title".equals(fieldName)) {
			instance.title = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(Recording object, JsonGenerator jsonGenerator,
			boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getAssetEnd() != null) {
			// The converter is given the key, so it writes both the stop_time name and its value.
			getorg_joda_time_DateTime_type_converter().serialize(
					object.getAssetEnd(), "stop_time", true, jsonGenerator);
		}
		if (object.getAssetId() != null) {
			jsonGenerator.writeStringField("external_id", object.getAssetId());
		}
		if (object.getAssetStart() != null) {
			getorg_joda_time_DateTime_type_converter().serialize(
					object.getAssetStart(), "start_time", true, jsonGenerator);
		}
		if (object.getAvailabilityImage() != null) {
			jsonGenerator.writeStringField("availability_image",
					object.getAvailabilityImage());
		}
		if (object.getEpisodeDescription() != null) {
			jsonGenerator.writeStringField("episode_description",
					object.getEpisodeDescription());
		}
		// true makes the nested mapper write its own braces, because only the key has been written
		// here.
		if (object.getExtendedRecInfo() != null) {
			jsonGenerator.writeFieldName("recording_info");
			COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER
					.serialize(object.getExtendedRecInfo(), jsonGenerator, true);
		}
		if (object.getFailsafeImage() != null) {
			jsonGenerator.writeStringField("failsafe_image", object.getFailsafeImage());
		}
		if (object.getFranchiseGuid() != null) {
			jsonGenerator.writeStringField("franchise_guid", object.getFranchiseGuid());
		}
		// Null list entries are dropped from the output. For example [a, null, b] is written as
		// ["a","b"] and parses back with two entries.
		java.util.List<String> genreList = object.getGenre();
		if (genreList != null) {
			jsonGenerator.writeFieldName("genre");
			jsonGenerator.writeStartArray();
			for (String genreElement : genreList) {
				if (genreElement != null) {
					jsonGenerator.writeString(genreElement);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getGuid() != null) {
			jsonGenerator.writeStringField("guid", object.getGuid());
		}
		if (object.getHref() != null) {
			jsonGenerator.writeStringField("_href", object.getHref());
		}
		// The counts are primitives and are always written, so a Recording parsed without them
		// comes back out with explicit zeros.
		jsonGenerator.writeNumberField("num_episodes", object.getNumberOfEpisodes());
		jsonGenerator.writeNumberField("num_seasons", object.getNumberOfSeasons());
		if (object.getOrigAirDate() != null) {
			jsonGenerator.writeStringField("orig_air_date", object.getOrigAirDate());
		}
		if (object.getPlaybackURL() != null) {
			jsonGenerator.writeStringField("qvt", object.getPlaybackURL());
		}
		if (object.getPosterImage() != null) {
			jsonGenerator.writeStringField("poster_image", object.getPosterImage());
		}
		if (object.getProgramGuid() != null) {
			jsonGenerator.writeStringField("program_guid", object.getProgramGuid());
		}
		// The field is read directly because getRatings() returns only the first rating as a
		// String.
		java.util.List<String> ratingsList = object.ratings;
		if (ratingsList != null) {
			jsonGenerator.writeFieldName("ratings");
			jsonGenerator.writeStartArray();
			for (String ratingElement : ratingsList) {
				if (ratingElement != null) {
					jsonGenerator.writeString(ratingElement);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getRecordingScope() != null) {
			jsonGenerator.writeStringField("recording_scope", object.getRecordingScope());
		}
		if (object.getRecordingType() != null) {
			jsonGenerator.writeStringField("type", object.getRecordingType());
		}
		// The field is read directly because getReleaseYear() returns the int 0, not this string.
		String releaseYear = object.releaseYear;
		if (releaseYear != null) {
			jsonGenerator.writeStringField("release_year", releaseYear);
		}
		if (object.getSceneImage() != null) {
			jsonGenerator.writeStringField("scene_image", object.getSceneImage());
		}
		if (object.getSubType() != null) {
			jsonGenerator.writeStringField("sub_type", object.getSubType());
		}
		if (object.getThumbnail() != null) {
			jsonGenerator.writeFieldName("thumbnail");
			COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER
					.serialize(object.getThumbnail(), jsonGenerator, true);
		}
		if (object.getTitle() != null) {
			jsonGenerator.writeStringField("title", object.getTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
