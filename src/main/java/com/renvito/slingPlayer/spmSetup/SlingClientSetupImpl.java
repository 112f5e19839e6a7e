/*
 * Connects a client app to receiver setup. It launches configure, reconfigure, channel-rescan and
 * account-creation flows through SpmSetup, scans for receivers through the account directory and
 * Wi-Fi, and unconfigures or removes a receiver. Launch and scan calls return a status right away.
 * Later results arrive through the listener interfaces this class implements and are passed on to
 * the registered SlingClientSetupCallback. During a flow it takes over the login listener and the
 * session callback, keeps the client's ones, and re-registers them when the flow ends. initialize
 * and registerSetupActivity supply the session, login, activity and SpmSetup that the other
 * methods dereference.
 */
package com.renvito.slingPlayer.spmSetup;

import android.app.Activity;

import com.renvito.slingPlayer.Apollo.ConfiguredRoosterBoxInfo;
import com.renvito.slingPlayer.Apollo.SpmApolloSetupListener.AccountCreated;
import com.renvito.slingPlayer.Apollo.SpmApolloSetupListener.SetConfiguredBoxInfo;
import com.renvito.slingPlayer.Apollo.SpmApolloSetupListener.SetupExited;
import com.renvito.slingPlayer.Apollo.SpmApolloSetupListener.SwitchToVideo;
import com.renvito.slingPlayer.Apollo.SpmSetupInitParams;
import com.renvito.slingPlayer.Apollo.SpmWifiHelper;
import com.renvito.slingPlayer.slingClient.ConnectionInfo;
import com.renvito.slingPlayer.slingClient.MoveChannelsHandler;
import com.renvito.slingPlayer.slingClient.SlingAsync;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingClient;
import com.renvito.slingPlayer.slingClient.SlingClientExtended;
import com.renvito.slingPlayer.slingClient.SlingClientLogin;
import com.renvito.slingPlayer.slingClient.SlingClientLogin.SlingLoginCallback;
import com.renvito.slingPlayer.slingClient.SlingClientSetup;
import com.renvito.slingPlayer.slingClient.SlingConfigurationInfo;
import com.renvito.slingPlayer.slingClient.SlingReceiverInfo;
import com.renvito.slingPlayer.slingClient.SlingRequestStatus;
import com.renvito.slingPlayer.slingClient.SlingSession;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionDvr;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClient.SlingSessionInternal;
import com.renvito.slingPlayer.slingClient.SlingStatus;
import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SSSlingStatus;
import com.renvito.slingPlayer.slingClientImpl.SlingBoxIdentityParamsImpl;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;
import com.renvito.slingPlayer.slingClientImpl.SlingLoginParams;
import com.renvito.slingPlayer.slingClientImpl.SlingReceiverInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;
import com.renvito.slingPlayer.spmSac.SpmSlingBox.eSpmSBProductID;
import com.renvito.slingPlayer.spmSetup.AirTVWifiScanner.IWifiScanResult;
import com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType;

import java.util.ArrayList;

import static com.renvito.slingPlayer.slingClient.SlingClientExtended.getSlingInitParams;
import static com.renvito.slingPlayer.slingClient.SlingClientLogin.ESlingClientLoginStatusCode.ESlingClientLoginReqStatusFailure;
import static com.renvito.slingPlayer.slingClient.SlingClientLogin.ESlingClientLoginStatusCode.ESlingClientLoginReqStatusSuccess;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestFailure;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestInvalid;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestLoadPageFailed;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestNoLocation;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestNoPerm;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestNoReceivers;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestNotConnected;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestSnattDisabled;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestSuccess;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestWanDisabled;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupStatusCode.ESlingClientAccountCreated;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupStatusCode.ESlingClientSetupStatusBoxConfigured;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupStatusCode.ESlingClientSetupStatusExited;
import static com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupStatusCode.ESlingClientSetupStatusSwitchToVideo;
import static com.renvito.slingPlayer.slingClient.SlingSessionConstants.ConnectionType.SNATT;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeBoxConfig;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeBoxReConfig;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeCreateAccount;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeNetworkConfig;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeRescan;
import static com.renvito.slingPlayer.spmSetup.SpmSetup.SpmSetupType.ESpmSetupTypeWanReconfig;

/**
 * Each pending asynchronous request is matched to its flow by comparing the incoming request id
 * with one of the _reqId fields. Each field goes back to REQUEST_ID_NONE once its flow has told
 * the client its result.
 */
class SlingClientSetupImpl implements SlingClientSetup, SwitchToVideo, AccountCreated, SetConfiguredBoxInfo, SetupExited, IWifiScanResult, SlingLoginCallback,
        SetupPageLoadedListener, SessionCallback {

    /**
     * Marks that no request is pending in the _reqId fields. It is also the extended code of the
     * default failure statuses built below.
     */
    static final int REQUEST_ID_NONE = -1;

    /**
     * The ids reported to the client are the numeric values of ESlingRequestType. A client can
     * therefore match each response to the kind of request it made. A rescan runs through the
     * reconfigure flow but reports its own id.
     */
    static final int CREATE_ACCOUNT_REQUEST_ID = ESlingRequestType.ESlingRequestCreateAccount.getValue();
    static final int CONFIGURE_REQUEST_ID = ESlingRequestType.ESlingRequestConfigure.getValue();
    static final int RECONFIGURE_REQUEST_ID = ESlingRequestType.ESlingRequestReConfigure.getValue();
    static final int RESCAN_LOCAL_CHANNELS_REQUEST_ID = ESlingRequestType.ESlingRequestRescanLocalChannels.getValue();
    static final int REMOVE_REQUEST_ID = ESlingRequestType.ESlingRequestRemoveReceiver.getValue();
    static final int SCAN_RECEIVERS_REQUEST_ID = ESlingRequestType.ESlingRequestScanReceiver.getValue();

    /**
     * Holds the last non-empty zip code that any launch received in its configuration info.
     * Because it is static, every instance shares it and it survives from one flow to the next. An
     * empty or null zip code leaves it unchanged.
     */
    protected static String APP_ZIPCODE = "";

    private static final String TAG = "SlingClientSetupImpl";

    private Activity _setupActivity;
    private SlingClientLogin _slingClientLogin;
    private SlingSessionDvr _slingSession;

    /**
     * Login listener that was registered before this object put itself in place. It is
     * re-registered when a directory scan, an account removal or a setup flow finishes.
     */
    private SlingLoginCallback _clientLoginCallbackListener;

    private SlingClientSetupCallback _clientSetupCallbackListener;

    private SpmSac _spmSac;
    private SpmSetup _spmSetup;

    /**
     * Stays true until initialize records that SlingClientExtended had no login of its own. In
     * that mode a successful unconfigure counts as the whole removal unless the move-channels
     * handler holds a box. A failed unconfigure is then reported as Failure instead of
     * NotConnected.
     */
    private boolean _loginPassive = true;
    private String  _loginAuthJson = null;

    /**
     * Scanner for the current Wi-Fi scan. startNetworkScan replaces it for every scan, and it is
     * stopped when its result arrives.
     */
    private AirTVWifiScanner mWifiScanner;

    /**
     * Connection type of the latest scan request. In OnSlingRequestResponse it decides whether a
     * directory result is reported alone (Ethernet) or followed by a Wi-Fi scan (All).
     */
    private SlingClientSetup.ConnectionType selectedConnectionType;

    /**
     * Receiver being disconnected. It is kept between disconnectReceiver and the asynchronous
     * result so that removeFromAccount can read its finder id or internal box. It is set only when
     * the caller passes a SlingBoxIdentityParamsImpl, and it is cleared with the force flag once
     * the unconfigure result is handled.
     */
    private SlingBoxIdentityParamsImpl _clientReceiverIdentityParamsForDisconnect = null;
    private boolean _forceRemoveFromAccount = false;
    /**
     * Session callback captured before a setup or disconnect flow. setSessionEventsListers puts it
     * back unless it is null or this object.
     */
    private SessionCallback _clientSessionCallback;
    private String _setupUrl = null;

    /**
     * _lanBoxes holds the receivers from the latest account directory result. _combinedBoxes is a
     * new list handed to the client with each scan response. It holds LAN boxes plus one entry for
     * each scanned Wi-Fi SSID.
     */
    private ArrayList<SlingReceiverInfo> _lanBoxes = new ArrayList<SlingReceiverInfo>();
    private ArrayList<SlingBaseData> _combinedBoxes = new ArrayList<SlingBaseData>();

    /**
     * Ids of the pending directory scan, session unconfigure and account removal.
     * OnSlingRequestResponse and OnSlingRequestResult compare incoming ids against these to route
     * each answer.
     */
    int _reqIdScanLocalNetworkReceivers = REQUEST_ID_NONE;
    int _reqIdDisconnectReceiver = REQUEST_ID_NONE;
    int _reqIdDisconnectReceiverFromSac = REQUEST_ID_NONE;

    public SlingClientSetupImpl() {

    }

    /**
     * Runs before each new scan so that an earlier directory result cannot leak into the merge. A
     * Wi-Fi-only scan never refills the list, so onWifiScanResult then reports SSIDs alone.
     */
    private void clearCachedLanBoxList()
    {
        if(_lanBoxes != null)
            _lanBoxes.clear();
    }

    /**
     * Asks the login object for the account's receiver list. The answer arrives in
     * OnSlingRequestResponse. The client's listener is saved only when the registered listener is
     * not already this object. Otherwise a repeated call would overwrite the saved listener with
     * this object and the client's listener would be lost. Returns null when no login object
     * exists, and callers turn that into a Failure status.
     */
    private SlingRequestStatus getLanBoxDirectory() {
        SlingRequestStatus status = null;

        if (_slingClientLogin != null) {

            if (_slingClientLogin.getListener() != this)
                _clientLoginCallbackListener = _slingClientLogin.getListener();

            setSlingClientLoginListener(this);
            status = _slingClientLogin.getAccountReceivers();

        }

        SpmLogger.LOGString(TAG, "requestLog: getLanBoxDirectory: " + status);
        return status;
    }

    /**
     * Maps a setup type back to the request id reported to the client. For example,
     * ESpmSetupTypeWanReconfig gives RECONFIGURE_REQUEST_ID and ESpmSetupTypeNetworkConfig gives
     * CONFIGURE_REQUEST_ID. Any type not listed gives REQUEST_ID_NONE.
     */
    private int getRequestId(SpmSetupType spmSetupType) {
        int requestId;

        if (spmSetupType == ESpmSetupTypeCreateAccount)
            requestId = CREATE_ACCOUNT_REQUEST_ID;
        else if (spmSetupType == ESpmSetupTypeNetworkConfig || spmSetupType == ESpmSetupTypeBoxConfig)
            requestId = CONFIGURE_REQUEST_ID;
        else if (spmSetupType == ESpmSetupTypeBoxReConfig || spmSetupType == ESpmSetupTypeWanReconfig)
            requestId = RECONFIGURE_REQUEST_ID;
        else if (spmSetupType == ESpmSetupTypeRescan)
            requestId = RESCAN_LOCAL_CHANNELS_REQUEST_ID;
        else
            requestId = REQUEST_ID_NONE;

        return requestId;
    }

    /**
     * Runs its checks in order and stops at the first one that fails: location permission,
     * location services, the global setup-scan switch, then the receiver's state. A null receiver
     * reaches the end with the default Failure status. A receiver that is already configured gives
     * Invalid.
     */
    private SlingRequestStatus launchConfigureSetup(SlingBoxIdentityParams aClientReceiverIdentityParams, SlingConfigurationInfo aConfigurationInfo) {

        int requestId = CONFIGURE_REQUEST_ID;
        // Starts as Failure with extended code REQUEST_ID_NONE. Each early exit changes only the
        // status code. Only a startSetup that returns 0 replaces the whole status with Success and
        // extended code 0.
        SSSlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);

        boolean hasCoarseLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext());
        boolean hasFineLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext());
        // Either coarse or fine location permission is enough. The flow stops with NoPerm only
        // when both are missing.
        if (!hasCoarseLocationPerm && !hasFineLocationPerm) {
            slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoPerm.getValue();
            SpmLogger.LOGString(TAG, "launchConfigureSetup: " + slingRequestStatus.getRequestId() + " : "
                    + slingRequestStatus.getRequestType().getValue() + " : " + slingRequestStatus.getCode());
            SpmLogger.LOGString(TAG, "requestLog: launchConfigureSetup: " + slingRequestStatus);
            return slingRequestStatus;
        }

        boolean isLocationEnabled = Utils.isLocationEnabled(_setupActivity.getApplicationContext());
        if (!isLocationEnabled) {
            slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoLocation.getValue();
            SpmLogger.LOGString(TAG, "launchConfigureSetup: " + slingRequestStatus.getRequestId() + " : "
                    + slingRequestStatus.getRequestType().getValue() + " : " + slingRequestStatus.getCode());
            SpmLogger.LOGString(TAG, "requestLog: launchConfigureSetup: " + slingRequestStatus);
            return slingRequestStatus;
        }

        // When setup scanning is on, the receiver argument is ignored and a generic box-config
        // flow starts. This happens only after the permission and location checks above have
        // passed.
        if (SlingClient.isSetupScanEnabled() == true) {
            return launchSetupScan(slingRequestStatus, aConfigurationInfo);
        }

        if (aClientReceiverIdentityParams != null) {
            // The cast expects identity params created by this library. Any other implementation
            // makes it throw ClassCastException.
            SlingBoxIdentityParamsImpl slingBoxIdentityParamsImpl = (SlingBoxIdentityParamsImpl) aClientReceiverIdentityParams;
            if (!slingBoxIdentityParamsImpl.isReceiverConfigured()) {
                SpmSetupInitParams spmSetupInitParams = new SpmSetupInitParams();

                // The device id is passed with its dashes removed. Without init params it stays
                // null.
                String deviceId = getSlingInitParams() != null ? Utils.getStringWithoutDashes(getSlingInitParams().getDeviceId()): null;
                spmSetupInitParams.setUniqueDeviceId(deviceId);

                // With no finder id, the receiver is known only by its network name, so its
                // receiver id is given to setup as the SSID for a network-config flow. With a
                // finder id, a box-config flow runs on the receiver's internal box.
                if (aClientReceiverIdentityParams.getFinderId() == null) {
                    spmSetupInitParams.setSetupType(ESpmSetupTypeNetworkConfig);
                    spmSetupInitParams.setSSID(aClientReceiverIdentityParams.getReceiverID());
                } else {
                    spmSetupInitParams.setSetupType(ESpmSetupTypeBoxConfig);
                    SpmSlingBox slingBox = slingBoxIdentityParamsImpl.getInternalSpmBox();
                    SpmLogger.LOGString(TAG, "launchConfigureReceiver, slingBox: " + slingBox);
                    // Box config needs the internal box record. Without it the default Failure
                    // status is returned.
                    if (slingBox == null) {
                        SpmLogger.LOGString(TAG, "launchConfigureSetup: " + slingRequestStatus.getRequestId() + " : "
                                + slingRequestStatus.getRequestType().getValue() + " : " + slingRequestStatus.getCode());
                        SpmLogger.LOGString(TAG, "requestLog: launchConfigureSetup: " + slingRequestStatus);
                        return slingRequestStatus;
                    } else {
                        spmSetupInitParams.setSlingBox(slingBox);
                    }
                }

                spmSetupInitParams.setSpmSac(_spmSac);
                spmSetupInitParams.setSession(_slingSession);
                spmSetupInitParams.setLoginAuthJson(_loginAuthJson);

                // The zip code is passed on only when it is non-empty, and it is then also stored
                // in APP_ZIPCODE. Otherwise setup runs without a zip code.
                if (aConfigurationInfo != null && aConfigurationInfo.getZipCode() != null && aConfigurationInfo.getZipCode().length() != 0) {
                    spmSetupInitParams.setZipCode(aConfigurationInfo.getZipCode());
                    SpmLogger.LOGString(TAG, "launchConfigureSetup :: App set zipcode : " + aConfigurationInfo.getZipCode());
                    APP_ZIPCODE = aConfigurationInfo.getZipCode();
                } else {
                    SpmLogger.LOGString(TAG, "launchConfigureSetup :: zipcode set by App might be invalid");
                }

                spmSetupInitParams.setSetupUrl(_setupUrl);

                // This object receives the flow's callbacks and passes each one on to the client
                // callback.
                spmSetupInitParams.setSwitchToVideoListener(this);
                spmSetupInitParams.setConfiguredBoxInfoListener(this);
                spmSetupInitParams.setSetupExitedListener(this);
                spmSetupInitParams.setPageLoadedListener(this);

                // A return value of 0 from startSetup means the page launched, and any other value
                // becomes LoadPageFailed. The page's own outcome arrives later through
                // onPageLoaded or onPageLoadFailed.
                boolean bStatus = (_spmSetup.startSetup(spmSetupInitParams) == 0) ? true : false;

                if (bStatus == true) {
                    slingRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                            ESlingClientSetupRequestSuccess.getValue(), 0, null);
                } else {
                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestLoadPageFailed.getValue();
                }
            } else {
                // A receiver that is already configured cannot go through first-time setup.
                slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestInvalid.getValue();
            }
        }

        SpmLogger.LOGString(TAG, "requestLog: launchConfigureSetup: " + slingRequestStatus);
        return slingRequestStatus;
    }

    //========================================================================================

    private SlingRequestStatus launchReconfigSetup(SlingBoxIdentityParams slingBoxIdentityParams, SlingConfigurationInfo slingConfigurationInfo, ESlingClientSetupType eslingClientSetupType) {
        // Handles the reconfigure, rescan-local-channels and reconfigure-network types. The
        // receiver must count as configured, or the result is Invalid. The session must hold a
        // player session id above 0, or the result is NotConnected. A null receiver returns the
        // default Failure status.
        int requestId = RECONFIGURE_REQUEST_ID;
        SSSlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);

        if (slingBoxIdentityParams != null) {
            SlingBoxIdentityParamsImpl slingBoxIdentityParamsImpl = (SlingBoxIdentityParamsImpl) slingBoxIdentityParams;
            SpmSlingBox slingBox = slingBoxIdentityParamsImpl.getInternalSpmBox();
            SpmLogger.LOGString(TAG, "launchReconfigSetup, slingBox: " + slingBox);

            // A receiver with an internal box uses that box's configured flag. Without one, the
            // password decides: null or exactly "admin" counts as unconfigured, and any other
            // value counts as configured. For example, a box without an internal record and with
            // the password "admin" gives Invalid.
            boolean isConfigured = true;
            if(slingBox != null) {
                isConfigured = slingBoxIdentityParamsImpl.isReceiverConfigured();
            } else {
                String boxPassword = slingBoxIdentityParams.getPassword();
                isConfigured = (boxPassword != null && !boxPassword.equals("admin")) ? true : false;
            }
            if (isConfigured) {
                SpmSetupInitParams spmSetupInitParams = new SpmSetupInitParams();
                String deviceId = getSlingInitParams() != null ? Utils.getStringWithoutDashes(getSlingInitParams().getDeviceId()): null;
                spmSetupInitParams.setUniqueDeviceId(deviceId);

                // Connection state is read from the session, so initialize must already have set
                // _slingSession.
                ConnectionInfo connectInfo = _slingSession.getConnectInfo();
                boolean isLAN = connectInfo.isLan();
                // A player session id above 0 counts as an open connection. Zero or a negative id
                // leads to NotConnected.
                boolean isConnected = (connectInfo.getPlayerSessionId() > 0);
                SpmLogger.LOGString(TAG, "launchReConfigureReceiver, isLAN: " + isLAN + " isConnected " + isConnected);

                if (isConnected == true) {
                    // Reconfigure over LAN needs location permission and services and uses
                    // BoxReConfig. Over WAN it uses WanReconfig unless the link is SNATT. A rescan
                    // refuses only SNATT. Network reconfigure works only over LAN and returns
                    // WanDisabled otherwise. Any other type sets no setup type here.
                    switch (eslingClientSetupType) {
                        case ESlingClientSetupTypeReConfigure: {
                            if (isLAN) {
                                boolean hasCoarseLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext());
                                boolean hasFineLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext());
                                if (!hasCoarseLocationPerm && !hasFineLocationPerm) {
                                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoPerm.getValue();
                                    SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                    return slingRequestStatus;
                                }

                                boolean isLocationEnabled = Utils.isLocationEnabled(_setupActivity.getApplicationContext());
                                if (!isLocationEnabled) {
                                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoLocation.getValue();
                                    SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                    return slingRequestStatus;
                                }

                                spmSetupInitParams.setSetupType(ESpmSetupTypeBoxReConfig);
                            } else {
                                int connectionType = connectInfo.getConnectionType();
                                // A WAN reconfigure over a SNATT connection is refused with
                                // SnattDisabled.
                                if (SNATT.getValue() == connectionType) {
                                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestSnattDisabled.getValue();
                                    SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                    return slingRequestStatus;
                                }

                                spmSetupInitParams.setSetupType(ESpmSetupTypeWanReconfig);
                            }
                        }
                        break;

                        case ESlingClientSetupTypeRescanLocalChannels: {
                            int connectionType = connectInfo.getConnectionType();
                            if (SNATT.getValue() == connectionType) {
                                slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestSnattDisabled.getValue();
                                SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                return slingRequestStatus;
                            }

                            // The rescan ids are set before launch so that a LoadPageFailed status
                            // also carries the rescan id. The Success status built later is
                            // retagged the same way.
                            slingRequestStatus.m_iRequestId = RESCAN_LOCAL_CHANNELS_REQUEST_ID;
                            slingRequestStatus.m_iRequestType = RESCAN_LOCAL_CHANNELS_REQUEST_ID;
                            spmSetupInitParams.setSetupType(ESpmSetupTypeRescan);
                        }
                        break;

                        case ESlingClientSetupTypeReconfigureNetwork: {
                            if (isLAN) {
                                boolean hasCoarseLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext());
                                boolean hasFineLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext());
                                if (!hasCoarseLocationPerm && !hasFineLocationPerm) {
                                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoPerm.getValue();
                                    SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                    return slingRequestStatus;
                                }

                                boolean isLocationEnabled = Utils.isLocationEnabled(_setupActivity.getApplicationContext());
                                if (!isLocationEnabled) {
                                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNoLocation.getValue();
                                    SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                    return slingRequestStatus;
                                }

                                spmSetupInitParams.setSetupType(ESpmSetupTypeBoxReConfig);
                            } else {
                                slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestWanDisabled.getValue();
                                SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
                                return slingRequestStatus;
                            }
                        }
                        break;

                        default:
                            break;
                    }

                    // Without an internal box, a box record is built from the identity params and
                    // marked configured and admin, so setup has a box to work on.
                    if (slingBox == null) {
                        slingBox = new SpmSlingBox();
                        slingBox.setFinderString(slingBoxIdentityParams.getFinderId());
                        slingBox.setPassword(slingBoxIdentityParams.getPassword());
                        slingBox.setBoxName(slingBoxIdentityParams.getReceiverID());
                        slingBox.setConfigured(true);

                        // A non-empty product id string is parsed as an integer, so "12" gives 12.
                        // A non-numeric string makes Integer.parseInt throw NumberFormatException.
                        // A null or empty id falls back to the Rooster product id.
                        String strProductId = slingBoxIdentityParams.getProductId();
                        if(strProductId != null && strProductId.length() > 0)
                            slingBox.setProductId(Integer.parseInt(strProductId));
                        else
                            slingBox.setProductId(eSpmSBProductID.SE_SBIL_PRODUCT_ID_ROOSTER.getProductID());

                        boolean isAdmin = true;
                        slingBox.setAdmin(isAdmin);
                    }

                    spmSetupInitParams.setSlingBox(slingBox);
                    spmSetupInitParams.setSpmSac(_spmSac);
                    spmSetupInitParams.setSession(_slingSession);
                    spmSetupInitParams.setLoginAuthJson(_loginAuthJson);

                    // Unlike the configure path, zip code and Wi-Fi MAC are read only when the
                    // configuration info is non-null. Each one is passed on only if it is
                    // non-empty.
                    if (slingConfigurationInfo != null) {
                        if (slingConfigurationInfo.getZipCode() != null && slingConfigurationInfo.getZipCode().length() != 0) {
                            spmSetupInitParams.setZipCode(slingConfigurationInfo.getZipCode());
                            SpmLogger.LOGString(TAG, "launchReConfigureSetup :: zipcode set by App : " + slingConfigurationInfo.getZipCode());
                            APP_ZIPCODE = slingConfigurationInfo.getZipCode();
                        } else {
                            SpmLogger.LOGString(TAG, "launchReConfigureSetup :: zipcode set by App might be invalid");
                        }

                        if (slingConfigurationInfo.getWifiMacAddress() != null && slingConfigurationInfo.getWifiMacAddress().length() != 0) {
                            spmSetupInitParams.setWifiMacAddress(slingConfigurationInfo.getWifiMacAddress());
                        }
                    }

                    spmSetupInitParams.setSetupUrl(_setupUrl);

                    spmSetupInitParams.setSwitchToVideoListener(this);
                    spmSetupInitParams.setConfiguredBoxInfoListener(this);
                    spmSetupInitParams.setSetupExitedListener(this);
                    spmSetupInitParams.setPageLoadedListener(this);

                    boolean bStatus = (_spmSetup.startSetup(spmSetupInitParams) == 0) ? true : false;

                    if (bStatus == true) {
                        slingRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                                ESlingClientSetupRequestSuccess.getValue(), 0, null);
                        // The new Success status is built with the reconfigure id, so a rescan
                        // retags it with the rescan id.
                        if (eslingClientSetupType == ESlingClientSetupType.ESlingClientSetupTypeRescanLocalChannels) {
                            slingRequestStatus.m_iRequestType = RESCAN_LOCAL_CHANNELS_REQUEST_ID;
                            slingRequestStatus.m_iRequestId = RESCAN_LOCAL_CHANNELS_REQUEST_ID;
                        }
                    } else {
                        slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestLoadPageFailed.getValue();
                    }
                } else {
                    //ReconfigureReceiver ReconfigureNetwork only allowed if we have a connection.
                    slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestNotConnected.getValue();
                }
            } else {
                slingRequestStatus.m_iStatusCode = ESlingClientSetupRequestInvalid.getValue();
            }
        }

        SpmLogger.LOGString(TAG, "requestLog: launchReconfigSetup: " + slingRequestStatus);
        return slingRequestStatus;
    }

    /**
     * Starts a box-config flow for no particular receiver, used when setup scanning is enabled. It
     * reuses the caller's Failure status for LoadPageFailed and replaces that status with Success
     * when startSetup returns 0. Unlike the other launchers, it writes no requestLog line of its
     * own.
     */
    private SlingRequestStatus launchSetupScan(SSSlingRequestStatus aRequestStatus, SlingConfigurationInfo aConfigurationInfo) {
        int requestId = CONFIGURE_REQUEST_ID;

        SpmSetupInitParams spmSetupInitParams = new SpmSetupInitParams();

        String deviceId = getSlingInitParams() != null ? Utils.getStringWithoutDashes(getSlingInitParams().getDeviceId()): null;
        spmSetupInitParams.setUniqueDeviceId(deviceId);

        spmSetupInitParams.setSetupType(ESpmSetupTypeBoxConfig);

        spmSetupInitParams.setSpmSac(_spmSac);
        spmSetupInitParams.setSession(_slingSession);
        spmSetupInitParams.setLoginAuthJson(_loginAuthJson);

        if (aConfigurationInfo != null && aConfigurationInfo.getZipCode() != null && aConfigurationInfo.getZipCode().length() != 0) {
            spmSetupInitParams.setZipCode(aConfigurationInfo.getZipCode());
            SpmLogger.LOGString(TAG, "launchConfigureSetup :: App set zipcode : " + aConfigurationInfo.getZipCode());
            APP_ZIPCODE = aConfigurationInfo.getZipCode();
        } else {
            SpmLogger.LOGString(TAG, "launchConfigureSetup :: zipcode set by App might be invalid");
        }

        spmSetupInitParams.setSetupUrl(_setupUrl);

        spmSetupInitParams.setSwitchToVideoListener(this);
        spmSetupInitParams.setConfiguredBoxInfoListener(this);
        spmSetupInitParams.setSetupExitedListener(this);
        spmSetupInitParams.setPageLoadedListener(this);

        if (_spmSetup.startSetup(spmSetupInitParams) == 0) {
            aRequestStatus = new SSSlingRequestStatus(requestId, requestId, ESlingClientSetupRequestSuccess.getValue(), 0, null);
        } else {
            aRequestStatus.m_iStatusCode = ESlingClientSetupRequestLoadPageFailed.getValue();
        }

        return aRequestStatus;
    }

    //========================================================================================

    private SlingRequestStatus removeFromAccount() {
        // Removes the receiver held in _clientReceiverIdentityParamsForDisconnect from the
        // account. If the move-channels handler holds a box, it deletes the scan by finder id,
        // returns Success at once and reports the real result later from the listener. Otherwise,
        // with a login and an internal box, it asks the login to remove the receiver, and the
        // answer comes to OnSlingRequestResponse. With neither, it returns the initial Failure
        // status.
        int code = -1;

        int requestId = REMOVE_REQUEST_ID;
        SlingRequestStatus disconnectStatus = new SSSlingRequestStatus(requestId, requestId,
                ESlingClientLoginReqStatusFailure.getValue(), REQUEST_ID_NONE, null);

        if (MoveChannelsHandler.isEnabled() && MoveChannelsHandler.hasBox() && _clientReceiverIdentityParamsForDisconnect != null) {
            disconnectStatus = new SSSlingRequestStatus(requestId, requestId, ESlingClientLoginReqStatusSuccess.getValue(), REQUEST_ID_NONE, null);
            // When a client callback is registered, the listener sends a REMOVE status, Success or
            // Failure according to the flag. It then restores the session callback and clears both
            // disconnect ids.
            MoveChannelsHandler.deleteScan(_clientReceiverIdentityParamsForDisconnect.getFinderId(), new MoveChannelsHandler.IOperationListener() {
                @Override
                public void onOperationComplete(boolean success){
                    if (null != _clientSetupCallbackListener) {
                        int requestId = REMOVE_REQUEST_ID;
                        SSSlingRequestStatus disconnectStatus = new SSSlingRequestStatus(requestId, requestId,
                                ESlingClientSetupRequestFailure.getValue(), 0, "");
                        if(success){
                            disconnectStatus.m_iStatusCode = ESlingClientSetupRequestSuccess.getValue();
                        }
                        setSessionEventsListers();
                        SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + disconnectStatus);
                        _clientSetupCallbackListener.OnSetupRequestResponse(disconnectStatus, null);

                        _reqIdDisconnectReceiverFromSac = REQUEST_ID_NONE;
                        _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                    }
                }
            });
        } else
        if (_slingClientLogin != null && _clientReceiverIdentityParamsForDisconnect != null
                && _clientReceiverIdentityParamsForDisconnect.getInternalSpmBox() != null) {
            SpmSlingBox slingBox = _clientReceiverIdentityParamsForDisconnect.getInternalSpmBox();
            SlingReceiverInfoImpl slingReciverInfo = new SlingReceiverInfoImpl(slingBox);
            // Saves the current login listener before putting this object in its place, so the
            // removal answer is routed here.
            _clientLoginCallbackListener = _slingClientLogin.getListener();

            setSlingClientLoginListener(this);
            disconnectStatus = _slingClientLogin.removeReceiver(slingReciverInfo);

            if (disconnectStatus != null) {
                _reqIdDisconnectReceiverFromSac = disconnectStatus.getRequestId();
                SpmLogger.LOGString(TAG, "OnSlingRequestResult, _reqIdDisconnectReceiverFromSac: " + _reqIdDisconnectReceiverFromSac);
                int statusCode = disconnectStatus.getCode();
                // code is 0 when the login reports success, otherwise the request's extended code.
                // It is then compared with the login success value to decide whether to give up.
                code = (ESlingClientLoginReqStatusSuccess.getValue() == statusCode) ? 0 : disconnectStatus.getExtendedCode();
            }
            SpmLogger.LOGString(TAG, "OnSlingRequestResult, code: " + code);

            // The returned status carries 0 and the pending unconfigure id as its ids, together
            // with the login's code. A null result from removeReceiver is returned as null.
            disconnectStatus = (disconnectStatus != null) ? (new SSSlingRequestStatus(0, _reqIdDisconnectReceiver, disconnectStatus.getCode(), code, null)) : null;
            // When the removal did not start, the unconfigure id is cleared and the client's login
            // listener is put back, because no removal answer will follow.
            if (code != ESlingClientLoginReqStatusSuccess.getValue()) {
                _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                setSlingClientLoginListener(_clientLoginCallbackListener);
            }
        } else {
            // With no way to remove the receiver, the unconfigure id is cleared and the initial
            // Failure status is returned.
            _reqIdDisconnectReceiver = REQUEST_ID_NONE;
        }

        SpmLogger.LOGString(TAG, "requestLog: removeFromAccount: " + disconnectStatus);
        return disconnectStatus;
    }

    /**
     * Takes a snapshot of the client's listeners during initialize. The value returned by
     * registerSession(null, null) is kept as the session callback that setSessionEventsListers
     * later re-registers.
     */
    private void saveClientListeners() {
        _clientLoginCallbackListener = _slingClientLogin.getListener();

        if (_slingSession != null)
            _clientSessionCallback = _slingSession.registerSession(null, null);

        SpmLogger.LOGString(TAG, "saveClientListeners, _clientLoginCallbackListener: " + _clientLoginCallbackListener + ", _clientSessionCallback: " + _clientSessionCallback);
    }

    /**
     * Ethernet and All path. It starts the directory request and turns that request's status into
     * a scan status carrying the scan id. The directory request id is stored so
     * OnSlingRequestResponse can recognise the answer. A null directory status gives Failure.
     */
    private SlingRequestStatus scanLanBoxes()
    {
        SpmLogger.LOGString(TAG, "scanLanBoxes");

        SlingRequestStatus directoryStatus = getLanBoxDirectory();
        SSSlingRequestStatus scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);

        if (directoryStatus != null) {
            _reqIdScanLocalNetworkReceivers = directoryStatus.getRequestId();
            scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                    directoryStatus.getCode(), directoryStatus.getExtendedCode(), directoryStatus.getMoreInfo());
        }

        SpmLogger.LOGString(TAG, "requestLog: scanLocalNetworkReceivers: " + scanStatus);
        return scanStatus;
    }

    /**
     * Starts an SSID scan only when Wi-Fi is connected, and then reports the login success code.
     * Otherwise it returns Failure without scanning. OnSlingRequestResponse relies on that Failure
     * code to report the LAN boxes alone.
     */
    private SlingRequestStatus scanWifiBoxes()
    {
        SlingRequestStatus scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);

        boolean bConnected = Utils.isWifiConnected(_setupActivity);
        if ( bConnected == true )
        {
            scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                    ESlingClientLoginReqStatusSuccess.getValue(), REQUEST_ID_NONE, null);
            startNetworkScan();
        }

        return scanStatus;
    }

    /**
     * Ends a flow's hold on the session. It re-registers the saved client callback unless that
     * callback is null or this object, then turns event caching off.
     */
    private void setSessionEventsListers() {
        SpmLogger.LOGString(TAG, "setSessionEventsListers, _clientSessionCallback: " + _clientSessionCallback + ", _slingSession: " + _slingSession);
        if (_slingSession != null && _clientSessionCallback != null && this != _clientSessionCallback)
            _slingSession.registerSession(null, _clientSessionCallback);
        startCachingSessionEvents(false);
    }

    private void setSlingClientLoginListener(SlingLoginCallback aClientLoginCallback) {
        SpmLogger.LOGString(TAG, "setSlingClientLoginListener, aClientLoginCallback: " + aClientLoginCallback);
        if (_slingClientLogin != null) {
            _slingClientLogin.registerListener(aClientLoginCallback);
        }
    }

    /**
     * Expects the session to also implement SlingSessionInternal. true caches session events
     * during a flow and false stops caching; both use the timeout from Utils.
     */
    private void startCachingSessionEvents(boolean aCacheEvents) {
        int notifyTimeout = Utils.getNotifyCachedEventsTimeout();
        SpmLogger.LOGString(TAG, "startCachingSessionEvents, bCacheEvents: " + aCacheEvents + ", notifyTimeout: " + notifyTimeout);
        ((SlingSessionInternal) _slingSession).cacheSessionEvents(aCacheEvents, notifyTimeout);
    }

    private void startNetworkScan() {
        // A new scanner is created for each scan, and onWifiScanResult stops it. A scanner still
        // running from an earlier scan is stopped first.
        if (mWifiScanner != null)
            mWifiScanner.stopSSIDScan();
        mWifiScanner = new AirTVWifiScanner(_setupActivity, this);
        mWifiScanner.startSSIDScan();
    }

    //Callback for getLanBoxDirectory and removeReceiver requests
    @Override
    public void OnSlingRequestResponse(SlingRequestStatus requestStatus, ArrayList<SlingBaseData> aResultInfo) {
        // Routes each answer by request id, either the directory scan id or the account-removal
        // id; any other id is ignored. Each branch first puts back the client's login listener,
        // because this object took it over for that one request only.
        int reqId = requestStatus.getRequestId();
        SpmLogger.LOGString(TAG, "OnSlingRequestResponse, reqId: " + reqId);

        // code is 0 only for a real request id that carries the login success code; otherwise it
        // is the extended code. For example, a success whose id is REQUEST_ID_NONE still yields
        // the extended code.
        int code = (reqId != REQUEST_ID_NONE && ESlingClientLoginReqStatusSuccess.getValue() == requestStatus.getCode()) ? 0 : requestStatus.getExtendedCode();
        if (_reqIdScanLocalNetworkReceivers == requestStatus.getRequestId()) {
            SpmLogger.LOGString(TAG, "OnSlingRequestResponse, code: " + code);
            _reqIdScanLocalNetworkReceivers = REQUEST_ID_NONE;
            setSlingClientLoginListener(_clientLoginCallbackListener);

            // On failure _lanBoxes stays empty, because it was cleared when the scan started. The
            // flow then goes on with no LAN boxes.
            if(code == ESlingClientLoginReqStatusSuccess.getValue()) {
                _lanBoxes.clear();
                // Each result is expected to be a SlingReceiverInfo, and the cast throws
                // otherwise.
                for (SlingBaseData slingInfo : aResultInfo) {
                    SlingReceiverInfo slingReceiverInfo = (SlingReceiverInfo) slingInfo;
                    _lanBoxes.add(slingReceiverInfo);

                    SpmLogger.LOGString(TAG, "Discovered box name: " +  (slingReceiverInfo).GetBoxParams().getReceiverID());
                }
            }

            if(null != selectedConnectionType) {
                // For All, the directory result is only the first step: a Wi-Fi scan follows and
                // onWifiScanResult reports the merged list. The LAN boxes are reported here alone
                // only when Wi-Fi is not connected and scanWifiBoxes returns Failure.
                if (selectedConnectionType == ConnectionType.All) {
                    SlingStatus wFiStatus = scanWifiBoxes();
                    if (null != wFiStatus && wFiStatus.getCode() == ESlingClientSetupRequestFailure.getValue()) {
                        _combinedBoxes = new ArrayList<SlingBaseData>();
                        _combinedBoxes.addAll(_lanBoxes);
                        if (null != _clientSetupCallbackListener) {
                            requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                                    ESlingClientSetupRequestSuccess.getValue(), 0, null);
                            // An empty list is reported as NoReceivers instead of Success, with
                            // NoReceivers also as the extended code. The empty list is still
                            // passed to the client.
                            if(_combinedBoxes.size() == 0) {
                                requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                                        ESlingClientSetupRequestNoReceivers.getValue(), ESlingClientSetupRequestNoReceivers.getValue(), null);
                            }
                            SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + requestStatus);
                            _clientSetupCallbackListener.OnSetupRequestResponse(requestStatus, _combinedBoxes);
                        }
                    }
                }
                else if (selectedConnectionType == ConnectionType.Ethernet){
                    _combinedBoxes = new ArrayList<SlingBaseData>();
                    _combinedBoxes.addAll(_lanBoxes);

                    if (null != _clientSetupCallbackListener) {
                        requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                                ESlingClientSetupRequestSuccess.getValue(), 0, null);
                        if(_combinedBoxes.size() == 0) {
                            requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                                    ESlingClientSetupRequestNoReceivers.getValue(), ESlingClientSetupRequestNoReceivers.getValue(), null);
                        }
                        SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + requestStatus);
                        _clientSetupCallbackListener.OnSetupRequestResponse(requestStatus, _combinedBoxes);
                    }
                }
            }
        } // _reqIdScanLocalNetworkReceivers == requestStatus.getRequestId()
        else if (_reqIdDisconnectReceiverFromSac == requestStatus.getRequestId()) {
            // Answer to the removeReceiver request started by removeFromAccount. It becomes a
            // REMOVE status, Success only when code matches the login success value. The session
            // callback is then restored and both disconnect ids are cleared. Without a client
            // callback, the ids stay set.
            SpmLogger.LOGString(TAG, "OnSlingRequestResponse, code: " + code);
            setSlingClientLoginListener(_clientLoginCallbackListener);
            if (null != _clientSetupCallbackListener) {
                requestStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                        ESlingClientSetupRequestFailure.getValue(), requestStatus.getExtendedCode(), requestStatus.getMoreInfo());

                if(code == ESlingClientLoginReqStatusSuccess.getValue()) {
                    requestStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                            ESlingClientSetupRequestSuccess.getValue(), requestStatus.getExtendedCode(), requestStatus.getMoreInfo());
                }

                setSessionEventsListers();

                SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + requestStatus);
                _clientSetupCallbackListener.OnSetupRequestResponse(requestStatus, null);

                _reqIdDisconnectReceiverFromSac = REQUEST_ID_NONE;
                _reqIdDisconnectReceiver = REQUEST_ID_NONE;
            }
        }
    }

    /**
     * Receives the unconfigure result started by disconnectReceiver and ignores results with any
     * other id. Success, or a forced removal, leads either to a success report or to
     * removeFromAccount. A plain failure is reported as NotConnected, or as Failure when login is
     * passive. In each matched case the stored receiver and the force flag are cleared afterwards.
     */
    @Override
    public void OnSlingRequestResult(SlingRequestStatus requestStatus) {
        SpmLogger.LOGString(TAG, "OnSlingRequestResult, _slingClientLogin: " + _slingClientLogin
                + ", _clientReceiverIdentityParamsForDisconnect: " + _clientReceiverIdentityParamsForDisconnect
                + ", _clientSessionCallback: " + _clientSessionCallback + "resultStatus: " + requestStatus);

        if (requestStatus != null) {
            int reqId = requestStatus.getRequestId();

            SpmLogger.LOGString(TAG, "OnSlingRequestResult, reqId: " + reqId + ", code: " + requestStatus.getCode());

            if (reqId == _reqIdDisconnectReceiver) {
                if (ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue() == requestStatus.getCode() || _forceRemoveFromAccount) {
                    // The session is stopped only when the unconfigure really succeeded, not when
                    // the flow goes on only because removal was forced.
                    if (requestStatus.isSuccess()) {
                        if (_slingSession != null)
                            _slingSession.stop();
                    }

                    // With a passive login and no move-channels box, a successful unconfigure is
                    // the whole removal and is reported at once.
                    if (_loginPassive && (!MoveChannelsHandler.isEnabled() || !MoveChannelsHandler.hasBox())) {
                        setSessionEventsListers();
                        requestStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                                ESlingClientSetupRequestSuccess.getValue(), requestStatus.getExtendedCode(), requestStatus.getMoreInfo());
                        SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + requestStatus);
                        _clientSetupCallbackListener.OnSetupRequestResponse(requestStatus, null);

                        _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                    } else {
                        // removeFromAccount still reads
                        // _clientReceiverIdentityParamsForDisconnect, so the fields are cleared
                        // only after this call. When it returns the success code, nothing is sent
                        // here and the unconfigure id stays pending. The client hears later from
                        // OnSlingRequestResponse or from the move-channels listener.
                        SlingStatus slingStatus = removeFromAccount();
                        if (slingStatus != null
                                && slingStatus.getCode() != ESlingClientLoginReqStatusSuccess.getValue()) {
                            setSessionEventsListers();

                            SSSlingRequestStatus newRequestStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                                    ESlingClientSetupRequestFailure.getValue(), slingStatus.getExtendedCode(), slingStatus.getMoreInfo());
                            _clientSetupCallbackListener.OnSetupRequestResponse(newRequestStatus, null);

                            _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                        }
                    }
                } else {
                    SSSlingRequestStatus newRequestStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                            ESlingClientSetupRequestNotConnected.getValue(), requestStatus.getExtendedCode(), requestStatus.getMoreInfo());

                    // A passive login is told Failure instead of NotConnected.
                    if (_loginPassive) {
                        newRequestStatus.m_iStatusCode = ESlingClientSetupRequestFailure.getValue();
                    }

                    setSessionEventsListers();
                    SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + newRequestStatus);
                    _clientSetupCallbackListener.OnSetupRequestResponse(newRequestStatus, null);

                    _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                }

                _clientReceiverIdentityParamsForDisconnect = null;
                _forceRemoveFromAccount = false;
            }
        }
    }

    /**
     * Session events that arrive while this object is the session callback are only logged.
     */
    @Override
    public void OnSlingSessionEvent(SlingStatus sessionEvent) {
        SpmLogger.LOGString(TAG, "OnSlingSessionEvent");
    }

    //========================================================================================

    @Override
    public void handleActivityState(boolean bState) {
        // Passes the activity lifecycle on to setup: true starts it, and false stops it while
        // telling it whether the activity is finishing.
        SpmLogger.LOGString(TAG, "handleActivityState, bState: " + bState);
        if (bState == true) {
            _spmSetup.onStart();
        } else {
            _spmSetup.onStop(_setupActivity.isFinishing(), _setupActivity.getApplicationContext());
        }
    }

    /**
     * The login is resolved first, because saveClientListeners reads its listener and _spmSac is
     * taken from it. A null login is replaced by one created by SlingClientExtended. _loginPassive
     * records whether SlingClientExtended had no login of its own. The session is cast to
     * SlingSessionDvr, so any other session type throws.
     */
    @Override
    public void initialize(SlingSession aSlingSession, SlingClientLogin slingClientLogin) {
        SpmLogger.SPM_JNI_LOG = false;

        SpmLogger.LOGString(TAG, "initialize");
        _slingSession = (SlingSessionDvr) aSlingSession;

        if (slingClientLogin == null ) {
            slingClientLogin = SlingClientExtended.createSlingClientLogin();
        }

        _loginPassive = !SlingClientExtended.hasSlingClientLogin();
        _slingClientLogin = slingClientLogin;

        saveClientListeners();
        _spmSac = _slingClientLogin.getSpmSac();
    }

    /**
     * Null params count as not configured. Any other value is cast to SlingBoxIdentityParamsImpl
     * and asked for its own state.
     */
    @Override
    public boolean isReceiverConfigured(SlingBoxIdentityParams aClientReceiverIdentityParams) {
        boolean isConfigured = false;

        SpmLogger.LOGString(TAG, "isReceiverConfigured");
        if (aClientReceiverIdentityParams != null) {
            isConfigured = ((SlingBoxIdentityParamsImpl) aClientReceiverIdentityParams).isReceiverConfigured();
        }

        return isConfigured;
    }

    /**
     * Before launching, the current session callback is captured and event caching is turned on.
     * setSessionEventsListers undoes both, for example when setup exits.
     * ESlingClientSetupTypeConfigure takes the first-time path, and every other type takes the
     * reconfigure path.
     */
    @Override
    public SlingRequestStatus launchConfigureReceiver(SlingBoxIdentityParams aClientReceiverIdentityParams, SlingConfigurationInfo aConfigurationInfo, ESlingClientSetupType aEslingClientSetupType) {
        SlingRequestStatus configureStatus;

        SpmLogger.LOGString(TAG, "launchConfigureReceiver");
        _clientSessionCallback = _slingSession.registerSession(null, null);
        startCachingSessionEvents(true);

        if (aEslingClientSetupType == ESlingClientSetupType.ESlingClientSetupTypeConfigure) {
            configureStatus = launchConfigureSetup(aClientReceiverIdentityParams, aConfigurationInfo);
        } else {
            configureStatus = launchReconfigSetup(aClientReceiverIdentityParams, aConfigurationInfo, aEslingClientSetupType);
        }

        SpmLogger.LOGString(TAG, "requestLog: launchConfigureReceiver: " + configureStatus);
        return configureStatus;
    }

    /**
     * Unlike the configure paths, there are no permission or receiver checks here, and only this
     * flow registers the account-created listener. On failure the status is built as Failure and
     * then set to LoadPageFailed.
     */
    @Override
    public SlingRequestStatus launchCreateAccount() {
        SpmLogger.LOGString(TAG, "launchCreateAccount");

        SSSlingRequestStatus createAccountStatus;
        int requestId = CREATE_ACCOUNT_REQUEST_ID;
        SpmSetupInitParams spmSetupInitParams = new SpmSetupInitParams();

        String deviceId = getSlingInitParams() != null ? Utils.getStringWithoutDashes(getSlingInitParams().getDeviceId()): null;
        spmSetupInitParams.setUniqueDeviceId(deviceId);

        spmSetupInitParams.setSetupType(ESpmSetupTypeCreateAccount);
        spmSetupInitParams.setSpmSac(_spmSac);
        spmSetupInitParams.setSession(_slingSession);
        spmSetupInitParams.setLoginAuthJson(_loginAuthJson);

        spmSetupInitParams.setSetupUrl(_setupUrl);

        spmSetupInitParams.setAccountCreatedListener(this);
        spmSetupInitParams.setSwitchToVideoListener(this);
        spmSetupInitParams.setConfiguredBoxInfoListener(this);
        spmSetupInitParams.setSetupExitedListener(this);
        spmSetupInitParams.setPageLoadedListener(this);

        boolean bStatus = (_spmSetup.startSetup(spmSetupInitParams) == 0) ? true : false;

        if (bStatus == true) {
            createAccountStatus = new SSSlingRequestStatus(requestId, requestId, ESlingClientSetupRequestSuccess.getValue(), 0, null);
        } else {
            createAccountStatus = new SSSlingRequestStatus(requestId, requestId, ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);
            createAccountStatus.m_iStatusCode = ESlingClientSetupRequestLoadPageFailed.getValue();
        }

        SpmLogger.LOGString(TAG, "requestLog: launchCreateAccount: " + createAccountStatus);
        return createAccountStatus;
    }

    /**
     * Hands the new credentials to the client as login params with the AccountCreated status; only
     * the user name is logged. No login is attempted here, and without a client callback the
     * credentials are not passed on.
     */
    @Override
    public void onAccountCreated(String aUserName, String aPassword) {
        SpmLogger.LOGString(TAG, "onAccountCreated, userName: " + aUserName);
        SlingLoginParams slingLoginParams = new SlingLoginParams();

        slingLoginParams.set_userName(aUserName);
        slingLoginParams.set_password(aPassword);

        if (_clientSetupCallbackListener != null) {
            SSSlingStatus setupStatus = new SSSlingStatus(ESlingClientAccountCreated.getValue(), 0, "");
            SpmLogger.LOGString(TAG, "responseLog: OnSetupStatus: " + setupStatus);
            _clientSetupCallbackListener.OnSetupStatus(setupStatus, slingLoginParams);
        }
    }

    /**
     * Null info is ignored. The new box params are pushed into the session before the client is
     * told BoxConfigured. Both steps happen only when a client callback is registered.
     */
    @Override
    public void onConfiguredBoxInfo(ConfiguredRoosterBoxInfo boxInfo) {
        SpmLogger.LOGString(TAG, "onConfiguredBoxInfo");

        if (boxInfo != null) {
            SSConfiguredReceiverInfo configuredRoosterBoxInfo = new SSConfiguredReceiverInfo(boxInfo);
            configuredRoosterBoxInfo.setApplicationContext(_setupActivity.getApplicationContext());

            if (_clientSetupCallbackListener != null) {
                if (_slingSession != null) {
                    ((SlingSessionInternal) _slingSession).updateBoxParams(configuredRoosterBoxInfo.GetBoxParams());
                } else {
                    SpmLogger.LOGString(TAG, "ESlingClientSetupStatusBoxConfigured: updateBoxParams: failed!!");
                }

                SSSlingStatus setupStatus = new SSSlingStatus(ESlingClientSetupStatusBoxConfigured.getValue(), 0, "");
                SpmLogger.LOGString(TAG, "responseLog: OnSetupStatus: " + setupStatus);
                _clientSetupCallbackListener.OnSetupStatus(setupStatus, configuredRoosterBoxInfo);
            }
        }
    }

    /**
     * Turns a page-load failure into a request response tagged with the id for that setup type.
     * LoadPageFailed is also used as the extended code.
     */
    @Override
    public void onPageLoadFailed(SpmSetupType spmSetupType) {
        SpmLogger.LOGString(TAG, "onPageLoadFailed, spmSetupType: " + spmSetupType);

        if (_clientSetupCallbackListener != null) {
            int requestId = getRequestId(spmSetupType);
            SSSlingRequestStatus setupRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                    ESlingClientSetupRequestLoadPageFailed.getValue(), ESlingClientSetupRequestLoadPageFailed.getValue(), null);

            SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + setupRequestStatus);
            _clientSetupCallbackListener.OnSetupRequestResponse(setupRequestStatus, null);
        }
    }

    /**
     * Confirms the launch asynchronously with a Success response tagged with the id that
     * getRequestId maps from the setup type.
     */
    @Override
    public void onPageLoaded(SpmSetupType spmSetupType) {
        SpmLogger.LOGString(TAG, "onPageLoaded, spmSetupType: " + spmSetupType);

        if (_clientSetupCallbackListener != null) {
            int requestId = getRequestId(spmSetupType);
            SSSlingRequestStatus setupRequestStatus = new SSSlingRequestStatus(requestId, requestId,
                    ESlingClientSetupRequestSuccess.getValue(), 0, null);

            SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + setupRequestStatus);
            _clientSetupCallbackListener.OnSetupRequestResponse(setupRequestStatus, null);
        }
    }

    /**
     * Puts back the client's login listener and session callback, and stops event caching, before
     * telling the client that the flow exited.
     */
    @Override
    public void onSetupExited() {
        SpmLogger.LOGString(TAG, "onSetupExited");
        setSlingClientLoginListener(_clientLoginCallbackListener);
        setSessionEventsListers();

        if (_clientSetupCallbackListener != null) {
            SSSlingStatus setupStatus = new SSSlingStatus(ESlingClientSetupStatusExited.getValue(), 0, "");
            SpmLogger.LOGString(TAG, "responseLog: OnSetupStatus: " + setupStatus);
            _clientSetupCallbackListener.OnSetupStatus(setupStatus, null);
        }
    }

    /**
     * When video is disabled, the channel info is null. The flag is sent as the text "true" or
     * "false" in the status's extra info.
     */
    @Override
    public void onSwitchToVideo(String aChannel, boolean bVideoDisabled) {
        SpmLogger.LOGString(TAG, "onSwitchToVideo : aChannel = " + aChannel + " , bVideoDisabled : " + bVideoDisabled);
        SlingChannelInfoImpl channelInfo = null;

        if (!bVideoDisabled)
            channelInfo = new SlingChannelInfoImpl(aChannel);

        if (_clientSetupCallbackListener != null) {
            SSSlingStatus setupStatus = new SSSlingStatus(ESlingClientSetupStatusSwitchToVideo.getValue(), 0, String.valueOf(bVideoDisabled));
            SpmLogger.LOGString(TAG, "responseLog: OnSetupStatus: " + setupStatus);
            _clientSetupCallbackListener.OnSetupStatus(setupStatus, channelInfo);
        }
    }

    /**
     * Second half of a Wi-Fi or All scan. It fills _combinedBoxes with every LAN box, then walks
     * the SSIDs. An SSID that matches a LAN box's SSID replaces that box when the phone is
     * connected to an access point, and is skipped otherwise. SSIDs that match no LAN box are
     * added as Wi-Fi-only entries.
     */
    @Override
    public void onWifiScanResult(ArrayList<String> ssids) {

        SSSlingRequestStatus requestStatus;

        //Stop the wifi scan. we already have a result.
        SpmLogger.LOGString(TAG, "onWifiScanResult: Found SSIDs: " + ssids.size() + ", LANBoxes: " + _lanBoxes.size());
        // mWifiScanner is the scanner that startNetworkScan created for this result.
        mWifiScanner.stopSSIDScan();

        _combinedBoxes = new ArrayList<SlingBaseData>();
        //Loop through the list of SlingReceiverInfo from Scan Directory
        //and add all wifi/enet/both boxes here.
        int i;
        for ( i = 0; i < _lanBoxes.size(); ++i )
        {
            _combinedBoxes.add(_lanBoxes.get(i));
        }

        //Loop through the list of SSIDs and add pure Wifi boxes here.
        //A LAN box whose SSID matches one of the scanned SSIDs is removed
        //when the phone is connected to that access point; otherwise the SSID is skipped.
        int j;
        int k;
        boolean bSkipSSID = false;

        //Create temporary SlingReceiverInfo to store the SSID from the phone
        //and use as a place holder to store in _combinedBoxes.

        for ( j = 0; j < ssids.size(); ++j )
        {
            // For example, take LAN boxes A with SSID "X" and B with none, and scanned SSIDs
            // ["X","Y"]. When connected to an access point, A is removed and X and Y are added,
            // giving [B, X, Y]. When not connected, X is skipped, giving [A, B, Y]. If several LAN
            // boxes share one SSID, the last one that matches decides the skip.
            bSkipSSID = false;
            // Each SSID becomes a receiver info whose receiver id is the SSID, and that id is
            // compared with each LAN box's own SSID.
            SlingReceiverInfoImpl wifiBox = new SlingReceiverInfoImpl(ssids.get(j));
            for ( k = 0; k < _lanBoxes.size(); ++k )
            {
                // The cast requires the directory results to be SlingReceiverInfoImpl.
                SlingReceiverInfoImpl ecnetBox = (SlingReceiverInfoImpl) _lanBoxes.get(k);
                if ( wifiBox.GetBoxParams().getReceiverID().equals(ecnetBox.getBoxSSID()) )
                {
                    if ( SpmWifiHelper.checkifConnectedToAP(_setupActivity.getApplicationContext()) )
                    {
                        _combinedBoxes.remove(_lanBoxes.get(k));
                        SpmLogger.LOGString(TAG, "onWifiScanResult: removing LAN box " + ecnetBox.GetBoxParams().getReceiverID());
                        SpmLogger.LOGString(TAG, "onWifiScanResult: & considering SSID " +  ecnetBox.getBoxSSID());
                        bSkipSSID = false;
                    }
                    else
                    {
                        bSkipSSID = true;
                    }
                }
            }

            if ( bSkipSSID == false )
                _combinedBoxes.add(wifiBox);
            else
            {
                SpmLogger.LOGString(TAG, "onWifiScanResult: Skipping " + wifiBox.GetBoxParams().getReceiverID());
            }
        }

        if (null != _clientSetupCallbackListener) {
            requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                    ESlingClientSetupRequestSuccess.getValue(), 0, null);
            // As in the directory-only path, an empty merge is reported as NoReceivers with the
            // empty list.
            if(_combinedBoxes.size() == 0) {
                requestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                        ESlingClientSetupRequestNoReceivers.getValue(), ESlingClientSetupRequestNoReceivers.getValue(), null);
            }
            SpmLogger.LOGString(TAG, "responseLog: OnSetupRequestResponse: " + requestStatus);
            _clientSetupCallbackListener.OnSetupRequestResponse(requestStatus, _combinedBoxes);
        }
    }

    // TV Setup API's
    @Override
    public void registerSetupActivity(Activity aSetupActivity, SlingClientSetupCallback aClientSetupCallback) {
        // Only the first call takes effect. Later calls keep the original activity, SpmSetup and
        // client callback, even when different ones are passed.
        SpmLogger.LOGString(TAG, "registerSetupActivity, _setupActivity: " + aSetupActivity + ", _clientSetupCallbackListener" + aClientSetupCallback);

        if (_spmSetup == null) {
            _setupActivity = aSetupActivity;
            _spmSetup = new SpmSetup(aSetupActivity);
            _clientSetupCallbackListener = aClientSetupCallback;
        } else {
            SpmLogger.LOGString(TAG, "registerSetupActivity already called");
        }
    }

    @Override
    @Deprecated
    public SlingRequestStatus scanLocalNetworkReceivers() {
        // Works like scanLocalNetworkReceivers with ConnectionType.All. It clears the LAN cache,
        // requires location permission, then starts the directory request whose answer leads to a
        // Wi-Fi scan.
        SpmLogger.LOGString(TAG, "scanLocalNetworkReceivers");
        selectedConnectionType = ConnectionType.All;
        clearCachedLanBoxList();
        boolean hasCoarseLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext());
        boolean hasFineLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext());
        if (!hasCoarseLocationPerm && !hasFineLocationPerm) {
            SSSlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                    ESlingClientSetupRequestNoPerm.getValue(), REQUEST_ID_NONE, null);
            return slingRequestStatus;
        }

        SlingRequestStatus requestStatus = getLanBoxDirectory();
        SSSlingRequestStatus scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                ESlingClientSetupRequestFailure.getValue(), REQUEST_ID_NONE, null);

        if (requestStatus != null) {
            _reqIdScanLocalNetworkReceivers = requestStatus.getRequestId();
            scanStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                    requestStatus.getCode(), requestStatus.getExtendedCode(), requestStatus.getMoreInfo());
        }

        SpmLogger.LOGString(TAG, "requestLog: scanLocalNetworkReceivers: " + scanStatus);
        return scanStatus;
    }

    @Override
    public void OnSlingSessionEvent(SlingAsync controlInfo) {
        SpmLogger.LOGString(TAG, "OnSlingSessionEvent");
    }

    @Override
    public void initialize(SlingSession aSlingSession, String aLoginAuthJson) {
        // Unlike the other initialize, an existing login object is kept and a new one is created
        // only when none exists. The auth JSON is stored for later setup launches, and only
        // whether one was given is logged.
        SpmLogger.LOGString(TAG, "initialize, aLoginAuthJson set: " + (aLoginAuthJson != null));
        _slingSession = (SlingSessionDvr) aSlingSession;

        if (_slingClientLogin == null) {
            _slingClientLogin = SlingClientExtended.createSlingClientLogin();
        }

        _loginPassive = !SlingClientExtended.hasSlingClientLogin();
        saveClientListeners();
        _spmSac = _slingClientLogin.getSpmSac();
        _loginAuthJson = aLoginAuthJson;
    }

    @Override
    public SlingRequestStatus disconnectReceiver(SlingBoxIdentityParams aClientReceiverIdentityParams, boolean aForceRemoveFromAccount) {
        // Starts unconfiguring the receiver over the session. An accepted request returns Success,
        // and the outcome follows in OnSlingRequestResult. Otherwise NotConnected is returned,
        // unless removal is forced, the login is active and removeFromAccount succeeds. A null
        // session or null params return null.
        SpmLogger.LOGString(TAG, "disconnectReceiver");
        SSSlingRequestStatus disconnectStatus = null;

        if (_slingSession != null && aClientReceiverIdentityParams != null) {
            // Params of another type are not stored, so removeFromAccount then finds no receiver
            // and cannot remove it from the account.
            if (aClientReceiverIdentityParams instanceof SlingBoxIdentityParamsImpl) {
                _clientReceiverIdentityParamsForDisconnect = (SlingBoxIdentityParamsImpl) aClientReceiverIdentityParams;
            }

            _forceRemoveFromAccount = aForceRemoveFromAccount;

            // Makes this object the session callback for the receiver, replacing the client's one
            // until setSessionEventsListers restores it.
            _slingSession.registerSession(aClientReceiverIdentityParams, this);
            SlingRequestStatus unConfigStatus = ((SlingSessionInternal) _slingSession).setupUnconfigureOption(0);

            // The request counts as accepted only with a real request id and the session success
            // code. Its id is kept so OnSlingRequestResult can match the answer.
            if (unConfigStatus != null && unConfigStatus.getRequestId() != REQUEST_ID_NONE
                    && ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue() == unConfigStatus.getCode()) {
                _reqIdDisconnectReceiver = unConfigStatus.getRequestId();
                SpmLogger.LOGString(TAG, "disconnectReceiver, _reqIdDisconnectReceiver: " + _reqIdDisconnectReceiver);
                disconnectStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                        ESlingClientSetupRequestSuccess.getValue(), unConfigStatus.getExtendedCode(), null);
            } else {
                int extendedCode = 0;
                String moreInfo = null;
                if(unConfigStatus != null) {
                    int code = unConfigStatus.getCode();
                    extendedCode = unConfigStatus.getExtendedCode();
                    moreInfo = unConfigStatus.getMoreInfo();
                    SpmLogger.LOGString(TAG, "disconnectReceiver, code: " + code + ", extendedCode: " + extendedCode);
                }
                disconnectStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                        ESlingClientSetupRequestNotConnected.getValue(), extendedCode, moreInfo);

                // Removal from the account without the unconfigure is tried only when it is forced
                // and the login is active. The failure paths restore the session callback and
                // clear all disconnect state, because no further result will come.
                if(aForceRemoveFromAccount && !_loginPassive) {
                    SlingStatus slingStatus = removeFromAccount();
                    if (slingStatus != null
                            && slingStatus.getCode() == ESlingClientLoginReqStatusSuccess.getValue()) {
                        disconnectStatus = new SSSlingRequestStatus(REMOVE_REQUEST_ID, REMOVE_REQUEST_ID,
                                ESlingClientSetupRequestSuccess.getValue(), extendedCode, moreInfo);
                    } else {
                        setSessionEventsListers();

                        _clientReceiverIdentityParamsForDisconnect = null;
                        _forceRemoveFromAccount = false;
                        _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                    }
                } else {
                    setSessionEventsListers();

                    _clientReceiverIdentityParamsForDisconnect = null;
                    _forceRemoveFromAccount = false;
                    _reqIdDisconnectReceiver = REQUEST_ID_NONE;
                }
            }
        }

        SpmLogger.LOGString(TAG, "requestLog: disconnectReceiver: " + disconnectStatus);
        return disconnectStatus;
    }

    @Override
    public SlingRequestStatus scanLocalNetworkReceivers(ConnectionType aConnectionType) {
        // Ethernet reads only the account directory and needs no location permission. Wifi needs
        // permission and scans only SSIDs, so its merge has no LAN boxes. All needs permission and
        // runs the directory request, then the Wi-Fi scan. Any other value, including null,
        // returns null.
        SpmLogger.LOGString(TAG, "scanLocalNetworkReceivers");
        SlingRequestStatus requestStatus = null;

        selectedConnectionType = aConnectionType;
        if ( aConnectionType == ConnectionType.Ethernet ) {
            clearCachedLanBoxList();
            requestStatus = scanLanBoxes();
        }
        else if ( aConnectionType == ConnectionType.Wifi ) {

            if (!Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext()) &&
                    !Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext())) {
                SSSlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                        ESlingClientSetupRequestNoPerm.getValue(), REQUEST_ID_NONE, null);
                return slingRequestStatus;
            }

            clearCachedLanBoxList();
            requestStatus = scanWifiBoxes();
        }
        else if ( aConnectionType == ConnectionType.All )
        {
            clearCachedLanBoxList();
            boolean hasCoarseLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, _setupActivity.getApplicationContext());
            boolean hasFineLocationPerm = Utils.hasAppPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, _setupActivity.getApplicationContext());
            if (!hasCoarseLocationPerm && !hasFineLocationPerm) {
                SSSlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(SCAN_RECEIVERS_REQUEST_ID, SCAN_RECEIVERS_REQUEST_ID,
                        ESlingClientSetupRequestNoPerm.getValue(), REQUEST_ID_NONE, null);
                return slingRequestStatus;
            }
            requestStatus = scanLanBoxes();
        }

        return requestStatus;
    }
}
