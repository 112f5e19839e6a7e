/*
 * Holds one program airing entry as decoded from JSON. Each JSON key maps to a package-private
 * field through its annotation, and the generated mapper in the same package reads and writes
 * those fields directly.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.ProgramMetadata;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

import org.joda.time.DateTime;

@JsonObject
public class SlingProgramResponseInfo {
    @JsonField(name = "id")
    String mId;
    @JsonField(name = "title")
    String mTitle;
    @JsonField(name = "release_year")
    long mRelease_year;
    @JsonField(name = "new_airing_flag")
    boolean mNew_airing_flag;
    @JsonField(name = "date")
    String mDate;
    @JsonField(name = "ingested")
    long mIngested;
    @JsonField(name = "timeshiftable")
    boolean mTimeshiftable;
    @JsonField(name = "time")
    String mTime;
    @JsonField(name = "duration")
    int mDuration;
    @JsonField(name = "_href")
    String m_href;
    @JsonField(name = "guid")
    String mGuid;
    @JsonField(name = "program")
    ProgramDesc mProgramDesc;
    @JsonField(name = "thumbnail")
    SlingThumbnail mThumbnail;
    @JsonField(name="metadata")
    ProgramMetadata mMetaData;
    /**
     * The start and stop times are decoded into Joda DateTime values by the converter registered
     * for DateTime.
     */
    @JsonField(name="schedule_start")
    DateTime mStartDateTime;
    @JsonField(name="schedule_stop")
    DateTime mEndDateTime;

    private static final String TAG = "SlingProgramResponseInfo";
}
