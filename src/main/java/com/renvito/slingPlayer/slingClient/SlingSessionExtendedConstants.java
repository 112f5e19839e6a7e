package com.renvito.slingPlayer.slingClient;

/**
 * Holds the request type codes used by the session layer.
 */
public class SlingSessionExtendedConstants {
	
	/**
	 * List of requests handled by SlingSession.
	 * 
	 */
	public enum ESlingRequestType {
		/**
		 * The only negative code. valueOf(-1) returns this constant, while an unknown code returns
		 * null.
		 */
		ESlingRequestInvalid(-1),
		
		/**
		 * internal Request type
		 */
		ESlingRequestInit(1000),
		
		/**
		 * internal Request type
		 */
		ESlingRequestReInit(1001),		
		
		/**
		 * start request to server.
		 */
		ESlingRequestStart(3000),
		
		/**
		 * stop overall data mangement related to the running application.
		 */
		ESlingRequestStop(3001),
		/**
		 * request for tune content on given local channel
		 */
		ESlingRequestTune(3002),
		/**
		 * If active stop video playback for the current content.
		 */
		ESlingRequestStopVideo(3003),
		
		/**
		 * pause current playing content.
		 */
		ESlingRequestPause(3004),
		/**
		 * resume the paused stream.
		 */
		ESlingRequestResume(3005),
		
		/**
		 * seek from currently playing content.
		 */
		ESlingRequestSeek(3006),
		
		/**
		 * video record request for any playing video.
		 */
		ESlingRequestVideoRecord(3007),
		/**
		 * un configure the box 
		 */
		ESlingRequestUnconfigure(3008),
		/**
		 * reboot request of box
		 */
		ESlingRequestRebootBox(3009),
		/**
		 * live recording request with extended options
		 */
		ESlingRequestLiveRecordEx(3010),
				
		/**
		 * Request to tune DVR content
		 */
		ESlingRequestTuneDvr(4001),
		
		/**
		 * start dvr setRecording request.
		 */
		ESlingRequestSetRecording(4002),
		
		/**
		 * Delete current recording.
		 */
		ESlingRequestDeleteRecording(4003),
		
		/**
		 * To stop current recording.
		 */
		ESlingRequestStopRecording(4004),
		
		/**
		 * To update the recording time/margins
		 */
		ESlingRequestUpdateTimer(4005),
		
		/**
		 * To delete timer.
		 */
		ESlingRequestDeleteTimer(4006),
		
		/**
		 * To start skip or retore the timer.
		 */
		ESlingRequestSkipRestoreTimer(4007),
		
		/**
		 * request to skip schedules
		 */
		ESlingRequestSkipTimer(4008),
		
		/**
		 * Protect autodelete for the Recording...
		 */
		ESlingRequestProtectRecording(4009),
		
		/**
		 * get DVR recording
		 */
		ESlingRequestGetDvrRecording(4010),
		
		/**
		 * get the recorded episodes of a series.
		 */
		ESlingRequestGetRecordedEpisodes(4011),
		
		/**
		 * To get channel list.
		 */
		ESlingRequestGetChannels(4012),
		
		/**
		 * To get list of current timers.
		 */
		ESlingRequestGetDvrTimers(4013),
		
		/**
		 * to get Schedules...
		 */
		ESlingRequestGetDvrSchedules(4014),
		
		/**
		 * get the free space on the hard disk.
		 */
		ESlingRequestGetHddSpace(4015),
		
		/**
		 * start factory default request.
		 */
		ESlingRequestFactoryReset(4016),
		
		/**
		 * Codes are sparse: 4025 is not assigned, so valueOf(4025) returns null.
		 */
		ESlingRequestGetDvrProps(4017),

		ESlingRequestPerformHddSetup(4018),
		
		ESlingRequestUnpairHdd(4019),
		
		ESlingRequestUnconfigureDVR(4020),
		
		/**
		 * method to eject the drive.
		 */
		ESlingRequestEjectDvrHardDisk(4021),
		
		/**
		 * Start Set recording with advanced options.
		 */
		ESlingRequestSetRecordingEx(4022),
		
		/**
		 * Method to re-configure the hard disk.
		 */
		ESlingRequestReconfigureHdd(4023),
		
		/**
		 * get thumbnail image requests
		 */
		ESlingRequestLoadThumbnails(4024),
		
		
		/**
		 * start restore recording request
		 */
		ESlingRequestRestoreRecording(4026),
		
		/**
		 * start request to restore the frenchise recording 
		 */
		ESlingRequestRestoreFranchiseRecording(4027),
		
		/**
		 * start delete frenchise recording request
		 */
		ESlingRequestDeleteFranchiseRecording(4028),
		
		/**
		 * User account creation request.
		 */
		ESlingRequestCreateAccount(2001),

		/**
		 * request to add new receiver to the account.
		 */
		ESlingRequestConfigure(2002),

		/**
		 * start re-configuration of the current box
		 */
		ESlingRequestReConfigure(2003),
		
		/**
		 * request to perform channel scan.
		 */
		ESlingRequestRescanLocalChannels(2004),

		/**
		 * request to remove receiver.
		 */
		ESlingRequestRemoveReceiver(2005),

		/**
		 * start scan box request.
		 */
		ESlingRequestScanReceiver(2006),

		/**
		 * start login request 
		 */
		ESlingRequestLogin(2100),

		/**
		 * logout request.
		 */
		ESlingRequestLogout(2101),

		/** 
		 * get channel request
		 */
		ESlingRequestChannels(2102),

		/**
		 * get Programming information request
		 */
		ESlingRequestPrograms(2103),

		/**
		 * get box list request.
		 */
		ESlingRequestBoxList(2104),

		/**
		 * start airing info.
		 */
		ESlingRequestAiringInfo(2105),

		/**
		 * Set key value pair quality option request
		 */
		ESlingRequestSetQuality(2201),
		
		/**
		 * Constants are declared out of numeric order, with the 2000s after the 4000s. Lookup goes
		 * by value, so declaration order only affects ordinal().
		 */
		ESlingRequestConfiguredChannels(2202);
		
		/**
		 * Cached once, because values() returns a fresh copy of the array on every call.
		 */
		private static final ESlingRequestType[] VALUES = values();
		
		/**
		 * Internal value for this request.
		 */
		private int value;

		private ESlingRequestType(int pv) {
			value = pv;
		}
		
		/**
		 * to get the internal value of the request.
		 */
		public int getValue() {
			return value;
		}

		/**
		 * To get the relevant request for a given value, or null if none matches.
		 */
		public static ESlingRequestType valueOf(int value) {
			// Linear scan where the first constant with a matching code wins. If two constants
			// shared a code, the later one could never be returned.
			int i = 0;
			for (i = 0; i < VALUES.length; i++) {
				if (VALUES[i].value == value) {
					return VALUES[i];
				}
			}
			// Unlike the generated valueOf(String), which throws for an unknown name, this returns
			// null, so callers must check the result.
			return null;
		}

	}
}
