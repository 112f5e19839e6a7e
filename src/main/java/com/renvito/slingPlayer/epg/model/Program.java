package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl;

import java.util.List;

/**
 * A generic program, can be channel based or playlist based.
 */
public interface Program {

    /**
     * Schedule type values: a program follows either a channel schedule or a playlist.
     */
    String SCHEDULE_TYPE_CHANNEL = "channel";
    String SCHEDULE_TYPE_PLAYLIST = "playlist";

    /**
     * @return The current schedule type Channel or PlayList
     */
    String getScheduleType();

    /**
     * @return Whether or not the schedule is a playlist
     */
    boolean isPlaylistType();

    /**
     * @return The total list of playlist items
     */
    List<SlingProgramInfoImpl> getScheduleItems();

    /**
     * @param index The index of the item
     * @return The specific playlist item at index
     */
    SlingProgramInfoImpl getItem(int index);

    /**
     * @return The position of the current live playlist program item.
     */
    int getLivePosition();

    /**
     * Sling-specific accessors alongside the generic ones above. Their items and the live item are
     * SlingProgramInfoImpl.
     */
    List<SlingProgramInfoImpl> getSlingScheduleItems();
    SlingProgramInfoImpl getSlingItem(int index);
    SlingProgramInfoImpl getLiveItem();
    SlingChannelInfo getChannel();
    void setChannel(SlingChannelInfo channel);

    /**
     * @return The calculated position of the current live item.
     */
    int calculateLivePosition();

    SlingProgramInfoImpl getAirTVLiveItem();

}
