/*
 * Holds the descriptive data of a program, filled from JSON through LoganSquare by the Metadata
 * mapper. After parsing, finishLoad merges the three rating lists into one deduplicated list,
 * which getRatings returns. The other methods read single fields or derive flags: live and new
 * from the qualifier string and the new-episode flag, and restricted from the device list.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;
import com.renvito.slingPlayer.epg.rest.Device;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

@JsonObject
public class Metadata implements Serializable {

    public final static String TAG = "Metadata";

    @JsonField(name = "cast") List<String> cast;
    @JsonField(name = "description") String description;
    @JsonField(name = "director") List<String> directors;
    @JsonField(name = "duration") int duration;
    @JsonField(name = "episode_number") int episodeNumber;
    @JsonField(name = "episode_season") int episodeSeason;
    @JsonField(name = "episode_title") String episodeTitle;
    @JsonField(name = "expires_at") String expiresAt;
    @JsonField(name = "external_id") String externalId;
    @JsonField(name = "franchise_type") String franchiseType;
    @JsonField(name = "genre") List<String> genre;
    @JsonField(name = "_href") String href;
    @JsonField(name = "id") String id;
    @JsonField(name = "new_episode") boolean new_episode;
    @JsonField(name = "orig_air_date") String origAirDate;
    @JsonField(name = "quals") String quals;
    @JsonField(name = "rating") List<String> rating;  // Top level ratings
    @JsonField(name = "ratings") List<String> ratings;  // Ratings list
    /**
     * Starts true, so an object built without a "recordable" key counts as recordable.
     */
    @JsonField(name = "recordable") boolean recordable = true;
    @JsonField(name = "release_year") String releaseYear;
    @JsonField(name = "resolution") String resolution;
    @JsonField(name = "restricted_devices") List<String> restrictedDevices;
    @JsonField(name = "rt_freshness") String rtFreshness;
    @JsonField(name = "short_description") String shortDescription;
    @JsonField(name = "start_time") DateTime startTime;
    @JsonField(name = "stop_time") DateTime stopTime;
    @JsonField(name = "street_date") String streetDate;
    @JsonField(name = "studio") String studio;
    @JsonField(name = "title") String title;
    @JsonField(name = "tv_rating") List<String> tvRating;  // TV Ratings
    @JsonField(name = "type") String type;
    @JsonField(name = "writers") List<String> writers;

    // Union of rating, ratings and tv_rating, built in finishLoad()
    List<String> allRatings;

    /**
     * Any IOException from LoganSquare becomes a null result, and so does non-object JSON such as
     * "null", so callers must check for null.
     */
    public static Metadata parse(String jsonStr) {
        Metadata metadata;
        try {
            metadata = LoganSquare.parse(jsonStr, Metadata.class);
        } catch (IOException e) {
            metadata = null;
        }
        return metadata;
    }

    @OnJsonParseComplete
    public void finishLoad() {
        // A HashSet drops duplicates across the three lists, so "TV-14" found in both rating and
        // tv_rating is kept once, but the original order is lost.
        Set<String> combinedRatings = new HashSet<>();

        if (rating != null) {
            combinedRatings.addAll(rating);
        }

        if (ratings != null) {
            combinedRatings.addAll(ratings);
        }

        if (tvRating != null) {
            combinedRatings.addAll(tvRating);
        }

        // When none of the lists supplied a value, the list from RatingsFormat.getUnratedList() is
        // used instead of an empty result.
        if (combinedRatings.isEmpty()) {
            combinedRatings.addAll(RatingsFormat.getUnratedList());
        }

        // Rebuilt on every call, so calling finishLoad again after changing a list refreshes what
        // getRatings returns.
        allRatings = new ArrayList<>(combinedRatings);
    }

    public List<String> getCast() {
        return cast;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public int getDurationSeconds() {
        return duration;
    }

    public DateTime getEndDateTime() {
        return stopTime;
    }

    public int getEpisodeNumber() { return episodeNumber; }

    public int getEpisodeSeason() { return episodeSeason; }

    public String getEpisodeTitle() { return episodeTitle; }

    public String getExternalId() {
        return externalId;
    }

    public List<String> getGenre() {
        return genre;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public String getOriginalAirDate() { return origAirDate; }

    public String getQualifiers() { return quals; }

    public List<String> getRatings() { return allRatings; }

    public boolean isRecordable() {
        return recordable;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public String getResolution() { return resolution; }

    public String getShortDescription() {
        return shortDescription;
    }

    public DateTime getStartDateTime() {
        return startTime;
    }

    public String getStreetDate() {
        return streetDate;
    }

    public String getStudio() {
        return studio;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<String> getWriters() {
        return writers;
    }

    public boolean isLive() {
        String qualifiers = getQualifiers();
        // Case-insensitive substring test on the qualifier string, so "Live|HD" counts as live.
        return (qualifiers != null) && qualifiers.toLowerCase().contains("live");
    }

    public boolean isNew() {
        String qualifiers = getQualifiers();
        // True when the qualifiers mention "new" in any letter case or when the new_episode flag
        // was set.
        return ((qualifiers != null) && qualifiers.toLowerCase().contains("new")) || new_episode;
    }

    public boolean isRestricted() {
        if (restrictedDevices != null) {
            for (String restrict : restrictedDevices) {
                // "phone" restricts only when Device reports a phone, and "tablet" only when it
                // reports a tablet; any other entry never restricts.
                if (restrict.equals("phone") && Device.isPhone()) {
                    return true;
                } else if (restrict.equals("tablet") && Device.isTablet()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRtCertifiedFresh() {
        // Exact, case-sensitive comparison, so "Certified Fresh" does not match.
        return "certified fresh".equals(rtFreshness);
    }

    public String[] splitQualifiers() {
        String qualifiers = getQualifiers();
        if (qualifiers != null) {
            // split takes a regular expression, so the pipe is escaped; "Live|New" gives ["Live",
            // "New"].
            return qualifiers.split("\\|");
        } else {
            return null;
        }
    }
}
