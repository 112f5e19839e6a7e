/*
 * Holds one availability entry as read from JSON: channel identity, availability type, and start
 * and stop times kept as unparsed strings. Values are stored as given; only getChannelGuid()
 * changes them on the way out, by trimming surrounding whitespace.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An availability specifies the channels on which this content is available.
 * 
 */
@JsonObject
public class Availability
{

    /**
     * Initialize.
     */
    public Availability()
    {
    }

    /**
     * Get availability type.
     */
    public String getAvailabilityType() {
        return availabilityType;
    }

    /**
     * @return the channel guid
     */
    public String getChannelGuid() {
        // Trimming happens on each read while the stored value keeps its whitespace, so toString
        // shows the untrimmed guid. A null guid stays null.
        return channelGuid != null ? channelGuid.trim() : null;
    }

    /**
     * @return the channel id
     */
    public Long getChannelId() {
        return channelId;
    }

    /**
     * Set Availability type
     */
    public void setAvailabilityType(String availabilityType) {
        this.availabilityType = availabilityType;
    }

    /**
     * Set Channel's guid
     */
    public void setChannelGuid(String channelGuid) {
        this.channelGuid = channelGuid;
    }

    /**
     * set Channel Id
     */
    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // channel_image and channel_type are not included.
        return "Availability{" +
                "start='" + start + '\'' +
                ", stop='" + stop + '\'' +
                ", channelGuid='" + channelGuid + '\'' +
                ", channelId=" + channelId +
                ", availabilityType='" + availabilityType + '\'' +
                '}';
    }

    @JsonField(name = "start")
    String start;

    @JsonField(name = "stop")
    String stop;

    @JsonField(name = "channel_guid")
    String channelGuid;

    @JsonField(name = "channel_id")
    Long channelId;

    @JsonField(name = "availability_type")
    String availabilityType;

    /**
     * channel_image and channel_type have no accessors; the mapper in the same package reads and
     * writes them directly.
     */
    @JsonField(name = "channel_image")
    String channel_image;

    @JsonField(name = "channel_type")
    String channel_type;

}
