/*
 * Represents an asset linked to another one, typed as a trailer, a recommendation or unknown from
 * its link type, and is filled from JSON by the LinkedAsset mapper. Once loadAssetDetails supplies
 * an AssetDetails object, metadata, the rating score, linked assets and the entitlement check come
 * from it. Before that, these fall back to the parsed metadata or to fixed defaults. The playback
 * capability flags always return the same constants.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class LinkedAsset implements Asset, Serializable {

    private static final String TAG = "LinkedAsset";

    @JsonField(name = "asset_id")
    String assetId;

    @JsonField
    String duration;

    @JsonField(name = "link_type")
    String linkType;

    @JsonField(name = "linked_asset_id")
    String linkedAssetId;

    @JsonField(name = "metadata")
    Metadata metadata;

    @JsonField(name = "qvt_url")
    String qvtUrl;

    @JsonField
    String title;

    @JsonField
    Boolean visible;

    /**
     * Holds the result of getType, computed from linkType on its first call.
     */
    private AssetType mAssetType = null;

    /**
     * Null until loadAssetDetails runs; several getters test it to choose between the loaded
     * details and the parsed fields.
     */
    private AssetDetails mAssetDetails;

    @Override
    public AssetDetails getAssetDetails() {
        return mAssetDetails;
    }

    public String getAssetId() {
        return assetId;
    }

    @Override
    public long getDurationMillis() { return Math.round(Double.parseDouble(duration))*1000L; }

    @Override
    public int getDurationSeconds() {
        // Parsed as a float and rounded to the nearest whole second, so "12.4" gives 12.
        return Math.round(Float.parseFloat(duration));
    }

    @Override
    public String getId() {
        // The id this asset reports is linked_asset_id, not asset_id.
        return getLinkedAssetId();
    }

    public String getLinkedAssetId() {
        return linkedAssetId;
    }

    @Override
    public SlingChannelInfo getChannel() {
        return null;
    }

    @Override
    public Metadata getMetadata() {
        // Loaded details take precedence. Otherwise an empty Metadata is created and kept, so this
        // branch never returns null. A Metadata built this way has not gone through finishLoad, so
        // its getRatings returns null.
        if (mAssetDetails != null) {
            return mAssetDetails.getMetadata();
        } else {
            if (metadata == null) {
                metadata = new Metadata();
            }
            return metadata;
        }
    }

    @Override
    public String getQvtUrl() {
        return qvtUrl;
    }

    @Override
    public List<String> getRatings() { return getMetadata().getRatings(); }

    /**
     * -1 stands for no score while details are not loaded.
     */
    @Override
    public int getRtScore() { return (mAssetDetails == null) ? -1 : mAssetDetails.getRtScore(); }

    @Override
    public List<LinkedAsset> getLinkedAssets() { return (mAssetDetails == null) ? null : mAssetDetails.getLinkedAssets(); }

    @Override
    public boolean canStartResume() {
        return true;
    }

    @Override
    public boolean canStart() {
        return true;
    }

    @Override
    public boolean canStartBeginning() {
        return true;
    }

    @Override
    public boolean canOnlyPlayLiveNow() {
        return false;
    }

    @Override
    public boolean hasEntitlements() {
        // Stays false until details are loaded.
        return (mAssetDetails != null) && mAssetDetails.hasEntitlements();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void loadAssetDetails(AssetDetails assetDetails) {
        // getMetadata already prefers mAssetDetails once it is set; the parsed metadata field is
        // replaced here only when one was present.
        mAssetDetails = assetDetails;
        if (metadata != null) {
            metadata = assetDetails.getMetadata();
        }
    }

    @Override
    public boolean isTimeshiftable() {
        return true;
    }

    @Override
    public boolean isParentControlled() {
        return false;
    }

    @Override
    public boolean isRecordable() {
        return false;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    private static AssetType getAssetType(String linkType) {
        // Matching is exact and case-sensitive, and any other string maps to Unknown.
        switch (linkType) {
            case "Recommendation":
                return AssetType.Recommendation;

            case "Trailer":
                return AssetType.Trailer;

            default:
                return AssetType.Unknown;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public AssetType getType() {
        // Computed once, so a later change to linkType does not change the cached type.
        if (mAssetType == null) {
            mAssetType = getAssetType(linkType);
        }
        return mAssetType;
    }

    @Override
    public LinkedAsset getTrailer() { return null; }

    public Boolean getVisible() {
        return visible;
    }
}
