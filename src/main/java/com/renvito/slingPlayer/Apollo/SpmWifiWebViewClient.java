/*
 * Bridges Wi-Fi setup commands from a web page to a Wi-Fi provider and returns the results to
 * JavaScript callbacks. loadResource parses a colon-separated command, wraps the callback name and
 * request id in a request object that has this class as its listener, and dispatches it to the
 * provider. onSetupAPIRequestComplete later calls the named JavaScript method on the web view
 * recorded by the most recent loadResource. The credentials of the last wifiConnect are kept so
 * that connectToLastRequestedSSID can replay them as "wifiReConnect". Completion of that replay
 * reloads a stored URL through another client instead of calling JavaScript.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.Context;
import android.webkit.WebView;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SpmWifiWebViewClient implements SpmSetupAPIRequest.ISetupAPIRequestListener {

    private static final String _TAG = "SpmWifiWebViewClient";
    private SpmApolloWifiProvider _wifiProvider;
    private Context _activityContext = null;
    /**
     * Overwritten by every loadResource call. Results of all non-reconnect requests go to the web
     * view stored here at the time they complete.
     */
    private WebView _setUpWebView = null;
    private String _lastRequestedSSID = null;
    private String _lastRequestedPassword = null;
    private String _lastRequestedSecurity = null;
    private String _lastRequestedjsCallbackMethod = null;
    private String _lastRequestedRequestId = null;
    /**
     * Set when a wifiConnect command is dispatched and cleared only when that command's result
     * arrives. It blocks replays in the meantime.
     */
    private boolean _lastJsWifiConnectInProgress = false;
    /**
     * This field and the two after it are held only between the start of a reconnect and its
     * completion, which clears all three.
     */
    private SpmSacBoxClient _sacWebClient;
    private WebView _webView;
    private String _loadUrl;



    /**
     * Every argument except the context is passed unchanged to the provider's constructor. The
     * context is kept and used for every provider call.
     */
    public SpmWifiWebViewClient(final Context context,
                                boolean dummy1,
                                int dummy2,
                                int dummy3,
                                boolean dummy4,
                                int dummy5,
                                boolean dummy6) {
        _wifiProvider = new SpmApolloWifiProvider(dummy1, dummy2, dummy3, dummy4, dummy5, dummy6);
        _activityContext = context;
    }

    public void connectToLastRequestedSSID(SpmSacBoxClient sacWebClient, WebView webView, String loadUrl){
        if(_wifiProvider != null){
            if(_lastJsWifiConnectInProgress){
                SpmLogger.LOGString(_TAG, "connectToLastRequestedSSID: _lastRequestedSSID is in progress... : " + _lastRequestedSSID);
            } else if(_lastRequestedSSID != null){
                SpmLogger.LOGString(_TAG, "connectToLastRequestedSSID: wifiReconnect to : " + _lastRequestedSSID);
                _sacWebClient = sacWebClient;
                _webView = webView;
                _loadUrl = loadUrl;
                // The stored callback name and request id are reused, but the name "wifiReConnect"
                // routes the result to the reload path, so it never reaches JavaScript. The
                // in-progress flag is not set for a replay.
                SpmSetupAPIRequest request = new SpmSetupAPIRequest("wifiReConnect",_lastRequestedjsCallbackMethod,_lastRequestedRequestId,this);
                _wifiProvider.connectToNetwork(_activityContext,request,_lastRequestedSSID,_lastRequestedPassword,_lastRequestedSecurity);
            } else{
                SpmLogger.LOGString(_TAG, "connectToLastRequestedSSID: _lastRequestedSSID or _lastRequestedPassword is NULL requestApiName : "+"wifiReConnect");
            }
        } else{
            SpmLogger.LOGString(_TAG, "connectToLastRequestedSSID: _wifiModule instance is NULL requestApiName : "+"wifiReConnect");
        }

    }

    public String getLastRequestedSSID(){
        return _lastRequestedSSID;
    }

    public boolean isLastSSIDBoxAP(){
        // Matches only when the text follows a space, and the match is case-sensitive, so an SSID
        // that begins with that text returns false.
        if(_lastRequestedSSID != null && _lastRequestedSSID.contains(" AirTV"))
            return true;

        return false;
    }

    public boolean isWiFiConnectInProgress(){
        boolean isWifiConnectInProgress = _lastJsWifiConnectInProgress;
        if(_wifiProvider != null){
            // When the provider is null, only the JavaScript flag counts.
            isWifiConnectInProgress = _wifiProvider.isWiFiConnectInProgress() || _lastJsWifiConnectInProgress;
        }
        return isWifiConnectInProgress;
    }

    public boolean isWiFiSettingsLaunched(){
        if(_wifiProvider != null){
            return _wifiProvider.isWiFiSettingsLaunched();
        }
        return false;
    }

    // handles wifi API requests passed as colon-separated strings
    public void loadResource(WebView webView, String str) {
        _setUpWebView = webView;
        // params[0] is ignored, so a command needs at least four parts. For example,
        // "call:getWiFiNetworkList:cb:7" yields name getWiFiNetworkList, callback cb and id 7. A
        // value containing a colon is split further, and split drops trailing empty parts.
        String[] params = str.split(":");
        if (null != params && 3 < params.length) {
            String requestApiName = params[1];
            String jsCallBackMethod = params[2];
            String requestId = params[3];
            if(_wifiProvider == null){
                SpmLogger.LOGString("", "_wifiModule instance is NULL requestApiName : "+requestApiName);
                return;
            }

            if("getWiFiNetworkList".equalsIgnoreCase(requestApiName)){
                SpmSetupAPIRequest request = new SpmSetupAPIRequest(requestApiName, jsCallBackMethod, requestId, this);
                _wifiProvider.getWiFiNetworkList(_activityContext,request);
            } else if("wifiConnect".equalsIgnoreCase(requestApiName)){
                String ssid = null;
                String wifiPass = null;
                String security = null;
                // With "call:wifiConnect:cb:7:home::", the trailing empty parts are dropped, so
                // reading params[5] throws. The exception is caught, ssid keeps its value, and the
                // password and security stay null.
                try {
                    // E.g   - call:wifiConnect:<callback>:<requestId>:<ssid>:<password>:<security>

                    ssid = SpmWebViewClient.extractValue(params[4]);
                    wifiPass = SpmWebViewClient.extractValue(params[5]);
                    security = SpmWebViewClient.extractValue(params[6]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These values are stored, and the flag is set, even when parsing left some of
                // them null. A later replay then uses those nulls.
                _lastRequestedSSID = ssid;
                _lastRequestedPassword = wifiPass;
                _lastRequestedSecurity = security;
                _lastRequestedjsCallbackMethod = jsCallBackMethod;
                _lastRequestedRequestId = requestId;
                _lastJsWifiConnectInProgress = true;
                SpmSetupAPIRequest request = new SpmSetupAPIRequest(requestApiName,jsCallBackMethod,requestId,this);
                _wifiProvider.connectToNetwork(_activityContext,request,ssid,wifiPass,security);
            } else if("wifiDisconnect".equalsIgnoreCase(requestApiName)){
                SpmSetupAPIRequest request = new SpmSetupAPIRequest(requestApiName,jsCallBackMethod,requestId,this);
                 _wifiProvider.disconnect(_activityContext, request);
            } else if("getAllNetworkInfo".equalsIgnoreCase(requestApiName)){
                 SpmSetupAPIRequest request = new SpmSetupAPIRequest(requestApiName,jsCallBackMethod,requestId,this);
                if(_wifiProvider != null)
                    _wifiProvider.getAllNetworkInfo(_activityContext, request);
                else
                    SpmLogger.LOGString(_TAG,"_wifiModule instance is NULL requestApiName : "+requestApiName);
            }
        }
    }

    @Override
    public void onSetupAPIRequestComplete(String result, SpmSetupAPIRequest object) {
        if (null != object) {
            String jsCallBackMethod = object.getJSCallBackMethod();
            String requestID = object.getRequestID();

            // For a reconnect, the reload happens only if all three stored values are present.
            // They are cleared either way, so each replay must supply them again.
            if(object.getRequestName().equalsIgnoreCase("wifiReConnect")){
                if(_sacWebClient != null && _webView != null && _loadUrl != null){
                    _sacWebClient.loadResource(_webView, _loadUrl);
                }
                _sacWebClient = null;
                _webView = null;
                _loadUrl = null;
                SpmLogger.LOGString(_TAG,"SpmWifiWebViewClient: Reconnect complete for: "+ _lastRequestedSSID);
            } else{
                SpmWebViewClient.callJSMethod(_setUpWebView, jsCallBackMethod, requestID, result);
                // Only wifiConnect clears the flag; results of other commands leave it unchanged.
                if("wifiConnect".equalsIgnoreCase(object.getRequestName()))
                    _lastJsWifiConnectInProgress = false;
            }
        }
    }


    public void onStart(final Context context){
        if(_wifiProvider != null){
            _wifiProvider.onStart(context);
        }
    }

    public void setAppGoingBackground(boolean val){
        if(_wifiProvider != null){
            _wifiProvider.setAppGoingBackground(val);
        }
        // The client is non-null only while a reconnect is pending, so at other times only the
        // provider is told.
        if (_sacWebClient != null){
            _sacWebClient.setAppGoingBackground(val);
        }
    }

    public void updateSkipWifiConnect(boolean skipWifiConnect){
        if(_wifiProvider != null){
            _wifiProvider.updateSkipWifiConnect(skipWifiConnect);
        }
    }
}
