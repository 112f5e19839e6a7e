/*
 * Acts as the SpmSacDelegate of an SpmSac instance and turns its box directories, login, SPARCS
 * and config data into JSON strings for pending SpmSetupAPIRequest objects. A box-list request
 * either reads the cached LAN and SAC directories at once, or starts LAN discovery guarded by a
 * Handler timeout that may retry. The discovery result arrives in OnSacOperationComplete and is
 * merged in handleBoxResponse. One pending request is kept per kind (box list, SPARCS, login), so
 * a new call of a kind replaces the earlier one and only the latest gets the reply. Values from
 * the "support" config set control the discovery timeout and whether the current box counts as on
 * the LAN.
 */
package com.renvito.slingPlayer.Apollo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate;
import com.renvito.slingPlayer.spmSac.SpmSacHelper;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is handle only SAC related requests.
 *
 */
public class SpmSacBoxProvider implements SpmSacDelegate
{
	private final static String	_TAG			= "SpmSacBoxProvider";
	private SpmSac _spmsac;
	/**
	 * Pending box-list request, shared by discover, getBoxList and updateSACBoxList; only the
	 * final timeout clears it, and the other paths leave it set after replying.
	 */
	private SpmSetupAPIRequest _fetchBoxListRequest = null;
	/**
	 * Built with the no-argument constructor, so it posts to the Looper of the thread that calls
	 * startTimeoutTimer; that thread must have one.
	 */
	private Handler _timeoutHandler = null;
	/**
	 * True only for discovery started by getBoxList; it tells the LAN completion to also load the
	 * SAC directory and tells the timeout which call to retry.
	 */
	private boolean _includeSACBoxes;
	private SpmSetupAPIRequest _getSparcsData;
	private SpmSetupAPIRequest _setLoginInfo;
	private String _userId;
	private String _password;
	private String _loginAuthJson;
	/**
	 * Number of retries allowed after a discovery timeout; a negative constructor value leaves it
	 * at 0.
	 */
	private int _retryAttempts = 0;
	/**
	 * Retries done for the current discovery; reset by each LAN completion and by the final
	 * timeout.
	 */
	private int _retryCount = 0;
	/**
	 * Timeouts retry only when this equals 2.
	 */
	private int _enableNetworkMonitor = 0;
	private boolean _appInBackground = false;
	private SpmSlingBox _currentSlingBox = null;
	private final static String LAN_DISCOVERY_TIMEOUT = "lan-discovery-timeout";
	private final static String CONSIDER_CURRENT_IN_LAN = "include-current-inlan";
	private final static String CONFIG_SET_SUPPORT = "support";
	private final static String CONFIG_SET_RES_DEFAULT = "default";
	private final SpmApolloSetupListener.AccountCreated _accountCreatedListener;

	/**
	 * Registers itself as the SAC delegate so SAC results reach OnSacOperationComplete and the
	 * other callbacks here.
	 */
	public SpmSacBoxProvider(SpmSac aSpmSac, SpmApolloSetupListener.AccountCreated a_accountCreatedListener, int a_retryAttempts, int a_enableNetworkMonitor, String a_loginAuthJson) {
		_accountCreatedListener = a_accountCreatedListener;
		_spmsac = aSpmSac;
		_loginAuthJson = a_loginAuthJson;
		if (a_retryAttempts >= 0) {
			_retryAttempts = a_retryAttempts;
		}
		_enableNetworkMonitor = a_enableNetworkMonitor;
		if (_spmsac != null) {
			_spmsac.setSpmSacDelegate(this);
		}
	}
	
	/**
	 * set the current sling box object.
	 * 
	 * @param a_current
	 */
	public void setCurrentBox(SpmSlingBox a_current)
	{
		_currentSlingBox = a_current;
	}
	
	/**
	 * Returns true when there is no SAC object; otherwise the config value must be positive. A
	 * missing or unparsable value yields -1 from getIntValueFromMd, so the result is false.
	 */
	private boolean considerCurrentBoxAsLan()
	{
		boolean shouldConsider = true;
		
		if(_spmsac != null)
		{
			int shouldConsiderCurrent = getIntValueFromMd(_spmsac, CONFIG_SET_SUPPORT, CONSIDER_CURRENT_IN_LAN, CONFIG_SET_RES_DEFAULT);
			SpmLogger.LOGString_Message(_TAG, "APOLLO1 considerCurrentBoxAsLan : "+ shouldConsiderCurrent);
			
			if(shouldConsiderCurrent <= 0)
			{
				shouldConsider = false;
			}
		}
		
		return shouldConsider;
	}

	public void setAppGoingBackground(boolean a_isGoingBackground)
	{
		_appInBackground = a_isGoingBackground;
	}
	
	/**
	 * This method will convert the SACInfo to Json format
	 */
	static public JSONObject formatSacBoxInfo(String a_finderID, String a_ipAddress, int a_port, String a_password, String a_UserName, int a_productId, boolean a_isAdmin, boolean a_isSacSaved, boolean a_isLanPresent, boolean a_isSacProvisioned, boolean a_isBusy, boolean a_isAp) {
		// Every value is stored as a string except apInfo.isAP, which is a boolean. isDiscovered
		// is "1" for a box on the LAN, otherwise "0" if it is saved in SAC and "2" if not; for
		// example, LAN false and saved true gives "0". On a JSONException the partly filled object
		// is returned.
		JSONObject json = new JSONObject();
		try {
			json.put("finderId", a_finderID);
			json.put("ipAddress", a_ipAddress == null ? "" : a_ipAddress);
			json.put("port", "" + a_port);
			if (a_isAdmin) {
				json.put("userName", "admin");
			} else {
				json.put("userName", "guest");
			}

			json.put("password", a_password == null ? "" : a_password);
			json.put("productId", "" + a_productId);
			json.put("name", a_UserName);
			json.put("isSaved", (a_isSacSaved ? "1" : "0"));
			json.put("isDiscovered", "" + (a_isLanPresent ? "1" : (a_isSacSaved ? "0" : "2")));
			json.put("isConfigured", (a_isSacProvisioned ? "1" : "0"));
			json.put("isAvailable", (a_isBusy ? "0" : "1"));

			JSONObject apJson = new JSONObject();
			if (a_isAp) {
				apJson.put("isAP", true);
			} else {
				apJson.put("isAP", false);
			}
			json.put("apInfo", apJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * This method returns the integer value of the given config parameter, or -1 if it is missing or invalid
	 */
	private int getIntValueFromMd(SpmSac a_spmsac, String setName, String paramName, String resDefault) {

		// Stays -1 when there is no SAC object or the value is missing or empty. It also stays -1
		// when the value cannot be parsed, which includes a null from getModelSpecificValue,
		// because parseInt throws and the catch keeps -1.
		int timeOut = -1;

		if (a_spmsac != null) {
			String strValue = null;
			try {
				strValue = a_spmsac.getConfigParam(setName, paramName, resDefault);
				
				if (strValue != null && strValue.length() > 0) {

					strValue = getModelSpecificValue(strValue);
					timeOut = Integer.parseInt(strValue);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return timeOut;
	}

	/**
	 * This method returns the LAN discovery timeout in milliseconds
	 */
	private int getLanDiscoveryTimeout() {
		// The config value is in seconds, so "8" gives 8000 ms; zero, a negative value or -1 keeps
		// the 5000 ms default.
		int timeoutDuration = 5000;
		if (_spmsac != null) {
			int currTimeOut = getIntValueFromMd(_spmsac, CONFIG_SET_SUPPORT, LAN_DISCOVERY_TIMEOUT, CONFIG_SET_RES_DEFAULT);
			SpmLogger.LOGString_Message(_TAG, "APOLLO1 getLanDiscoveryTimeout++ getLanDiscoveryTimeout : "+ currTimeOut);
			
			if (currTimeOut > 0) {
				timeoutDuration = currTimeOut * 1000;
			}
		}
		return timeoutDuration;

	}

	/**
	 * Returns a value with no space or '=' unchanged. Otherwise each space-separated token of the
	 * form value=models selects value when models contains the device model, lowercased with
	 * spaces removed; a later match overrides an earlier one. A plain token is used only while
	 * nothing is chosen yet. If nothing matches and there is no plain token, it returns null.
	 * Example: "5 10=abc1" on model "ABC 1" first takes "5", then the match replaces it with "10".
	 */
	private String getModelSpecificValue(String a_str_value) {

		String str_value = a_str_value;
		if (str_value != null && str_value.length() > 0) {
			if (str_value.contains(" ") || str_value.contains("=")) {
				String modelName = Build.MODEL.toLowerCase(Locale.getDefault()).replace(" ", "");
				String[] str_des_values = { str_value };
				str_value = null;

				if (a_str_value.contains(" ")) {

					str_des_values = a_str_value.split(" ");
				}

				for (String eachValue : str_des_values) {
					if (eachValue != null && eachValue.contains("=")) {
						String[] eachParam = eachValue.split("=", 2);
						if (eachParam != null && 2 == eachParam.length) {

							String paramValue = eachParam[1];
							if (paramValue != null && paramValue.contains(modelName)) {
								str_value = eachParam[0];
							}
						}
					} else {
						if (str_value == null && eachValue != null) {
							str_value = eachValue;
						}
					}
				}
			}
		}
		return str_value;
	}

	/**
	 * May first append the current box to the LAN list when it is local, the config allows it, and
	 * no LAN box has the same finder ID. Each SAC box that matches a LAN box by finder ID is
	 * formatted with the LAN address, port, product and state plus the SAC password, name, admin
	 * and saved flags, and that LAN box is then removed. The LAN boxes left over are appended
	 * last. Example: LAN [A,B] and SAC [B,C] give [B merged, C, A].
	 */
	private void handleBoxResponse(ArrayList<SpmSlingBox> boxesLan, ArrayList<SpmSlingBox> boxesSacList) {

		if((boxesLan != null) && (_currentSlingBox != null))
		{
			if(_currentSlingBox.isBoxLocal() && considerCurrentBoxAsLan())
			{
				boolean addCurrent = true;
				for(SpmSlingBox currentBox: boxesLan)
				{
					if(currentBox.getFinderIDString().equals(_currentSlingBox.getFinderIDString()))
					{
						addCurrent = false;
						break;
					}
				}
				
				if(addCurrent)
				{					
					boxesLan.add(_currentSlingBox);
				}
				
			}
		}
		
		JSONArray boxListResponse = new JSONArray();
		if (boxesSacList != null) {
			for (SpmSlingBox sacBox : boxesSacList) {

				boolean isDiscovered = false;
				JSONObject jsonBoxInfo = null;
				// Counts the LAN entries before the match, so the removal below drops the matched
				// box; the removal happens after the loop has ended, outside the iteration.
				int index = 0;
				if (boxesLan != null) {
					for (SpmSlingBox lanBox : boxesLan) {
						if (lanBox.getFinderIDString().equals(sacBox.getFinderIDString())) {
							jsonBoxInfo = formatSacBoxInfo(lanBox.getFinderIDString(), lanBox.getIPAddress(), lanBox.getPort(), sacBox.getPassword(), sacBox.getBoxName(), lanBox.getProductId().getProductID(), sacBox.isAdmin(), sacBox.isSavedInSac(), lanBox.isBoxLocal(), lanBox.isBoxConfigured(), lanBox.isBoxBusy(), false);
							isDiscovered = true;
							break;
						}
						index++;
					}
				}

				if (!isDiscovered) {
					jsonBoxInfo = formatSacBoxInfo(sacBox.getFinderIDString(), sacBox.getIPAddress(), sacBox.getPort(), sacBox.getPassword(), sacBox.getBoxName(), sacBox.getProductId().getProductID(), sacBox.isAdmin(), sacBox.isSavedInSac(), sacBox.isBoxLocal(), sacBox.isBoxConfigured(), sacBox.isBoxBusy(), false);
				} else {
					// remove from local list, its taken care.
					boxesLan.remove(index);
				}

				if (jsonBoxInfo != null) {
					boxListResponse.put(jsonBoxInfo);
				}
			}
		}

		if (boxesLan != null) {
			for (SpmSlingBox lanBox : boxesLan) {
				JSONObject jsonBoxInfo = formatSacBoxInfo(lanBox.getFinderIDString(), lanBox.getIPAddress(), lanBox.getPort(), lanBox.getPassword(), lanBox.getBoxName(), lanBox.getProductId().getProductID(), lanBox.isAdmin(), lanBox.isSavedInSac(), lanBox.isBoxLocal(), lanBox.isBoxConfigured(), lanBox.isBoxBusy(), false);
				if (jsonBoxInfo != null) {
					boxListResponse.put(jsonBoxInfo);
				}
			}
		}

		String result = boxListResponse.toString();
		// Delivery is under the same lock as the timeout, so a timeout cannot clear the request
		// between the null check and the call.
		synchronized (this) {
			if (_fetchBoxListRequest != null) {
				_fetchBoxListRequest.onRequestComplete(result);
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvito.slingPlayer.spmSac.SpmSacDelegate#OnSacOperationComplete(com.renvito .slingPlayer.spmSac.SpmSacDelegate.SpmSacOpCode,
	 * com.renvito.slingPlayer.spmSac.SpmSacDelegate.SpmSacErrorCode)
	 */
	@Override
	public void OnSacOperationComplete(SpmSacOpCode aSacOpCode, SpmSacErrorCode aErrorCode) {

		// Each completion is logged. Other op codes fall through to the default case and do
		// nothing.
		SpmLogger.LOGString(_TAG, "onSacOperationCompleteCallBack++ OpCode : " + aSacOpCode + " ErrorCode" + aErrorCode);
		String result = null;

		switch (aSacOpCode) {

		case ESacOpGetLANBoxList: {
			ArrayList<SpmSlingBox> boxesLan = null;
			ArrayList<SpmSlingBox> boxesSacList = null;

			// Any LAN result, success or failure, stops the pending timeout and resets the retry
			// count before replying.
			cancelTimeoutTimer();
			_retryCount = 0;

			if (_spmsac != null && (SpmSacErrorCode.ESpmSacSuccess == aErrorCode)) {
				boxesLan = new ArrayList<SpmSlingBox>();

				_spmsac.LoadLanBoxDirectory(boxesLan);

				if (_includeSACBoxes) {
					boxesSacList = new ArrayList<SpmSlingBox>();
					_spmsac.LoadSacBoxDirectory(boxesSacList);
				}

				handleBoxResponse(boxesLan, boxesSacList);
			} else {
			    synchronized (this) {
                    if (_fetchBoxListRequest != null) {
                        _fetchBoxListRequest.onRequestComplete("{\"status\":\"failed\"}");
                    }
                }
			}
			break;
		}
		// Replies with a status string only, not the box list; the directory is loaded on success.
		case ESacOpGetSACBoxList: {
			if ((SpmSacErrorCode.ESpmSacSuccess == aErrorCode)) {
				ArrayList<SpmSlingBox> boxesSacList;

				boxesSacList = new ArrayList<SpmSlingBox>();
				_spmsac.LoadSacBoxDirectory(boxesSacList);
				result = "{\"status\":\"complete\"}";
			} else {
				result = "{\"status\":\"failed\"}";
			}

			if (_fetchBoxListRequest != null) {
				_fetchBoxListRequest.onRequestComplete(result);
			}

			break;
		}

		case ESacOpSparcsResponse: {

			// A failed SPARCS call sends no reply.
			if ((_spmsac != null) && (SpmSacErrorCode.ESpmSacSuccess == aErrorCode)) {

				String dataJson = _spmsac.getSparcsData();
				if (_getSparcsData != null) {
					_getSparcsData.onRequestComplete(dataJson);
				}
			}

			break;
		}
		case ESacOpLogin: {
			if (SpmSacErrorCode.ESpmSacSuccess == aErrorCode) {

				result = "{\"status\":\"complete\"}";

			} else {

				result = "{\"status\":\"failure\"}";
			}

			if (_setLoginInfo != null) {
				_setLoginInfo.onRequestComplete(result);
			}

			//set login credentials
			if (_accountCreatedListener != null)
				_accountCreatedListener.onAccountCreated(_userId, _password);

			break;
		}
		default:
			break;

		}
		
		SpmLogger.LOGString(_TAG, "onSacOperationCompleteCallBack--");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvito.slingPlayer.spmSac.SpmSacDelegate#onRefreshEvent(com.renvito. slingPlayer.spmSac.SpmSacDelegate.eSERefreshModeType)
	 */
	@Override
	public void onRefreshEvent(eSERefreshModeType aRefreshType) {

		SpmLogger.LOGString(_TAG, "onRefreshEvent++ eSERefreshModeType" + aRefreshType);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvito.slingPlayer.spmSac.SpmSacDelegate#OnSacError(com.renvito. slingPlayer.spmSac.SpmSacDelegate.SpmSacErrorCode)
	 */
	@Override
	public void OnSacError(SpmSacErrorCode aSacErrorCode) {

		SpmLogger.LOGString(_TAG, "onSacErrorCallBack++ ErrorCode" + aSacErrorCode);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvito.slingPlayer.spmSac.SpmSacDelegate#onGetChannels(com.renvito.slingPlayer.spmSac.SpmSacDelegate.SpmSacErrorCode)
	 */
	@Override
	public void onGetChannels(SpmSacErrorCode aErrorCode) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renvito.slingPlayer.spmSac.SpmSacDelegate#onFavoritesUpdated(long)
	 */
	@Override
	public void onFavoritesUpdated(long event_status) {
	}

	public void cancelTimeoutTimer() {
		if (_timeoutHandler != null) {
			// A null token removes every pending callback and message on this handler; the field
			// is then cleared so the next start creates a new handler.
			_timeoutHandler.removeCallbacksAndMessages(null);
		}
		_timeoutHandler = null;
	}

	/**
	 * Starts LAN-only discovery. The reply comes from OnSacOperationComplete or from the timeout.
	 */
	public void discover(SpmSetupAPIRequest a_Requestor) {

		SpmLogger.LOGString(_TAG, "discover++ lan box ");
		_includeSACBoxes = false;
		_fetchBoxListRequest = a_Requestor;

		if (_spmsac != null) {
			_spmsac.GetLanBoxDirectory(false);
			// Start timer to recount
			startTimeoutTimer();
		}

		SpmLogger.LOGString(_TAG, "discover--");
	}

	/**
	 * With discovery, SAC boxes are merged in only after the LAN result arrives. Without it, the
	 * reply is built synchronously from the cached LAN and SAC directories.
	 */
	public void getBoxList(SpmSetupAPIRequest a_Requestor, boolean a_doLanDiscovery) {

		SpmLogger.LOGString(_TAG, "getBoxList++ get LAN & SAC list, a_doLanDiscovery : "+ a_doLanDiscovery);
		_includeSACBoxes = false;
		_fetchBoxListRequest = a_Requestor;

		if (a_doLanDiscovery) {
			_includeSACBoxes = true;
			if (_spmsac != null) {
				_spmsac.GetLanBoxDirectory(false);
				// Start timer to recount
				startTimeoutTimer();
			}
		} else {
			if (_spmsac != null) {

				ArrayList<SpmSlingBox> boxesLan = new ArrayList<SpmSlingBox>();
				_spmsac.LoadLanBoxDirectory(boxesLan);

				ArrayList<SpmSlingBox> boxesSacList = new ArrayList<SpmSlingBox>();
				_spmsac.LoadSacBoxDirectory(boxesSacList);

				handleBoxResponse(boxesLan, boxesSacList);
			}
		}
		SpmLogger.LOGString(_TAG, "getBoxList--");
	}

	/**
	 * Cancels any earlier timer first, so only one timeout is pending, and reads the duration from
	 * config on every start. On expiry, under the lock on this object, a pending request is
	 * retried when the app is in the foreground, the monitor flag is 2 and retries remain. A retry
	 * reissues the same call, which restarts the timer; otherwise a failed status is sent and the
	 * state is reset. Example: with 2 attempts, the first two timeouts retry and the third fails.
	 */
	public void startTimeoutTimer() {

		cancelTimeoutTimer();
		_timeoutHandler = new Handler();
		_timeoutHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				synchronized (SpmSacBoxProvider.this) {
					cancelTimeoutTimer();
					if (_fetchBoxListRequest != null) {
						if (!_appInBackground && (2 == _enableNetworkMonitor && _retryCount < _retryAttempts)) {
							if (_includeSACBoxes) {
								getBoxList(_fetchBoxListRequest, true);
							} else {
								discover(_fetchBoxListRequest);
							}
							++_retryCount;
						} else {
							SpmLogger.LOGString(_TAG, "onSacOperationCompleteCallBack++ OpCode : LAN discovery completing with timeout!!");
							_fetchBoxListRequest.onRequestComplete("{\"status\":\"failed\"}");
							_fetchBoxListRequest = null;
							_retryCount = 0;
						}
					}
				}
			}
		}, getLanDiscoveryTimeout());
	}

	/**
	 * The reply comes from the ESacOpGetSACBoxList completion; no timeout is started.
	 */
	public void updateSACBoxList(SpmSetupAPIRequest a_Requestor) {

		SpmLogger.LOGString(_TAG, "getSACBoxList++");
		_fetchBoxListRequest = a_Requestor;
		if (_spmsac != null) {
			_spmsac.GetSacBoxDirectory();
		}
		SpmLogger.LOGString(_TAG, "getSACBoxList--");
	}

	/**
	 * The reply comes from the ESacOpSparcsResponse completion; the returned flag is only logged.
	 */
	public void getSparcsResponse(SpmSetupAPIRequest a_Requestor, String a_finderId) {

		SpmLogger.LOGString(_TAG, "getSPARCSData++ aFinderId : " + a_finderId);
		_getSparcsData = a_Requestor;

		boolean request = false;
		if (_spmsac != null) {
			request = _spmsac.getSparcsResponse(a_finderId);
		}

		SpmLogger.LOGString(_TAG, "getSPARCSData-- status : " + request);
	}

	/**
	 * Context and policy fall back to "SPMANDROID" and "SPMSAT" when the SAC object lacks them,
	 * and stay null when a_context is null. The package path is the APK's sourceDir. The
	 * credentials are kept for the account-created listener, and the requestor is stored for the
	 * ESacOpLogin completion.
	 */
	public void sacLogin(Context a_context, SpmSetupAPIRequest a_Requestor, String aAppServiceId, String aAppUserId, String a_userId, String a_password) {

		String pkgResourcePath = null;
		String sacContext = null;
		String sacPolicy = null;

		if (a_context != null) {
			ApplicationInfo appInfo = a_context.getApplicationInfo();
			if (_spmsac != null && _spmsac.getSacContext() != null) {
				sacContext = _spmsac.getSacContext();
			} else {
				sacContext = "SPMANDROID";
			}

			if (_spmsac != null && _spmsac.getSacPolicy() != null) {
				sacPolicy = _spmsac.getSacPolicy();
			} else {
				sacPolicy = "SPMSAT";
			}

			if (appInfo != null) {
				pkgResourcePath = appInfo.sourceDir;
			}
		}

		_userId = a_userId;
		_password = a_password;
		if (_spmsac != null) {
			_spmsac.sacLogin(sacContext, sacPolicy, a_userId, a_password, pkgResourcePath, aAppServiceId, aAppUserId);
		}

		_setLoginInfo = a_Requestor;
	}

	public String getEncryptedPassword(String a_password) {
		String encryptedPass = SpmSacHelper.encodeString(a_password);
		return encryptedPass;
	}

	public String getConfigSetContents(String a_configSetName) {

		String jsonData = null;
		if (_spmsac != null) {
			jsonData = _spmsac.getConfigSetContents(a_configSetName);
		}
		return jsonData;
	}

	/**
	 * This getter and the ones after it return null, or false for isLoggedIn, when there is no SAC
	 * object.
	 */
	public String getTicketId() {
		String ticketId = null;
		if (_spmsac != null) {
			ticketId = _spmsac.getTicketId();
		}
		return ticketId;
	}

	public String getMemberId() {
		String memberId = null;
		if (_spmsac != null) {
			memberId = _spmsac.getMemberId();
		}
		return memberId;
	}

	public boolean isLoggedIn() {
		boolean loggedIn = false;

		if (_spmsac != null) {
			loggedIn = _spmsac.IsLoggedIn();
		}
		return loggedIn;
	}

	public String getUserName() {

		String userName = null;

		if (_spmsac != null) {
			userName = _spmsac.getSacUser();

		}
		return userName;
	}

	public String getUserPassword() {

		String password = null;

		if (_spmsac != null) {
			password = _spmsac.getSacPassword();
		}
		return password;
	}

	/**
	 * Returns the constructor value unchanged; the client sends it in place of the stored
	 * credentials when it is non-empty.
	 */
	public String getLoginAuthJson() {
		return _loginAuthJson;
	}
}
