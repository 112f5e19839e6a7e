/*
 * Fetches the channel list configured on a box reached over HTTP at a set address and port, and
 * reports the outcome through a session callback. A public call records the channel-list goal and
 * sends a create-session request. Its XML reply supplies the session path, and a channel-list
 * request follows. A reply or error from that request is followed by a close-session request,
 * which resets the counters and session path. Each request is signed with an MD5 digest over the
 * account, session path, nonce, counter and password, and goes onto a shared Volley queue. In move
 * mode, the box list is then merged with a channel list downloaded for the zip code.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Xml;

import com.android.volley.Response;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.data.MyVolley;
import com.renvito.slingPlayer.epg.model.SlingChannelMetaData;
import com.renvito.slingPlayer.epg.model.SlingChannelSubscriptionpackList;
import com.renvito.slingPlayer.epg.model.SlingProgram;
import com.renvito.slingPlayer.epg.rest.JsonVolleyRequest;
import com.renvito.slingPlayer.epg.rest.RestRequest;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.android.volley.VolleyError;

class AustinSessionHandler {
	private final static String TAG = "AustinSessionHandler";

	private String _ip;
	private String _port;
	private String _finderId;
	private String _password;
	private String _zipCode;

	/**
	 * Session path appended after "/slingbox" in later URLs. It is null until setBoxIdentity runs,
	 * empty after a reset, and taken from the create reply. The create request only needs it
	 * non-null, but the other requests need it non-empty, so they can go out only after a create
	 * reply has supplied it.
	 */
	private String _austinSessionId;

	/**
	 * _counter and _cnounce each go up by one per signing attempt and are sent with the request.
	 * resetParamters restores both starting values.
	 */
	private int _counter = 1;
	private long _cnounce = 1503057386372L;
	
	private SlingCallback.SessionRequestCallback _clientSessionCallback;
	
	@JsonObject
	public static class AustinStatusDetails {
		@JsonField(name = "code")
		int code;
		@JsonField(name = "detailed_code")
		int detailed_code;
		@JsonField(name = "description")
		String description;
	}
	
	@JsonObject
	public static class AustinChannelInfoResult {
        @JsonField(name = "status_details")
		String status;
		@JsonField(name = "status_details")
		AustinStatusDetails status_details;
	}
	
	@JsonObject
	public static class AustinChannelInfo implements SlingChannelInfo {
		@JsonField(name = "number")
		String number;
		@JsonField(name = "frequency")
		String frequency;
		@JsonField(name = "signalstrength")
		String signalstrength;
		@JsonField(name = "name")
		String name;

		@Override
		public SlingBaseData.ESlingDataType getBaseType() { return SlingBaseData.ESlingDataType.EChannelInfo; }

		@Override
		public String getChannelId() {return name; }

		@Override
		public String getChannelGuid() { return null; }

		@Override
		public String getNetAfId() {return name;}

		@Override
		public String getChannelLogoPath() { return null; }

		@Override
		public String getCallSign() { return name; }

		@Override
		public String getNumber() {return number; }

		@Override
		public String getFrequency() {return frequency; }

		@Override
		public String getSignalStrength() {return signalstrength; }

		@Override
		public void setSlingProgram(SlingProgram program) { }

		/**
		 * For example, name "ABC" and number "7" give "ABC [7]".
		 */
		@Override
		public String toString() {return name + " [" + number + "]"; }
	}
	
	@JsonObject
	public static class AustinChannelList {
		@JsonField(name = "result")
		AustinChannelInfoResult result;
		@JsonField(name = "channellist")
		ArrayList<AustinChannelInfo> channelList;

		/**
		 * Returns the same list object, not a copy, seen as SlingBaseData through an unchecked
		 * cast, so null stays null.
		 */
		public ArrayList<SlingBaseData> getChannelList() {
			return downCastList(channelList);
		}
		
		public <T, U extends T> ArrayList<T> downCastList(ArrayList<U> list) {
		    return castList(list);
		}		
		@SuppressWarnings("unchecked")
		public <T, E> ArrayList<T> castList(ArrayList<E> list) {
		    return (ArrayList) list;
		}		
	}

	/**
	 * Status of the chain in progress. While it is non-null, handleAustinRequest refuses to start
	 * another chain. It is cleared when a success or failure is posted.
	 */
	private SSSlingRequestStatus _currentRequestStatus = null;
	
	public enum eAustinRequest {
		eCreate, eClose, eChannelList, eAVInput
	};
	
	/**
	 * Goal of the current chain. Once getConfiguredChannelList sets it, it stays set. The create
	 * reply reads it to decide whether to follow with a channel-list request, and the post methods
	 * report nothing while it is null.
	 */
	private eAustinRequest _currentRequest = null;
	

	private final static int AUSTIN_REQUEST_TIMEOUT = 10000;
	
	/**
	 * Only stores the callback and initialises the shared Volley setup with the context.
	 */
	public AustinSessionHandler(Context context,
								SlingCallback.SessionRequestCallback callback,
								Handler handler) {
		_clientSessionCallback = callback;
		MyVolley.init(context);
	}
	
	/**
	 * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, or null when
	 * hashing throws.
	 */
	private String MD5(String md5) {
		try {
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			byte[] array = md.digest(md5.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < array.length; ++i) {
				// OR-ing in 0x100 forces three hex digits, so substring(1,3) keeps a leading zero:
				// byte 0x0A becomes "10a" and then "0a".
				sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
			}
			return sb.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * For each box channel in order, finds the first downloaded channel whose metadata tuning
	 * number equals the box number, ignoring case. It fills that entry with the box's call sign,
	 * number, logo path and frequency, plus the metadata's service id and recordable flag, and
	 * collects it. If nothing matched, it falls back to the box's own list, so the result is null
	 * only when schedule or its list is null.
	 */
	private ArrayList<SlingBaseData> addProgramServiceId(final List<SlingChannelInfoImpl> channels,
														   final AustinChannelList schedule) {
		ArrayList<SlingBaseData> channelList = null;
		if (channels != null && schedule != null && schedule.channelList != null) {
			for (int i = 0; i < schedule.channelList.size(); i++) {
				String channel = schedule.channelList.get(i).getNumber();
				for (int j = 0; j < channels.size(); j++) {
					SlingChannelMetaData metaData = channels.get(j).getChannelMetaData();
					if (metaData != null) {
						String prgsvcid = metaData.getPrgsvcid();
						String tuningNumber = metaData.getTuningNumber();
						boolean isRecordable = metaData.isRecordable();

						if (channel != null && tuningNumber != null) {
							if (tuningNumber.equalsIgnoreCase(channel)) {
								channels.get(j).setAttributes("0",
										"0",
										schedule.channelList.get(i).getCallSign(),
										schedule.channelList.get(i).getNumber(),
										prgsvcid,
										isRecordable,
										schedule.channelList.get(i).getChannelLogoPath(),
										schedule.channelList.get(i).getFrequency());
								
								if (channelList == null) {
									channelList = new ArrayList<SlingBaseData>();
								}
								channelList.add(channels.get(j));
								// Stops at the first match, so each box channel adds at most one
								// entry.
								break;
							}
						}
					}
				}
			}
		}
		// Also covers a null channels argument: the box list is returned as SlingBaseData
		// unchanged.
		if (channelList == null && schedule != null) {
			if (schedule.getChannelList() != null) {
				channelList = schedule.getChannelList();
			}
		}
		return channelList;
	}
	
	/**
	 * Builds but does not queue a GET for the session's av inputs, and returns null when any
	 * argument is empty. Both the reply and an error lead to a close request.
	 */
	private JsonVolleyRequest avInputVolleyRequest(String ip,
												   String port,
												   String slingSessionId,
												   String user,
												   String counter,
												   String cnonce,
								  			       String digest) {
		JsonVolleyRequest volleyRequest = null;
		if (!TextUtils.isEmpty(ip) &&
			!TextUtils.isEmpty(port) &&
			!TextUtils.isEmpty(user) &&
			!TextUtils.isEmpty(counter) &&
			!TextUtils.isEmpty(cnonce) &&
			!TextUtils.isEmpty(digest) &&
			!TextUtils.isEmpty(slingSessionId)) {
			// The session path follows "/slingbox" directly. The account, counter, cnonce and
			// digest are carried in the query string.
			String url = "http://"
					+ ip
					+ ":"
					+ port
					+ "/slingbox"
					+ slingSessionId
					+ "/avinputs?forceOkStatus&account="
					+ user
					+ "&counter="
					+ counter
					+ "&cnonce="
					+ cnonce
					+ "&digest="
					+ digest;

			SpmLogger.LOGString(TAG, "Request: avInputVolleyRequest: " + url);
			RestRequest<String> request = getRestRequest(String.class,
														 url,
														 null,
														 "application/json",
														 null);
			if (request != null) {
				request.logtag(TAG, "avInputVolleyRequest");
				volleyRequest = request.get(new Response.Listener<String>() {
					@Override
					public void onResponse(final String jsonPayload) {
						SpmLogger.LOGString(TAG, "onResponse: avInputVolleyRequest: " + jsonPayload);
						handleInternalAustinRequest(eAustinRequest.eClose);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						Utils.logNetworkResponse(TAG, error);
						SpmLogger.LOGString(TAG, "onErrorResponse: avInputVolleyRequest: " + error);
						handleInternalAustinRequest(eAustinRequest.eClose);
					}
				});
			}
		}
		return volleyRequest;
	}

	/**
	 * Builds but does not queue a GET for the channels of av input 0, with the reply parsed into
	 * AustinChannelList. It returns null when any argument is empty.
	 */
	private JsonVolleyRequest channelListVolleyRequest(String ip,
													   String port,
													   String slingSessionId,
													   String user,
													   String counter,
													   String cnonce,
													   String digest) {
		JsonVolleyRequest volleyRequest = null;
		if (!TextUtils.isEmpty(ip) &&
			!TextUtils.isEmpty(port) &&
			!TextUtils.isEmpty(user) &&
			!TextUtils.isEmpty(counter) &&
			!TextUtils.isEmpty(cnonce) &&
			!TextUtils.isEmpty(digest) &&
			!TextUtils.isEmpty(slingSessionId)) {
			String url = "http://"
					+ ip
					+ ":"
					+ port
					+ "/slingbox"
					+ slingSessionId
					+ "/avinputs/0/channels?forceOkStatus&account="
					+ user
					+ "&counter="
					+ counter
					+ "&cnonce="
					+ cnonce
					+ "&digest="
					+ digest;

			SpmLogger.LOGString(TAG, "Request: channelListVolleyRequest: " + url);
			RestRequest<AustinChannelList> request = getRestRequest(AustinChannelList.class,
																	url,
																	null,
																	"application/json",
																	null);
			if (request != null) {
				request.logtag(TAG, "channelListVolleyRequest");
				volleyRequest = request.get(new Response.Listener<AustinChannelList>() {
					@Override
					public void onResponse(final AustinChannelList scheduleCont) {
						SpmLogger.LOGString(TAG, "onResponse: channelListVolleyRequest: " + scheduleCont);
						boolean handled = false;
						if (scheduleCont != null) {
							// In move mode with a zip code, the result is posted later by the
							// download started here, while the close request below still goes out
							// at once.
							if (isMove() && !TextUtils.isEmpty(_zipCode)) {
								startDownloadingChannelListForprgsvcid(scheduleCont);
								handled = true;
							} else {
								postRequestSuccess(scheduleCont.getChannelList());
								handled = true;
							}
						}
						// A null parsed reply is reported as a failure.
						if (!handled) {
							postRequestFailure();
						}
						handleInternalAustinRequest(eAustinRequest.eClose);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						Utils.logNetworkResponse(TAG, error);
						SpmLogger.LOGString(TAG, "onErrorResponse: channelListVolleyRequest: " + error);
						postRequestFailure();
						handleInternalAustinRequest(eAustinRequest.eClose);
					}
				});
			}
		}
		return volleyRequest;
	}
	
	/**
	 * Builds a DELETE on the session path with an XML client description as the body. Both
	 * outcomes reset the counters and session path, so the next create starts from the initial
	 * values.
	 */
	private JsonVolleyRequest closeSessionVolleyRequest(String ip,
    												    String port,
										 			    String slingSessionId,
										 			    String user,
			                                            String counter,
  		                                                String cnonce,		                                             
			                                            String digest) {
		JsonVolleyRequest volleyRequest = null;
		if (!TextUtils.isEmpty(ip) && 
			!TextUtils.isEmpty(port) && 
			!TextUtils.isEmpty(user) &&
			!TextUtils.isEmpty(counter) &&
			!TextUtils.isEmpty(cnonce) &&
			!TextUtils.isEmpty(digest) && 
			!TextUtils.isEmpty(slingSessionId)) {
			String url = "http://" + 
						 ip + 
						 ":" + 
						 port + 
						 "/slingbox" + 
						 slingSessionId +
						 "?forceOkStatus&account=" + 
						 user + 
						 "&counter=" + 
						 counter +
						 "&cnonce=" + 
						 cnonce + 
						 "&digest=" + 
						 digest;
			// The finder id is upper-cased inside the description. handleInternalAustinRequest has
			// already checked that it is non-empty.
			final String closeMessage = "<client xmlns=\"http://www.slingbox.com\">" +
										"<description>FinderID-" + 
							 			_finderId.toUpperCase() + 
							 			"</description><client_capabilities><usb_mymedia_support>true" +
							 			"</usb_mymedia_support></client_capabilities></client>";

			SpmLogger.LOGString(TAG, "Request: closeSessionVolleyRequest: " + url);
			RestRequest<String> request = getRestRequest(String.class, url, "text/xml", "text/xml", closeMessage);
			if (request != null) {
				request.logtag(TAG, "closeSessionVolleyRequest");
				volleyRequest = request.delete(new Response.Listener<String>() {
					@Override
					public void onResponse(final String jsonPayload) {
						SpmLogger.LOGString(TAG, "onResponse: closeSessionVolleyRequest: " + jsonPayload);
						resetParamters();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						Utils.logNetworkResponse(TAG, error);
						SpmLogger.LOGString(TAG, "onErrorResponse: closeSessionVolleyRequest: " + error);
						resetParamters();
					}
				});
			}
		}
		return volleyRequest;
	}

	/**
	 * Builds a POST to the bare /slingbox path. Unlike the other builders, it accepts an empty
	 * session id, which is what it receives after a reset.
	 */
	private JsonVolleyRequest createSessionVolleyRequest(final String ip,
														 final String port,
														 final String slingSessionId,
														 final String user,
														 final String counter,
														 final String cnonce,
														 final String digest) {
		JsonVolleyRequest volleyRequest = null;
		if (!TextUtils.isEmpty(ip) &&
			!TextUtils.isEmpty(port) &&
			!TextUtils.isEmpty(user) &&
			!TextUtils.isEmpty(counter) &&
			!TextUtils.isEmpty(cnonce) &&
			!TextUtils.isEmpty(digest) && slingSessionId != null) {
			String url = "http://"
					+ ip
					+ ":"
					+ port
					+ "/slingbox"
					+ "?forceOkStatus&account="
					+ user
					+ "&counter="
					+ counter
					+ "&cnonce="
					+ cnonce
					+ "&digest="
					+ digest;
			final String closeMessage = "<client xmlns=\"http://www.slingbox.com\">" +
										"<description>FinderID-" +
										_finderId.toUpperCase() +
										"</description><client_capabilities><usb_mymedia_support>true" +
										"</usb_mymedia_support></client_capabilities></client>";

			SpmLogger.LOGString(TAG, "Request: createSessionVolleyRequest: " + url);
			RestRequest<String> request = getRestRequest(String.class,
														 url,
														 "text/xml",
														 "text/xml",
														 closeMessage);
			if (request != null) {
				request.logtag(TAG, "createSessionVolleyRequest");
				volleyRequest = request.post(new Response.Listener<String>() {
					@Override
					public void onResponse(final String resp) {
						SpmLogger.LOGString(TAG, "onResponse: createSessionVolleyRequest: " + resp);
						// This log line also calls parse, which stores the session path in
						// _austinSessionId. The following channel-list request needs that value,
						// so removing the line would break the chain.
						SpmLogger.LOGString(TAG, "onResponse: createSessionVolleyRequest: Parsed: " + parse(resp));
						// When the goal is the channel list, a second signed request follows, and
						// failure is posted if it cannot be built. Otherwise success is posted
						// with zero channels.
						if (_currentRequest != null && eAustinRequest.eChannelList == _currentRequest) {
							if (!handleInternalAustinRequest(eAustinRequest.eChannelList)) {
								postRequestFailure();
							}
						} else {
							postRequestSuccess(null);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						Utils.logNetworkResponse(TAG, error);
						SpmLogger.LOGString(TAG, "onErrorResponse: createSessionVolleyRequest: " + error);
						postRequestFailure();
					}
				});
			}
		}
		return volleyRequest;
	}
	
	/**
	 * Queues a GET tagged "ChannelsMove" for the subscription-pack list. A null parsed body is
	 * turned into an error, so the response listener only ever sees non-null data.
	 */
	private void getChannelRequest(String url, Response.Listener<SlingChannelSubscriptionpackList> responseListener, Response.ErrorListener errorListener) {
		SpmLogger.LOGString(TAG, "getChannelRequest, url: " + url);
		MyVolley.getRequestQueue().add(new RestRequest<>(SlingChannelSubscriptionpackList.class)
																.tag("ChannelsMove")
																.path(url)
																.logtag(TAG, "getChannelRequest")
																.timeout(AUSTIN_REQUEST_TIMEOUT)
																.get(new Response.Listener<SlingChannelSubscriptionpackList>() {
			@Override
			public void onResponse(SlingChannelSubscriptionpackList channelsJson) {
				SpmLogger.LOGString(TAG, "getChannelRequest, onResponse, channelsJson: " + channelsJson);
				if( channelsJson != null) {
					responseListener.onResponse(channelsJson);
				} else {
					errorListener.onErrorResponse(new VolleyError("Empty response"));
				}
			}
		}, errorListener));
	}

	/**
	 * The engine's configured URL is used first, a known CMS host replaces it, and a built-in
	 * default applies only when both are missing. The caller appends the zip code directly, so
	 * both built-in forms end in a slash.
	 */
	private String getConfigChannelListUrl() {
		String defaultChannelListUrl = null;
		SpmEngine playerEngine = SpmStreamingEngine.getPlayerEngineInstance();
		if (playerEngine != null) {
			defaultChannelListUrl = playerEngine.GetConfigParam("support", "program-fetch", "master-channel-url");
			SpmLogger.LOGString(TAG, "channelListUrl from MD: " + defaultChannelListUrl);
		}

		// a known CMS host takes precedence
		String cms = MoveChannelsHandler.getCmsHostUrl();
		if (!TextUtils.isEmpty(cms)) {
			defaultChannelListUrl = cms + "/api/v2/channels/";
		}

		if (defaultChannelListUrl == null) {
			defaultChannelListUrl = "http://channels.cdn.example/api/v2/channels/";
		}

		return defaultChannelListUrl;
	}
	
	/**
	 * Returns null only for a null url. An empty accept type, content type or body is left unset,
	 * and every request gets the shared timeout.
	 */
	private RestRequest getRestRequest(Class clazz, String url, String contentType, String acceptType, String body) {
		RestRequest request = null;
		if (url != null) {
			request = new RestRequest(clazz).path(url);
			if (!TextUtils.isEmpty(acceptType)) {
				request.accept(acceptType);
			}
			if (!TextUtils.isEmpty(contentType)) {
				request.type(contentType);
			}
			if (!TextUtils.isEmpty(body)) {
				request.body(body);
			}
			request.timeout(AUSTIN_REQUEST_TIMEOUT);
		}
		return request;
	}
		
	/**
	 * Returns a failure status unless no chain is in progress and the request was queued. Only
	 * then is a success status stored as current, so a second call made before the first chain
	 * ends gets a failure status and sends nothing. Each status carries a random five-digit id.
	 */
	private SSSlingRequestStatus handleAustinRequest(eAustinRequest request) {
		SSSlingRequestStatus mySlingRequestStatus = new SSSlingRequestStatus(SlingSessionExtendedConstants.ESlingRequestType.ESlingRequestConfiguredChannels.getValue(),
				 															 Utils.random5digitNum(),
				 															 SlingSessionConstants.ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue(),
				 															 0,
				 															 null);
		if (_currentRequestStatus == null && handleInternalAustinRequest(request)) {
			mySlingRequestStatus = new SSSlingRequestStatus(SlingSessionExtendedConstants.ESlingRequestType.ESlingRequestConfiguredChannels.getValue(),
					 									    Utils.random5digitNum(),
		 													SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue(),
		 													0,
		 													null);
			_currentRequestStatus = mySlingRequestStatus;
		}
		return mySlingRequestStatus;
	}

	/**
	 * Signs and queues one request. It returns false when the password is null, the finder id, ip
	 * or port is empty, hashing fails, or the builder refuses its arguments.
	 */
	private boolean handleInternalAustinRequest(eAustinRequest request) {
		boolean handled = false;
		JsonVolleyRequest volleyRequest = null;
		String url = _ip;
		String port = _port;
		String slingSessionId = _austinSessionId;
		String user = "admin";
		String pass = _password;
		if (pass != null &&
			!TextUtils.isEmpty(_finderId) &&
			!TextUtils.isEmpty(url) &&
			!TextUtils.isEmpty(port) &&
			!TextUtils.isEmpty(user)) {
			// Counter and nonce are used up before the builder checks its arguments, so a refused
			// request still advances both.
			String counter = "" + (_counter++);
			String cnonce = "" + (_cnounce++);
			// The account is always "admin". For an empty session path, cnonce "5", counter "1"
			// and password "pw", the hashed text is "admin::5:1:pw".
			String globalMD5Pad = user + ":" + slingSessionId + ":" + cnonce + ":" + counter + ":" + pass;
			String globalMD5Be64 = MD5(globalMD5Pad);
			if (globalMD5Be64 != null) {
				switch (request) {
					case eCreate:
						volleyRequest = createSessionVolleyRequest(url, port, slingSessionId, user, counter, cnonce, globalMD5Be64);
						break;
					case eClose:
						volleyRequest = closeSessionVolleyRequest(url, port, slingSessionId, user, counter, cnonce, globalMD5Be64);
						break;
					case eChannelList:
						volleyRequest = channelListVolleyRequest(url, port, slingSessionId, user, counter, cnonce, globalMD5Be64);
						break;
					case eAVInput:
						volleyRequest = avInputVolleyRequest(url, port, slingSessionId, user, counter, cnonce, globalMD5Be64);
						break;
				}
				if (volleyRequest != null) {
					handled = true;
					SpmLogger.LOGString(TAG, "handleAustinRequest: " + request + ", volleyRequest: " + volleyRequest);
					MyVolley.getRequestQueue().add(volleyRequest);
				}
			}
		}
		return handled;
	}

	/**
	 * True only when the engine exists and its program-fetch name equals "move", ignoring case.
	 */
	private boolean isMove() {
		boolean isMove = false;
		SpmEngine playerEngine = SpmStreamingEngine.getPlayerEngineInstance();
		if (playerEngine != null) {
			String name = playerEngine.GetConfigParam("support", "program-fetch", "name");
			if (name != null) {
				isMove = name.equalsIgnoreCase("move");
			}
		}
		return isMove;
	}
		
	/**
	 * Namespace processing is off, so the attribute is found by its literal name "xlink:href". Any
	 * error is printed and gives null, which leaves the session path as it was.
	 */
	private List parse(String in) {
		List entries = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(new ByteArrayInputStream(in.getBytes("UTF-8")), "UTF-8");
			parser.nextTag();
			entries = readSession(parser);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return entries;
	}

	/**
	 * Reports failure to the callback and clears the status so a new chain can start.
	 */
	private void postRequestFailure() {
		if (_currentRequest != null && _clientSessionCallback != null) {
			_currentRequestStatus.m_iStatusCode = SlingSessionConstants.ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue();
			SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: " + _currentRequestStatus);
			_clientSessionCallback.OnSlingRequestResult(_currentRequestStatus);
			_currentRequestStatus = null;
		}
	}

	/**
	 * A null list is reported as zero channels.
	 */
	private void postRequestSuccess(ArrayList<SlingBaseData> channels) {
		if (_currentRequest != null && _clientSessionCallback != null) {
			int numberOfChannels = channels != null ? channels.size() : 0;
			_currentRequestStatus.m_iStatusCode = SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
			SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResponse: " + _currentRequestStatus);
			_clientSessionCallback.OnSlingRequestResponse(_currentRequestStatus, numberOfChannels, channels);
			_currentRequestStatus = null;
		}
	}

	/**
	 * Requires the root element to be session and keeps its xlink:href as the session path. It
	 * collects the text of each direct avinputs child, or its href when the text is empty, and
	 * skips every other child element.
	 */
	private List readSession(XmlPullParser parser) throws XmlPullParserException, IOException {
		List entries = new ArrayList();
		parser.require(XmlPullParser.START_TAG, null, "session");
		_austinSessionId = parser.getAttributeValue(null, "xlink:href");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("avinputs")) {
				entries.add(readTag(parser, null, "avinputs", "xlink:href"));
			} else {
				skip(parser);
			}
		}
		return entries;
	}
	
	private String readTag(XmlPullParser parser, String ns, String name, String attr) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, name);
		String value = readText(parser);
		if (TextUtils.isEmpty(value)) {
			value = parser.getAttributeValue(ns, attr);
		}
		parser.require(XmlPullParser.END_TAG, ns, name);
		return value;
	}
	
	/**
	 * Returns "" for an element without text. After text, nextTag moves onto the closing tag that
	 * readTag then requires.
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}
		
	/**
	 * Restores the start values, so a later create request is signed from counter 1 with an empty
	 * session path.
	 */
	private void resetParamters() {
		_counter = 1;
		_cnounce = 1503057386372L;
		_austinSessionId = "";
	}
	
	/**
	 * Consumes one whole element, nested ones included, by tracking depth. On <a><b/></a>,
	 * starting at <a>, depth goes 1, 2, 1, 0 and the parser stops on </a>.
	 */
	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.START_TAG:
					depth++;
					break;
			}
		}
	}
	
	/**
	 * Downloads the subscription packs for the zip code and merges only the first pack's channels
	 * with the box list. A missing or empty pack list, a null or empty first pack, or a null merge
	 * result is reported as failure.
	 */
	private void startDownloadingChannelListForprgsvcid(final AustinChannelList scheduleCont) {
		getChannelRequest(getConfigChannelListUrl() + _zipCode,
						  new Response.Listener<SlingChannelSubscriptionpackList>() {

			@Override
			public void onResponse(SlingChannelSubscriptionpackList channelSubscList) {
				ArrayList<SlingBaseData> channelMaps = null;
				SpmLogger.LOGString(TAG, "onResponse: startDownloadingChannelListForprgsvcid: " + channelSubscList);
				if (channelSubscList != null && channelSubscList.mSubscriptionPacks != null && channelSubscList.mSubscriptionPacks.size() > 0) {
					if (channelSubscList.mSubscriptionPacks.get(0) != null) {
						List<SlingChannelInfoImpl> channels = null;
						if (channelSubscList.mSubscriptionPacks.get(0).mChannelArray != null && channelSubscList.mSubscriptionPacks.get(0).mChannelArray.size() > 0) {
							channels = channelSubscList.mSubscriptionPacks.get(0).mChannelArray;
							channelMaps = addProgramServiceId(channels, scheduleCont);
						}
					}
				}
				if (channelMaps != null) {
					postRequestSuccess(channelMaps);
				} else {
					postRequestFailure();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Utils.logNetworkResponse(TAG, error);
				SpmLogger.LOGString(TAG, "onErrorResponse: startDownloadingChannelListForprgsvcid");
				postRequestFailure();
			}
		});
	}

	/**
	 * The returned status only tells whether the chain started. The channel list itself arrives
	 * later through the callback.
	 */
	public SSSlingRequestStatus getConfiguredChannelList() {
		_currentRequest = eAustinRequest.eChannelList;
		// We need to create session now
		return handleAustinRequest(eAustinRequest.eCreate);
	}

	/**
	 * Must run before getConfiguredChannelList, because requests need an ip, a port, a finder id
	 * and a non-null password. It also resets the counters and the session path.
	 */
	public void setBoxIdentity(String ip, String port, String finderId, String password, String zipCode) {
		 _ip = ip;
		 _port = port;
		 _finderId = finderId;
		 _password = password;
		 _zipCode = zipCode;
		 resetParamters();
	}
}
