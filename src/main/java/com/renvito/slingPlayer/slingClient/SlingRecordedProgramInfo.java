package com.renvito.slingPlayer.slingClient;

/**
 * Read-only view of one recorded program. Release year is exposed twice, as a String by
 * getProgramYearRelease and as an int by getReleaseYear, so compare like with like. Start time and
 * duration are plain ints with no unit stated; check them against SlingScheduleInfo's getStartTime
 * and getDuration before doing arithmetic across both. Timer and channel details come through
 * getTimer and getRecordingChannelInfo rather than being flattened here. Franchise identity has
 * two forms, getFranchiseId and getFranchiseExGuid, and they are not interchangeable.
 */
public interface SlingRecordedProgramInfo extends SlingBaseData {
	/**
	 * 
	 * @return Get DVR ID
	 */
	public String getDVRId();

	/**
	 * 
	 * @return get tracking id
	 */
	public String getTrackingId();

	/**
	 * Get program Title
	 */
	public String getProgramTitle();

	/**
	 * Get program Unique Id
	 */
	public String getProgramUniqueId();

	/**
	 * get episodic program
	 * 
	 * @return true if episodic program
	 */
	public boolean isEpisodicProgram();

	/**
	 * get ProgramContent Rating
	 * 
	 * @return program Content Rating
	 */
	public String getProgramContentRating();

	/**
	 * get ProgramEpisodeCount
	 * 
	 * @return program Episode Count
	 */
	public int getProgramEpisodesCount();

	/**
	 * get program Genre
	 * 
	 * @return programGenre
	 */
	public SlingDVRConstants.DVRProgramGenreFilterType getProgramGenre();

	/**
	 * get media view Id
	 * 
	 * @return media view Id
	 */
	public String getMediaviewId();

	/**
	 * get ProgramShortDescription
	 * 
	 * @return program Short Description
	 */
	public String getProgramShortDescription();

	/**
	 * get ProgramLongDescription
	 * 
	 * @return ProgramLongDescription
	 */
	public String getProgramLongDescription();

	/**
	 * get ProgramCategory
	 * 
	 * @return ProgramCategory
	 */
	public String getProgramCategory();

	/**
	 * get ProgramYearReleased
	 * 
	 * @return ProgramYearReleased
	 */
	public String getProgramYearRelease();

	/**
	 * get OriginalAirDate
	 * 
	 * @return OriginalAirDate
	 */
	public String getOriginalAirDate();

	/**
	 * 
	 * @return Get program star Rating
	 */
	public String getProgramStarRating();

	/**
	 * get ProgramLogoImage
	 * 
	 * @return path of ProgramLogoImage
	 */
	public String getProgramLogoPath();

	/**
	 * get HD Channel
	 * 
	 * @return true if HD Channel
	 */
	public boolean isHD();

	/**
	 * get SceneImage
	 * 
	 * @return SceneImage
	 */
	public String getSceneImg();

	/**
	 * get PosterImg
	 * 
	 * @return PosterImg
	 */
	public String getPosterImg();

	/**
	 * get FailsafeImage
	 * 
	 * @return FailsafeImage
	 */
	public String getFailSafeImg();

	/**
	 * get recordingStartTime
	 * 
	 * @return recordingStartTime
	 */
	public int getRecordingStartTime();

	/**
	 * get ReleaseYear
	 * 
	 * @return get ReleaseYear
	 */
	public int getReleaseYear();

	/**
	 * get Franchise Id
	 * 
	 * @return Franchise Id
	 */
	public String getFranchiseId();

	/**
	 * Get franchise Extended GUID
	 * 
	 * @return get franchise extended GUID
	 */
	public String getFranchiseExGuid();

	/**
	 * get AiringGuid
	 * 
	 * @return AiringGuid
	 */
	public String getAiringGuid();

	/**
	 * get SeasonNum
	 * 
	 * @return SeasonNum
	 */
	public int getSeasonNum();

	/**
	 * get Episode number
	 * 
	 * @return Episode number
	 */
	public int getEpisodeNum();

	/**
	 * get Episode Description
	 * 
	 * @return Episode Description
	 */
	public String getEpisodeDescription();

	/**
	 * get Episode Title
	 * 
	 * @return EpisodeTitle
	 */
	public String getEpisodeTitle();

	/**
	 * Get RecordingDuration
	 * 
	 * @return RecordingDuration
	 */
	public int getRecordingDuration();

	/**
	 * Get Timer info associated with the program
	 * 
	 * @return Timer information
	 */
	public SlingTimerInfo getTimer();

	/**
	 * Check if program is protected
	 * 
	 * @return returns true if the program is protected otherwise false
	 */
	public boolean isProtected();

	/**
	 * Returns true if program is being recorded.
	 * 
	 * @return true if program is being recorded otherwise false
	 */
	public boolean isRecordingInProgress();

	/**
	 * Returns true if program is new
	 * 
	 * @return true if program is new otherwise false
	 */
	public boolean isNew();

	/**
	 * Program remaining time
	 * 
	 * @return Remaining time
	 */
	public int getRemainingTime();

	/**
	 * Check if program is watched.
	 * 
	 * @return returns true if the program is watched otherwise false
	 */
	public boolean isWatched();
	
	/**
	 * Get recording channel info
	 * @return Information of the channel for this recording
	 */
	public SlingChannelInfo getRecordingChannelInfo();

}
