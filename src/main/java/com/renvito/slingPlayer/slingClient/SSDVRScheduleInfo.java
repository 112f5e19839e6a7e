package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import java.util.ArrayList;

/**
 * Implements SlingScheduleInfo .
 * 
 *
 */
class SSDVRScheduleInfo implements SlingScheduleInfo {
	/** List of conflicted program */
	ArrayList<SlingBaseData> m_conflictedList;

	/** UID */
	String m_szUID;

	/** Program title */
	String m_szProgramTitle;

	/** Program Logo */
	String m_szProgramLogo;

	/** Original Air date */
	String m_szOrgAirDate;

	/** UPID. */
	String m_szUPID;

	/** Channel info */
	SlingChannelInfo m_channelInfo;

	/** Start time */
	int m_iStartTime;

	/** Duration */
	int m_iDuration;

	/** 1 if HD */
	boolean m_bIsHD;

	/** if Skipped this will be 1 else 0 */
	boolean m_bIsSkipped;

	/** Conflicted */
	boolean m_bIsConflicted;

	/** Conflicting schedules count */
	int m_iConflictingScheduleCount;

	/** DVR timer ID */
	String m_szDVRTimerId;

	/** Schedule timer ID */
	String m_szScheduleTimerId;

	/** Timer attribute */
	int m_iTimerAttri;

	/** Min early info */
	int m_iMinEarly;

	/** Min late info */
	int m_iMinLate;

	/** Conflicted group info */
	int m_iConflictedGroup;

	/** Protection info of schedule */
	boolean m_bProtected;

	/** Media View ID */
	String m_szMediaViewId;

	/** Program description */
	String m_szDescription;

	/** Rating of program */
	String m_szRating;

	/** Category */
	String m_szCategory;

	/** Franchise ID */
	String m_szFranchiseId;

	/** Release year */
	int m_iReleaseYear;

	/** Episode number */
	int m_iEpisodeNumber;

	/** Season number */
	int m_iSeasonNumber;

	/**
	 * Airing guid
	 */
	String  airingGuid;

	/**
	 * Franchise extended guid
	 */
	String  franchiseExGuid;

	/**
	 * Scene image
	 */
	String  sceneImg;

	/**
	 * Poster image
	 */
	String  posterImg;

	/**
	 * Fail safe image
	 */
	String  failSafeImg;

	/**
	 * Constructor for SSDVRScheduleInfo
	 * 
	 * @param channelInfo
	 * @param conflictedList
	 * @param szUID
	 * @param szProgramTitle
	 * @param szProgramLogo
	 * @param szOrgAirDate
	 * @param szUPID
	 * @param iStartTime
	 * @param iDuration
	 * @param bIsHD
	 * @param bIsSkipped
	 * @param bIsConflicted
	 * @param iConflictingScheduleCount
	 * @param szDVRTimerId
	 * @param szScheduleTimerId
	 * @param iTimerAttri
	 * @param iMinEarly
	 * @param iMinLate
	 * @param iConflictedGroup
	 * @param bProtected
	 * @param szChannelNumber
	 * @param szChannelName
	 * @param szMediaViewId
	 * @param szDescription
	 * @param szRating
	 * @param szCategory
	 * @param szFranchiseId
	 * @param iReleaseYear
	 * @param iEpisodeNumber
	 * @param iSeasonNumber
	 */
	public SSDVRScheduleInfo(SlingChannelInfo channelInfo, ArrayList<SlingBaseData> conflictedList, String szUID,
			String szProgramTitle, String szProgramLogo, String szOrgAirDate, String szUPID, int iStartTime, int iDuration, boolean bIsHD,
			boolean bIsSkipped, boolean bIsConflicted, int iConflictingScheduleCount, String szDVRTimerId, String szScheduleTimerId,
			int iTimerAttri, int iMinEarly, int iMinLate, int iConflictedGroup, boolean bProtected, String szChannelNumber,
			String szChannelName, String szMediaViewId, String szDescription, String szRating, String szCategory,
			String szFranchiseId, int iReleaseYear, int iEpisodeNumber, int iSeasonNumber, String airingGuid, String franchiseExGuid,
			String sceneImg, String posterImg, String failSafeImg) {

		// The conflict list is kept by reference, and getConflictingProgramList returns that same
		// list, so changes made by the caller show through here.
		m_conflictedList = conflictedList;
		m_channelInfo = channelInfo;
		m_szUID = szUID;
		m_szProgramTitle = szProgramTitle;
		m_szProgramLogo = szProgramLogo;
		m_szOrgAirDate = szOrgAirDate;
		m_iStartTime = iStartTime;
		m_iDuration = iDuration;
		m_szUPID = szUPID;
		m_bIsHD = bIsHD;
		m_bIsSkipped = bIsSkipped;
		m_bIsConflicted = bIsConflicted;
		m_iConflictingScheduleCount = iConflictingScheduleCount;
		m_szDVRTimerId = szDVRTimerId;
		m_szScheduleTimerId = szScheduleTimerId;
		m_iTimerAttri = iTimerAttri;
		m_iMinEarly = iMinEarly;
		m_iMinLate = iMinLate;
		m_iConflictedGroup = iConflictedGroup;
		m_bProtected = bProtected;
		// The name and number arguments are used only when no channel info is passed: they build a
		// fallback with an empty third value, replacing the null stored above. When channelInfo is
		// given, szChannelName and szChannelNumber are ignored.
		if(channelInfo == null){
			m_channelInfo = new SlingChannelInfoImpl(szChannelName, szChannelNumber, "");
		}
		m_szMediaViewId = szMediaViewId;
		m_szDescription = szDescription;
		m_szRating = szRating;
		m_szCategory = szCategory;
		m_szFranchiseId = szFranchiseId;
		m_iReleaseYear = iReleaseYear;
		m_iEpisodeNumber = iEpisodeNumber;
		m_iSeasonNumber = iSeasonNumber;
		this.airingGuid = airingGuid;
		this.franchiseExGuid = franchiseExGuid;
		this.sceneImg = sceneImg;
		this.posterImg = posterImg;
		this.failSafeImg = failSafeImg;
	}

	@Override
	public String getAiringGuid() {
		return this.airingGuid;

	}

	@Override
	public SlingBaseData.ESlingDataType getBaseType() {
		return SlingBaseData.ESlingDataType.ESlingDataSchedule;
	}

	@Override
	public String getCategory() {
		return this.m_szCategory;
	}

	@Override
	public int getConflictedGroup() {
		return this.m_iConflictedGroup;
	}

	@Override
	public ArrayList<SlingBaseData> getConflictingProgramList() {
		return this.m_conflictedList;
	}

	@Override
	public int getConflictingSchedulesCount() {
		return this.m_iConflictingScheduleCount;
	}

	@Override
	public String getDVRTimerId() {
		return this.m_szDVRTimerId;
	}

	@Override
	public String getDescription() {
		return this.m_szDescription;
	}

	@Override
	public int getDuration() {
		return this.m_iDuration;
	}

	@Override
	public int getEpisodeNumber() {
		return this.m_iEpisodeNumber;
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
	public String getFranchseId() {
		return this.m_szFranchiseId;
	}

	@Override
	public String getMediaViewId() {
		return this.m_szMediaViewId;
	}

	@Override
	public String getOriginalAirDate() {
		return this.m_szOrgAirDate;
	}

	@Override
	public String getPosterImg() {
		return this.posterImg;
	}

	@Override
	public String getProgramLogoPath() {
		return this.m_szProgramLogo;
	}

	@Override
	public String getProgramTitle() {
		return this.m_szProgramTitle;
	}

	@Override
	public String getProgramUniqueId() {
		return this.m_szUID;
	}

	@Override
	public String getRatings() {
		return this.m_szRating;
	}

	@Override
	public SlingChannelInfo getRecordingChannelInfo() {
		return this.m_channelInfo;
	}

	@Override
	public int getReleaseYear() {
		return this.m_iReleaseYear;
	}

	@Override
	public String getSceneImg() {
		return this.sceneImg;
	}

	@Override
	public String getScheduleTimerId() {
		return this.m_szScheduleTimerId;
	}

	@Override
	public int getSeasonNumber() {
		return this.m_iSeasonNumber;
	}

	@Override
	public int getStartTime() {
		return this.m_iStartTime;
	}

	@Override
	public int getTimerAtti() {
		return this.m_iTimerAttri;
	}

	@Override
	public int getTimerMinEarly() {
		return this.m_iMinEarly;
	}

	@Override
	public int getTimerMinLate() {
		return this.m_iMinLate;
	}

	@Override
	public String getTrackingId() {
		// Here the tracking id is the extended franchise guid, not m_szFranchiseId, while
		// SSDVRRecordingInfo returns the plain franchise id.
		return this.franchiseExGuid;
	}

	@Override
	public String getUPID() {
		return this.m_szUPID;
	}

	@Override
	public boolean isConflicted() {
		return this.m_bIsConflicted;
	}

	@Override
	public boolean isHD() {
		return this.m_bIsHD;
	}

	@Override
	public boolean isProtected() {
		return this.m_bProtected;
	}

	@Override
	public boolean isSkipped() {
		return this.m_bIsSkipped;
	}

	@Override
	public String toString() {

		// The title must not be null here. An empty title falls back to the schedule timer id; for
		// example, "" with timer "42" gives "Id:42".
		if (m_szProgramTitle.isEmpty())
			return "Id:" + m_szScheduleTimerId;
		else
			return m_szProgramTitle;
	}

}
