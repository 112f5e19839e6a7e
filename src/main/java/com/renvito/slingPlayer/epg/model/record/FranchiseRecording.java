/*
 * Plain holder for a recorded franchise: title, id, description, thumbnail and a list of recording
 * seasons, with getters and setters that the JSON mapper uses for every field.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class FranchiseRecording {

    @JsonField(name = "title")
    String title;

    /**
     * The JSON "guid" value is stored here as id; likewise, "franchise_desc" fills description.
     */
    @JsonField(name = "guid")
    String id;

    @JsonField(name = "franchise_desc")
    String description;

    @JsonField(name = "image")
    Thumbnail thumbnail;

    @JsonField(name = "seasons")
    List<RecordingSeason> recordingSeasons;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through either side show in this
     * object. The list is null until it is set.
     */
    public List<RecordingSeason> getRecordingSeasons() {
        return recordingSeasons;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordingSeasons(List<RecordingSeason> recordingSeasons) {
        this.recordingSeasons = recordingSeasons;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
