/*
 * Holds one parsed schedule page: the match count "numFound", the offset "start" and the "docs"
 * list of program items, plus a channel set only in code. The post-parse hook finishLoad runs once
 * LoganSquare has filled the fields; it guarantees a non-null item list and gives every item a
 * reference back to this program. Callers reach the items through getSlingScheduleItems or by
 * bounds-checked index through getSlingItem. The nested Container and ResponseList classes
 * describe the wrapper objects that carry a schedule in a response.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level Program object parsed from a schedule response.
 * Contains the relevant list of programs.
 */
@JsonObject
public class SlingProgram implements Program {
    private static final String TAG = "SlingProgram";

    @JsonObject
    public static class Container {
        /**
         * Reads the "response" key of the outer wrapper.
         */
        @JsonField(name = "response")
        public SlingProgram schedule;
    }

    @JsonObject
    public static class ResponseList {
        /**
         * Reads the "schedule" key of a response into a list of SlingProgramResponseInfo entries.
         */
        @JsonField(name = "schedule")
        public SlingProgramResponseList responseList;
    }

    @JsonField(name = "numFound")
    int mNumFound = 0;

    @JsonField(name = "docs")
    List<SlingProgramInfoImpl> mProgramItems;

    @JsonField(name = "start")
    int mStart = 0;

    /**
     * Not a JSON field, so it is never parsed or serialized and stays null until setChannel is
     * called.
     */
    private SlingChannelInfo mChannel = null;

    @Override
    public SlingChannelInfo getChannel() {
        return mChannel;
    }

    @Override
    public void setChannel(SlingChannelInfo channel) {
        mChannel = channel;
    }

    /**
     * Replaces the list without running finishLoad, so items passed here are not linked back to
     * this program.
     */
    public void setScheduleItems(List<SlingProgramInfoImpl> scheduleItems) {
        mProgramItems = scheduleItems;
    }

    @Override
    public List<SlingProgramInfoImpl> getScheduleItems() {
        return null;
    }

    /**
     * Called by the mapper after the last field is read; an absent or non-array "docs" becomes an
     * empty list here.
     */
    @OnJsonParseComplete
    public void finishLoad() {
        if(null == mProgramItems) {
            mProgramItems = new ArrayList<SlingProgramInfoImpl>();
        }
        for (SlingProgramInfoImpl item : mProgramItems) {
            item.setSchedule(this);
        }
    }

    @Override
    public int calculateLivePosition() {
        return 0;
    }

    @Override
    public SlingProgramInfoImpl getAirTVLiveItem() {
        return null;
    }

    @Override
    public SlingProgramInfoImpl getItem(int index) {
        return null;
    }

    @Override
    public SlingProgramInfoImpl getLiveItem() {
        return null;
    }

    @Override
    public int getLivePosition() {
        return 0;
    }

    @Override
    public String getScheduleType() {
        return null;
    }

    @Override
    public boolean isPlaylistType() {
        return false;
    }

    @Override
    public List<SlingProgramInfoImpl> getSlingScheduleItems() {
        // Non-null after a parse because of finishLoad, but can be null for an instance built in
        // code that was never parsed.
        return mProgramItems;
    }

    @Override
    public SlingProgramInfoImpl getSlingItem(int index) {
        // Out-of-range and negative indexes return null rather than throwing; with three items,
        // index 3 or -1 gives null and index 2 gives the last item.
        return (null != mProgramItems && index >= 0 && index < mProgramItems.size()) ?
                mProgramItems.get(index) : null;
    }

    public void setNumFound(int i) {
        this.mNumFound = i;
    }

    public void setmStart(int i) {
        this.mStart = i;
    }
}
