/*
 * Holds a schedule response list parsed from "scheduleList" and "title"; LoganSquare fills the
 * package-private fields directly and only the list is exposed.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClient.SlingProgramResponseInfo;

import java.util.List;

@JsonObject
public class SlingProgramResponseList {

    private static final String TAG = "SlingProgramResponseList";
    @JsonField(name = "scheduleList")
    List<SlingProgramResponseInfo> mProgramItems;
    @JsonField (name = "title")
    String title;

    /**
     * Returns the parsed list itself, which is null when "scheduleList" was absent or not an
     * array.
     */
    public List<SlingProgramResponseInfo> getProgramResponseInfoList () {
        return mProgramItems;
    }
}
