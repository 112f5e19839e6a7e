/*
 * Requests a Wi-Fi network by SSID through the platform's network-specifier API and reports the
 * outcome to a listener. connect stores the requested SSID and credentials in fields, returns
 * early when the last confirmed SSID is still the current one, and registers a broadcast receiver.
 * If the radio is on, it issues the network request at once; if not, it opens the Wi-Fi settings
 * panel, and the receiver issues the request once the radio reports enabled. Success is reported
 * by the receiver when a connected broadcast names the requested SSID, and failure by the
 * request's onUnavailable. Both outcomes unregister the receiver through the context stored by
 * connect.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.renvito.slingPlayer.spmCommon.SpmLogger;


//Connects to a Wi-Fi SSID using WifiNetworkSpecifier
public class SpmWifiNetworkSpecifier {

    private static final String TAG = "SpmWifiNetworkSpecifier";
    private Context context;
    private String ssid;
    private String ssidPassword;
    private String securityType;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * the failure result is delivered on that thread, and constructing this object on a thread
     * without a looper throws.
     */
    private Handler handler = new Handler();

    private WifiReceiver wifiReceiver;
    /**
     * Set from the radio state in connect and set to true by the receiver; it keeps repeated
     * enabled broadcasts from issuing more than one network request per connect.
     */
    private boolean isWifiEnabled;
    /**
     * Written only by the receiver after a confirmed connection to the requested SSID; connect
     * reads it to skip a request that would change nothing.
     */
    private String lastConnectedSSID;

    /**
     * Receives true from the receiver on a confirmed connection and false from the network
     * callback's onUnavailable.
     */
    SpmWifiHelper.WifiConnectedListener listener;

    public SpmWifiNetworkSpecifier(SpmWifiHelper.WifiConnectedListener listener){
        this.listener = listener;
    }

    private void connectUsingWiFiNetworkSpecifier(final Context context, String ssid, String ssidPassword, String security) {
        // On API levels up to P this method does nothing, so the only result that can reach the
        // listener is a connected broadcast for the requested SSID.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = new WifiNetworkSpecifier.Builder();

            wifiNetworkSpecifierBuilder.setSsid(ssid);
            // With no passphrase set, the specifier describes an open network; a null or empty
            // password therefore requests an open network.
            if (ssidPassword != null && ssidPassword.length() > 0)
                wifiNetworkSpecifierBuilder.setWpa2Passphrase(ssidPassword);

            WifiNetworkSpecifier specifier = wifiNetworkSpecifierBuilder.build();
            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            networkRequestBuilder.setNetworkSpecifier(specifier);
            NetworkRequest networkRequest = networkRequestBuilder.build();

            // onAvailable and the property-change callbacks only log. Success is decided by the
            // broadcast receiver comparing SSIDs, not by this callback.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Log.i(TAG, "onAvailable " + network.toString() + " " + network.toString());
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    try {
                        Log.i(TAG, "onCapabilitiesChanged " + networkCapabilities.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    try {
                        Log.i(TAG, "onLinkPropertiesChanged " + linkProperties.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Posting moves the listener call and the unregister onto the handler's thread
                    // instead of the connectivity callback thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWifiConnected(false);
                            unregisterWifiReceiver();
                        }
                    });
                }

            };
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each call builds a new request and a new callback object.
            connectivityManager.requestNetwork(networkRequest, networkCallback); // For request
        }
    }

    /**
     * The flag follows the radio's current state, so a disabled radio clears any earlier true
     * value.
     */
    private void isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        isWifiEnabled = wifiManager != null && wifiManager.isWifiEnabled();
    }

    private void launchSettingsForWifiEnable(){
        SpmLogger.LOGString(TAG, "launchSettingsForWifiEnable ++");
        try {
            // Any exception from startActivity, such as no activity handling the panel action, is
            // only printed. The flow then waits for the receiver to see the radio become enabled.
            Intent panelIntent = new Intent(android.provider.Settings.Panel.ACTION_WIFI);
            context.startActivity(panelIntent);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each call creates a new receiver and replaces the reference, so only the newest one can
     * later be unregistered. Because the Wi-Fi state broadcast is sticky, registering can deliver
     * the current state immediately; when connect runs on the main thread, the flag it sets right
     * afterwards stops that delivery from issuing a second request.
     */
    private void registerWifiReceiver(Context ctx){
        SpmLogger.LOGString(TAG, "registerWifiReceiver++ ");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            wifiReceiver = new WifiReceiver();
            ctx.registerReceiver(wifiReceiver, intentFilter);

    }

    private void unregisterWifiReceiver(){
        SpmLogger.LOGString(TAG, "unregisterWifiReceiver++ ");
        try {
            if(context != null){
                // Before the first connect, context is null and nothing happens. Unregistering a
                // receiver that is already unregistered throws, and the exception is caught here.
                context.unregisterReceiver(wifiReceiver);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public void connect(final Context context, String ssid, String ssidPassword, String securityType) {
        // An earlier pending receiver is released on the context it was registered with.
        unregisterWifiReceiver();
        this.context = context;
        this.ssid = ssid;
        this.ssidPassword = ssidPassword;
        this.securityType = securityType;
        //Skip when already connected to the requested SSID
        if(lastConnectedSSID!= null && lastConnectedSSID.equalsIgnoreCase(ssid)
                && ssid.equalsIgnoreCase(SpmWifiHelper.getWifiNetworkSSID(context))){
            // Returning here leaves no receiver registered and calls no listener method, so a
            // caller waiting for onWifiConnected gets no callback.
            return;
        }
        // The receiver is registered before the radio check so that an enabled broadcast that
        // follows the settings panel is not missed.
        registerWifiReceiver(context);
        isWifiEnabled();

        if(isWifiEnabled){
            connectUsingWiFiNetworkSpecifier(context, ssid, ssidPassword, securityType);
        } else {
           launchSettingsForWifiEnable();
        }

    }

    /**
     * An inner class, so it reads the outer object's current ssid, credentials and flag, which the
     * most recent connect has overwritten.
     */
    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if(action != null){
                    if (action.equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                        NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        if (netInfo != null) {
                            NetworkInfo.DetailedState detailedState = netInfo.getDetailedState();
                            if (detailedState != null) {
                                SpmLogger.LOGString(TAG, "WifiReceiver: detailedState: " + detailedState.name());
                                if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                                    String ssidToConnect = SpmWifiHelper.getWifiNetworkSSID(context);
                                    SpmLogger.LOGString(TAG, "WifiReceiver: detailedState CONNECTED to "+ssidToConnect+" , requestedSSID : "+ssid);
                                    // A connection to a different SSID is ignored and the receiver
                                    // keeps waiting. The comparison ignores case.
                                    if(ssidToConnect.equalsIgnoreCase(ssid)){
                                        // Without a listener, lastConnectedSSID is not recorded
                                        // and the receiver stays registered.
                                        if(listener != null){
                                            listener.onWifiConnected(true);
                                            lastConnectedSSID = ssid;
                                            unregisterWifiReceiver();
                                        }
                                    }
                                }
                            } else {
                                SpmLogger.LOGString(TAG, "WifiReceiver: detailedState is null");
                            }
                        } else {
                            SpmLogger.LOGString(TAG, "WifiReceiver: netInfo is null");
                        }
                    } else if (action.equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                        // When the extra is missing, the unknown-state default matches no branch,
                        // so the broadcast is only logged.
                        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

                        SpmLogger.LOGString(TAG, "WifiReceiver WIFI_STATE_CHANGED_ACTION: state : "+state);
                        if (state == WifiManager.WIFI_STATE_ENABLED) {
                            // Repeated enabled broadcasts issue at most one request, because
                            // only the next connect resets the flag.
                            if (!isWifiEnabled) {
                                isWifiEnabled = true;
                                connectUsingWiFiNetworkSpecifier(context, ssid, ssidPassword, securityType);
                            }
                        }
                    }
                }
            }

        }
    }

}
