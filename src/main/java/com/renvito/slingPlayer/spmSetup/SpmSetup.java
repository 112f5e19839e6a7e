/*
 * Drives the web-based setup flow inside a WebViewDialog and passes activity lifecycle events to
 * it. The constructor records the current Wi-Fi SSID and creates the dialog. startSetup loads the
 * page from the init params and records whether an existing network configuration should be
 * updated. onStart and onStop tell the page about foreground and background unless Wi-Fi settings
 * were launched. Going to background while connected to an access point reconnects to the recorded
 * SSID. After cleanUp, every dialog-based call only logs; unConfigureSetup passes a bitmask to the
 * native setup engine.
 */
package com.renvito.slingPlayer.spmSetup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvito.slingPlayer.Apollo.SpmApolloConstants;
import com.renvito.slingPlayer.Apollo.SpmSetupEngine;
import com.renvito.slingPlayer.Apollo.SpmSetupInitParams;
import com.renvito.slingPlayer.Apollo.SpmWebViewClient;
import com.renvito.slingPlayer.Apollo.SpmWifiHelper;
import com.renvito.slingPlayer.Apollo.WebViewDialog;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;

public class SpmSetup {

	public enum SpmSetupType {

		ESpmSetupTypeNetworkConfig,
		ESpmSetupTypeBoxConfig,
		ESpmSetupTypeBoxReConfig,
		ESpmSetupTypeCreateAccount,
		ESpmSetupTypeNetworkWPSConfig,
		ESpmSetupTypeNetworkSkipWiFiConfig,
		ESpmSetupTypeWanReconfig,
		ESpmSetupTypeRescan
    }
	
	public enum SpmSetupUnconfigureType {
		ESpmSetupTypeNetworkConfig,
		ESpmSetupTypeBoxConfig,
		ESpmSetupTypeBoxReConfig
    }
	
	private static final String TAG = "SpmSetup";
	public static final String CONFIG_SETNAME_SUPPORT = "support";
	public static final String ROOSTER_SETUP_URL_NETWORK = "http://qa.setup.example/rooster/android/index.html?/#/network";
	public static final String ROOSTER_SETUP_URL_BOX = "http://qa.setup.example/rooster/android/index.html?/#/box";
	public static final String ROOSTER_SETUP_URL_RECONFIG = "http://qa.setup.example/rooster/android/index.html?/#/reconfigure ";
	
	/**
	 * Bit flags meant to be OR-ed together, e.g. WIFI | CHANNEL_MAP gives 0x03 for
	 * unConfigureSetup.
	 */
	public static final int SPM_SETUP_UNCONFIGURETYPE_WIFI = 0x01;
	public static final int SPM_SETUP_UNCONFIGURETYPE_CHANNEL_MAP = 0x02;
	public static final int SPM_SETUP_UNCONFIGURETYPE_APPS_DATA = 0x04;
	
	
	private WebViewDialog _dialog;
    /**
     * Captured at construction, before any setup changes the network, so onStop can reconnect to
     * it.
     */
    private String _ssidBeforeWifiSetup;
    /**
     * False until startSetup reads it from the SpmSac; onStop hands it to SpmWifiHelper.
     */
    private boolean _updateNetworkConfig;
	
   

	public SpmSetup(Activity parentActivity) 
	{
	 	int themeNoTitle = android.R.style.Theme_Light_NoTitleBar;
	   _ssidBeforeWifiSetup = SpmWifiHelper.getWifiNetworkSSID(parentActivity) ;
	   
	   try {
         if(null!=parentActivity)
         {
            String packageName = parentActivity.getPackageName();
            PackageInfo packageInfo = parentActivity.getPackageManager().getPackageInfo(
                  packageName, PackageManager.GET_META_DATA);
            int themeReadfromPlayerLib = packageInfo.applicationInfo.theme;
         }
      } catch (Exception e)
      {
         e.printStackTrace();
      }
	 
		 // With a null activity no dialog exists, so every later call takes its dialog-is-null
		 // branch.
		 if(null!=parentActivity)
	     _dialog = new WebViewDialog(parentActivity, themeNoTitle);
	}	
	
	public static boolean isSetupEnabled(SpmSac spmSac) {
	    
	    return SpmWebViewClient.isSetupEnabled(spmSac);
	}
	
	/*
	 Destroys objects
	 */
	public void cleanUp() {
		
		if (_dialog != null) {

			_dialog.cleanUp();
		}
		
		// Nulling the field makes a cleaned-up instance refuse further use instead of touching a
		// released dialog.
		_dialog = null;
		
	}
	
	

    public void onStart()  {
       
       SpmLogger.LOGString_Message(TAG, "onStart +++");
       try {
    	   if (_dialog != null) {
    		   // The background flag is cleared before the foreground event is sent; if Wi-Fi
    		   // settings were launched, only the event is skipped and the dialog's onStart still
    		   // runs.
    		   _dialog.setAppGoingBackground(false);
    		   if(!_dialog.isWiFiSettingsLaunched())
    	       SpmWebViewClient.sendNativeEvent(_dialog.getWebView(), SpmApolloConstants.NativeAsyncEvent.AppOnForeGround, null);
    	       _dialog.onStart(_dialog.getContext());
    	   } else {
    		   SpmLogger.LOGString_Message(TAG, "dialog is null. Possible reuse of cleanup instance!");
    	   }
       } catch (Throwable t) {
           t.printStackTrace();
       }
       SpmLogger.LOGString_Message(TAG, "onStart ---");
    }
    
   public void onStop(boolean isOnForeGround,Context ctx) {
	   SpmLogger.LOGString_Message(TAG, "onStop +++");
       try {
    	   if (_dialog != null) {
    		   // A stop while the app stays in the foreground changes nothing.
    		   if(!isOnForeGround)
    		   {
    			   _dialog.setAppGoingBackground(true);
    			   if(!_dialog.isWiFiSettingsLaunched()){
                       SpmWebViewClient.sendNativeEvent(_dialog.getWebView(), SpmApolloConstants.NativeAsyncEvent.AppOnBackground, null);
                       SpmLogger.LOGString_Message(TAG, "APOLLO1 onStop going to background ");
    			       // Only while connected to an access point is the phone moved back to the
    			       // SSID saved at construction.
    			       if (SpmWifiHelper.checkifConnectedToAP(ctx))
    			       {
    			    	   SpmWifiHelper smpWifiHelper = new SpmWifiHelper(_updateNetworkConfig);  
    			           smpWifiHelper.connectToConfiguredNetwork(ctx, _ssidBeforeWifiSetup, null);
    			       }
    		   }
    		   }
    	   } else {
    		   SpmLogger.LOGString_Message(TAG, "dialog is null. Possible reuse of cleanup instance!");
    	   }
       } catch (Throwable t) {
           t.printStackTrace();
       }
       SpmLogger.LOGString_Message(TAG, "onStop ---");
	   
    }
   
    public int startSetup(SpmSetupInitParams spmSetupInitParams) {
		
		// Stays -1 when the dialog is gone, the params are null or anything is thrown; otherwise
		// it is loadUrl's result.
		int result = -1;
		
		try {
			SpmLogger.LOGString_Message(TAG, "startSetupInternal++" + spmSetupInitParams);
			
			if (_dialog != null) {
				if(spmSetupInitParams != null){
					
					// Read before loading so the value is in place for later onStop reconnects.
					_updateNetworkConfig = SpmWebViewClient.getUpdateExistingConfiguredNetwork(spmSetupInitParams.getSpmSac());
					result = _dialog.loadUrl(spmSetupInitParams);
				}
				
			} else {
				SpmLogger.LOGString_Message(TAG, "dialog is null. Possible reuse of cleanup instance!");
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		
		return result;
	}
    
    public boolean unConfigureSetup(int spmSetupConfigureType) {
		
    	SpmLogger.LOGString_Message(TAG, "unConfigureSetup++ " + spmSetupConfigureType);
    	
    	// The bitmask goes to the native engine unchanged, and its boolean result is returned.
    	return SpmSetupEngine.JNISetupUnconfigureData(spmSetupConfigureType);
    }
}
