/*
 * Holds the channel list of a subscription pack, parsed from "channels"; it starts as an empty
 * list so a pack without that key still has one.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class SubscriptionPack {
    @JsonField(name = "channels")
    List<SlingChannelInfoImpl> mChannels = new ArrayList<>();

    /**
     * Returns the list itself; it is null only when the parsed "channels" value was not an array.
     */
    public List<SlingChannelInfoImpl> getChannelList() {
        return mChannels;
    }
}
