package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClientImpl.SlingLoginParams;
import com.renvito.slingPlayer.spmSac.SpmSac;

import java.util.ArrayList;

/**
 * Account login, receiver scans and guide queries. Each request method returns the status of the
 * request it issued.
 */
public interface SlingClientLogin {
	
	/* response code Enum */
	public static enum ESlingClientLoginStatusCode {
		
		/**
		 * getValue gives the numeric code, and 0 means success.
		 */
		ESlingClientLoginReqStatusSuccess(0),
		ESlingClientLoginReqStatusFailure (1),
		ESlingClientLoginInvalidAccount (2),
		ESlingClientLoginAuthenticationFailed (3),
		ESlingClientLoginBoxlistEmpty (4),
		ESlingClientLoginServerError (5),
		ESlingClientLoginUnknownError (6);
	
		int value;		
		
		private ESlingClientLoginStatusCode(int val) {
			value = val;
		}
		
		public final int getValue(){
			return value;
		}
	}
	
	/**
	 * Adds delivery of a response list of SlingBaseData to the request callback.
	 */
	public interface SlingLoginCallback extends SlingCallback.SlingRequestCallback {
		public void OnSlingRequestResponse(SlingRequestStatus request, ArrayList<SlingBaseData> response);
	}
			
	//scan only receivers already registered with sling central account
	public SlingRequestStatus getAccountReceivers();
	
	//scan local network receivers
	public SlingRequestStatus getSacReceivers();
	
	//get the auth info for current sling account.
	public AuthorizationParams getAuthorizationParams();
		
	//login, will start sac session or start sling central session;
	public SlingRequestStatus login(SlingLoginParams loginParams);
	
	//register auth change callback and login/logout/session lost event callback
	public void registerListener(SlingLoginCallback loginCallback);
	
	//get updated listener for all status change listener set during login
	public SlingLoginCallback getListener();
	
	public SlingRequestStatus removeReceiver(SlingReceiverInfo slingRcvrInfo);
	
	public SlingRequestStatus getChannels(SlingReceiverInfo slingRcvrInfo);
	
	/**
	 * Unlike the receiver and channel queries, the guide queries take their own callback per call.
	 */
	public SlingRequestStatus getPrograms(SlingChannelInfo slingChannelInfo, int iScheduleStartTime, int iDurationInSeconds,
			SlingLoginCallback usrReqCalBk);
	public SlingRequestStatus getAiringInfo(SlingProgramInfo programInfo,
			SlingLoginCallback usrReqCallBk);
	
	public SpmSac getSpmSac();
	
	public SlingRequestStatus logout();
	
}
