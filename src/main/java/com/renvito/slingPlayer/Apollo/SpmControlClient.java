/*
 * Connects a setup web page to a SpmControlProvider and sends the results back to JavaScript.
 * loadResource splits a colon-separated request string into an API name, a JS callback name, a
 * request id and positional arguments, then dispatches on the API name to one provider that it
 * creates on first use. Replies go out through SpmWebViewClient.callJSMethod in one of three ways:
 * directly from loadResource, later through onSetupAPIRequestComplete, or, for the asynchronous
 * HTTP path, through response. The two later paths reply to the WebView saved by the most recent
 * loadResource call, so that call has to happen first. The provider also calls the three
 * SpmControlInterface methods, which show or hide a "No Video Signal" overlay over the streaming
 * view.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvito.slingPlayer.slingClient.JSCallback;
import com.renvito.slingPlayer.slingClient.JSRequest;
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingClient;
import com.renvito.slingPlayer.slingClient.SlingSession;
import com.renvito.slingPlayer.slingClient.SlingSessionDvr;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * SpmControlClient listens for javascript request and delegate any action to SpmControlProvider
 * 
 */
public class SpmControlClient implements SpmSetupAPIRequest.ISetupAPIRequestListener,SpmControlInterface,JSCallback {

	private final static String TAG = "SpmControlClient";
    /**
     * Created the first time loadResource runs and reused for every later request, so it keeps the
     * WebView and session it was first given.
     */
    private SpmControlProvider _spmControlProvider;

    /**
     * Replaced on every loadResource call. The asynchronous replies and launchDialScreen use
     * whatever value it holds at that moment.
     */
    private WebView _setUpWebView =null;
	/**
	 * The constructor casts the given SlingSession to this subclass, so passing any other session
	 * type throws ClassCastException there.
	 */
	private SlingSessionDvr _session;
	/**
	 * Stays null when the constructor gets no streaming view, which is why the show and hide
	 * helpers check it first.
	 */
	private TextView _noVideoSignalMsg;
 
	/**
	 * Passed unchanged to the provider when a switchToVideo request arrives.
	 */
	public static interface SwitchToVideoCallback {
    	public void onSwitchToVideo(String boxId, boolean isMute);
    }
	
    private SwitchToVideoCallback _switchToVideoCallback;
    private ViewGroup _streamingView;
	
	/**
	 * Builds the overlay hidden and adds it to the streaming view right away. It can then be shown
	 * later without changing the layout.
	 */
	public SpmControlClient(SwitchToVideoCallback switchToVideoCallback, ViewGroup streamingView, SlingSession session)
	{
        _switchToVideoCallback = switchToVideoCallback;
        this._streamingView = streamingView;
		this._session = (SlingSessionDvr) session;
    	if(streamingView!=null)
    	{
    		Context ctx=streamingView.getContext();
    		 _noVideoSignalMsg =new TextView(ctx);
    		 _noVideoSignalMsg.setTextAppearance(ctx, android.R.style.TextAppearance_Medium);
    		 _noVideoSignalMsg.setTextColor(Color.WHITE);
    		 _noVideoSignalMsg.setText("No Video Signal");
    		 _noVideoSignalMsg.setVisibility(View.INVISIBLE);
    		 // MATCH_PARENT in both directions lets the black overlay cover the whole video area
    		 // once it is made visible.
    		 _noVideoSignalMsg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    		 _noVideoSignalMsg.setBackgroundColor(Color.BLACK);
    		 _noVideoSignalMsg.setGravity(Gravity.CENTER);

    		 streamingView.addView(_noVideoSignalMsg);
    	}
	}
	
 	private void hideNoVideoSignalText()
	{
    	if (_noVideoSignalMsg != null)
    	{
    		 _noVideoSignalMsg.setVisibility(View.INVISIBLE);        
    	}
	}
 	
	private boolean isAdmin(final String user)
	{
		// The comparison ignores case, so "Admin" and "ADMIN" match, and a null user gives false.
		return (user!=null)?"admin".equalsIgnoreCase(user):false;
	}
	
 	/**
 	 * Opens the dialer with the number filled in but does not place the call.
 	 */
 	private void launchDialScreen(String mobileNumber)
	{
    	if(null != mobileNumber)
    	{
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // The number is trimmed and URI-encoded so spaces and symbols survive in the tel: URI;
            // for example " 555 1234 " becomes "tel:555%201234".
            callIntent.setData(Uri.parse("tel:"+Uri.encode(mobileNumber.trim())));
            // The activity is started from the application context rather than an Activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);          
            _setUpWebView.getContext().getApplicationContext().startActivity(callIntent);
        }
        else
        {
            SpmLogger.LOGString(TAG, "phoneCall: launchDialScreen: mobileNumber is null");
        }
	}
 	
 	/**
 	 * The page sends sizes and positions in dp as strings, and these are scaled by screen density
 	 * into pixels. At density 2.0, a width of "320" becomes 640 px and an x of "10.5" becomes 21
 	 * px. Width and height are parsed even when showVideo is false, so a value that is not a
 	 * number throws NumberFormatException in either case. The layout only changes when the video
 	 * is shown.
 	 */
 	private void setStreamingViewDimens(boolean showVideo, String x,String y,String a_Width, String a_Height, View streamView){
		if(streamView!=null) {
	 		float conversionScale = streamView.getContext().getResources().getDisplayMetrics().density;
			int Width = (int) (Float.parseFloat(a_Width)*conversionScale);
			int Height = (int) (Float.parseFloat(a_Height)*conversionScale);
			if(showVideo)
			{
		 		FrameLayout.LayoutParams playerLayoutParams = new FrameLayout.LayoutParams(Width,Height);
		 		// The margins set the view's position from the parent's top-left corner.
		 		playerLayoutParams.leftMargin =(int) (Float.parseFloat(x)*conversionScale);
		 		playerLayoutParams.topMargin =  (int) (Float.parseFloat(y)*conversionScale);
		 		streamView.setLayoutParams(playerLayoutParams);
		 		streamView.setBackgroundColor(Color.BLACK);
			}
		}
 	}
	
	/**
	 * Adds the overlay back if it is no longer a child of the streaming view. addView puts it
	 * last, so it draws above the video, and then it is made visible.
	 */
	private void showNoVideoSignalText() {
		if (_streamingView != null) {
			if (_noVideoSignalMsg != null && _streamingView.indexOfChild(_noVideoSignalMsg) < 0)
				_streamingView.addView(_noVideoSignalMsg);
		}
		if (_noVideoSignalMsg != null) {
			_noVideoSignalMsg.setVisibility(View.VISIBLE);
		}
		
	}
  
   
    public void loadResource(WebView webView, String requestApiName, SpmSlingBox slingBox)
    {
        _setUpWebView = webView;
    	// Example: "spm:getConnectionStatus:onStatus:12" gives API getConnectionStatus, callback
    	// onStatus and request id 12. Element 0 is ignored, and from element 4 on, each argument
    	// is read by position through extractValue.
    	String[] parse = requestApiName.split(":");
    	if(parse!=null && parse.length>0 )
    	{
	    	String requestedApi = parse[1];
			String callbackMethod = parse[2];
			String requestId = parse[3];
			
			// Built for every request, even when not used. It carries the callback name and
			// request id so the provider can reply later through onSetupAPIRequestComplete.
			SpmSetupAPIRequest apiRequestHandler = new SpmSetupAPIRequest(requestedApi, callbackMethod,requestId, this);
		
			SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource()++ requestApiName : " + requestedApi );
	
	        if(_spmControlProvider == null)
	            _spmControlProvider = new SpmControlProvider(webView, this, _session);
            
	        // Any exception while reading arguments or starting is caught and printed, and no
	        // reply is sent to the page.
	        if("connect".equalsIgnoreCase(requestedApi))
	        {
	        	try {
		        String finderId = SpmWebViewClient.extractValue(parse[4]);
		        String enableEncryption = SpmWebViewClient.extractValue(parse[5]);
		        String password = SpmWebViewClient.extractValue(parse[6]);
				// The receiver id comes from the box name and falls back to "My Box" when there is
				// no box or it has no name.
				String receiverId =(slingBox!=null)?slingBox.getBoxName():null;
				if(receiverId == null)
					receiverId = "My Box";
				SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource() connect StartLoadOnly : " + finderId );
		        
				SlingBoxIdentityParams slingBoxParams = SlingClient.createSlingBoxIdentityParams();
		        slingBoxParams.setFinderId(finderId);
		        slingBoxParams.setPassword(password);
		        slingBoxParams.setReceiverID(receiverId);
		       
				_spmControlProvider.start(slingBoxParams);
	        	}
	        	catch (Exception e) {
					e.printStackTrace();
				}        
	        }
	        else if("rebootBox".equalsIgnoreCase(requestedApi))
	        {
	        	 _spmControlProvider.rebootBox(apiRequestHandler);
	        }
	    
	        else if("getConnectionStatus".equalsIgnoreCase(requestedApi))
	        {
	        	// Replies at once with {"connectionstatus":"<code>"}. If the status is null, no
	        	// reply is sent.
	        	SpmApolloConstants.ConnectionStatus connectionStatus = _spmControlProvider.getConnectionStatus();
	        	if(connectionStatus != null)
	        	{
	        		String response = "{\"connectionstatus\":\""+connectionStatus.getStringCode()+"\"}";
	        		apiRequestHandler.onRequestComplete(response);
	        	}
	        }
	        else if("startStopStream".equalsIgnoreCase(requestedApi))
	        {
	        	 	String action = SpmWebViewClient.extractValue(parse[4]);
	        	 	// An empty or missing action returns with no reply. An action other than
	        	 	// "start" or "stop" does nothing.
	        	 	if (TextUtils.isEmpty(action)) {
					return;
				}
				if ("start".equals(action)) {
					boolean showVideo = Boolean.valueOf(SpmWebViewClient.extractValue(parse[5]));
					String x = SpmWebViewClient.extractValue(parse[6]);
					String y = SpmWebViewClient.extractValue(parse[7]);
					String a_Width = SpmWebViewClient.extractValue(parse[8]);
					String a_Height = SpmWebViewClient.extractValue(parse[9]);
					String finderId = SpmWebViewClient.extractValue(parse[10]);
					String password = SpmWebViewClient.extractValue(parse[12]);
					String profile = null;
					// The profile argument is optional. When the request has fewer parts, the
					// out-of-range access is caught and profile stays null.
					try {
						profile = SpmWebViewClient.extractValue(parse[13]);
					} catch (Throwable t) {
					}

					SlingBoxIdentityParams params = SlingClient.createSlingBoxIdentityParams();
					params.setFinderId(finderId);
					params.setPassword(password);
					SpmLogger.LOGString_Message(TAG,
							"SpmControlClient loadResource()++ START streamingView xPos : " + x + " yPos : " + y + ": "
									+ finderId);
					// The size and position are applied before the view is made visible, so the
					// stream appears already in place. Streaming only starts when a streaming view
					// exists.
					setStreamingViewDimens(showVideo, x, y, a_Width, a_Height, _streamingView);
					if (_streamingView != null) {

						_streamingView.setVisibility(View.VISIBLE);

						SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource() startStopStream connect StartDefault : " + finderId );
						_spmControlProvider.startStreaming(params, _streamingView, showVideo, profile);
					}
				} else if ("stop".equals(action)) {
					SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource()++ STOP streamingView");
					// Makes the same provider call as disconnect, except that the second argument
					// is true instead of false.
					_spmControlProvider.stop(apiRequestHandler, true);
				}
	        }
	        else if("showHideVideo".equalsIgnoreCase(requestedApi))
	        {
	        	boolean showVideo = Boolean.valueOf(SpmWebViewClient.extractValue(parse[4]));
	        	if(showVideo)
	        	{
	        	// The position and size are applied only when showing, and only if the request has
	        	// more than five parts. Otherwise the view keeps its last layout.
	        	if(parse!=null && parse.length>5 )
	        	{
					String x = SpmWebViewClient.extractValue(parse[5]);
					String y = SpmWebViewClient.extractValue(parse[6]);
					String a_Width = SpmWebViewClient.extractValue(parse[7]);
					String a_Height = SpmWebViewClient.extractValue(parse[8]);
	
					SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource()++ streamingView SHOW xPos : " + x + " yPos : " + y );
					setStreamingViewDimens(true, x, y, a_Width, a_Height, _streamingView);
	        	}
	        	}
	        	// Hiding uses GONE rather than INVISIBLE, so the view also stops taking up space
	        	// in the layout.
	        	int showVideoFlag = (showVideo)?View.VISIBLE:View.GONE;
				if (_streamingView != null) {
					_streamingView.setVisibility(showVideoFlag);
				}
	        }
            else if("loadCurrentInputConfig".equalsIgnoreCase(requestedApi)) {
                _spmControlProvider.loadCurrentInputConfig(apiRequestHandler);
            }
	        else if("reloadBoxStatus".equalsIgnoreCase(requestedApi))
	        {
	        	_spmControlProvider.reloadBoxStatus(apiRequestHandler);
	        } 
	        else if("switchToVideo".equalsIgnoreCase(requestedApi))
	        {
	        	// Audio stays off unless a fifth part asks for it. The provider always gets false
	        	// as its second argument here.
	        	boolean enableAudio = false;
	        	
	        	if(parse.length > 4) {
	        		SpmLogger.LOGString(TAG,"switchToVideo : parse4 : "+parse[4]);
	            	enableAudio = Boolean.valueOf(SpmWebViewClient.extractValue(parse[4]));
	        	} 
	        	
                _spmControlProvider.switchToVideo(_switchToVideoCallback,false,enableAudio);
	        }
	        else if("getConnectionParams".equalsIgnoreCase(requestedApi))
	        {
	        	// Answered right away through the JS callback instead of through the request
	        	// handler.
	        	String response = _spmControlProvider.getConnectionParams(webView.getContext(), slingBox);
                SpmWebViewClient.callJSMethod(webView, callbackMethod, requestId, response);
	        }
	        else if("getAuthParams".equalsIgnoreCase(requestedApi))
	        {
	        	//Response JSON should look like this {"authParams":"<paramsJSonContent>","encryptAuthParams":"<encryptedParamsJSonContent>"}
	        	String authParams = _spmControlProvider.getAuthParams(false);
	        	String encryptAuthParams = _spmControlProvider.getAuthParams(true);
	        	
	        	String authUrl = _spmControlProvider.getAuthUrl();
	        	
	        	JSONObject responseJson = new JSONObject();
	        	// When the plain auth params are null or empty, a fixed one-field user_guid JSON
	        	// is used instead, so the page always receives a parsable value.
	        	if (authParams == null || authParams.length() <= 0)
	        	{
	        		//In case authparams are null or empty, build a valid json response
	        		String defaultResponse = "{\"user_guid\":\"%s\"}";
	        		String defaultGuid = "e2a1ee1f-3be6-4a4e-95e8-86331874508d";
	        		authParams = String.format(defaultResponse, defaultGuid);
	        	}
	        	
	    		try
	    		{
	    			// With org.json, putting a null value removes the key, so a null encrypted
	    			// param or auth URL just leaves that field out of the response.
	    			responseJson.put("authParams", authParams);
	    			responseJson.put("encryptAuthParams", encryptAuthParams);
	    			responseJson.put("authUrl", authUrl);
	    		}
	    		catch (JSONException jse)
	    		{
	    			jse.printStackTrace();
	    		}
	
	        	SpmWebViewClient.callJSMethod(webView, callbackMethod, requestId, responseJson.toString());
	        }
	        else if("disconnect".equalsIgnoreCase(requestedApi))
	        {
	        	_spmControlProvider.stop(apiRequestHandler, false);
	        }
	        else if("channelChange".equalsIgnoreCase(requestedApi))
	        {
	    		String channelNo = SpmWebViewClient.extractValue(parse[4]);
	            _spmControlProvider.channelChange(channelNo, apiRequestHandler);
	        }
    		else if("getCompressEncode".equalsIgnoreCase(requestedApi))
    		{
    			// Takes everything from the first ":&" onward and removes a fixed 12 characters.
    			// For example, ":&encodeVal=abc" leaves "abc". If ":&" is missing, indexOf returns
    			// -1 and substring throws.
    			int index = requestApiName.indexOf(":&");
    			int spValue = 12;
    			String compressEncodeValue = requestApiName.substring(index);
    			compressEncodeValue = compressEncodeValue.substring(spValue);
    			String compressedStr = _spmControlProvider.compressEncode(compressEncodeValue);
    			
    			SpmLogger.LOGString_Message(TAG, "SpmControlClient loadResource()++ JS_REQUEST_COMPRESS_ENCODE " + compressEncodeValue+ " Encoded "+ compressedStr );
        		JSONObject reponseJSON = new JSONObject();
				try {
					reponseJSON.put("compressEncodeValue", compressedStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        	SpmWebViewClient.callJSMethod(webView, callbackMethod, requestId, reponseJSON.toString());    		
    		}
    		else if("sendHTTPRequest".equalsIgnoreCase(requestedApi))
            {
    			String response = null;

				// Parts 1 to 5 after splitting on ":&" are the URL, method, header value, header
				// name and post data, in that order. Parts 6 and 7, if present, replace the 15000
				// ms connect and read timeouts.
				String[] parseMsg = requestApiName.split(":&");
            	try {
	    	        if(parseMsg!= null && parseMsg.length > 0)
	    	        {
			    			String url = SpmWebViewClient.extractAfterEqual(parseMsg[1]);
							String method = SpmWebViewClient.extractAfterEqual(parseMsg[2]);
							String headerFieldValue = SpmWebViewClient.extractAfterEqual(parseMsg[3]);
							String headerFieldName = SpmWebViewClient.extractAfterEqual(parseMsg[4]);
							String postdata = SpmWebViewClient.extractAfterEqual(parseMsg[5]);
							int readTimeout = 15000;
							int connectTimeout = 15000;
							if(parseMsg.length > 6)
									connectTimeout = Integer.parseInt(SpmWebViewClient.extractAfterEqual(parseMsg[6]));
						
							if(parseMsg.length > 7)
								 readTimeout = Integer.parseInt(SpmWebViewClient.extractAfterEqual(parseMsg[7]));
		
							// This one header name sends the request down the asynchronous path,
							// with this object as the JSCallback, and the reply arrives in
							// response(). Every other request runs synchronously and replies here.
							if(headerFieldName!=null && headerFieldName.equalsIgnoreCase("header_dish_itma_jwt"))
							{
								JSRequest jsRequest = new JSRequest(callbackMethod, requestId);
								_spmControlProvider.setupHttpRequest(jsRequest, this, url, method, headerFieldName, headerFieldValue, postdata,
										connectTimeout, readTimeout);
							}
							else
							{
								response = _spmControlProvider.getSendHttpRequest(url, method, headerFieldName, headerFieldValue,postdata, connectTimeout,readTimeout);
								SpmLogger.LOGString(TAG,"getSendHttpRequest : "+response);
                                SpmWebViewClient.callJSMethod(webView, callbackMethod, requestId, response);
		
							}
	    	        	}
            	
                   }
                   catch (Exception e)
            	   {
                	   	e.printStackTrace();
    			   		// On failure the page still gets a reply. It is null unless the
    			   		// synchronous request had already returned a response.
    			   		SpmWebViewClient.callJSMethod(webView, callbackMethod, requestId, response);
            	   }
            }
    		else if("phoneCall".equalsIgnoreCase(requestedApi))
    		{
    	        // The dialer only opens when a number argument is present.
    	        if(parse!= null && parse.length > 4)
    	        {
    	        	String mobileNumber = SpmWebViewClient.extractValue(parse[4]);
    	        	SpmLogger.LOGString(TAG,"phoneCall : mobileNumber : "+mobileNumber);
    	        	launchDialScreen(mobileNumber);
    	    	}
            }
    	}
	}
	
	@Override
	public void onSetupAPIRequestComplete(String a_ResponseJson, SpmSetupAPIRequest aRequestHandler) {
		// Sends the provider's asynchronous result to the saved WebView, using the callback name
		// and request id stored in the handler.
		if(null != aRequestHandler)
		{
            String callbackMethod = aRequestHandler.getJSCallBackMethod();
            String requestID = aRequestHandler.getRequestID();

            SpmLogger.LOGString_Message(TAG, "SpmControlClient onSetupAPIRequestComplete()++ callbackMethod: " + callbackMethod
					+ " a_ResponseJson : " + a_ResponseJson);
            
            SpmWebViewClient.callJSMethod(_setUpWebView, callbackMethod, requestID, a_ResponseJson);
		}
	}

	/**
	 * Called by the provider when no video arrives, which brings the overlay to the front.
	 */
	@Override
	public void onNoVideoSignal() {
		showNoVideoSignalText();
	}

	@Override
	public void onStreamStopped() {
		hideNoVideoSignalText();
	}

	@Override
	public void onVideoSignalPresent() {
		hideNoVideoSignalText();
	}

	@Override
	public void response(JSRequest jsRequest, String responseString) {
		if (jsRequest != null) {
			SpmLogger.LOGString(TAG, "JSCallback::response : jsCallbackMethod: " + jsRequest.getJsCallBackMethod()
					+ ", requestId: " + jsRequest.getRequestID() + ", responseString: " + responseString);
			
			SpmWebViewClient.callJSMethod(_setUpWebView, jsRequest.getJsCallBackMethod(), jsRequest.getRequestID(),
					responseString);
		}
	}

}
