/*
 * Declares the callback contract through which the HLS players and helpers report progress and
 * failures. Events and errors arrive as values of the two nested enums, alongside a
 * presentation-timestamp string callback and three state queries that the implementer answers.
 * SBHLSMediaPlayer sends playback events and errors, and SBHLSPlayerRequestMonitor sends a timeout
 * as eMediaPlayerHLSNotSupportedError.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

public interface SBHLSPlayerListener {

	enum eHLSEventType {
		eDataSourceOptimizingStart, eDataSourceOptimizingEnd, eMediaPlayerPlayComplete, eMediaPlayerSeekComplete, eMediaPlayerBufferingStart, eMediaPlayerBufferingEnd, eMediaPlayerSkipVideo, eMediaPlayerVideoResChanged, eMediaPlayerAudioOnly, eMediaPlayerPreparing, eMediaPlayerPrepareComplete, eMediaPlayerSegmentSaved, eProxyServerStartComplete, eProxyServerStopComplete, eProxyServerNewClient, eDataSourceStreamStarted, eDataSourceStreamStopped, eDataSourceTsDownloadStarted, eDataSourceTsDownloadStopped, eHLSBandwidthBitRateGood, eHLSBandwidthBitRateBad, eSPEKEventAspectChanged, eSPEKEventResolutionChanged, eSPEKEventAudioOnly, eSPEKEventAudioVideo, eSPEKEventVideoLockPresent, eSPEKEventVideoLockAbsent, eSPEKEventVideoUnSupported, eSPEKEventcurrentPTS, eSPEKEventLivePaused, eSPEKEventDisconntinuity, eExoEventTimeStampDiscontinuity, eExoEventTrackChangeAudioOnly, eExoEventTrackChangeAudioVideo,eFirstFrameRendered, eExoPlayerSegmentFed, eExoPlayerDiscontinuityFed, eExoPlayerParamUpdated,eExoPlayerInActive

	};

	/**
	 * eHLSErrorNone is the success value returned by startVideoPlayback rather than a failure.
	 */
	enum eHLSErrorType {
		eHLSErrorNone, eHLSErrorOperation , eMediaPlayerCreateError, eMediaPlayerGenericError, eMediaPlayerHLSNotSupportedError, eMediaPlayerPrepareError, eMediaPlayerSegmentSaveFailed, eProxyServerHandleRequestError, eProxyServerStopError, eDataSourceWriteError, eDataSourceConnectionTimeout,eSegmentMissingError, eExoPlayerInternalError

	};

	public void onHLSEvent(eHLSEventType aEventType);

	public void onHLSError(eHLSErrorType aErrorType);

	public void onHLScurrentPTS(String pts);

	public boolean isPlaybackDVR();

	public boolean isBufferedAfterFirstFrame();

	public boolean isFirstFrameRendered();

}
