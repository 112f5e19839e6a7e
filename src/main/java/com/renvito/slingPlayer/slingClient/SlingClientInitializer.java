/*
 * Runs the client's one-time startup against the native session engine and tracks how it turns
 * out. doInitialize sends the init request and keeps its status in _reqInitStatus.
 * OnSlingRequestResult later stores the matching result in _resInitStatus, and together these two
 * fields decide whether isInitialized or isInitializationInProgress holds. Results and client
 * events go on to the client callback, either directly or posted to the given Handler.
 * reinitConfig and getAppConfigResource act only once initialization has succeeded.
 */
package com.renvito.slingPlayer.slingClient;

import android.os.Handler;

import com.renvito.slingPlayer.spmCommon.SpmDumpLog;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmOsalHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.util.ArrayList;

class SlingClientInitializer implements
		SlingCallback.SlingClientCallback {

	private final static String TAG = "SlingClientInitializer";

	private Handler _callbackHandler; // handler for UI specific callback
	private SlingInitParams _slingInitParams;
	private SlingCallback.SlingClientCallback _clientEventCallback;

	/** requests */
	SlingRequestStatus _resInitStatus = null;
	/**
	 * Request id of the pending init, matched against incoming results; it stays -1 until a
	 * request has returned a status.
	 */
	int _reqIdInit = -1;
	/**
	 * Status returned when the init request was sent; if it is non-null while _resInitStatus is
	 * null, the result is still pending.
	 */
	SlingRequestStatus _reqInitStatus = null;
	
	/**
	 * Request id of the last reinitConfig call, used only to log its result.
	 */
	int _reqIdReInit = -1;

	public SlingClientInitializer(SlingInitParams initParams,
			SlingCallback.SlingClientCallback callback,
			Handler callbackHandler) {

		_slingInitParams = initParams;
		_clientEventCallback = callback;
		_callbackHandler = callbackHandler;
	}

	/**
	 * Replaces the params, callback and handler but keeps the request state, so an init that is
	 * pending or done stays valid. Results that arrive later go to the new callback.
	 */
	public void updateParams(SlingInitParams initParams,
			SlingCallback.SlingClientCallback callback,
			Handler callbackHandler) {

		_slingInitParams = initParams;
		_clientEventCallback = callback;
		_callbackHandler = callbackHandler;
	}

	/**
	 * Sets the log level from the engine config, then gives the dump log the context and product
	 * info. Any Throwable is logged and swallowed so startup goes on.
	 */
	public void initLogger() {
		// initialize the logging level
		int logLevel = 0;
		try {
			logLevel = isLogEnabled();
			SpmLogger.LOG_INIT(logLevel);
			if (null != _slingInitParams) {
				SpmDumpLog.setParams(_slingInitParams.getApplicationContext(),
						SpmStreamingEngine.getPlayerEngineInstance(),
						_slingInitParams.getConfigProductName(),
						_slingInitParams.getConfigProductVersion());
			}
		} catch (Throwable th) {
			SpmLogger.LOGString(TAG, "Throwable: " + th.toString());
		}
	}

	/**
	 * Synchronized with the result handlers, so the state check and the start of a request happen
	 * as one step. If init is done, it returns the old request status and sends the result again
	 * through the handler. If init is pending, it returns the same status without sending a second
	 * request. Otherwise it starts a new request. A failed result leaves the client neither
	 * initialized nor in progress, so the next call retries.
	 */
	public synchronized SlingRequestStatus doInitialize() {

		SlingRequestStatus res = null;

		if (isInitialized()) {
			res = _reqInitStatus;
			SpmLogger.LOGString_Message(TAG, "doInitialize: initialized: "
					+ res);
			postInitializationStatus(_callbackHandler);

		} else if (isInitializationInProgress()) {
			res = _reqInitStatus;
			SpmLogger.LOGString_Message(TAG,
					"doInitialize: initializationInProgress: " + res);
		} else {

			// Clearing the old result makes isInitializationInProgress true once _reqInitStatus is
			// set below.
			_resInitStatus = null;

			SlingSessionAnalytics.setContext(_slingInitParams
					.getApplicationContext());
			SlingSessionAnalytics.setClientAnalyticsId(_slingInitParams
					.getClientAnalyticsId());
			SlingSessionAnalytics
					.setPlayerInstanceId(Utils.getStringWithoutDashes(_slingInitParams
							.getDeviceId()));

			SpmOsalHandler.Initialize(_slingInitParams.getApplicationContext());

			String deviceName = _slingInitParams.getDeviceName();
			// A null device name is passed to the engine as an empty string.
			if (null == deviceName) {
				deviceName = "";
			}

			SpmLogger.LOGString(TAG, "doInitialize, deviceId: "
					+ _slingInitParams.getDeviceId()
					+ ", modified deviceId: "
					+ Utils.getStringWithoutDashes(_slingInitParams
							.getDeviceId()));
			SpmLogger.LOGString(TAG, "doInitialize, deviceName: " + deviceName);

			String modAppAccountUniqueId = "";
			String appAccountUniqueId = _slingInitParams
					.getAppAccountUniqueId();
			if (null != appAccountUniqueId) {
				// Strips every run of non-alphanumeric characters, so "ab-12_c" becomes "ab12c"; a
				// null id is sent as an empty string.
				modAppAccountUniqueId = appAccountUniqueId.replaceAll(
						"[^a-zA-Z0-9]+", "");
				SpmLogger.LOGString(TAG,
						"doInitialize, appAccountUniqueId: "
								+ modAppAccountUniqueId);
			}

			SpmLogger.LOGString(TAG, "doInitialize, getConfigProductName: "
					+ _slingInitParams.getConfigProductName() + ", "
					+ _slingInitParams.getConfigProductVersion());
			res = SlingSessionEngine.JNIInitialize(
					this,
					Utils.getStringWithoutDashes(_slingInitParams.getDeviceId()),
					_slingInitParams.getConfigProductName(),
					_slingInitParams.getConfigProductVersion(), deviceName,
					_slingInitParams.getAppConfigProductName(),
					_slingInitParams.getAppConfigProductVersion(),
					modAppAccountUniqueId);

			// If the engine returns null, _reqInitStatus becomes null below, so nothing counts as
			// in progress and the next call retries.
			if (null != res) {
				_reqIdInit = res.getRequestId();
			}

			_reqInitStatus = res;

			SpmLogger.LOGString_Message(TAG, "doInitialize: initializing: "
					+ res);
		}

		return res;
	}
	
	/**
	 * Does nothing and returns null unless init has succeeded; the account id is cleaned with the
	 * same pattern as in doInitialize.
	 */
	public SlingRequestStatus reinitConfig(String appAccountUniqueId) {
		
		SlingRequestStatus res = null;

		if (isInitialized()) {

			String modAppAccountUniqueId = "";		
			if (null != appAccountUniqueId) {
				modAppAccountUniqueId = appAccountUniqueId.replaceAll(
						"[^a-zA-Z0-9]+", "");
				SpmLogger.LOGString(TAG,
						"reinitConfig, appAccountUniqueId: "
								+ modAppAccountUniqueId);
			}

			res = SlingSessionEngine.JNIReInitialize(modAppAccountUniqueId);
			if (null != res)
				_reqIdReInit = res.getRequestId();
		}

		return res;
	}

	/**
	 * Returns null, not defaultValue, when init has not succeeded; otherwise the engine supplies
	 * the value and is given defaultValue as well.
	 */
	public String getAppConfigResource(String section, String key,
			String defaultValue) {

		String val = null;
		if (isInitialized()) {
			val = SlingSessionEngine.JNIGetConfigParam(true, section, key,
					defaultValue);
			SpmLogger.LOGString(TAG, "getAppConfigResource: " + section + ", "
					+ key + ", " + defaultValue + " = " + val);
		}

		return val;
	}

	public boolean isInitializationInProgress() {
		return (null != _reqInitStatus && null == _resInitStatus);
	}

	/**
	 * A stored result that is not a success does not count as initialized.
	 */
	public boolean isInitialized() {
		return (null != _resInitStatus && _resInitStatus.isSuccess());
	}

	public SlingInitParams getInitParams() {
		return _slingInitParams;
	}

	public SlingRequestStatus getInitRequestStatus() {
		return _resInitStatus;
	}

	@Override
	public void OnSlingClientEvent(SlingStatus event) {

		// Final copy so that the anonymous Runnable can capture it.
		final SlingStatus appEventStatus = event;

		if (null != _clientEventCallback) {
			// With no handler, the client is called on the thread that delivered the event;
			// otherwise the call is posted to the handler's thread.
			if (null == _callbackHandler) {
				_clientEventCallback.OnSlingClientEvent(appEventStatus);
			} else {

				_callbackHandler.post(new Runnable() {

					@Override
					public void run() {
						_clientEventCallback.OnSlingClientEvent(appEventStatus);
					}

				});
			}
		}
	}

	@Override
	public void OnSlingRequestResponse(final SlingRequestStatus event,
			final ArrayList<SlingBaseData> response) {
	}

	/**
	 * With no client callback the result is recorded on the calling thread and not forwarded. With a
	 * handler, the result is recorded only when the posted task runs, and until then
	 * initialization still counts as in progress.
	 */
	@Override
	public void OnSlingRequestResult(SlingRequestStatus event) {

		final SlingRequestStatus resultStatus = event;

		SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: "
				+ resultStatus);
		// Both branches do the same matching under the object lock, which keeps the state change
		// in step with doInitialize.
		if (null == _clientEventCallback || null == _callbackHandler) {

			// callback in async task thread context
			synchronized (SlingClientInitializer.this) {
				int reqStatusId = resultStatus.getRequestId();
				// Only a result whose id matches the pending init is stored; a reinit result is
				// just logged, and any other result is only passed through.
				if (_reqIdInit == reqStatusId) {
					_resInitStatus = resultStatus;

					SpmLogger.LOGString_Message(TAG,
							"doInitialize: OnSlingRequestResult: "
									+ _resInitStatus);
					// On a success code, the system HTTP proxy settings are pushed to the engine.
					if (resultStatus.getCode() == SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess
							.getValue()) {
						setSystemProxyToSDK();
					}
				} else if (_reqIdReInit == reqStatusId) {
					SpmLogger.LOGString_Message(TAG,
							"doReInitialize: OnSlingRequestResult: "
									+ String.valueOf(resultStatus));
				}

				if (null != _clientEventCallback) {
					_clientEventCallback.OnSlingRequestResult(resultStatus);
				}
			}
		}

		else {

			// callback in UI thread context
			_callbackHandler.post(new Runnable() {

				@Override
				public void run() {

					synchronized (SlingClientInitializer.this) {
						int reqStatusId = resultStatus.getRequestId();
						if (_reqIdInit == reqStatusId) {
							_resInitStatus = resultStatus;
							SpmLogger.LOGString_Message(TAG,
									"doInitialize: OnSlingRequestResult: "
											+ _resInitStatus);
							if (resultStatus.getCode() == SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccess
									.getValue()) {
								setSystemProxyToSDK();
							}
						} else if (_reqIdReInit == reqStatusId) {
							SpmLogger.LOGString_Message(TAG,
									"doReInitialize: OnSlingRequestResult: "
											+ resultStatus);
						}

						_clientEventCallback
								.OnSlingRequestResult(resultStatus);
					}
				}

			});
		}
	}

	/**
	 * Reads the first character of the logging-enable config value as the level, so a value
	 * starting with "3" gives 3. A missing engine, an empty value or a non-digit first character
	 * leaves the level at 0.
	 */
	private int isLogEnabled() {
		int iLevel = 0;
		try {
			SpmEngine instance = SpmStreamingEngine.getPlayerEngineInstance();
			if (null != instance) {
				String szLoggingEnabled = instance.GetConfigParam( "support", "logging-enable",
						"default");
				if (null != szLoggingEnabled && szLoggingEnabled.length() > 0) {
					String szLevel = szLoggingEnabled.substring(0, 1);

					iLevel = Integer.parseInt(szLevel);
				}
			}
		} catch (Throwable th) {
			SpmLogger.LOGString(TAG, "Throwable: " + th.toString());
		}

		return iLevel;
	}

	public static void setInternetStatus(boolean bStatus) {
		SlingSessionEngine.JNISetInternetStatus(bStatus);
	}

	/* Call this API to set the network availability status */
	public static void setNetworkStatus(boolean bStatus) {
		SlingSessionEngine.JNISetNetworkStatus(bStatus);
	}

	// set the proxy settings.
	public static void setSystemProxyToSDK() {
		// Proxy info is sent only when both the http.proxyHost and http.proxyPort system
		// properties are set; a port that fails to parse throws, and the exception is ignored.
		String host = "";
		int port = -1;
		try {
			host = System.getProperty("http.proxyHost");
			String szPort = System.getProperty("http.proxyPort");
			port = Integer.parseInt(((szPort != null) ? szPort : "-1"));

			if (null != host && -1 != port) {
				SlingSessionEngine.JNISetProxyInfo(port, host);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The posted task reads _resInitStatus again when it runs, so the client gets the latest
	 * result. Nothing is posted without a handler or a stored result.
	 */
	public void postInitializationStatus(Handler handler){
		if (handler != null && _resInitStatus != null) {

			SpmLogger.LOGString(TAG, "responseLog: OnSlingRequestResult: "
					+ _resInitStatus);

			handler.post(new Runnable() {

				@Override
				public void run() {
					if (_resInitStatus != null && _clientEventCallback != null) {
						SpmLogger.LOGString_Message(TAG,
								"doInitialize: postInitializationStatus: "
										+ _resInitStatus);
						_clientEventCallback
								.OnSlingRequestResult(_resInitStatus);
					}
				}
			});
		}		
	}
}
