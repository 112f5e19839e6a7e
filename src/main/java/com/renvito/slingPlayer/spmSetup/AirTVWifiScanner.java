/*
 * Repeatedly scans Wi-Fi networks until it sees SSIDs containing "AirTV", then hands them to a
 * listener. startSSIDScan registers a receiver for scan-result broadcasts and starts the first
 * scan. Each broadcast filters the results, and if nothing matched it counts the attempt and scans
 * again. Once a match appears or the attempt limit is passed, the receiver unregisters itself,
 * resets the counter and reports the list, which may be empty. stopSSIDScan unregisters early and
 * reports nothing.
 */
package com.renvito.slingPlayer.spmSetup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AirTVWifiScanner {
	
	private static final String TAG = "AirTVWifiScanner";
    
    private Context mContext;

    private WifiManager mWifiManager;
    private WifiReceiver mWiFiReceiver;

    private int mScanCount;
    /**
     * Failed result broadcasts allowed before giving up; because the check is a strict
     * greater-than and the count rises after each miss, the seventeenth broadcast (count 16)
     * reports even if empty.
     */
    private static final int MAX_SCANS = 15;
    
    private IWifiScanResult mWiFiScanResultListener = null;

    public interface IWifiScanResult
    {
    	public void onWifiScanResult(ArrayList<String> ssidList);
    }
    
    public AirTVWifiScanner(Activity activity, IWifiScanResult wifiScanListener) {
        Log.d(TAG, "constructor");

        mContext = activity;
        mWifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        
        mWiFiScanResultListener = wifiScanListener;
    }
    
    public class WifiReceiver extends BroadcastReceiver {

        /**
         * Matching is a case-sensitive substring test on the SSID. Returns true only when it has
         * reported, which tells onReceive not to rescan.
         */
        private boolean fetchSSIDs() {
            Log.d(TAG, "fetchSSIDs");
            List<ScanResult> results = mWifiManager.getScanResults();

            Log.d(TAG, "Have " + results.size() + " networks.");

            ArrayList<String> ssids = new ArrayList<String>();

            for (ScanResult result : results) {
                if (result.SSID.contains("AirTV")) {
                    String ssid = result.SSID;
                    Log.d(TAG, "Found AirTV SSID: " + ssid);
                    ssids.add(ssid);
                }
            }
            
            // Report once something was found or the scan limit is exceeded
            if (mScanCount > MAX_SCANS || ssids.size() > 0) {
                // Unregistering before the callback stops later scan broadcasts from reporting a
                // second time.
                unregisterWifiReceiver();
                mScanCount = 0;
                // On the limit path this list is empty, not null.
                mWiFiScanResultListener.onWifiScanResult(ssids);
                return true;
            }
            
            return false;
        }

        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {

                boolean gotResult = fetchSSIDs();
                
                if (!gotResult)
                {
                	// Counting happens only on a miss, so mScanCount is the number of scans that
                	// found nothing.
                	mScanCount ++;
                	mWifiManager.startScan();
                }
            }
        }
    }
    
    private void registerWifiReceiver(String action) {
        try {
            Log.d(TAG, "registerWifiReceiver action: " + action);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            unregisterWifiReceiver();
            // Any earlier receiver was unregistered just above, so repeated starts leave only one
            // receiver listening.
            mWiFiReceiver = new WifiReceiver();
            mContext.registerReceiver(mWiFiReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    
    /**
     * Safe to call repeatedly: after the first call the field is null and nothing happens;
     * exceptions are only printed.
     */
    private void unregisterWifiReceiver() {
        try {
            if (mWiFiReceiver != null) {
                Log.d(TAG, "unregisterWifiReceiver");
                mContext.unregisterReceiver(mWiFiReceiver);
                mWiFiReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void startSSIDScan()
    {
        // Without a listener there is nowhere to deliver results, so no receiver is registered and
        // no scan starts.
        if (mWiFiScanResultListener == null)
        {
        	Log.e(TAG, "AirTV WiFi Scan results listener is null!");
        	return;
        }

        registerWifiReceiver(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Reset before the first scan so a restarted search gets the full number of attempts.
        mScanCount = 0;
        mWifiManager.startScan();
    }
    
    public void stopSSIDScan()
    {
        unregisterWifiReceiver();
    }

}
