/*
 * Write-only set of fields that describe the asset, channel, franchise and viewer context for a
 * stream; every value is a string except the recording flag.
 */
package com.renvito.slingPlayer.slingClient;

/** What is being streamed, for the stream's analytics; filled by the app before a tune. */
public interface StreamContentInfo {
    void setAssetGuid(String assetGuid);

    void setAssetName(String assetName);

    /**
     * Taken as text, so the time format is whatever the caller passes; no parsing happens through
     * this interface.
     */
    void setAssetStartTime(String assetStartTime);

    void setCallSign(String callSign);

    void setChannel(String channel);

    void setChannelGuid(String channelGuid);

    void setChannelLanguage(String channelLanguage);

    void setDma(String dma);

    /**
     * Also text, not a number, so the caller picks the unit and format.
     */
    void setDuration(String duration);

    void setEnvironment(String environment);

    void setEpisodeName(String episodeName);

    void setFranchiseGuid(String franchiseGuid);

    void setFranchiseTitle(String franchiseTitle);

    void setGenre(String genre);

    void setPlayType(String playType);

    void setProgramGuid(String programGuid);

    void setRating(String rating);

    void setRegion(String region);

    void setUserType(String userType);

    void setProgramOnRecording(boolean programOnRecording);
}
