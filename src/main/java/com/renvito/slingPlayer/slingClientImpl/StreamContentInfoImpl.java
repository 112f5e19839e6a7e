/*
 * Holds descriptive metadata about a stream's content as plain fields that callers fill through
 * the StreamContentInfo setters and read back through the matching getters. Nothing is validated,
 * parsed or derived: each setter stores its argument as given and each getter returns the stored
 * value, so the object reflects the last value written to each field. No synchronisation is used,
 * so an instance shared across threads relies on the caller for visibility.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.StreamContentInfo;

/**
 * Every String field starts as null and programOnRecording as false, so a getter called before its
 * setter returns that default rather than an empty value.
 */
public class StreamContentInfoImpl implements StreamContentInfo {
	private String genre;
	private String rating;
	private String dma;
	private String environment;
	private String assetGuid;
	private String assetName;
	/**
	 * Kept as text like the other string fields; no format is enforced, so anything reading
	 * assetStartTime or duration must parse it itself.
	 */
	private String assetStartTime;
	private String callSign;
	private String channel;
	private String channelGuid;
	private String channelLanguage;
	private String duration;
	private String episodeName;
	private String franchiseGuid;
	private String franchiseTitle;
	private String playType;
	private String programGuid;
	/**
	 * The only non-String field; as a primitive it has no unset state, so a value that was never
	 * set reads the same as an explicit false.
	 */
	private boolean programOnRecording;
	private String region;
	private String userType;

	public String getAssetGuid() {
		return assetGuid;
	}

	public String getAssetName() {
		return assetName;
	}

	public String getAssetStartTime() {
		return assetStartTime;
	}

	public String getCallSign() {
		return callSign;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelGuid() {
		return channelGuid;
	}

	public String getChannelLanguage() {
		return channelLanguage;
	}

	public String getDma() {
		return dma;
	}

	public String getDuration() {
		return duration;
	}

	public String getEnvironment() {
		return environment;
	}

	public String getEpisodeName() {
		return episodeName;
	}

	public String getFranchiseGuid() {
		return franchiseGuid;
	}

	public String getFranchiseTitle() {
		return franchiseTitle;
	}

	public String getGenre() {
		return genre;
	}

	public String getPlayType() {
		return playType;
	}

	public String getProgramGuid() {
		return programGuid;
	}

	public boolean isProgramOnRecording() {
		return programOnRecording;
	}

	public String getRating() {
		return rating;
	}

	public String getRegion() {
		return region;
	}

	public String getUserType() {
		return userType;
	}

	@Override
	public void setAssetGuid(String assetGuid) {
		this.assetGuid = assetGuid;
	}

	@Override
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	@Override
	public void setAssetStartTime(String assetStartTime) {
		this.assetStartTime = assetStartTime;
	}

	@Override
	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	@Override
	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public void setChannelGuid(String channelGuid) {
		this.channelGuid = channelGuid;
	}

	@Override
	public void setChannelLanguage(String channelLanguage) {
		this.channelLanguage = channelLanguage;
	}

	@Override
	public void setDma(String dma) {
		this.dma = dma;
	}

	@Override
	public void setDuration(String duration) {
		this.duration = duration;
	}

	@Override
	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	@Override
	public void setEpisodeName(String episodeName) {
		this.episodeName = episodeName;
	}

	@Override
	public void setFranchiseGuid(String franchiseGuid) {
		this.franchiseGuid = franchiseGuid;
	}

	@Override
	public void setFranchiseTitle(String franchiseTitle) {
		this.franchiseTitle = franchiseTitle;
	}

	@Override
	public void setGenre(String genre) {
		this.genre = genre;
	}

	@Override
	public void setPlayType(String playType) {
		this.playType = playType;
	}

	@Override
	public void setProgramGuid(String programGuid) {
		this.programGuid = programGuid;
	}

	@Override
	public void setProgramOnRecording(boolean programOnRecording) {
		this.programOnRecording = programOnRecording;
	}

	@Override
	public void setRating(String rating) {
		this.rating = rating;
	}

	@Override
	public void setRegion(String region) {
		this.region = region;
	}

	@Override
	public void setUserType(String userType) {
		this.userType = userType;
	}

}
