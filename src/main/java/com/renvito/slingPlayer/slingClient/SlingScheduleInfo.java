package com.renvito.slingPlayer.slingClient;

import java.util.ArrayList;

/**
 * One scheduled DVR entry. Conflicts show up three ways: isConflicted,
 * getConflictingSchedulesCount and getConflictingProgramList. Entries that share a
 * getConflictedGroup value belong to the same conflict group. The list is typed as SlingBaseData
 * but documented as holding SlingScheduleInfo, so elements must be cast before use. The franchise
 * getter here is getFranchseId, not getFranchiseId as on SlingRecordedProgramInfo, so shared code
 * cannot call one name on both. getTimerMinEarly and getTimerMinLate give padding minutes around
 * the airing.
 */
public interface SlingScheduleInfo extends SlingBaseData {

	/**
	 * Get program Title
	 */
	public String getProgramTitle();

	/**
	 * 
	 * @return Get description
	 */
	public String getDescription();

	/**
	 * 
	 * @return true if program is protected
	 */
	public boolean isProtected();

	/**
	 * 
	 * @return Get season number
	 */
	public int getSeasonNumber();

	/**
	 * get the episode number
	 */
	public int getEpisodeNumber();

	/**
	 * Get program Unique Id
	 */
	public String getProgramUniqueId();

	/**
	 * get ProgramCategory
	 * 
	 * @return ProgramCategory
	 */
	public String getCategory();

	/**
	 * Get program Ratings
	 * 
	 * @return Get program ratings
	 */
	public String getRatings();

	/**
	 * Returns airing guid of the program
	 * 
	 * @return airingGuid
	 */
	public String getAiringGuid();

	/**
	 * 
	 * @return get schedule timer id
	 */
	public String getScheduleTimerId();

	/**
	 * 
	 * @return timer attribute
	 */
	public int getTimerAtti();

	/**
	 * 
	 * @return true if schedule entries has conflict
	 */
	public boolean isConflicted();

	/**
	 * 
	 * @return count of conflicting schedule entries
	 */
	public int getConflictingSchedulesCount();

	/**
	 * Get List of schedules conflicting
	 * 
	 * @return List of ::SlingScheduleInfo
	 */
	public ArrayList<SlingBaseData> getConflictingProgramList();

	/**
	 * 
	 * @return true if schedule entries has skipped
	 */
	public boolean isSkipped();

	/**
	 * 
	 * @return mark index indicating conflict group
	 */
	public int getConflictedGroup();

	/**
	 * get id based on media view
	 * @return MediaView ID
	 */
	public String getMediaViewId();

	/**
	 * get ProgramLogoImage
	 * @return path of ProgramLogoImage
	 */
	public String getProgramLogoPath();

	/**
	 * get ReleaseYear
	 * @return get ReleaseYear
	 */
	public int getReleaseYear();

	/**
	 * get OriginalAirDate
	 * @return OriginalAirDate
	 */
	public String getOriginalAirDate();

	/**
	 * get HD Channel
	 * @return true if HD Channel
	 */
	public boolean isHD();

	/**
	 * get SceneImage
	 * @return SceneImage
	 */
	public String getSceneImg();

	/**
	 * get PosterImg
	 * @return PosterImg
	 */
	public String getPosterImg();

	/**
	 * get FailsafeImage
	 * @return FailsafeImage
	 */
	public String getFailSafeImg();

	/**
	 * get DvrTimerId assigned to the program
	 * @return DvrTimerId associated
	 */
	public String getDVRTimerId();

	/**
	 * get recordingStartTime
	 * @return recordingStartTime
	 */
	public int getStartTime();

	/**
	 * 
	 * @return Get program duration
	 */
	public int getDuration();

	/**
	 * getProgramTrackingId
	 * @return ID
	 */
	public String getTrackingId();
	
	/**
	 * get TimerMinBefore
	 * @return TimerMinBefore
	 */
	public int getTimerMinEarly();

	/**
	 * get TimerMinAfter
	 * @return TimerMinAfter
	 */
	public int getTimerMinLate();
	

	/**
	 * get Franchise Id
	 * @return Franchise Id
	 */
	public String getFranchseId();

	/**
	 * Get franchise Extended GUID
	 * @return get franchise extended GUID
	 */
	public String getFranchiseExGuid();

	/**
	 * get UPID
	 * @return UPID
	 */
	public String getUPID();

	public SlingChannelInfo getRecordingChannelInfo();

}
