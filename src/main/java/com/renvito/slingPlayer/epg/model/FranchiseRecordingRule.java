/*
 * Models a series-wide recording rule used both by the JSON layer and through the SlingTimerInfo
 * interface. The JSON mapper fills it through the setters. SlingTimerInfo callers see guid as the
 * timer id, franchiseGuid as the franchise id and title as the program title, while the duration,
 * start time, counts, logo, unique id and channel report 0 or null. getRecordingCriteria
 * translates mode into a record frequency; newOnly is a separate field and plays no part in that
 * translation.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants;
import com.renvito.slingPlayer.slingClient.SlingRecordCriteria;
import com.renvito.slingPlayer.slingClient.SlingTimerInfo;

/**
 * A recording rule for a whole franchise (series).
 */
@JsonObject
public class FranchiseRecordingRule implements RecordingRule, SlingTimerInfo {

    @JsonField(name = "protected")
    boolean protect;

    @JsonField(name = "deletable")
    boolean deletable;

    @JsonField(name = "franchise")
    String franchiseGuid;

    @JsonField(name = "guid")
    String guid;

    @JsonField(name = "title")
    String title;

    /**
     * Null until it is set, and getRecordingCriteria's frequency lookup needs it non-null.
     */
    @JsonField(name = "mode")
    Mode mode;

    @JsonField(name = "new_only")
    boolean newOnly;

    @JsonField(name = "keep")
    int keep;

    /**
     * Which episodes the rule records.
     */
    public enum Mode {
        // New episodes of this series only
        NEW,

        // All the episodes of this series
        ALL
    }

    /**
     * Converts Mode to and from its JSON text. Reading uppercases the text before Enum.valueOf, so
     * "new" or "New" gives NEW; writing lowercases, so ALL becomes "all". Text that matches no
     * constant makes valueOf throw IllegalArgumentException.
     */
    public static class FranchiseRecordingModeConverter extends StringBasedTypeConverter<Mode> {

        @Override
        public Mode getFromString(String string) {
            return Mode.valueOf(string.toUpperCase());
        }

        @Override
        public String convertToString(Mode object) {
            return object.toString().toLowerCase();
        }
    }

    public FranchiseRecordingRule() {

    }

    @Override
    public SlingBaseData.ESlingDataType getBaseType() {
        return SlingBaseData.ESlingDataType.ESlingDataTimer;
    }

    /**
     * Fixed at 0, as are the start time and every schedule and conflict count below.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getFranchiseExGuid() {
        return franchiseGuid;
    }

    public String getFranchiseGuid() {
        return franchiseGuid;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    public int getKeep() {
        return keep;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public int getNumberOfSkippedSchedules() {
        return 0;
    }

    @Override
    public int getNumberOfValidSchedules() {
        return 0;
    }

    @Override
    public String getProgramLogoPath() {
        return null;
    }

    @Override
    public String getProgramTitle() {
        return title;
    }

    @Override
    public String getProgramUniqueId() {
        return null;
    }

    /**
     * Returns a new criteria object on each call. It reads mode from this rule only when asked, so
     * a later setMode is reflected. Its setters ignore their arguments and its other getters
     * return 0.
     */
    @Override
    public SlingRecordCriteria getRecordingCriteria() {
        return new SlingRecordCriteria() {

            @Override
            public SlingDVRConstants.ERecordFrequency getRecordingFrequency() {
                // This calls equals on mode, so mode must be set first. With a non-null mode, one
                // of the two branches always returns, because Mode has only these two constants.
                if (mode.equals(Mode.ALL)) {
                    return SlingDVRConstants.ERecordFrequency.EAllEpisodes;
                } else if (mode.equals(Mode.NEW)) {
                    return SlingDVRConstants.ERecordFrequency.ENewEpisodes;
                }
                return null;
            }

            @Override
            public void setRecordingFrequency(SlingDVRConstants.ERecordFrequency eRecordFrequency) {

            }

            @Override
            public int getMaxSeriesRecordings() {
                return 0;
            }

            @Override
            public void setMaxSeriesRecordings(int i) {

            }

            @Override
            public int getMinutesEarly() {
                return 0;
            }

            @Override
            public void setMinutesEarly(int i) {

            }

            @Override
            public int getMinutesLate() {
                return 0;
            }

            @Override
            public void setMinutesLate(int i) {

            }

            @Override
            public int getPriority() {
                return 0;
            }

            @Override
            public void setPriority(int i) {

            }

            @Override
            public void setPriority(boolean b) {

            }
        };
    }

    @Override
    public SlingChannelInfo getRecordingChannelInfo() {
        return null;
    }

    @Override
    public int getStartTime() {
        return 0;
    }

    @Override
    public int getTodayConflictsCount() {
        return 0;
    }

    @Override
    public int getTodaySchedulesCount() {
        return 0;
    }

    /**
     * The timer id is the rule's guid, the same value getGuid returns.
     */
    @Override
    public String getTimerId() {
        return guid;
    }

    @Override
    public int getTomorowConflictsCount() {
        return 0;
    }

    @Override
    public int getTomorowSchedulesCount() {
        return 0;
    }


    public String getTitle() {
        return title;
    }

    @Override
    public Type getType() {
        return Type.Franchise;
    }


    @Override
    public boolean isDeletable() {
        return deletable;
    }

    public boolean isNewOnly() {
        return newOnly;
    }

    public boolean isProtect() {
        return protect;
    }

    /**
     * Returns the same value as isProtect, since both read protect.
     */
    @Override
    public boolean isProtected() {
        return protect;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setFranchiseGuid(String franchiseGuid) {
        this.franchiseGuid = franchiseGuid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }


    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setNewOnly(boolean newOnly) {
        this.newOnly = newOnly;
    }

    public void setProtect(boolean protect) {
        this.protect = protect;
    }

    /**
     * Leaves protect unchanged; only setProtect and the JSON key "protected" write it.
     */
    @Override
    public void setProtection(boolean b) {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gives, for example, "Nightly News, ALL". A null title or mode shows as "null".
     */
    @Override
    public String toString() {
        return title + ", " + mode;
    }

    /**
     * Leaves protect and newOnly false and keep at 0.
     */
    public FranchiseRecordingRule(String guid, boolean deletable, String franchiseGuid, String title, Mode mode) {
        this.guid = guid;
        this.deletable = deletable;
        this.franchiseGuid = franchiseGuid;
        this.title = title;
        this.mode = mode;
    }
}
