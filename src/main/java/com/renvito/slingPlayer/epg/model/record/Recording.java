/*
 * Holds one recorded or scheduled program from the recordings JSON and adapts it to the player's
 * SlingRecordedProgramInfo and SlingScheduleInfo interfaces. The JSON mapper fills the fields
 * through package access. The interface getters then derive their answers, preferring the nested
 * ExtendedRecordingInfo for DVR ids, episode and season numbers, watched and protected state and
 * start time. When that object is absent they fall back to this object's guid, 0, false, an empty
 * string or null. Many interface methods return fixed defaults. Instances can also be packed into
 * a Parcel and rebuilt from it, with the fields in one fixed order.
 */
package com.renvito.slingPlayer.epg.model.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.SlingProgram;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants;
import com.renvito.slingPlayer.slingClient.SlingRecordedProgramInfo;
import com.renvito.slingPlayer.slingClient.SlingScheduleInfo;
import com.renvito.slingPlayer.slingClient.SlingTimerInfo;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@JsonObject
public class Recording implements Parcelable, SlingRecordedProgramInfo,
		SlingScheduleInfo {

	/**
	 * Read from external_id. The same value is also returned as the airing guid and as the program
	 * unique id.
	 */
	@JsonField(name = "external_id")
	String assetId;

	@JsonField(name = "type")
	String recordingType;

	@JsonField(name = "title")
	String title;

	@JsonField(name = "release_year")
	String releaseYear;

	@JsonField(name = "poster_image")
	String posterImage;

	@JsonField(name = "failsafe_image")
	String failsafeImage;

	@JsonField(name = "scene_image")
	String sceneImage;
	
	@JsonField(name = "availability_image")
	String availabilityImage;

	@JsonField(name = "thumbnail")
	Thumbnail thumbnail;

	@JsonField(name = "franchise_guid")
	String franchiseGuid;

	/**
	 * Only the first entry is exposed, through getRatings and getProgramContentRating.
	 */
	@JsonField(name = "ratings")
	List<String> ratings;

	@JsonField(name = "episode_description")
	String episodeDescription;

	/**
	 * Stays 0 when the JSON leaves the key out or gives a value that is not a number.
	 */
	@JsonField(name = "num_episodes")
	int numberOfEpisodes = 0;

	@JsonField(name = "num_seasons")
	int numberOfSeasons = 0;

	@JsonField(name = "sub_type")
	String subType;

	@JsonField(name = "recording_scope")
	String recordingScope;

	@JsonField(name = "genre")
	List<String> genre;

	/**
	 * Parsed by the DateTime type converter. The start-time getters do not read it; they use the
	 * nested recording start instead.
	 */
	@JsonField(name = "start_time")
	DateTime assetStart;

	@JsonField(name = "stop_time")
	DateTime assetEnd;

	@JsonField(name = "orig_air_date")
	String origAirDate;
	
	@JsonField(name = "program_guid")
	String programGuid;
	
	@JsonField(name = "_href")
	String href;

	/**
	 * Filled from the qvt key.
	 */
	@JsonField(name = "qvt")
	String playbackURL;

	/**
	 * Optional nested recording_info. When it is null, many getters switch to their fallbacks.
	 */
	@JsonField(name = "recording_info")
	ExtendedRecordingInfo extendedRecInfo;

	/**
	 * This object's own guid. It is returned as the franchise id and used as the fallback for the
	 * DVR and schedule timer ids.
	 */
	@JsonField(name = "guid")
	String guid;

    public Recording() {
	}
    
    /**
     * Returns the same value as getAssetId and getProgramUniqueId.
     */
    @Override
    public String getAiringGuid() {
        return assetId;
    }

	public DateTime getAssetEnd() {
		return assetEnd;
	}

	public String getAssetId() {
		return assetId;
	}
	
	public DateTime getAssetStart() {
		return assetStart;
	}
	
	public String getAvailabilityImage() {
		return availabilityImage;
	}

	@Override
	public SlingBaseData.ESlingDataType getBaseType() {
		return null;
	}
	
	@Override
	public String getCategory() {
		return getRecordingType();
	}
	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * Returns the nested recording guid when recording_info was present, otherwise this object's
	 * guid. getScheduleTimerId follows the same rule.
	 */
	@Override
	public String getDVRId() {
        if (null != extendedRecInfo) {
            return extendedRecInfo.getGuid();
        }
		
		return getGuid();
	}
	
	/**
	 * Returns the nested rule value, or null when there is no recording_info.
	 */
	@Override
	public String getDVRTimerId() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getRule();
		}
		
		return null;
	}

	@Override
	public String getEpisodeDescription() {
		return episodeDescription;
	}

	/**
	 * getEpisodeNum and getEpisodeNumber return the same nested value, or 0 when the nested info
	 * is absent.
	 */
	@Override
	public int getEpisodeNum() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getEpisodeNumber();
		}else {
			return 0;
		}
	}
	
	@Override
	public int getEpisodeNumber() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getEpisodeNumber();
		}else {
			return 0;
		}
	}

	/**
	 * Returns an empty string rather than null when there is no nested info, so toString never
	 * prints "null" for the episode title.
	 */
	@Override
	public String getEpisodeTitle() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getEpisodeTitle();
		}

		return "";
	}

	public ExtendedRecordingInfo getExtendedRecInfo() {
		return extendedRecInfo;
	}

	@Override
	public String getFailSafeImg() {
		return failsafeImage;
	}

	public String getFailsafeImage() {
		return failsafeImage;
	}

	/**
	 * getFranchiseExGuid and getFranchiseId both return guid, not franchiseGuid. franchiseGuid is
	 * exposed through getFranchiseGuid and getTrackingId.
	 */
	@Override
	public String getFranchiseExGuid() {
		return guid;
	}

	public String getFranchiseGuid() {
		return franchiseGuid;
	}

	@Override
	public String getFranchiseId() {
		return guid;
	}

	@Override
	public String getFranchseId() {
		return null;
	}

	@Override
	public int getDuration() {
		return 0;
	}
	
	public List<String> getGenre() {
		return genre;
	}

	public String getGuid() {
		return guid;
	}

	public String getHref() {
		return href;
	}

	public int getNumberOfEpisodes() {
		return numberOfEpisodes;
	}

	public int getNumberOfSeasons() {
		return numberOfSeasons;
	}

	public String getOrigAirDate() {
		return origAirDate;
	}

	public String getPlaybackURL() {
		return playbackURL;
	}

	public String getPosterImage() {
		return posterImage;
	}

	@Override
	public String getPosterImg() {
		return posterImage;
	}

	@Override
	public String getProgramCategory() {
		return getRecordingType();
	}

	/**
	 * Returns the first rating only, or null when ratings is null or empty. getRatings below
	 * returns the same value.
	 */
	@Override
	public String getProgramContentRating() {
		if (null != ratings && ratings.size() > 0) {
			return ratings.get(0);
		}

		return null;
	}

	@Override
	public int getProgramEpisodesCount() {
		return numberOfEpisodes;
	}
	
	public String getProgramGuid() {
		return programGuid;
	}

	@Override
	public SlingDVRConstants.DVRProgramGenreFilterType getProgramGenre() {
		return null;
	}
	
	/**
	 * Returns the thumbnail URL, or an empty string when no thumbnail was parsed.
	 */
	@Override
	public String getProgramLogoPath() {
		if (null != thumbnail) {
			return thumbnail.getUrl();
		}else {
			return "";
		}
	}
	
	@Override
	public String getProgramLongDescription() {
		return null;
	}

	@Override
	public String getProgramShortDescription() {
		return null;
	}

	@Override
	public String getProgramStarRating() {
		return null;
	}

	@Override
	public String getProgramTitle() {
		return title;
	}

	@Override
	public String getProgramUniqueId() {
		return assetId;
	}

	@Override
	public String getProgramYearRelease() {
		return null;
	}

	@Override
	public String getRatings() {
		if (null != ratings && ratings.size() > 0) {
			return ratings.get(0);
		}

		return null;
	}

	/**
	 * Builds a new anonymous channel view on each call. Its methods read extendedRecInfo when they
	 * are called, not when the view is built, so they see later changes to that field. Only the
	 * channel id and guid come from data; every other getter returns null.
	 */
	@Override
	public SlingChannelInfo getRecordingChannelInfo() {
		return new SlingChannelInfo(){

			@Override
			public SlingBaseData.ESlingDataType getBaseType() {
				return null;
			}

			@Override
			public String getCallSign() {
				return null;
			}

			@Override
			public String getChannelId() {
				// The channel id and the channel guid both come from the nested channel guid.
				if (null != extendedRecInfo) {
					return extendedRecInfo.getChannelGuid();
				}

				return null;
			}

			@Override
			public String getChannelGuid() {
				if (null != extendedRecInfo) {
					return extendedRecInfo.getChannelGuid();
				}

				return null;
			}

			@Override
			public String getChannelLogoPath() {
				return null;
			}

			@Override
			public String getFrequency() {
				return null;
			}

			@Override
			public String getNetAfId() {
				return null;
			}

			@Override
			public String getNumber() {
				return null;
			}

			@Override
			public String getSignalStrength() {
				return null;
			}

			@Override
			public void setSlingProgram(SlingProgram program) {
			}
			
		};
	}
	
	@Override
	public int getRecordingDuration() {
		return 0;
	}

	public String getRecordingScope() {
		return recordingScope;
	}

	// Start of the recording in seconds since the epoch
	@Override
	public int getRecordingStartTime() {
		// Turns epoch milliseconds into seconds by integer division, which truncates; for example
		// 12,345,999 ms gives 12,345. The int cast holds values up to 2,147,483,647 seconds.
		if (null != extendedRecInfo) {
			return (int) (extendedRecInfo.getRecStart().getMillis() / 1000);
		}else
		{
			return 0;
		}
	}

	public String getRecordingType() {
		return recordingType;
	}

	@Override
	public int getReleaseYear() {
		return 0;
	}

	@Override
	public int getRemainingTime() {
		return 0;
	}
	
	public String getSceneImage() {
		return sceneImage;
	}
	
	@Override
	public String getSceneImg() {
		return sceneImage;
	}

	@Override
	public String getScheduleTimerId() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getGuid();
		}

		return getGuid();
	}
	
	/**
	 * getSeasonNum and getSeasonNumber both read the nested season, or return 0 without it.
	 */
	@Override
	public int getSeasonNum() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getEpisodeSeason();
		}
		return 0;
	}
	
	@Override
	public int getSeasonNumber() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.getEpisodeSeason();
		}
		return 0;
	}
	
	/**
	 * Does the same conversion as getRecordingStartTime, but any exception thrown while reading
	 * the nested start is caught and 0 is returned instead.
	 */
	@Override
	public int getStartTime() {
		try {
			if (null != extendedRecInfo) {
				return (int) (extendedRecInfo.getRecStart().getMillis() / 1000);
			}
		} catch (Exception e) {
		}

		return 0;
	}
	
	public String getSubType() {
		return subType;
	}
	
	public Thumbnail getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String getTrackingId() {
		return franchiseGuid;
	}

	@Override
	public SlingTimerInfo getTimer() {
		return null;
	}

	@Override
	public int getTimerAtti() {
		return 0;
	}

	@Override
	public int getTimerMinEarly() {
		return 0;
	}

	@Override
	public int getTimerMinLate() {
		return 0;
	}

	@Override
	public String getUPID() {
		return null;
	}

	@Override
	public boolean isConflicted() {
		return false;
	}

	/**
	 * True only when the type is "series" in any letter case, such as "Series". A null type gives
	 * false because equalsIgnoreCase(null) is false.
	 */
	@Override
	public boolean isEpisodicProgram() {
		if ("series".equalsIgnoreCase(recordingType)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isHD() {
		return false;
	}

	@Override
	public boolean isNew() {
		return false;
	}

	@Override
	public boolean isProtected() {
		// The protected and watched flags come only from the nested info and are false without it.
		if (null != extendedRecInfo) {
			return extendedRecInfo.isProtected();
		}
		return false;
	}

	@Override
	public boolean isWatched() {
		if (null != extendedRecInfo) {
			return extendedRecInfo.isWatched();
		}
		return false;
	}

	@Override
	public boolean isRecordingInProgress() {
		return false;
	}
	
	public void setRatings(List<String> ratings) {
		this.ratings = ratings;
	}
    
    /**
     * Builds text from the title and episode count, then a newline, then the episode title and,
     * when nested info exists, "season,episode". For example, title "News", 3 episodes, "Pilot",
     * season 1, episode 2 gives "News (3)\nPilot 1,2". A null title prints as "null".
     */
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	sb.append(title);
    	sb.append(" ("+ numberOfEpisodes +")");
		sb.append("\n");
		sb.append(getEpisodeTitle() + " ");
		if(null != extendedRecInfo) {
			sb.append(extendedRecInfo.getEpisodeSeason());
			sb.append(",");
			sb.append(extendedRecInfo.getEpisodeNumber());
		}
    	return sb.toString();
    }

	@Override
	public boolean isSkipped() {
		return false;
	}

	@Override
	public int getConflictedGroup() {
		return 0;
	}

	@Override
	public int getConflictingSchedulesCount() {
		return 0;
	}

	@Override
	public ArrayList<SlingBaseData> getConflictingProgramList() {
		return null;
	}

	@Override
	public String getOriginalAirDate() {
		return null;
	}

	@Override
	public String getMediaViewId() {
		return null;
	}

	@Override
	public String getMediaviewId() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in a fixed order that Recording(Parcel) reads back in the same sequence.
	 * Adding, removing or reordering a field here needs the same change there, or later values are
	 * read from the wrong slots.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(assetId);
		dest.writeString(recordingType);
		dest.writeString(title);
		dest.writeStringList(ratings);
		dest.writeParcelable(thumbnail, flags);
		dest.writeInt(numberOfEpisodes);
		dest.writeInt(numberOfSeasons);
		// DateTime values go through Java serialization, and a null value is written and read back
		// as null.
		dest.writeSerializable(assetStart);
		dest.writeSerializable(assetEnd);
		dest.writeString(href);
		dest.writeString(playbackURL);
		dest.writeParcelable(extendedRecInfo, flags);
		dest.writeString(guid);
		dest.writeString(releaseYear);
		dest.writeString(posterImage);
		dest.writeString(failsafeImage);
		dest.writeString(sceneImage);
		dest.writeString(availabilityImage);
		dest.writeString(franchiseGuid);
		dest.writeString(episodeDescription);
		dest.writeString(subType);
		dest.writeString(recordingScope);
		dest.writeStringList(genre);
		dest.writeString(origAirDate);
		dest.writeString(programGuid);
	}

	/**
	 * Android uses this creator to rebuild Recording instances from a Parcel through the
	 * constructor below, and to size arrays of them.
	 */
	public static final Creator<Recording> CREATOR = new Creator<Recording>() {
		@Override
		public Recording createFromParcel(Parcel in) {
			return new Recording(in);
		}

		@Override
		public Recording[] newArray(int size) {
			return new Recording[size];
		}
	};

	/**
	 * Mirrors writeToParcel step by step. Nested Parcelables are read with their own class's
	 * loader so that their classes can be found.
	 */
	public Recording(Parcel in) {
		assetId = in.readString();
		recordingType = in.readString();
		title = in.readString();
		// createStringArrayList returns null when a null list was written, so null lists and empty
		// lists stay distinct after unparceling.
		ratings = in.createStringArrayList();
		thumbnail = in.readParcelable(Thumbnail.class.getClassLoader());
		numberOfEpisodes = in.readInt();
		numberOfSeasons = in.readInt();
		assetStart = (DateTime)in.readSerializable();
		assetEnd = (DateTime)in.readSerializable();
		href = in.readString();
		playbackURL = in.readString();
		extendedRecInfo = in.readParcelable(ExtendedRecordingInfo.class.getClassLoader());
		guid = in.readString();
		releaseYear = in.readString();
		posterImage = in.readString();
		failsafeImage = in.readString();
		sceneImage = in.readString();
		availabilityImage = in.readString();
		franchiseGuid = in.readString();
		episodeDescription = in.readString();
		subType = in.readString();
		recordingScope = in.readString();
		genre = in.createStringArrayList();
		origAirDate = in.readString();
		programGuid = in.readString();
	}
}
