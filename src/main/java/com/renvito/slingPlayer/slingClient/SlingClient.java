package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SlingClientCallback;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SlingBoxIdentityParamsImpl;
import com.renvito.slingPlayer.slingClientImpl.SlingConfigurationInfoImpl;
import com.renvito.slingPlayer.slingClientImpl.SlingReceiverInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmEventDispatcher;
import com.renvito.slingPlayer.spmCommon.SpmLibraryInfo;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlConnectionType;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ISBV2DataSource;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBExoSpsdkDataSource;

import java.util.ArrayList;

/**
 * SlingClient class
 * All APIs for this library are exposed through this class
 */
public class SlingClient
{
	
	private static final String TAG = "SlingClient";

	protected static Context _appCtxt;

	protected static Handler _handlerUI;
	protected static SlingClientInitializer _slingClientInitializer;
	private static SlingSessionDvr _slingSession;
	/**
	 * true means passive login; setSlingClientLogin stores the inverse of its argument here.
	 */
	protected static boolean _loginPassive = true;// backwards compatibility

	protected static SlingNetworkMonitorImpl _objNetworkMonitor;

	protected static String _version = "2.233.70";
	protected static String _deviceId = "";

	private static boolean _bAvoidUICallback = false;
	private static boolean wasLibLinkingError = false;

	protected static String appInstanceSessionId="";
	protected static String applicationVersion="";
	protected static String clientDeviceVersion="";
	
	/**
	 * Runs on first use of the class. All three loads share one try, so once a load fails the rest
	 * are skipped, and init then returns failure code 150 without setting anything up.
	 */
	static
	{
		try
		{
			System.loadLibrary("ccm");
			System.loadLibrary("sgsdk");
			System.loadLibrary("slingnp");
		}
		catch (UnsatisfiedLinkError e)
		{
			SpmLogger.LOGString(TAG, "loading library failed");
			wasLibLinkingError = true;
		}
	}

	/***
	 * 
	 * @return SlingBoxIdentityParams A default implementation of the
	 *         SlingBoxIdentityParams.
	 */
	public static SlingBoxIdentityParams createSlingBoxIdentityParams() {
		return new SlingBoxIdentityParamsImpl();
	}

	/**
	 * 
	 * @return A default implementation of SlingConfigurationInfo
	 */
	public static SlingConfigurationInfo createSlingConfigurationInfo() {
		return new SlingConfigurationInfoImpl();
	}

	/**
	 * 
	 * @return A default implementation of SlingReceiverInfo
	 */
	public static SlingReceiverInfo createSlingReceiverInfo() {
		return new SlingReceiverInfoImpl();
	}

	/**
	 * Sling Session create API
	 * @param slingBoxIdentityParams
	 *            the identity parameters for the Sling Session
	 * @param aSessionEventCallback
	 *            the callback implementation for the Sling Session events.
	 * @return the created Sling Session
	 */
	public static SlingSession createSlingSession(
			SlingBoxIdentityParams slingBoxIdentityParams,
			SessionCallback aSessionEventCallback) {
		SpmLogger.LOGString(TAG, "createSlingSession++ with params");

		// One shared session for the process; later calls reuse it.
		if (_slingSession == null) {
			_slingSession = (SlingSessionDvr) createSlingSession();
		}

		if (_slingSession != null) {
			ConnectionInfo conInfo = _slingSession.getConnectInfo();
			// Registration is allowed only while the connection type is Unknown. A null
			// ConnectionInfo also throws.
			if (conInfo != null
					&& conInfo.getConnectionType() == SpmControlConnectionType.ESpmControlConnectionUnknown
							.ordinal()) {
				_slingSession.registerSession(slingBoxIdentityParams,
						aSessionEventCallback);
			} else {
				throw new IllegalStateException("Prevoius Session In Progress");
			}
		}

		return _slingSession;
	}

	/**
	 * Creates the SlingSession implementation if none exists yet.
	 * @return the created SlingSessionImpl instance
	 */
	public static SlingSession createSlingSession() {
		SpmLogger.LOGString(TAG, "createSlingSession++");
		if (_slingSession == null) {
			long hSS = 0L;
			// A zero handle means native creation failed. _slingSession stays null, so the next
			// call tries again, and null is returned.
			hSS = SlingSessionEngine.JNICreateSSPlayer();
			SpmLogger.LOGString(TAG, "createSlingSession: "
					+ hSS);

			if (0L != hSS) {
				_slingSession = new SlingSessionImpl(hSS);

				((SlingSessionImpl) _slingSession).setUIHandler(_handlerUI,
						_bAvoidUICallback);
				SlingSessionImpl.setAppContext(_appCtxt);
				if (_slingClientInitializer != null) {
					_slingClientInitializer.initLogger();
				}

				SlingSessionAnalytics.initializeThirdPartyAnalytics(hSS);
			}
		}

		return _slingSession;
	}

	/**
	 * Discover the Sling Box over the lan.
	 * 
	 * @param aClientEventCallback
	 *            the client callback for the discover boxes over the lan
	 * @return the request status. If it is successful, the SlingClientCallback
	 *         provides the list of boxes that are discovered.
	 */
	public static SlingRequestStatus discoverLanBoxes(
			final SlingClientCallback aClientEventCallback) {

		SlingRequestStatus slingRequestStatus = null;
		final SlingClientLogin slingClientLogin = SlingClientLoginImpl
				.getInstance(_appCtxt, _handlerUI, _deviceId);

		// Starts as success and becomes failure if getAccountReceivers fails. The same object is
		// returned now and later passed to the listener, which can overwrite its status code.
		final SSSlingRequestStatus result = new SSSlingRequestStatus(
				ESlingRequestType.ESlingRequestBoxList.getValue(),
				ESlingRequestType.ESlingRequestBoxList.getValue(),
				ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue(),
				0, "{\"name\": " + "\"" + "discovery" + "\"" + "}");

		slingClientLogin
				.registerListener(new SlingClientLogin.SlingLoginCallback() {

					@Override
					public void OnSlingRequestResponse(
							SlingRequestStatus slingRequestResult,
							ArrayList<SlingBaseData> slingData) {
						if (slingRequestResult.isSuccess()) {
							result.m_iStatusCode = ESlingRequestResultCode.ESlingRequestStatusSuccess
									.getValue();
						} else {
							result.m_iStatusCode = ESlingRequestResultCode.ESlingRequestRequestStatusFailure
									.getValue();
						}

						// Ouput log
						SpmLogger.LOGString(TAG,
								"discoverLanBoxes: OnSlingRequestResponse: "
										+ slingRequestResult.getCode() + ", "
										+ result.isSuccess() + ", "
										+ result.getCode());

						// aClientEventCallback is used without a null check.
						aClientEventCallback.OnSlingRequestResponse(
								(SlingRequestStatus) result, slingData);

					}

					@Override
					public void OnSlingRequestResult(
							SlingRequestStatus slingRequestResult) {
					}
				});

		slingRequestStatus = slingClientLogin.getAccountReceivers();
		if (!slingRequestStatus.isSuccess()) {
			SpmLogger.LOGString(TAG,
					"discoverLanBoxes: slingRequestStatus: "+slingRequestStatus.getCode());
			result.m_iStatusCode = ESlingRequestResultCode.ESlingRequestRequestStatusFailure
					.getValue();
		}

		return result;
	}

	/**
	 * 
	 * @return default Sling backed playback Datasource to create, starting in
	 *         OneClick mode.
	 */
	public static ISBV2DataSource getSBDataSource() {
		return new SBExoSpsdkDataSource(false, null, null);
	}

	/**
	 * exposes the libsgsdk.so "SPSDK" video Datasource JNI version
	 * 
	 * @return the versions of the datasource encoded in a string
	 */
	public static String getSPEKEngineVersion() {
		return SpmLibraryInfo.getSPEKEngineVersion();
	}

	/**
	 * the client library version.
	 * 
	 * @return client library version
	 */
	public static String getVersion() {
		return _version;
	}

	/**
	 * initializes the library and sets up core resources and starts the
	 * discovery of the account for the first initializer. otherwise the newest
	 * version will reset the resources.
	 * 
	 * @param initParams
	 *            the initialization parameters
	 * @param aClientEventCallback
	 *            the callback function for the client events
	 * @return A SlingRequestStatus which gives a response of the initialization.
	 *         Based on the last set CallbackUIHandler or the usage of the
	 *         method
	 *         {@link com.renvito.slingPlayer.slingClient.SlingClient#setAvoidUICallback(boolean)}
	 */

	public static SlingRequestStatus init(SlingInitParams initParams,
			final SlingCallback.SlingClientCallback aClientEventCallback) {
		if (wasLibLinkingError) {
			SlingRequestStatus slingRequestStatusAPINotSupported = null;
			// wrapping call data
			slingRequestStatusAPINotSupported = new SSSlingRequestStatus(
					ESlingRequestType.ESlingRequestInit.getValue(),
					ESlingRequestType.ESlingRequestInit.getValue(),
					ESlingRequestResultCode.ESlingRequestRequestStatusFailure
							.getValue(), 150,
							"init");
			return slingRequestStatusAPINotSupported;
		} else {

			SpmEventDispatcher.Init();

			// new Handler() binds to the calling thread's Looper, so on first init that thread
			// needs a Looper.
			if ((false == _bAvoidUICallback) && (null == _handlerUI)) {
				SpmLogger.LOGString(TAG, "init: handler creation");
				_handlerUI = new Handler();
			}
			SlingRequestStatus akamiServerResponse = null;
			if (null != _handlerUI) {
				Handler callbackUIHandler = null;
				// With avoid set, a null handler is passed, so the initializer is not given the UI
				// handler.
				if ((false == _bAvoidUICallback)) {
					callbackUIHandler = _handlerUI;
				}
				SpmLogger.LOGString(TAG, "init: callbackUIHandler creation");
				// Only the first init copies the params into the static fields. Later calls go to
				// updateParams, and the context, device id and version strings keep their first
				// values.
				if (null == _slingClientInitializer) {

					_slingClientInitializer = new SlingClientInitializer(initParams,aClientEventCallback, callbackUIHandler);
							if(null != initParams){
									_appCtxt = initParams.getApplicationContext();
									_deviceId = initParams.getDeviceId();
									clientDeviceVersion = initParams.getClientDeviceVersion();
									applicationVersion = initParams.getApplicationVersion();
									appInstanceSessionId = initParams.getAppInstanceSessionId();
									SpmLogger.LOGString(TAG, "init: applicationVersion = " + applicationVersion);
							}
					} else { _slingClientInitializer.updateParams(initParams,aClientEventCallback, callbackUIHandler);
				}

				akamiServerResponse = _slingClientInitializer.doInitialize();
			}

			// the network monitor is created once
			if (_objNetworkMonitor == null) {
				// Created once with the context from the first init, which is null if that init
				// had null params.
				_objNetworkMonitor = new SlingNetworkMonitorImpl(_appCtxt);

			}
			SpmLogger.LOGString(TAG, "requestLog: init: "+ akamiServerResponse);
			return akamiServerResponse;
		}

	}

	/**
	 * reads the configuration of the library for setup scan feature
	 * 
	 * @return true if enabled, false otherwise
	 */
	public static boolean isSetupScanEnabled() {
		SpmLogger.LOGString(TAG, "isSetupScanEnabled");
		boolean enabled = false;

		String mdStr = Utils.getMDConfigValue("support", "setup-scan-enabled",
				"content");
		SpmLogger.LOGString(TAG, "isSetupScanEnabled : mdStr = " + mdStr);
		// An absent or empty value means disabled. A non-integer model value makes parseInt throw
		// NumberFormatException. Only positive values enable the feature.
		if (null != mdStr && 0 < mdStr.length()) {
			int mdInt = 0;
			mdStr = Utils.getModelSpecificValue(mdStr);
			mdInt = Integer.parseInt(mdStr);
			SpmLogger.LOGString(TAG, "isSetupScanEnabled : mdInt = " + mdInt);
			if (0 < mdInt) {
				enabled = true;
			}
		}

		SpmLogger.LOGString(TAG, "isSetupScanEnabled : enabled = " + enabled);
		return enabled;
	}

	/**
	 * sets the mode for SDK callback usage
	 * 
	 * @param aAvoidUICallback
	 *            true/false means on the UI thread or the current calling
	 *            thread.
	 */
	public static void setAvoidUICallback(boolean aAvoidUICallback) {
		SpmLogger.LOGString(TAG, "setAvoidUICallback: aAvoidUICallback: "
				+ aAvoidUICallback);
		// TODO: propagate to initializer (if exists)
		_bAvoidUICallback = aAvoidUICallback;
		// Replaces the handler on every call, bound to the calling thread's Looper.
		_handlerUI = new Handler();// still create handler but won't use it
	}

}
