/*
 * Receives events from the SPEK event source through SpmEventListener and turns them into
 * callbacks on a SpmSacDelegate. handleSPEKEvent branches on the event type and, for
 * operation-complete events, on the operation code, passing each one to a private handler for that
 * operation. Each handler converts the event's numeric error code into a SpmSacErrorCode, usually
 * through mapErrorCode, and reports it with OnSacOperationComplete under the matching
 * SpmSacOpCode. The delegate is the only state held; it is set at construction and can be swapped
 * with setSpmSacDelegate. Several handlers also require SpmSacInternal.getControlInstance() to be
 * non-null before they report anything.
 */
package com.renvito.slingPlayer.spmSac;

import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate.SpmSacErrorCode;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate.SpmSacOpCode;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate.eSERefreshModeType;

/** This class handles internal and external events. This class handles the Events from SPEK and notifies the Application accordingly. */
public class SpmSacListener implements SpmEventListener {

	private static final String _TAG = "SpmSacListener";

	/**
	 * Spm Sac Listener Delegate
	 * 
	 */
	private SpmSacDelegate _spmSacDelegate;

	/**
	 * 
	 * @param aSpmSacDelegate the SpmSacDelegate Object
	 */
	public SpmSacListener(SpmSacDelegate aSpmSacDelegate) {
		// The delegate is stored as given, even if null; each operation-complete handler checks it
		// for null before calling, so a null delegate just drops those results.
		this._spmSacDelegate = aSpmSacDelegate;
	}

	/**
	 * Reports ESacOpInit to the delegate. On the success code it passes ESpmSacSuccess directly;
	 * otherwise it maps the code. Either way the callback only fires when a control instance
	 * exists and the delegate is set, while the log line is written in both branches regardless.
	 */
	private void handleInitComplete(SpmEvent aEvent) {

		if (SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode() == aEvent.GetOpErrorCode()) {
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpInit,
							SpmSacErrorCode.ESpmSacSuccess);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"handleSPEK_OperationCompleteInitialize = " + aEvent.GetOpErrorCode());
		} else {
			// mapErrorCode never returns success here, because this branch runs only for
			// non-success codes.
			SpmSacErrorCode opErrCode = mapErrorCode(aEvent.GetOpErrorCode());
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpInit,
							opErrCode);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"handleSPEK_OperationCompleteInitialize = " + aEvent.GetOpErrorCode());
		}
	}

	/**
	 * The event's error code does double duty here: 0 means the SAC box list is ready and 1 means
	 * the LAN box list is ready, and that value picks the op code. For example, a code of 1 yields
	 * OnSacOperationComplete(ESacOpGetLANBoxList, ESpmSacSuccess) without going through
	 * mapErrorCode.
	 */
	private void handleBoxListComplete(SpmEvent aEvent) {

		SpmSacErrorCode opErrCode;

		// Compared against the literal 0 rather than the E_SE_Op_Success constant used by the
		// other handlers.
		if (0 == aEvent.GetOpErrorCode()) {
			SpmLogger.LOGString("SpmSacListener", " opErrCode is 0, get SAC box list");

			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpGetSACBoxList,
							SpmSacErrorCode.ESpmSacSuccess);
				}
			}
		} else if (1 == aEvent.GetOpErrorCode()) {
			SpmLogger.LOGString("SpmSacListener", " opErrCode is 1, get LAN box list");

			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpGetLANBoxList,
							SpmSacErrorCode.ESpmSacSuccess);
				}
			}
		} else {
			// Any code other than 0 or 1 is mapped and always reported under ESacOpGetSACBoxList,
			// whichever list the request was for.
			opErrCode = mapErrorCode(aEvent.GetOpErrorCode());
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate
							.OnSacOperationComplete(SpmSacOpCode.ESacOpGetSACBoxList, opErrCode);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"E_SE_Op_GetBoxList = " + aEvent.GetOpErrorCode());
		}
	}

	/**
	 * Same shape as handleInitComplete but reports ESacOpLogin: success goes straight through and
	 * other codes are mapped, both gated on the control instance and the delegate.
	 */
	private void handleLoginComplete(SpmEvent aEvent) {

		if (SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode() == aEvent.GetOpErrorCode()) {
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpLogin,
							SpmSacErrorCode.ESpmSacSuccess);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"E_SE_Op_Login = " + aEvent.GetOpErrorCode());
		} else {
			SpmSacErrorCode opErrCode = mapErrorCode(aEvent.GetOpErrorCode());
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpLogin,
							opErrCode);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"E_SE_Op_Login = " + aEvent.GetOpErrorCode());
		}
	}

	/**
	 * Same shape as handleLoginComplete, reporting ESacOpLogout.
	 */
	private void handleLogoutComplete(SpmEvent aEvent) {

		if (SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode() == aEvent.GetOpErrorCode()) {
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpLogout,
							SpmSacErrorCode.ESpmSacSuccess);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"E_SE_Op_Logout = " + aEvent.GetOpErrorCode());
		} else {
			SpmSacErrorCode opErrCode = mapErrorCode(aEvent.GetOpErrorCode());
			if (null != SpmSacInternal.getControlInstance()) {
				if (_spmSacDelegate != null) {
					_spmSacDelegate.OnSacOperationComplete(SpmSacOpCode.ESacOpLogout,
							opErrCode);
				}
			}
			SpmLogger.LOGString("SpmSacListener",
					"E_SE_Op_Logout = " + aEvent.GetOpErrorCode());
		}
	}

	/**
	 * Unlike the init, login and logout handlers, this one skips the control-instance check and
	 * always runs the code through mapErrorCode. That still gives ESpmSacSuccess on success, since
	 * mapErrorCode returns success for that code. The result is logged at error level whatever the
	 * outcome.
	 */
	private void handleRegisterSession(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleRegisterSession: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacRegisterSession, err);

			}
		}
	}

	/**
	 * Reports ESacUpdateSession with the mapped code. It needs only a non-null delegate and event,
	 * not a control instance.
	 */
	private void handleUpdateSession(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleUpdateSession: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacUpdateSession, err);

			}
		}
	}

	/**
	 * Reports ESacOpUpdateBoxAdd with the mapped code, using the same delegate and event checks as
	 * handleRegisterSession.
	 */
	private void handleUpdateBoxAdd(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleUpdateBoxAdd: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacOpUpdateBoxAdd, err);

			}
		}
	}

	/**
	 * Reports ESacOpUpdateBoxDelete with the mapped code. A null delegate or event produces
	 * neither a log line nor a callback.
	 */
	private void handleUpdateBoxDelete(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleUpdateBoxDelete: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacOpUpdateBoxDelete, err);

			}
		}
	}
	
	/**
	 * Reports ESacOpUpdateBoxEdit with the mapped code, under the same null checks as the other
	 * box-update handlers.
	 */
	private void handleUpdateBoxEdit(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleUpdateBoxEdit: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacOpUpdateBoxEdit, err);

			}
		}
	}
	
	/**
	 * Reports ESacZeusLogout with the mapped code, gated only on a non-null delegate and event.
	 */
	private void handleZeusLogout(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleStartSession: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacZeusLogout, err);

			}
		}
	}
	
	/**
	 * Reports ESacUpdateMemberProfile with the mapped code, under the same null checks.
	 */
	private void handleUpdateMemberProfile(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleUpdateMemberProfile: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacUpdateMemberProfile, err);
			}
		}
	}
	
	/**
	 * Reports ESacInAppPurchase with the mapped code, under the same null checks.
	 */
	private void handleInAppPurchase(SpmEvent aEvent) {

		if (this._spmSacDelegate != null) {
			if (aEvent != null) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleInAppPurchase: aEvent" + err);

				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacInAppPurchase, err);

			}
		}
	}
	
	/**
	 * The control instance is checked first. If it is missing, an error is logged and nothing is
	 * reported, even if the delegate is set. If it exists but the delegate or event is null,
	 * nothing is reported and nothing is logged.
	 */
	private void handleGetSparcsResponse(SpmEvent aEvent) {

		if (null != SpmSacInternal.getControlInstance()) {
			if (null != _spmSacDelegate && null != aEvent) {
				SpmSacErrorCode err = mapErrorCode(aEvent.GetOpErrorCode());
				
				SpmLogger.LOGString_Error("SpmSacListener",
						"handleGetSparcsResponse: aEvent" + err);
				
				_spmSacDelegate.OnSacOperationComplete(
						SpmSacOpCode.ESacOpSparcsResponse,
						err);
			}
		} else {
			// This message is the only trace left when the control instance is absent.
			SpmLogger.LOGString_Error("SpmSacListener",
					"handleSPEK_OperationCompleteGetSparcsResponse: input argument list is not correct");
		}
	}

	/**
	 * Converts a SPEK error code into a SpmSacErrorCode. It starts from ESpmSacSuccess, which only
	 * the success code keeps. For example, E_SE_Sac_Server_Busy becomes ESpmSacServerBusy, and a
	 * code that no branch assigns ends up as ESpmSacFailed.
	 */
	private SpmSacErrorCode mapErrorCode(long aOpErrCode) {
		SpmSacErrorCode mappedErrCode = SpmSacErrorCode.ESpmSacSuccess;

		if (aOpErrCode != SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode()) {
			// Failure is set before the specific checks, so a non-success code that no branch
			// overrides can never be reported as success.
			mappedErrCode = SpmSacErrorCode.ESpmSacFailed;
			if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Op_Failed
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacFailed;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Invalid_Account
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacInvalidAccount;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Authentication_Failed
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacAuthenticationFailed;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Boxlist_Empty
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacBoxlistEmpty;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_BoxParams_Unprocessable
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacBoxParamsUnprocessable;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Fav_Update_Unprocessable
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacFavUpdateUnprocessable;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Server_Busy
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacServerBusy;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Sac_Server_Not_Available
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacServerNotAvailable;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_SAC_Server_Internal_Error
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacServerInternalError;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_App_Validation_Failed_Sac_Login
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacAppValidationFailedLogin;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_SAC_Server_Req_Not_Allowed
					.GetErrorCode()) {
				mappedErrCode = SpmSacErrorCode.ESpmSacServerReqNotAllowed;
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Op_NotSupported
					.GetErrorCode()) {
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Generic
					.GetErrorCode()) {
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Config_Invalid_Product_Id.GetErrorCode()) {
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Config_Server_Busy.GetErrorCode()) {
			} else if (aOpErrCode == SpmEvent.eSEErrorCode.E_SE_Config_Server_Not_Available.GetErrorCode()) {
			}
		}

		return mappedErrCode;
	}

	/**
	 * A null event is ignored. Otherwise the event type decides the path: operation-complete
	 * events go to a per-operation handler, and channel, favorites and refresh events call the
	 * delegate directly. Event types not listed here produce no callback.
	 */
	@Override
	public void handleSPEKEvent(SpmEvent event) {

		if(null == event)
			return;

		// Operation codes not matched below fall through silently, with no callback and no log.
		if (event.GetEventType() == SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete) {

			/* E_SE_OperationComplete events. */
			if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_Player_Initialize) {
				handleInitComplete(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_Login) {
				handleLoginComplete(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_Logout) {
				handleLogoutComplete(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_GetBoxList) {
				handleBoxListComplete(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_GetSparcsResponse) {
				handleGetSparcsResponse(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_UpdateMemberProfile) {
				handleUpdateMemberProfile(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_RegisterSession) {
				handleRegisterSession(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_UpdateSession) {
				handleUpdateSession(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_ZeusLogout) {
				handleZeusLogout(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_InAppPurchase) {
				handleInAppPurchase(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxAdd) {
				handleUpdateBoxAdd(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxEdit) {
				handleUpdateBoxEdit(event);
			} else if (event.GetOperationStatusCode() == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxDelete) {
				handleUpdateBoxDelete(event);
			}
		}else if(SpmEvent.eSESlingPlayerEventType.E_SE_GetChannels == event.GetEventType()){
			
			/* E_SE_GetChannels events. */
			if(event.GetOpErrorCode() == SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode()){
				// Channel results are cut down to just two outcomes: the success code gives
				// ESpmSacSuccess and every other code gives ESpmSacFailed, without going through
				// mapErrorCode.
				_spmSacDelegate.onGetChannels(SpmSacErrorCode.ESpmSacSuccess);
			}else{
				_spmSacDelegate.onGetChannels(SpmSacErrorCode.ESpmSacFailed);
			}			
		}else if(SpmEvent.eSESlingPlayerEventType.E_SE_FavChannelsUpdate == event.GetEventType()){
			
			/* E_SE_FavChannelsUpdate events. */
			
			SpmLogger.LOGString("SpmSacListener", "SpmEvent.eSESlingPlayerEventType.E_SE_FavChannelsUpdate++"+event.GetOpErrorCode());
			
			// The raw numeric error code is passed to onFavoritesUpdated unmapped, so the delegate
			// must interpret SPEK codes itself.
			_spmSacDelegate.onFavoritesUpdated(event.GetOpErrorCode());
		}else if(SpmEvent.eSESlingPlayerEventType.E_SE_Refresh == event.GetEventType()){
			
			/* E_SE_Refresh events. */
			SpmLogger.LOGString("SpmSacListener", "SpmEvent.eSESlingPlayerEventType.E_SE_Refresh++");
				
			// The event carries its refresh mode as a number, which is compared with each
			// eSERefreshModeType constant's GetRefreshModeType() value. The delegate then receives
			// the matching enum constant, and a value that matches none of the seven produces no
			// callback.
			if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_FavListRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_FavListRefresh);
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_MasterListRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_MasterListRefresh);								
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_BoxListRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_BoxListRefresh);												
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_ConfigInitialize.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_ConfigInitialize);														
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_ConfigRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_ConfigRefresh);																
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_ConfigReInitRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_ConfigReInitRefresh);																		
			}else if(event.getRefreshModeType() == SpmSacDelegate.eSERefreshModeType.E_SE_Offline_Mode_TicketIdRefresh.GetRefreshModeType()){
				_spmSacDelegate.onRefreshEvent(eSERefreshModeType.E_SE_Offline_Mode_TicketIdRefresh);																				
			}
												
		}
	}

	@Override
	public void handleSPEKError(int errorCode) {
		
	}

	/**
	 * 
	 * @param aSpmSacDelegate  Set the @SpmSacDelegate object.
	 */
	public void setSpmSacDelegate(SpmSacDelegate aSpmSacDelegate) {
		// Replaces the delegate, and events handled afterwards go to the new one. Passing null
		// suppresses the operation-complete reports, since those handlers check for null.
		_spmSacDelegate = aSpmSacDelegate;
	}

}
