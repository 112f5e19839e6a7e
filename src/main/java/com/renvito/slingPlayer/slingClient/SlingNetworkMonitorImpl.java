/*
 * Tracks two things and reports changes in each: whether a Wi-Fi or mobile network is active,
 * through a broadcast receiver for connectivity and Wi-Fi state actions, and whether the internet
 * is reachable, through callbacks from the shared CheckForDNSServerConnectivity instance.
 * startNetworkMonitoring stores the callback, makes this object the checker's listener, then calls
 * ResumeNetworkMonitoring to start the checker thread and register the receiver. Pause and resume
 * switch that thread and the receiver off and on, and stop terminates the thread. A callback is
 * passed a state only when it differs from the last one reported, but SlingClientExtended receives
 * every reading.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

class SlingNetworkMonitorImpl implements SlingNetworkMonitor, CheckForDNSServerConnectivity.IInternetConnectivityListener
{
    private Context _appContext;

    private BroadcastReceiver _networkBroadcastReceiver;

    private boolean _receiverRegistered = false;

    private String _TAG = SlingNetworkMonitorImpl.class.getSimpleName();

    SlingCallback.SlingNetworkMonitoringCallback _networkMonitoringCallback = null;

    /**
     * -1 means nothing has been recorded yet; after that each field holds 1 or 0 for the last
     * state seen.
     */
    private int _networkLastStatus = -1 ;
    private int _internetLastStatus = -1 ;

    /**
     * Codes returned by getConnectivityStatus; an active network of any other type, such as
     * Ethernet, is reported as TYPE_NOT_CONNECTED.
     */
    public static int TYPE_NOT_CONNECTED = 0;
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;

    public SlingNetworkMonitorImpl(Context mainActivity)
    {
        _appContext = mainActivity;
    }

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Suppresses repeated internet reports, and stores the new state whether or not it returns
     * true. Example: last is -1, a call with 1 returns true and stores 1, another 1 returns false,
     * then 0 returns true.
     */
    private boolean isInternetNotifyRequired(int InternetState){

        boolean bRet = true;
        if(( -1 == _internetLastStatus ) || ( _internetLastStatus != InternetState))
        {
            bRet = true;
        }else{
            bRet = false; // we already notified user
        }
        _internetLastStatus = InternetState;
        return bRet;

    }
    /**
     * Same rule as isInternetNotifyRequired, applied to the network state kept in
     * _networkLastStatus.
     */
    private boolean isNetworkNotifyRequired(int netState){

        boolean bRet = true;
        if( (-1 == _networkLastStatus ) || (_networkLastStatus != netState) )
        {
            bRet = true;
        }else{
            bRet = false; // we already notified user
        }
        _networkLastStatus = netState;
        return bRet;
    }
    @Override
    public void ResumeNetworkMonitoring()
    {
        // The DNS checker thread is started again on every resume, because pauseNetworkMonitoring
        // pauses it.
        CheckForDNSServerConnectivity.getInstance().startThread(_appContext);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // The receiver is built once and reused, so pause and stop unregister the same instance
        // that was registered here.
        if (_networkBroadcastReceiver == null)
        {
            _networkBroadcastReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // The active network is queried again instead of reading the intent, so both
                    // actions are handled the same way.
                    boolean networkState = isNetworkAvailable();
                    if (networkState)
                    {
                        SpmLogger.LOGString(_TAG, "SlingNetworkMonitorImpl - network available ");
                    }
                    else
                    {
                        SpmLogger.LOGString(_TAG, "SlingNetworkMonitorImpl - network not available ");
                    }
                    if (_networkMonitoringCallback != null)
                    {
                         // true and false become 1 and 0 so the change check can compare them with
                         // the stored int.
                         if(isNetworkNotifyRequired(networkState?1:0))
                         {
                             _networkMonitoringCallback.OnSlingNetworkStatus(networkState);
                         }
                    }
                    // Set on every broadcast, even with no callback or an unchanged state.
                    SlingClientExtended.setNetworkStatus(networkState);
                }
            };
        }

        _appContext.registerReceiver(_networkBroadcastReceiver, intentFilter);
        // Lets stopNetworkMonitoring skip unregistering when the receiver is not registered.
        _receiverRegistered = true;
    }

    @Override
    public boolean isInternetAvailable() {
        return CheckForDNSServerConnectivity.getInstance().isInternetAvailable() ;
    }

    @Override
    public boolean isNetworkAvailable()
    {
        // A Wi-Fi or mobile connection counts as available; anything else gives false.
        int connectivityStatus = getConnectivityStatus(_appContext);

        if (connectivityStatus == TYPE_NOT_CONNECTED)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void onInternetAvailable()
    {
        SpmLogger.LOGString(_TAG, "SlingNetworkMonitorImpl - Internet available");
        if (_networkMonitoringCallback != null)
        {
            if(isInternetNotifyRequired(1))
            {
                _networkMonitoringCallback.OnSlingInternetStatus(true);
            }
        }
        // As with network status, SlingClientExtended is updated even when the callback is
        // skipped.
        SlingClientExtended.setInternetStatus(true);
    }

    @Override
    public void onInternetUnavailable()
    {
        SpmLogger.LOGString(_TAG, "SlingNetworkMonitorImpl - Internet not available ");

        if (_networkMonitoringCallback != null)
        {
            if(isInternetNotifyRequired(0))
            {
                _networkMonitoringCallback.OnSlingInternetStatus(false);
            }
        }
        SlingClientExtended.setInternetStatus(false);

    }

    @Override
    public void pauseNetworkMonitoring()
    {
        CheckForDNSServerConnectivity.getInstance().pauseThread();
        _appContext.unregisterReceiver(_networkBroadcastReceiver);
        _receiverRegistered = false;
    }

    @Override
    public void startNetworkMonitoring(SlingCallback.SlingNetworkMonitoringCallback callback)
    {
        CheckForDNSServerConnectivity  cfDnsServer = CheckForDNSServerConnectivity.getInstance();
        _networkMonitoringCallback = callback;
        // The listener is set before monitoring resumes, so the checker's first result reaches
        // this object.
        cfDnsServer.setGlobalListener(this);
        ResumeNetworkMonitoring();
    }
    @Override
    public void stopNetworkMonitoring()
    {

        CheckForDNSServerConnectivity.getInstance().terminateThread();
        if (_receiverRegistered)
        {
            _appContext.unregisterReceiver(_networkBroadcastReceiver);
            _receiverRegistered = false;
        }
    }

}
