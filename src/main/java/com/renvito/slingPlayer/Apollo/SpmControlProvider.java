/*
 * Connects a web page shown in a WebView to a Sling session. Methods the page calls (start,
 * startStreaming, stop, channelChange, rebootBox) send session requests and store each returned
 * request id in a field. OnSlingRequestResult matches each incoming result against those ids to
 * choose which status or error event to push to the page, or which pending SpmSetupAPIRequest to
 * complete. Video status and error callbacks update the shared _connectionStatus and report
 * changes the same way. The constructor captures whatever session callback was registered before,
 * and async session events are passed on to it.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.Context;
import android.net.DhcpInfo;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvito.slingPlayer.Apollo.SpmApolloConstants.ConnectionErrorCode;
import com.renvito.slingPlayer.Apollo.SpmApolloConstants.ConnectionStatus;
import com.renvito.slingPlayer.Apollo.SpmApolloConstants.NativeAsyncEvent;
import com.renvito.slingPlayer.Apollo.SpmControlClient.SwitchToVideoCallback;
import com.renvito.slingPlayer.slingClient.ConnectionInfo;
import com.renvito.slingPlayer.slingClient.JSCallback;
import com.renvito.slingPlayer.slingClient.JSRequest;
import com.renvito.slingPlayer.slingClient.SlingAsync;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionVideoCallback;
import com.renvito.slingPlayer.slingClient.SlingRequestStatus;
import com.renvito.slingPlayer.slingClient.SlingSession;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ClosedCaptionConfig;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ConnectionType;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoErrors;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoStatusEvents;
import com.renvito.slingPlayer.slingClient.SlingSessionDvr;
import com.renvito.slingPlayer.slingClient.SlingSessionInternal;
import com.renvito.slingPlayer.slingClient.SlingStatsInfo;
import com.renvito.slingPlayer.slingClient.SlingStatus;
import com.renvito.slingPlayer.slingClient.SlingTimeShiftInfo;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both session and video callback interfaces, so a single object receives request
 * results, session events and video events from the session it is given.
 */
public class SpmControlProvider implements SessionCallback,
		SessionVideoCallback {

	private static final String TAG = "SpmControlProvider";
	public static final int AUTO_CONNECT_MANUAL = 0;
	public static final int AUTO_RECONNECT = 1;
	public static final int AUTO_CONNECT_TO_TV = 2;
	private ViewGroup _streamingView;
	/**
	 * Ids of outstanding session requests, where -1 means none is pending; OnSlingRequestResult
	 * compares every result id against these fields to route it.
	 */
	int _reqIdTuneLive = -1;
	int _reqIdStopVideo = -1;
	int _reqIdStart = -1;
	int _reqIdStop = -1;
	private int _reqIdChannelChange;
	int reqIdRebootBox = -1;
	/**
	 * Callback returned when the constructor registers a null identity; async session events are
	 * still passed on to it.
	 */
	private SessionCallback _prevSessionCallback;
	private SpmSetupAPIRequest _jsRequestReloadBoxStatus;
	private SpmSetupAPIRequest _jsRequestLoadCurrentInputConfig;
	private SpmSetupAPIRequest _channelChangeRequest;
	private SpmSetupAPIRequest rebootBoxRequest;
	private SlingSessionDvr _session;
	private final SpmControlInterface _spmControlInterface;
	/**
	 * Starts as NotConnected and is changed by request results, video status or error events, and
	 * onDisconnect.
	 */
	private ConnectionStatus _connectionStatus = ConnectionStatus.NotConnected;
	private WebView _webView;
	private String _connectedBoxFinderId;
	private SwitchToVideoCallback _switchToVideoCallback = null;
	/**
	 * Set by stop and switchToVideo; closeStreamingConnection reads it to choose between stopping
	 * only the video and stopping the whole session.
	 */
	private boolean _keepAliveConnection;
	/**
	 * Channel passed to the most recent tune; it is handed to switch-to-video callbacks so
	 * playback can resume there.
	 */
	private String _lastChannel;

	public SpmControlProvider(WebView webView,
			SpmControlInterface androidControlInterface, SlingSession aSession) {
		_webView = webView;
		_spmControlInterface = androidControlInterface;
		// The session must be both a SlingSessionDvr and a SlingSessionInternal, or these casts
		// throw ClassCastException.
		_session = (SlingSessionDvr) aSession;
		((SlingSessionInternal) _session).setStreamFromUnconfigBox(true);
		_session.setCCEnabled(false);
		// Registering null identity and callback returns the callback that was registered before,
		// which is kept for forwarding.
		_prevSessionCallback = _session.registerSession(null, null);
	}

	public String compressEncode(String clientResponse) {
		return ((SlingSessionInternal) _session).compressEncode(clientResponse);
	}

	/**
	 * Returns null when there is no session; otherwise returns the session's auth parameters, run
	 * through encryptEncode only when encrypt is true.
	 */
	public String getAuthParams(boolean encrypt) {
		String ret = null;
		if (_session != null) {
			ret = ((SlingSessionInternal) _session).getAuthParams();
			if(encrypt)
			{
				ret = ((SlingSessionInternal) _session).encryptEncode(ret);
			}
		}
		return ret;
	}

	public String getAuthUrl() {
		return _session != null ? ((SlingSessionInternal) _session).getAuthUrl() : null;
	}

	public void loadCurrentInputConfig(
			SpmSetupAPIRequest jsRequestLoadCurrentInputConfig) {
		SpmLogger.LOGString_Message("SpmControlProvider", "loadCurrentInputConfig++");
		boolean loaded = false;

		// The request is always completed with a failed status, so loaded stays false in the log
		// below.
		jsRequestLoadCurrentInputConfig
				.onRequestComplete("{\"status\":\"failed\"}");

		SpmLogger.LOGString_Message("SpmControlProvider", "loadCurrentInputConfig-- loaded : " + loaded);
	}

	public void start(SlingBoxIdentityParams identityParams) {
		SpmLogger.LOGString_Message("SpmControlProvider", "start");
		_session.registerSession(identityParams, this);
		// A request id of -1 means start was not sent, so nothing is reported. A code of
		// ESlingRequestStatusSuccessState is sent to the page at once as RequestAlreadySuccess.
		// Other accepted starts are answered later through OnSlingRequestResult.
		SlingRequestStatus start = _session.start();
		_reqIdStart = start.getRequestId();
		if (_reqIdStart != -1) {
			if (SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccessState
					.getValue() == start.getCode()) {
				sendAsyncEvent(NativeAsyncEvent.StatusChange,
						ConnectionStatus.RequestAlreadySuccess.getCode());
			}
		}
	}
	
	public int startStreaming(SlingBoxIdentityParams aIdentityParams,
			ViewGroup streamingView, boolean forceStart, String channel) {
		SpmLogger.LOGString_Message("SpmControlProvider", "startStreaming++ aForceStart:" + forceStart + ", aChannel: " + channel);
		
		// Registers the identity with this object as session callback, then the video view and
		// setup-video callback, before start and tune are sent.
		_session.registerSession(aIdentityParams, this);
		((SlingSessionInternal) _session).registerSetupVideoCallback(this);
		_session.registerVideoView(streamingView, this);
		((SlingSessionInternal) _session).registerSetupVideoCallback(this);
		// Overwrites any earlier start id. Either this result or the tune result can move the
		// status to Connected in OnSlingRequestResult.
		_reqIdStart = _session.start().getRequestId();

		_session
				.setCCSettings(ClosedCaptionConfig.Custom,
						new SpmClosedCaptionOptions());
		_session.setCCEnabled(false);
		int eventTypes = 3;

		_session.subscribeForVideoEvent(eventTypes);
		_lastChannel = channel;
		// The tune id is returned to the caller. Its result is handled by the same branch as the
		// start result.
		_reqIdTuneLive = _session.tune(channel).getRequestId();
		return _reqIdTuneLive;
	}

	/**
	 * Falls back to NotConnected unless the connect info still reports a type other than
	 * UNKNOWNCONNECTION, in which case Connected is used. Either way, the resulting status is sent
	 * to the page.
	 */
	private void onDisconnect() {
		_connectionStatus = ConnectionStatus.NotConnected;
		if (ConnectionType.UNKNOWNCONNECTION.getValue() != _session
				.getConnectInfo().getConnectionType()) {
			_connectionStatus = ConnectionStatus.Connected;
		}
		sendAsyncEvent(NativeAsyncEvent.StatusChange,
				_connectionStatus.getCode());
	}

	/**
	 * Wraps the code as a JSON object with a single "code" field. A JSONException is only printed,
	 * so the event is still sent.
	 */
	private void sendAsyncEvent(NativeAsyncEvent event, int errorCode) {
		JSONObject result = new JSONObject();
		try {
			result.put("code", errorCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SpmWebViewClient.sendNativeEvent(_webView, event, result.toString());
	}

	public void stop(SpmSetupAPIRequest stopResult, boolean keepConnAlive) {
		_keepAliveConnection = keepConnAlive;
		SpmLogger.LOGString_Message("SpmControlProvider", "stop++");
		// If closeStreamingConnection returns false, no stop result will be matched later, so the
		// disconnect is reported here instead.
		boolean stopDone = closeStreamingConnection();
		/*
		 * if the stop request could not be sent, report the disconnect now
		 */
		if (!stopDone) {
			onDisconnect();
		}
		SpmLogger.LOGString_Message("SpmControlProvider", "stop-- stopDone : " + stopDone);
	}

	/**
	 * A request id of -1 or lower means the request was not sent. For example, if stop() yields
	 * -1, this returns false and the caller runs onDisconnect itself. Otherwise, cleanup waits for
	 * the matching result in OnSlingRequestResult.
	 */
	private boolean closeStreamingConnection() {
		boolean stopDone = true;

		if (_keepAliveConnection) {
			int code = _session.stopVideo(false).getRequestId();
			_reqIdStopVideo = code;
			if (-1 >= code)
				stopDone = false;
		} else {
			int code = _session.stop().getRequestId();
			_reqIdStop = code;
			if (-1 >= code)
				stopDone = false;
		}
		SpmLogger.LOGString_Message("SpmControlProvider", "SpmControlProvider closeStreamingConnection stopStreaming : "
				+ stopDone);
		return stopDone;
	}

	public ConnectionStatus getConnectionStatus() {
		SpmLogger.LOGString_Message("SpmControlProvider", "reloadBoxStatus++ _connectionStatus : " + _connectionStatus);

		return _connectionStatus;
	}

	public void reloadBoxStatus(SpmSetupAPIRequest serverResponse) {
		SpmLogger.LOGString_Message("SpmControlProvider", "reloadBoxStatus++");
		boolean loaded = false;
		SpmLogger.LOGString_Message("SpmControlProvider", "reloadBoxStatus-- loaded : " + loaded);
	}

	/**
	 * Calls the given callback synchronously with the last tuned channel. keepConnAlive is only
	 * stored here for a later closeStreamingConnection.
	 */
	public void switchToVideo(SwitchToVideoCallback switchCallback,
			boolean keepConnAlive, boolean bVideoDisabled) {
		_keepAliveConnection = keepConnAlive;
		SpmLogger.LOGString_Message("SpmControlProvider", "switchToVideo++ bVideoDisabled = " + bVideoDisabled);
		boolean stopDone = false;
		if (null != switchCallback) {
			switchCallback.onSwitchToVideo(_lastChannel, bVideoDisabled);
		}
		
		SpmLogger.LOGString_Message("SpmControlProvider", "switchToVideo-- stopDone : " + stopDone);
	}

	public String getFinderId() {
		return _connectedBoxFinderId;
	}

	/**
	 * Any video error marks the connection NotConnected. A takeover is reported as StreamConflict
	 * and every other error as StreamFailed.
	 */
	public void OnControlError(ESlingVideoErrors aError) {
		SpmLogger.LOGString_Message("SpmControlProvider", "OnControlError++ aError : " + aError);
		_connectionStatus = ConnectionStatus.NotConnected;
		switch (aError) {
		case ESlingVideoErrorTakenOver: {
			sendAsyncEvent(NativeAsyncEvent.Error,
					ConnectionErrorCode.StreamConflict.getCode());
		}
			break;
		default: {
			sendAsyncEvent(NativeAsyncEvent.Error,
					ConnectionErrorCode.StreamFailed.getCode());
		}
			break;
		}
		return;

	}

	public void OnControlStatus(ESlingVideoStatusEvents aEvent) {
		SpmLogger.LOGString_Message("SpmControlProvider", "OnControlStatus++ aEvent : " + aEvent
				+ " _connectionStatus : " + _connectionStatus);
		switch (aEvent) {
		case ESlingVideoStatusStreaming: {
			// The Streaming event is sent only on a change into Streaming, so repeated streaming
			// events do not send duplicate StatusChange events.
			if (_connectionStatus != ConnectionStatus.Streaming) {
				sendAsyncEvent(NativeAsyncEvent.StatusChange,
						ConnectionStatus.Streaming.getCode());
			}
			_connectionStatus = ConnectionStatus.Streaming;
		}
			break;
		// A weak signal still counts as streaming. onNoVideoSignal is called on every such event,
		// not only on the first.
		case ESlingVideoStatusWeakSignal: {
			if (_connectionStatus != ConnectionStatus.Streaming) {
				_connectionStatus = ConnectionStatus.Streaming;
				sendAsyncEvent(NativeAsyncEvent.StatusChange,
						ConnectionStatus.Streaming.getCode());
			}

			if (null != _spmControlInterface)
				_spmControlInterface.onNoVideoSignal();

		}
			break;
		case ESlingVideoStatusSignalAvailable:
			if (null != _spmControlInterface)
				_spmControlInterface.onVideoSignalPresent();
			break;
		default:
			break;
		}
		return;
	}

	@Override
	public void OnSlingRequestResult(SlingRequestStatus resultStatus) {
		SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult++ resultStatus : " + resultStatus);
		int reqId = resultStatus.getRequestId();
		// Start and tune results share this branch, so whichever arrives with a success code marks
		// the connection Connected.
		if (_reqIdStart == reqId || _reqIdTuneLive == reqId) {
			SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult Start Result");
			int code = resultStatus.getCode();
			if (SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess
					.getValue() == code) {
				_connectionStatus = ConnectionStatus.Connected;
				sendAsyncEvent(NativeAsyncEvent.StatusChange,
						_connectionStatus.getCode());
			} else if (SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusStreamsBusy
					.getValue() == code) {
				SpmLogger.LOGString_Message("SpmControlProvider", "onStreamUiEvent++ EConflict _takoverOnconflict : ");
			} else if (SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusUnConfiguredBox
					.getValue() == code) {
				sendAsyncEvent(NativeAsyncEvent.Error,
						ConnectionErrorCode.UnconfiguredSlingBox.getCode());
			} else if (SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusInvalidPassword
					.getValue() == code) {
				sendAsyncEvent(NativeAsyncEvent.Error,
						ConnectionErrorCode.InvalidPassword.getCode());
			} else {
				sendAsyncEvent(NativeAsyncEvent.Error,
						ConnectionErrorCode.StreamFailed.getCode());
			}

			// Each matched id is cleared so it cannot match a later result.
			if (_reqIdStart == reqId)
				_reqIdStart = -1;
			if (_reqIdTuneLive == reqId)
				_reqIdTuneLive = -1;
		} else if (_reqIdStop == reqId || _reqIdStopVideo == reqId) {
			SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult Stop Result");
			if (null != _spmControlInterface)
				_spmControlInterface.onStreamStopped();

			/*
			 * stop Done cleanup
			 */
			onDisconnect();
			/*
			 * Make a switch back to video in case of stop
			 */
			if (null != _switchToVideoCallback) {
				_switchToVideoCallback.onSwitchToVideo(_lastChannel, false);
				_webView = null;
				_streamingView = null;
				_switchToVideoCallback = null;
			}
			if(_reqIdStopVideo == reqId){
				_reqIdStopVideo = -1;
			}
			if(_reqIdStop == reqId){
				_reqIdStop = -1;
			}
		} else if (_reqIdChannelChange == reqId) {
			// The channel-change result is passed to the pending request as a success or failure
			// JSON status. Unlike the other ids, this one is not reset here.
			SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult Channel change Result");
			String clientRespose = null;
			if (resultStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusSuccess
					.getValue()) {
				clientRespose = "{\"status\": \"success\"}";
			} else {
				clientRespose = "{\"status\":\"failure\"}";
			}

			if (null != _channelChangeRequest)
				_channelChangeRequest.onRequestComplete(clientRespose);
		} else if (reqIdRebootBox == reqId) {
			SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult rebootBox Result");
			// Only failure and success codes answer the reboot request; with any other code no
			// response is sent, though the id is still cleared.
			if (ESlingRequestResultCode.ESlingRequestRequestStatusFailure
					.getValue() == resultStatus.getCode()) {
				sendRebootResponse(false);
			} else if (ESlingRequestResultCode.ESlingRequestStatusSuccess
					.getValue() == resultStatus.getCode()) {
				sendRebootResponse(true);
			}
			reqIdRebootBox = -1;
		}
		SpmLogger.LOGString_Message("SpmControlProvider", "OnSlingRequestResult--");
		return;
	}

	/**
	 * Completes the stored reboot request with a success or failure JSON status; nothing is sent
	 * if no request is stored.
	 */
	private void sendRebootResponse(boolean bSuccess) {
		String clientRespose = null;
		if (bSuccess) {
			clientRespose = "{\"status\": \"success\"}";
		} else {
			clientRespose = "{\"status\":\"failure\"}";
		}

		if (null != rebootBoxRequest)
			rebootBoxRequest.onRequestComplete(clientRespose);
	}

	/**
	 * Passes straight through to the session's internal interface; the session must implement
	 * SlingSessionInternal.
	 */
	public String getSendHttpRequest(String destUrl,
			String aSentHttpHeaders, String aRespHttpHeaders,
			String aRedirectUrl, String ref, int abufferSize, int aclientSDKVersion) {
		
		return ((SlingSessionInternal) (_session)).getSendHttpRequest(destUrl,
				aSentHttpHeaders, aRespHttpHeaders, aRedirectUrl, ref, abufferSize, aclientSDKVersion);
		
	}

	public void setupHttpRequest(JSRequest request, JSCallback mYcb, String aUrl,
			String aMethod, String aReqHeaders,
			String aPostData, String aRequestEncoding, int abufferSize, int aclientSDKVersion) {
		((SlingSessionInternal) (_session)).setupHttpRequest(request, mYcb, aUrl, aMethod, aReqHeaders, aPostData, aRequestEncoding, abufferSize, aclientSDKVersion);
		
	}

	@Override
	public void OnSlingSessionEvent(SlingAsync arg0) {
		Log.d("SpmControlProvider", "SessionCallback::OnSlingSessionEvent Async event code" + arg0.getAsyncCode());
		// Passing async events on keeps the callback that was registered before this object
		// informed.
		if (_prevSessionCallback != null)
			_prevSessionCallback.OnSlingSessionEvent(arg0);
	}

	@Override
	public void OnSlingSessionEvent(SlingStatus arg0) {
		Log.d("SpmControlProvider", "SessionCallback::OnSlingSessionEvent event code: " + arg0.getCode());
	}

	@Override
	public void OnSlingVideoEvent(SlingStatus arg0) {
		// Maps the status code to a video status event and handles it like a direct status
		// callback.
		OnControlStatus(ESlingVideoStatusEvents.valueOf(arg0.getCode()));

	}

	@Override
	public void OnSlingVideoEvent(SlingAsync arg0) {

	}

	@Override
	public void OnSlingVideoError(SlingStatus error) {
		// Maps the error code to a video error and reports it through OnControlError.
		OnControlError(ESlingVideoErrors.valueOf(error.getCode()));

	}

	public void rebootBox(SpmSetupAPIRequest serverResponse) {
		SpmLogger.LOGString_Message("SpmControlProvider", "rebootBox");
		// The request is stored before the session call, so a result, or the immediate failure
		// below, can complete it.
		rebootBoxRequest = serverResponse;        
        if (null != _session) {
            SlingRequestStatus reqRebootBox = _session.rebootBox();
            if (null != reqRebootBox) {
            	reqIdRebootBox = reqRebootBox.getRequestId();
            } else {
            	SpmLogger.LOGString("SpmControlProvider", "rebootBox: reqRebootBox is null");
            }
        }
        else {
        	SpmLogger.LOGString("SpmControlProvider", "rebootBox: session is null");
        	sendRebootResponse(false);
        }
	}

	@Override
	public void OnSlingVideoStatsInfo(SlingStatsInfo arg0) {
		
	}

	@Override
	public void OnSlingVideoTimeShiftInfo(SlingTimeShiftInfo arg0) {
		
	}

	@Override
	public void OnSlingVideoRequestResponse(SlingRequestStatus arg0,
			int arg1, ArrayList<SlingBaseData> arg2) {
		Log.d("SpmControlProvider", "OnSlingVideoRequestResponse");
	}

	@Override
	public void OnSlingVideoInternalDetails(boolean arg0, boolean arg1,
			int arg2, int arg3) {
		
	}

	@Override
	public void OnSlingVideoThumbnailEvent(SlingStatus thumbnailEvent) {
		
	}

	/**
	 * Sends a tune and records its id, the channel and the request to complete;
	 * OnSlingRequestResult answers the request when the result arrives.
	 */
	public void channelChange(String aNumber, SpmSetupAPIRequest serverResponse) {
		SpmLogger.LOGString_Message("SpmControlProvider", "channelChange++ Number : " + aNumber);
		int code = _session.tune(aNumber).getRequestId();
		_reqIdChannelChange = code;
		_lastChannel = aNumber;
		_channelChangeRequest = serverResponse;
		SpmLogger.LOGString_Message("SpmControlProvider", "channelChange++  reqId : " + code);
	}

	/**
	 * Returns -1 when there is no session; otherwise returns the player session id from the
	 * connect info.
	 */
	public int getControlConnectionSessionId() {
		return _session != null ? _session.getConnectInfo().getPlayerSessionId()
				: -1;
	}

	public String getConnectionParams(Context context, SpmSlingBox lastSlingBox) {
		SpmLogger.LOGString_Message("SpmControlProvider", "getConnectionParams++");
		String clientResponse = null;
		// Returns null when there is no session or connect info, or when building the JSON fails.
		// Otherwise returns an object holding the parameters under "connParams".
		if (_session != null && _session.getConnectInfo() != null) {
			ConnectionInfo connInfo = _session.getConnectInfo();
			JSONObject params = new JSONObject();
			try {
				params.put("productId", connInfo.getProductId());// String
				params.put("finderId", connInfo.getFinderId());// String
				// With a known box, its name and password are used; without one, the name is empty
				// and the password comes from the connect info.
				if (lastSlingBox != null) {
					params.put("boxName", lastSlingBox.getBoxName());// String
					params.put("password", lastSlingBox.getPassword());// String
				} else {
					params.put("boxName", "");// String
					params.put("password", connInfo.getPassword());// String
				}
				int connType = connInfo.getConnectionType();
				// A negative connection type is sent as 0; for example, -1 becomes 0.
				if(-1 >= connType){
					connType = 0;
				}
				params.put("connType", connType);// int
				params.put("ip", connInfo.getIp());// String
				params.put("port", connInfo.getPort()); // int
				params.put("user", connInfo.getUser());// String
				params.put("controlConnectionSessionID",
						getControlConnectionSessionId());// int
				// clientsideIp is included only when DHCP info is available; its int address is
				// turned into a string by SpmWifiHelper.
				DhcpInfo d = SpmWifiHelper.getDhcpInfo(context);
				if (d != null) {
					int localIp = d.ipAddress;
					String strLocalIP = SpmWifiHelper.getIpAdressString(localIp);
					params.put("clientsideIp", strLocalIP);// String
				}

				JSONObject result = new JSONObject();
				result.put("connParams", params);
				clientResponse = result.toString();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// the response holds the box password, so only its presence is logged
			SpmLogger.LOGString_Message("SpmControlProvider", "getConnectionParams clientResponse : " + (clientResponse != null));
		}
		return clientResponse;
	}

}
