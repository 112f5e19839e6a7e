package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import unnamed.DateTimeValue;
import unnamed.JsonToken;

public final class Recording$$JsonObjectMapper extends JsonMapper<Recording> {

	private static final JsonMapper<Thumbnail> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER = LoganSquare
			.mapperFor(Thumbnail.class);

	private static final JsonMapper<ExtendedRecordingInfo> COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER = LoganSquare
			.mapperFor(ExtendedRecordingInfo.class);

	private static TypeConverter<DateTimeValue> org_joda_time_DateTime_type_converter;

	private static final TypeConverter<DateTimeValue> getorg_joda_time_DateTime_type_converter() {
		if (org_joda_time_DateTime_type_converter == null) {
			org_joda_time_DateTime_type_converter = LoganSquare
					.typeConverterFor(DateTimeValue.class);
		}
		return org_joda_time_DateTime_type_converter;
	}

	@Override
	public Recording parse(JsonParser jsonParser) throws IOException {
		Recording instance = new Recording();
		// Anything other than an object here yields null rather than an empty Recording.
		if (jsonParser.e() == null) {
			jsonParser.v();
		}
		if (jsonParser.e() != JsonToken.START_OBJECT) {
			jsonParser.w();
			return null;
		}
		// Each field is handed to parseField by name, one at a time, until the object ends.
		while (jsonParser.v() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.d();
			jsonParser.v();
			parseField(instance, fieldName, jsonParser);
			jsonParser.w();
		}
		return instance;
	}

	@Override
	public void parseField(Recording instance, String fieldName,
			JsonParser jsonParser) throws IOException {
		// Unknown field names fall through every branch and are left unset, so new keys in the
		// JSON do not break parsing.
		if ("stop_time".equals(fieldName)) {
			instance.assetEnd = ((DateTimeValue) getorg_joda_time_DateTime_type_converter()
					.parse(jsonParser));
		} else if ("external_id".equals(fieldName)) {
			instance.assetId = jsonParser.t(null);
		} else if ("start_time".equals(fieldName)) {
			instance.assetStart = ((DateTimeValue) getorg_joda_time_DateTime_type_converter()
					.parse(jsonParser));
		} else if ("availability_image".equals(fieldName)) {
			instance.availabilityImage = jsonParser.t(null);
		} else if ("episode_description".equals(fieldName)) {
			instance.episodeDescription = jsonParser.t(null);
		} else if ("recording_info".equals(fieldName)) {
			instance.extendedRecInfo = (ExtendedRecordingInfo) COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER
					.parse(jsonParser);
		} else if ("failsafe_image".equals(fieldName)) {
			instance.failsafeImage = jsonParser.t(null);
		} else if ("franchise_guid".equals(fieldName)) {
			instance.franchiseGuid = jsonParser.t(null);
		} else if ("genre".equals(fieldName)) {
			// Only an array fills the list. Any other value, including JSON null, sets genre to
			// null. Elements are kept in order, and duplicates are kept too.
			if (jsonParser.e() == JsonToken.START_ARRAY) {
				java.util.ArrayList<String> genreList = new java.util.ArrayList<String>();
				while (jsonParser.v() != JsonToken.END_ARRAY) {
					String genreItem = jsonParser.t(null);
					genreList.add(genreItem);
				}
				instance.genre = genreList;
			} else {
				instance.genre = null;
			}
		} else if ("guid".equals(fieldName)) {
			instance.guid = jsonParser.t(null);
		} else if ("_href".equals(fieldName)) {
			instance.href = jsonParser.t(null);
		} else if ("num_episodes".equals(fieldName)) {
			instance.numberOfEpisodes = jsonParser.p();
		} else if ("num_seasons".equals(fieldName)) {
			instance.numberOfSeasons = jsonParser.p();
		} else if ("orig_air_date".equals(fieldName)) {
			instance.origAirDate = jsonParser.t(null);
		} else if ("qvt".equals(fieldName)) {
			instance.playbackURL = jsonParser.t(null);
		} else if ("poster_image".equals(fieldName)) {
			instance.posterImage = jsonParser.t(null);
		} else if ("program_guid".equals(fieldName)) {
			instance.programGuid = jsonParser.t(null);
		} else if ("ratings".equals(fieldName)) {
			// This follows the same rule as genre, but goes through setRatings.
			if (jsonParser.e() == JsonToken.START_ARRAY) {
				java.util.ArrayList<String> ratingsList = new java.util.ArrayList<String>();
				while (jsonParser.v() != JsonToken.END_ARRAY) {
					String ratingItem = jsonParser.t(null);
					ratingsList.add(ratingItem);
				}
				instance.setRatings(ratingsList);
			} else {
				instance.setRatings(null);
			}
		} else if ("recording_scope".equals(fieldName)) {
			instance.recordingScope = jsonParser.t(null);
		} else if ("type".equals(fieldName)) {
			instance.recordingType = jsonParser.t(null);
		} else if ("release_year".equals(fieldName)) {
			instance.releaseYear = jsonParser.t(null);
		}else if ("scene_image".equals(fieldName)) {
			instance.sceneImage = jsonParser.t(null);
		}else if ("sub_type".equals(fieldName)) {
			instance.subType = jsonParser.t(null);
		} else if ("thumbnail".equals(fieldName)) {
			instance.thumbnail = (Thumbnail) COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER
					.parse(jsonParser);
		} else if ("title".equals(fieldName)) {
			instance.title = jsonParser.t(null);
		}
	}

	@Override
	public void serialize(Recording object, JsonGenerator jsonGenerator,
			boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.r();
		}
		// Null fields are omitted entirely instead of being written as JSON null.
		if (object.getAssetEnd() != null) {
			getorg_joda_time_DateTime_type_converter().serialize(
					object.getAssetEnd(), "stop_time", true, jsonGenerator);
		}
		if (object.getAssetId() != null) {
			jsonGenerator.t("external_id", object.getAssetId());
		}
		if (object.getAssetStart() != null) {
			getorg_joda_time_DateTime_type_converter().serialize(
					object.getAssetStart(), "start_time", true, jsonGenerator);
		}
		if (object.getAvailabilityImage() != null) {
			jsonGenerator.t("availability_image",
					object.getAvailabilityImage());
		}
		if (object.getEpisodeDescription() != null) {
			jsonGenerator.t("episode_description",
					object.getEpisodeDescription());
		}
		if (object.getExtendedRecInfo() != null) {
			jsonGenerator.g("recording_info");
			// true makes the nested mapper open and close its own object under the
			// "recording_info" key.
			COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_EXTENDEDRECORDINGINFO__JSONOBJECTMAPPER
					.serialize(object.getExtendedRecInfo(), jsonGenerator, true);
		}
		if (object.getFailsafeImage() != null) {
			jsonGenerator.t("failsafe_image", object.getFailsafeImage());
		}
		if (object.getFranchiseGuid() != null) {
			jsonGenerator.t("franchise_guid", object.getFranchiseGuid());
		}
		java.util.List<String> genreList = object.getGenre();
		if (genreList != null) {
			jsonGenerator.g("genre");
			jsonGenerator.q();
			// Null elements are dropped. For example, ["Drama", null] is written as ["Drama"], so
			// a round trip can shorten the list.
			for (String genreElement : genreList) {
				if (genreElement != null) {
					jsonGenerator.s(genreElement);
				}
			}
			jsonGenerator.e();
		}
		if (object.getGuid() != null) {
			jsonGenerator.t("guid", object.getGuid());
		}
		if (object.getHref() != null) {
			jsonGenerator.t("_href", object.getHref());
		}
		// Both counts are always written, even when they are 0, since ints have no null to skip.
		jsonGenerator.o("num_episodes", object.getNumberOfEpisodes());
		jsonGenerator.o("num_seasons", object.getNumberOfSeasons());
		if (object.getOrigAirDate() != null) {
			jsonGenerator.t("orig_air_date", object.getOrigAirDate());
		}
		if (object.getPlaybackURL() != null) {
			jsonGenerator.t("qvt", object.getPlaybackURL());
		}
		if (object.getPosterImage() != null) {
			jsonGenerator.t("poster_image", object.getPosterImage());
		}
		if (object.getProgramGuid() != null) {
			jsonGenerator.t("program_guid", object.getProgramGuid());
		}
		// The field is read directly because Recording has no plain getter for the list.
		// getRatings returns only the first entry.
		java.util.List<String> ratingsList = object.ratings;
		if (ratingsList != null) {
			jsonGenerator.g("ratings");
			jsonGenerator.q();
			for (String ratingElement : ratingsList) {
				if (ratingElement != null) {
					jsonGenerator.s(ratingElement);
				}
			}
			jsonGenerator.e();
		}
		if (object.getRecordingScope() != null) {
			jsonGenerator.t("recording_scope", object.getRecordingScope());
		}
		if (object.getRecordingType() != null) {
			jsonGenerator.t("type", object.getRecordingType());
		}
		// There is no getter for releaseYear, so the package-private field is read.
		String releaseYear = object.releaseYear;
		if (releaseYear != null) {
			jsonGenerator.t("release_year", releaseYear);
		}
		if (object.getSceneImage() != null) {
			jsonGenerator.t("scene_image", object.getSceneImage());
		}
		if (object.getSubType() != null) {
			jsonGenerator.t("sub_type", object.getSubType());
		}
		if (object.getThumbnail() != null) {
			jsonGenerator.g("thumbnail");
			COM_RENVITO_SLINGPLAYER_EPG_MODEL_RECORD_THUMBNAIL__JSONOBJECTMAPPER
					.serialize(object.getThumbnail(), jsonGenerator, true);
		}
		if (object.getTitle() != null) {
			jsonGenerator.t("title", object.getTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.f();
		}
	}
}
