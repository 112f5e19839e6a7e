/*
 * Turns callbacks from the streaming engine and the control engine into calls on one
 * SpmControlDelegate. Streaming-engine events enter through handleSPEKEvent, which sends each
 * event type to a private handler; op-complete events are then split again by op code.
 * Control-engine events enter through handleControlEvent. Most handlers fetch the shared
 * SpmControlInternal singleton and update it first, then notify the delegate. If the event, the
 * delegate or that instance is null, the handler logs and drops the event. mapErrorCode turns
 * numeric engine codes into delegate error enums, and anything it does not recognise becomes
 * ESpmControlFailed.
 */
package com.renvito.slingPlayer.spmControl;

import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSEAsyncEvents;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSEBitRateVariationState;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSEErrorCode;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSEOpCode;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSESlingPlayerEventType;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.ESpmControlBitrateVariation;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlDeviceAsyncErrorInfo;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlNotificationMsg;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlStatusCode;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlThumbnail;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEventListener;

/**
 * This class implements callback methods whenever there is any events received
 * from the streaming engine and from the control engine
 * 
 */
public class SpmControlListener implements SpmEventListener,
		SpmControlEventListener {

	/**
	 * Log tag passed to every SpmLogger call in this class except handleControlPTS, which logs
	 * under getClass().getName() instead.
	 */
	private final static String _TAG = "SpmControlListener";
	/**
	 * Not final: the constructor sets it and setSpmControlDelegate can replace it at any time,
	 * possibly with null. That is why every handler checks it for null before calling it.
	 */
	private SpmControlDelegate _spmControlDelegate;
	
	/**
	 * Constructor
	 * 
	 * @param p_Delegate
	 */
	public SpmControlListener(SpmControlDelegate p_Delegate) {
		_spmControlDelegate = p_Delegate;
	}

	/**
	 * Returns true for exactly ten codes: connection failed, no internet connection, and eight
	 * E_SE_Sparcs_ codes. No E_SE_Relay_ code is included. Only the start-failure path uses it,
	 * and only when WAN streaming is disabled, to replace the code that mapErrorCode chose.
	 */
	private boolean checkWANErrorCode(long a_errorCode) {
		if ((a_errorCode == eSEErrorCode.E_SE_Conn_Failed.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Server_Busy
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Server_Not_Available
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_FinderId_Invalid
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Internal_Error
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Req_Not_Allowed
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Invalid_Response
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_Not_Registered
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_Sparcs_ConnList_Empty
						.GetErrorCode())
				|| (a_errorCode == eSEErrorCode.E_SE_No_Internet_Connection
						.GetErrorCode())) {
			return true;
		}

		return false;
	}

	/**
	 * Handles only two request codes, frame save and CC preview; any other request code is ignored
	 * without a log line. Both branches report through OnControlOperationComplete and differ only
	 * in the op code they pass.
	 */
	private void handleControlRequestType(SpmControlEvent a_spmControlEvent) {
		if (null == a_spmControlEvent) {
			return;
		}

		if (SpmControlEvent.SpmControlReqCode.ERequestCurrentVideoFrame == a_spmControlEvent
				.getRequestCode()) {
			// mapControlErrorCode turns EControl_Request_Success into ESpmControlSuccess; every
			// other value, including null, becomes ESpmControlFailed.
			SpmControlDelegate.SpmControlErrorCode eControlErrorCode = mapControlErrorCode(a_spmControlEvent
					.getErrorCode());
			if (null != _spmControlDelegate) {
				_spmControlDelegate.OnControlOperationComplete(
						SpmControlDelegate.SpmControlOpCode.ESpmOpSaveFrame,
						eControlErrorCode);
			}

			else {
				SpmLogger
						.LOGString_Error(
								_TAG,
								"handleControlRequestType: spmcontrol delegate is null");
			}
		}

		else if (SpmControlEvent.SpmControlReqCode.ERequestCCPreview == a_spmControlEvent
				.getRequestCode()) {
			// Same mapping as the frame-save branch, but the delegate receives ESpmOpCCPreview as
			// the op code.
			SpmControlDelegate.SpmControlErrorCode eControlErrorCode = mapControlErrorCode(a_spmControlEvent
					.getErrorCode());
			if (null != _spmControlDelegate) {
				_spmControlDelegate.OnControlOperationComplete(
						SpmControlDelegate.SpmControlOpCode.ESpmOpCCPreview,
						eControlErrorCode);
			}

			else {
				SpmLogger
						.LOGString_Error(
								_TAG,
								"handleControlRequestType: spmcontrol delegate is null");
			}
		}
	}

	/**
	 * Checks the async code against a chain of cases; a code that matches none is dropped
	 * silently. Where a branch touches SpmControlInternal, it updates that state before it calls
	 * the delegate.
	 */
	private void handleSPEK_Async(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG, "handleSPEK_Async: Event not handled");
			return;
		}

		eSEAsyncEvents asyncCode = a_event.GetAsyncCode();

		if (eSEAsyncEvents.E_SE_Event_Video_Lock_Abscent == asyncCode) {
			// The lock-absent case, the lock-present case and the unsupported-signal case all
			// record lock state first. Unsupported signal is stored as "no lock", the same as lock
			// absent, but the delegate receives a different status code.
			controlInternal.onVideoLockPresent(false);
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlNoVideoSignal,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_Video_Lock_Present == asyncCode) {
			controlInternal.onVideoLockPresent(true);
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlVideoSignalPresent,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_UnSupported_Signal == asyncCode) {
			controlInternal.onVideoLockPresent(false);
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlUnSupportedSignal,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_Audio_Only == asyncCode) {
			// Audio-only and HDMI status changes go straight to the delegate and leave internal
			// state untouched.
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlAudioOnly,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_HDMIStatusChange == asyncCode) {
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlHDMIStatusChange,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_HTTP_StreamInfo == asyncCode) {
			// HTTP stream info is only logged; the delegate is not told.
			SpmLogger.LOGString_Message(_TAG, "E_SE_Event_HTTP_StreamInfo");
		}

		else if (eSEAsyncEvents.E_SE_Event_HLS_PlayerPreparing == a_event
				.GetAsyncCode()) {
			// Nothing to do while the player is preparing
		}

		else if (eSEAsyncEvents.E_SE_Event_HLS_PlayerPrepareComplete == a_event
				.GetAsyncCode()) {
			// Handled the same way as E_SE_Event_FirstFrame_Rendering further down: stop the
			// optimizing timer, record the first frame, then report
			// ESpmControlFirstFrameRendering. Either event therefore ends the optimizing phase.
			controlInternal.stopOptimizingTimer();
			controlInternal.onFirstFrameRendered();
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlFirstFrameRendering,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_HLS_NotSupported == a_event
				.GetAsyncCode()) {
			// onHLSNotSupported runs only when no stream switch is already in progress. The
			// delegate still gets the render-failed switch status in both cases.
			if (!controlInternal.isSwitchingStreamMode()) {
				controlInternal.onHLSNotSupported();
			}
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlStreamSwitchStartedOnRenderFailed,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_HLS_Player_VideoLagging == a_event
				.GetAsyncCode()) {
			// A lagging player gets a surface switch only when restartHlsPlayer reports true. The
			// delegate gets no status for this event.
			if (controlInternal.restartHlsPlayer()) {
				controlInternal.switchSurface();
			}
		}

		else if ((eSEAsyncEvents.E_SE_Event_HLS_Aspect_Change == a_event
				.GetAsyncCode())
				|| (eSEAsyncEvents.E_SE_Event_HLS_Resolution_Change == a_event
						.GetAsyncCode())) {
			// Aspect and resolution changes share one path: the video view is refreshed before the
			// delegate hears that display parameters changed.
			controlInternal.updateVideoView();

			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlStreamDisplayParamChanged,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_Unsupported_SB_Model == a_event
				.GetAsyncCode()) {
			// An unsupported model is only reported as an error. Unlike the firmware case below,
			// it leaves the HLS support flag unchanged.
			_spmControlDelegate
					.OnControlError(SpmControlDelegate.SpmControlErrorCode.ESpmUnsupportedBox);
		}

		else if (eSEAsyncEvents.E_SE_Event_Unsupported_FW == a_event
				.GetAsyncCode()) {
			// Clears HLS support for the box before the delegate receives ESpmUnsupportedFirmWare.
			controlInternal.setHLSSupportForSB(false);
			_spmControlDelegate
					.OnControlError(SpmControlDelegate.SpmControlErrorCode.ESpmUnsupportedFirmWare);
		}

		else if (eSEAsyncEvents.E_SE_Event_MediaComponentError == a_event
				.GetAsyncCode()) {
			// A media component error is reported to the delegate as ESpmStreamInitFailed.
			_spmControlDelegate
					.OnControlError(SpmControlDelegate.SpmControlErrorCode.ESpmStreamInitFailed);
		}

		else if (eSEAsyncEvents.E_SE_Event_FirstFrame_Rendering == a_event
				.GetAsyncCode()) {
			controlInternal.stopOptimizingTimer();
			controlInternal.onFirstFrameRendered();
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlFirstFrameRendering,
							null);
		}

		else if (eSEAsyncEvents.E_SE_Event_MediaEngineReady == a_event
				.GetAsyncCode()) {
			// The started status is sent every time. The isHLSNativeProxy check that follows only
			// adds a log line and changes nothing else.
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlMediaEngineStarted,
							null);
			SpmLogger.LOGString(_TAG, "E_SE_Event_MediaEngineReady...");

			if (!SpmControlHelper.isHLSNativeProxy()){
				SpmLogger.LOGString(_TAG, "E_SE_Event_MediaEngineReady not handled since not NativeProxy...");
			}

		}

		else if (eSEAsyncEvents.E_SE_Event_MediaEngineNoComm == a_event
				.GetAsyncCode()) {
			SpmLogger.LOGString(_TAG, "E_SE_Event_MediaEngineNoComm...");

			// NoComm and Stopped go through the same call with argument 0. The stopped status
			// reaches the delegate only when onSPEKMediaEngineStopped returns true, so each event
			// yields at most one such status.
			if (controlInternal.onSPEKMediaEngineStopped(0)) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlMediaEngineStopped,
								null);
			}

		}

		else if (eSEAsyncEvents.E_SE_Event_MediaEngineStopped == a_event
				.GetAsyncCode()) {
			SpmLogger.LOGString(_TAG, "E_SE_Event_MediaEngineStopped...");

			if (controlInternal.onSPEKMediaEngineStopped(0)) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlMediaEngineStopped,
								null);
			}
		}
	}

	/**
	 * Converts the raw error info through controlInternal.onAsyncBoxErrorInfo and passes the
	 * result to OnControlDeviceAsynError. Any exception from either call is caught and printed,
	 * and in that case the delegate is not called.
	 */
	private void handleSPEK_AsyncErrorInfo(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_AsyncInfo: Event not handled");
			return;
		}

		try {
			SpmLogger.LOGString(_TAG, "handleSPEK_AsyncErrorInfo...");

			SpmControlDeviceAsyncErrorInfo spmAsyncErrorInfo = controlInternal
					.onAsyncBoxErrorInfo(a_event.getAsyncErrorInfo());
			_spmControlDelegate.OnControlDeviceAsynError(spmAsyncErrorInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Only SpmControlInternal receives the stream info; the delegate is never called here. A null
	 * delegate still makes the handler drop the event, though.
	 */
	private void handleSPEK_AsyncInfo(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_AsyncInfo: Event not handled");
			return;
		}
		try {
			// Notify the control internal
			controlInternal.onHLSStreamEvent(a_event.getAsyncInfo());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	/**
	 * Lets controlInternal build the SpmControlThumbnail, then hands it to
	 * OnControlThumbnailComplete. Exceptions are printed and swallowed, just as in the error-info
	 * handler.
	 */
	private void handleSPEK_AsyncThumbnail(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_AsyncThumbnail: Event not handled");
			return;
		}
		try {
			SpmLogger.LOGString(_TAG, "handleSPEK_AsyncThumbnail...");
			//Notify the control internal
			SpmControlThumbnail spmControlThumbnail = controlInternal
					.onAsyncThumbnail(a_event.getAsyncThumbnail());
			_spmControlDelegate
					.OnControlThumbnailComplete(spmControlThumbnail);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}	
	private void handleSPEK_BitRateVariation(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_BitRateVariation: Event not handled");
			return;
		}
		SpmLogger.LOGString_Message(_TAG,
				"handleSPEK_BitRateVariation: " + a_event.getBitRateVariationState());
		// Only EStateGood maps to ESpmControlStateGood. Every other state, including a null one,
		// is reported as ESpmControlStateBad.
		if (eSEBitRateVariationState.EStateGood==a_event.getBitRateVariationState()){
			_spmControlDelegate.OnControlBitRateVariation(ESpmControlBitrateVariation.ESpmControlStateGood);
		}
		else{
			_spmControlDelegate.OnControlBitRateVariation(ESpmControlBitrateVariation.ESpmControlStateBad);
		}
		
	}
	
	/**
	 * Reached from handleSPEKEvent only for E_SE_Error, yet it checks the event type again below,
	 * so a direct call with another type does nothing.
	 */
	private void handleSPEK_Error(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_Error: Event not handled");
			return;
		}

		if (SpmEvent.eSESlingPlayerEventType.E_SE_Error != a_event
				.GetEventType()) {
			return;
		}

		SpmLogger.LOGString_Message(_TAG,
				"handleSPEK_Error: Streaming OnError = "
						+ a_event.GetErrorCode());

		// Order here is: first the stopping-on-error status, then the internal error record, then
		// the mapped error. The delegate therefore always sees the status before the error itself.
		_spmControlDelegate
				.OnControlStatus(
						SpmControlDelegate.SpmControlStatusCode.ESpmControlStoppingOnError,
						null);

		// GetErrorCode returns an eSEErrorCode, and its numeric value is mapped.
		// SpmControlInternal receives the ordinal of the resulting delegate enum, not the engine
		// code.
		SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event
				.GetErrorCode().GetErrorCode());
		// Notify the control internal
		controlInternal.onSPEKError(eErrCode.ordinal());
		_spmControlDelegate.OnControlError(eErrCode);
	}

	private void handleSPEK_NotificationMsg(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_NotificationMsg: Event not handled");
			return;
		}

		try {
			SpmLogger.LOGString(_TAG,
					"handleSPEK_NotificationMsg...");

			SpmControlNotificationMsg spmcontrolNotificationMsg = controlInternal
					.onAsyncNotificationMsg(a_event.getAsyncNotificationMsg());

			_spmControlDelegate
					.OnControlAsynNotificationMsg(spmcontrolNotificationMsg);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Routes each op code to its own handler; an unknown op code is logged together with its op
	 * error code. The delegate is not checked here because each sub-handler checks it.
	 */
	private void handleSPEK_OperationComplete(SpmEvent a_event) {
		if (null == a_event) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_OperationComplete: Event value is null");
			return;
		}

		eSEOpCode opCode = a_event.GetOperationStatusCode();

		if (eSEOpCode.E_SE_Op_Player_Initialize == opCode) {
			handleSPEK_OperationCompleteInitialize(a_event);
		}

		else if (eSEOpCode.E_SE_Op_Stop == opCode) {
			handleSPEK_OperationCompleteStop(a_event);
		}

		else if (eSEOpCode.E_SE_Op_Start == opCode) {
			handleSPEK_OperationCompleteStart(a_event);
		}

		else if (eSEOpCode.E_SE_Op_ApplyEncodeParam == opCode) {
			handleSPEK_OperationCompleteUpdateStream(a_event);
		}

		else if (eSEOpCode.E_SE_Op_InputChange == opCode) {
			handleSPEK_OperationCompleteInputChange(a_event);
		}
		else if (eSEOpCode.E_SE_Op_LoadInputCfg == opCode) {
			handleSPEK_OperationCompleteLoadInputCfg(a_event);
		}
		else if (eSEOpCode.E_SE_Op_LoadConfig == opCode) {
			handleSPEK_OperationCompleteLoadConfig(a_event);
		}
		else if (eSEOpCode.E_SE_Op_SendAdvIRCommand == opCode) {
			handleSPEK_OperationCompleteAdvIRCommand(a_event);
		}		
		else if (eSEOpCode.E_SE_Op_GetSparcsResponse == opCode) {
			handleSPEK_OperationCompleteSparcsResponse(a_event);
		}		
		else {
			SpmLogger.LOGString(_TAG, "did not handle handleSPEK_OperationComplete"+a_event.GetOpErrorCode());
		}
	}

	private void handleSPEK_OperationCompleteAdvIRCommand(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == controlInternal)
				|| (null == _spmControlDelegate)) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteLoadInputCfg: input argument list is not correct");
			return;
		}

		SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event
				.GetOpErrorCode());
		// Reports the IR command result with its mapped error code, e.g. E_SE_Op_Timeout arrives
		// as ESpmConnectionTimeOut.
		_spmControlDelegate
				.OnControlOperationComplete(
						SpmControlDelegate.SpmControlOpCode.ESpmSendAdvIRCommand,
						eErrCode);

	}
	
	/**
	 * Does not use SpmControlInternal. Only E_SE_Op_Success counts as success; every other code is
	 * reported as a plain ESpmControlFailed without going through mapErrorCode.
	 */
	private void handleSPEK_OperationCompleteInitialize(SpmEvent event) {
		if ((null == event) || (null == _spmControlDelegate)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_OperationCompleteInitialize: Event not handled");
			return;
		}// Checks for the valid resource

		if (eSEErrorCode.E_SE_Op_Success.GetErrorCode() == event
				.GetOpErrorCode()) {
			_spmControlDelegate
					.OnControlOperationComplete(
							SpmControlDelegate.SpmControlOpCode.ESpmOpInit,
							SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess);
			SpmLogger.LOGString(_TAG,
					"handleSPEK_OperationCompleteInitialize = "
							+ event.GetOpErrorCode());
		} else {

			_spmControlDelegate
					.OnControlOperationComplete(
							SpmControlDelegate.SpmControlOpCode.ESpmOpInit,
							SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed);
			SpmLogger.LOGString(_TAG,
					"handleSPEK_OperationCompleteInitialize = "
							+ event.GetOpErrorCode());
		}
	}
	
	/**
	 * Initialises video input and reports completion only when no stream switch is pending for
	 * this input change.
	 */
	private void handleSPEK_OperationCompleteInputChange(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == controlInternal)
				|| (null == _spmControlDelegate)) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteInputChange: input argument list is not correct");
			return;
		}
		// When a switch is pending, nothing is reported here. Completion is reported later by
		// onStreamingOptimizingEvent on the first streaming event, which also clears the flag.
		if(!controlInternal.isSwitchStreamOnInputChange())
		{
			controlInternal.initializeVideoInput();
			SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event.GetOpErrorCode());
			_spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmOpInputChange, eErrCode);
			// The surface is switched only when restartHlsPlayerOnInputChange returns true, and
			// only after the delegate has been told the input change completed.
			if (true == controlInternal.restartHlsPlayerOnInputChange()) {
				controlInternal.switchSurface();
			}
		}
	}

	private void handleSPEK_OperationCompleteLoadConfig(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == controlInternal)
				|| (null == _spmControlDelegate)) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteLoadConfig: input argument list is not correct");
			return;
		}
		SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event
				.GetOpErrorCode());
		// Forwards the mapped code with ESpmOpLoadConfig. This handler and the load-input-config
		// one differ only in op code and log text.
		_spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmOpLoadConfig,
				eErrCode);

	}
	
	private void handleSPEK_OperationCompleteLoadInputCfg(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == controlInternal)
				|| (null == _spmControlDelegate)) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteLoadInputCfg: input argument list is not correct");
			return;
		}

		SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event
				.GetOpErrorCode());
		_spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmOpLoadInputCfg,
				eErrCode);

	}
	
	/**
	 * Does not require a delegate, because only SpmControlInternal is notified; the delegate never
	 * hears about this operation.
	 */
	private void handleSPEK_OperationCompleteSparcsResponse(SpmEvent a_event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == a_event) || (null == controlInternal)) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteSparcsResponse: input argument list is not correct");
			return;
		}
		mapErrorCode(a_event.GetOpErrorCode());
		controlInternal.onGettingSparcsResponse();
	}
	
	/**
	 * Splits into three outcomes: success, stream conflict, and any other failure. On the failure
	 * path the error may be refined before it is reported.
	 */
	private void handleSPEK_OperationCompleteStart(SpmEvent event) {
		boolean start_handled;
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_OperationCompleteStart: Event not handled");
			return;
		}// Checks for the valid resource
		long operationError = event.GetOpErrorCode();

		if (eSEErrorCode.E_SE_Op_Success.GetErrorCode() == operationError) {	
			
		//Use boolean as we may not consume the call back in certain conditions
			 start_handled = controlInternal.onStartOperationComplete();

		
			// Read after onStartOperationComplete, so it reflects whatever that call recorded.
			int startError=controlInternal.getLastStreamStartStatus();
			SpmLogger.LOGString_Message(
					_TAG,
					"handleSPEK_OperationCompleteStart: Start handled = "
							+ start_handled+", startError = "+startError);	
			// If SpmControlInternal did not consume the completion, success goes to the delegate.
			// If it did consume it, the delegate hears about a failure only when startError is
			// negative; a consumed start with a non-negative status reports nothing from here.
			if(!start_handled){
				_spmControlDelegate
				.OnControlOperationComplete(
						SpmControlDelegate.SpmControlOpCode.ESpmOpStart,
						SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess);
			}		
			
			else{
				if(startError < 0){
					_spmControlDelegate
					.OnControlOperationComplete(
							SpmControlDelegate.SpmControlOpCode.ESpmOpStart,
							SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed);
				}
			}
		}

		else if (eSEErrorCode.E_SE_StreamConflict.GetErrorCode() == operationError) {
			// The conflict is recorded internally first. mapErrorCode then turns
			// E_SE_StreamConflict into ESpmStreamConflict for the delegate.
			controlInternal.onStartConflict();

			SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(event.GetOpErrorCode());
			_spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmOpStart,eErrCode);
		}

		else {
			// The mapped code is adjusted below: an invalid password on an unconfigured box, or a
			// WAN-type error while WAN streaming is disabled, each get a more specific code.
			long errorCode = event.GetOpErrorCode();
			SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(errorCode);

			if (SpmControlDelegate.SpmControlErrorCode.ESpmInvalidPassword == eErrCode) {
				// see if unconfigured box
				if (controlInternal.isUnconfigured()) {
					eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmUnconfiguredBox;
				}
			}

			else if (controlInternal.isWanStreamingDisabled()) {
				if (checkWANErrorCode(errorCode)) {
					// Example: E_SE_Sparcs_Server_Busy maps to ESpmResolveFailed. With isHome 0 it
					// becomes ESpmStreamRestrictedByBackend, with a negative isHome it stays
					// ESpmResolveFailed, and with a positive isHome it becomes
					// ESpmConnectionFailed.
					int isHome = controlInternal.getIsHome();

					if (isHome == 0) {
						eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamRestrictedByBackend;

						SpmLogger
								.LOGString_Error(_TAG,
										"handleSPEK_OperationCompleteStart: ESpmStreamRestrictedByBackend");
					}

					else if (isHome < 0) {
						eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmResolveFailed;

						SpmLogger
								.LOGString_Error(_TAG,
										"handleSPEK_OperationCompleteStart: ESpmResolveFailed");
					}

					else {
						eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmConnectionFailed;

						SpmLogger
								.LOGString(_TAG,
										"handleSPEK_OperationCompleteStart: ESpmConnectionFailed");
					}
				}
			}

			// Notify the control internal
			controlInternal.onStartFailure(eErrCode.ordinal());

			// Check for Stream Switch Failed
			if (!controlInternal.isSwitchingStreamMode()) {
				// onStartFailure has already received the refined code's ordinal. During a stream
				// switch the delegate gets a generic ESpmStreamSwitchFailed error instead of the
				// start completion with that code.
				_spmControlDelegate
						.OnControlOperationComplete(
								SpmControlDelegate.SpmControlOpCode.ESpmOpStart,
								eErrCode);
			}

			else {
				_spmControlDelegate
						.OnControlError(SpmControlDelegate.SpmControlErrorCode.ESpmStreamSwitchFailed);
			}
		}
	}

	/**
	 * Unlike start, only the event and the delegate are checked up front. SpmControlInternal is
	 * fetched inside each branch, and if it is null the stop is logged rather than reported.
	 */
	private void handleSPEK_OperationCompleteStop(SpmEvent a_event) {
		if ((null == a_event) || (null == _spmControlDelegate)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_OperationCompleteStop: Event not handled");
			return;
		}// Checks for the valid resource

		long operationError = a_event.GetOpErrorCode();
		boolean stop_handled;

		if (eSEErrorCode.E_SE_Op_Success.GetErrorCode() == operationError) {
			SpmControlInternal controlInternal = SpmControlInternal
					.getControlInstance();
			if (null != controlInternal) {
	
				
				//Use boolean as we may not consume the call back in certain conditions
				 stop_handled = controlInternal.onStopOperationComplete();
			
				int startError=controlInternal.getLastStreamStartStatus();
				SpmLogger.LOGString_Message(
						_TAG,
						"handleSPEK_OperationCompleteStop: Stop handled = "
								+ stop_handled+", startError = "+startError);
				// When SpmControlInternal does not consume the stop and the media engine has
				// stopped, the delegate gets the media-engine-stopped status instead of a stop
				// completion.
				if(!stop_handled){
					if(controlInternal.isMediaEngineStopped())
					{
						SpmLogger.LOGString_Error(_TAG,"handleSPEK_OperationCompleteStop: Stop success stopDueToMediaEngineStopped!!");
						_spmControlDelegate.OnControlStatus(SpmControlStatusCode.ESpmControlMediaEngineStopped, null);
					}
					else{
						_spmControlDelegate
						.OnControlOperationComplete(
								SpmControlDelegate.SpmControlOpCode.ESpmOpStop,
								SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess);
					}
				}
				else{
					// A consumed stop followed by a negative start status is treated as a failed
					// stream switch. It is recorded through onStartFailure and then reported as an
					// error. A consumed stop with a non-negative status reports nothing.
					if(startError < 0){
						SpmControlDelegate.SpmControlErrorCode eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamSwitchFailed;
						controlInternal
								.onStartFailure(eErrCode
										.ordinal());
						_spmControlDelegate
								.OnControlError(eErrCode);
					}
				}
			}

			else {
				SpmLogger.LOGString_Error(
						_TAG,
						"handleSPEK_OperationCompleteStop: controlInternal is null");
			}
		}

		else {
			// All three flags start false, so a null SpmControlInternal falls through to the final
			// "not notified" log.
			boolean stopfail_notified = false;
			boolean stopDueToMediaEngineStopped = false;
			boolean switchingStreamMode = false;
			SpmControlInternal controlInternal = SpmControlInternal
					.getControlInstance();
			
			if (null != controlInternal) {
				switchingStreamMode = controlInternal.isSwitchingStreamMode();
				stopDueToMediaEngineStopped=controlInternal.isMediaEngineStopped(); 
				// The switching and engine-stopped flags are read before onStopFailure runs, so
				// they describe the state from before failure handling.
				stopfail_notified = controlInternal.onStopFailure();
			}

			// Priority on a failed stop is: switch failure first, then media engine stopped, then
			// a stop failure that internal code agreed to surface (with the mapped code), else
			// only a log line.
			if (true == switchingStreamMode) {
				_spmControlDelegate
						.OnControlError(SpmControlDelegate.SpmControlErrorCode.ESpmStreamSwitchFailed);
			}
			else if(true==stopDueToMediaEngineStopped){
				SpmLogger.LOGString_Error(_TAG,
						"handleSPEK_OperationCompleteStop: Stop Fail stopDueToMediaEngineStopped!!");
				_spmControlDelegate.OnControlStatus(
						SpmControlStatusCode.ESpmControlMediaEngineStopped, null);
			}
			else if (true == stopfail_notified) {
				SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(a_event
						.GetOpErrorCode());

				_spmControlDelegate
						.OnControlOperationComplete(
								SpmControlDelegate.SpmControlOpCode.ESpmOpStop,
								eErrCode);
			}

			else {
				SpmLogger.LOGString_Error(
						_TAG,
						"handleSPEK_OperationCompleteStop: Stop Fail not notified!!");
			}
		}
	}

	/**
	 * The code is mapped before the delegate check. onEncodeParamsChangeComplete runs only when a
	 * delegate exists, but a null SpmControlInternal still lets the completion reach the delegate.
	 */
	private void handleSPEK_OperationCompleteUpdateStream(SpmEvent spmEvent) {
		if (null == spmEvent) {
			SpmLogger
					.LOGString_Error(_TAG,
							"handleSPEK_OperationCompleteUpdateStream: Event value is null");
			return;
		}

		SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(spmEvent
				.GetOpErrorCode());

		if (null != _spmControlDelegate) {
			// Notify the control internal
			SpmControlInternal controlInternal = SpmControlInternal
					.getControlInstance();
			if (controlInternal != null) {
				controlInternal.onEncodeParamsChangeComplete();
			}

			_spmControlDelegate
					.OnControlOperationComplete(
							SpmControlDelegate.SpmControlOpCode.ESpmOpUpdateStream,
							eErrCode);
		}

		else {
			SpmLogger.LOGString_Error(_TAG,

			"handleSPEK_OperationCompleteUpdateStream: spmcontrol delegate is null");
		}
	}

	/**
	 * Streaming and Optimizing go to onStreamingOptimizingEvent along with the event's op error
	 * code. Every other status is forwarded only when no stream switch is in progress, which keeps
	 * connection steps of a switch from reaching the delegate.
	 */
	private void handleSPEK_StatusChange(SpmEvent event) {
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if ((null == event) || (null == _spmControlDelegate)
				|| (null == controlInternal)) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEK_StatusChange: Event not handled");
			return;
		}

		if (SpmEvent.eSESlingPlayerStatus.E_SE_Streaming == event
				.GetPlayerStatusCode()) {
			onStreamingOptimizingEvent(true, event.GetOpErrorCode());
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Buffering == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlBuffering,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Connected == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlConnected,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Connecting == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlConnecting,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_TCP == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmConnectingTCP,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_RELAY == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmConnectingRELAY,
								null);
			}

		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Controlling == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {

				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlControlling,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Locating == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlLocating,
								null);
			}
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Optimizing == event
				.GetPlayerStatusCode()) {

			// Optimizing status also starts the optimizing timer inside
			// onStreamingOptimizingEvent. A streaming event or a first-frame event stops it.
			onStreamingOptimizingEvent(false, event.GetOpErrorCode());
		}

		else if (SpmEvent.eSESlingPlayerStatus.E_SE_Starting == event
				.GetPlayerStatusCode()) {

			if (!controlInternal.isSwitchingStreamMode()) {
				_spmControlDelegate
						.OnControlStatus(
								SpmControlDelegate.SpmControlStatusCode.ESpmControlStarting,
								null);
			}
			// Runs whether or not the Starting status was forwarded, so internal state advances
			// during a stream switch too.
			controlInternal.onStartingEvent();
		}
	}

	/**
	 * Starts from ESpmControlFailed and changes it only for EControl_Request_Success, so null or
	 * any other value yields failed.
	 */
	private SpmControlDelegate.SpmControlErrorCode mapControlErrorCode(
			SpmControlEvent.SpmControlEventError a_ControlEventError) {

		SpmControlDelegate.SpmControlErrorCode eControlErrCode =

		SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed;

		if (SpmControlEvent.SpmControlEventError.EControl_Request_Success == a_ControlEventError) {
			eControlErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess;
		}

		else if (SpmControlEvent.SpmControlEventError.EControl_Request_Success == a_ControlEventError) {
		}

		return eControlErrCode;
	}

	/**
	 * Public, static and stateless: a fixed chain of comparisons against engine codes. An unlisted
	 * code, such as E_SE_Relay_FinderId_Invalid's neighbours outside the listed groups, keeps the
	 * default ESpmControlFailed.
	 */
	public static SpmControlDelegate.SpmControlErrorCode mapErrorCode(long p_ErrorCode) {
		SpmControlDelegate.SpmControlErrorCode eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed;

		// Operation Success
		if (p_ErrorCode == eSEErrorCode.E_SE_Op_Success.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess;
		}// Operation Failed
		else if (p_ErrorCode == eSEErrorCode.E_SE_Op_Failed.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed;
		}// Operation Timeout
		else if (p_ErrorCode == eSEErrorCode.E_SE_Op_Timeout.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmConnectionTimeOut;
		}// Invalid password
		else if (p_ErrorCode == eSEErrorCode.E_SE_InvalidPassword
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmInvalidPassword;
		}// Stream Conflict
		else if (p_ErrorCode == eSEErrorCode.E_SE_StreamConflict
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamConflict;
		}// Stream Conflict Setup
		else if (p_ErrorCode == eSEErrorCode.E_SE_StreamConflictSetup
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamConflictBySetup;
		}// Failed to connect box
		else if (p_ErrorCode == eSEErrorCode.E_SE_Conn_Failed.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmConnectionFailed;
		}// Invalid IP or port
		else if (p_ErrorCode == eSEErrorCode.E_SE_Conn_Invalid_IP_or_Port
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmInvalidIpOrPort;
		}// Tuner busy
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_fail_Tuners_Busy
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmTunerBusy;
		}// Tuner in bad state
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_fail_Tuners_Bad_State
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmTunerBadState;
		}

		// Sparcs failure
		else if (p_ErrorCode == eSEErrorCode.E_SE_Sparcs_FinderId_Invalid
				.GetErrorCode()
				|| (p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Not_Registered
						.GetErrorCode())
				|| (p_ErrorCode == eSEErrorCode.E_SE_Relay_FinderId_Invalid
						.GetErrorCode())) {
			// Sparcs finder-ID and not-registered errors and the relay finder-ID error all
			// collapse into ESpmInvalidFinderId.
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmInvalidFinderId;
		} else if (p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Server_Busy
				.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Server_Not_Available
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Invalid_Response
						.GetErrorCode()) {
			// Sparcs busy, unavailable and invalid-response all become ESpmResolveFailed. Other
			// Sparcs errors fall into the generic group further down.
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmResolveFailed;
		}

		// FW Upgrade in Progress
		else if (p_ErrorCode == eSEErrorCode.E_SE_Fw_Upgrade_InProgress
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmFwUpgradeInProgress;
		}// Stream Disabled
		else if (p_ErrorCode == eSEErrorCode.E_SE_StreamDisabled
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamDisabled;
		}// Unconfigured box
		else if (p_ErrorCode == eSEErrorCode.E_SE_Unconfigured_SlingBox
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmUnconfiguredBox;
		}// LAN streaming disabled
		else if (p_ErrorCode == eSEErrorCode.E_SE_LANStreamDisabled
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmLanStreamingDisabled;
		}// Wan streaming disabled
		else if (p_ErrorCode == eSEErrorCode.E_SE_WANStreamDisabled
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmWanStreamingDisabled;
		}// Box is offline
		else if (p_ErrorCode == eSEErrorCode.E_SE_SlingBox_Is_Offline
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmBoxOffline;
		}// Slingbox connection reset
		else if (p_ErrorCode == eSEErrorCode.E_SE_SlingBox_Connection_Reset
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmConnectionReset;
		}// TakeOver
		else if (p_ErrorCode == eSEErrorCode.E_SE_TakeOver.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmTakeOver;
		}// TakeOver Setup
		else if (p_ErrorCode == eSEErrorCode.E_SE_TakeOverSetup.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmTakeOverBySetup;
		}// Disconnected
		else if (p_ErrorCode == eSEErrorCode.E_SE_Disconnected.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmBoxConnectionLost;
		}// Stream now has no data to send
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_No_Data.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamNoData;
		}// Stream Media Unplugged
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_Media_Unplugged
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamMediaUnplugged;
		}// Stream Media Rebooted
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_Media_Rebooted
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamMediaRebooted;
		}// Stream Media Upgrade Started
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_Media_FwUpgrade_Started
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamMediaFwUpgradeStarted;
		}// Stream TV2 user disconnected
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_Tv2_User_Disconnected
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamTv2UserDisconnected;
		}// User Selected Factory Defaults
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_User_Selected_Factory_Defaults
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamUserSelectedFactoryDefaults;
		}// Stream Restricted By Backend
		else if (p_ErrorCode == eSEErrorCode.E_SE_Stream_Restricted_By_Backend
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamRestrictedByBackend;
		}// TIM error
		else if (p_ErrorCode == eSEErrorCode.E_SE_SlingBox_TIM_Error
				.GetErrorCode()) {
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmStreamTIMError;
		}

		else if (p_ErrorCode == eSEErrorCode.E_SE_Generic.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Op_NotSupported
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Conn_Invalid_Domain
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Internal_Error
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Sparcs_Req_Not_Allowed
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Sparcs_ConnList_Empty
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Relay_Server_Busy
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Relay_Server_Not_Available
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Relay_Internal_Error
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Relay_Req_Not_Allowed
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Relay_Invalid_Response
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Config_Invalid_Product_Id
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Config_Server_Busy
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Config_Server_Not_Available
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Stream_HandShaking_Failure
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_Stream_Generic_Error
						.GetErrorCode()
				|| p_ErrorCode == eSEErrorCode.E_SE_SA_Ping_Not_Received
						.GetErrorCode()) {
			// Every code in this group sets the same value the method started with. For example,
			// E_SE_Relay_Server_Busy and an unknown code both return ESpmControlFailed.
			eErrCode = SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed;
		}

		return eErrCode;
	}

	/**
	 * Pass along all the controller events
	 */
	@Override
	public void handleControlEvent(SpmControlEvent a_spmControlEvent) {
		// Only request events and current-PTS events are handled; other event types are ignored
		// without logging.
		if (null == a_spmControlEvent) {
			return;
		}

		if (SpmControlEvent.EEventType.ERequestEventType == a_spmControlEvent
				.getEventType()) {
			handleControlRequestType(a_spmControlEvent);
		}

		else if (SpmControlEvent.EEventType.ECurrentPTS == a_spmControlEvent
				.getEventType()) {
			handleControlPTS(a_spmControlEvent);
		}
	}

	/**
	 * @param a_spmControlEvent
	 */
	public void handleControlPTS(SpmControlEvent a_spmControlEvent) {
		// The current PTS rides as the second argument of OnControlStatus. Every other status call
		// in this class passes null there.
		if ((null == a_spmControlEvent) || (null == _spmControlDelegate)) {
			return;
		}
		SpmLogger.LOGString_Message(getClass().getName(),
				"Notified PTS: a_currentPTS = "
						+ a_spmControlEvent.getCurrentPTS());
		_spmControlDelegate.OnControlStatus(
				SpmControlStatusCode.ESpmControlCurrentPTS,
				a_spmControlEvent.getCurrentPTS());
	}

	/**
	 * Control-engine errors are accepted and ignored.
	 */
	@Override
	public void handleControlError(int a_iErrorCode) {
	}

	@Override
	public void handleSPEKError(int a_iErrorCode) {
		// Only logs the code; the delegate is not told.
		SpmLogger.LOGString_Error(_TAG, "handleSPEKError = " + a_iErrorCode);
	}

	@Override
	public void handleSPEKEvent(SpmEvent a_event) {
		if (null == a_event) {
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEKEvent: Event value is null");
			return;
		}

		eSESlingPlayerEventType eEventType = a_event.GetEventType();

		// A null event type would make this enum switch throw NullPointerException, since only a
		// null event is checked above.
		switch (eEventType) {
		case E_SE_OperationComplete:
			handleSPEK_OperationComplete(a_event);
			break;

		case E_SE_StatusChange:
			handleSPEK_StatusChange(a_event);
			break;

		case E_SE_Error:
			handleSPEK_Error(a_event);
			break;

		case E_SE_Async:
			handleSPEK_Async(a_event);

			break;
			
		case E_SE_BitRateVariation:	
			handleSPEK_BitRateVariation(a_event);
			break;
			
		case E_SE_AsyncInfo:
			handleSPEK_AsyncInfo(a_event);
			break;
			
		case E_SE_AsyncErrorInfo:
			handleSPEK_AsyncErrorInfo(a_event);
			break;
			
		case E_SE_AsyncThumbnail:	
			handleSPEK_AsyncThumbnail(a_event);
			break;
			
		case E_SE_AsyncNotificationMsg:
			handleSPEK_NotificationMsg(a_event);
			break;	

		// Any other event type is logged and dropped.
		default:
			SpmLogger.LOGString_Error(_TAG,
					"handleSPEKEvent: Unhandled event is received");
			break;
		}

	}

	/**
	 * This function is called on either an optimizing or a streaming event
	 * 
	 * @param streaming
	 * @param errorcode
	 */
	public void onStreamingOptimizingEvent(boolean streaming, long errorcode) {
		// Public, and called from the status handler for both Streaming and Optimizing. It pairs
		// the optimizing timer: starting it on optimizing, stopping it on streaming.
		SpmControlInternal controlInternal = SpmControlInternal
				.getControlInstance();
		if (null == _spmControlDelegate || null == controlInternal) {
			return;
		}
		if (streaming) {
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlStreaming,
							null);

			// Check for the streaming
			if (controlInternal.resetIfFirstStreamingEvent()) {
				// If input change pending, notify
				if (controlInternal.isSwitchStreamOnInputChange()) {
					// The status event's op error code becomes the input-change result, e.g.
					// E_SE_Op_Success gives ESpmControlSuccess.
					SpmControlDelegate.SpmControlErrorCode eErrCode = mapErrorCode(errorcode);
					// The flag is cleared before the delegate is notified, so a later input-change
					// completion is handled by handleSPEK_OperationCompleteInputChange again.
					controlInternal.setSwitchStreamOnInputChange(false);
					_spmControlDelegate
							.OnControlOperationComplete(
									SpmControlDelegate.SpmControlOpCode.ESpmOpInputChange,
									eErrCode);
				}

				// Start the surfaces
				controlInternal.initializeSurface();
			}

			// Runs on every streaming event, not only the first, ahead of the internal streaming
			// notification.
			controlInternal.stopOptimizingTimer();
			// Notify the control internal
			controlInternal.onStreamingEvent();
		} else {
			_spmControlDelegate
					.OnControlStatus(
							SpmControlDelegate.SpmControlStatusCode.ESpmControlOptimizing,
							null);
			controlInternal.startOptimizingTimer();
		}
	}

	/**
	 * Set the Spm controlDelegate
	 * 
	 * @param a_spmControlDelegate
	 */
	public void setSpmControlDelegate(
			SpmControlDelegate a_spmControlDelegate) {
		// Passing null is accepted; afterwards the handlers log and drop events until a delegate
		// is set again.
		_spmControlDelegate = a_spmControlDelegate;

	}
}
