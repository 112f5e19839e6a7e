/*
 * Serves the setup WebView's script by parsing the colon-separated URLs it loads and picking an
 * operation from the second field. Each operation is either answered at once through
 * SpmWebViewClient.callJSMethod or handed to SpmSacBoxProvider as an SpmSetupAPIRequest built with
 * this object as listener. Those requests report back through onSetupAPIRequestComplete, which
 * writes to the WebView stored by the most recent loadResource call. setAppGoingBackground and
 * setCurrentBox only pass state on to the provider.
 */
package com.renvito.slingPlayer.Apollo;

import android.webkit.WebView;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is handle only SAC related requests, Its internally delegating all calls to SpmSacBoxProvider.
 *
 */
public class SpmSacBoxClient implements SpmSetupAPIRequest.ISetupAPIRequestListener {
	private final static String TAG = "SpmBoxListClient";
	public  static final String USER_E_MAIL_ID_SAC = "E-mail id";
	public  static final String USER_PASSWORD_SAC = "user-sac pass";

	private SpmSacBoxProvider _sacProvider = null;

	/**
	 * Holds the WebView from the latest loadResource call; provider replies go to whichever view
	 * is stored when they complete, not necessarily the one that sent the request.
	 */
	private WebView _setUpWebView = null;
	public SpmSacBoxClient(SpmSac aSacObj, SpmApolloSetupListener.AccountCreated a_accountCreatedListener, int a_retryAttempts, int a_enableNetworkMonitor, String a_loginAuthJson) {
		_sacProvider = new SpmSacBoxProvider(aSacObj, a_accountCreatedListener, a_retryAttempts, a_enableNetworkMonitor, a_loginAuthJson);
	}

	/**
	 *  load resource given by the Js Engine from webview
	 * @param a_setupWebView Weview which is used by JS to request change in the UI
	 * @param a_loadUrl     URL give by the JS
	 */
	public void loadResource(WebView a_setupWebView, String a_loadUrl) {

		SpmLogger.LOGString_Message(TAG, "SAC loadResource +++");
		_setUpWebView = a_setupWebView;
		// Field 0 is skipped, field 1 is the operation, field 2 the callback object name, field 3
		// the request id, and fields from 4 on are arguments read through
		// SpmWebViewClient.extractValue. For example, "x:discover:cb:7" gives operation
		// "discover", callback "cb" and request "7".
		String[] values = a_loadUrl.split(":");
		if (values != null && values.length > 0) {
			final String operation = values[1];
			final String callbackObjectName = values[2];
			final String requestId = values[3];

			if ("getBoxList".equalsIgnoreCase(operation)) {
				// Stays false when field 4 is missing (the index exception is caught below) or
				// holds any text other than "true" in any case, because Boolean.valueOf accepts
				// only that word.
				boolean doLanDiscovery = false;
				try {
					String temp = SpmWebViewClient.extractValue(values[4]);
					if (temp != null) {
						doLanDiscovery = Boolean.valueOf(temp);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				SpmSetupAPIRequest requestor = new SpmSetupAPIRequest(operation, callbackObjectName, requestId, this);
				_sacProvider.getBoxList(requestor, doLanDiscovery);
			} else if ("discover".equalsIgnoreCase(operation)) {
				SpmSetupAPIRequest requestor = new SpmSetupAPIRequest(operation, callbackObjectName, requestId, this);
				_sacProvider.discover(requestor);
			} else if ("getSACLoginInfo".equalsIgnoreCase(operation)) {
				// Answered synchronously with no request object, so onSetupAPIRequestComplete
				// plays no part in this reply.
				sendSACLoginInfo(a_setupWebView, callbackObjectName, requestId);
			} else if ("getSPARCSData".equalsIgnoreCase(operation)) {
				SpmSetupAPIRequest requestor = new SpmSetupAPIRequest(operation, callbackObjectName, requestId, this);
				String l_finderId = SpmWebViewClient.extractValue(values[4]);
				_sacProvider.getSparcsResponse(requestor,l_finderId);
			} else if ("updateSACBoxList".equalsIgnoreCase(operation)) {
				SpmSetupAPIRequest requestor = new SpmSetupAPIRequest(operation, callbackObjectName, requestId, this);
				_sacProvider.updateSACBoxList(requestor);
			} else if ("setSACLoginInfo".equalsIgnoreCase(operation)) {

				// Fields 6 and 7 carry the user id and password; any exception, such as one from a
				// URL with too few fields, is printed and this branch sends the script no reply.
				try {
					String useSecureConnection = SpmWebViewClient.extractValue(values[4]);
					String storeLoginDetails = SpmWebViewClient.extractValue(values[5]);
					String l_userId = SpmWebViewClient.extractValue(values[6]);
					String l_password = SpmWebViewClient.extractValue(values[7]);

					SpmSetupAPIRequest requestor = new SpmSetupAPIRequest(operation, callbackObjectName, requestId, this);
					// The app service id and app user id are passed as null.
					_sacProvider.sacLogin(a_setupWebView.getContext(), requestor, null, null, l_userId, l_password);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if ("getEncryptedPassword".equalsIgnoreCase(operation)) {
				String l_pass = SpmWebViewClient.extractValue(values[4]);
				String encryptedPass = _sacProvider.getEncryptedPassword(l_pass);

				// If put fails, an empty JSON object is still sent back.
				JSONObject responseData = new JSONObject();
				try {
					responseData.put("encryptedPass", encryptedPass);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SpmWebViewClient.callJSMethod(a_setupWebView, callbackObjectName, requestId, responseData.toString());
			} else if ("getMDConfigData".equalsIgnoreCase(operation)) {
				String l_name = SpmWebViewClient.extractValue(values[4]);
				String l_jsonData = _sacProvider.getConfigSetContents(l_name);

				// The provider's string is passed through unchanged and is null when the provider
				// has no SAC object.
				SpmWebViewClient.callJSMethod(a_setupWebView, callbackObjectName, requestId, l_jsonData);
			}
		}
	}

	/**
	 * Prefers the login-auth JSON given at construction when it is non-empty; otherwise it builds
	 * userID, password, ticket and member_id from the provider. org.json's put removes the key
	 * when the value is null, so missing provider values are left out. If a JSONException occurs,
	 * result keeps the empty-object text set above, and the script still gets a reply.
	 */
	private void sendSACLoginInfo(WebView a_setupWebView, String callbackObjectName, String requestId) {
		SpmLogger.LOGString_Message(TAG, "SAC sendSACLoginInfo ++");
		JSONObject jsonObject = new JSONObject();
		String result = jsonObject.toString();
		try {
			SpmLogger.LOGString_Message(TAG, "SAC sendSACLoginInfo, has ticket: " + (_sacProvider.getTicketId() != null) + ", member_id: "+ _sacProvider.getMemberId());
			if (_sacProvider.getLoginAuthJson() != null && !_sacProvider.getLoginAuthJson().isEmpty()) {
				SpmLogger.LOGString_Message(TAG, "SAC sendSACLoginInfo, using loginAuthJson");
				result = _sacProvider.getLoginAuthJson();
			} else {
				SpmLogger.LOGString_Message(TAG, "SAC sendSACLoginInfo, loggedin");
				jsonObject.put("userID", _sacProvider.getUserName());
				jsonObject.put("password", _sacProvider.getUserPassword());
				jsonObject.put("ticket", _sacProvider.getTicketId());
				jsonObject.put("member_id", _sacProvider.getMemberId());
				result = jsonObject.toString();
			}
			SpmLogger.LOGString_Message(TAG, "SAC sendSACLoginInfo : prepared");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SpmWebViewClient.callJSMethod(a_setupWebView, callbackObjectName, requestId, result);
	}

	@Override
	public void onSetupAPIRequestComplete(String responseData, SpmSetupAPIRequest a_setupAPIRequest) {
		// Completions without a request object are dropped, since there is no callback name or id
		// to answer.
		if(a_setupAPIRequest == null)
		{
			return;
		}

		String jsCallBackMethod = a_setupAPIRequest.getJSCallBackMethod();
		String callbackId = a_setupAPIRequest.getRequestID();

		// Uses the callback name and request id captured when the request was created.
		SpmWebViewClient.callJSMethod(_setUpWebView, jsCallBackMethod, callbackId, responseData);
	}
	
	public void setAppGoingBackground(boolean a_isGoingBackground) {

		if (_sacProvider != null) {
			_sacProvider.setAppGoingBackground(a_isGoingBackground);
		}

	}
	
	/**
	 * set the current Sling Box.
	 * 
	 */
	public void setCurrentBox(SpmSlingBox a_current) {
		
		if(_sacProvider != null)
		{
			_sacProvider.setCurrentBox(a_current);
		}		
	}

	
}
