/*
 * Fetches an over-the-air channel lineup for one AirTV box from a backend and keeps it, with the
 * box details, in static state for the rest of the app. getChannelsAndNotify starts a chain of
 * Volley requests. requestJWT obtains or reuses a token, loadChannelLineupOTA counts the scans and
 * picks a box, and loadChannelLineupOTA_impl fetches that box's channels. The JWT step stores the
 * host URLs, the user guid and the token that saveScan, deleteScan and the URL helper read later,
 * so those two calls do nothing until it has run. Request bodies wrap an action and its data in an
 * envelope with a random id and a UTC timestamp.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.data.MyVolley;
import com.renvito.slingPlayer.epg.model.SlingProgram;
import com.renvito.slingPlayer.epg.rest.RestRequest;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;
import com.renvito.slingPlayer.slingClientImpl.SlingReceiverInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSacHelper;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.joda.time.base.BaseDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import com.android.volley.VolleyError;

@SuppressWarnings("unused")
public class MoveChannelsHandler {
	private static final String TAG = "MoveChannelsHandler";
	/**
	 * Starts empty, so if cmw-next is enabled and no URL has been set, setcmwNextUrlIfEnabled
	 * returns "" as the request URL.
	 */
	private static String cmwNextBaseUrl = "";
	private static boolean cmwNextEnabled;

	/**
	 * Set the setup url. Empty values are ignored.
	 *
	 * @param url The setup url.
	 */
	public static void setSetupUrl(String url) {
		if (url != null && !TextUtils.isEmpty(url)) {
			setupUrl = url;
		}
	}

	/**
	 * Get the setup url.
	 *
	 * @return The setup url.
	 */
	public static String getSetupUrl() {
		return setupUrl;
	}

	/**
	 * Get the cmw-next url
	 *
	 * @return URL to use for cmw-next calls
	 */
	public static String getCmwNextBaseUrl() {
		return cmwNextBaseUrl;
	}

	/**
	 * Set the cmw-next url
	 *
	 * @param cmwNextBaseUrl URL for cmw-next
	 */
	public static void setCmwNextBaseUrl(final String cmwNextBaseUrl) {
		MoveChannelsHandler.cmwNextBaseUrl = cmwNextBaseUrl;
	}

	/**
	 * Set the status of cmw-next
	 *
	 * @param enabled true if enabled, false if disabled
	 */
	public static void setCmwNextEnabled(boolean enabled) {
		cmwNextEnabled = enabled;
	}

	/**
	 * Get the status of cmw-next
	 *
	 * @return true, if enabled, false if disabled
	 */
	public static boolean isCmwNextEnabled() {
		return cmwNextEnabled;
	}

	/**
	 * @return true if the Move backend is enabled
	 */
	public static boolean isEnabled() {
		return Utils.isMovBackendEnabled();
	}

	/**
	 * Returns if valid channel list found
	 *
	 * @return true if there is a valid list of channels, false otherwise
	 */
	public static boolean hasChannelList() {
		// An empty list still counts as a channel list; only null means none. _channels becomes
		// null again after a failed load or any completed deleteScan.
		return (null != _channels);
	}

	/**
	 * Every request goes through the shared MyVolley queue, so results arrive later through the
	 * listeners and not as return values.
	 */
	private static void add(Request<?> req) {
		MyVolley.getRequestQueue().add(req);
	}

	/**
	 * receive callback by this interface
	 */
	public interface IChannelListListener {
		void onChannels(ArrayList<SlingBaseData> aList);
	}

	/**
	 * receive callback by this interface
	 */
	public interface IEnvListListener {
		void onOperationComplete(JSONObject aList);
	}

	/**
	 * Loads the environment directory for the given environment name.
	 */
	public static void requestCFDIR(String aEnvString, final IEnvListListener aEnvListListener) {
		// Only "production", in any letter case, selects the first directory; any other value,
		// including null, selects the other one.
		String url =
				"production".equalsIgnoreCase(aEnvString) ? "https://webapp.service.example/cfdir.json" : "https://webapp.service.example/npv/cfdir.json";

		add(new RestRequest<>(JSONObject.class).path(url).logtag(TAG, "requestCFDIR").get(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject aObj) {
				// Failures reach the listener as null through onOperationComplete, so callers must
				// handle a null object as well as a directory.
				if (null != aEnvListListener) {
					aEnvListListener.onOperationComplete(aObj);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
				Utils.logNetworkResponse(TAG, aErrorWithNetworkResponse);
				SpmLogger.LOGString_Error(TAG, "error loading CFDIR: " + aEnvString);
				if (null != aEnvListListener) {
					aEnvListListener.onOperationComplete(null);
				}
			}
		}));
	}

	/**
	 * When the backend is disabled, the listener gets null at once and no request is made. On
	 * success the loaded channels are stored in _channels, but the listener receives the receiver
	 * list built from _box; the channels themselves are read through getChannelList. A failure at
	 * any step reaches the listener as null.
	 */
	public static void getChannelsAndNotify(Context context, String aTokenKey, String aTokenSecret, String aTokenKeyVal, String aTokenSecretVal,
			String aUserGuid, String aCmwHostUrl, String aCmwNgUrl, String aCmsHostUrl, String aProduct, String aPlatform, String aEnvString,
			final IChannelListListener aChannelListener) {
		if (!isEnabled()) {
			if (null != aChannelListener) {
				aChannelListener.onChannels(null);
			}

			return;
		}

		Response.Listener<ArrayList<SlingBaseData>> listener = new Response.Listener<ArrayList<SlingBaseData>>() {
			@Override
			public void onResponse(ArrayList<SlingBaseData> aList) {
				// A null list (no scans, no AirTV box, a malformed response or a reply without a
				// token) replaces any lineup loaded earlier.
				_channels = aList;
				if (null != aChannelListener) {
					aChannelListener.onChannels(getReceiverInfoList());
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
				Utils.logNetworkResponse(TAG, aErrorWithNetworkResponse);
				if (null != aChannelListener) {
					aChannelListener.onChannels(null);
				}
			}
		};

		requestJWT(context, aTokenKey, aTokenSecret, aTokenKeyVal, aTokenSecretVal, aUserGuid, aCmwHostUrl, aCmwNgUrl, aCmsHostUrl, aProduct,
				aPlatform, aEnvString, listener, errorListener);
	}

	/**
	 * Formats the current instant in UTC with millisecond precision and a literal Z. Locale.US
	 * keeps the digits ASCII whatever the device locale is. A new SimpleDateFormat is made on each
	 * call because that class is not thread-safe.
	 */
	private static String getTimeStamp() {
		BaseDateTime startOfDay = new DateTime(getUTCTime(), DateTimeZone.UTC);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String dateString = dateFormat.format(startOfDay.toDate());
		SpmLogger.LOGString(TAG, "getSchedule: startOfDay: " + dateString);
		return dateString;
	}

	private static long getUTCTime() {
		// Epoch milliseconds do not depend on the zone, so this gives the same value as
		// System.currentTimeMillis().
		DateTime nowUtc = new DateTime(System.currentTimeMillis(), DateTimeZone.UTC);
		return nowUtc.getMillis();
	}


    //****** REQUEST JWT ************************************************************************************************************************************

	/// JSON Web Token
	static String _jwt;
	/**
	 * The three host URLs are null until a JWT is available; they are assigned only in requestJWT,
	 * and their getters return null before that.
	 */
	private static String _cmwHostUrl;
	private static String _cmwNgUrl;
	private static String _cmsHostUrl;

	private static String _userGuid;
	/**
	 * The four token parts are joined into one string, which is the key under which Utils stores
	 * and clears the JWT.
	 */
	private static String _tokenKey;
	private static String _tokenSecret;
	private static String _tokenKeyVal;
	private static String _tokenSecretVal;
	/**
	 * Kept so that the error handlers, which get no Context, can clear the stored token.
	 */
	private static Context _context;

	/**
	 * Looks for a token in memory first, then in storage under the joined token parts, and asks
	 * the server only when neither holds one. Each path that gets a token goes on to
	 * loadChannelLineupOTA. The aListener and aErrorListener callbacks are passed down the chain
	 * and are finally called from whichever request ends it.
	 */
	private static void requestJWT(Context aContext, String aTokenKey, String aTokenSecret, String aTokenKeyVal, String aTokenSecretVal,
			final String aUserGuid, final String aCmwHostUrl, final String aCmwNgUrl, final String aCmsHostUrl, String aProduct,
			String aPlatform, String aEnvString, final Response.Listener<ArrayList<SlingBaseData>> aListener,
			final Response.ErrorListener aErrorListener) {
		_tokenKey = aTokenKey;
		_tokenSecret = aTokenSecret;
		_tokenKeyVal = aTokenKeyVal;
		_tokenSecretVal = aTokenSecretVal;
		_context = aContext;

		// The joined key is plain concatenation; parts "a", "b", "c" and "d" give "abcd". A null
		// part is appended as the text "null".
		if (null == _jwt) {
			String signLS = _tokenKey + _tokenSecret + _tokenKeyVal + _tokenSecretVal;
			_jwt = Utils.getJwt(aContext, signLS);
		}

		if (null != _jwt) {
			// These are stored before the lineup load because setcmwNextUrlIfEnabled reads
			// _cmwNgUrl and not the URL passed in.
			_cmwHostUrl = aCmwHostUrl;
			_cmsHostUrl = aCmsHostUrl;
			_cmwNgUrl = aCmwNgUrl;
			_userGuid = aUserGuid;
			loadChannelLineupOTA(aCmwNgUrl, _jwt, 0, aListener, aErrorListener);
			return;
		}

		String url = aCmwHostUrl + "/cmw/v1/client/jwt.json";
		SpmLogger.LOGString("MoveChannelsHandler", String.format("requestJWT: %s", url));
		JSONObject request = new JSONObject();
		try {
			request.put("product", aProduct);
			request.put("platform", aPlatform);
			request.put("device_guid", aPlatform);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The token request is signed with all four token parts and gets 3 retries with a
		// 10-second timeout.
		add(new RestRequest<>(JSONObject.class).path(url).logtag(TAG, "requestJWT").retries(3).timeout(10000).body(request).sign("POST", aTokenKey, aTokenSecret, aTokenKeyVal, aTokenSecretVal).post(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject aObj) {
				// Only a reply with a "jwt" key counts as success. The token is kept in memory and
				// in storage, so the next call skips this request.
				if (aObj.has("jwt")) {
					_jwt = aObj.optString("jwt");
					_cmwHostUrl = aCmwHostUrl;
					_cmsHostUrl = aCmsHostUrl;
					_cmwNgUrl = aCmwNgUrl;
					_userGuid = aUserGuid;

					String signLS = _tokenKey + _tokenSecret + _tokenKeyVal + _tokenSecretVal;
					Utils.saveJwt(aContext, signLS, _jwt);
					loadChannelLineupOTA(aCmwNgUrl, _jwt, 0, aListener, aErrorListener);
				}
				else {
					SpmLogger.LOGString("MoveChannelsHandler", "requestJWT: error: " + aObj);
					_jwt = null;
					if (null != aListener) {
						// A reply without a token goes to the success listener with null, not to
						// the error listener, so getChannelsAndNotify clears _channels and reports
						// the receiver list.
						aListener.onResponse(null);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
				Utils.logNetworkResponse("MoveChannelsHandler", aErrorWithNetworkResponse);
				SpmLogger.LOGString("MoveChannelsHandler", "requestJWT: error: " + aErrorWithNetworkResponse);
				// Clearing the in-memory token makes the next call try storage and then the
				// network again.
				_jwt = null;
				if (null != aErrorListener) {
					aErrorListener.onErrorResponse(aErrorWithNetworkResponse);
				}
			}
		}));
	}

	//****** LOAD CHANNEL LINEUP ********************************************************************************************************************************************************************

	static private void loadChannelLineupOTA(final String aCmwNgUrl, String aJwt, int aScanCount,
			final Response.Listener<ArrayList<SlingBaseData>> aListener, final Response.ErrorListener aErrorListener) {
		// Runs in two phases. A call with aScanCount 0 asks for the scan count together with scan
		// 0. If more than one scan exists, it calls itself once with that count so the bounds
		// request lists every scan index. It then picks the AirTV box and hands its finder id and
		// channel count to loadChannelLineupOTA_impl.
		String url = setcmwNextUrlIfEnabled();

		SpmLogger.LOGString("MoveChannelsHandler", String.format("loadChannelLineupOTA: %s", url));

		String requestString = getBoundsRequest(aScanCount);

		// getBoundsRequest returns only the path text; createNGRequest wraps it as the data of a
		// "query" action.
		String request = createNGRequest("query", requestString);
		add(new RestRequest<>(JSONObject.class).tag("Channels").logtag(TAG, "loadChannelLineupOTA").path(url).signJWT(aJwt).body(request).retries(3).timeout(10000).post(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject aObj) {
				try {
					final JSONObject data = aObj.getJSONObject("data");
					// getJSONObject and getInt throw JSONException when a key is missing or has
					// the wrong type; the catch below turns that into a null result.
					int lengthOfScans = data.getJSONObject("ota_scans_v2").getInt("length");
					// With zero scans there is no box to pick, so the listener gets null and no
					// further request is made.
					if (lengthOfScans == 0) {
						if (null != aListener) {
							aListener.onResponse(null);
						}
					}
					else {
						SpmLogger.LOGString("MoveChannelsHandler", String.format("Found %s AirTV scans.", lengthOfScans));

						//more than one scan: query again for all of them
						if (lengthOfScans > 1 && aScanCount == 0) {
							// Example: a first call that finds 3 scans calls again with 3, and the
							// bounds path asks for indices 0, 1 and 2. On that second call
							// aScanCount is not 0, so it does not recurse even if the count has
							// changed.
							loadChannelLineupOTA(aCmwNgUrl, aJwt, lengthOfScans, aListener, aErrorListener);
							return;
						}

						// Scans are keyed by finder id. Each one whose ota_platform equals
						// AIRTV_PLATFORM_NAME is counted, and the last match in key order is kept.
						final JSONObject airTVBoxes = data.getJSONObject("ota_scans_by_finder_id_v2");
						Iterator<String> boxKeys = airTVBoxes.keys();
						JSONObject box = null;
						int boxesFound = 0;
						while (boxKeys.hasNext()) {
							String key = boxKeys.next();
							JSONObject singleBox = airTVBoxes.getJSONObject(key);
							// optString returns "" for a missing ota_platform, so such scans never
							// match.
							if (AIRTV_PLATFORM_NAME.equals(singleBox.optString("ota_platform"))) {
								boxesFound++;
								box = singleBox;
							}
						}

						if (null != box) {
							if (boxesFound > 1) {
								SpmLogger.LOGString("MoveChannelsHandler", String.format(Locale.getDefault(), "Found %d AirTV boxes. Using the last box found as only 1 box is supported", boxesFound));
							}
							// _box is replaced before the channel request is sent and stays set
							// even if that request fails.
							_box = new AirTvBox(box);

							String finderId = _box.finderId;
							// The box's channel length becomes the number of channel indices
							// requested: a length of 4 asks for 0,1,2,3.
							int channelScanCount = box.getJSONObject("channels").getInt("length");
							loadChannelLineupOTA_impl(aCmwNgUrl, aJwt, finderId, channelScanCount, aListener, aErrorListener);
						}
						else {
							// Scans exist but none is an AirTV box, so the listener gets null.
							if (null != aListener) {
								aListener.onResponse(null);
							}
						}
					}
				} catch (JSONException e) {
					// Reached for any missing key or wrong type in the response; the caller gets
					// null instead of an error.
					SpmLogger.LOGString("MoveChannelsHandler", "loadChannelLineupOTA response");
					if (null != aListener) {
						aListener.onResponse(null);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
				Utils.logNetworkResponse(TAG, aErrorWithNetworkResponse);
				SpmLogger.LOGString("MoveChannelsHandler", "loadChannelLineupOTA: error: " + aErrorWithNetworkResponse);
				// A rejected token is dropped, here and where it is stored, so the next call requests a fresh one.
				_jwt = null;
				Utils.saveJwt(_context, _tokenKey + _tokenSecret + _tokenKeyVal + _tokenSecretVal, null);
				if (null != aErrorListener) {
					aErrorListener.onErrorResponse(aErrorWithNetworkResponse);
				}
			}
		}));
	}

	/**
	 * Get the bounds request string from cmw-ng to get the channel list
	 *
	 * @param aScanCount the number of scans we're looking for
	 *
	 * @return the request string to send to cmw-ng to get the bounds of the channels
	 */
	private static String getBoundsRequest(int aScanCount) {
		// The template's single 0 is the scan index. With aScanCount 3 the loop builds ",1,2", and
		// ["length", 0] becomes ["length", 0,1,2]. A count of 0 or 1 leaves the template
		// unchanged.
		String requestString = CHANNEL_BOUNDS_REQUEST;

		String countString = "0";
		if (aScanCount > 0) {
			StringBuilder idString = new StringBuilder();
			for (int i = 1; i < aScanCount; ++i) {
				idString.append("," + Integer.toString(i));
			}
			requestString = CHANNEL_BOUNDS_REQUEST.replace(countString, countString + idString.toString());
		}

		return requestString;
	}

	private static String setcmwNextUrlIfEnabled() {
		String url;

		// When cmw-next is enabled, its base URL alone decides the endpoint. A blank base URL
		// yields "" and does not fall back to cmw-ng.
		if (isCmwNextEnabled()) {
			SpmLogger.LOGString(TAG, "CMW-NEXT is enabled");
			if (getCmwNextBaseUrl() != null && getCmwNextBaseUrl().length() > 0) {
				url = String.format(Locale.US, "%s/msg", getCmwNextBaseUrl());
			} else {
				SpmLogger.LOGString(TAG, "CMW-NEXT url is either null or empty");
				url = "";
			}
		} else {
			SpmLogger.LOGString(TAG, "CMW-NEXT is disabled, setting baseUrl CMW-NG");
			// This reads the stored _cmwNgUrl, which the JWT step sets, not the url passed into
			// the current call.
			url = String.format(Locale.US, "%s/msg", _cmwNgUrl);
		}

		return url;
	}

	/**
	 * Builds a comma-separated run of aCount integers starting at aStart: (0, 3) gives "0,1,2",
	 * and a count of 0 or less gives "".
	 */
	private static String createRange(int aStart, int aCount) {
		StringBuilder sb = new StringBuilder();
		int len = aStart + aCount;
		for (int itr = aStart; itr < len; ++itr) {
			if (itr > aStart) {
				sb.append(',');
			}
			sb.append(itr);
		}
		return sb.toString();
	}

	//****** LOAD CHANNEL LINEUP OTA  ***************************************************************************************************************************************************************

	private static void loadChannelLineupOTA_impl(final String aCmwNgUrl, String aJwt, String aFinderId, int aCount,
			final Response.Listener<ArrayList<SlingBaseData>> aListener, final Response.ErrorListener aErrorListener) {
		String url = setcmwNextUrlIfEnabled();

		SpmLogger.LOGString("MoveChannelsHandler", String.format("loadChannelLineupOTA_impl: %s", url));

		// The first placeholder takes the finder id and the second the index list; with a count of
		// 0 the list is empty, "[]".
		String path = String.format(CHANNEL_SCANS_REQUEST, aFinderId, createRange(0, aCount));
		String request = createNGRequest("query", path);

		add(new RestRequest<>(MoveChannelList.Response.class).tag("ChannelImpl").path(url).signJWT(aJwt).logtag(TAG, "loadChannelLineupOTA_impl").body(request).retries(3).timeout(10000).post(new Response.Listener<MoveChannelList.Response>() {
			@Override
			public void onResponse(MoveChannelList.Response aResponse) {
				// The response is parsed straight into MoveChannelList.Response, and the listener
				// gets the list from getSortedChannelList.
				ArrayList<SlingBaseData> channelList = aResponse.getSortedChannelList();
				SpmLogger.LOGString("MoveChannelsHandler", String.format("Received OTA channels: count = %s", channelList.size()));

				if (null != aListener) {
					aListener.onResponse(channelList);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
				Utils.logNetworkResponse("MoveChannelsHandler", aErrorWithNetworkResponse);
				SpmLogger.LOGString("MoveChannelsHandler", "loadChannelLineupOTA_impl: error: " + aErrorWithNetworkResponse);
				// As in the bounds step, a failed channel request drops the token from memory and
				// storage, so the next load starts with a new token request.
				_jwt = null;
				Utils.saveJwt(_context, _tokenKey + _tokenSecret + _tokenKeyVal + _tokenSecretVal, null);
				if (null != aErrorListener) {
					aErrorListener.onErrorResponse(aErrorWithNetworkResponse);
				}
			}
		}));
	}

	/**
	 * Builds the same SpmSlingBox as getReceiverInfoList and returns a one-element list, or null
	 * when no box is known. New objects are built on each call.
	 */
	private static ArrayList<SpmSlingBox> getSacBoxList() {
		ArrayList<SpmSlingBox> mSLingBoxArrayList = null;
		if (null != _box) {
			SpmSlingBox box = new SpmSlingBox();
			box.setBoxName(_box.name);
			box.setFinderString(_box.finderId);
			box.setPassword(_box.password);
			box.setConfigured(true);
			box.setAdmin(true);
			box.setMacAddress(_box.wifiMacAddress);
			box.setZipCode(_box.zipCode);
			// Integer.parseInt throws NumberFormatException if product_id was present but not a
			// decimal integer, including an empty string.
			box.setProductId(Integer.parseInt(_box.productId));
			mSLingBoxArrayList = new ArrayList<>();
			mSLingBoxArrayList.add(box);
		}

		return mSLingBoxArrayList;
	}

	/**
	 * Wraps the box in a SlingReceiverInfoImpl; this is what getChannelsAndNotify hands its
	 * listener.
	 */
	private static ArrayList<SlingBaseData> getReceiverInfoList() {
		ArrayList<SlingBaseData> receiverList = null;
		if (_box != null) {
			SpmSlingBox box = new SpmSlingBox();
			box.setBoxName(_box.name);
			box.setFinderString(_box.finderId);
			box.setPassword(_box.password);
			box.setConfigured(true);
			box.setAdmin(true);
			box.setMacAddress(_box.wifiMacAddress);
			box.setZipCode(_box.zipCode);
			box.setProductId(Integer.parseInt(_box.productId));
			SlingBaseData boxInfo = new SlingReceiverInfoImpl(box);
			receiverList = new ArrayList<>();
			receiverList.add(boxInfo);
		}
		return receiverList;
	}


	static public ArrayList<SpmSlingBox> getBoxList() {
		return getSacBoxList();
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by a caller show up in later
	 * calls.
	 */
	static public ArrayList<SlingBaseData> getChannelList() {
		return _channels;
	}

	private static ArrayList<SlingBaseData> _channels;

	public static ArrayList<SlingBaseData> getReceiverList() {
		return getReceiverInfoList();
	}

	public static String getCmwHostUrl() {
		return _cmwHostUrl;
	}

	public static String getCmsHostUrl() {
		return _cmsHostUrl;
	}

	public static String getCmwNgHostUrl() {
		return _cmwNgUrl;
	}

	public static boolean hasBox() {
		return null != _box;
	}

	public static String getEnvironment() {
		return _userSelectedEnvironment;
	}

	/**
	 * When the backend is disabled the call is ignored and getEnvironment keeps its earlier value,
	 * which starts as null.
	 */
	public static void setEnvironment(String aStr) {
		if (Utils.isMovBackendEnabled()) {
			_userSelectedEnvironment = aStr;
		}
	}

	private static String _userSelectedEnvironment;
	private static String setupUrl;

	//****** SAVE SCAN  ************************************************************************************************************************************************************************
	public static class AirTvBox {
		/**
		 * The fields are package-private, and getSacBoxList and getReceiverInfoList read them
		 * directly.
		 */
		String finderId;
		String password;
		String wifiMacAddress;
		String name;
		String zipCode;
		String productId;

		/**
		 * Built both from a server scan object and from the save-scan body. optString gives "" for
		 * missing keys, and product_id defaults to "80" only when the key is absent.
		 */
		public AirTvBox(JSONObject box) {
			finderId = box.optString("finder_id");
			password = box.optString("password");
			if (password != null && password.startsWith("E1:")) {
				// Only passwords with the E1: prefix go through SpmSacHelper.decodeString; any
				// other value is kept as it is.
				password = SpmSacHelper.decodeString(password);
			}

			wifiMacAddress = box.optString("wifi_mac_address");
			name = box.optString("name");
			zipCode = box.optString("zipcode");
			productId = box.optString("product_id", "80");
		}

		@Override
		public String toString() {
			return "AirTvBox{" + "Name='" + name + '\'' + ", zipCode='" + zipCode + '\'' + ", FinderId='" + finderId + '\'' + ", productId='" + productId + '\'' + ", MacAddress='" + wifiMacAddress + '\'' + '}';
		}
	}

	public interface IOperationListener {
		void onOperationComplete(boolean aResult);
	}

	/**
	 * Set by the lineup load and by createSaveScanBody, and cleared by either outcome of
	 * deleteScan; hasBox and both list getters depend on it.
	 */
	private static AirTvBox _box;

	//create NG request body of action + data
	private static String createNGRequest(String action, String data) {
		// Builds the JSON by concatenation, so data must be member text without outer braces, as
		// the request constants provide. The result has the form {"id":..., "timestamp":...,
		// "action":..., "data": {<data>}}, and nothing is escaped.
		String id = UUID.randomUUID().toString();

		String timestamp = getTimeStamp();
		StringBuilder request = new StringBuilder();
		request.append('{');
		request.append("\"id\":\"").append(id).append("\", \"timestamp\":\"").append(timestamp).append("\", \"action\":\"").append(
				action).append("\",");
		request.append(" \"data\": {").append(data).append("}}");
		String ret = request.toString();
		SpmLogger.LOGString(TAG, String.format("request: %s", ret));
		return ret;
	}

	/**
	 * Gives the same envelope as a JSONObject without "data", which the caller adds. A
	 * JSONException is only logged, and the object is returned with whatever was put before it.
	 */
	static private JSONObject getBaseRequestBodyNG(String aAction) {
		String id = UUID.randomUUID().toString();

		String timestamp = getTimeStamp();
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", id);
			obj.put("timestamp", timestamp);
			obj.put("action", aAction);
		} catch (JSONException e) {
			SpmLogger.LOGString("MoveChannelsHandler", String.format("Exception creating base request NG: %s", e.getMessage()));
		}
		return obj;
	}

	/**
	 * Returns "" when aChannels or its box params are null, or when building the JSON fails.
	 * Otherwise it returns a "save_ota_scan" request whose data holds the box fields, the user
	 * guid and one enabled entry per configured channel.
	 */
	private static String createSaveScanBody(Context context, String aZipCode, SlingConfiguredReceiverInfo aChannels) {
		String p = "createSaveScanBody";
		SpmLogger.LOGString(TAG, p);
		String ret = "";
		if (null != aChannels && null != aChannels.GetBoxParams()) {
			try {
				JSONObject channel;
				JSONArray jsonArray = new JSONArray();
				// A null or empty channel list gives an empty "channels" array, and the body is
				// still built.
				if (null != aChannels.GetConfiguredChannels() && !aChannels.GetConfiguredChannels().isEmpty()) {
					for (int i = 0; i < aChannels.GetConfiguredChannels().size(); i++) {
						channel = new JSONObject();
						channel.put("enabled", true);
						// Each configured channel must have a non-null call sign, because trim is
						// called on it.
						channel.put("call_sign", aChannels.GetConfiguredChannels().get(i).getCallSign().trim());
						channel.put("tuning_number", aChannels.GetConfiguredChannels().get(i).getNumber());
						channel.put("frequency", aChannels.GetConfiguredChannels().get(i).getFrequency());
						channel.put("signal_strength", aChannels.GetConfiguredChannels().get(i).getSignalStrength());
						jsonArray.put(channel);
					}
				}
				JSONObject data = new JSONObject();
				data.put("product_id", aChannels.GetBoxParams().getProductId());
				data.put("password", aChannels.GetBoxParams().getEncryptedPassword());
				// org.json removes a key that is put with a null value, so wifi_mac_address is
				// left out when there is no configured info.
				data.put("wifi_mac_address", aChannels.GetConfiguredInfo() != null ? aChannels.GetConfiguredInfo().getWifiMacAddress() : null);
				data.put("username", "admin");
				data.put("finder_id", aChannels.GetBoxParams().getFinderId());
				data.put("name", aChannels.GetBoxParams().getReceiverID());
				String zip = null;
				// A non-empty zip code from the configured receiver replaces the aZipCode passed
				// in; an empty or null one keeps aZipCode.
				if (null != aChannels.GetConfiguredInfo()) {
					zip = aChannels.GetConfiguredInfo().getZipCode();
					if (zip == null || zip.length() <= 0) {
						SpmLogger.LOGString(TAG, p + " using App zipcode : " + aZipCode);
					} else {
						aZipCode = zip;
					}
				} else {
					aZipCode = zip;
				}
				SpmLogger.LOGString(TAG, p + " : zipcode received from setup = " + zip + ", saving : " + aZipCode);
				data.put("zipcode", aZipCode);
				data.put("ota_platform", AIRTV_PLATFORM_NAME);
				data.put("user_guid", _userGuid);
				data.put("channels", jsonArray);

				JSONObject request = getBaseRequestBodyNG("save_ota_scan");
				request.put("data", data);
				ret = request.toString();
				// _box is rebuilt from this body before the request is sent, so hasBox is already
				// true even if the save then fails.
				_box = new AirTvBox(data);

				SpmLogger.LOGString(TAG, String.format("save scan body=%s", ret));
			} catch (JSONException e) {
				SpmLogger.LOGString_Error(TAG, String.format("Exception creating save scan NG: %s", e.getMessage()));
			}
		}
		else {
			SpmLogger.LOGString_Error(TAG, "Channels or selected box is invalid");
		}

		return ret;
	}

	public static void saveScan(Context context, String aZipCode, SlingConfiguredReceiverInfo aChannels,
			final IOperationListener aListener) {
		// If the backend is disabled or the JWT step has not stored the URL, token and guid,
		// nothing is sent and the listener is never called.
		if (Utils.isMovBackendEnabled() && _cmwNgUrl != null && _jwt != null && _userGuid != null) {
			String req = createSaveScanBody(context, aZipCode, aChannels);
			String url = setcmwNextUrlIfEnabled();

			SpmLogger.LOGString(TAG, String.format("savescan url= %s", url));
			SpmLogger.LOGString(TAG, String.format("savescan body= %s", req));

			add(new RestRequest<>(JSONObject.class).path(url).body(req).type("application/json").logtag(TAG, "saveScan").retries(3).timeout(10000).signJWT(_jwt).post(new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject aObj) {
					SpmLogger.LOGString(TAG, String.format("saveScan success=%s", aObj.toString()));
					if (null != aListener) {
						aListener.onOperationComplete(true);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
					Utils.logNetworkResponse(TAG, aErrorWithNetworkResponse);
					SpmLogger.LOGString_Error(TAG, String.format("saveScan fail=%s", aErrorWithNetworkResponse.toString()));
					if (null != aListener) {
						aListener.onOperationComplete(false);
					}
				}
			}));
		}
	}

	//****** DELETE SCAN  ************************************************************************************************************************************************************************
	private static String createDeleteScanBody(String aFinderId) {
		// An empty or null finder id gives an empty body instead of a JSON request.
		if (TextUtils.isEmpty(aFinderId)) {
			return "";
		}

		JSONObject jsonObject = getBaseRequestBodyNG("delete_ota_scan");
		try {
			JSONObject data = new JSONObject();
			data.put("user_guid", _userGuid);
			data.put("finder_id", aFinderId);
			jsonObject.put("data", data);
		} catch (JSONException e) {
			SpmLogger.LOGString(TAG, String.format("Exception creating delete scan NG: %s", e.getMessage()));
			return "";
		}

		return jsonObject.toString();
	}

	public static void deleteScan(String aFinderId, final IOperationListener aListener) {
		// The same preconditions as saveScan apply; when they fail the listener is never called.
		if (Utils.isMovBackendEnabled() && _cmwNgUrl != null && _jwt != null && _userGuid != null) {
			String req = createDeleteScanBody(aFinderId);
			String url = setcmwNextUrlIfEnabled();

			SpmLogger.LOGString(TAG, String.format("Delete scan: %s, body=%s", url, req));

			add(new RestRequest<>(JSONObject.class).path(url).body(req).type("application/json").logtag(TAG, "deleteScan").retries(3).timeout(10000).signJWT(_jwt).post(new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject aObj) {
					SpmLogger.LOGString(TAG, String.format("deleteScan success=%s", aObj.toString()));
					// Local state is cleared on success and on failure alike, so after any
					// completed delete hasBox is false and getChannelList returns null.
					_box = null;
					_channels = null;
					if (null != aListener) {
						aListener.onOperationComplete(true);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError aErrorWithNetworkResponse) {
					Utils.logNetworkResponse(TAG, aErrorWithNetworkResponse);
					SpmLogger.LOGString_Error(TAG, String.format("deleteScan fail=%s", aErrorWithNetworkResponse.toString()));
					_box = null;
					_channels = null;
					if (null != aListener) {
						aListener.onOperationComplete(false);
					}
				}
			}));
		}
	}

	/**
	 * Filled by MoveChannelsHandler$MoveChannelInfo$$JsonObjectMapper, which sets these
	 * package-private fields directly by their JSON names.
	 */
	@JsonObject
	public static class MoveChannelInfo extends SlingChannelInfoImpl {
		@JsonField(name = "call_sign")
		String callSign;
		@JsonField(name = "channel_guid")
		String mChannelGuid;
		@JsonField(name = "prg_svc_id")
		String mPrgsvcid;
		@JsonField(name = "title")
		String name;
		@JsonField(name = "network_affiliate_name")
		String netAfId;
		@JsonField(name = "tuning_number")
		String number;

		public MoveChannelInfo() {
		}

		@Override
		public ESlingDataType getBaseType() {
			return ESlingDataType.EChannelInfo;
		}

		@Override
		public String getCallSign() {
			return callSign;
		}

		/**
		 * Returns "0" whatever netAfId was parsed, so that value is what the mapper serializes as
		 * network_affiliate_name.
		 */
		@Override
		public String getNetAfId() {
			return "0";
		}

		@Override
		public String getChannelLogoPath() {
			return null;
		}

		@Override
		public String getNumber() {
			return number;
		}

		/**
		 * Every channel of this type reports the same id, "0"; getChannelGuid and
		 * getProgramServiceId carry the parsed identifiers.
		 */
		@Override
		public String getChannelId() {
			return "0";
		}

		@Override
		public String getProgramServiceId() {
			return mPrgsvcid;
		}

		@Override
		public String getChannelGuid() {
			return mChannelGuid;
		}

		/**
		 * The program passed in is not stored.
		 */
		@Override
		public void setSlingProgram(SlingProgram aProgramInfo) {
		}

		/**
		 * Signal strength and frequency come back null, so a list of these objects has no values
		 * for those two fields.
		 */
		@Override
		public String getSignalStrength() {
			return null;
		}

		@Override
		public String getFrequency() {
			return null;
		}
	}

	private static final String sServerProduct = "sling";
	/**
	 * Used both to pick the box from the loaded scans and to tag scans that saveScan posts.
	 */
	public static final String AIRTV_PLATFORM_NAME = "airtvclassic";

	/**
	 * Asks for the scan count and, for each listed scan index, the box fields plus the length of
	 * its channel list.
	 */
	private static final String CHANNEL_BOUNDS_REQUEST = "\"paths\": [[ \"ota_scans_v2\", [\"length\", 0],"
			+ "[\"finder_id\", \"name\", \"password\", \"wifi_mac_address\", \"ota_platform\", \"product_id\", \"zipcode\", \"channels\"],\"length\" ]]";
	/**
	 * Asks, for one finder id and a list of channel indices, for the per-channel fields that the
	 * MoveChannelList response is parsed from.
	 */
	private static final String CHANNEL_SCANS_REQUEST =
			"\"paths\": [[ \"ota_scans_by_finder_id_v2\", \"%s\", \"channels\", [%s],"
					+ "[\"channel_number\", \"channel_guid\", \"call_sign\", \"tuning_number\", \"title\", \"prg_svc_id\", \"thumbnail\", \"network_affiliate_name\", \"genre\", \"last_scheduled_program_time\"] ]]";
}
