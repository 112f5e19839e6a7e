/*
 * Data holder for one airing's JSON fields: identifiers, title, duration, blackout and new-episode
 * flags, ratings and availability entries. Every field is package-private and uses a wrapper or
 * reference type, so each starts null and stays null when its key is missing. The mapper in this
 * package sets the fields through the setters, or directly in the case of new_episode.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.Availability;

import java.util.List;

@JsonObject
public class Airing {

    @JsonField(name = "_href")
    String href;

    @JsonField(name = "program_id")
    String programId;

    @JsonField(name = "duration")
    Long duration;

    /**
     * The getter returns this stored list itself, so a caller that changes the returned list
     * changes this Airing.
     */
    @JsonField(name = "availability")
    List<Availability> availability = null;

    @JsonField(name = "ratings")
    List<String> ratings = null;

    @JsonField(name = "title")
    String title;

    @JsonField(name = "airing_id")
    String airingId;

    @JsonField(name = "source_id")
    Long sourceId;

    @JsonField(name = "external_id")
    String externalId;

    @JsonField(name = "has_blackout")
    Boolean hasBlackout;

    /**
     * Read and written by the mapper directly, because this class has no accessor for it.
     */
    @JsonField(name = "new_episode")
    Boolean new_episode;

    public String getAiringId() {
        return airingId;
    }

    public List<Availability> getAvailability() {
        return availability;
    }

    public Long getDuration() {
        return duration;
    }

    public String getExternalId() {
        return externalId;
    }

    public Boolean getHasBlackout() {
        return hasBlackout;
    }

    public String getHref() {
        return href;
    }

    public String getProgramId() {
        return programId;
    }

    public List<String> getRatings() {
        return ratings;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setAiringId(String airingId) {
        this.airingId = airingId;
    }

    /**
     * Stores the given reference as is; the mapper passes null when the key's value was not an
     * array.
     */
    public void setAvailability(List<Availability> availability) {
        this.availability = availability;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setHasBlackout(Boolean hasBlackout) {
        this.hasBlackout = hasBlackout;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setRatings(List<String> ratings) {
        this.ratings = ratings;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a debug string that covers every field except new_episode, and prints the text "null"
     * for any field that is unset.
     */
    @Override
    public String toString() {
        return "Airing{" +
                "href='" + href + '\'' +
                ", programId='" + programId + '\'' +
                ", duration=" + duration +
                ", availability=" + availability +
                ", ratings=" + ratings +
                ", title='" + title + '\'' +
                ", airingId='" + airingId + '\'' +
                ", sourceId=" + sourceId +
                ", externalId='" + externalId + '\'' +
                ", hasBlackout=" + hasBlackout +
                '}';
    }
}
