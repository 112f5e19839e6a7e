/*
 * Connects a setup web page shown in a WebView to native code. The page asks for native work by
 * loading URLs whose colon-separated fields name an API, a JavaScript callback and a request id.
 * shouldOverrideUrlLoading hands each one to parseJsRequest. That method answers simple requests
 * itself through callJSMethod and passes Wi-Fi, streaming-control and box-directory requests to
 * helper clients it creates on first use. While the dialog is open, a broadcast receiver and a
 * Handler timer watch Wi-Fi state; their integer settings come from the SpmSac configuration
 * through getModelSpecificValue. exitSetup stops these watchers, restores the saved SAC delegate
 * and dismisses the dialog, and from then on getContext returns null.
 */
package com.renvito.slingPlayer.Apollo;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renvito.slingPlayer.slingClient.SlingClientExtended;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants;
import com.renvito.slingPlayer.slingClient.SlingSessionDvr;
import com.renvito.slingPlayer.slingClient.SlingSessionInternal;
import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate;
import com.renvito.slingPlayer.spmSac.SpmSacEngine;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;
import com.renvito.slingPlayer.spmSetup.SetupPageLoadedListener;
import com.renvito.slingPlayer.spmSetup.SpmSetup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to SpmControlClient as its switch-to-video callback and to SpmWifiHelper as its connect
 * callback; both callbacks can end in exitSetup.
 */
public class SpmWebViewClient extends WebViewClient implements SpmControlClient.SwitchToVideoCallback, SpmWifiHelper.WifiConnectedListener
{   
	/**
	 * Filled in by sendClientParams with the app version and the WebView's width and height in
	 * pixels; for example "2.1", 1080 and 1920 give
	 * ...clientVersion:"2.1",locale:en,clientWidth:1080,clientHeight:1920}}.
	 */
	private static final String CLIENT_RESPONSE = "{clientParams:{deviceType:PHONE,clientType: JS_CLIENT_ANDROID,clientVersion:\"%s\",locale:en,clientWidth:%d,clientHeight:%d}}";
	/**
	 * Property keys read from the "support" set of the "default" configuration through the
	 * getXxxFromMd helpers; a missing or non-numeric integer setting reads as -1.
	 */
	private static final String CONFIG_PROPERTY_NETWORK_SPECIFIER_WIFI_CONNECT = "network-specifier-wifi-connect";
    private static final String CONFIG_PROPERTY_WIFI_REFLECTION_SUPPORTED_VERSION = "wifi-reflection-supported-version";
    private static final String CONFIG_PROPERTY_WIFI_SETTINGS_ON_FAILURE_COOUNT = "wifi-settings-onfailure-count";
    private static final String CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR = "wifi-background-monitor";
    private static final String CONFIG_PROPERTY_SETUP_ENABLED = "spmsetup-enabled";
    private static final String CONFIG_PROPERTY_SETUP_ONLY_WPS = "setup-only-wps";
    private static final String CONFIG_PROPERTY_AUTO_SWITCH_COUNT = "wifi-auto-switch-count";
    private static final String CONFIG_PROPERTY_SKIP_WIFI_CONNECT = "skip-wifi-connect";
    private static final String CONFIG_PROPERTY_WIFI_AP_MONITOR_INTERVAL = "wifi-ap-monitor-interval";
    private static final String CONFIG_PROPERTY_HANDLE_EMIT_ERROR = "handle-emit-error";
    private static final String CONFIG_SET_UPDATE_EXISTING_NETWORK_CONFIG = "setup-update-network-config";
    private static final String CONFIG_SET_SUPPORT = "support";
    private static final String CONFIG_SET_RES_DEFAULT = "default";
    /**
     * Once set, by the switch limit in isSkipWifiConnect or by a matching emitError, nothing in
     * this class clears it, so automatic Wi-Fi connects stay off for the rest of this client's
     * life.
     */
    private boolean _skipWifiConnect = false;

	private static final String TAG = "SpmWebViewClient";
	private static final String TAG_JS = "JSClient:: ";
	
	private Dialog _dialog;
	private ViewGroup _streamingView;
	private View _progressWheel;
	/**
	 * Makes exitWebView act only on the first exit request; later ones are logged and ignored.
	 */
	private boolean _exitWebviewRequestHandled;

	private SpmControlClient _spmControlClient;
	private SpmWifiWebViewClient _wifiWebClient;
	private SpmSacBoxClient _sacWebClient;
	private WifiReceiver _wifiReceiver;

	/**
	 * SSID the phone was on when this client was built; exitWebView reconnects to it when setup is
	 * left while the phone is still on the box's access point.
	 */
	private String _ssidBeforeWifiSetup;
	private String _zipCode = "";
	private String _uniqueDeviceId = "";
	private boolean _appInBackground = false;
	private String _loginAuthJson = null;
	/**
	 * Counts reconnects forced by forceWiFiOnDisconnect; isSkipWifiConnect compares it with
	 * wifi-auto-switch-count.
	 */
	private int _wifiSwitchCount = 0;
    /**
     * Non-null only while a reconnect loop is scheduled; ReconnectRunnable reschedules itself only
     * while this is set, so nulling it ends the loop.
     */
    private Handler _reconnectTimer = null;
    /**
     * Delay in milliseconds between reconnect attempts, read again from configuration each time a
     * Wi-Fi request arrives.
     */
    private int _apMonitorInterval = 0;
    private ReconnectRunnable _reconnectRunnable = null;
    private boolean _updateExistingConfiguredNetwork = false;
    /**
     * Set by setRedirectValues; while both this and _hostName are filled,
     * shouldInterceptRequestInternal fetches URLs containing this IP through the host name
     * instead.
     */
    private String _localIP = "";
	private String _hostName = "";
	
	/**
	 * streamingView must be non-null because it is hidden unconditionally. With a null initParams,
	 * _dialog stays null, getContext returns null, no receiver is registered and JS requests are
	 * never parsed. Throws IllegalArgumentException when initParams has no SpmSac, or has one
	 * whose delegate is null.
	 */
	public SpmWebViewClient(Dialog dialog,
							SpmSetupInitParams initParams,
							ProgressBar progressWheel,
							ViewGroup streamingView) {
		super();

		_wifiWebClient = null;
		_sacWebClient = null;
		_pageLoadNotified = PageLoadState.eLoading;
		_dialog = null;
		_wifiReceiver = null;
		
		if(null != initParams) {
            _skipWifiConnect = false;
			_dialog = dialog;
			_session = initParams.getSession();
			_spmSac = initParams.getSpmSac();
			_loginAuthJson = initParams.getLoginAuthJson();
			
	        if(null == _spmSac) {
                throw new IllegalArgumentException("SpmSac is NULL");
            } else if(null == _spmSac.getSpmSacDelegate()) {
                throw new IllegalArgumentException("SpmSac is not properly initialized, SacDelegate is NULL");
            }
			
			_spmSlingBox = initParams.getSlingBox();
			
			// The box's address is taken from the live session only when the box has no IP yet and
			// the session reports a known connection type; a box that already has an IP keeps it.
			if((null != _spmSlingBox) && (TextUtils.isEmpty(_spmSlingBox.getIPAddress()))) {
				if (null != _session && _session.getConnectInfo() != null
						&& (SlingSessionConstants.ConnectionType.UNKNOWNCONNECTION.getValue() != _session.getConnectInfo().getConnectionType())) {
					//update selected box IP - (active session from home screen)
                    SpmLogger.LOGString_Message(TAG, "APOLLO ip_update..." + _session.getConnectInfo().getIp());
                    _spmSlingBox.setIpAddress(_session.getConnectInfo().getIp());
                    _spmSlingBox.setPort((short)_session.getConnectInfo().getPort());
                    _spmSlingBox.setBoxLocal(_session.getConnectInfo().isLan());
				}
			}
			
			if(null != initParams.getZipCode()) { _zipCode = initParams.getZipCode(); }
			if(null != initParams.getUniqueDeviceId()) { _uniqueDeviceId = initParams.getUniqueDeviceId(); }
			_currentSelectedBoxInfo = initParams.getSlingBoxInfo();
			_pageLoadedListener = initParams.getPageLoadedListener();
			_spmSetupType = initParams.getSetupType();
			_accountCreatedListener = initParams.getAccountCreateListener();
			_setupFinishedListener = initParams.getSetupExitedListener();
			_switchVideoListener = initParams.getSwitchToVideoListener();
			_setConfiguredBoxInfoListener =  initParams.getConfiguredBoxInfoListener();
			// Read once here; the same value goes to every SpmWifiWebViewClient and SpmWifiHelper
			// this client creates.
			_updateExistingConfiguredNetwork = getUpdateExistingConfiguredNetwork(_spmSac);			
			
			if(_spmSac != null)
			{
				// Saved so exitSetup can put this delegate back on the SpmSac. The delegate can
				// change while setup runs, as onSwitchToVideo checks.
				_sacDelegate = _spmSac.getSpmSacDelegate(); //save the original delegate
			}
			
			// _wifiReceiver was just nulled above, so registration depends only on having a
			// context, which requires a dialog.
			if (null == _wifiReceiver)
            {
                if (null != getContext())
                {
                    final IntentFilter theFilter = new IntentFilter();
                    theFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                    _wifiReceiver = new WifiReceiver("BackgroundListener");
                    getContext().registerReceiver(_wifiReceiver, theFilter);
                }
            }
			
			// The same SDK, architecture and model tags that getModelSpecificValue matches
			// configuration entries against, logged to help diagnosis.
			String osVersion = "os-" + Integer.toString(android.os.Build.VERSION.SDK_INT);
            String processorArchitecture = "arch-" + System.getProperty("os.arch").toLowerCase(Locale.getDefault()).replace(" ", "");
            StringBuilder buildModel = new StringBuilder(Build.MODEL.toLowerCase(Locale.getDefault()).replace(" ", ""));
            
			SpmLogger.LOGString_Message(TAG, "APOLLO Setup started on: (" + "Arch: " + processorArchitecture + ", osID: " + osVersion + ", deviceID: " + buildModel + ")");
		}
		
		_streamingView = streamingView;
		_streamingView.setVisibility(View.GONE);
		
		_progressWheel = progressWheel;
		// Taken at construction, before any setup request runs; this is the network exitWebView
		// tries to restore.
		_ssidBeforeWifiSetup = SpmWifiHelper.getWifiNetworkSSID(getContext());
	}
	
	
	/**
	 * The context comes only from the dialog. Once exitSetup nulls _dialog, this returns null and
	 * every step that needs a context is skipped.
	 */
	private Context getContext()
	{
		if(null != _dialog) {
			return _dialog.getContext();
		}
		return null;
	}
	
	/**
	 * The error and page-finished callbacks report only while the state is still eLoading. Each
	 * therefore reports only the first outcome of the page load.
	 */
	public static enum PageLoadState
    {
        eLoading, 
        eLoadError, 
        eLoadSuccess
    };

	/**
	 * API 23 and later callback. Only a main-frame failure counts, so a failing sub-resource such
	 * as an image does not fail the setup page.
	 */
	@Override
	@TargetApi(23)
	public void onReceivedError(WebView view, WebResourceRequest request,
			WebResourceError error) {
		SpmLogger.LOGString_Message(TAG, "onReceivedError, error: " + error.getErrorCode() + ", desc: " + error.getDescription());
		super.onReceivedError(view, request, error);

		if(request.isForMainFrame() && PageLoadState.eLoading == _pageLoadNotified)
		{
			if(null != _pageLoadedListener) {
				_pageLoadedListener.onPageLoadFailed(_spmSetupType);
			}
			_pageLoadNotified = PageLoadState.eLoadError;
		}
	}
	
	/**
	 * Older callback with no request object, so any error it receives is treated as a page failure
	 * while the state is still eLoading.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		SpmLogger.LOGString_Message(TAG, "onReceivedError, error: " + errorCode + ", desc: " + description);
		super.onReceivedError(view, errorCode, description, failingUrl);

		if(PageLoadState.eLoading == _pageLoadNotified)
		{
			if(null != _pageLoadedListener) {
				_pageLoadedListener.onPageLoadFailed(_spmSetupType);
			}
			_pageLoadNotified = PageLoadState.eLoadError;
		}
	}
	
	/**
	 * Reset to eLoading in the constructor; exitSetup forces it to eLoadSuccess.
	 */
	private PageLoadState _pageLoadNotified = PageLoadState.eLoading;
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		SpmLogger.LOGString_Message(TAG, "APOLLO onPageStarted, url: " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		SpmLogger.LOGString_Message(TAG, "APOLLO onPageFinished, url: " + url);
		super.onPageFinished(view, url);

		// Success is recorded only when a listener exists. Without one the state stays eLoading
		// until exitSetup, and a later error can still be reported.
		if(PageLoadState.eLoading == _pageLoadNotified)
		{
			if(null != _pageLoadedListener) {
				_pageLoadedListener.onPageLoaded(_spmSetupType);
				_pageLoadNotified = PageLoadState.eLoadSuccess;
			}
		}
	}
	
	/**
	 * Splits on "=" and returns the second piece. For example "level=DEBUG" gives "DEBUG" and
	 * "a=b=c" gives "b"; null input, or input without "=", gives null.
	 */
	public static String extractValue(String param) {
		if(null != param) {
			String[] paramList = param.split("=");
			if(1 < paramList.length) {
				return paramList[1];
			}
		}
		return null;
	}
	
	/**
	 * strDelim is a regular expression for String.split. The result is the text between the first
	 * and second delimiter: "x&msg=hi" with "&msg=" gives "hi". Null input, or input without the
	 * delimiter, gives null.
	 */
	public static String extractValue(String strInput, String strDelim) {
		if(null != strInput) {
			String[] paramList = strInput.split(strDelim);
			if(1 < paramList.length) {
				return paramList[1];
			}
		}
		return null;
	}
	
	/**
	 * Returns everything after the first "=", so "a=b=c" gives "b=c". With no "=", indexOf is -1
	 * and the whole input comes back; null or empty input gives null.
	 */
	public static String extractAfterEqual(String strInput) {
		String output = null;
		if(null != strInput && strInput.length() > 0 ) {
			int iIndex = strInput.indexOf("=");
			output = strInput.substring(iIndex+1);
		}
		return output ;
	}
	
	/**
	 * Builds a "javascript:" URL and loads it so the page runs the callback. For example method
	 * "cb", id "7" and response "{a:1}" give javascript:cb(7,{a:1}), and an empty id gives
	 * javascript:cb({a:1}). Both arguments are inserted as they are, so they must already be valid
	 * script. Returns true once loadUrl is called and false for a null method or WebView; it does
	 * not report whether the script ran.
	 */
	public static boolean callJSMethod(WebView webView, String jsCallbackMethod, String requestId, String clientResponse) {
		boolean methodCallSuccess = false;
		
		SpmLogger.LOGString_Message(TAG, "APOLLO callJSMethod++ " + "jsCallbackMethod:" + jsCallbackMethod + 
				" requestId:" + requestId + " clientResponse:" + clientResponse);
		
		if(jsCallbackMethod != null) {
			
			StringBuilder sendMessageBuilder = new StringBuilder();
			sendMessageBuilder.append("javascript:");
			sendMessageBuilder.append(jsCallbackMethod);
			sendMessageBuilder.append("(");
			
			// Null and empty count the same, and the comma is written only when both arguments are
			// present.
			boolean noRequestId = TextUtils.isEmpty(requestId);
			boolean noClientResponse = TextUtils.isEmpty(clientResponse);
			
			if(!noRequestId) {
			sendMessageBuilder.append(requestId);
			}
			
			if(!noRequestId && !noClientResponse) {
				sendMessageBuilder.append(",");
			}
			
			if(!noClientResponse) {
			sendMessageBuilder.append(clientResponse);
			}
			
			sendMessageBuilder.append(")");
			
			String sendMessage = sendMessageBuilder.toString();
			
			SpmLogger.LOGString_Message(TAG, "APOLLO1 callJSMethod loadUrl : " + sendMessage);
			if(null != webView){
				webView.loadUrl(sendMessage);
				methodCallSuccess = true;
			} else {
				SpmLogger.LOGString_Message(TAG, "callJSMethod webview null");
			}
		}
		
		SpmLogger.LOGString_Message(TAG, "callJSMethod-- methodCallSuccess : " + methodCallSuccess);
		return methodCallSuccess;
	}
	
	/**
	 * Does nothing once the dialog is gone. The version stays "0" when the package lookup fails or
	 * there is no context.
	 */
	private void sendClientParams(WebView webview, String jsCallbackMethod, String requestId) {
	
		PackageInfo packageInfo = null;
		
		if(_dialog == null) {
			return;
		}
		
		String appVersion = "0";		
		try {
			Context context = getContext();
			if (context != null) {
				packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if(null != packageInfo) {
			appVersion = packageInfo.versionName;
		}
		
		// Width and height are read when the reply is sent, so they reflect the WebView's current
		// layout.
		String messageToSend = String.format(CLIENT_RESPONSE,	appVersion, 
				webview.getWidth(),
				webview.getHeight());
		
       callJSMethod(webview, jsCallbackMethod, requestId, messageToSend);  
	}
	
	/**
	 * Negative values, including the -1 for a missing setting, become 0, which isSkipWifiConnect
	 * treats as no limit.
	 */
	private int getWiFiAutoSwitchCount()
    {
        int iAutoSwitchVal = SpmWebViewClient.getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_AUTO_SWITCH_COUNT, CONFIG_SET_RES_DEFAULT);
        if (iAutoSwitchVal < 0) {
            iAutoSwitchVal = 0; // default 0 auto switch
        }

        return iAutoSwitchVal;
    }
	
	/**
	 * True only when the setting is a number above 0.
	 */
	private boolean isNetworkSpecifierForHomeNetwork() {
        return SpmWebViewClient.getBoolenValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_NETWORK_SPECIFIER_WIFI_CONNECT, CONFIG_SET_RES_DEFAULT);
    }
	
	/**
	 * True when the skip-wifi-connect setting is above 0, when the sticky flag is already set, or
	 * once forced reconnects reach a positive limit. With a limit of 3, for example, the first
	 * call after forceWiFiOnDisconnect has connected three times sets the flag for good. A limit
	 * of 0 never trips.
	 */
	private boolean isSkipWifiConnect()
    {
        int iAutoSwitchVal = getWiFiAutoSwitchCount();
        
        if(iAutoSwitchVal > 0 && _wifiSwitchCount >= iAutoSwitchVal) {
            _skipWifiConnect = true;
        }
        
        if(_skipWifiConnect == true || SpmWebViewClient.getBoolenValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_SKIP_WIFI_CONNECT, CONFIG_SET_RES_DEFAULT)) {
            return true;
        } else {
            return false;
        }
    }
	
	/**
	 * Handles one bridge URL of the form scheme:api:callback:requestId followed by
	 * request-specific fields. Returns false only when the scheme check fails, which lets the
	 * WebView load the URL. Every other URL returns true and is consumed, including one with an
	 * unknown API name. Client params, JS-ready and selected-box info are answered first; all
	 * other APIs go through the per-resource branch.
	 */
	private boolean parseJsRequest(WebView webview, String request) {
		SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ ");

		String splitString[] = request.split(":");
		String urlScheme = null;
		
		//do global unique resources
		if((splitString != null) && (splitString.length > 0)) {
		urlScheme = splitString[0];
			SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ urlScheme " + urlScheme);
		} else {
			return false;
		}
		
		// The test is whether the bridge name starts with the URL's scheme, compared
		// case-sensitively.
		if(urlScheme == null || !"slingplayer-nativebridge".startsWith(urlScheme)) {
			return false;
		}
		
		// Fixed positions after split(":"): field 1 is the API, field 2 the JS callback, field 3
		// the request id. Fields from 4 on are read per request.
		final String requestApiName = splitString[1];
		String jsCallbackMethod = splitString[2];
		String requestId = splitString[3];
        
		SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ requestApiName : " + requestApiName + " jsCallbackMethod : " + jsCallbackMethod + " requestId : " + requestId);
		
		boolean doResourceSpecificProcessing = true;
		Context context = getContext();
		
		if("getClientParams".equalsIgnoreCase(requestApiName)) {
			sendClientParams(webview, jsCallbackMethod, requestId);
			doResourceSpecificProcessing = false;
		}
		
		else if("onJSAppReady".equalsIgnoreCase(requestApiName)) {
			// We need to hide the Loading screen and show the APOLLO UI 
			if ( null != _progressWheel)
				_progressWheel.setVisibility(View.GONE);
			// The page is shown before the acknowledgement "0" is sent back to its callback.
			webview.setVisibility(View.VISIBLE);
			callJSMethod(webview, jsCallbackMethod, requestId, "0");
			doResourceSpecificProcessing = false;
		} else if("getCurrentSelectedBoxInfo".equalsIgnoreCase(requestApiName)) {
			sendCurrentSelectedBoxInfo(webview, jsCallbackMethod, requestId);
			doResourceSpecificProcessing = false;
		}
		
		if(doResourceSpecificProcessing) {
			// WiFi client requests
			if("getWiFiNetworkList".equalsIgnoreCase(requestApiName)
					|| "wifiConnect".equalsIgnoreCase(requestApiName)
					|| "wifiDisconnect".equalsIgnoreCase(requestApiName)
					|| "getAllNetworkInfo".equalsIgnoreCase(requestApiName)) {
				// The skip state is worked out again before every Wi-Fi request. The client is
				// built once with the configuration values of that moment; later requests only
				// update its skip flag.
				boolean skipWiFiSettings = isSkipWifiConnect();
				if(null == _wifiWebClient) {
					int wifireflectionVersion = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_REFLECTION_SUPPORTED_VERSION, CONFIG_SET_RES_DEFAULT);
					int isFailDialog = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_SETTINGS_ON_FAILURE_COOUNT, CONFIG_SET_RES_DEFAULT);
					int monitoring = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR, CONFIG_SET_RES_DEFAULT);
					_wifiWebClient = new SpmWifiWebViewClient(context, _updateExistingConfiguredNetwork, wifireflectionVersion, isFailDialog, skipWiFiSettings, monitoring, isNetworkSpecifierForHomeNetwork());
				} else {
					_wifiWebClient.updateSkipWifiConnect(skipWiFiSettings);
				}
				_wifiWebClient.loadResource(webview, request);
				// A wifiConnect handled just above may start the background reconnect loop.
				checkIfReconnectNeeded(requestApiName);
			}
			
			else if("logMessage".equalsIgnoreCase(requestApiName)) {
				// Takes the text between the first and second "=" of field 4.
				String logLevelString = extractValue(splitString[4]);
				
				// the message is taken from after "&msg=" so it may itself contain separators
				String logMessage = Uri.decode(extractValue(request, "&msg="));
				SpmApolloConstants.LogLevel logLevel = SpmApolloConstants.LogLevel.valueOf(logLevelString);
				
				switch (logLevel) {
					case DEBUG: SpmLogger.LOGString(TAG, (TAG_JS + logMessage)); break;
					case ERROR: SpmLogger.LOGString_Error(TAG, (TAG_JS + logMessage)); break;
					case WARN:  SpmLogger.LOGString_Warning(TAG, (TAG_JS + logMessage)); break;
					case INFO:  SpmLogger.LOGString_Info(TAG, (TAG_JS + logMessage)); break;
				}
			}
			
			else if("connect".equalsIgnoreCase(requestApiName)	||	
					"getConnectionStatus".equalsIgnoreCase(requestApiName) || 		
					"startStopStream".equalsIgnoreCase(requestApiName) || 
					"showHideVideo".equalsIgnoreCase(requestApiName) ||
					"loadCurrentInputConfig".equalsIgnoreCase(requestApiName)	||
					"reloadBoxStatus".equalsIgnoreCase(requestApiName) 	||
					"switchToVideo".equalsIgnoreCase(requestApiName) || 
					"getConnectionParams".equalsIgnoreCase(requestApiName) || 
					"getAuthParams".equalsIgnoreCase(requestApiName) ||
					"getCompressEncode".equalsIgnoreCase(requestApiName) ||
					"disconnect".equalsIgnoreCase(requestApiName) || 
					"channelChange".equalsIgnoreCase(requestApiName) ||
					"sendHTTPRequest".equalsIgnoreCase(requestApiName) ||
					"phoneCall".equalsIgnoreCase(requestApiName) ||
					"rebootBox".equalsIgnoreCase(requestApiName)) {
				// One SpmControlClient serves every control request. It gets this object as its
				// switch-to-video callback plus the streaming view, and onSwitchToVideo drops it.
				if(null == _spmControlClient) {
					_spmControlClient = new SpmControlClient(this,
							_streamingView, _session);
				}
				_spmControlClient.loadResource(webview, request, _spmSlingBox);
			}
			
			else if("launchBrowser".equalsIgnoreCase(requestApiName)) {
				// Only URLs beginning with "http", which includes https, are opened, and they are
				// URI-decoded only after that check; anything else is just logged.
				String url = extractValue(splitString[4]);
				
				if((null != url) && (!TextUtils.isEmpty(url)) && (url.startsWith("http"))) 
				{
					url = Uri.decode(url);
					
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setData(Uri.parse(url));
					
					if (null != context)
					{
						context.startActivity(sendIntent);
					}
					
				}
				else
				{
					SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ " + "JS_REQUEST_LAUNCH_BROWSER " + "JS request : " + request);
				}				
			}
					
			else if("setConfiguredBoxInfo".equalsIgnoreCase(requestApiName)) {
				SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ " + "SET_CONFIGURED_BOX_INFO " + "JS request : " + request);
				// Everything from the first ":&" onward is handed to ConfiguredRoosterBoxInfo.
				int index = request.indexOf(":&");
				request = request.substring(index);
				ConfiguredRoosterBoxInfo info = new ConfiguredRoosterBoxInfo(request);
				String locationId = info.getLineupId();
				
				//get from box
				String zipCodeBox = SpmSacEngine.JNIGetZipCode();
				SpmLogger.LOGString_Message(TAG, "APOLLO parseJsRequest++ " + "zipCodeUsr : " + _zipCode + ", zipCodeBox: " + zipCodeBox + ", zipCodeConf: " + info.getZipcode());
				// Zip order: the configured box's zip, else a zip already known, else the one the
				// box reports. For example an empty config zip and empty _zipCode with a box zip
				// of "12345" store "12345".
				try
				{
					if((null != info) && (!TextUtils.isEmpty(info.getZipcode())))
					{
						_zipCode = info.getZipcode();
					}
					else if(TextUtils.isEmpty(_zipCode))
					{
						_zipCode = zipCodeBox;
					}
				} catch(Throwable t){}
				
				// The lineup id is saved with the resolved zip before the listener hears about the
				// configured box.
				Utils.saveLineupId(context, locationId, _zipCode);
				
				if(null != _setConfiguredBoxInfoListener) {
                    _setConfiguredBoxInfoListener.onConfiguredBoxInfo(info);
                }
			}
			
			//EXIT
			else if("exitWebView".equalsIgnoreCase(requestApiName)) {
				SpmLogger.LOGString_Message(TAG, "SpmWebViewClient parseJsRequest++ " + "ACTIVITY_EXIT " + "exitWebviewRequestHandled : " + _exitWebviewRequestHandled);

			    // handle the exit request only once
			    if(_exitWebviewRequestHandled == false) {
                    _exitWebviewRequestHandled = true;

                    // Field 5 carries the exit-only value. Anything other than "false" skips the
                    // Wi-Fi restore, and a missing field counts as "false".
                    String strExitOnly = null;
                    if(splitString.length > 5) {
                        strExitOnly =  extractValue(splitString[5]);
                    }
                    SpmLogger.LOGString(TAG, "strExitOnly " + strExitOnly );
                    if(null == strExitOnly) {
                        strExitOnly = "false";
                    }

                    // When the phone is on the box's access point and a restore is wanted, the
                    // receiver is removed first so the reconnect does not set off background
                    // monitoring. If the connect call fails at once, setup exits now; otherwise
                    // onWifiConnected exits later.
                    if(SpmWifiHelper.checkifConnectedToAP(context) && strExitOnly.equals("false")) {
                        stopWiFiListen();
                        SpmLogger.LOGString_Message(TAG, "SpmWebViewClient parseJsRequest " + "ConnectedToAP, So connect to ssidBeforeWifiSetup : " +_ssidBeforeWifiSetup);
                        SpmWifiHelper eventHelper = new SpmWifiHelper(_updateExistingConfiguredNetwork);
                        boolean wifiConnectSuccess = eventHelper.connectToConfiguredNetwork(context, _ssidBeforeWifiSetup, this);
                        if(wifiConnectSuccess == false) {
                            exitSetup();
                        }
                    } else {
                        exitSetup();
                    }
                 }
            } else if("isWIFiSetupSupported".equalsIgnoreCase(requestApiName)) {
                // Sent as a string value, e.g. {"status":"true"}.
                String status = "false";
                if(isWiFiConfigSupported()) {
                    status= "true";
                }
                JSONObject obj = new JSONObject();
                try {
                    obj.put("status", status);
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
                SpmLogger.LOGString_Message(TAG, "APOLLO1 isWiFiConfigSupported++ : "  + obj.toString());
                callJSMethod(webview, jsCallbackMethod, requestId, obj.toString());
                
            } else if("launchDeviceSettings".equalsIgnoreCase(requestApiName)) {
                
				SpmLogger.LOGString(TAG, "launchDeviceSettings ++");
                if(context != null)
                {
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            } else if("getDeviceLocation".equalsIgnoreCase(requestApiName)) {
            	SpmLogger.LOGString(TAG, "getDeviceLocation ++");
            	// With no known location the response is empty, so callJSMethod passes only the
            	// request id to the callback.
            	String jsonString = getDeviceLocationJsonString();
                SpmLogger.LOGString_Message(TAG, "APOLLO1 getDeviceLocation++ : "  + jsonString );
                callJSMethod(webview, jsCallbackMethod, requestId, jsonString);
            }
			
			else if("emitError".equalsIgnoreCase(requestApiName)) {
				// The code is the text after "&code=". A setting of "1" turns skipping on for any
				// non-empty code. Any other setting turns it on when it contains the code,
				// ignoring case: "E12,E40" with code "e40" matches. The reconnect timer below is
				// cancelled whatever the code was.
				String requestApiNametemp = extractValue(request, "&code=");
				String iphoneParam = getStringValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_HANDLE_EMIT_ERROR, CONFIG_SET_RES_DEFAULT);
				SpmLogger.LOGString_Message(TAG, "APOLLO1 parseJsRequest++ emitCode value : " + requestApiNametemp + ", config: " + iphoneParam);
				if((!TextUtils.isEmpty(requestApiNametemp)) && (!TextUtils.isEmpty(iphoneParam)) && 
				   (iphoneParam.equalsIgnoreCase("1") || iphoneParam.toLowerCase().contains(requestApiNametemp.toLowerCase()))) {
				    SpmLogger.LOGString_Message(TAG, "APOLLO1 parseJsRequest++ emitCode action : _skipWifiConnect");
				    _skipWifiConnect = true;
				}

                // if not lastssid box ap, cancel the background timer checks.
                if((null != _wifiWebClient) && !_wifiWebClient.isLastSSIDBoxAP()) {
                    cancelReconnectTimer();
                }
			}
			
			// SAC box client requests
			else if("getBoxList".equalsIgnoreCase(requestApiName)
					|| "discover".equalsIgnoreCase(requestApiName)
					|| "getSACLoginInfo".equalsIgnoreCase(requestApiName)
                    || "getSPARCSData".equalsIgnoreCase(requestApiName)
					|| "setSACLoginInfo".equalsIgnoreCase(requestApiName)
                    || "updateSACBoxList".equalsIgnoreCase(requestApiName)
                    || "getEncryptedPassword".equalsIgnoreCase(requestApiName)
                    || "getMDConfigData".equalsIgnoreCase(requestApiName)
				) {
				// For getBoxList and discover, the request is routed through the Wi-Fi client when
				// it last asked for a network other than the current one and no connect is
				// running. Both clients are then ensured, and the Wi-Fi client reconnects with the
				// SAC client and request in hand. All other SAC requests go straight to the SAC
				// client.
				boolean getSelectedBox = false;
				String currentSSID = null;
				if(("getBoxList".equalsIgnoreCase(requestApiName)) || ("discover".equalsIgnoreCase(requestApiName))) {
					currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
				 	if((_wifiWebClient != null) && (_wifiWebClient.getLastRequestedSSID() != null)) {
						if(!_wifiWebClient.getLastRequestedSSID().equalsIgnoreCase(currentSSID)) {
							//Make sure that WiFi Connection is not in progress
							if(!_wifiWebClient.isWiFiConnectInProgress()) {
								getSelectedBox = true;
							}
						}
					}
					SpmLogger.LOGString_Message(TAG,  "SpmWebViewClient requestApiName curSSID : " + currentSSID + ", " + getSelectedBox);
				}

				int isFailDialog = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_SETTINGS_ON_FAILURE_COOUNT, CONFIG_SET_RES_DEFAULT);
		        int monitoring = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR, CONFIG_SET_RES_DEFAULT);
		        
				if(!getSelectedBox) {
					if(null == _sacWebClient) {
						_sacWebClient = new SpmSacBoxClient(_spmSac, _accountCreatedListener, isFailDialog, monitoring, _loginAuthJson);
						// In a rescan, the new SAC client is given the box that was chosen before
						// setup.
						if(SpmSetup.SpmSetupType.ESpmSetupTypeRescan == _spmSetupType) {
							_sacWebClient.setCurrentBox(_spmSlingBox);
						}
					}
					_sacWebClient.loadResource(webview, request);
				} else {
					boolean skipWiFiSettings = isSkipWifiConnect();
					
					int wifireflectionVersion = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_REFLECTION_SUPPORTED_VERSION, CONFIG_SET_RES_DEFAULT);
					if(null == _wifiWebClient) {
						_wifiWebClient = new SpmWifiWebViewClient(context, _updateExistingConfiguredNetwork,  wifireflectionVersion, isFailDialog, skipWiFiSettings, monitoring, isNetworkSpecifierForHomeNetwork());
					} else {
					    _wifiWebClient.updateSkipWifiConnect(skipWiFiSettings);
					}
					if(null == _sacWebClient) {
						_sacWebClient = new SpmSacBoxClient(_spmSac, _accountCreatedListener, isFailDialog, monitoring, _loginAuthJson);
						if(SpmSetup.SpmSetupType.ESpmSetupTypeRescan == _spmSetupType) {
							_sacWebClient.setCurrentBox(_spmSlingBox);
						}
					}

					_wifiWebClient.connectToLastRequestedSSID(_sacWebClient, webview, request);
					
				}
			}
			
			else if("getDeviceId".equalsIgnoreCase(requestApiName) || "getDeviceAndUserId".equalsIgnoreCase(requestApiName)) {
					// userId is the email from the authorization params when they exist, else the
					// account id, so the session must be a SlingSessionInternal. The version falls
					// back to "0" on any failure.
					JSONObject obj = new JSONObject();
					try {
						obj.put("deviceId", _uniqueDeviceId);
						String userId = ((SlingSessionInternal)_session).getAccountId();
						obj.put("userId", ((SlingSessionInternal)_session).getAuthorizationParams() !=null ?((SlingSessionInternal)_session).getAuthorizationParams().getUserEmail() : userId);
						
						String versionName = "0";
						
						try
						{
							PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
							if(null != pInfo) {
								versionName = pInfo.versionName;
							}
	                	} catch (Throwable ti){}
						
						obj.put("clientVersion", versionName);
						// Sent as manufacturer, device and model joined by colons.
						obj.put("deviceModel", Build.MANUFACTURER + ":" + Build.DEVICE + ":" + Build.MODEL);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SpmLogger.LOGString_Message(TAG, "APOLLO1 parseJsRequest++ : "  + requestApiName + " : " + obj.toString());
					callJSMethod(webview, jsCallbackMethod, requestId, obj.toString());
			} else if("getZipCode".equalsIgnoreCase(requestApiName)) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("zipCode", _zipCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SpmLogger.LOGString_Message(TAG, "APOLLO1 parseJsRequest++ : "  + requestApiName + " : " + obj.toString());
                callJSMethod(webview, jsCallbackMethod, requestId, obj.toString());
           }
		}
		
		return true;
	}
	
	 /**
	  * An unset value (-1) or 0 means supported. A value of 29 means unsupported on SDK 30 but
	  * supported on SDK 28.
	  */
	 private boolean isWiFiConfigSupported() {
        // supported unless "setup-only-wps" names an SDK level this device has reached
        int isOnlyWPS = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_SETUP_ONLY_WPS, CONFIG_SET_RES_DEFAULT);
        SpmLogger.LOGString_Message(TAG, "APOLLO1 isWiFiConfigSupported++ isOnlyWPS : " + isOnlyWPS);
        if((isOnlyWPS <= 0) || (Build.VERSION.SDK_INT < isOnlyWPS)) {
            return true;
        } else {
            return false;
        }
    }

	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// isLollipopAndAbove returns true, so bridge URLs are parsed here rather than in
		// onLoadResource.
		boolean shouldoverrideloading = isLollipopAndAbove();
		SpmLogger.LOGString_UriCheck(TAG, "APOLLO shouldOverrideUrlLoading++ " + "lollipopAndAbove : " + shouldoverrideloading);
		boolean handled = false;
		
		// Parsing needs an open dialog. After exitSetup every URL falls through to the default
		// handling.
		if(null != _dialog && shouldoverrideloading){
			handled = parseJsRequest(view, url);
			SpmLogger.LOGString_Message(TAG, "APOLLO shouldOverrideUrlLoading++ " + "parseJsRequest handled " + handled);
		}
		
		return handled || super.shouldOverrideUrlLoading(view, url);
	}
	
	/**
	 * API 21 and later overload; it passes the URL string on so that all intercepted requests go
	 * through shouldInterceptRequestInternal.
	 */
	@Override
	@TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest url) {
        Uri uri = url.getUrl();
        return shouldInterceptRequestInternal(view, uri.toString());
	}
	
	public void setRedirectValues(String ip, String hName) {
		_localIP = ip;
		_hostName = hName;
	}
	
	public WebResourceResponse shouldInterceptRequestInternal(WebView view, String url) {
		SpmLogger.LOGString_Message(TAG, "APOLLO shouldInterceptRequest++ " + "Url " + url);
		// URLs containing the configured local IP are fetched natively with that IP replaced by
		// the host name; every other request gets the default handling.
		if(_localIP != "" && url.contains(_localIP) && _hostName != "") {
			try {
				String reserved = url.replace(_localIP, _hostName);
				URL redirectUrl = new URL(reserved);
				HttpURLConnection redirectUrlConnection = (HttpURLConnection)redirectUrl.openConnection();
				String mimeType = "";
				// An extension is taken only when the last "." comes after the last "/".
				// "/app/main.js" yields "js" and its MIME type from MimeTypeMap, while "/app/" is
				// served as text/html.
				if (url.lastIndexOf('.') > url.lastIndexOf('/')) {
					String extension = url.substring(url.lastIndexOf('.') + 1);
					MimeTypeMap map = MimeTypeMap.getSingleton();
					mimeType = map.getMimeTypeFromExtension(extension);
				} else {
					mimeType = "text/html";
				}
				
				// The connection's input stream is handed to the WebView to read, and UTF-8 is
				// declared for every type.
				return new WebResourceResponse(mimeType, "UTF-8", redirectUrlConnection.getInputStream());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			return super.shouldInterceptRequest(view, url);
		}
		// After a malformed URL or an I/O failure, null is returned, and with null the WebView
		// loads the original URL itself.
		return null;
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		boolean lollipopAndAbove = isLollipopAndAbove();
		SpmLogger.LOGString_UriCheck(TAG, "APOLLO onLoadResource++ " + "lollipopAndAbove : " + lollipopAndAbove);
		
		// Only reached if isLollipopAndAbove returns false; in that case bridge URLs are seen here
		// as resource loads instead of navigations.
		if(null != _dialog && !lollipopAndAbove){
			parseJsRequest(view, url);
		}
		super.onLoadResource(view, url);
	}
	
	/**
	 * Steps run in a fixed order: stop the reconnect loop and the receiver, mark the page loaded,
	 * go to background mode, restore the delegate, dismiss the dialog, then tell the listener. Any
	 * Throwable is swallowed, so a failing step silently skips the rest.
	 */
	public void exitSetup() {
		SpmLogger.LOGString_Message(TAG, "SpmWebViewClient exitSetup++");
		try
		{
            // Background listen to be stopped here before the user processes the videoInfo.
            // wifi connect, http call may interfere with the streaming.

            cancelReconnectTimer();
			stopWiFiListen();

			_pageLoadNotified = PageLoadState.eLoadSuccess;
			// Background mode also stops the receiver and ReconnectRunnable from acting, and it is
			// passed on to the Wi-Fi client.
			setAppGoingBackground(true);
			if(null != _dialog) {
			    SpmLogger.LOGString_Message(TAG, "SpmWebViewClient exitSetup finish(), _sacDelegate: " + _sacDelegate);
				if(null != _spmSac && null != _sacDelegate)
				{
					_spmSac.setSpmSacDelegate(_sacDelegate); //restore the original delegate
				}
				try {
					_dialog.dismiss();
				} catch(Throwable e) {
					e.printStackTrace();
				}
				// With _dialog null, a second exitSetup skips the delegate restore, the dismiss
				// and the listener call, so the listener hears the exit only once.
				_dialog = null;
				
				if(null != _setupFinishedListener) {
                    _setupFinishedListener.onSetupExited();
                }
			}
		} catch(Throwable t){}
	}
	
	/**
	 * Clears any process-wide network binding and then unregisters the receiver. Exceptions are
	 * ignored and the reference is dropped even if unregistering threw, so repeated calls return
	 * early. Needs a context, so it does nothing after exitSetup.
	 */
	public void stopWiFiListen() {
        if (null != getContext())
        {
            if (null != _wifiReceiver)
            {
            	try {
            		ConnectivityManager conMan = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
					conMan.bindProcessToNetwork(null);		
					getContext().unregisterReceiver(_wifiReceiver);
            	} catch(Exception e){}
				_wifiReceiver = null;
            }
        }
    }
	
	/**
	 * Filled from initParams in the constructor and left null when initParams is null.
	 */
	private SpmSlingBox _spmSlingBox;
	private JSONObject _currentSelectedBoxInfo;
	private SetupPageLoadedListener _pageLoadedListener;
	private SlingSessionDvr _session;
	private SpmSetup.SpmSetupType _spmSetupType;
	private SpmSac _spmSac;
	private SpmApolloSetupListener.AccountCreated _accountCreatedListener;
	private SpmApolloSetupListener.SetupExited _setupFinishedListener;
	private SpmApolloSetupListener.SwitchToVideo _switchVideoListener;
	private SpmApolloSetupListener.SetConfiguredBoxInfo _setConfiguredBoxInfoListener;
	/**
	 * Delegate that exitSetup restores. It starts as the SpmSac's delegate at construction, and
	 * onSwitchToVideo replaces it when the video listener installs a different one.
	 */
	private SpmSacDelegate _sacDelegate;

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request,
			WebResourceResponse errorResponse) {
		SpmLogger.LOGString_Message(TAG, "onReceivedHttpError, errorResponse: " + errorResponse);
		super.onReceivedHttpError(view, request, errorResponse);
	}


	/**
	 * The base implementation cancels the load. Failure is reported on every SSL error without
	 * checking _pageLoadNotified.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		SpmLogger.LOGString_Message(TAG, "onReceivedSslError, error: " + error);
		super.onReceivedSslError(view, handler, error);
		if(null != _pageLoadedListener) {
			_pageLoadedListener.onPageLoadFailed(_spmSetupType);
		}
	}
	private boolean isLollipopAndAbove()
	{
		// Always true, so shouldOverrideUrlLoading parses requests and onLoadResource does not.
		boolean lollipop = true;
        return lollipop;
	}
	
	/**
	 * True after onPageFinished with a listener present, or after exitSetup.
	 */
	public boolean isLoadingComplete() {
		return (PageLoadState.eLoadSuccess == _pageLoadNotified);
	}

	@Override
	public void onSwitchToVideo(String aChannel, boolean bVideoDisabled) {
		
		SpmLogger.LOGString_Message(TAG, "onSwitchToVideo++ " + "aChannel = " + aChannel + ", bVideoDisabled = " + bVideoDisabled);
		// Runs only when a control client exists. The delegate is read before the listener runs so
		// that a delegate swapped in by the listener can be noticed.
		if(null != _spmControlClient) {
			SpmSacDelegate sacDelegate = null;
			if(null != _spmSac) {
				sacDelegate = _spmSac.getSpmSacDelegate();
			}
			
			if(null != _switchVideoListener) {
				_switchVideoListener.onSwitchToVideo(aChannel, bVideoDisabled);
			}
			
			// If the video listener installed a new delegate, that one becomes what exitSetup
			// restores, rather than the delegate saved at construction.
			if((null != sacDelegate) && (sacDelegate != _spmSac.getSpmSacDelegate())) {
				//save the updated delegate
				_sacDelegate = _spmSac.getSpmSacDelegate();
			} 
			SpmLogger.LOGString_Message(TAG, "onSwitchToVideo Calling exitSetup()");
			exitSetup();
		}
        // The helper clients are dropped even when no control client existed, so the next bridge
        // request creates fresh ones.
        _wifiWebClient = null;
		_spmControlClient = null;
		_sacWebClient = null;
	}
	
	/**
	 * Reacts to Wi-Fi state broadcasts while registered. On connect, monitoring 1 shows the
	 * manual-connect prompt and monitoring 2 retries the requested network. On disconnect,
	 * monitoring 2 forces a reconnect. Other values only log, and nothing happens while the app is
	 * in background.
	 */
	public class WifiReceiver extends BroadcastReceiver
    {
        private String _UniqueName;
        
        public WifiReceiver(String uniqueName)
        {
            _UniqueName = uniqueName;
        }
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            {
                NetworkInfo aNetworkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.DetailedState detailedState = aNetworkInfo.getDetailedState();
                SpmLogger.LOGString(TAG, _UniqueName + " APOLLO1 :: WifiReceiver onReceive: Network state changed. Current state is: " + detailedState.toString());
                if (NetworkInfo.DetailedState.CONNECTED == detailedState)
                {
                    String currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
                    SpmLogger.LOGString_Message(TAG, _UniqueName + " APOLLO1 wifi CONNECTED : " + currentSSID);
                    // The monitoring setting is read again on every broadcast rather than cached.
                    int monitoring = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR, CONFIG_SET_RES_DEFAULT);
            		if(_appInBackground) {
            		    SpmLogger.LOGString_Message(TAG, _UniqueName + " APOLLO1 wifi CONNECTED : " + currentSSID + ", But app in background..");
            		} else {
            			if(1 == monitoring) {
            	            checkWiFiSettings();
            	        } else if (2 == monitoring) {
            	            retryWiFiConnection();
            	        }
            		}
                } else if (NetworkInfo.DetailedState.DISCONNECTED == detailedState) {
                    String currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
                    SpmLogger.LOGString_Message(TAG, _UniqueName + " APOLLO1 wifi DISCONNECTED : " + currentSSID);
                    int monitoring = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR, CONFIG_SET_RES_DEFAULT);
					if(_appInBackground){
					    SpmLogger.LOGString_Message(TAG, _UniqueName + " APOLLO1 wifi DISCONNECTED : " + currentSSID + ", But app in background..");
					} else {
						if (2 == monitoring) {
	            	        forceWiFiOnDisconnect();
            	        }
					}
                }
            }
        }
    }
	
	private void retryWiFiConnection()
    {
        // Runs only when skipping is off, a requested SSID and a current SSID both exist and
        // differ after trimming, and no connect is under way. Unlike forceWiFiOnDisconnect, it
        // does not count toward the auto-switch limit.
        String currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
        SpmLogger.LOGString_Message(TAG, "retryWiFiConnection APOLLO1 wifi CONNECTED : " + currentSSID);
        //retry connection, if connect in progress, connectTolastSSID will control it.
        if(!isSkipWifiConnect() && (null != _wifiWebClient) && !TextUtils.isEmpty(_wifiWebClient.getLastRequestedSSID()) && !TextUtils.isEmpty(currentSSID) && 
                !_wifiWebClient.getLastRequestedSSID().trim().equals(currentSSID.trim()) && !_wifiWebClient.isWiFiConnectInProgress()) {
            SpmLogger.LOGString_Message(TAG, "retryWiFiConnection APOLLO1 wifi CONNECTED : " + currentSSID + ", and DESIRED : " + _wifiWebClient.getLastRequestedSSID() + ", So proceeding...");
            _wifiWebClient.connectToLastRequestedSSID(_sacWebClient, null, null);
        } else if(null != _wifiWebClient)
        {
            SpmLogger.LOGString_Message(TAG, "retryWiFiConnection APOLLO1 wifi CONNECTED : " + currentSSID + ", while DESIRED : " + _wifiWebClient.getLastRequestedSSID());
        } else
        {
            SpmLogger.LOGString_Message(TAG, "retryWiFiConnection APOLLO1 wifi CONNECTED : " + currentSSID + ", but _wifiWebClient is null");
        }
    }
	
	private void forceWiFiOnDisconnect()
    {
        String currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
        SpmLogger.LOGString_Message(TAG, "forceWiFiOnDisconnect APOLLO1 wifi CONNECTED : " + currentSSID);
        //forceably do proceed with connection on wifi disconnect scenario.
        if(!isSkipWifiConnect() && (null != _wifiWebClient) && !TextUtils.isEmpty(_wifiWebClient.getLastRequestedSSID()) && !TextUtils.isEmpty(currentSSID) && 
                !_wifiWebClient.getLastRequestedSSID().trim().equals(currentSSID.trim()) && !_wifiWebClient.isWiFiConnectInProgress()) {
            
            SpmLogger.LOGString_Message(TAG, "forceWiFiOnDisconnect APOLLO1 wifi CONNECTED : " + currentSSID + ", and DESIRED : " + _wifiWebClient.getLastRequestedSSID() + ", So proceeding...");
            // Each forced reconnect counts toward wifi-auto-switch-count, which can end automatic
            // switching through isSkipWifiConnect.
            _wifiSwitchCount++;
            _wifiWebClient.connectToLastRequestedSSID(_sacWebClient, null, null);
        } else if(null != _wifiWebClient)
        {
            SpmLogger.LOGString_Message(TAG, "forceWiFiOnDisconnect APOLLO1 wifi CONNECTED : " + currentSSID + ", while DESIRED : " + _wifiWebClient.getLastRequestedSSID());
        } else
        {
            SpmLogger.LOGString_Message(TAG, "forceWiFiOnDisconnect APOLLO1 wifi CONNECTED : " + currentSSID + ", but _wifiWebClient is null");
        }
    }
	
	private void checkWiFiSettings()
    {
        String currentSSID = SpmWifiHelper.getWifiNetworkSSID(getContext());
        SpmLogger.LOGString_Message(TAG, "checkWiFiSettings APOLLO1 wifi CONNECTED : " + currentSSID);
        //If the failure dialog is enabled and the wrong network is connected, ask the user to connect manually.
        if((getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_SETTINGS_ON_FAILURE_COOUNT, CONFIG_SET_RES_DEFAULT) != 0) && (null != _wifiWebClient) && !TextUtils.isEmpty(_wifiWebClient.getLastRequestedSSID()) && !TextUtils.isEmpty(currentSSID) && 
                !_wifiWebClient.getLastRequestedSSID().trim().equals(currentSSID.trim()) && !_wifiWebClient.isWiFiConnectInProgress()) {
            SpmLogger.LOGString_Message(TAG, "checkWiFiSettings APOLLO1 wifi CONNECTED : " + currentSSID + ", and DESIRED : " + _wifiWebClient.getLastRequestedSSID() + ", So proceeding...");
            if(null != _dialog){
                Context context = _dialog.getContext();
                if(null != context) {
                    showDialog(context, "Alert", String.format("Find the network called %s and connect to it. Once connected, return here to continue.", _wifiWebClient.getLastRequestedSSID()));
                }
            }
        } else if(null != _wifiWebClient)
        {
            SpmLogger.LOGString_Message(TAG, "checkWiFiSettings APOLLO1 wifi CONNECTED : " + currentSSID + ", while DESIRED : " + _wifiWebClient.getLastRequestedSSID());
        } else
        {
            SpmLogger.LOGString_Message(TAG, "checkWiFiSettings APOLLO1 wifi CONNECTED : " + currentSSID + ", but _wifiWebClient is null");
        }
    }
	

    /**
     * Show a dialog with the given messages...should provide enable buttons to
     * launch the settings..
     * 
     * @param context
     * @param title
     * @param message
     */
    private void showDialog(final Context context, String title, String message)
    {
        // _wifiWebClient must be non-null here, because its SSID is read unconditionally. When
        // that SSID contains the marker checked below, text from setup-manual-connect-msg is added
        // after a blank line. The alert cannot be dismissed by back, and its positive button opens
        // Wi-Fi settings.
        if (context != null)
        {
            // The alert is built on a Holo dialog theme wrapped around the caller's context.
            Context newContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
            if (null != message && null != _wifiWebClient.getLastRequestedSSID() && _wifiWebClient.getLastRequestedSSID().contains(" AirTV")) {
                String mdConfigurationValue = Utils.getMDConfigValue(CONFIG_SET_SUPPORT, "setup-manual-connect-msg", "content");
                if (null != mdConfigurationValue) {
                    message = new StringBuilder(message).append("\n\n").append(mdConfigurationValue).toString();
                }
            }
            new AlertDialog.Builder(newContext)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Launch Settings", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (null != context)
                            {
                                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Exits setup whether or not the restore connection succeeded.
     */
    @Override
    public void onWifiConnected(boolean success) {
        SpmLogger.LOGString_Message(TAG, "SpmWebViewClient onWifiConnected +++ success : " + success);
        exitSetup();
    }
    
    /**
     * Forwarded only when a Wi-Fi client exists.
     */
    public void onStart(Context context){
        if(null != _wifiWebClient){
            _wifiWebClient.onStart(context);
        }
    }
        
    /**
     * The Wi-Fi client is told only if it already exists; one created later does not get this
     * value from here.
     */
    public void setAppGoingBackground(boolean _background) {
        _appInBackground = _background;
        if(null != _wifiWebClient){
            _wifiWebClient.setAppGoingBackground(_background);
        }
    }
    
    /**
     * Unlike the getXxxFromMd helpers, no model-specific selection is applied. "0" or a negative
     * number gives false; a missing, empty or non-numeric value leaves true.
     */
    public static boolean getUpdateExistingConfiguredNetwork(final SpmSac spmSac)
    {
        boolean bUpdateNetwork = true;
        if (null != spmSac)
        {
            try
            {
                String updateNetwork = spmSac.getConfigParam(CONFIG_SET_SUPPORT, CONFIG_SET_UPDATE_EXISTING_NETWORK_CONFIG, CONFIG_SET_RES_DEFAULT);
                if ((null != updateNetwork) && (updateNetwork.length() > 0) && (Integer.parseInt(updateNetwork) <= 0))
                {
                    bUpdateNetwork = false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return bUpdateNetwork;
    }
    
    /**
     * A model-specific setting is space-separated entries, each a bare value or "value=tags". The
     * split limit of 2 means only the first "=" separates the value from its tags.
     */
    private static final String MODEL_SPECIFIC_VALUE_KEY = "=";
    private static final int MODEL_SPECIFIC_VALUE_KEY_LENGTH = 2;
    private static final String MODEL_SPECIFIC_VALUE_DELIMITER = " ";
    private static final int MODEL_SPECIFIC_VALUE_GET_INDEX = 1;

    /**
     * The configuration file name is the OS release, lowercased with dots removed, so "8.1.0"
     * gives "810". Setup is enabled only for a value above 0, and always when there is no SpmSac.
     */
    public static boolean isSetupEnabled(SpmSac spmSac) {
        boolean isSetupEnabled = false;
        
        if(null != spmSac) {
            try
            {
                int iIsEnabled = getIntValueFromMd(spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_SETUP_ENABLED, 
                                                        android.os.Build.VERSION.RELEASE.toLowerCase(Locale.getDefault()).replace(".",""));

                if(iIsEnabled > 0) {
                    isSetupEnabled = true;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isSetupEnabled = true; //for the case SPM is not initialized.
        }
        
        return isSetupEnabled;
    }

    /**
     * Returns -1 for a null SpmSac, an empty value, no matching model-specific entry or a
     * non-integer value. Parse exceptions are printed and swallowed.
     */
    private static int getIntValueFromMd(SpmSac spmSac, String setName, String propertyName, String fileName)
    {
        int iValue = -1;
        try{ 
            if(null != spmSac)
            {
                String config = spmSac.getConfigParam(setName, propertyName, fileName);
                if((null != config) && (config.length() > 0)) {
                	config = getModelSpecificValue(config);
                    iValue = Integer.parseInt(config);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return iValue;
    }
    
    /**
     * Returns the raw value with no model-specific selection, or null when it is missing or the
     * lookup throws.
     */
    private static String getStringValueFromMd(SpmSac spmSac, String setName, String propertyName, String fileName)
    {
        String config = null;
        try{
            if(null != spmSac)
            {
                config = spmSac.getConfigParam(setName, propertyName, fileName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * True only for an integer setting above 0, so missing or unparsable values give false.
     */
    private static boolean getBoolenValueFromMd(SpmSac spmSac, String setName, String propertyName, String fileName)
    {
        boolean blnValue =false;
        try{ 
            if(null != spmSac)
            {
                int iValue = getIntValueFromMd(spmSac, setName, propertyName, fileName);

                if(iValue > 0) {
                    blnValue = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return blnValue;
    }
    
    /**
     * A tagged entry wins when its tags contain this device's lowercased model, its "arch-" tag or
     * its "os-" tag, and a later match overrides an earlier one. A bare entry is used only while
     * nothing is chosen yet. For example, on a device whose model is "pixel5", "0 1=pixel5" gives
     * "1" and other devices get "0". "1=pixel5" alone gives null elsewhere, which
     * getIntValueFromMd turns into -1.
     */
    private static String getModelSpecificValue(String configValue) {
    	String result = null;
    	if (configValue != null  && configValue.length() > 0) {
    		 if(configValue.contains(MODEL_SPECIFIC_VALUE_DELIMITER) || configValue.contains(MODEL_SPECIFIC_VALUE_KEY)) {
		        	String curModel = Build.MODEL;
		        	String osVersion = "os-"+Build.VERSION.SDK_INT;
		        	String archPrefix = "arch-";
		        	String curArch = System.getProperty("os.arch").toLowerCase(Locale.getDefault()).replace(" ","");
		        	String arch = archPrefix + curArch;
		        	curModel = curModel.toLowerCase(Locale.getDefault()).replace(" ", "");
		        	String[] values = {configValue};
		        	if(configValue.contains(MODEL_SPECIFIC_VALUE_DELIMITER))
		        	    values = configValue.split(MODEL_SPECIFIC_VALUE_DELIMITER);
		            for (String value : values) {
		            	if(value != null && value.contains(MODEL_SPECIFIC_VALUE_KEY)){
		            		String valueSplit[] = value.split(MODEL_SPECIFIC_VALUE_KEY,MODEL_SPECIFIC_VALUE_KEY_LENGTH);
		            		if(valueSplit != null && valueSplit.length == MODEL_SPECIFIC_VALUE_KEY_LENGTH){
		            			if(valueSplit[MODEL_SPECIFIC_VALUE_GET_INDEX] != null && (valueSplit[MODEL_SPECIFIC_VALUE_GET_INDEX].contains(curModel)
		            					|| valueSplit[MODEL_SPECIFIC_VALUE_GET_INDEX].contains(arch) || valueSplit[MODEL_SPECIFIC_VALUE_GET_INDEX].contains(osVersion))) {
		            				result = valueSplit[0];
		            			}
		            		}
		            	} else {
		            		if(result == null && value != null) {
		            			result = value;
		            		}
		            	}
		            }
		        	
		        } else {
		        	result = configValue;
		        }
    	}
        return result;
    }
    
    /**
     * The event code is quoted as a JS string and followed by the JSON when there is any, with no
     * request id. Code "X" with {"a":1} calls the async-event handler with ("X",{"a":1}).
     */
    public static void sendNativeEvent(WebView webView, SpmApolloConstants.NativeAsyncEvent nativeEvent, String json) {
    	SpmLogger.LOGString_Message(TAG, "sendNativeEvent +++ nativeEvent : "  + nativeEvent);
        StringBuffer requestResultKeys = new StringBuffer("\"" + nativeEvent.getCode() + "\"");
        if(!TextUtils.isEmpty(json)) {
            requestResultKeys.append(",");
            requestResultKeys.append(json);
        }
        callJSMethod(webView, "DeLorean.NativeBridge.SPM.onAsyncEvent", null, requestResultKeys.toString());
    }

	/**
	 * Loads the SAC box directory into a fresh list and returns the first box whose finder id
	 * equals aFinderId, which must be non-null. Returns null without an SpmSac or a match.
	 */
	private SpmSlingBox getSlingboxFromSacList(String aFinderId) {

		ArrayList<SpmSlingBox> sacBoxList = new ArrayList<SpmSlingBox>();

		if(null != _spmSac) {
			_spmSac.LoadSacBoxDirectory(sacBoxList);
		}
		
		for (SpmSlingBox aSlingBox : sacBoxList) {
			if (aFinderId.equals(aSlingBox.getFinderIDString())) {
				return aSlingBox;
			}
		}

		return null;
	}
	
	/**
	 * Requires the box info from initParams to be non-null; its JSON text is sent as the response.
	 */
	private void sendCurrentSelectedBoxInfo(WebView webview, String jsCallbackMethod, String requestId) {
		callJSMethod(webview, jsCallbackMethod, requestId, _currentSelectedBoxInfo.toString());
	}
	
    /**
     * Returns latitude and longitude as JSON, or an empty string when no device location is known
     * or JSON building fails.
     */
    private String getDeviceLocationJsonString()
    {
        String sLocation = "";
        Location slingLocation = SlingClientExtended.getSlingInitParams().getDeviceLocation();
        if(slingLocation != null)
        {
            SpmLogger.LOGString(TAG, "getDeviceLocationJsonString: location: " + slingLocation.toString());
            JSONObject json = new JSONObject();
            try
            {
                json.put("latitude", slingLocation.getLatitude());
                json.put("longitude", slingLocation.getLongitude());
                sLocation = json.toString();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        } else {
            SpmLogger.LOGString(TAG, "getDeviceLocationJsonString: location is null");
        }
        return sLocation;
    }

    /**
     * Removes every pending callback on the handler and drops both references, which also stops a
     * running ReconnectRunnable from posting itself again.
     */
    private void cancelReconnectTimer() {
        if (null != _reconnectTimer) {
            SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: cancel due to wifiConnect..");
            _reconnectTimer.removeCallbacksAndMessages(null);
            _reconnectTimer = null;
            _reconnectRunnable = null;
        }
    }

    /**
     * Needs monitoring mode 2, a positive interval and an existing Wi-Fi client. Only wifiConnect
     * restarts the loop; other Wi-Fi APIs leave a running loop alone. With an interval of 30000,
     * the first attempt comes 30 seconds after wifiConnect and later ones every 30 seconds.
     */
    private void checkIfReconnectNeeded(String api) {
        int monitoring = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_BACKGROUND_MONITOR, CONFIG_SET_RES_DEFAULT);
        _apMonitorInterval = getIntValueFromMd(_spmSac, CONFIG_SET_SUPPORT, CONFIG_PROPERTY_WIFI_AP_MONITOR_INTERVAL, CONFIG_SET_RES_DEFAULT);
        if( _apMonitorInterval > 0 && 2 == monitoring && (null != _wifiWebClient)) {
            // While connected directly to the box AP, periodically try to move the connection back to the last requested network.
            // The timer is posted once and rescheduled by the runnable; it is cancelled once that is no longer needed.
            if ("wifiConnect".equalsIgnoreCase(api)) {
                cancelReconnectTimer();

                if( !isSkipWifiConnect() && _wifiWebClient.isLastSSIDBoxAP()) {
                    SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: scheduled 1st connectToLastRequestedSSID..");
                    _reconnectRunnable = new ReconnectRunnable();
                    // new Handler() binds to the calling thread's looper; WebView callbacks run on
                    // the UI thread, so the runnable runs there too.
                    _reconnectTimer = new Handler();
                    _reconnectTimer.postDelayed(_reconnectRunnable, _apMonitorInterval);
                } else {
                    SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: either isSkipWifiConnect or !isLastSSIDBoxAP");
                }
            }
        }
    }

    /**
     * Checked each time it runs: it stops the loop once skipping is on, the Wi-Fi client is gone
     * or the last requested SSID is no longer a box access point. In background it skips the
     * connect but keeps its schedule.
     */
    public class ReconnectRunnable implements Runnable {
        @Override
        public void run() {
            if( isSkipWifiConnect() || (null == _wifiWebClient) || !_wifiWebClient.isLastSSIDBoxAP()) {
                SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: scheduled: either isSkipWifiConnect or !isLastSSIDBoxAP");
                cancelReconnectTimer();
                return;
            }
            if(!_appInBackground) {
                SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: connectToLastRequestedSSID..");
                _wifiWebClient.connectToLastRequestedSSID(_sacWebClient, null, null);
            } else {
                SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: scheduled but app in background..");
            }
            // The loop continues only while the timer still exists, so cancelReconnectTimer,
            // whether called inside run or elsewhere, ends it.
            if (null != _reconnectTimer) {
                SpmLogger.LOGString_Message(TAG, "checkIfReconnectNeeded: scheduled connectToLastRequestedSSID..");
                _reconnectTimer.postDelayed(_reconnectRunnable, _apMonitorInterval);
            }
        }
    }
    
    /**
     * False when no Wi-Fi client has been created yet.
     */
    public boolean isWiFiSettingsLaunched() {
    	boolean launched = false;
    	if(_wifiWebClient != null) {
    		launched = _wifiWebClient.isWiFiSettingsLaunched();
    	}
    	return launched;
    }

}
