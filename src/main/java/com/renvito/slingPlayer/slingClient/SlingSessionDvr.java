package com.renvito.slingPlayer.slingClient;

import android.view.View;
import android.view.ViewGroup;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionRequestCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionVideoCallback;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.PlaybackOptions;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.ProgramSortOptions;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.TimerRequestType;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ClosedCaptionConfig;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingBoxFeature;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingProperty;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoAspectOptions;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoQualityOptions;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionTextAttribs;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionWindowAttribs;

import java.util.List;

/**
 * Sling client Interface for DVR Handling..
 * 
 */
public interface SlingSessionDvr extends SlingSession {
	
	/**
	 * Method to create recording on the Current Tuned box.
	 * 
	 * @param timerId CrID of the recording
	 * @param epId epID of the recording (OPTIONAL)
	 * @param title Title of the program (OPTIONAL)
	 * @param seriesId Series ID for the recording (OPTIONAL)
	 * @param deleteProtect boolean indicating keep until deleted option.
	 * @param callback callback to return Asynchronous response.
	 * @return Synchronous response
	 */
	@Override
	SlingRequestStatus createRecording(long timerId, int epId, String title,
			String seriesId, boolean deleteProtect,
			SessionRequestCallback callback);

	/**
	 * Method to delete recording.
	 * 
	 * @param recordingId Recording ID
	 * @param callback callback to return asynchronous response.
	 * @return Synchronous response
	 */
	SlingRequestStatus deleteRecording(String recordingId,
			SessionRequestCallback callback, boolean force);
	
	/**
	 * Method to delete a francise recording.
	 * The params for this recording are same as regular recording delete.
	 * 
	 * @param f_recordingId Recording ID
	 * @param callback callback to return asynchronous response.
	 * @return Synchronous response
	 */
	SlingRequestStatus deleteFranchiseRecording(String f_recordingId, SessionRequestCallback callback,boolean isforcedelete);
	/**
	 * Method to cancel/delete an in progress recording.
	 * 
	 * @param recordingId Recording ID
	 * @param callback callback to return asynchronous response.
	 * @return Synchronous response
	 */
	SlingRequestStatus deleteTimer(String recordingId,
			SessionRequestCallback callback);

	/**
	 * To avoid auto delete of current recording.
	 * @param recId the recording id for which update is needed
	 * @param isProtect flag to indicate to protect or turn off protection.
	 * @param callback Callback to use.
	 * @return Synchronous response
	 */
	SlingRequestStatus protectRecording(String recId, boolean isProtect,
			SessionRequestCallback callback);
	
	/**
	 * Method to set a program recording.
	 * 
	 * @param timerId Timer id
	 * @param criteria Record criteria
	 * @param keepUntilDeleted indicating keep until deleted option for this timer
	 * @param callback Callback function
	 * @return Synchronous response
	 */
	SlingRequestStatus setProgramRecording(long timerId, String epId, String title, SlingRecordCriteria criteria,
			boolean keepUntilDeleted, SessionRequestCallback callback, boolean recordOnceOnly, int recordingDays);
	
	/**
	 * Method to set a program recording by content id.
	 * 
	 * @return Synchronous response
	 */
	SlingRequestStatus setProgramRecordingEx(String contentId, String ccId, String title, SlingRecordCriteria criteria,
			boolean keepUntilDeleted, SessionRequestCallback callback, boolean recordOnceOnly);
	
	/**
	 * Method to get the list of channels
	 * 
	 * @param callback Semi-Asynchronous callback to be used.
	 * @return Synchronous response.
	 */
	@Override
	SlingRequestStatus getConfiguredChannels(SessionRequestCallback callback);
	
	/**
	 * Follows the request pattern of this interface: a synchronous status is returned, and the
	 * result is delivered through the callback.
	 */
	SlingRequestStatus getConnectionNetwork(SessionRequestCallback callback);
	
	/**
	 * This method enables SlingSession to reboot the connected box.
	 * 
	 * @return Synchronous response..
	 */
	SlingRequestStatus rebootBox();
	
	/**
	 * Method to setup Hard Disk configuration once remote box detects a new HDD
	 * @param formatCommand Format command
	 * 		  1 -> Format with Default size
	 * 		  2 -> Format with Custom size
	 * 		  3 -> Skip
	 * 		  4 -> Use Unformatted
	 * @param size HDD size in case of custom sized formatting
	 * @param makeDefault If True this HDD will be used for all DVR recordings.
	 * @param serialNumber - Serial number of the HDD that has to be partitioned.
	 * @param encryptVODContet - flag to enable or disable encrypting VOD content saved on the disk
	 * @param callback Callback to return asynchronous response
	 */
	SlingRequestStatus configureDvrHardDisk(int formatCommand, int size, 
			int unpair_drive,
			boolean makeDefault, String label,String serialNumber, boolean encryptVODContet,
			SessionRequestCallback callback);
	
	/**
	 * Read-side counterpart of configureDvrHardDisk.
	 */
	SlingRequestStatus getDvrHardDiskConfig(SessionRequestCallback callback);
	
	/**
	 * method to cancel a re-record or skip a re-record.
	 * 
	 * @param recordId Recording ID
	 * @param skip flag indicating whether to skip the re-record or cancel the re-record
	 * @param callback callback to user.
	 * 
	 * @return SlingRequestStatus
	 */
	public SlingRequestStatus skipRestoreSchedule(String recordId, boolean skip,
			SessionRequestCallback callback);
	
	/**
	 * Unlike skipRestoreSchedule, this takes both a timer id and a CrID as strings and has no skip
	 * flag. Both ids are plain strings passed by position, so keep their order.
	 */
	SlingRequestStatus skipSchedules(String timerId, String crId, SessionRequestCallback callback);
	
	/**This method eject hdd ( will not change any default hdd config ).
	 * 
	 * @param serialNumber Serial number of the hdd.
	 * @param encryptVODContet - flag to enable or disable encrypting VOD content saved on the disk
	 * @param callback 
	 * @return
	 */
	public SlingRequestStatus ejectDvrHardDisk(String serialNumber, boolean encryptVODContet,
			SessionRequestCallback callback);
	
	/**
	 * Declared in SlingSession and restated here next to ejectDvrHardDisk, which has the identical
	 * parameter list. The two are separate methods, so callers must pick one explicitly.
	 */
	@Override
	SlingRequestStatus safeHddEject(String serialNumber, boolean encryptVODContet,
			SessionRequestCallback callback);
	
	/**This method unconfigures hard disk(simillar to unpair).
	 * 
	 * @param serialNumber Serial number of the hdd.
	 * @param encryptVODContet - flag to enable or disable encrypting VOD content saved on the disk
	 * @param callback 
	 * @return
	 */
	public SlingRequestStatus unconfigureDvrHardDisk(String serialNumber, boolean encryptVODContet,
	SessionRequestCallback callback);
	
	/**This method reconfigures hard disk partition.
	 * This method will cause player to lose all the Recordings and schedules of the current
	 * HDD that is configured.
	 * 
	 * @param FormatCommand Format type command.
	 * 		  1 -> Format with Default size
	 * 		  2 -> Format with Custom size
	 * 		  3 -> Skip
	 * 		  4 -> Use Unformatted
	 * @param FormatSize HDD size in case of custom sized formatting
	 * @param unpair whether unpair drive needed ?
	 * @param makeDefault If True this HDD will be used for all DVR recordings.
	 * @param label Name of the HDD to identify.
	 * @param serialNumber - Serial number of the HDD that to be used.
	 * @param encryptVODContet - flag to enable or disable encrypting VOD content saved on the disk
	 */
	public SlingRequestStatus reconfigureHdd(int FormatCommand, int FormatSize, int unpair,
			boolean makeDefault, String label,String serialNumber, boolean encryptVODContet,SessionRequestCallback callback);
	
	/**
	 * Method to get the list of episodes in a series.
	 * 
	 * @param sortOptions Sort options
	 * @param seriesId Series ID for which episodes list needed.
	 * @param startIndex Page start index ( this powers pagenation - so when not
	 *            needed set set it to 0)
	 * @param offsetCount Page Offset count ( this powers pagenation - so when
	 *            not needed set set it to -1)
	 * @param callback Callback to return asynchronous response.
	 * @return Synchronous response
	 */
	SlingRequestStatus getRecordedEpisodes(ProgramSortOptions sortOptions, String seriesId, int startIndex,
			int offsetCount, SessionRequestCallback callback);

	/**
	 * Method to get the list programs 
	 * 
	 * @param sortOptions SortOptions 
	 * @param startIndex Page start index ( this powers pagenation - so when not
	 *            needed set set it to 0)
	 * @param offsetCount Page Offset count ( this powers pagenation - so when
	 *            not needed set set it to -1)
	 * @param callback Callback to return asynchronous response.
	 * @return Synchronous response
	 */
	SlingRequestStatus getRecordedPrograms(ProgramSortOptions sortOptions , int startIndex, int offsetCount, SessionRequestCallback callback);

	/**
	 * method to set stream content info .
	 * 
	 * @param contentInfo content information.
	 */
	void setStreamContentInfo(StreamContentInfo contentInfo);
	
	/**
	 * Method to get The list timers of type defined 
	 * 
	 * @param type TimerType
	 * @param sortOptions Sort Options 
	 * @param startIndex Page Start Index - required for streaming.
	 * @param count count of programs - required for streaming.
	 * @param needCancelledTimers flag to indicate whether to include cancelled timers in the list
	 * @param needExpiredTimers flag to indicate whether to include expired timers in the list 
	 * @param callback Callback to return Asynchronoud response.
	 * @return Synchrnous response.
	 */
	SlingRequestStatus getSchedules(TimerRequestType type,
			ProgramSortOptions sortOptions, int startIndex, int count,
			boolean needCancelledTimers, boolean needExpiredTimers, SessionRequestCallback callback);
	
	/**
	 * method to get Timer information.
	 * It is used to get the full list of timer related properties.
	 * Returned SlingTimerInfo object is parsed to get information.
	 * 
	 * @param cridObject Object received in getSchedule or getTimers. refer notes in these apis.
	 * @param callback CallBack to return BaseData
	 * @return SlingRequestStatus
	 */
	SlingRequestStatus getTimerInfo(SlingBaseData cridObject, SessionRequestCallback callback);
	/**
	 * @ Method to update the values of Priority,Start,EndTime,Paddings, force for an already set recording/timer
	 * @param timerInfo SlingTimerInfo Object
	 * @param callback SessionRequestCallback
	 * @return SlingRequestStatus
	 */
	SlingRequestStatus updateTimer(SlingTimerInfo timerInfo,SessionRequestCallback callback);
	
	/**
	 * method to get program timer list from DVR.
	 * 
	 * @param sortOptions sort options required
	 * @param startIndex start Index of the first program required ( used for streaming)
	 * @param count number of programs required.
	 * @param callback callback method to receive async response.
	 * 
	 * @return SlingRequestStatus
	 */
	SlingRequestStatus getTimers(ProgramSortOptions sortOptions, int startIndex, int count, SessionRequestCallback callback);
	/**
	 * Setup live recording
	 */
	public SlingRequestStatus setLiveVideoRecording(boolean record);
	
	/**
	 * Method to set Recording of the live video with a record criteria.
	 * 
	 * @param contentId Content id of the recording
	 * @param ccId Channel id of the recording
	 * @param title Title of the recording
	 * @param criteria Record criteria
	 * @param keepUntilDeleted keep Until deleted.
	 * @return
	 */
	SlingRequestStatus setLiveVideoRecordingEx(String contentId, String ccId,
			String title, SlingRecordCriteria criteria, boolean keepUntilDeleted);
	
	/**
	 * method to stop any recording in progress.
	 * 
	 * @param RecID Recording ID for which recording needs to be stopped.
	 * @param callback callback to user.
	 * 
	 * @return SlingRequestStatus
	 */
	SlingRequestStatus stopRecordingInProgress(String RecID, SessionRequestCallback callback);
	/**
	 * method to restore a recording which is deleted. The recording
	 * can be restored until the defer expiry time.
	 * 
	 * @param RecID Recording ID for which this has to be restored.
	 * @param callback callback to user.
	 */
	SlingRequestStatus restoreRecording(String RecID, SessionRequestCallback callback);
	
	/**
	 * method to restore a frenchise recording.
	 * 
	 * @param RecID Recording ID for which this has to be restored.
	 * @param callback callback to user.
	 */
	SlingRequestStatus restoreFranchiseRecording(String RecID, SessionRequestCallback callback);
	
	/**
	 * method to setup thumbnail image download request
	 * @param RecID - recorded ID whose thumnail should be set up
	 * @param callback 
	 * @return
	 */
	SlingRequestStatus loadThumbnailImages(String RecID, SessionRequestCallback callback);
	
	/**
	 * Declared in SlingSession. It returns the URL string directly rather than a request status,
	 * so no callback is involved.
	 */
	@Override
	String getThumbnailServerBaseURL();
	
	/**
	 * Requests the cached session events.
	 */
	public void getCachedSessionEvents();

	/**
	 * Returns the last status directly instead of through a callback. getLastVideoStatus reports
	 * the video side separately.
	 */
	SlingStatus getLastSessionStatus();
	
	/**
	 * The feature is picked from the ESlingBoxFeature enum, so callers can query it before issuing
	 * a request that needs that feature.
	 */
	boolean isFeatureSupported(ESlingBoxFeature slingBoxFeature);
	
	public void setGeoInfo(GeoInfo GeoInfoObject);
	/**
	 * Takes the caption configuration and the player-side caption options together in a single
	 * call.
	 */
	public void setCCSettings(ClosedCaptionConfig ccConfig, SpmClosedCaptionOptions options);
	
	/**
	 * Returns a plain int rather than a SlingRequestStatus.
	 */
	public int getCCPreview(ViewGroup parentViewGroup , String viewId,
			SpmClosedCaptionTextAttribs textAttributes, SpmClosedCaptionWindowAttribs windowAttributes);

	/**
	 * SlingSessionInternal adds setDisplayAspect(boolean). A null argument can only bind to this
	 * enum form, because boolean is primitive.
	 */
	public void setDisplayAspect(ESlingVideoAspectOptions aspectRatio);
	/**
	 * Getter for the enum form set above. SlingSessionInternal exposes a separate boolean
	 * isDisplayVideoAspect.
	 */
	public ESlingVideoAspectOptions getDisplayVideoAspect();
	
	/**
	 * setCCService takes a SlingCCService, which is the element type of this list.
	 */
	List<SlingCCService> getCCServices();
	
	SlingRequestStatus setCCService(SlingCCService serviceId);
	
	/**
	 * Quality comes from the ESlingVideoQualityOptions enum, not a raw int.
	 */
	SlingRequestStatus setVideoQuality(ESlingVideoQualityOptions quality);
	
	/**
	 * Set a property to the session
	 * 
	 * @param property	Property to set
	 * @param value		Value to set
	 */
	public void setProperty(ESlingProperty property, Object value);
	
	/**
	 * Register for notification of of video events
	 */
	public void subscribeForVideoEvent(int videoEvents);

	/**
	 * To pre-tune a channel by the remotes
	 * 
	 * @param contentId Channel Id
	 */
	public SlingRequestStatus preTune(String contentId);

	/**
	 * Set the accountId to the session
	 * @param accId account Id
	 */
	public void setAccountId(String accId);

	public void setAnalyticsOptOut(boolean optout);
	public void setAppInBackground(boolean paused);
	public void setProfileGUID(String GUID);
	public void setProfileType(String type);
	/**
	 * Returns a boolean instead of a request status. The volume is a float.
	 */
	public boolean setVolume(float volume);
	
	/**
	 * Synchronous query with no callback, as is isStreaming.
	 */
	public boolean isConnected();
	public boolean isStreaming();
	public SlingStatus getLastVideoStatus();
	
	/**
	 * Declared in SlingSession. SlingSessionInternal adds an overload that also takes a Surface.
	 */
	@Override
	void registerVideoView(View videoView, SessionVideoCallback videoCallback);

	/**
	 * The final modifier on sessionCallback has no effect on implementing classes, because Java
	 * does not make it part of the method contract.
	 */
	@Override
	SessionCallback registerSession(SlingBoxIdentityParams boxParams,
			final SessionCallback sessionCallback);

	@Override
	SlingRequestStatus start();

	@Override
	SlingRequestStatus tune(String contentId);

	@Override
	SlingRequestStatus tune(String contentId, PlaybackOptions playbackOptions);

	/**
	 * The third tune overload, and the only one not inherited from SlingSession. It adds a DVR
	 * offset that its name gives in milliseconds, for example 30000 for 30 seconds.
	 */
	SlingRequestStatus tune(String contentId, PlaybackOptions playbackOptions,
			int dvrOffsetInMS);

	@Override
	SlingRequestStatus pause();

	/**
	 * The speed is passed as a String, not a number.
	 */
	SlingRequestStatus pauseEx(String speed);

	@Override
	SlingRequestStatus resume();

	@Override
	SlingRequestStatus seek(int position);

	/**
	 * Not declared in SlingSession. The relative flag decides how position is interpreted, a
	 * choice that seek(int) does not offer.
	 */
	SlingRequestStatus seek(boolean relative, int position);

	/**
	 * stopVideo takes a force flag. stop, below, takes none and is documented as stopping
	 * everything.
	 */
	@Override
	SlingRequestStatus stopVideo(boolean force);

	/**
	 * Method to stop everything
	 * 
	 * @return
	 */
	@Override
	SlingRequestStatus stop();

	/**
	 * Handles all possible dvr properties.
	 * 
	 * @param prop Property to set
	 * @param value Property value to set
	 * @param save indicates whether need to save in the dvr or not.
	 * @param callback Callback to return async response
	 * 
	 * @return
	 */
	@Override
	SlingRequestStatus setDvrProperties(String prop, String value,
			boolean save, SessionRequestCallback callback);

	
	
	/**
	 * Uses the same startIndex/offsetCount pair as getRecordedPrograms, where 0 and -1 are
	 * documented as the values that turn paging off.
	 */
	@Override
	SlingRequestStatus getDvrRecordings(int startIndex, int offsetCount,
			SessionRequestCallback callback);

	
	@Override
	SlingRequestStatus getDvrSchedules(int startIndex, int offsetCount,
			SessionRequestCallback callback);

	@Override
	SlingRequestStatus getDvrProperties(SessionRequestCallback callback);

	/**
	 * Unlike deleteRecording, this takes no force flag.
	 */
	@Override
	SlingRequestStatus deleteDvrRecording(String RecID,
			SessionRequestCallback callback);
	
	/**
	 * Method set relevant 
	 *  
	 * @param assetInfo Asset Information.
	 */
	void setAssetDataForNextTune(StreamContentInfo assetInfo);
	
	/**
	 * Passes all authorization values as one AuthorizationParams object. SlingSessionInternal
	 * reads them back through getAuthorizationParams.
	 */
	public void setAuthorizationFields(AuthorizationParams params);
	
}
