package com.renvito.slingPlayer.spmControl;

import android.graphics.Bitmap;

import com.renvito.slingPlayer.spmControl.ump.SpmUmpMediaEventError;
import com.renvito.slingPlayer.spmControl.ump.SpmUmpPlayerMediaEventInfo;

/**
 * Callbacks from the control layer. An implementation is handed in through
 * SpmControlInitParams.setSpmControlDelegate.
 */
public interface SpmControlDelegate {

	/**
	 * Enums and classes nested in an interface are implicitly public and static.
	 */
	enum SpmControlStatusCode {
		/**
		 * The status is passed to OnControlStatus together with an untyped data object.
		 */
		ESpmControlLocating,            //sent in place of "Locating..." status message
		ESpmControlConnecting,          //sent in place of "Connecting..." status message
		ESpmConnectingTCP,
		ESpmConnectingRELAY,
		ESpmControlConnected,           //sent in place of "Connected" status message
		ESpmControlStarting,            //sent in place of "Starting..." status message
		ESpmControlBuffering,           //sent in place of "Buffering..." status message
		ESpmControlOptimizing,          //sent in place of "Optimizing..." status message
		ESpmControlStreaming,           //sent in place of "Streaming" status message
		ESpmControlFirstFrameRendering,
		ESpmControlControlling,         //sent in place of "Controlling" status message
		ESpmControlUnSupportedSignal,   //Streaming but signal not supported by device
		ESpmControlNoVideoSignal,       //Streaming but no video signal
		ESpmControlVideoSignalPresent,  //Video signal found
		ESpmControlAudioOnly,			// Streaming audio only.
		ESpmControlHDMIStatusChange,	// HDMI status changed.
		ESpmControlStreamDisplayParamChanged,			
		ESpmControlStreamSwitchStarted,	// Stream switch started.
		ESpmControlStreamSwitchStartedOnRenderFailed, // Stream switch started on rendering failure.
		ESpmControlStreamSwitchCompleted, // Completion of stream switch 
		ESpmControlStreamSwitchPreStart,  // Before start of new stream in stream switch.
		ESpmControlStreamSwitchPostStart,	// After start of new stream in stream switch.
		ESpmControlStreamStartInitiated, // Streaming start initiated.
		ESpmControlStoppingOnError, // Stopping streaming on error.
		ESpmControlStatusInvalid, // invalid status.
		ESpmControlMediaEngineStopped ,// when media engine is stopped.
		ESpmUmpEndOfPlaylist,
		ESpmUmpUSBMediaDisconnected,
		ESpmControlStreamPreStart,  // Before start of new stream.
		ESpmControlStreamStarting,		// Starting the new stream.
		ESpmControlStreamStartFailed,  // Stream start failed.
		ESpmControlMediaEngineStarted ,// when media engine is started.
		ESpmControlAnalyticsPostStart,
		ESpmControlAnalyticsPreSend,
		ESpmControlCurrentPTS // Current play time stamp.
   }; 
		
	
   /**
    * Device error codes fall in two ranges, 1 to 10 and 2001 to 2003. The stored code, not the
    * ordinal, is what getDeviceError returns.
    */
   enum SpmControlDeviceAsyncError {
		
		ESpmDeviceAsyncErrorSocError(1),
		ESpmDeviceAsyncErrorReboot(2),
		ESpmDeviceAsyncErrorHostPairingFailed(3),

		ESpmDeviceAsyncErrorMediaSourceNotFound(4),
		ESpmDeviceAsyncErrorMediaContentNotFound(5),
		ESpmDeviceAsyncErrorMediaDTCPFailed(6),
		ESpmDeviceAsyncErrorMediaFailedToGetContent(7),
		ESpmDeviceAsyncErrorMediaTranscodeFailed(8),
		ESpmDeviceAsyncErrorMediaRecieveTimeout(9),
		ESpmDeviceAsyncErrorMediaContentEnd(10),

		ESpmDeviceAsyncErrorHostNoData(2001),
		ESpmDeviceAsyncErrorHostExplicitBlanking(2002),
		ESpmDeviceAsyncErrorHostInpBuffOverwrite(2003);

		int _deviceAsyncError;

		SpmControlDeviceAsyncError(int deviceAsyncError) {
			_deviceAsyncError = deviceAsyncError;
		}

		/**
		 * Maps a raw device code to its constant. The first switch handles 1 to 10 and the second
		 * handles 2001 to 2003; each case returns directly.
		 */
		public static SpmControlDeviceAsyncError of(int deviceAsyncError) {
			switch (deviceAsyncError) {
				case 1:
					return ESpmDeviceAsyncErrorSocError;

				case 2:
					return ESpmDeviceAsyncErrorReboot;

				case 3:
					return ESpmDeviceAsyncErrorHostPairingFailed;

				case 4:
					return ESpmDeviceAsyncErrorMediaSourceNotFound;

				case 5:
					return ESpmDeviceAsyncErrorMediaContentNotFound;

				case 6:
					return ESpmDeviceAsyncErrorMediaDTCPFailed;

				case 7:
					return ESpmDeviceAsyncErrorMediaFailedToGetContent;

				case 8:
					return ESpmDeviceAsyncErrorMediaTranscodeFailed;

				case 9:
					return ESpmDeviceAsyncErrorMediaRecieveTimeout;

				case 10:
					return ESpmDeviceAsyncErrorMediaContentEnd;
				default:
					break;
			}

			switch (deviceAsyncError) {
				case 2001:
					return ESpmDeviceAsyncErrorHostNoData;

				case 2002:
					return ESpmDeviceAsyncErrorHostExplicitBlanking;

				case 2003:
					return ESpmDeviceAsyncErrorHostInpBuffOverwrite;
				default:
					break;

			}

			// Any unrecognized code, including 0 and negatives, maps to SocError. The result is
			// then the same as for a real code 1, so callers cannot detect an unknown code from
			// the return value.
			return ESpmDeviceAsyncErrorSocError;
		}


		public int getDeviceError()
		{
			return _deviceAsyncError;
		}
		
	};
	
	
	
	enum ESpmControlBitrateVariation {
		ESpmControlStateNone,
		ESpmControlStateGood,
		ESpmControlStateBad
	};

	/**
	 * Error codes have gaps (2, 9 to 11, 15, and others), so the stored value is the only reliable
	 * number.
	 */
	enum SpmControlErrorCode
	{
		ESpmControlSuccess(0),
		ESpmInvalidPassword(1),
		ESpmStreamConflict(3),
		ESpmConnectionFailed(4),
		ESpmInvalidIpOrPort(5),
		ESpmInvalidFinderId(6),
		ESpmResolveFailed(7),
		ESpmConnectionReset(8),
		ESpmFwUpgradeInProgress(12),
		ESpmStreamDisabled(13),
		ESpmTakeOver(14),
		ESpmBoxConnectionLost(16),
		ESpmConnectionTimeOut(17),
		ESpmUnsupportedBox(27),
		ESpmUnsupportedFirmWare(28),
		ESpmLanStreamingDisabled(29),
		ESpmWanStreamingDisabled(30),
		ESpmBoxOffline(31),
		ESpmStreamInitFailed(32),
		ESpmStreamNoData(33),
		ESpmStreamMediaUnplugged(45),
		ESpmStreamMediaRebooted(46),
		ESpmStreamMediaFwUpgradeStarted(47),
		ESpmStreamTv2UserDisconnected(48),
		ESpmStreamUserSelectedFactoryDefaults(49),
		ESpmStreamTIMError(58),
		ESpmStreamRestrictedByBackend(61),
		ESpmRelayFailed(63),
		ESpmUnconfiguredBox(65),
		ESpmControlFailed(66),
		ESpmStreamDecryptionFailed(67),
		ESpmStreamConflictBySetup(68),
		ESpmTakeOverBySetup(69),
		ESpmTunerBusy(70),
		ESpmTunerBadState(71),
		ESpmStreamSwitchFailed(78);

		int _controlErrorVal;
		SpmControlErrorCode(int controlErrorVal)
		{
			_controlErrorVal = controlErrorVal;
		}
		public int GetControlErrorValue()
		{
			return _controlErrorVal;
		}

		/**
		 * Formats the stored value with a "P-" prefix. For example, ESpmConnectionTimeOut gives
		 * "P-17" and ESpmControlSuccess gives "P-0".
		 */
		public String GetControlErrorString() {
			return "P-" + _controlErrorVal;
		}
	};

	enum SpmControlOpCode {
		ESpmOpInit,
		ESpmOpStart,
		ESpmOpStop,
		ESpmOpChannelChange,
		ESpmOpIrCommand,
		ESpmOpUpdateStream,
		ESpmOpInputChange,
		ESpmOpFlush,
		ESpmOpSaveFrame,
		ESpmOpCCPreview,
		ESpmOpInvalid,
		ESpmOpLoadInputCfg,
		ESpmOpLoadConfig,
		ESpmUmpCommandStart,
		ESpmUmpCommandStop,
		ESpmUmpCommandPause,
		ESpmUmpCommandResume,
		ESpmSendAdvIRCommand
	};
	
	/**
	 * A plain holder with public fields. The bitmap stays null and the sizes stay 0 until the
	 * producer fills them.
	 */
	class SpmControlThumbnail
	{
		public Bitmap _thumbnailBitmap = null;  
		public int			_thumbnailWidth = 0;
		public int			_thumbnailHeight = 0;
		public int			_thumbnailPts = 0; 
	};
	
	
	/**
	 * The event defaults to SocError and every string defaults to null. Readers must handle unset
	 * fields.
	 */
	class SpmControlDeviceAsyncErrorInfo
	{
		public SpmControlDeviceAsyncError _deviceErrorEvent=SpmControlDeviceAsyncError.ESpmDeviceAsyncErrorSocError;
		public String _deviceErrorCode=null;
		public String _deviceErrorTime=null;
		public String _deviceErrorDesc=null;
		public String _deviceErrorInfo=null;
		public String _deviceErrorSeverity=null;
		public String _deviceErrorOperation=null;
		public String _deviceErrorSource=null;
		public String _deviceErrorContext=null;
		public String _deviceErrorRecovery=null;
		public int _deviceTimeBeforeReboot= 0;
		public int _deviceTimeForReboot= 0;
		public String _deviceFwVersion=null;
		public int _deviceBuildVersion= 0;
		public int _deviceStreamingSessionId= 0;

	};
	
	/**
	 * Tuner signal figures, all 0 until set. They are delivered through
	 * OnControlAsynNotificationMsg.
	 */
	class SpmControlNotificationMsg
	{
		
		public int _tunerId = 0;
		public int _rssi = 0;
		public int _snrValue = 0;
		public int _snrPercent = 0;
		public int _signalQuality = 0;
	};

	/* asynchronous notification message (tuner signal information) */
	void OnControlAsynNotificationMsg(SpmControlNotificationMsg notificationMsg);
	
	/* notification when an asynchronous operation is complete */
	void OnControlOperationComplete(SpmControlOpCode spmOpCode, SpmControlErrorCode spmControlErrorCode);
	
	/* general purpose status to upper layer */
	void OnControlStatus (SpmControlStatusCode errorMsg, Object data);


	/*
	this API gets called when buffer level changes
	*/
	void OnControlBufferLevelChanged( int playTimeDiffMS );

	/* this API gets called when bit rate variation changes */
	void OnControlBitRateVariation(ESpmControlBitrateVariation notificationStatus);

	
	/*
	this API gets called when the device reports an asynchronous error
	*/
	void OnControlDeviceAsynError(SpmControlDeviceAsyncErrorInfo errorInfo);
	
	
	/*
	this API gets called when error happens. 
	*/
	void OnControlError( SpmControlErrorCode ErrorCode );

	/* this API gets called when a thumbnail is ready */
	void OnControlThumbnailComplete(SpmControlThumbnail thumbnail);
	
	/* when ever any notification comes from ump player*/
	void onUmpPlayerMediaEvent(SpmUmpPlayerMediaEventInfo MediaEvent); 

	/**
	 * Counterpart to onUmpPlayerMediaEvent for media errors reported by the ump player.
	 */
	void onUmpMediaEventError(SpmUmpMediaEventError MediaError);

}
