package com.renvito.slingPlayer.Apollo;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** This class attempts a scan of the wifi networks in
 * the vicinity and returns the access points
 *
 */
public class SpmApolloScanner implements  SpmWifiHelper.WifiScanCompletedListener {
    private static SpmApolloScanner _apolloScannerInstance                                        = null;
    private final String            _TAG                                                             = "SpmApolloScanner";
    private boolean                 _isScanCompleted                                               = false;
    private String                  _apMatchString                                                 = null;
    private ArrayList<String>       _apolloAPavailList                                             = null;
    private ISpmApolloDiscoveryHandler _discoveryCallBackHandler                                      = null;

    private SpmApolloScanner(){
        
    }
    
    /**
     * 
     *@purpose: clean up ApolloScanner
     *@return void
     */
    public static void cleanUp(){
        // The next getInstance call builds a new scanner with no listener and no results.
        _apolloScannerInstance = null;
    }
    
    /**
     * 
     *@purpose:provides instance of SpmApolloScanner
     *@return SpmApolloScanner Instance
     */
    public static SpmApolloScanner getInstance()
    {
        if(_apolloScannerInstance == null)
        {
            _apolloScannerInstance  =       new SpmApolloScanner();
        }
        return _apolloScannerInstance;
    }
    
    /**
     * 
     *@purpose: provides the access points found by the last completed scan
     *@return ArrayList<String> : List of string 
     */
    public ArrayList<String> getApolloAPList()
    {
        return _apolloAPavailList;
    }
    
    /**
     * 
     *@purpose: tells whether the last scan has completed
     *@return boolean
     */
    public boolean isApolloScanCompleted()
    {
        return this._isScanCompleted;
    }


    @Override
    public void onWifiScanCompleted(List<ScanResult> scanResults) {
        
        SpmLogger.LOGString(_TAG, "onWifiScanCompleted ++");
        // A fresh list per scan means a list handed out earlier is not changed by a later scan.
        _apolloAPavailList  = new ArrayList<String>();
        
        // A null match string falls back to " AirTV", leading space included. Both sides are
        // lowercased, so the test is a case-insensitive substring match: "Den AirTV 2" matches,
        // but an SSID that starts with "AirTV" has no space before it and does not.
        String matchString  = (null!= _apMatchString)? _apMatchString:" AirTV";
        matchString = matchString.toLowerCase(Locale.getDefault());
        
        // This is set before filtering, so a scan that finds nothing still counts as completed and
        // leaves an empty, non-null list.
        _isScanCompleted    = true;
        
        if( (null== scanResults) || (true == scanResults.isEmpty()) )
        {
            SpmLogger.LOGString_Error(_TAG, "onWifiScanCompleted No access point found");
        }
        else
        {

            Iterator<ScanResult> it = scanResults.iterator();
            
            while( it.hasNext() ) {
                ScanResult result = it.next();
                
                if((null!= result.SSID)&&
                   (result.SSID.toLowerCase(Locale.getDefault()).contains(matchString))){
                    _apolloAPavailList.add(result.SSID);
                }
            }
        }
        SpmLogger.LOGString(_TAG, "ApolloScanner  wifiScan completed size = "+_apolloAPavailList.size());
        if(null!= _discoveryCallBackHandler )
        {
            // The listener receives the same list instance that getApolloAPList returns, so
            // changes by either side are seen by both.
            _discoveryCallBackHandler.onApolloAPDiscoveryCompleted(_apolloAPavailList);
        }
    }

    /**
     * 
     *@purpose:registers with ISpmApolloDiscoveryHandler Listener 
     *@return void
     */
    public void registerScanListener(ISpmApolloDiscoveryHandler listener){
         // Only one listener is held, and registering replaces any earlier one.
         _discoveryCallBackHandler  = listener;
    }
    /**
     * 
     *@purpose:startApDiscoverybased on match string
     *@param context Context
     *@param matchString String
     *@return void
     */
    public void startApDiscovery(final Context context,final String matchString) {
        SpmLogger.LOGString_Message(_TAG,"ApolloDisc startApolloDiscovery ++ ");
        _apMatchString      = matchString;
        // The list stays null from here until the scan completes, so getApolloAPList returns null
        // while a scan is pending.
        _apolloAPavailList  = null;
        _isScanCompleted    = false;
        new SpmWifiHelper(false).startWifiNetworkScan(context,this);
    }
    
    /**
     * 
     *@purpose:startApolloDiscovery scans for access points matching " AirTV"; when
     *         startWifiNetworkScan completes, onApolloAPDiscoveryCompleted is fired with _apolloAPavailList
     *@param context Context
     *@return void
     */
    public void startApolloDiscovery(final Context context) {
        SpmLogger.LOGString_Message(_TAG,"ApolloDisc startApolloDiscovery ++ ");
        // Null means the " AirTV" default is applied when the results arrive.
        _apMatchString      = null;
        _apolloAPavailList  = null;
        _isScanCompleted    = false;
        new SpmWifiHelper(false).startWifiNetworkScan(context,this);
    }

    /**
     * 
     *@purpose unRegisterScanListener it
     *@return void
     */
    public void unRegisterScanListener(ISpmApolloDiscoveryHandler listener) {
        
        // The listener is cleared only when it is the registered instance, so a stale listener
        // cannot remove a newer one.
        if( listener == _discoveryCallBackHandler)
        {
            _discoveryCallBackHandler = null;
        }
    }
    
    
    /**
     * This is interface contract to define the 
     * callback methods of SpmApolloScanner
     *@interface
     */
    public interface ISpmApolloDiscoveryHandler {
        /**
         * 
         * @param apList String ArrayList
         * @return void
         */
        void onApolloAPDiscoveryCompleted(ArrayList<String> apList);

    }

}
