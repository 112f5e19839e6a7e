/*
 * Keeps one process-wide object that starts the SAC engine in its constructor and answers box
 * lookups from LAN discovery. getAccountReceivers asks the engine for a LAN box directory and
 * records a random request id. The engine later calls OnSacOperationComplete, which takes that id
 * and the registered listener under the object's lock, loads the boxes found and delivers them
 * with a status carrying the same id. A listener must be registered before the engine finishes, or
 * the result is dropped. Every other request returns a not-supported status with id -1, and
 * getAuthorizationParams returns null.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;

import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SlingLoginParams;
import com.renvito.slingPlayer.slingClientImpl.SlingReceiverInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSacDelegate;
import com.renvito.slingPlayer.spmSac.SpmSacInitParams;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import java.util.ArrayList;

/**
 * The client's account and box-directory side: one per process. It starts the SAC engine and
 * answers getAccountReceivers with the boxes that LAN discovery finds. The cloud account services
 * (login, SAC box list, channels and programmes from the cloud) are not part of this build: they
 * answer "method not supported".
 */
public class SlingClientLoginImpl implements SlingClientLogin, SpmSacDelegate {

    private static final String TAG = "SlingClientLoginImpl";

    /**
     * Created by the first getInstance call; later calls ignore their arguments and return this
     * same object.
     */
    private static SlingClientLoginImpl _instance;

    private final Handler _handlerUI;
    private final SpmSac _spmSac = new SpmSac();
    private SlingLoginCallback _listener;
    /**
     * -1 while no LAN lookup is pending. getAccountReceivers sets it, and OnSacOperationComplete
     * reads it and resets it, so only the latest request's id is reported.
     */
    private int _lanRequestId = -1;

    private SlingClientLoginImpl(Context aContext, Handler aHandlerUI, String aDeviceId) {
        _handlerUI = aHandlerUI;
        SpmSacInitParams initParams = new SpmSacInitParams();
        initParams.setApplicationContext(aContext);
        initParams.setDeviceId(aDeviceId);
        // Registers this object as the engine's delegate, so engine results arrive in the OnSac
        // callbacks below.
        initParams.setSpmSacDelegate(this);
        _spmSac.initialize(initParams);
    }

    /**
     * Synchronized so that two threads cannot each build an instance; the context, handler and
     * device id of the first call are the ones kept.
     */
    public static synchronized SlingClientLogin getInstance(Context aContext, Handler aHandlerUI, String aDeviceId) {
        if (_instance == null) {
            _instance = new SlingClientLoginImpl(aContext, aHandlerUI, aDeviceId);
        }
        return _instance;
    }

    /**
     * Every status is typed as a box-list request, with the code's value passed in both code
     * positions and null as the last argument.
     */
    private static SSSlingRequestStatus status(int requestId, ESlingRequestResultCode code) {
        return new SSSlingRequestStatus(ESlingRequestType.ESlingRequestBoxList.getValue(), requestId,
                code.getValue(), code.getValue(), null);
    }

    private static SlingRequestStatus notSupported() {
        return status(-1, ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported);
    }

    /** Starts LAN discovery; the boxes found reach the listener. */
    @Override
    public synchronized SlingRequestStatus getAccountReceivers() {
        int requestId = Utils.random5digitNum();
        // A negative return means discovery did not start; _lanRequestId is left as it was, so a
        // later completion reports the earlier id.
        if (_spmSac.GetLanBoxDirectory(true) < 0) {
            return status(requestId, ESlingRequestResultCode.ESlingRequestRequestStatusFailure);
        }
        // Stored only after a successful start; a second call before completion overwrites it, and
        // the first id is never reported.
        _lanRequestId = requestId;
        return status(requestId, ESlingRequestResultCode.ESlingRequestStatusSuccess);
    }

    @Override
    public SlingRequestStatus getSacReceivers() {
        return notSupported();
    }

    @Override
    public AuthorizationParams getAuthorizationParams() {
        return null;
    }

    @Override
    public SlingRequestStatus login(SlingLoginParams loginParams) {
        return notSupported();
    }

    @Override
    public void registerListener(SlingLoginCallback loginCallback) {
        _listener = loginCallback;
    }

    @Override
    public SlingLoginCallback getListener() {
        return _listener;
    }

    @Override
    public SlingRequestStatus removeReceiver(SlingReceiverInfo slingRcvrInfo) {
        return notSupported();
    }

    @Override
    public SlingRequestStatus getChannels(SlingReceiverInfo slingRcvrInfo) {
        return notSupported();
    }

    @Override
    public SlingRequestStatus getPrograms(SlingChannelInfo slingChannelInfo, int iScheduleStartTime,
                                          int iDurationInSeconds, SlingLoginCallback usrReqCalBk) {
        return notSupported();
    }

    @Override
    public SlingRequestStatus getAiringInfo(SlingProgramInfo programInfo, SlingLoginCallback usrReqCallBk) {
        return notSupported();
    }

    @Override
    public SpmSac getSpmSac() {
        return _spmSac;
    }

    @Override
    public SlingRequestStatus logout() {
        return notSupported();
    }

    @Override
    public void OnSacOperationComplete(SpmSacOpCode aCode, SpmSacErrorCode aErrorCode) {
        SpmLogger.LOGString(TAG, "OnSacOperationComplete: " + aCode + ", " + aErrorCode);
        if (aCode != SpmSacOpCode.ESacOpGetLANBoxList) {
            return;
        }
        final ArrayList<SlingBaseData> receivers = new ArrayList<>();
        final int requestId;
        final SlingLoginCallback listener;
        // Reading the id and the listener together under the lock keeps them consistent with
        // getAccountReceivers; the reset means a repeated completion reports id -1.
        synchronized (this) {
            requestId = _lanRequestId;
            _lanRequestId = -1;
            listener = _listener;
        }
        boolean success = aErrorCode == SpmSacErrorCode.ESpmSacSuccess;
        if (success) {
            ArrayList<SpmSlingBox> boxes = new ArrayList<>();
            // The engine fills the list, and each box is wrapped as receiver info for the
            // callback.
            _spmSac.LoadLanBoxDirectory(boxes);
            for (SpmSlingBox box : boxes) {
                receivers.add(new SlingReceiverInfoImpl(box));
            }
        }
        // A failed lookup still delivers a status, together with an empty receiver list.
        final SlingRequestStatus result = status(requestId, success
                ? ESlingRequestResultCode.ESlingRequestStatusSuccess
                : ESlingRequestResultCode.ESlingRequestRequestStatusFailure);
        if (listener == null) {
            return;
        }
        Runnable deliver = () -> listener.OnSlingRequestResponse(result, receivers);
        // Posting runs the callback on the handler's thread; with no handler it runs at once on
        // the thread the engine called from.
        if (_handlerUI != null) {
            _handlerUI.post(deliver);
        } else {
            deliver.run();
        }
    }

    @Override
    public void OnSacError(SpmSacErrorCode aCode) {
        SpmLogger.LOGString(TAG, "OnSacError: " + aCode);
    }

    @Override
    public void onRefreshEvent(eSERefreshModeType aType) {
    }

    @Override
    public void onGetChannels(SpmSacErrorCode aCode) {
    }

    @Override
    public void onFavoritesUpdated(long aChannelCount) {
    }
}
