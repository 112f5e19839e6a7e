/*
 * Shows setup web pages in a full-screen dialog that holds a WebView, a centred progress spinner
 * and a video container. The constructor builds the layout and reads the redirect flag. loadUrl
 * then picks the page: the URL in the params, else a config URL chosen by setup type, with any
 * MoveChannelsHandler URL taking precedence over both. On a LAN it may swap a known setup host for
 * the device's IP. loadUrl also installs a fresh SpmWebViewClient, locks portrait orientation and
 * shows the dialog. Back presses go through onKey to backPressed, and dismissal restores
 * orientation and drops the client, so the client-dependent methods do nothing outside a
 * loadUrl-to-dismiss span.
 */
package com.renvito.slingPlayer.Apollo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.DhcpInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.slingClient.MoveChannelsHandler;
import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSetup.SpmSetup;

/**
 * WebViewDialog provides an instance of dialog with a WebView and associated SpmWebViewClient
 *
 */

public class WebViewDialog extends Dialog implements DialogInterface.OnKeyListener, DialogInterface.OnDismissListener
{
	/**
	 * Set while the layout is built; used later for the DHCP lookup in loadUrl.
	 */
	private Context		  		_context;
	private WebView 			_webView;
	private ProgressBar			_progressWheel;
	private SpmWebViewClient	_spmWebViewClient;
	/**
	 * Captured in the constructor, before loadUrl forces portrait, so onDismiss can restore it.
	 */
	private int 				_appOrientation;
	/**
	 * Keys under the setup-type-url entry of the support section; loadUrl maps each setup type to
	 * one of them.
	 */
	private static final String CONFIG_SETUP_NETWORK_CONFIG_URL = "network-setup-url";
	private static final String CONFIG_SETUP_NETWORK_WPS_CONFIG_URL = "network-wps-setup-url";
	private static final String CONFIG_SETUP_NETWORK_SKIP_CONFIG_URL = "network-skip-setup-url";
	private static final String CONFIG_SETUP_BOX_CONFIG_URL = "box-config-url";
	private static final String CONFIG_SETUP_BOX_RECONFIG_URL = "box-reconfig-url";
	private static final String CONFIG_SETUP_WAN_RECONFIG_CONFIG_URL = "wan-reconfig-setup-url";
	private static final String CONFIG_SETUP_ACCOUNT_URL = "account-setup-url";
	private static final String CONFIG_SETUP_RESCAN_CONFIG_URL = "rescan-setup-url";
	private static final String CONFIG_SETUP_TYPE_URL = "setup-type-url";
	/**
	 * Section name shared by the URL, cache and redirect lookups.
	 */
	private static final String CONFIG_SETUP_SUPPORT = "support";
	private static final String CONFIG_SETUP_CACHE_DISABLED = "setup-cache-disabled";
	private static final String CONFIG_SETUP_REDIRECT_ENABLED = "setup-redirect-enabled";
	/**
	 * Handed to each SpmWebViewClient that loadUrl creates.
	 */
	private RelativeLayout		_videoView;  // container for video
	/**
	 * Computed once, by UpdateRedirect in the constructor.
	 */
	private boolean				_redirectEnabled;

	private static final String		TAG = "WebViewDialog";

	
	/**
	 * Redirect defaults to on and is turned off only by a model value of 0 or less, e.g. "0" gives
	 * false, "2" gives true and a missing entry gives true; a non-numeric value makes parseInt
	 * throw, and this call sits outside the constructor's try.
	 */
	private void UpdateRedirect()
	{
		boolean redirectVar = true;
		String mdValue;
		mdValue = Utils.getMDConfigValue(CONFIG_SETUP_SUPPORT, CONFIG_SETUP_REDIRECT_ENABLED, "content");
		SpmLogger.LOGString(TAG, "isRedirectEnabled : mdStr = " + mdValue);
		if(mdValue != null && mdValue.length() > 0)
		{
			int mdInt = 0;
			mdInt = Integer.parseInt(Utils.getModelSpecificValue(mdValue));
			SpmLogger.LOGString(TAG, "isRedirectEnabled : mdInt = " + mdInt);
			if(mdInt > 0)
			{
				redirectVar = true;
			}
			else
			{
				redirectVar = false;
			}
		}
		_redirectEnabled = redirectVar;
	}
	
	/**
	 * Creates a Html dialog wrapper. Top level of the dialog is
	 * a frame layout, which contains a WebView.
	 * @param activity - for passing an instance of Activity;
	 */
	
	public WebViewDialog(Activity activity, int theme) 
	{
		super(activity, theme);
		setOnKeyListener(this);
		// loadUrl and onDismiss reach the activity through getOwnerActivity, so it must be set
		// here.
		setOwnerActivity(activity);  // To change the Orientation.
		UpdateRedirect();
		
		_appOrientation = activity.getRequestedOrientation(); 
		
		try
		{
			// Any Throwable while building the layout is caught and dropped, so later calls can
			// find _webView or _progressWheel null.
			createWebViewSetupLayout(activity);
		}
		
		catch(Throwable th)
		{
		}
	}

	@SuppressLint("NewApi")
	private void createWebViewSetupLayout(Activity activity)
	{
        // Children stack in the order they are added: the web view at the bottom, the spinner
        // centred above it, then the video container on top.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setKeepScreenOn(true);
        frameLayout.setFitsSystemWindows(true);
        _context = activity;
        
        // Remote WebView debugging is switched on only for debuggable builds.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        {
            WebView.setWebContentsDebuggingEnabled(true); // Requires API 19 or higher
        }
        _webView = new WebView(activity);
        FrameLayout.LayoutParams webViewParams = 
        	new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _webView.setLayoutParams(webViewParams);
        frameLayout.addView(_webView);

        initWebView(activity, _webView);
        
        _progressWheel = new ProgressBar(activity);
        FrameLayout.LayoutParams params = 
        	new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        _progressWheel.setLayoutParams(params);
        frameLayout.addView(_progressWheel);
        // Added last so video content draws above the web page and the spinner.
        _videoView = new RelativeLayout(activity);
        frameLayout.addView(_videoView);
        
        setContentView(frameLayout);

	}
	
	private void initWebView(Activity activity, WebView webView)
	{
		webView.setWebChromeClient( new WebChromeClient() 
		{
            // Returning true marks every page console message as handled.
            public boolean onConsoleMessage(ConsoleMessage cm) 
            {
                // console messages are suppressed
                return true;
            }
        });

		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearHistory();
		webView.clearFormData();
		WebSettings settings = webView.getSettings();
		settings.setAppCacheEnabled(true);
		CookieManager myCookieManager = CookieManager.getInstance();
		myCookieManager.setAcceptCookie(true);
	    settings.setDomStorageEnabled(true); // enable local storage
        settings.setAppCachePath(activity.getFilesDir().getPath() + "/cache");
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		// Cached resources are used whenever present, even stale ones; loadUrl clears the cache
		// only when isCacheDisabled says so.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(0);
        // The web view starts hidden, leaving only the spinner visible.
        webView.setVisibility(View.INVISIBLE);

        webView.setOnTouchListener( new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

	    		boolean rc = false;
	    		
	            // Masking strips the pointer-index bits, so ACTION_POINTER_UP matches whichever
	            // finger lifts; a count of 3 at that moment means three fingers were down. Only
	            // that event is consumed, and all other touches reach the page as usual.
	            int maskedAction = (event.getAction() ) & MotionEvent.ACTION_MASK;
	            
	            // a three finger tap is forwarded to the page as a native event
	            if( MotionEvent.ACTION_POINTER_UP == maskedAction && 3 == event.getPointerCount() )
				{
	            	SpmWebViewClient.sendNativeEvent(_webView, SpmApolloConstants.NativeAsyncEvent.ThreeFingerTap, null);
	            	rc = true;
	            }

	            return rc;
			}
		});    	
	}
	
	/*
	 * Returns true if the caching is disabled in the model specific config. Otherwise returns false
	*/
	private boolean isCacheDisabled()
	{
		// Same lookup pattern as UpdateRedirect, but the default is false, so caching stays on
		// unless a positive model value is set.
		String mdStr;
		boolean cacheDisabled = false;
				
		mdStr = Utils.getMDConfigValue(CONFIG_SETUP_SUPPORT, CONFIG_SETUP_CACHE_DISABLED, "content");
		SpmLogger.LOGString(TAG, "isCacheDisabled : mdStr = " + mdStr);
		if(mdStr != null && mdStr.length() > 0)
		{
			int mdInt = 0;
			mdInt = Integer.parseInt(Utils.getModelSpecificValue(mdStr));
			SpmLogger.LOGString(TAG, "isCacheDisabled : mdInt = " + mdInt);
			if(mdInt > 0)
			{
				cacheDisabled = true;
			}
		}
		
		return cacheDisabled;
	}
	
	public void backPressed()
	{
		SpmLogger.LOGString_Message(TAG,"onBackPressed +++");
		
		// With no client yet, loading counts as incomplete.
		boolean bWebViewComplete = false;
		
		if(_spmWebViewClient != null)
			bWebViewComplete = _spmWebViewClient.isLoadingComplete();
		
		// Back exits setup only while the spinner shows and the page is unfinished; otherwise the
		// page receives a back event and decides for itself.
		if(_progressWheel != null && _progressWheel.getVisibility() == View.VISIBLE && !bWebViewComplete)
		{
			// While the page is still loading, back exits the setup.
			SpmLogger.LOGString_Message(TAG,"activity should handle back press +++");

			if(_spmWebViewClient != null)
				_spmWebViewClient.exitSetup();
		}
		else
		{
			SpmWebViewClient.sendNativeEvent(_webView, SpmApolloConstants.NativeAsyncEvent.BackButtonPressed, null);
		}

		SpmLogger.LOGString_Message(TAG,"onBackPressed ---");
	}

	/**
	 * Ends the setup through the client without dismissing the dialog itself.
	 */
	public void cleanUp()
	{
		if(_spmWebViewClient != null)
			_spmWebViewClient.exitSetup();
	}
	
	public void dismiss()
	{
		super.dismiss();
	}
	
	public WebView getWebView()
	{
		return _webView;
	}
	
	public boolean isWiFiSettingsLaunched()
	{
		// return true, if wifi settings are launched
		// otherwise false
		boolean result = false;
		// Returns false before loadUrl and after dismissal, when there is no client.
		if(_spmWebViewClient != null)
		{
			result = _spmWebViewClient.isWiFiSettingsLaunched();
		}	
		
		return result;
	}
	
	/**
	 * Loads the setup page described by the given parameters and shows the dialog.
	 * @param params setup parameters, which are also made accessible to the SpmWebViewClient
	 */
	public int loadUrl(SpmSetupInitParams params) 
	{
		// Runs before any URL is chosen, so a disabled cache affects every load.
		if(isCacheDisabled())
		{
			_webView.clearCache(true);
			_webView.clearFormData();
			_webView.clearHistory();
		}
		
		// Becomes 0 only when a config URL is used, and stays -1 otherwise, even though a page is
		// still loaded and shown.
		int ret = -1;
		
		if( null != params )
		{
			// Only a rescan over a non-LAN connection clears this, which blocks the host redirect
			// below.
			Boolean isLan = true;
	        Activity activity = getOwnerActivity();
	        if(activity != null)
	        	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        
			// A new client is created on every call, replacing any earlier one.
			_spmWebViewClient = new SpmWebViewClient(this, params, _progressWheel, _videoView);
			_webView.setWebViewClient( _spmWebViewClient );

			String setUpUrl = params.getSetUpUrl();
			SpmSetup.SpmSetupType setupType = params.getSetupType();
			SpmSac			spmSac = params.getSpmSac();
			
			if( null != setupType && null != spmSac )
			{
				String configKey = null;
				
				switch( setupType )
				{
				case ESpmSetupTypeCreateAccount:
					configKey = CONFIG_SETUP_ACCOUNT_URL;
					break;
				case ESpmSetupTypeNetworkConfig:
					configKey = CONFIG_SETUP_NETWORK_CONFIG_URL;
					break;
				case ESpmSetupTypeNetworkWPSConfig:
					configKey = CONFIG_SETUP_NETWORK_WPS_CONFIG_URL;
					break;
				case ESpmSetupTypeNetworkSkipWiFiConfig:
					configKey = CONFIG_SETUP_NETWORK_SKIP_CONFIG_URL;
					break;
				case ESpmSetupTypeRescan:
					configKey = CONFIG_SETUP_RESCAN_CONFIG_URL;
					if(!params.getSession().getConnectInfo().isLan())
					{
						isLan = false;
					}
					break;
				case ESpmSetupTypeBoxConfig:
					configKey = CONFIG_SETUP_BOX_CONFIG_URL;
					break;
				case ESpmSetupTypeBoxReConfig:
					configKey = CONFIG_SETUP_BOX_RECONFIG_URL;
					break;
				case ESpmSetupTypeWanReconfig:
					configKey = CONFIG_SETUP_WAN_RECONFIG_CONFIG_URL;
					break;
				default:
					break;
				}
				
				// The config is consulted only when the params carry no URL.
				if( null != configKey && ( null == setUpUrl || 0 == setUpUrl.length() ) )
				{
					String configSetupUrl = spmSac.getConfigParam(CONFIG_SETUP_SUPPORT, CONFIG_SETUP_TYPE_URL, configKey);
					
					if( null != configSetupUrl  && 0 < configSetupUrl.length() )
					{
						ret = 0;
						setUpUrl = configSetupUrl;
						SpmLogger.LOGString_Message(TAG, "WebViewDialog: configSetupUrl: " + configSetupUrl);
						Log.d(TAG, "WebViewDialog: configUrl: " + configSetupUrl + ", " + configKey);
					}
				}
			}
			// A non-empty MoveChannelsHandler URL overrides both the params URL and the config
			// URL.
			if(MoveChannelsHandler.getSetupUrl() != null && !TextUtils.isEmpty(MoveChannelsHandler.getSetupUrl()))
			{
				setUpUrl = MoveChannelsHandler.getSetupUrl();
			}
			
			SpmLogger.LOGString_Message(TAG, "WebViewDialog: configSetupUrl: " + setUpUrl);
			String SetupUrlHost="";
			String lanIpAddress="";
			
			// Host substitution needs both the redirect flag and a LAN connection; lanIpAddress
			// stays empty if no DHCP info is available.
			if(_redirectEnabled && isLan)
			{
				 DhcpInfo dhcpInfo = SpmWifiHelper.getDhcpInfo(_context);
	
				 if (dhcpInfo != null) 
				 {
					int nIpAddress = dhcpInfo.ipAddress;
					lanIpAddress = SpmWifiHelper.getIpAdressString(nIpAddress);
				 }
	
				 // Replace the known setup host in the URL with the LAN address
				 if(lanIpAddress != "" && setUpUrl != null)
				 {		                 
					 SetupUrlHost = "qa-setup.example";
					 if (setUpUrl.contains(SetupUrlHost))
					 {
						 setUpUrl = setUpUrl.replace(SetupUrlHost, lanIpAddress);
					 }
					 else
					 {
						 SetupUrlHost = "beta-setup.example";
						 if (setUpUrl.contains(SetupUrlHost))
						 {
							 setUpUrl = setUpUrl.replace(SetupUrlHost, lanIpAddress);
						 }
						 else
						 {
							 SetupUrlHost = "setup.example";
							 if (setUpUrl.contains(SetupUrlHost))
							 {
								 setUpUrl = setUpUrl.replace(SetupUrlHost, lanIpAddress);
							 }
							 else
							 {
								 // An empty host tells the client that nothing was substituted.
								 SetupUrlHost = "";
							 }
						 }
					 }
				 }	
			}
			 
			 // The client always receives these values, including the empty ones when no redirect
			 // happened.
			 _spmWebViewClient.setRedirectValues(lanIpAddress, SetupUrlHost);
			 _webView.loadUrl( setUpUrl );
    		 show();
    		 // The dismiss listener is attached only after a successful show, so onDismiss runs
    		 // only for dialogs that loadUrl displayed.
    		 setOnDismissListener(this);
		}
		return ret;
	}
   
	public void onDismiss(DialogInterface dialog)
	{
        Activity activity = getOwnerActivity();
        // Undoes the portrait lock applied in loadUrl.
        if(activity != null)
        	activity.setRequestedOrientation(_appOrientation);

		if( null != _webView )
		{
			_webView.stopLoading();
			_webView.loadUrl("");
		}
		
		// Must come before the client is cleared, because setAppGoingBackground does nothing once
		// _spmWebViewClient is null.
		setAppGoingBackground(true);
		_spmWebViewClient = null;

	}

	public  boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean returnVal = false;
		
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
			
			// Only the key-down of back is consumed, so backPressed runs once per press; the
			// release and all other keys return false and get default handling.
			if (event.getAction()== KeyEvent.ACTION_DOWN) 
			{
				returnVal = true;

				backPressed();
			}
			
			break;
		}
		
		return returnVal;
	}

	
	/**
	 * Takes a Context, so this is not the Dialog lifecycle hook; it only forwards to the current
	 * client, if any.
	 */
	public void onStart(Context context)
	{
		if(_spmWebViewClient != null)
		{
			_spmWebViewClient.onStart(context);
		}		
	}
	
	/**
	 * Does nothing when no client is installed, e.g. after onDismiss.
	 */
	public void setAppGoingBackground(boolean flag)
	{
		if(_spmWebViewClient != null)
		{
			 _spmWebViewClient.setAppGoingBackground(flag);
		}
	}
}
