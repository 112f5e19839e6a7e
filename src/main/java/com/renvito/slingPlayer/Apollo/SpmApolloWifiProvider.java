/*
 * Carries out the Wi-Fi steps of a device setup flow: scanning for networks, connecting to one,
 * disconnecting, and reporting the current network details or Wi-Fi state. Each public call
 * answers through an SpmSetupAPIRequest by calling onRequestComplete with a JSON string or a
 * numeric status code written as text. Low-level work goes to SpmWifiHelper, which reports back
 * through the scan-completed and connected listener methods implemented here. On Android above API
 * 28, connects go to SpmWifiNetworkSpecifier or to a dialog that sends the user to system
 * settings. The pending requests, target SSID, credentials, context and retry counter live in
 * fields between a call and its callback, so each kind of operation holds one outstanding request
 * at a time.
 */
package com.renvito.slingPlayer.Apollo;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief This class provides methods for performing wifi operations, used by Apollo
 *        
 *
 */
public class SpmApolloWifiProvider
        implements SpmWifiHelper.WifiScanCompletedListener, SpmWifiHelper.WifiConnectedListener
{
    // Statics
    private static final String TAG = "SpmApolloWifiProvider";
    /**
     * Default retry count, used when the constructor receives a negative retryAttempts.
     */
    private static final int    RETRY_LIMIT = 3;
    /**
     * Does the platform Wi-Fi work for every request; it is created once in the constructor.
     */
    private final SpmWifiHelper _wifiHelper;
    /**
     * Used only on SDK above 28 for SSIDs without " AirTV": true connects through the network
     * specifier, and false shows the manual connect dialog.
     */
    private boolean isNetworkSpecifier;
    // Members
    private Context           _context;
    /**
     * Pending connect request. isWiFiConnectInProgress reports true while it is set, and
     * sendWifiConnectStatus clears it once a status is reported.
     */
    private SpmSetupAPIRequest   _reqConnecToNetwork = null;
    /**
     * Pending scan request, answered and cleared by onWifiScanCompleted or
     * sendDiscoveredNetworkList.
     */
    private SpmSetupAPIRequest   _reqGetNetworkList  = null;
    /**
     * Decoded SSID of the current connect attempt. It is compared with the live SSID in onStart,
     * onWifiConnected and NetworkChangeCallback. It is reset to null when a status is reported
     * outside the retry path.
     */
    private String            _connectSSID;
    /**
     * Kept with _securityType so a retry can call connectToNetwork again with the same
     * credentials.
     */
    private String            _password;
    private String            _securityType;
    /**
     * Pending network info request, which sendNetworkInfo answers through this field rather than
     * through a parameter.
     */
    private SpmSetupAPIRequest _reqGetAllNetworkInfo = null;
    /**
     * Maximum number of failed connects handled by retry or dialog. A value of 0 turns that
     * handling off, and every failure is reported at once.
     */
    private int _retryAttempts;
    /**
     * Failed connects counted so far. It is reset to 0 only when a status is reported outside the
     * retry path, so it can span several connectToNetwork calls.
     */
    private int _retryCount;
    /**
     * Set when the user taps Launch Settings. onStart reads it to decide whether to check the
     * manual connection, then clears it.
     */
    private boolean _wifiSettingsLaunched;
    private boolean _skipWifiConnect;
    /**
     * Value 2 makes each retry call connectToNetwork again. Any other value reports each failure
     * and shows the manual dialog when the count reaches the limit.
     */
    private int _enableNetworkMonitor;
    /**
     * While true, sendWifiConnectStatus reports a failure straight away, with no retry and no
     * dialog.
     */
    private boolean _appInBackground;

    /**
     * Is given this provider when it is built, and is used for connects on SDK above 28.
     */
    private SpmWifiNetworkSpecifier spmWifiNetworkSpecifier;

    /**
     * 
     * @brief Public constructor
     * @param logEnable flag passed to the wifi helper.
     * @param isNetRefPresent reflection supported version passed to the wifi helper.
     * @param retryAttempts int specifying number of times to retry during to a network connection failure before failing with error.
     * @param skipWifiConnect parameter to specify if tv-device should attempt to establish a network connection.
     * @param monitorNetwork network monitor mode; 2 retries the connection without showing the manual connect dialog.
     * @param useNetworkSpecifier on Android versions above 9, whether to connect through the network specifier
     * instead of asking the user to connect manually.
     */
    public SpmApolloWifiProvider(boolean logEnable, int isNetRefPresent, int retryAttempts, boolean skipWifiConnect, int monitorNetwork, boolean useNetworkSpecifier)
    {
        // The helper is built before the other fields and uses the logging flag and the
        // reflection-supported version passed in.
        _wifiHelper = new SpmWifiHelper(logEnable);
        _wifiHelper.setReflectionSupportedVersion(isNetRefPresent);
        spmWifiNetworkSpecifier = new SpmWifiNetworkSpecifier(this);
        // Only negative values fall back to RETRY_LIMIT. For example, -1 becomes 3, while 0 stays
        // 0 and turns off retries.
        if(retryAttempts >= 0) {
            _retryAttempts = retryAttempts;
        } else {
            _retryAttempts = RETRY_LIMIT;
        }
        _enableNetworkMonitor = monitorNetwork;
        _skipWifiConnect = skipWifiConnect;
        _retryCount = 0;
        _connectSSID = null;
        _wifiSettingsLaunched = false;
        isNetworkSpecifier = useNetworkSpecifier;
    }

    
    /**
     * @brief private helper function to perform network connection using NetworkRequest API.
     */
    private void connectUsingNetworkSpecifier(String ssid, String psk, String sec) {
        // Uses _context, which connectToNetwork stores before it calls here.
        spmWifiNetworkSpecifier.connect(_context, ssid, psk, sec);

    }

    /**
     * Works out the network type sent as "Type" in the network info JSON. It prefers the network
     * the process is bound to and falls back to the active connection.
     */
    private SpmApolloConstants.NetworkTypeMapping getNetworkTypeMapping(Context context)
    {
        final int NONE_TYPE = -1;
        int mappedType = NONE_TYPE;
        SpmApolloConstants.NetworkTypeMapping mapping = SpmApolloConstants.NetworkTypeMapping.NONE;

        ConnectivityManager connManager = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // NetworkChangeCallback binds the process to the Wi-Fi network it finds, so after a
        // connect this lookup reflects that network.
        Network boundNetwork = connManager.getBoundNetworkForProcess();
        NetworkInfo networkInfo = connManager.getNetworkInfo(boundNetwork);
        if (networkInfo != null) {
            int networkType = networkInfo.getType();
            // Maps to internal codes: 1 for Wi-Fi, 6 for Ethernet and 3 for mobile. Any other type
            // stays at -1.
            if (ConnectivityManager.TYPE_WIFI == networkType) {
                mappedType = 1;
            } else if (ConnectivityManager.TYPE_ETHERNET == networkType) {
                mappedType = 6;
            } else if (ConnectivityManager.TYPE_MOBILE == networkType) {
                mappedType = 3;
            }
        }
        
        if(NONE_TYPE == mappedType) {
            // Used only when the bound network gave no code. Its result is read with the same 1
            // and 3 codes below.
            mappedType = SpmCommonUtils.getActiveNetworkConnectionType(context);
        }

        // Only codes 1 and 3 produce a mapping. For example, Ethernet gives 6, which falls through
        // to NONE.
        if (mappedType == 1) {
            mapping = SpmApolloConstants.NetworkTypeMapping.WIFI;
        } else if (mappedType == 3) {
            mapping = SpmApolloConstants.NetworkTypeMapping._3G;
        }

        return mapping;
    }
    
    /**
     * @brief API private function to map security type strings to WifiSecurity type
     * 
     */    
    private SpmWifiHelper.WifiSecurity getWifiSecurityType(String securityType)
    {
        SpmLogger.LOGString(TAG, "getWifiSecurityType++ security string: "+securityType);
        
        
        SpmWifiHelper.WifiSecurity sec = SpmWifiHelper.WifiSecurity.UNSECURE;
        
        // The match ignores case, so "wpa2-psk" gives WPA2_PSK. A null, empty or unknown string,
        // such as "WPA3", gives UNSECURE.
        if("WEP".equalsIgnoreCase(securityType)) {
            sec = SpmWifiHelper.WifiSecurity.WEP;
        } else if("WPA-PSK".equalsIgnoreCase(securityType)) {
            sec = SpmWifiHelper.WifiSecurity.WPA_PSK;
        } else if("WPA2-PSK".equalsIgnoreCase(securityType)) {
            sec = SpmWifiHelper.WifiSecurity.WPA2_PSK;
        } else {
            sec = SpmWifiHelper.WifiSecurity.UNSECURE;
        }
        
        SpmLogger.LOGString(TAG, "connectToNetwork-- WifiSecurity: "+sec);
        
        return sec;
    }
    

    
    
    /**
     * @brief Function to check if the Wifi interface is enabled or not.
     * 
     * @return Success if wifi is enabled, InterfaceDisabled if disabled, NullInterface if there is no wifi interface.
     */
    
    private SpmApolloConstants.WiFiNetworkOperationStatusCode getWifiStatus(Context context) {
        
        // This default is returned only if the helper is null. Otherwise one of the three branches
        // below replaces it.
        SpmApolloConstants.WiFiNetworkOperationStatusCode status = SpmApolloConstants.WiFiNetworkOperationStatusCode.NetworkNotAvailable;
        
        // A missing Wi-Fi interface is checked first and gives NullInterface, whatever the enabled
        // state.
        if(_wifiHelper!=null && !_wifiHelper.checkForWifiInterface(context)) {
            SpmLogger.LOGString(TAG, "isWifiEnabled: WiFi is already enabled.");
            status = SpmApolloConstants.WiFiNetworkOperationStatusCode.NullInterface;
        } else if(_wifiHelper!= null) {
            if(_wifiHelper.isWifiEnabled(context)==true){
                status = SpmApolloConstants.WiFiNetworkOperationStatusCode.Success;
                SpmLogger.LOGString(TAG, "isWifiEnabled: WiFi is already enabled.");
            }else{
                status = SpmApolloConstants.WiFiNetworkOperationStatusCode.InterfaceDisabled;
                SpmLogger.LOGString(TAG, "isWifiEnabled: WiFi is disabled.");
            }
        }
        
        return status;
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean isCellularNetworkAvailable()
    {        
        SpmLogger.LOGString(TAG, "APOLLO1 isCellularNetworkAvailable++");        
        // Reads the stored _context, which is set only by connectToNetwork or getWiFiNetworkList.
        // It returns false when no context is stored.
        final Context context = _context;        
        SpmLogger.LOGString(TAG, "APOLLO1 isCellularNetworkAvailable LOLLIPOP and above, CONTEXT :"+context);        
        boolean isCellularNetworkAvailable=false;        
        if( context !=null)        
        {        
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);                
            Network[] network = connectivityManager.getAllNetworks();            
             
            SpmLogger.LOGString(TAG, "APOLLO1 isCellularNetworkAvailable getAllNetworks size: "+(network!=null? network.length:0) );                     
            // Walks every network the system knows and stops at the first one of mobile type.
            for (Network net : network)             
            {                
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(net);                
                SpmLogger.LOGString(TAG, "APOLLO1 isCellularNetworkAvailable getNetworkInfo: "+networkInfo );                                      
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {              
                    isCellularNetworkAvailable = true;
                    break;            
                }           
            }        
        }                
        return isCellularNetworkAvailable; 
    }
    
    
    /** @brief Maps a Java proxy type to the Apollo proxy type */      
    private SpmApolloConstants.ProxyType mapProxyType(Proxy.Type type)
    {
        // DIRECT and any type not listed map to kCFProxyTypeNone.
        SpmApolloConstants.ProxyType pType = SpmApolloConstants.ProxyType.kCFProxyTypeNone;        
                
        switch(type) {
            case DIRECT:
                break;
            case HTTP:
                pType = SpmApolloConstants.ProxyType.kCFProxyTypeHTTP;
                break;
            case SOCKS:
                pType = SpmApolloConstants.ProxyType.kCFProxyTypeSOCKS;
                break;
            default:
                break;
        }
        
        return pType;
    }
    
    /** @brief Sends the discovered network list to the pending request */      
    private void sendDiscoveredNetworkList(List<ScanResult> results)
    {
        SpmLogger.LOGString(TAG, "sendDiscoveredNetworkList++.");
        // The configured profiles are fetched once and checked against every scan result.
        List<WifiConfiguration> mConfigs = _wifiHelper.getConfiguredNetworksList(_context);
        String jsonResponse = null;
        String ssid = null;
        boolean isSaved = false;
        
        final JSONArray jsonArray = new JSONArray();

        // Each scan result becomes one JSON entry. An SSID seen from several access points
        // therefore appears more than once.
        for(ScanResult singleResult : results) {
            ssid = singleResult.SSID;
            final JSONObject json = new JSONObject();
            try {
                json.put("SSID", singleResult.SSID);
                // The scan level is a negative dBm value, so it is negated into a positive number.
                // For example, -67 is sent as 67.
                json.put("SignalStrength", (singleResult.level)*-1);
                //For android case, we cannot check whether the profile is saved inside getScanResults() api.
                 isSaved = isProfileSaved(mConfigs, ssid);
                json.put("IsProfileSaved", isSaved);

                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        
        jsonResponse = jsonArray.toString();
        
        if(_reqGetNetworkList != null) {
            _reqGetNetworkList.onRequestComplete(jsonResponse);
        }
        
        // Cleared so the request is answered only once.
        _reqGetNetworkList = null;
        SpmLogger.LOGString(TAG, "sendDiscoveredNetworkList-- response: "+jsonResponse);
    }

    /** @brief Sends the current network information to the pending request */      
    private void sendNetworkInfo(boolean active, Context context ){
        try {
            JSONObject deviceSetupEntry = new JSONObject();
            
            // Sends the enum ordinal, so reordering NetworkTypeMapping changes the numbers the
            // request receives.
            deviceSetupEntry.put("Type", getNetworkTypeMapping(context).ordinal() );

            DhcpInfo dhcpInfo = SpmWifiHelper.getDhcpInfo(context);
            // Without DHCP info, only "Type" is sent, and the request still gets a JSON object.
            if ( dhcpInfo != null){

                // IPType is always DYNAMIC whenever DHCP info is present.
                deviceSetupEntry.put("IPType", SpmApolloConstants.IpTypeMapping.DYNAMIC.ordinal() );

                // IPv4 and ClientIP both come from the DHCP ipAddress. Each field is turned into
                // text by the helper.
                deviceSetupEntry.put("IPv4", 
                                               SpmWifiHelper.getIpAdressString(dhcpInfo.ipAddress));
                deviceSetupEntry.put("SubnetMask", 
                                               SpmWifiHelper.getIpAdressString(dhcpInfo.netmask));
                deviceSetupEntry.put("GatewayIP", 
                                               SpmWifiHelper.getIpAdressString(dhcpInfo.gateway));
                deviceSetupEntry.put("ClientIP", 
                                               SpmWifiHelper.getIpAdressString(dhcpInfo.ipAddress));

                String curSSID = SpmWifiHelper.getWifiNetworkSSID(context);
                // Example: a request for "Home Net 5G" while connected to "Home Net" reports "Home
                // Net 5G". A requested "Office" while on "Home Net" reports "Home Net".
                if ( !TextUtils.isEmpty( _connectSSID ) && !TextUtils.isEmpty(curSSID) ) {
                    if ( _connectSSID.contains(curSSID) ) {
                        curSSID = _connectSSID;
                    }
                }
                // prefer the requested SSID when it contains the current one
                deviceSetupEntry.put("SSID", curSSID);
                deviceSetupEntry.put("bssid", _wifiHelper.getWifiRouterBSSID(context));
                
                // "enabled" reflects the live Wi-Fi state, while "active" is whatever the caller
                // passes; getAllNetworkInfo always passes true.
                deviceSetupEntry.put("enabled", _wifiHelper.isWifiEnabled(context) );
                deviceSetupEntry.put("active", active);
                
                Proxy proxySet = _wifiHelper.getProxySettings();
                if ( proxySet != null && !Proxy.NO_PROXY.equals(proxySet) ){
                    // The host text becomes ProxyHost and the port becomes ProxyPort, both as
                    // strings.
                    InetSocketAddress currentProxyAddr = (InetSocketAddress) proxySet.address();
                    deviceSetupEntry.put("ProxyHost", currentProxyAddr.getHostString() );
                    deviceSetupEntry.put("ProxyPort", String.valueOf(currentProxyAddr.getPort()) );
                    // The proxy type is sent as the enum constant name, for example
                    // "kCFProxyTypeHTTP" for an HTTP proxy.
                    deviceSetupEntry.put("ProxyType", mapProxyType(proxySet.type()).toString() );
                }
            } 
            else {
                SpmLogger.LOGString(TAG, "getAllNetworkInfo Failed  dhcpInfo : null");
            }

            if (_reqGetAllNetworkInfo != null) {
                _reqGetAllNetworkInfo.onRequestComplete(deviceSetupEntry.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error, the request receives the NetworkNotAvailable code as text instead
            // of JSON.
            StringBuilder code = new StringBuilder();
            code.append(SpmApolloConstants.WiFiNetworkOperationStatusCode.NetworkNotAvailable.getCode());
            if (_reqGetAllNetworkInfo != null){
                _reqGetAllNetworkInfo.onRequestComplete(code.toString());
            }
        }
    }
    /**
     * Every connect outcome passes through here. It either retries, shows the manual dialog and
     * leaves the request pending, or reports the status and clears the connect state. manualDialog
     * false forces the reporting path.
     */
    private void sendWifiConnectStatus(int status, boolean manualDialog)
    {
        // The retry path needs all of these: the app in the foreground, a failure code,
        // manualDialog true, retries enabled and below the limit, and a known target SSID.
        if( !_appInBackground && SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode() != status
                && manualDialog
                && _retryAttempts > 0 && _retryCount < _retryAttempts
                && _wifiHelper != null && _connectSSID != null) {
            
            // The count rises before the branch. With a limit of 3 and the monitor mode not 2, the
            // first two failures are still reported. The third shows the dialog and leaves the
            // request pending.
            _retryCount++;
            
            // In mode 2, each failure up to the limit reconnects with the stored request and
            // credentials. With a limit of 3, the fourth failure finds the count at 3 and is
            // reported.
            if(2 == _enableNetworkMonitor) {
                SpmLogger.LOGString(TAG, "APOLLO1 sendWifiConnectStatus 2 _retryCount :"+_retryCount+" _retryAttempts : "+_retryAttempts);                    
                connectToNetwork(_context, _reqConnecToNetwork, _connectSSID, _password, _securityType);
                return;
            } else {
                if (_retryCount == _retryAttempts) {
                    SpmLogger.LOGString(TAG, "APOLLO1 sendWifiConnectStatus _retryCount :"+_retryCount+" _retryAttempts : "+_retryAttempts);
                    showDialog(_context, "Alert",
                            String.format("Find the network called %s and connect to it. Once"
                                    + " connected, return here to continue.", _connectSSID));
                    return;
                }
            }
        } else {
            // Any outcome that skips the retry path resets the counter and the target SSID, so the
            // next attempt starts fresh.
            _retryCount = 0;
            _connectSSID = null;
        }
        
        if(_reqConnecToNetwork != null) {
            StringBuilder code = new StringBuilder();
            // The status is sent as its decimal code in text.
            code.append(status);
            _reqConnecToNetwork.onRequestComplete(code.toString());
        }        
        SpmLogger.LOGString(TAG, "APOLLO1 sendWifiConnectStatus DO CLEAN UP _reqConnecToNetwork :"+_reqConnecToNetwork+" Status : "+status);
        // Clearing the request makes isWiFiConnectInProgress false. Clearing the context means
        // later calls that read _context need a new connect or scan to set it.
        _reqConnecToNetwork = null;
        _context = null;
    }

    /**
     * Shows a non-cancelable prompt whose single button opens the system Wi-Fi settings. The
     * result is checked later in onStart. With no context, it reports ConnectionFailed at once.
     */
    private void showDialog( final Context context, String title, String message)
    {
        if(context != null) {
            
            // Wraps the context in a Holo dialog theme without an action bar.
            Context dialogContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
            // For SSIDs containing " AirTV", adds the configured support text to the message when
            // the config provides one.
            if(message != null && _connectSSID!=null && _connectSSID.contains(" AirTV")) {
                String supportMsg = Utils.getMDConfigValue("support", "setup-manual-connect-msg","content");
                if(supportMsg != null) {
                   StringBuilder msgBuilder = new StringBuilder(message).append("\n\n").append(supportMsg);
                   message = msgBuilder.toString();
                }
           }
            
            
            new AlertDialog.Builder(dialogContext)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Launch Settings",  new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if( context != null ) {
                        // The flag is set before the settings screen opens, so the onStart call
                        // that follows on return compares the SSIDs.
                        _wifiSettingsLaunched = true;
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));          
                    } else {
                        sendWifiConnectStatus(SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode(), false);
                    }
                    dialog.dismiss();
                    
                }
            })          
            
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
            
        } else {
            // manualDialog false sends this failure straight to the reporting path, so no retry or
            // further dialog follows.
            sendWifiConnectStatus(SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode(), false);
        }
    }
    
    
    
    /*
     * Public APIs
     * 
     */
    
    public void setAppGoingBackground(boolean appInBackground) {
        // While true, connect failures are reported straight away and no dialog is shown.
        _appInBackground = appInBackground;
    }

    public void updateSkipWifiConnect(boolean skipWifiConnect) {
        // Takes effect on the next connectToNetwork call only.
        _skipWifiConnect = skipWifiConnect;
    }
    /**
     * @brief Function which determines if a particular SSID has a Wifi profile created in Android.
     * 
     * 
     * @param configurationList  List object containing the current SSID list.
     * @param SSID               String Object containing the SSID to be verified for profile.
     * @return                   True if profile is created already, otherwise false.
     */
    public boolean isProfileSaved (List<WifiConfiguration> configurationList, String SSID)
    {
        // Android stores configured SSIDs inside double quotes, so the search wraps the name. For
        // example, Home matches a stored "Home". A null list gives false.
        String searchSSID = null;
        
        if(configurationList != null){
            for (WifiConfiguration i : configurationList){
                searchSSID = i.SSID;
                if (searchSSID != null && searchSSID.equals("\"" + SSID + "\""))
                    return true;
            }
        }
        return false;
    }
    /**
     * @brief Asynchronous function to perform Wifi connect operation with specific network.
     * 
     * 
     * @param ctx Android Context object
     * @param req  object to return completion result.
     * @param ssid  String with SSID name.
     * @param password String with password.
     * @param securityType security type string (WEP, WPA-PSK or WPA2-PSK)
     * 
     */
    public void connectToNetwork(Context ctx, SpmSetupAPIRequest req, String ssid, String password, String securityType)
    {
        // All of the connect state is stored before any branch, so retries, the dialog and
        // callbacks can read it. A new call replaces any stored request.
        _reqConnecToNetwork = req;
        // The stored SSID is URI-decoded, for example "My%20Net" becomes "My Net", while the raw
        // ssid is what gets passed to the helper and the specifier.
        _connectSSID = Uri.decode(ssid);
        _context = ctx;
        _password = password;
        _securityType = securityType;
        SpmLogger.LOGString(TAG, "APOLLO1 connectToNetwork++ given network SSID: "+ssid);
        SpmLogger.LOGString(TAG, "APOLLO1 connectToNetwork current connected to SSID: "+SpmWifiHelper.getWifiNetworkSSID(ctx));
        
        if(_wifiHelper != null) {
            // In skip mode, no automatic connect is tried and the user is asked to connect by
            // hand.
            if(_skipWifiConnect) {
                // the user connects manually from the system settings
                showDialog(_context, "Alert",
                        String.format("Find the network called %s and connect to it. Once"
                                + " connected, return here to continue.", _connectSSID));
            } else {
                // Above API 28, SSIDs containing " AirTV" always use the network specifier. Other
                // SSIDs use it only when isNetworkSpecifier is set.
                if(Build.VERSION.SDK_INT > 28) {
                    if(ssid != null && ssid.length() > 0) {
                        if(ssid.contains(" AirTV")) {
                            connectUsingNetworkSpecifier(ssid, password, securityType);
                        } else if(isNetworkSpecifier){
                            connectUsingNetworkSpecifier(ssid, password, securityType);
                        } else {
                            showDialog(_context, "Alert",
                                    String.format("Find the network called %s and connect to it. Once"
                                            + " connected, return here to continue.", _connectSSID));
                        }

                    } else {
                        // With a null or empty SSID, nothing is attempted and no status is sent,
                        // so the request stays pending.
                        SpmLogger.LOGString(TAG, "connectToNetwork > P :  SSID is empty or null");
                    }
                } else {
                    // Below API 29, the helper connects with the mapped security type and calls
                    // back onWifiConnected here. A false return counts as ConnectionFailed and
                    // passes through the retry logic.
                    if (_wifiHelper.connectToNetwork(ctx, ssid, password, this, getWifiSecurityType(securityType)) != true) {
                        sendWifiConnectStatus(SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode(), true);
                    }
                }
            }
        }
    }
    
    
    

    /**
     * @brief Asynchronous function to perform Wifi disconnection operation from the connected network.
     * 
     * @param ctx Android Context object
     * @param req  object to return completion result.
     * 
     */
    public void disconnect(Context ctx, SpmSetupAPIRequest req)
    {
        // Answers synchronously. When req is null, nothing is reported.
        StringBuilder code = new StringBuilder();
        if(_wifiHelper != null && _wifiHelper.disconnect(ctx)) {
            SpmLogger.LOGString(TAG, "Disconnect succeeded.");
            code.append(SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode());
            
        }else{
            SpmLogger.LOGString(TAG, "Disconnect failed.");
            code.append(SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode()); //TODO: Return proper error code.
        }
        
        if(req != null) {
            req.onRequestComplete(code.toString());
        } 
    }

    /**
     * @brief Asynchronous function to get information about the current connected network.
     * 
     * @param ctx Android Context object
     * @param req  object to return completion result.
     * 
     */
    public void getAllNetworkInfo(Context ctx, SpmSetupAPIRequest req) {
        // Stored because sendNetworkInfo answers through the field and not through a parameter.
        _reqGetAllNetworkInfo = req;

        // Only the Success status produces the JSON details. Any other status, such as
        // InterfaceDisabled, is sent as its numeric code.
        SpmApolloConstants.WiFiNetworkOperationStatusCode currentNetworkStatus = getWifiStatus(ctx);
        if( _wifiHelper != null && SpmApolloConstants.WiFiNetworkOperationStatusCode.Success == currentNetworkStatus){
            sendNetworkInfo(true, ctx);
        }
        else{
            StringBuilder code = new StringBuilder();
            code.append(currentNetworkStatus.getCode());
            if(req != null) {
                req.onRequestComplete(code.toString());
            }
        }
    }


    
    /**
     * @brief Asynchronous function to perform Wifi Scan for available networks.
     * 
     * @param ctx Android Context object
     * @param req  object to return completion result.
     * 
     */    
    public void getWiFiNetworkList(Context ctx, SpmSetupAPIRequest req)
    {        
        // The scan answers later through onWifiScanCompleted. If the scan cannot start, nothing is
        // sent and the request stays stored.
        _reqGetNetworkList = req;
        // Needed by sendDiscoveredNetworkList to read the configured profiles.
        _context = ctx;
        
        if(_wifiHelper != null && _wifiHelper.startWifiNetworkScan(ctx, this) == true) {
            SpmLogger.LOGString(TAG, "Available WiFi Netowrk discovery initiated.");
        }
    }
    
    /**
     * @brief Function to return the state of asynchronous request made for Wifi connect operation.
     * 
     * @return True if wifi connect request in progress, else false
     */
    public boolean isWiFiConnectInProgress()
    {
        // True from connectToNetwork until sendWifiConnectStatus reports a status, including while
        // the manual dialog waits.
        if(_reqConnecToNetwork != null)
            return true;
        else
            return false;
    }

    /**
     * @brief Function to return if Wifi settings have been launched.
     * 
     * @return True if wifi settings launched, else false
     */
    public boolean isWiFiSettingsLaunched()
    {
        return _wifiSettingsLaunched;
    }
    
    
    
    /**
     * @brief Function to check if the Wifi interface is enabled or not.
     * 
     * @param   ctx Android Context object
     * @param   req object that receives the wifi status code.
     */
    
    public void isWifiEnabled(Context ctx, SpmSetupAPIRequest req){
        // Sends the getWifiStatus code as text right away.
        StringBuilder code = new StringBuilder();
        code.append(getWifiStatus(ctx).getCode());
            
        if(req != null){
            req.onRequestComplete(code.toString());
        }
    }
    
    /**
     * Meant to be called when the app returns to the foreground. It acts only after the dialog
     * launched the Wi-Fi settings and a target SSID is still stored.
     */
    public void onStart(final Context context) {
        if(_wifiSettingsLaunched) {
            if((context != null) && _connectSSID != null) {
                String curSSID = SpmWifiHelper.getWifiNetworkSSID(context);
                SpmLogger.LOGString(TAG, "APOLLO1 onWifiConnected _connectSSID: "+_connectSSID+" currentSSID : "+curSSID);                    
                int status = SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode();
                // Needs an exact match after trimming. A partial name is not enough here, unlike
                // the containment check in sendNetworkInfo.
                if(!TextUtils.isEmpty(_connectSSID) && !TextUtils.isEmpty(curSSID) && _connectSSID.trim().equals(curSSID.trim())) {
                    // Goes through onWifiConnected so the match is checked again and the status is
                    // reported only after the Wi-Fi network becomes available.
                    onWifiConnected(true);  
                } else {
                    status = SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode();
                    // manualDialog false reports the failure and clears the connect state without
                    // another dialog.
                    sendWifiConnectStatus(status, false);                   
                }
            } 
        }
        // Cleared in every case, so a later onStart does nothing until the settings are launched
        // again.
        _wifiSettingsLaunched = false;
    }

    
    
    /*
     * Overridden functions of SpmWifiHelper listeners
     * 
     */

    @Override
    public void onWifiScanCompleted(List<ScanResult> results) {
        
        // A null or empty scan gives the NoNetworkDiscovered code instead of an empty JSON array.
        if(results == null || results.isEmpty()) {
            StringBuilder code = new StringBuilder();
            code.append(SpmApolloConstants.WiFiNetworkOperationStatusCode.NoNetworkDiscovered.getCode());
            if(_reqGetNetworkList != null){
                _reqGetNetworkList.onRequestComplete(code.toString());
            }
        } else {
            sendDiscoveredNetworkList(results);
        }
        _reqGetNetworkList = null;        
    }

    @Override
    public void onWifiConnected(final boolean success)
    {
        SpmLogger.LOGString(TAG, "APOLLO1 onWifiConnected++ success: "+success);        
        // Starts as a failure and becomes Success only when the live SSID matches the target.
        int status = SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode();
                
        if(success) {
            // Reads _context, which connectToNetwork must have set before this callback arrives.
            String curSSID = SpmWifiHelper.getWifiNetworkSSID(_context);
            SpmLogger.LOGString(TAG, "APOLLO1 onWifiConnected _connectSSID: "+_connectSSID+" currentSSID : "+curSSID);                    
            // On a match, the report is deferred to NetworkChangeCallback, which sends it once a
            // Wi-Fi network is available and the process is bound to it.
            if(!TextUtils.isEmpty(_connectSSID) && !TextUtils.isEmpty(curSSID) && _connectSSID.trim().equals(curSSID.trim())) {
                status = SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode();
                final ConnectivityManager connection_manager = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                
                SpmLogger.LOGString(TAG, "APOLLO1 onWifiConnected registerNetworkCallback for NetworkCapabilities.TRANSPORT_WIFI");
                connection_manager.registerNetworkCallback(builder.build(), new NetworkChangeCallback(status, connection_manager));
                
                
                // Returns so the status is not reported twice. The callback reports it instead.
                return;
            }    
        }
        // A failure or an SSID mismatch is reported with manualDialog true, so the retry and
        // dialog rules apply.
        sendWifiConnectStatus(status, true);
    }
    
    
    
    
    /*
     * Inner class
     * 
     */
/**
 * @brief Network callback that binds the process to the connected Wi-Fi network and reports the connect status.
 *
 */
    @TargetApi(21)
    public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

        /**
         * Kept so the callback can unregister itself and bind the process to the network it
         * receives.
         */
        private final ConnectivityManager connection_manager;
        /**
         * Built with no looper argument, so it posts to the looper of the thread that created the
         * callback.
         */
        private final Handler handler;
        /**
         * Starts with the code passed in, Success from onWifiConnected, and may be replaced in
         * onAvailable.
         */
        private int status;

        public NetworkChangeCallback(int statusCode, ConnectivityManager connection_manager) {
            super();
            this.connection_manager = connection_manager;
            handler = new Handler();
            status = statusCode;
        }

        @Override public void onAvailable(final Network network) {
            SpmLogger.LOGString(TAG, "APOLLO1 onAvailable++ network: "+network);          
            // A null network is ignored, and the callback stays registered for the next one.
            if (network == null)
                return;

            // Unregistered on the first available network, so the status is reported only once.
            connection_manager.unregisterNetworkCallback(this);
            
            NetworkInfo networkInfo = connection_manager.getNetworkInfo(network);
            SpmLogger.LOGString(TAG, "APOLLO1 onAvailable++ getNetworkInfo: "+networkInfo);          
            // The process is bound to the network inside this log call. Removing the log line
            // would also remove the binding.
            SpmLogger.LOGString(TAG, "APOLLO1 MARSHMALLOW onAvailable bindProcessToNetwork : "+connection_manager.bindProcessToNetwork(network)) ;

            // The extra info is read as the SSID, and its quotes are removed before the compare.
            // For example, "Home" in quotes becomes Home.
            String currentSSID = (networkInfo != null) ? networkInfo.getExtraInfo(): null;
            if(!TextUtils.isEmpty(currentSSID)) {
                currentSSID = currentSSID.replace("\"", "");
                SpmLogger.LOGString(TAG, "APOLLO1 onAvailable Double check _connectSSID: "+_connectSSID+" currentSSID : "+currentSSID);          
                // Compares exactly against the decoded target SSID. For example, target "My Net"
                // matches only "My Net".
                if(!TextUtils.isEmpty(_connectSSID) && !TextUtils.isEmpty(currentSSID) && currentSSID.contentEquals(_connectSSID)) {
                    status = SpmApolloConstants.WiFiNetworkOperationStatusCode.Success.getCode();
                } else {
                    status = SpmApolloConstants.WiFiNetworkOperationStatusCode.ConnectionFailed.getCode();
                }
            } else {
                // With no extra info, the status keeps the value passed to the constructor.
                SpmLogger.LOGString(TAG, "APOLLO1 onAvailable netInfo.getExtraInfo is EMPTY");
            }
            SpmLogger.LOGString(TAG, "APOLLO1 onAvailable status: "+status);          

            // Posted to the handler so that sendWifiConnectStatus, which may reconnect, runs on
            // the handler's thread.
            handler.post(new Runnable() {
                @Override public void run() {
                    sendWifiConnectStatus(status, true);
                }
            });

        }
    }
    
    
    

}
