/*
 * Declares the receiver setup interface and the integer-coded enums it uses. A client calls one of
 * the initialize overloads and registers an Activity with a callback. It then starts requests such
 * as configuring, scanning or disconnecting a receiver, and each request returns a status. The
 * callback receives request responses and setup status events. Every enum here maps its constants
 * to ints, and its static valueOf(int) turns an int back into a constant.
 */
package com.renvito.slingPlayer.slingClient;

import android.app.Activity;

import java.util.ArrayList;

public interface SlingClientSetup {
	
	/* callback for reporting the remote control setup status */
	public interface SlingClientSetupCallback extends SlingCallback.SlingRequestCallback {		
		public void OnSetupRequestResponse(SlingRequestStatus resStatus, ArrayList<SlingBaseData> listResponses);
		public void OnSetupStatus(SlingStatus setupStatus, SlingBaseData setupResponse);
	}	
	
	/* configure type Enum */
	public static enum ESlingClientSetupType {
		
		ESlingClientSetupTypeConfigure (0),
		
		/**
		 * Marked deprecated but still mapped, so valueOf(1) still returns it.
		 */
		@Deprecated
		ESlingClientSetupTypeReConfigure (1),
		
		ESlingClientSetupTypeRescanLocalChannels (2),
		
		@Deprecated
		ESlingClientSetupTypeReconfigureNetwork (3);
		
		ESlingClientSetupType(int val) {
			value = val;
		}
		
		private int value;
		
		public int getValue(){
			return value;
		}
		
		/**
		 * Cached once, because values() builds a new array on each call.
		 */
		private static final ESlingClientSetupType VALUES[] = values();
		
	    /**
	     * Linear scan by code; a code with no constant, such as 7, gives null rather than an
	     * exception, so callers must check for null.
	     */
	    public static ESlingClientSetupType valueOf(int value)
	    {
	        for(ESlingClientSetupType ioState : VALUES)
	        {
	            if(ioState.value == value)
	            {
	                return ioState ;
	            }
	            else
	            {
	                //Do nothing
	            }
	        }
	        return null;
	    }
	}
	
	/* response code Enum */
	public static enum ESlingClientSetupStatusCode {
				
		ESlingClientSetupStatusBoxConfigured(0),
		ESlingClientSetupStatusSwitchToVideo (1),
		ESlingClientSetupStatusExited (2),
		ESlingClientAccountCreated (3);
		
		private ESlingClientSetupStatusCode(int val) {
			value = val;
		}
		
		private int value;
		
		public int getValue(){
			return value;
		}
		
		private static final ESlingClientSetupStatusCode VALUES[] = values();
		
	    public static ESlingClientSetupStatusCode valueOf(int value)
	    {
	        for(ESlingClientSetupStatusCode ioState : VALUES)
	        {
	            if(ioState.value == value)
	            {
	                return ioState ;
	            }
	            else
	            {
	                //Do nothing
	            }
	        }
	        return null;
	    }
	}
	
	public static enum ConnectionType{
		
		All(0),
		Ethernet(1),
		Wifi(2);
		
		ConnectionType(int val) {
			value = val;
		}
		
		private int value;
		
		public int getValue(){
			return value;
		}
		
		private static final ConnectionType VALUES[] = values();
		
	    /**
	     * Same lookup as the other enums here; 3 or any negative code returns null.
	     */
	    public static ConnectionType valueOf(int value)
	    {
	        for(ConnectionType ioState : VALUES)
	        {
	            if(ioState.value == value)
	            {
	                return ioState ;
	            }
	            else
	            {
	                //Do nothing
	            }
	        }
	        return null;
	    }

	}
	
	
	public static enum ESlingClientSetupRequestStatusCode {
				
		/**
		 * Codes run from 0 to 9 with no gaps, so valueOf returns null only outside that range.
		 */
		ESlingClientSetupRequestSuccess(0),
		ESlingClientSetupRequestFailure (1),
		ESlingClientSetupRequestNoReceivers (2),
		ESlingClientSetupRequestLoadPageFailed (3),
		ESlingClientSetupRequestInvalid (4),
		ESlingClientSetupRequestNotConnected (5),
		ESlingClientSetupRequestNoPerm (6),
		ESlingClientSetupRequestNoLocation(7),
		ESlingClientSetupRequestWanDisabled(8),
		ESlingClientSetupRequestSnattDisabled(9);
				
		private ESlingClientSetupRequestStatusCode(int val) {
			value = val;
		}
		
		private int value;
		
		public int getValue(){
			return value;
		}
		
		private static final ESlingClientSetupRequestStatusCode VALUES[] = values();
		
	    public static ESlingClientSetupRequestStatusCode valueOf(int value)
	    {
	        for(ESlingClientSetupRequestStatusCode ioState : VALUES)
	        {
	            if(ioState.value == value)
	            {
	                return ioState ;
	            }
	            else
	            {
	                //Do nothing
	            }
	        }
	        return null;
	    }
		
	}
	
	
	/**
	 * The two initialize overloads take either a login object or an app id string.
	 */
	public void initialize(SlingSession slingSession, SlingClientLogin clientLogin);
	
	public void initialize(SlingSession slingSession, String appId);
	
	public SlingRequestStatus launchConfigureReceiver ( SlingBoxIdentityParams boxIdentity, SlingConfigurationInfo  configurationInfo, ESlingClientSetupType setupType);
	
	public void registerSetupActivity(Activity setupActivity, SlingClientSetupCallback clientSetupCallback);
	
	public void handleActivityState (boolean IsRemoveStaleCookie);
	
	public boolean isReceiverConfigured (SlingBoxIdentityParams boxIdentity);
	
	public SlingRequestStatus scanLocalNetworkReceivers ();
	
	public SlingRequestStatus scanLocalNetworkReceivers (ConnectionType connectionType);
	
	public SlingRequestStatus disconnectReceiver (SlingBoxIdentityParams boxIdentity, boolean IsRemoveConfig );
	
	public SlingRequestStatus launchCreateAccount();

}
