/*
 * Holds descriptive program metadata read from JSON: single text fields plus genre and rating
 * lists. The fields are package-private so the mapper in this package can assign them directly,
 * and only read access is public. It implements Serializable, so it can go through Java
 * serialization.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class ProgramMetadata implements Serializable {
    public static final String TAG = "ProgramMetadata";
    @JsonField(name = "description")
    String description;
    @JsonField(name = "genre")
    List<String> genre;
    @JsonField(name = "ratings")
    List<String> ratings;
    @JsonField(name = "season_id")
    String season_id;
    @JsonField(name = "series_description")
    String series_description;
    /**
     * source_id has no getter; code can reach it only through the field, from within this package.
     */
    @JsonField(name = "source_id")
    String source_id;
    @JsonField(name = "tuning_number")
    String tuning_number;

    public String getDescription() {
        return description;
    }

    public List<String> getGenre() {
        return genre;
    }

    public List<String> getRatings() {
        return ratings;
    }

    public String getSeasonId() {
        return season_id;
    }

    public String getSeriesDescription() {
        return series_description;
    }

    public String getTuningNumber() {
        return tuning_number;
    }
}
