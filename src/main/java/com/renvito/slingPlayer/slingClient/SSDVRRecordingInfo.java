/*
 * Holds one recorded program's metadata as package-private fields, filled once by the full
 * constructor and read back through the SlingRecordedProgramInfo getters. Most getters return a
 * field unchanged, but a few derive their result. getProgramGenre maps the stored genre text to a
 * filter enum through mapProgramGenre. getTimer builds a new SSDVRTimerInfo from the timer id, and
 * isEpisodicProgram tests the episode count. Some getters share a field, and isWatched and
 * getProgramYearRelease return fixed values instead of stored data.
 */
package com.renvito.slingPlayer.slingClient;

/**
 * Implements SlingRecordedProgramInfo .
 * 
 *
 */

class SSDVRRecordingInfo implements SlingRecordedProgramInfo {

	/** DVR id */
	String m_szDvrId;

	/** UID */
	String m_szUID;

	/** Franchise ID */
	String m_szFranchiseId;

	/** Media-view ID */
	String m_szMediaviewId;

	/** Timer ID */
	String m_szTimerId;

	/** Program title */
	String m_szProgramTitle;

	/** Program Logo */
	String m_szProgramLogo;

	/** Program Genre */
	String m_szProgramGenre;

	/** Program Category */
	String m_szProgramCategory;

	/** Program Rating */
	String m_szProgRating;

	/** Program Star rating */
	String m_szProgStarRating;

	/** Program Short Descr */
	String m_szProgramShortDescription;

	/** Program Full Descr */
	String m_szProgramLongDescription;

	/** Original Air date */
	String m_szProgOrgAirDate;

	/** Episode title */
	String m_szEpisodeTitle;

	/** if HD 1 else 0 */
	boolean m_bIsHD;

	/** if New 1 else 0 */
	boolean m_bIsNew;

	/** Program protected 1 else 0 */
	boolean m_bIsProtected;

	/** Recording in progress 1 for true 0 for false */
	boolean m_bIsRecordingInProgress;

	/** Recording timestamp */
	int m_iRecTimestamp;

	/** Recording duration */
	int m_iProgDuration;

	/** Program Remaining time */
	int m_iProgRemainingTime;

	/** Program episode count */
	int m_iNumEpisodes;

	/** Season number */
	int m_iSeasonNum;

	/** Episode number */
	int m_iEpisodeNum;

	/**
	 * Channel the program was recorded on; getRecordingChannelInfo returns it as is, and it is not
	 * checked for null.
	 */
	SlingChannelInfo m_channelInfo;

	/** Release year */
	int m_iReleaseYear;

	/**
	 * Airing guid
	 */
	String airingGuid;

	/**
	 * Franchise extended guid
	 */
	String franchiseExGuid;

	/**
	 * Scene image
	 */
	String sceneImg;

	/**
	 * Poster image
	 */
	String posterImg;

	/**
	 * Fail safe image
	 */
	String failSafeImg;

	/**
	 * Constructor for SSDVRRecordingInfo
	 */
	public SSDVRRecordingInfo(SlingChannelInfo channelInfo, String szUID, String szProgramTitle, String szProgramLogo, String szProgramGenre,
			String szProgramCategory, String szProgRating, String szProgStarRating, String szProgramShortDescription,
			String szProgramLongDescription, String szProgOrgAirDate, String szEpisodeTitle, String szDvrId, int iNumEpisodes,
			int iProgRemainingTime, int iSeasonNum, int iEpisodeNum, int iRecTimestamp, int iProgDuration, boolean bIsHD,
			boolean bIsNew, boolean bIsProtected, boolean bIsRecordingInProgress, String szTimerId, String szFranchiseId,
			String szMediaviewId, int iReleaseYear,String airingGuid, String franchiseExGuid, String sceneImg,
			 String posterImg, String failSafeImg){

		// Each argument is stored by reference with no checks. The parameter order differs from
		// the field order, so match arguments by name when adding or moving a field.
		m_channelInfo = channelInfo;
		m_szUID = szUID;
		m_szProgramTitle = szProgramTitle;
		m_szProgramLogo = szProgramLogo;
		m_szProgramGenre = szProgramGenre;
		m_szProgramCategory = szProgramCategory;
		m_szProgRating = szProgRating;
		m_szProgStarRating = szProgStarRating;
		m_szProgramShortDescription = szProgramShortDescription;
		m_szProgramLongDescription = szProgramLongDescription;
		m_szProgOrgAirDate = szProgOrgAirDate;
		m_szEpisodeTitle = szEpisodeTitle;
		m_szDvrId = szDvrId;
		m_iNumEpisodes = iNumEpisodes;
		m_iProgRemainingTime = iProgRemainingTime;
		m_iSeasonNum = iSeasonNum;
		m_iEpisodeNum = iEpisodeNum;
		m_iRecTimestamp = iRecTimestamp;
		m_iProgDuration = iProgDuration;
		m_bIsHD = bIsHD;
		m_bIsNew = bIsNew;
		m_bIsProtected = bIsProtected;
		m_bIsRecordingInProgress = bIsRecordingInProgress;
		m_szTimerId = szTimerId;
		m_szFranchiseId = szFranchiseId;
		m_szMediaviewId = szMediaviewId;
		m_iReleaseYear = iReleaseYear;
		this.airingGuid = airingGuid;
		this.franchiseExGuid = franchiseExGuid;
		this.sceneImg = sceneImg;
		this.posterImg = posterImg;
		this.failSafeImg = failSafeImg;

	}

	/**
	 * 
	 * @param szProgramTitle
	 */
	public SSDVRRecordingInfo(String szProgramTitle) {
		// Only the title is set; the other strings stay null, the numbers 0 and the flags false.
		// getProgramGenre returns null for an instance built this way.
		m_szProgramTitle = szProgramTitle;
	}

	@Override
	public String getAiringGuid() {
		return this.airingGuid;
	}

	@Override
	public SlingBaseData.ESlingDataType getBaseType() {
		// Tags this object as a recorded program, so code handling SlingBaseData can tell it apart
		// from the schedule, timer and disk-space types.
		return SlingBaseData.ESlingDataType.ESlingDataRecordedProgram;

	}

	@Override
	public String getDVRId() {
		return m_szDvrId;
	}

	@Override
	public String getEpisodeDescription() {
		// Returns the same long description as getProgramLongDescription, since no separate
		// episode description is stored.
		return m_szProgramLongDescription;
	}

	@Override
	public int getEpisodeNum() {
		return m_iEpisodeNum;
	}

	@Override
	public String getEpisodeTitle() {
		return m_szEpisodeTitle;
	}

	@Override
	public String getFailSafeImg() {
		return this.failSafeImg;
	}

	@Override
	public String getFranchiseExGuid() {
		return this.franchiseExGuid;
	}

	@Override
	public String getFranchiseId() {
		return m_szFranchiseId;
	}

	@Override
	public String getMediaviewId() {
		return m_szMediaviewId;
	}

	@Override
	public String getOriginalAirDate() {
		return m_szProgOrgAirDate;
	}

	@Override
	public String getPosterImg() {
		return this.posterImg;
	}

	@Override
	public String getProgramCategory() {
		return m_szProgramCategory;
	}

	@Override
	public String getProgramContentRating() {
		return m_szProgRating;
	}

	@Override
	public int getProgramEpisodesCount() {
		return m_iNumEpisodes;
	}

	@Override
	public SlingDVRConstants.DVRProgramGenreFilterType getProgramGenre() {

		// Recomputed from the genre text on every call, so the result can be null.
		return mapProgramGenre();
	}

	@Override
	public String getProgramLogoPath() {

		return m_szProgramLogo;
	}

	@Override
	public String getProgramLongDescription() {

		return m_szProgramLongDescription;
	}

	@Override
	public String getProgramShortDescription() {

		return m_szProgramShortDescription;
	}

	@Override
	public String getProgramStarRating() {

		return m_szProgStarRating;
	}

	@Override
	public String getProgramTitle() {

		return m_szProgramTitle;
	}

	@Override
	public String getProgramUniqueId() {

		return m_szUID;
	}

	@Override
	public SlingChannelInfo getRecordingChannelInfo() {

		return m_channelInfo;
	}

	@Override
	public int getRecordingDuration() {
		return m_iProgDuration;
	}

	@Override
	public int getRecordingStartTime() {
		// Returns the stored recording timestamp as given, with no unit conversion.
		return m_iRecTimestamp;
	}

	@Override
	public int getReleaseYear() {

		return m_iReleaseYear;
	}

	@Override
	public int getRemainingTime() {

		return m_iProgRemainingTime;
	}

	@Override
	public String getSceneImg() {
		return this.sceneImg;
	}

	@Override
	public int getSeasonNum() {

		return m_iSeasonNum;
	}

	@Override
	public SlingTimerInfo getTimer() {
		// A null or empty timer id means there is no timer, so null is returned. Otherwise a fresh
		// SSDVRTimerInfo holding only the id is built on each call, so its other fields are null,
		// 0 or false, and two calls give distinct objects.
		if (m_szTimerId != null && m_szTimerId.length() > 0) {
			return new SSDVRTimerInfo(m_szTimerId);
		}
		return null;

	}

	@Override
	public String getTrackingId() {
		// The tracking id is the franchise id, the same value getFranchiseId returns.
		return m_szFranchiseId;
	}

	@Override
	public boolean isEpisodicProgram() {
		// Only a count above 1 counts as episodic: 3 episodes gives true, while 1 or 0 gives
		// false.
		return m_iNumEpisodes > 1;
	}

	@Override
	public boolean isHD() {
		return m_bIsHD;
	}

	@Override
	public boolean isNew() {
		return m_bIsNew;

	}

	@Override
	public boolean isProtected() {
		return m_bIsProtected;
	}

	@Override
	public boolean isRecordingInProgress() {
		return m_bIsRecordingInProgress;
	}

	@Override
	public boolean isWatched() {
		// Always false, because no watched state is stored.
		return false;
	}

	/**
	 * The genre is lower-cased and then compared exactly, so "Movies" and "MOVIES" both map to
	 * Movies. Any text outside the six cases, including "movie" or " news", gives null. A null
	 * genre string also gives null.
	 */
	public SlingDVRConstants.DVRProgramGenreFilterType mapProgramGenre() {
		// Starts as null, so a null genre or a text matching no case returns null.
		SlingDVRConstants.DVRProgramGenreFilterType genreFilterType = null;

		if (m_szProgramGenre == null) {
			return genreFilterType;
		}

		String strProgGenre = m_szProgramGenre.toLowerCase();

		switch (strProgGenre) {
		case "all":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_All;
			break;
		case "family":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_Family;
			break;
		case "news":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_News;
			break;
		case "movies":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_Movies;
			break;
		case "sports":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_Sports;
			break;
		case "tvshows":
			genreFilterType = SlingDVRConstants.DVRProgramGenreFilterType.ProgramFilterType_TvShows;
			break;
		}

		return genreFilterType;
	}

	@Override
	public String getProgramYearRelease() {
		// Always null; the release year is only available as a number through getReleaseYear.
		return null;
	}

	@Override
	public String toString() {
		// A null title or episode title appears as the text "null". For example, title "News",
		// episode "Pilot" and 3 episodes give "News\nPilot (3)", while 1 episode gives just
		// "News\nPilot".
		String description = m_szProgramTitle + "\n" + m_szEpisodeTitle;

		if (isEpisodicProgram()) {
			description += " (" + m_iNumEpisodes + ")";
		}

		return description;
	}

}
