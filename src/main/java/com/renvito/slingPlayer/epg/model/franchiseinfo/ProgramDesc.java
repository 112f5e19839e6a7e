/*
 * Data holder for one program's descriptive JSON fields: name, description, episode and season
 * numbers, season title, franchise links, ratings, recording scope, type and thumbnail. The mapper
 * in this package fills the package-private fields directly, and the getters expose them, some
 * under other names, such as getProgramName for name and getThumbnail for slingThumbnail.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class ProgramDesc implements Serializable {

    public static final String TAG = "ProgramDesc";

    @JsonField(name = "description")
    String description;

    /**
     * Holds 0 when the key is missing or JSON null, so a value of 0 can also mean that no episode
     * number was given.
     */
    @JsonField(name = "episode_number")
    int episode_number;

    @JsonField(name = "franchise_id")
    String franchiseId;

    @JsonField(name = "franchise_guid")
    String franchise_guid;

    @JsonField(name = "name")
    String name;

    @JsonField(name = "program_id")
    String program_id;

    @JsonField(name = "ratings")
    List<String> ratings;

    @JsonField(name = "recording_scope")
    String recording_scope;

    @JsonField(name = "season_number")
    int season_number;

    @JsonField(name = "season_title")
    String season_title;

    @JsonField(name = "thumbnail")
    SlingThumbnail slingThumbnail;

    @JsonField(name = "type")
    String type;

    public String getDescription() {
        return description;
    }

    public int getEpisodeNumber() {
        return episode_number;
    }

    public String getFranchiseGuid() {
        return franchise_guid;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public String getProgramId() {
        return program_id;
    }

    public String getProgramName() {
        return name;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no ratings array.
     */
    public List<String> getRatings() {
        return ratings;
    }

    public int getSeasonNumber() {
        return season_number;
    }

    public String getSeasonTitle() {
        return season_title;
    }

    public SlingThumbnail getThumbnail() {
        return slingThumbnail;
    }

    public String getType() {
        return type;
    }
}
