/*
 * Sends a GET request through the shared Volley queue and hands the outcome to a JavaScript
 * callback as a serialized HttpSetupResponse. getHttpRequestResponse only queues the request and
 * returns null at once. Later, the success or error listener calls responseAdapter, which maps the
 * HTTP status through Utils and builds the string passed to jsCallback.response.
 */
package com.renvito.slingPlayer;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.renvito.slingPlayer.epg.data.MyVolley;
import com.renvito.slingPlayer.epg.rest.RestRequest;
import com.renvito.slingPlayer.slingClient.HttpSetupResponse;
import com.renvito.slingPlayer.slingClient.JSCallback;
import com.renvito.slingPlayer.slingClient.JSRequest;
import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import org.json.JSONObject;

import java.net.HttpURLConnection;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Handle Http Request/Response
 *
 */

public class HttpRequest {
	
	public static final String TAG= HttpRequest.class.getName();
	private static void add(Request request_js) {
        MyVolley.getRequestQueue().add(request_js);
    }
	 public static HttpSetupResponse getHttpRequestResponse(Context context,final JSRequest jsRequest, final JSCallback jsCallback, String url, String type, String mediaType, String payload, int timeout, final int contextId)
	  {			 
		 // Initialised on every call before add, because add reads MyVolley's shared request
		 // queue.
		 MyVolley.init(context);
		 // The type argument is sent as the value of the Authorization header.
		 add(new RestRequest<>(JSONObject.class)
							.path(url)
							.logtag(TAG, "getHttpRequestResponse")
							.timeout(timeout)
							.header("Authorization",type)	
							.get(new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject responseJsonObject) {
									SpmLogger.LOGString(TAG, String.format("getHttpRequestResponse success=%s", responseJsonObject.toString()));
    
									// Unless both the callback and the request are present, the
									// result is only logged and then dropped.
									if(jsCallback != null && jsRequest != null)
										jsCallback.response(jsRequest, responseAdapter(responseJsonObject,HttpURLConnection.HTTP_OK));
									else
										SpmLogger.LOGString(TAG, "getHttpRequestResponse success : callback params are null");       
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
                    
									if(error != null)
									{ 
										// The status is chosen in order: a timeout gives 408,
										// otherwise the server's status if a response arrived,
										// otherwise -1. For example, an error with no network
										// response and no timeout yields -1.
										int statusCode = -1;//default to unknown error not network volley error
										if (error instanceof TimeoutError) 
										{
											statusCode=HttpURLConnection.HTTP_CLIENT_TIMEOUT;
										}
										else if(error.networkResponse!=null)
										{
											statusCode=error.networkResponse.statusCode;
										}
										Utils.logNetworkResponse(TAG, error);
										SpmLogger.LOGString_Error(TAG, String.format("getHttpRequestResponse fail=%s", error.toString()));
										if(jsCallback != null && jsRequest != null)
											jsCallback.response(jsRequest, responseAdapter(null,statusCode));
										else
											SpmLogger.LOGString(TAG, "getHttpRequestResponse fail : callback params are null");       
									}
									else
									{
										SpmLogger.LOGString_Error(TAG, String.format("getHttpRequestResponse fail with volleyerror null"));
										if(jsCallback != null && jsRequest != null)
											jsCallback.response(jsRequest, responseAdapter(null,-1));
										else
											SpmLogger.LOGString(TAG, "getHttpRequestResponse fail : callback params are null");
                    
									}
								}
							})
				);
        
		 // The real result arrives later through jsCallback, so callers must not rely on this
		 // return value.
		 return null;
	 }
	/**
	 * On success it passes the JSON text with the code for 200; on any failure it passes an empty
	 * body with the code mapped from statusCode, including -1.
	 */
	private static String responseAdapter(JSONObject responseJsonObject, int statusCode) 
	{
		HttpSetupResponse response=null;
		if(responseJsonObject!=null)
		{
			response = new HttpSetupResponse (responseJsonObject.toString(),Utils.getCodeForHttpStatusCode(statusCode));//success
			SpmLogger.LOGString(TAG, "getSendHttpRequest : responseAdapter = "+response.toString());
		}
		else
		{
			SpmLogger.LOGString(TAG, "getSendHttpRequest : responseJsonObject = NULL");
			response = new HttpSetupResponse ("",Utils.getCodeForHttpStatusCode(statusCode));
		}

		// Utils.buildSendHttpRequestResponse turns the response object into the string the
		// callback receives.
		String toReturn=Utils.buildSendHttpRequestResponse(response);
		return toReturn;

	}
}
