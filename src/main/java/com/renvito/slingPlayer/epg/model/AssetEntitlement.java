package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClient.SlingChannelInfo;

import org.joda.time.DateTime;

/**
 * Interface for asset entitlement
 * 
 */
interface AssetEntitlement {

    /**
     * Returns the Channel
     */
    public SlingChannelInfo getChannel();

    /**
     * @return start time from which this asset is playable
     */
    public DateTime getPlaybackStart();

    /**
     * @return stop time till which this asset is playable
     */
    public DateTime getPlaybackStop();

    /**
     * Returns the URL string for this entitlement
     */
    public String getQvtUrl();
}
