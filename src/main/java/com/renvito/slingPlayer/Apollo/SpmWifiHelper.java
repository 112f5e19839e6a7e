/*
 * Wraps the platform WifiManager to scan for access points, join a network by SSID with a chosen
 * security type, and report the outcome through two listener interfaces. A connect request first
 * clears any earlier attempt and then finds or builds a WifiConfiguration. It tries a reflective
 * WifiManager.connect when enabled, falls back to addNetwork/updateNetwork plus enableNetwork,
 * registers a WifiReceiver for network-state broadcasts and arms a 20-second Handler timeout.
 * Whichever comes first, a CONNECTED broadcast on the requested SSID or the timeout in
 * handleMessage, re-enables saved networks, tears down the receiver and timer in unInitialize and
 * calls the listener with true or false. Scans use a separate receiver that unregisters itself
 * after the first scan-results broadcast, and one attempt's state lives in the instance fields.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.AuthAlgorithm;
import android.net.wifi.WifiConfiguration.GroupCipher;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiConfiguration.PairwiseCipher;
import android.net.wifi.WifiConfiguration.Protocol;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.BitSet;
import java.util.List;

/**
 * Handler.Callback is implemented so the delayed timeout message posted by the connect methods is
 * delivered to handleMessage on this object.
 */
public class SpmWifiHelper implements Handler.Callback
{
    
    /**
     * Security types accepted by connectToNetwork and the saved-network lookup; WPA_PSK and
     * WPA2_PSK differ only in the protocol bit set on the configuration.
     */
    public enum WifiSecurity
    {
        UNSECURE, WEP, WPA_PSK, WPA2_PSK;
    }
    
    public static final String INTERNET_CHECK_URL     = "http://m.google.com";
    /**
     * Android API levels compared with Build.VERSION.SDK_INT; the M value is checked in connect,
     * where the result is only logged.
     */
    public static final int    ANDROID_OS_VERSION_CODE_L = 21;
    public static final int    ANDROID_OS_VERSION_CODE_M = 23;
    /**
     * Receives the list from WifiManager.getScanResults, which may be null, after a scan that
     * startWifiNetworkScan started.
     */
    public interface WifiScanCompletedListener
    {
        public void onWifiScanCompleted(List<ScanResult> scanResults);
    }
    
    /**
     * Called with true when the requested SSID reports CONNECTED, or with false when the 20-second
     * timeout fires first.
     */
    public interface WifiConnectedListener
    {
        public void onWifiConnected(boolean success);
    }
    public static final String               TAG             = "SpmWifiScanner";
    /**
     * Context of the pending connect attempt; it is set only after a connect request is accepted,
     * and unInitialize needs it to unregister _wifiReceiver.
     */
    private Context                          _context;
    /**
     * Receiver for network-state broadcasts during a connect attempt, created by
     * registerWifiReceiver.
     */
    private WifiReceiver                     _wifiReceiver;
    private WifiScanCompletedListener        _wifiScanCompletedListener;
    private WifiConnectedListener            _wifiConnectedListener;
    /**
     * Handler carrying the delayed timeout message; unInitialize removes its messages and nulls
     * it.
     */
    private Handler                          _timer;
    /**
     * SSID without surrounding quotes; the receiver compares the connected network's SSID with it
     * to decide whether the attempt succeeded.
     */
    private String                           _connectSSID;
    /**
     * Receiver for the pending scan; it unregisters itself after the first result, so a later
     * unregister of the same object can fail.
     */
    private WifiReceiver                     _scanReceiver;
    /**
     * Milliseconds, as passed to sendEmptyMessageDelayed.
     */
    private static final int                 WIFI_CONNECT_TIMEOUT = 20000;                            //20sec.
    /**
     * Minimum SDK level for the reflective connect path; the default 0, or any negative value,
     * turns that path off.
     */
    private int                              _wifiManagerReflectionSupportedVersion = 0;                
    /**
     * When true, connect pushes an already-saved configuration through updateNetwork before
     * enabling it; when false it enables the saved networkId as is.
     */
    private boolean                          _updateExistingConfiguredNetwork;
    
    public SpmWifiHelper(boolean updateExistingConfiguredNetwork)
    {
        _updateExistingConfiguredNetwork = updateExistingConfiguredNetwork;        
    }
    
    public class WifiReceiver extends BroadcastReceiver
    {
        /**
         * Label prefixed to log lines: "ScanListener" for scans and "ActiveListener" for connect
         * attempts.
         */
        private String _UniqueName;
        
        public WifiReceiver(String uniqueName)
        {
            _UniqueName = uniqueName;
        }
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            
            //A change in wifi connectivity state was broadcast
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            {
                NetworkInfo ni = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.DetailedState state = ni.getDetailedState();
                SpmLogger.LOGString(TAG, _UniqueName + " APOLLO1 :: WifiReceiver onReceive: Network state changed. Current state is: "
                        + state.toString());
                //If a connection was recently sought to this network and it has just become connected, connection success.
                if (NetworkInfo.DetailedState.CONNECTED == state)
                {                  
                    String networkSSID = getWifiNetworkSSID(context);
                    SpmLogger.LOGString_Message(TAG, _UniqueName  + " APOLLO1 wifi CONNECTED : "+ networkSSID);
                    // getWifiNetworkSSID strips the quotes, so the value compares directly with
                    // _connectSSID. Example: with _connectSSID "Home", CONNECTED on "Office"
                    // returns here and leaves the receiver and timeout in place, so the attempt
                    // keeps waiting.
                    if (networkSSID == null || !networkSSID.equals(_connectSSID))
                    {
                        return;
                    }
                    // Enabling the target with disableOthers set leaves the other saved networks
                    // disabled, so they are re-enabled here. unInitialize then cancels the timeout
                    // before the listener runs, so handleMessage cannot also report failure.
                    enableConfiguredNetworks(context);
                    unInitialize();
                    if (_wifiConnectedListener != null)
                    {
                        _wifiConnectedListener.onWifiConnected(true);
                    }                   
                }
            }
            else if (action.equals("android.net.wifi.SCAN_RESULTS"))
            {
                // Handles the broadcast registered in startWifiNetworkScan. Any exception,
                // including one from unregistering, is printed and the listener is then not
                // called.
                try
                {
                    // Unregister to ensure that we only get one result.
                    context.unregisterReceiver(this);
                    WifiManager wifiManager = getWifiManager(context);
                    if (wifiManager != null)
                    {
                        List<ScanResult> scanResults = wifiManager.getScanResults();                    
                        if(scanResults!= null)
                        {
                            SpmLogger.LOGString(TAG, "APOLLO1 onReceive ScanResults Size : " + scanResults.size());
                            for(ScanResult result: scanResults)
                            {
                                if(result.SSID!=null)
                                {
                                SpmLogger.LOGString(TAG, "APOLLO1 onReceive ScanResults         SSID : "+ result.SSID);
                            }
                        }
                        }
                        
                        // The listener gets the list even when it is null or empty, so
                        // implementations must handle both.
                        if(_wifiScanCompletedListener != null)
                        {
                            _wifiScanCompletedListener.onWifiScanCompleted(scanResults);
                        }
                        
                        if (scanResults != null && !scanResults.isEmpty())
                        {
                            SpmLogger.LOGString(TAG, _UniqueName  + " WifiReceiver onReceive: Network Scan. Networks discovered");
                        }
                        else
                        {
                            SpmLogger.LOGString(TAG, _UniqueName  + " WifiReceiver onReceive: Network Scan. No network discovered");
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Checks whether a wifi network interface is available
     * 
     * @param context
     */
    public boolean checkForWifiInterface(Context context)
    {
        // Returns true if the device lists any network of TYPE_WIFI, whether or not it is
        // connected; a null context or missing ConnectivityManager yields false.
        SpmLogger.LOGString(TAG, "checkForWifiInterface++");
        boolean isWifiInterfaceAvailable = false;
        if (context != null)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
            {
                for (NetworkInfo info : connectivityManager.getAllNetworkInfo())
                {
                    if (ConnectivityManager.TYPE_WIFI == info.getType())
                    {
                        isWifiInterfaceAvailable = true;
                        break;
                    }
                }
            }
            else
            {
                SpmLogger.LOGString(TAG, "checkForWifiInterface connectivityManager is NULL");
            }
        }
        else
        {
            SpmLogger.LOGString(TAG, "checkForWifiInterface app context is null");
        }
        SpmLogger.LOGString(TAG, "checkForWifiInterface++ isWifiInterfaceAvailable: " + isWifiInterfaceAvailable);
        return isWifiInterfaceAvailable;
    }
    
    /**
     * Returns null when the wifi service cannot be obtained; otherwise the DHCP data of the wifi
     * link, whose int addresses can be rendered with getIpAdressString.
     */
    public static DhcpInfo getDhcpInfo(Context context)
    {
        WifiManager wifiManager = getWifiManager(context);
        DhcpInfo mDhcpInfo = null;
        if (wifiManager != null)
        {
            mDhcpInfo = wifiManager.getDhcpInfo();
        }
        return mDhcpInfo;
    }
    
    /**
     * Returns null for a null context; most callers here check for null before using the manager.
     */
    private static WifiManager getWifiManager(Context context)
    {
        WifiManager wifiManager = null;
        if (context != null)
        {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }
    
    public boolean isWifiEnabled(Context context){
    
    	WifiManager wifiManager = getWifiManager(context);
        boolean isEnabled = false;
        if (wifiManager != null)
        {
        	isEnabled = wifiManager.isWifiEnabled();
        }
        return isEnabled;
    }
    
    public static String getWifiNetworkSSID(Context context)
    {        
        WifiManager wifiManager = getWifiManager(context);
        String ssid = null;
        if (wifiManager != null)
        {
            ssid = wifiManager.getConnectionInfo().getSSID();
            if(ssid!= null)
            {
                // Platform SSIDs that decode as UTF-8 come wrapped in double quotes; stripping
                // them gives the bare form, e.g. "\"Home\"" becomes Home.
                ssid = ssid.replace("\"", "");
            }
        }
        return ssid;
    }
    
    /**
     * Returns the access point's BSSID for the current connection, or null if the wifi service
     * cannot be obtained.
     */
    public String getWifiRouterBSSID(Context context)
    {        
        WifiManager wifiManager = getWifiManager(context);
        String bssid = null;
        if (wifiManager != null)
        {
            bssid = wifiManager.getConnectionInfo().getBSSID();
            if(bssid!= null)
            {
                bssid = bssid.replace("\"", "");
            }
        }
        return bssid;
    }
    
    public boolean startWifiNetworkScan(Context context, WifiScanCompletedListener scanCompletedListener)
    {
        // Any earlier scan receiver is removed first, so only one scan receiver is registered at a
        // time.
        unregisterScanReceiver(context);
        _scanReceiver = new WifiReceiver("ScanListener");
        // Registering before startScan means a fast results broadcast cannot arrive before the
        // receiver exists.
        context.registerReceiver(_scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        boolean scanSuccess = false;
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager != null)
        {
            scanSuccess = wifiManager.startScan();
            if(scanSuccess)
            {
                // The listener is stored only when the scan starts. On failure the new receiver is
                // unregistered and false is returned without calling the listener.
                _wifiScanCompletedListener = scanCompletedListener;
            }
        }
        if(!scanSuccess)
        {
            unregisterScanReceiver(context);
        }
        return scanSuccess;
    }
    
    private void unregisterScanReceiver(Context context)
    {
        if (_scanReceiver != null)
        {
            try
            {
                context.unregisterReceiver(_scanReceiver);
            }
            catch (Exception e)
            {
                //the receiver unregisters itself once its result arrives
            }
            // The field is cleared whether or not the unregister succeeded.
            _scanReceiver = null;
        }
    }
    
    /**
     * Finds a saved configuration whose quoted SSID equals the request and whose key-management
     * set is exactly one bit: bit 1 (KeyMgmt.WPA_PSK) for either WPA type, bit 0 (KeyMgmt.NONE)
     * otherwise, so WEP and unsecured both look for NONE. Example: "Home" with WPA2_PSK matches
     * SSID "\"Home\"" with allowedKeyManagement {1}, but not {1, 2}, because BitSet.equals needs
     * identical bits. Returns the first match or null.
     */
    private WifiConfiguration searchInConfiguredNetworksList(WifiManager wifiManager, String networkSSID,
            WifiSecurity wifiSecurity)
    {
        List<WifiConfiguration> listOfConfigurations = wifiManager.getConfiguredNetworks();
        WifiConfiguration matchedConfiguration = null;
        if (listOfConfigurations != null)
        {
            for (WifiConfiguration config : listOfConfigurations)
            {
                if (config == null)
                {
                    continue;
                }
                int preSharedKey = 0;
                switch (wifiSecurity)
                {
                    //Looks like WPA and WPA2 use the same configuration settings. Its a ROM specific where the protocol number is set
                    // which particulat entry to use.
                    //Also PSK stands for pre shared key.
                    case WPA_PSK:
                    case WPA2_PSK:
                        preSharedKey = 1;
                        break;
                    default:
                        preSharedKey = 0;
                }
                
                BitSet keyManagement = new BitSet();
                keyManagement.set(preSharedKey);
                
                if (!TextUtils.isEmpty(config.SSID) && config.SSID.equals("\"" + networkSSID + "\""))
                {
                    BitSet bitSet = config.allowedKeyManagement;
                    if (bitSet != null && bitSet.equals(keyManagement))
                    {
                        //Found a match.
                        matchedConfiguration = config;
                        break;
                    }
                }
            }
        }
        return matchedConfiguration;
    }
    
    /**
     * Accepted means the connect request went through, not that the network is joined; the real
     * outcome comes later through connectedListener.
     */
    public boolean connectToNetwork(Context context, String networkSSID, String networkPassword,
            WifiConnectedListener connectedListener, WifiSecurity wifiSecurity)
    {
        SpmLogger.LOGString(TAG, "APOLLO1 connectToNetwork++ networkSSID: " + networkSSID);        
        
        //if already ON, this will reinitialize
        unInitialize();
        boolean connectionSuccess = false;
        
        // The listener is cleared here and installed only after connect2 returns true, so a
        // rejected request leaves no callback registered.
        _wifiConnectedListener = null;
        
        WifiManager wifiManager = getWifiManager(context);
        wifiManager.setWifiEnabled(true);
        
        // The SSID is percent-decoded before the lookup and before any new entry is built.
        networkSSID = Uri.decode(networkSSID);
        // Example: "My%20Net" becomes "My Net", which is both quoted into the configuration and
        // compared in the receiver.
        _connectSSID = networkSSID;
        WifiConfiguration wifiConfig = searchInConfiguredNetworksList(wifiManager, networkSSID, wifiSecurity);
        
        boolean isConfigured = true;
        
        if(wifiConfig != null)        
        {
            // removeNetwork returns true when the entry is deleted; isConfigured then becomes
            // false and a fresh configuration is built below. If removal fails, the old entry is
            // reused with isConfigured true, and the bits below are added to its existing sets.
            isConfigured = !wifiManager.removeNetwork(wifiConfig.networkId);
        }
        
        if(!isConfigured)    //removed...go ahead with a new entry
        {
            wifiConfig = null;
        }
                
        if (wifiConfig == null)
        {
            wifiConfig = new WifiConfiguration();
            
            wifiConfig.SSID = "\"" + networkSSID + "\"";
            
            isConfigured = false;
        }
        
        // Each case only sets bits and fields; on a reused configuration, bits already present
        // stay set.
        switch (wifiSecurity)
        {
            case WEP:            
                // WEP uses key management NONE, with the password in key slot 0 used as the
                // transmit key; open and shared authentication are both allowed.
                wifiConfig.priority = 40;
                wifiConfig.allowedKeyManagement.set(KeyMgmt.NONE);
                wifiConfig.allowedProtocols.set(Protocol.WPA);
                wifiConfig.allowedProtocols.set(Protocol.RSN);
                wifiConfig.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
                wifiConfig.allowedAuthAlgorithms.set(AuthAlgorithm.SHARED);
                wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.CCMP);
                wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP40);
                wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP104);
                
                wifiConfig.wepKeys[0] = networkPassword;
                wifiConfig.wepTxKeyIndex = 0;
            break;
            case WPA_PSK:
            case WPA2_PSK:
                // hiddenSSID makes the supplicant probe for the SSID directly, so a network that
                // does not broadcast its name can still be joined.
                wifiConfig.hiddenSSID = true;
                
                wifiConfig.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
                
                wifiConfig.allowedGroupCiphers.set(GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(GroupCipher.CCMP);
                
                wifiConfig.allowedKeyManagement.set(KeyMgmt.WPA_PSK);
                
                wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.TKIP);
                wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.CCMP);
                
                // The only difference between the two WPA types: Protocol.WPA for WPA_PSK,
                // Protocol.RSN for WPA2_PSK.
                if (WifiSecurity.WPA_PSK == wifiSecurity)
                {
                    wifiConfig.allowedProtocols.set(Protocol.WPA);
                }
                else
                {
                    wifiConfig.allowedProtocols.set(Protocol.RSN);
                }
                
                // Surrounding quotes mark the key as an ASCII passphrase for the platform rather
                // than a hex key.
                wifiConfig.preSharedKey = "\"" + networkPassword + "\"";
                break;
            case UNSECURE:
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            default:
                break;
        }
        
        // isConfigured true means a saved entry is reused; false means the configuration is new
        // and must be added.
        connectionSuccess = connect2(context, wifiConfig, isConfigured);
        
        // Only an accepted request stores the context and listener and arms the timeout;
        // handleMessage treats any message on this handler as the timeout.
        if (connectionSuccess)
        {
            _context = context;            
            _wifiConnectedListener = connectedListener;
            _timer = new Handler(this);
            _timer.sendEmptyMessageDelayed(0, WIFI_CONNECT_TIMEOUT);
        }
        SpmLogger.LOGString(TAG, "APOLLO1 connectToNetwork-- networkSSID: " + networkSSID + " success : "
                + connectionSuccess);
        return connectionSuccess;        
    }
    
    /**
     * Tries reflection first. addNewConfig is the inverse of isConfigured, so a new configuration
     * goes to the WifiConfiguration overload and a saved one to the network-id overload; when
     * reflection is off or fails, the public add/update/enable path runs instead.
     */
    private boolean connect2(Context context, WifiConfiguration wifiConfig, boolean isConfigured)
    {
        boolean connectionSuccess = connectUsingReflection(context, wifiConfig,  isConfigured? false : true);
        if (!connectionSuccess)
        {
            connectionSuccess = connect(context, wifiConfig,  isConfigured);
        }
        return connectionSuccess;
    }

    private boolean connect(Context context, WifiConfiguration wifiConfig, boolean isConfigured)
    { 
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean connectionSuccess = false;
        int networkId = -1;
        // Dropping the current connection first lets the enableNetwork call below switch networks.
        wifiManager.disconnect();
        
        boolean versionAboveAndroidM = (Build.VERSION.SDK_INT >= ANDROID_OS_VERSION_CODE_M);
        SpmLogger.LOGString(TAG, "connect() ++ updateNetwork versionAboveAndroidM : " + (versionAboveAndroidM));
        // A -1 id from updateNetwork or addNetwork is passed on unchanged, and the result of
        // enableNetwork decides success.
        if (isConfigured)
        {
            //wifiConfig needs to have a valid 'networkId' for this API to work
            //for example... from a list get the one that needs to get connected to
            if(!_updateExistingConfiguredNetwork)
            {
                networkId = wifiConfig.networkId;
            }                
            else
            {
                networkId  =  wifiManager.updateNetwork( wifiConfig );
            }
            
            SpmLogger.LOGString(TAG, "updateNetwork returned netId : " + networkId);
        }
        else
        {
            networkId = wifiManager.addNetwork(wifiConfig);
            SpmLogger.LOGString(TAG, "addNetwork returned  netId : " + networkId);
            
            // saveConfiguration persists the added network; its result is only logged.
            SpmLogger.LOGString(TAG, "saveConfiguration returned "+ wifiManager.saveConfiguration());
        }
        
        //register the broad cast receiver and get notified at the appropriate state change
        registerWifiReceiver(context, WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The receiver was registered just before this call so the CONNECTED broadcast cannot be
        // missed; the true argument disables the other saved networks.
        connectionSuccess = wifiManager.enableNetwork(networkId, true);
        SpmLogger.LOGString(TAG, "enableNetwork returned " + connectionSuccess);
        // The callers set _context only on success, so unInitialize would not unregister this
        // receiver; it is removed here instead.
        if (!connectionSuccess)
        {
            context.unregisterReceiver(_wifiReceiver);
            _wifiReceiver = null;
        }

        SpmLogger.LOGString(TAG, "reconnect NOT called ");
        
        return connectionSuccess;
    }
    
    private boolean connectUsingReflection(Context context, WifiConfiguration wifiConfig, boolean addNewConfig)
    {
        SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection++ ReflectionSupportedVersion: "+ _wifiManagerReflectionSupportedVersion);
        boolean isSuccess = false;
        // Runs only when a minimum SDK level was set and the device meets it. Example: a setting
        // of 21 on a device at 23 takes this path; a setting of 0 skips it.
        if(_wifiManagerReflectionSupportedVersion >0 && Build.VERSION.SDK_INT >= _wifiManagerReflectionSupportedVersion )
        {
            SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection WifiConfiguration: "+ wifiConfig + " addNew : " + addNewConfig);
            WifiManager wifiManager = getWifiManager(context);
            // Every public method named connect is a candidate. A new config uses the overload
            // whose first parameter is WifiConfiguration; a saved one uses any other overload,
            // passing the network id. Both get a null second argument. An exception from one
            // candidate is printed and the loop tries the next; success means invoke returned, not
            // that the network was joined.
            Method methods[] = wifiManager.getClass().getMethods();        
            
            for(Method m:methods)
            {
                if(m.getName().contentEquals("connect"))
                {
                    try
                    {
                        Class<?>[] params = m.getParameterTypes();
                        if(addNewConfig)
                        {
                            if(params[0] == android.net.wifi.WifiConfiguration.class)
                            {
                                m.invoke(wifiManager, wifiConfig, null);
                                
                                // The state receiver is registered only after invoke returns, so a
                                // throwing candidate leaves nothing registered.
                                registerWifiReceiver(context, WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                
                                isSuccess = true;                          
                                SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection, Adding new config: SUCCESS wifi CONNECT");
                                break;
                            }
                        }
                        else
                        {
                            //the overload taking a network id
                            if(params[0] != android.net.wifi.WifiConfiguration.class)
                            {
                                int networkId = wifiConfig.networkId;
                                m.invoke(wifiManager,networkId, null);
        
                                registerWifiReceiver(context, WifiManager.NETWORK_STATE_CHANGED_ACTION);
        
                                isSuccess = true;                      
                                SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection, using existing config : SUCCESS wifi CONNECT");
                                break;
                            }
                        }                    
        
                    }
                    catch (Throwable throwable)
                    {
                        throwable.printStackTrace();     
                    }
                }
            }
        }
        else
        {
            SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection Reflection NOT Supported");
        }
        if(!isSuccess)
        {
            SpmLogger.LOGString(TAG, "APOLLO1 connectUsingReflection : FAILED to use Reflection method for wifi CONNECT");
        }
        return isSuccess;    
    }
    
    /**
     * Connects to a network already saved on the device, matched by quoted SSID with no decoding
     * and no security check, using only the public enable path. Returns false without adding any
     * configuration when the SSID is not saved.
     */
    public boolean connectToConfiguredNetwork(Context context, String networkSSID,  WifiConnectedListener connectedListener)
    {
        SpmLogger.LOGString(TAG, "APOLLO1 connectToConfiguredNetwork++ networkSSID: " + networkSSID);
        //if already ON, this will reinitialize
        unInitialize();
        
        boolean connectionSuccess = false;
        
        _wifiConnectedListener = null;
        
        WifiManager wifiManager = getWifiManager(context);
        wifiManager.setWifiEnabled(true);
        
        _connectSSID = networkSSID;
        WifiConfiguration wifiConfig = null;
        boolean isConfigured = false;
        
        List<WifiConfiguration> listOfConfiguredNetworks = wifiManager.getConfiguredNetworks();
        if (listOfConfiguredNetworks != null)
        {
           // isConfigured is true whenever the list can be read, so connect treats the match as a
           // saved entry.
           isConfigured = true;
           
            //pick the one that you wanted to connect
            for (WifiConfiguration w : listOfConfiguredNetworks)
            {
                if (w.SSID != null && w.SSID.equals("\"" + networkSSID + "\""))
                {
                    wifiConfig = w; 
                    break;
                }
            }            
        }
        
        //FIXME: if couldn't find this SSID in configured list....drop the request
        //...at one point we can use addNetwork
        if(wifiConfig != null)        
        {
            // Only a matched configuration reaches connect, which disconnects the current network
            // before enabling this one.
            connectionSuccess = connect(context, wifiConfig,  isConfigured);        
                
            if (connectionSuccess)
            {
                _context = context;            
                _wifiConnectedListener = connectedListener;
                _timer = new Handler(this);
                _timer.sendEmptyMessageDelayed(0, WIFI_CONNECT_TIMEOUT);
            }
        }
        SpmLogger.LOGString(TAG, "APOLLO1 connectToConfiguredNetwork-- networkSSID: " + networkSSID + " success : "
                + connectionSuccess);
        return connectionSuccess;        
    }
    
    /**
     * Takes an SDK level; connectUsingReflection runs when it is above 0 and Build.VERSION.SDK_INT
     * is at least this value.
     */
    public void setReflectionSupportedVersion(int AndroidCodeNameVersion)
    {
        _wifiManagerReflectionSupportedVersion = AndroidCodeNameVersion;        
    }
    
    /**
     * Disconnect wifi
     * 
     * @return boolean
     */
    public boolean disconnect(Context context)
    {
        // Returns the result of WifiManager.disconnect, or false when the wifi service cannot be
        // obtained.
        WifiManager wifiManager = getWifiManager(context);
        boolean disconnected = false;
        
        if (wifiManager != null)
        {
            disconnected = wifiManager.disconnect();
        }
        
        return disconnected;
    }
    
    /**
     * Returns null when the manager cannot be obtained or the platform returns no list.
     */
    public List<WifiConfiguration> getConfiguredNetworksList(Context context)
    {
        WifiManager wifiManager = getWifiManager(context);
        List<WifiConfiguration> listOfConfigurations = null;
        if (wifiManager != null)
        {
            listOfConfigurations = wifiManager.getConfiguredNetworks();
        }
        return listOfConfigurations;
    }
    
    /**
     * Asks the default ProxySelector which proxies it would use for INTERNET_CHECK_URL and returns
     * the first. A direct route comes back as Proxy.NO_PROXY; null comes from an empty list or a
     * URI parse failure.
     */
    public Proxy getProxySettings()
    {
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        List<Proxy> proxyList = null;
        Proxy proxy = null;
        try
        {
            proxyList = defaultProxySelector.select(new URI(INTERNET_CHECK_URL));
            if (proxyList != null && !proxyList.isEmpty())
            {
                proxy = proxyList.get(0);
            }
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
        return proxy;
    }
    
    private void registerWifiReceiver(Context context, String action)
    {
        SpmLogger.LOGString(TAG, "registerWifiReceiver++ action: " + action);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // Creates a fresh receiver labelled ActiveListener for the given action and stores it in
        // _wifiReceiver, where connect and unInitialize later unregister it.
        _wifiReceiver = new WifiReceiver(("ActiveListener"));
        context.registerReceiver(_wifiReceiver, intentFilter);
    }
    
    /**
     * Ends the current attempt: it unregisters the state receiver only while an attempt context is
     * stored, and cancels any pending timeout. A second call does nothing further, since both
     * fields are nulled.
     */
    private void unInitialize()
    {
        if (_context != null)
        {
            if (_wifiReceiver != null)
            {
                try
                {
                    // The receiver may already be unregistered, so this call is expected to
                    // throw at times.
                    _context.unregisterReceiver(_wifiReceiver);
                }
                catch (Exception e)
                {
                    //do nothing. Most likely exception here means the receiver was not unregistered
                }
                _wifiReceiver = null;
            }
            _context = null;
        }
        // The timeout is cancelled even when no context was stored.
        if(_timer != null)
        {
            _timer.removeCallbacksAndMessages(null);
            _timer = null;
        }
    }
    
    /**
     * Re-enables every saved network without disabling others (the false argument), undoing the
     * disableOthers effect of the enable path.
     */
    private void enableConfiguredNetworks(Context context)
    {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager != null)
        {
            List<WifiConfiguration> listOfConfiguredNetworks = wifiManager.getConfiguredNetworks();
            if (listOfConfiguredNetworks != null)
            {
                for (WifiConfiguration w : listOfConfiguredNetworks)
                {
                    wifiManager.enableNetwork(w.networkId, false);
                }
            }
        }
    }    

    /* (non-Javadoc)
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     * Invoked when the wifi connect has timed out
     * It means a wifi connect failure
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        // Reached only if unInitialize did not cancel the message first, meaning no CONNECTED
        // broadcast for the target SSID arrived within 20 seconds. _context is read before
        // unInitialize clears it, and reconnect lets the device return to another saved network
        // before failure is reported.
        SpmLogger.LOGString_Message(TAG, "APOLLO1 handleMessage++  time Expired wifi connect failed ");
        enableConfiguredNetworks(_context);        
        WifiManager wifiManager = getWifiManager(_context);
        if (wifiManager != null)
        {
            wifiManager.reconnect();
        }
        unInitialize();
        //notify
        if(_wifiConnectedListener!=null)
        {
            _wifiConnectedListener.onWifiConnected(false);
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false;
    }
    
    public static String getIpAdressString(int ipAddress)
    {
        return new StringBuffer().append(ipAddress & 0xff).append('.').append(ipAddress >>> 8 & 0xff).append('.')
                .append(ipAddress >>> 16 & 0xff).append('.').append(ipAddress >>> 24 & 0xff)
                .toString();
    }
    
    public static boolean checkifConnectedToAP(Context context)
    {
        boolean result =  false;
        String networksSSID = getWifiNetworkSSID(context);
        // True only when the current SSID, after trimming, starts with the fixed prefix; false for
        // a null or empty SSID or any other name.
        if(!TextUtils.isEmpty(networksSSID) && networksSSID.trim().startsWith("AirTV"))
        {
            result = true;
            
        }
        SpmLogger.LOGString_Message(TAG, "APOLLO1 checkifConnectedToAP connectedToAP : "+ result);
        return result;
    }
}
