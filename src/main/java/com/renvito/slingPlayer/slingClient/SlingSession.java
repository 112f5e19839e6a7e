package com.renvito.slingPlayer.slingClient;

import android.view.View;

/**
 * Control interface for a session with one box. Playback calls (tune, pause, resume, seek, start,
 * stop, stopVideo) take no callback; their outcome is the returned SlingRequestStatus plus what
 * the registered SessionVideoCallback reports. DVR, drive and channel calls take a
 * SessionRequestCallback for their results. getDvrSchedules and getDvrRecordings page by
 * startIndex and count, so long lists need repeated calls. createRecording takes startTime as a
 * long, while duration, like the schedule getters, is an int. setCCEnabled and registerVideoView
 * return nothing, so they give no status to check.
 */
public interface SlingSession {
	
	/**
	 * Register callbacks for Session, use this function to observe session state changes.
	 * 
	 * @param boxParams
	 * @param cb
	 * @return Session callback
	 */
	public SlingCallback.SessionCallback registerSession(SlingBoxIdentityParams boxParams,
			SlingCallback.SessionCallback cb);

	/**
	 * Register for SessionVideoCallback, use this function to observe video related state changes.
	 * @param videoView
	 * @param sessionVideoCb
	 */
	public void registerVideoView(View videoView,
			SlingCallback.SessionVideoCallback sessionVideoCb);

	/**
	 * Tunes to a channel
	 * 
	 * @param channelId
	 * @return Status of the request
	 */
	public SlingRequestStatus tune(String channelId);

	/**
	 * Tunes to a channel
	 * 
	 * @param channelId
	 * @param optnVal
	 * @return Status of the request
	 */
	public SlingRequestStatus tune(String channelId, SlingDVRConstants.PlaybackOptions optnVal);

	/**
	 * Stops playback
	 * 
	 * @param keepLastVideo
	 *            : keep the last frame on the display
	 * @return Status of the request
	 */
	public SlingRequestStatus stopVideo(boolean keepLastVideo);

	/**
	 * Pauses the playback
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus pause();

	/**
	 * Resume playback
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus resume();

	/**
	 * Seek to a position
	 * 
	 * @param interval
	 */
	public SlingRequestStatus seek(int interval);

	/**
	 * Start Playback
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus start();

	/**
	 * Stop Playback
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus stop();

	// DVR
	/**
	 * Get all schedules
	 * 
	 * @param startIndex
	 * @param count
	 * @return Status of request
	 */
	public SlingRequestStatus getDvrSchedules(int startIndex, int count,
			SlingCallback.SessionRequestCallback cb);

	/**
	 * Get all recordings
	 * 
	 * @param startIndex
	 * @param count
	 * @return Status of request
	 */
	public SlingRequestStatus getDvrRecordings(int startIndex, int count,
			SlingCallback.SessionRequestCallback cb);

	/**
	 * Create recording for a program
	 * 
	 * @param startTime
	 * @param duration
	 * @param channelId
	 * @param programId
	 * @param useOnlyFreeTuners
	 * @return Status of the request
	 */
	public SlingRequestStatus createRecording(long startTime, int duration,
			String channelId, String programId, boolean useOnlyFreeTuners,
			SlingCallback.SessionRequestCallback cb);

	/**
	 * Delete an existing recording
	 * 
	 * @param dvrRecordingID
	 * @return Status of the request
	 */
	public SlingRequestStatus deleteDvrRecording(String dvrRecordingID,
			SlingCallback.SessionRequestCallback cb);

	/**
	 * Get DVR properties
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus getDvrProperties(SlingCallback.SessionRequestCallback cb);

	/**
	 * Set DVR properties
	 * 
	 * @param partitionId
	 * @param partitionName
	 * @param dvrEnable
	 * @return Status of the request
	 */
	public SlingRequestStatus setDvrProperties(String partitionId,
			String partitionName, boolean dvrEnable, SlingCallback.SessionRequestCallback cb);

	/**
	 * Safely ejects the requested drive
	 * 
	 * @param driveId
	 * @param reformat
	 * @return Status of the request
	 */
	public SlingRequestStatus safeHddEject(String driveId, boolean reformat, SlingCallback.SessionRequestCallback cb);

	/**
	 * Get the list of all configured channels
	 * 
	 * @return Status of the request
	 */
	public SlingRequestStatus getConfiguredChannels(SlingCallback.SessionRequestCallback cb);

	/**
	 * Closed Caption toggle
	 * 
	 * @param enable
	 */
	public void setCCEnabled(boolean enable);

	/**
	 * Gets the current connect info
	 * 
	 * @return Connection info
	 */
	public ConnectionInfo getConnectInfo();

	/**
	 * Get the base url for a thumbnail server
	 */
	public String getThumbnailServerBaseURL();

}
