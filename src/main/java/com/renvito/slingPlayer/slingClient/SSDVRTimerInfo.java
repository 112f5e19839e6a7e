package com.renvito.slingPlayer.slingClient;

/**
 * Implements SlingTimerInfo .
 * 
 *
 */

class SSDVRTimerInfo implements SlingTimerInfo {

	/**
	 * Recorded channel information
	 */
	SlingChannelInfo m_channelInfo;
	/** Recording criteria */
	SlingRecordCriteria m_recordCriteria;
	/** Program unique ID */
	String m_szProgUID;
	/** Program title */
	String m_szProgTitle;
	/** Program logo */
	String m_szProgLogo;
	/** Program start time */
	int m_iStartTime;
	/** Channel name */
	String m_szChannelName;
	/** Program UPID. */
	String m_szUPID;
	/** Timer Id */
	String m_szTimerID;
	/** Program channel number */
	int m_iChannelNumber;
	/** Type of timer */
	int m_iTimerType;
	/** Timer Attribute */
	int m_iTimerAttribute;
	/** Timer Creator */
	int m_iTimerCreator;
	/** Max number of episodes */
	int m_iEventCount;
	/** Program duration */
	int m_iDuration;
	/** Num Schedules */
	int m_iValidScheduleCount;
	/** Num Skipped Schedules */
	int m_iSkipScheduleCount;
	/** Today's schedule count */
	int m_iTodayScheduleCount;
	/** Tomorow's schedule count */
	int m_iTomorowScheduleCount;
	/** Today's conflict count */
	int m_iTodayConflictCount;
	/** Tomorow's conflict count */
	int m_iTomorowConflictCount;
	/** Program protection information */
	boolean m_bProtected;
	/** Franchise extended guid */
	String franchiseExGuid;

	/**
	 * Constructor for SSDVRTimerInfo
	 * 
	 * @param channelInfo
	 * @param recordCriteria
	 * @param szProgUID
	 * @param szProgTitle
	 * @param szProgLogo
	 * @param szChannelName
	 * @param szUPID
	 * @param iStartTime
	 * @param szTimerID
	 * @param iChannelNumber
	 * @param iTimerType
	 * @param iTimerAttribute
	 * @param iTimerCreator
	 * @param iEventCount
	 * @param iDuration
	 * @param validScheduleCount
	 * @param skippedScheduleCount
	 * @param todayScheduleCount
	 * @param tomorowScheduleCount
	 * @param todayConflictCount
	 * @param tomorowConflictCount
	 * @param bProtected
	 * @param franchiseExGuid
	 */
	public SSDVRTimerInfo(SlingChannelInfo channelInfo, SlingRecordCriteria recordCriteria, String szProgUID, String szProgTitle,
			String szProgLogo, String szChannelName, String szUPID, int iStartTime, String szTimerID, int iChannelNumber, int iTimerType,
			int iTimerAttribute, int iTimerCreator, int iEventCount, int iDuration, int validScheduleCount, int skippedScheduleCount,
			int todayScheduleCount, int tomorowScheduleCount, int todayConflictCount, int tomorowConflictCount, boolean bProtected,
			String franchiseExGuid) {

		// Every argument is stored as given, apart from the event count, which is also pushed into
		// the record criteria below.
		m_channelInfo = channelInfo;
		m_recordCriteria = recordCriteria;
		m_szProgUID = szProgUID;
		m_szProgTitle = szProgTitle;
		m_szProgLogo = szProgLogo;
		m_iStartTime = iStartTime;
		m_szChannelName = szChannelName;
		m_szUPID = szUPID;
		m_szTimerID = szTimerID;
		m_iChannelNumber = iChannelNumber;
		m_iTimerType = iTimerType;
		m_iTimerAttribute = iTimerAttribute;
		m_iTimerCreator = iTimerCreator;
		m_iEventCount = iEventCount;
		m_iDuration = iDuration;
		m_iValidScheduleCount = validScheduleCount;
		m_iSkipScheduleCount = skippedScheduleCount;
		// The event count is written into the caller's criteria object as the maximum number of
		// series recordings. That same object is returned by getRecordingCriteria, so the change
		// is visible to whoever passed it in. A null recordCriteria throws NullPointerException
		// here.
		recordCriteria.setMaxSeriesRecordings(iEventCount);
		m_iTodayScheduleCount = todayScheduleCount;
		m_iTomorowScheduleCount = tomorowScheduleCount;
		m_iTodayConflictCount = todayConflictCount;
		m_iTomorowConflictCount = tomorowConflictCount;
		m_bProtected = bProtected;
		this.franchiseExGuid = franchiseExGuid;
	}

	/**
	 * Constructor with timer Id SSDVRTimerInfo
	 * 
	 * @param szTimerID
	 */
	public SSDVRTimerInfo(String szTimerID) {
		// Only the id is set, as done by SSDVRRecordingInfo.getTimer. The criteria, channel and
		// strings stay null and all counts stay 0, so toString returns null.
		m_szTimerID = szTimerID;
	}

	@Override
	public SlingBaseData.ESlingDataType getBaseType() {
		return SlingBaseData.ESlingDataType.ESlingDataTimer;
	}

	public int getChannelNumber() {
		return m_iChannelNumber;
	}

	public int getCreator() {
		return m_iTimerCreator;
	}

	@Override
	public int getDuration() {
		return m_iDuration;
	}

	@Override
	public String getFranchiseExGuid() {
		return this.franchiseExGuid;
	}

	@Override
	public int getNumberOfSkippedSchedules() {
		return m_iSkipScheduleCount;
	}

	@Override
	public int getNumberOfValidSchedules() {
		return m_iValidScheduleCount;
	}

	@Override
	public String getProgramLogoPath() {
		return m_szProgLogo;
	}

	@Override
	public String getProgramTitle() {
		return m_szProgTitle;
	}

	@Override
	public String getProgramUniqueId() {
		return m_szProgUID;
	}

	@Override
	public SlingChannelInfo getRecordingChannelInfo() {
		return m_channelInfo;
	}

	@Override
	public SlingRecordCriteria getRecordingCriteria() {
		return m_recordCriteria;
	}

	@Override
	public int getStartTime() {
		return m_iStartTime;
	}

	public int getTimerAttribute() {
		return m_iTimerAttribute;
	}

	@Override
	public String getTimerId() {
		return m_szTimerID;
	}

	public int getTimerType() {
		return m_iTimerType;
	}

	@Override
	public int getTodayConflictsCount() {
		return m_iTodayConflictCount;
	}

	@Override
	public int getTodaySchedulesCount() {
		return m_iTodayScheduleCount;
	}

	@Override
	public int getTomorowConflictsCount() {
		return m_iTomorowConflictCount;
	}

	@Override
	public int getTomorowSchedulesCount() {
		return m_iTomorowScheduleCount;
	}

	public String getUPId() {
		return m_szUPID;
	}

	@Override
	public boolean isProtected() {
		return m_bProtected;
	}

	@Override
	public void setProtection(boolean bProtected) {
		// Only the stored flag changes here; protection is the one field the interface lets
		// callers set.
		m_bProtected = bProtected;
	}

	@Override
	public String toString() {
		return m_szProgTitle;
	}

}
