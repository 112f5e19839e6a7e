/*
 * Holds one recordings response: two boolean flags, two lists of Recording under the
 * "ls_recordings" and "rs_recordings" keys, and an int total for each list. The @JsonField names
 * are the JSON keys that the paired mapper reads and writes, and that mapper fills the fields
 * through the setters. The fields are package-private, so other classes in this package can reach
 * them directly.
 */
package com.renvito.slingPlayer.epg.model.record;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * RecordingResponse POJO Class. Please do not
 * remove <b>lsRecordingList</b> and <b>rsRecordingsList</b> variables
 * as it is mapped to "ls_recordings" and "rs_recordings" variables of recordings respectively
 */
@JsonObject
public class RecordingResponse{
    @JsonField(name = "allow_auto_delete")
    boolean allowAutoDelete;
    @JsonField(name = "inactive")
    boolean inactive;
    /**
     * Null when the key is missing or its value is not an array; an empty array gives an empty
     * list.
     */
    @JsonField(name = "ls_recordings")
    List<Recording> lsRecordingList;
    @JsonField(name = "total_ls_recspace")
    int totalLsRecSpace;
    @JsonField(name = "rs_recordings")
    List<Recording> rsRecordingsList;
    @JsonField(name = "total_rs_recspace")
    int totalRsRecSpace;
    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this response.
     */
    public List<Recording> getLsRecordingList() {
        return lsRecordingList;
    }

    public List<Recording> getRsRecordingsList() {
        return rsRecordingsList;
    }

    public int getTotalLsRecSpace() {
        return totalLsRecSpace;
    }

    public int getTotalRsRecSpace() {
        return totalRsRecSpace;
    }

    public boolean isAllowAutoDelete() {
        return allowAutoDelete;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setAllowAutoDelete(boolean allowAutoDelete) {
        this.allowAutoDelete = allowAutoDelete;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    /**
     * Stores the reference as given; the mapper passes null when the JSON value is not an array.
     */
    public void setLsRecordingList(List<Recording> lsRecordingList) {
        this.lsRecordingList = lsRecordingList;
    }

    public void setRsRecordingsList(List<Recording> rsRecordingsList) {
        this.rsRecordingsList = rsRecordingsList;
    }

    public void setTotalLsRecSpace(int totalLsRecSpace) {
        this.totalLsRecSpace = totalLsRecSpace;
    }

    public void setTotalRsRecSpace(int totalRsRecSpace) {
        this.totalRsRecSpace = totalRsRecSpace;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each Recording's toString shapes this
        // text.
        return "{" +
                "allow_auto_delete=" + allowAutoDelete +
                ", inactive=" + inactive +
                ", total_ls_recspace=" + totalLsRecSpace +
                ", rs_recordings=" + rsRecordingsList +
                '}';
    }
}
