/*
 * Holds one season of recordings: the season number kept as text and the episodes as a list of
 * Recording, bound to the "season_number" and "episodes" JSON keys. The mapper creates instances
 * with the no-argument constructor.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class RecordingSeason {

    @JsonField(name = "season_number")
    String seasonNumber;

    @JsonField(name = "episodes")
    ArrayList<Recording> recordings;

    public RecordingSeason(){}
    public ArrayList<Recording> getRecordings() {
        return recordings;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setRecordings(ArrayList<Recording> recordings) {
        this.recordings = recordings;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
