package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClient.SlingChannelInfo;

import java.util.List;

/**
 * An asset represents a video that a customer can watch.
 */
public interface Asset {
    // @return true if the asset is PVR recordable
    boolean isRecordable();

    // @return true if asset is timeshiftable
    boolean isTimeshiftable();

    /**
     * @return true if asset entitlements have been loaded
     */
    boolean hasEntitlements();

    // @return true if the asset can be watched by the customer
    boolean canStart();

    /**
     * @return true if asset can be resumed
     */
    boolean canStartResume();

    /**
     * @return true if asset start from beginning is supported
     */
    boolean canStartBeginning();

    /**
     * @return true if asset can be watched live
     */
    boolean isLive();

    /**
     * @return true if asset is strictly live now
     */
    boolean canOnlyPlayLiveNow();

    /**
     * @return Returns the Ratings of the Asset
     */
    List<String> getRatings();

    /**
     * @return returns rotten tomatoes score.
     */
    int getRtScore();

    /**
     * Returns the Asset duration in seconds
     */
    int getDurationSeconds();

    /**
     * Returns the Asset duration in milliseconds
     */
    long getDurationMillis();

    //@return true if asset is parent controlled
    boolean isParentControlled();

    /**
     * Loads the asset details into this Asset
     *
     * @param details
     */
    void loadAssetDetails(final AssetDetails details);

    /**
     * Gets the Detailed Asset Details for the Asset
     *
     * @return the AssetDetails
     */
    AssetDetails getAssetDetails();

    // @return id of the asset
    String getId();

    // @return title of asset
    String getTitle();

    // @return QVT url for the asset
    String getQvtUrl();

    // @return the type of the asset
    AssetType getType();

    // @return the channel the asset is associated with
    SlingChannelInfo getChannel();

    // @return the metadata associated with a TV show. Can be null.
    Metadata getMetadata();

    // @return linked assets
    List<LinkedAsset> getLinkedAssets();

    // @return a trailer asset for this asset
    LinkedAsset getTrailer();
}
