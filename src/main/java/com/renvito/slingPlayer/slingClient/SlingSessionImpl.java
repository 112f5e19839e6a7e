package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.renvito.slingPlayer.HttpRequest;
import com.renvito.slingPlayer.epg.model.FranchiseRecordingRule;
import com.renvito.slingPlayer.epg.rest.MovRecordFetchController;
import com.renvito.slingPlayer.slingClient.SlingBaseData.ESlingDataType;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.DVROperation;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.DVRProgramGenreFilterType;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.ERecordFrequency;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.PlaybackOptions;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.ProgramSortOptions;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.TimerRequestType;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ClosedCaptionConfig;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingAsyncCodes;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingBoxFeature;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingProperty;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingSessionStatusEvents;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingThirdPartyProperty;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoAspectOptions;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingVideoQualityOptions;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.GeoInfoImpl;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.StreamContentInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmDumpLog;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionTextAttribs;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionWindowAttribs;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.SpmCCRenderHandler;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class SlingSessionImpl implements SlingSessionInternal
{
	private static final String TAG = "SlingSessionImpl";

	/**
	 * Caller's event mask from the last subscribeForVideoEvent, kept without the bit that method
	 * adds. It is static, so the latest subscription made by any session instance replaces it.
	 */
	public static int clientSlingSessionVideoEventsMask;

	/**
	 * Session id given at construction; every engine call passes it. setVideoQuality and
	 * subscribeForVideoEvent skip the engine when it is 0.
	 */
	private final long _sessionId;

	/**
	 * Closed-caption options built by createCCSettings. They stay null until start or
	 * setCCSettings runs, and initClosedCaptions and setCCEnabled read them.
	 */
	private SpmClosedCaptionOptions _ccOptions;
	/**
	 * Caption renderer. Each tune, stop and stopVideoInternal sets it to null, so the next
	 * initClosedCaptions fetches one with GetCCRenderHandler and applies _ccOptions to it.
	 */
	private SpmCCRenderHandler _closedCaptionHandle;
	/**
	 * _handlerUI runs the reconnect countdown and the retune posts, and gets cache-disable posts
	 * first; _callbackHandler goes to every request-callback wrapper and is null when setUIHandler
	 * was told to avoid UI callbacks.
	 */
	private Handler _handlerUI = null;
	private Handler _callbackHandler = null;

	/**
	 * Both handlers take _callbackHandler or _handlerUI as they are at creation, so a later
	 * setUIHandler changes only what this class posts itself.
	 */
	private LocalNonStreamingSessionHandler _localNonStreamingSessionHandler;
	private LocalStreamingSessionHandler _localStreamingSessionHandler;

	private SlingBoxIdentityParams _boxIdentityParams;

	/**
	 * Static, so one context serves every session instance; it is used for captions, thumbnails,
	 * package info and the helper controllers.
	 */
	private static Context _appContext;

	/**
	 * Set by setAssetDataForNextTune and passed to setStreamContentInfo on every tune. It stays
	 * until replaced, so later tunes reuse it as well.
	 */
	private StreamContentInfoImpl streamContentInfoForTune;

	/**
	 * True after tuneLiveInternal, false after tuneDVRInternal. It decides which of
	 * lastLiveChannelNumber or lastDvrId the listener's setChannelNumber updates, and which kind
	 * of retune tuneToLastKnownChannel makes.
	 */
	private boolean liveStreamFlag = false;
	/**
	 * Last live channel and last DVR id, written through StreamingSessionListener.setChannelNumber
	 * and read by tuneToLastKnownChannel, which turns a null into "" before tuning.
	 */
	String lastLiveChannelNumber = "";
	String lastDvrId = "";
	AuthorizationParams _slingAuthorization = null;
	String _accountId = "";

	String _profileGuid = "";
	String _profileType = "";

	/**
	 * When true, each DVR, pause, resume and seek method returns a new MethodNotSupported status
	 * with a random five-digit request id and makes no engine call.
	 */
	boolean liveOnly = false;

	private SlingSessionAnalytics _analyticsHandler;
	/**
	 * Set by stop and by client-side stopVideo, cleared again by every tune; the timer retune and
	 * both video-error restart runnables check it and give up once it is set.
	 */
	private boolean clientInitiatedStop = false;
	/**
	 * One Date is added each time a tune starts while nothing is streaming; printStreamTimeList
	 * logs the list and clears it when the stream ends.
	 */
	private ArrayList<Date> _startTimeList = new ArrayList<>(10);

	/**
	 * Null in normal play. LocalNonStreamingListenerImpl moves it through Reconnecting, Connected
	 * and NotConnected while the control link recovers, and every tune sets it back to null.
	 */
	private ESlingSessionStatusEvents sessionState = null;
	/**
	 * Last HDD-connected or HDD-disconnected event, kept so isConnectedHddPaired can decide how
	 * long the countdown timer waits.
	 */
	private SlingAsync lastSessionHddAsync = null;
	/**
	 * Video callback from the last registerVideoView; postLastAsyncVideoError delivers the saved
	 * error to it.
	 */
	SlingCallback.SessionVideoCallback sessionVideoCallback;

	/**
	 * Single runnable instance, created in the constructor and reused, so
	 * removeCacheEventRunnablePost can cancel a delayed disable posted earlier; the handler field
	 * holds where it was posted.
	 */
	CacheEventDisableRunnable cacheEventDisableRunnable;
	Handler cacheEventDisableHandler;

	private static final String MAIN_PROFILE_CLIENT_TYPE = "main";
	private static final String HIGH_PROFILE_CLIENT_TYPE = "high";

	/**
	 * Stop reason codes handed to the analytics handler's OnPreStop by stopVideoInternal.
	 */
	private static final int KSE_StopReasonUnknown              = 0;
	private static final int KSE_StopReasonUserCancelled        = 1;
	private static final int KSE_StopReasonStreamBusy           = 2;
	private static final int KSE_StopReasonUserCancelledNoInternet = 3;

	/**
	 * Counts NotConnected events received while reconnecting; it returns to 0 on a reconnect or
	 * when the limit is reached.
	 */
	private int disconnectCount;
	/**
	 * Field initializers run before the constructor body, so the config lookup happens during
	 * construction; the limit defaults to 2 when no value is configured.
	 */
	private int MAX_DISCONNECT = getControlReconnectMaxCount();
	/**
	 * Latest asynchronous video error reported by the streaming listener; it is sent to the client
	 * only once reconnection gives up.
	 */
	SlingStatus lastVideoErrorStatus = null;

	/**
	 * Delayed retune task. It is built once by startCountDownTimer and nulled by
	 * cancelCountDownTimer, so the next start builds a fresh one.
	 */
	private Runnable countDownRunnable = null;

	/**
	 * Listener for control-session events, attached only when stream restart is enabled. It tracks
	 * reconnection in sessionState and, once the link is back, retunes the last channel through
	 * the countdown timer or right away on an HDD-connected event.
	 */
	public class LocalNonStreamingListenerImpl implements LocalNonStreamingSessionHandler.ILocalNonStreamingSessionListener
	{
		@Override
		public void OnSlingSessionEvent(final SlingStatus slingStatus) {
			if(slingStatus != null) {
				SpmLogger.LOGString(TAG, "SessionCallback::OnSlingSessionEvent event code: "+slingStatus.getCode());
				// A Reconnecting event cannot overwrite NotConnected, so after reconnection gives
				// up the later events of that episode leave the state alone.
				if(slingStatus.getCode() == ESlingSessionStatusEvents.ESlingSessionStatusReconnecting.getValue()) {
					SpmLogger.LOGString(TAG,"making sessionReconnectionFlag true ");
					if(sessionState != ESlingSessionStatusEvents.ESlingSessionStatusNotConnected) {
						sessionState = ESlingSessionStatusEvents.ESlingSessionStatusReconnecting;
					}
				} else if (slingStatus.getCode() == ESlingSessionStatusEvents.ESlingSessionStatusConnected.getValue()) {
					// Acts only on the first Connected after a Reconnecting and only if the client
					// has not stopped: it starts the countdown that ends in a retune and resets
					// the disconnect counter.
					if(sessionState == ESlingSessionStatusEvents.ESlingSessionStatusReconnecting && !clientInitiatedStop) {
						SpmLogger.LOGString(TAG,"session connected after reconnection");
						sessionState = ESlingSessionStatusEvents.ESlingSessionStatusConnected;
						startCountDownTimer();
						disconnectCount = 0;
					}
				} else if(slingStatus.getCode() == ESlingSessionStatusEvents.ESlingSessionStatusNotConnected.getValue() && sessionState == ESlingSessionStatusEvents.ESlingSessionStatusReconnecting && !clientInitiatedStop) {
					disconnectCount+=1;
					SpmLogger.LOGString(TAG,"incremented ESlingSessionStatusNotConnected to : "+disconnectCount);
					if(disconnectCount >= MAX_DISCONNECT) {
						SpmLogger.LOGString(TAG,"ESlingSessionStatusNotConnected reached max count "+disconnectCount);
						sessionState = ESlingSessionStatusEvents.ESlingSessionStatusNotConnected;
						disconnectCount =0;
						SpmLogger.LOGString(TAG,"sending last asyncVideoError to client "+lastVideoErrorStatus);
						postLastAsyncVideoError(lastVideoErrorStatus);
					}
				}
			}
		}

		@Override
		public void OnSlingSessionEvent(SlingAsync slingAsync) {
			if(slingAsync!=null) {
				// Both HDD events are stored, so a later disconnect replaces an earlier connect
				// and isConnectedHddPaired then returns false.
				if (slingAsync.getAsyncCode() == ESlingAsyncCodes.ESlingSessionAsyncHDDConnected.getValue() || slingAsync.getAsyncCode() == ESlingAsyncCodes.ESlingSessionAsyncHDDDisconnected.getValue()) {
					lastSessionHddAsync = slingAsync;
				}
				if(slingAsync.getAsyncCode() == ESlingAsyncCodes.ESlingSessionAsyncHDDConnected.getValue()){
					// An HDD connect that arrives after reconnection beats the countdown: the
					// timer is cancelled and the DVR or live retune (timeout false) runs at once.
					if(sessionState == ESlingSessionStatusEvents.ESlingSessionStatusConnected) {
						SpmLogger.LOGString(TAG,"session connected after reconnection && HDD connected hence tune");
						cancelCountDownTimer();

						/* Stop the video if already playing, and then continue the tune */
						if(_localStreamingSessionHandler != null){
							_localStreamingSessionHandler.stopVideo();
						}
						tuneToLastKnownChannel(false);

                        // Clearing the state makes a second HDD-connected event do nothing until
                        // another reconnection sets Connected again.
                        sessionState = null;
                    }
                }
			}
		}
	}

	/**
	 * Does nothing when no UI handler is set; countDownRunnable then keeps its old value and is
	 * reused by the next start.
	 */
	private void cancelCountDownTimer() {
		if(_handlerUI != null) {
			SpmLogger.LOGString(TAG, "cancel timer initiated");
			_handlerUI.removeCallbacks(countDownRunnable);
			countDownRunnable = null;
		}
	}

	/**
	 * Builds the retune runnable if there is none, then posts it on the UI handler. When it fires
	 * it clears sessionState, stops the player and retunes with timeout true, so a DVR session
	 * falls back to the last live channel.
	 */
	private void startCountDownTimer() {
		if(countDownRunnable == null) {
			countDownRunnable = new Runnable() {
				@Override
				public void run() {
					SpmLogger.LOGString(TAG, "tuning after timeout");
					sessionState = null;
					if (_localStreamingSessionHandler != null) {
						_localStreamingSessionHandler.stopVideo();
					}
                    tuneToLastKnownChannel(true);
				}
			};
		}
		if(_handlerUI!= null) {
			SpmLogger.LOGString(TAG,"timer started after reconnecting-->connected");
			long delay;
			// Waits for the HDD timeout from config only when a paired drive was last reported
			// connected; otherwise the delay is 0 and the retune runs on the next handler turn.
			if(isConnectedHddPaired())
				delay = Utils.getHDDWaitTimeoutFromMD();
			else {
				delay = 0;
			}
			_handlerUI.postDelayed(countDownRunnable,delay);
		}
	}

	/**
	 * Posts the retune to the UI handler so it runs on that thread; it returns early after a
	 * client stop, and nothing happens without a UI handler.
	 */
	private void tuneToLastKnownChannel(final boolean timeout) {
		if(clientInitiatedStop)
			return;
		if(_handlerUI != null) {
			_handlerUI.post(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the post because a stop or a player change can happen
					// between posting and running; the streaming handler must also allow a retry.
					if(Utils.isStreamRestartEnabled() && !clientInitiatedStop && _localStreamingSessionHandler != null
							&& _localStreamingSessionHandler.retryTuneOnControlRestart()) {
						if(lastDvrId == null) {
							lastDvrId = "";
						}
						if(lastLiveChannelNumber == null) {
							lastLiveChannelNumber = "";
						}
						SlingRequestStatus requestStatus;
						// Chooses the request: the last live channel after a live stream, also the
						// last live channel when the countdown timed out during DVR, and otherwise
						// a DVR resume of lastDvrId with seek position -1.
						if(liveStreamFlag) {
							SpmLogger.LOGString(TAG, "tuneToLastKnownLiveChannel, initiated tuning LIVE = " + lastLiveChannelNumber);
							requestStatus = tuneLiveInternal(lastLiveChannelNumber);
						} else if(timeout) {
							SpmLogger.LOGString(TAG, "tuneToLastKnownLiveChannel, initiated tuning LIVE due to timeout = " + lastLiveChannelNumber);
							requestStatus = tuneLiveInternal(lastLiveChannelNumber);
						} else {
							SpmLogger.LOGString(TAG, "tuneToLastKnownDvrId, initiated tuning DVR = " + lastDvrId);
							requestStatus = tuneDVRInternal(lastDvrId, PlaybackOptions.PlaybackOptions_Resume, -1);
						}
						// Marks the new tune as an automatic reconnect for analytics and sends the
						// same tag through the engine, whatever the tune result.
						_analyticsHandler.setAutoConnect(true);
						SlingSessionEngine.JNILogAutoConnectTagToConviva(_sessionId);
						if(requestStatus != null && requestStatus.isSuccess()) {
							SpmLogger.LOGString(TAG, "tuneToLastKnown, tune status success");
						}
					} else {
						SpmLogger.LOGString(TAG, "tuneToLastKnownChannel, _localStreamingSessionHandler = null");
					}
				}
			});
		} else {
			SpmLogger.LOGString(TAG, "tuneToLastKnownChannel, _handlerUI = null");
		}
	}

	/**
	 * True only when the last stored HDD event is a connect and it reports either paired with
	 * supported equal to 1, or internal paired-drive support; any disconnect, or no event yet,
	 * gives false.
	 */
	private boolean isConnectedHddPaired(){
		if(lastSessionHddAsync != null && lastSessionHddAsync.getAsyncCode() == ESlingAsyncCodes.ESlingSessionAsyncHDDConnected.getValue()) {
			boolean pairedStatus = lastSessionHddAsync.getBoolKeyValue(SlingAsync.asyncEventKey.ESlingClientAsyncKeyIsPaired);
			int supportStatus = lastSessionHddAsync.getIntKeyValue(SlingAsync.asyncEventKey.ESlingClientAsyncKeySupported);
			boolean internalPairedSupport = lastSessionHddAsync.getBoolKeyValue(SlingAsync.asyncEventKey.ESlingClientAsyncKeyIsInternalHddPairedSupported );
			if ((pairedStatus && 1 == supportStatus)|| internalPairedSupport == true) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the control-reconnect-count from MD config. An empty or missing value leaves 2, and a
	 * value such as "3" makes the third NotConnected give up.
	 */
	private int getControlReconnectMaxCount() {
		String mdConfigValue = Utils.getMDConfigValue("support", "control-reconnect-count", "content");
		SpmLogger.LOGString(TAG, "getControlReconnectMaxCount: mdConfig count = " + mdConfigValue);
		int maxCount = 2;
		if(mdConfigValue != null && mdConfigValue.length() > 0) {
			maxCount = Integer.parseInt(mdConfigValue);
		}
		SpmLogger.LOGString(TAG, "getControlReconnectMaxCount: final count = " + maxCount);
		return maxCount;
	}

	/**
	 * Cancels a delayed cache disable that is still pending, so a new start or stop request
	 * replaces it instead of racing it.
	 */
	private void removeCacheEventRunnablePost() {
		if(cacheEventDisableHandler != null && cacheEventDisableRunnable != null) {
			SpmLogger.LOGString(TAG, "removeCacheEventRunnablePost: cancelling if any cacheDisable post on handler");
			cacheEventDisableHandler.removeCallbacks(cacheEventDisableRunnable);
		} else {
			SpmLogger.LOGString(TAG, "removeCacheEventRunnablePost: either cacheEventDisableHandler or cacheEventDisableRunnable is null");
		}
	}

	@Override
	public void cacheSessionEvents(final boolean bStart, int cacheDuration) {

		removeCacheEventRunnablePost();
		if(_localNonStreamingSessionHandler == null) {
			// Creates the event handler without a client callback when caching is asked for before
			// setSessionCallback; setSessionCallback later finds it and only updates its callback.
			_localNonStreamingSessionHandler = new LocalNonStreamingSessionHandler(null, _analyticsHandler, _callbackHandler);
		}

		SpmLogger.LOGString(TAG, "startCachingSessionEvents, bStart: "+bStart+", _localNonStreamingSessionHandler: "+_localNonStreamingSessionHandler);
		if(_localNonStreamingSessionHandler != null) {
			// The same handler is later used to cancel, so the delayed disable prefers the UI
			// handler and falls back to the callback handler; with neither, a delayed stop is
			// dropped.
			cacheEventDisableHandler = (_handlerUI != null ? _handlerUI : _callbackHandler);
			if(bStart == true || cacheDuration <= 0) {
				SlingSessionEngine.JNICacheSessionAsyncEvents(_sessionId, bStart);
			} else if(bStart == false && cacheDuration > 0) {
				if(cacheEventDisableHandler != null) {
					cacheEventDisableHandler.postDelayed(cacheEventDisableRunnable, cacheDuration);
				}
			}
		}
	}

	@Override
	public String compressEncode(String clientIP) {
		String responseStr = SlingSessionEngine.JNICompressEncode(clientIP);
		SpmLogger.LOGString(TAG, "compressEncode : "+responseStr);
		return responseStr;
	}

	@Override
	public SlingRequestStatus configureDvrHardDisk(final int hostRef, int isReconfigure,
											   final int aiMaxSeriesRecordings, final boolean abSupportEcoHDD, final String requestGuid,
										final String requestReference, final boolean bInited, SlingCallback.SessionRequestCallback cb)
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIPerformDVRSetup(_sessionId, sslingReqCB
												, hostRef, isReconfigure, aiMaxSeriesRecordings
												, abSupportEcoHDD, requestGuid, requestReference , bInited);
		SpmLogger.LOGString(TAG, "requestLog: configureDvrHardDisk: " +  requestStatus);
		return requestStatus;
	}

	/**
	 * This function sets the application context.
	 * @param context the application context
	 */
	public static void setAppContext(Context context) {
		// Static field, so setting it once serves every session, including ones already built.
		_appContext = context;
	}

	/**
	 * Only analytics and the cache-disable runnable are made here; the streaming and non-streaming
	 * handlers wait for registerVideoView and setSessionCallback.
	 */
	public SlingSessionImpl(long sessionId) {
		 _sessionId = sessionId;
		_analyticsHandler = new SlingSessionAnalytics(sessionId);
		_analyticsHandler.Init();
		cacheEventDisableRunnable = new CacheEventDisableRunnable();
	}

	/**
	 * Turns event caching off for the owning session when it runs after a delayed
	 * cacheSessionEvents stop.
	 */
	public class CacheEventDisableRunnable implements Runnable {
		@Override
		public void run() {
			SlingSessionEngine.JNICacheSessionAsyncEvents(_sessionId, false);
		}
	}

	/**
	 * 
	 * @param ccSetting closed caption settings type
	 * @param options if not default the closed caption settings object specific to the app or null if not specified 
	 */
	private void createCCSettings(ClosedCaptionConfig ccSetting, SpmClosedCaptionOptions options) {
		// Custom keeps the caller's object as given, which may be null. Default and System start
		// from fresh default options made visible, and System then overlays the device caption
		// settings read through the app context.
		if(ccSetting == ClosedCaptionConfig.Custom) {
			_ccOptions = options; 
		} else {
			_ccOptions = ClosedCaptionHelper.getDefaultOptions();
			_ccOptions.setVisibility(true);
			if(ccSetting == ClosedCaptionConfig.System) {
				ClosedCaptionHelper.getSystemSettings(_appContext, _ccOptions);
			}
		}

	}

	public SlingRequestStatus createRecording(long u64TuningTimePostEpoch, int iDuration, String aChannelNmbr,String astrIdCount, boolean isIdTypeChannel , SlingCallback.SessionRequestCallback cb) 
	{
		SlingRecordCriteria records = new SSRecordCriteria(0, 0, 0, 0);
		records.setMaxSeriesRecordings(99);
		records.setRecordingFrequency(ERecordFrequency.EOneTime);

		return setProgramRecording(u64TuningTimePostEpoch, astrIdCount, aChannelNmbr, records, false, cb, isIdTypeChannel, iDuration);
	}

	/**
	 * 
	 * @param focusView  the video view to register
	 * @param streamingSessionCallback - SlingCallback.SessionVideoCallback object to send callbacks related to video state
	 */
	public void registerVideoView(final View focusView, final SlingCallback.SessionVideoCallback streamingSessionCallback) 
	{
		SpmLogger.LOGString(TAG, "requestLog: registerVideoView view, _localStreamingSessionHandler = " + _localStreamingSessionHandler);
		// The streaming handler is built once per session and reused across views, until stop or
		// stopVideoInternal drop it; only that first build registers it with the engine and sends
		// the device type.
		if (_localStreamingSessionHandler == null) {
			_localStreamingSessionHandler = new LocalStreamingSessionHandler(_sessionId, _analyticsHandler, _callbackHandler, _handlerUI);
			_localStreamingSessionHandler.setContext(_appContext);
			_localStreamingSessionHandler.setStreamingSessionListener(new StreamingSessionListener());
			SlingSessionEngine.JNISSRegisterVideoListener(_localStreamingSessionHandler, _localStreamingSessionHandler, _sessionId);
			int videoProfile = SBHLSPlayer.getVideoProfile();
			String clientDevice = SpmControlHelper.getClientCapabilityType();
			// A capability type from SpmControlHelper wins. Otherwise video profile 5 gives
			// HIGH_PROFILE_CLIENT_TYPE and 4 gives MAIN_PROFILE_CLIENT_TYPE, and any other profile
			// leaves null for the engine.
			if(clientDevice == null) {
				if(5 == videoProfile) {
					clientDevice = HIGH_PROFILE_CLIENT_TYPE;
				} else if(4 == videoProfile) {
					clientDevice = MAIN_PROFILE_CLIENT_TYPE;
				}
			}
			SlingSessionEngine.JNISetClientDeviceType(_sessionId, clientDevice);
			// ID3 is enabled exactly when TS playback is not enabled in SBHLSPlayer.
			SlingSessionEngine.JNIEnableID3(_sessionId, !SBHLSPlayer.isTsPlaybackEnabled());
		}
		// A view change while paused is flagged so the streaming handler can handle the new view
		// when play resumes.
		if(_localStreamingSessionHandler.isPaused()) {
			_localStreamingSessionHandler.setChangeViewOnPause(true);
		}
        this.sessionVideoCallback = streamingSessionCallback;
		_localStreamingSessionHandler.setSessionVideoCallback(streamingSessionCallback);
        _localStreamingSessionHandler.setParentView(focusView);

		_localStreamingSessionHandler.setPlayerPropertiesToOpenMax(true);
	}

	/**
	 * Tells the engine where DVR thumbnails are stored: dvrthumbnail.mtn in the app data
	 * directory, or under the bare package name if package info cannot be read. Without an app
	 * context the path passed is null.
	 */
	private void setThumbnailParams() {
		String filePath =null;
		String folderPath;
		if(_appContext != null) {
			PackageManager packageManager = _appContext.getPackageManager();
			String packageName=_appContext.getPackageName();
			try {
				folderPath = packageManager.getPackageInfo(packageName, 0).applicationInfo.dataDir;
			}
			catch (PackageManager.NameNotFoundException e) {
				SpmLogger.LOGString(TAG, "setThumbnailParams Error Package name not found ");
				folderPath = packageName;
			}
			SpmLogger.LOGString(TAG, "folderPath = "+folderPath);
			filePath = folderPath + "/dvrthumbnail.mtn";
			SpmLogger.LOGString(TAG, "filePath = "+filePath);
		}
		SpmLogger.LOGString(TAG,"setThumbnailParams, storagePath=" + filePath);
		SlingSessionEngine.JNISetThumbnailParams(_sessionId, true, filePath);
		SpmLogger.LOGString(TAG, "requestLog: setThumbnailParams : no callback implemented for this API");
	}

	public SlingRequestStatus deleteDvrRecording(String providerOrProductionID, SlingCallback.SessionRequestCallback cb) 
	{
		// Delegates with isProviderId false, so the id is treated as not being a provider id.
		return deleteRecording(providerOrProductionID, cb, false);

	}

	public SlingRequestStatus deleteFranchiseRecording(String providerOrProductionID, SlingCallback.SessionRequestCallback cb, boolean isProviderId) 
	{
		// Same liveOnly short-circuit as the other DVR methods, tagged with this request type so
		// the caller can match it.
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestDeleteFranchiseRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		// An empty or null id skips the engine and the method returns null, even though the
		// callback wrapper was already built.
		if (!TextUtils.isEmpty(providerOrProductionID)) {
			requestStatus = SlingSessionEngine.JNIDeleteFranchiseRecording(_sessionId, sslingReqCB, providerOrProductionID, isProviderId);
		}
		SpmLogger.LOGString(TAG, "requestLog: deleteFranchiseRecording: " + requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus deleteRecording(String providerOrProductionID, SlingCallback.SessionRequestCallback cb, boolean isProviderId)
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestDeleteRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		if(!TextUtils.isEmpty(providerOrProductionID))
		{
			requestStatus = SlingSessionEngine.JNIDeleteRecording(_sessionId,  sslingReqCB, providerOrProductionID, isProviderId);
		}
		SpmLogger.LOGString(TAG, "requestLog: deleteRecording: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus deleteTimer(String data,  SlingCallback.SessionRequestCallback cb) 
	{

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		// The timer data string goes to the engine unchecked; unlike the delete methods there is
		// no empty check and no liveOnly check.
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIDeleteTimer(_sessionId, sslingReqCB, data);
		SpmLogger.LOGString(TAG, "requestLog: deleteTimer: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus ejectDvrHardDisk(String astrDriveId, boolean abIgnoreDependency, SlingCallback.SessionRequestCallback cb) 
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIEjectHDD(_sessionId, sslingReqCB, astrDriveId, abIgnoreDependency);
		SpmLogger.LOGString(TAG, "requestLog: ejectDvrHardDisk: " +  requestStatus);
		return requestStatus;
	}

	public String encryptEncode(String payload) {
		String responseStr = SlingSessionEngine.JNIEncryptEncode(payload);
		SpmLogger.LOGString(TAG, "encryptEncode : "+responseStr);
		return responseStr;
	}

	public SlingRequestStatus factoryReset( boolean abbooking, SlingCallback.SessionRequestCallback cb) 
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIFactoryReset(_sessionId, sslingReqCB, abbooking);
		SpmLogger.LOGString(TAG, "requestLog: factoryReset: " +  requestStatus);
		return requestStatus;
	}

	public String getAccountId() {
        return _accountId;
	}

	public String getAuthParams() {
		// Fetches the auth JSON from the engine on each call; nothing is cached here.
		String authJson = SlingSessionEngine.JNIGetAuthJson(_sessionId);
		SpmLogger.LOGString(TAG, "getAuthParams fetched json : "+ authJson);
		return authJson;
	}

	public String getAuthUrl() {
		String authUrl = SlingSessionEngine.JNIGetAuthUrl(_sessionId);
		SpmLogger.LOGString(TAG, "getAuthUrl fetched url : "+ authUrl);
		return authUrl;
	}

	@Override
    public AuthorizationParams getAuthorizationParams() {
        return _slingAuthorization;
	}

	@Override
    public int getCCPreview(ViewGroup parentView, String article, SpmClosedCaptionTextAttribs attribs, SpmClosedCaptionWindowAttribs windowAttribs) {
        // A preview can be shown before any tune: the renderer is created on demand with null
        // options instead of _ccOptions.
        if (_closedCaptionHandle == null) {
            _closedCaptionHandle = SpmCCRenderHandler.GetCCRenderHandler(_appContext);
            _closedCaptionHandle.initClosedCaption(null);
        }
        return _closedCaptionHandle.getCCPreview(parentView, article, attribs, windowAttribs);
	}

	public List<SlingCCService> getCCServices() {
		 // Null until a renderer exists, that is before the first tune or getCCPreview, and again
		 // after a stop.
		 return (_closedCaptionHandle != null ? SlingCCServiceImpl.getServiceList(_closedCaptionHandle) : null);
	}

	@Override 
	public void getCachedSessionEvents() {
		// Turns event caching off at once: a zero duration takes the immediate branch.
		cacheSessionEvents(false, 0);
		SpmLogger.LOGString(TAG, "requestLog: getCachedSessionEvents...");
	}
	

	public SlingRequestStatus getConfiguredChannels(SlingCallback.SessionRequestCallback cb) 
	{
		
		SSSlingRequestStatus requestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestConfiguredChannels.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue(), 0, null);
		
		ConnectionInfo connectionInfo = getConnectInfo();
		if ( connectionInfo!= null ) {
			AustinSessionHandler sessionHandler = new AustinSessionHandler(_appContext, cb, _handlerUI);
			String password = connectionInfo.getPassword();
            // The password "admin" from the connection info is replaced by the one in the
            // registered box identity when that identity exists.
            if (password != null && password.equals("admin")) {
                password = _boxIdentityParams != null ? _boxIdentityParams.getPassword() : password;
            }
            sessionHandler.setBoxIdentity(connectionInfo.getIp(), connectionInfo.getPort() + "", connectionInfo.getFinderId(), password, Utils.getZipCode(_appContext));
			
			requestStatus = sessionHandler.getConfiguredChannelList();
		}
		
		SpmLogger.LOGString(TAG, "requestLog: getConfiguredChannels: " +  requestStatus);
		return requestStatus;
	}

	public ConnectionInfo getConnectInfo() 
	{
		SSConnectionInfo dwrConnectInfo = new SSConnectionInfo();
		SlingSessionEngine.JNIGetConnectionInfo(_sessionId, dwrConnectInfo);
		return dwrConnectInfo;
	}

	public SlingRequestStatus getConnectionNetwork(SlingCallback.SessionRequestCallback cb) 
	{
		SlingRequestStatus requestStatus = null;
		SpmLogger.LOGString(TAG, "requestLog: getConnectionNetwork: " +  requestStatus);
		return requestStatus;
	}

    @Override
    public ESlingVideoAspectOptions getDisplayVideoAspect() {
        // Auto is returned when no streaming handler exists yet or it has been dropped by a stop.
        ESlingVideoAspectOptions eSlingVideoAspectOptions = ESlingVideoAspectOptions.ESlingVideoAspectAuto;
		if( _localStreamingSessionHandler != null){
			eSlingVideoAspectOptions = _localStreamingSessionHandler.getDisplayVideoAspect();
		}
		return eSlingVideoAspectOptions;
    }

    public SlingRequestStatus getDvrHardDiskConfig(SlingCallback.SessionRequestCallback cb) 
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIGetDVRProps(_sessionId, sslingReqCB);
		SpmLogger.LOGString(TAG, "requestLog: getDvrHardDiskConfig: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus getDvrProperties(SlingCallback.SessionRequestCallback cb)
	{
		// Same engine request as getDvrHardDiskConfig.
		return getDvrHardDiskConfig(cb);
	}

	public SlingRequestStatus getDvrRecordings(int liStartIndex, int liRange, SlingCallback.SessionRequestCallback cb) 
	{
		// Recordings newest first, for the given start index and count.
		return getRecordedPrograms(SlingDVRConstants.ProgramSortOptions.SortOptions_DateDesc, liStartIndex, liRange,  cb);
	}


	public SlingRequestStatus getDvrSchedules(int liStartIndex,int liRange, SlingCallback.SessionRequestCallback cb) 
	{
		// Scheduled timers in ascending date order, without merging and without airing GUIDs.
		return getSchedules(SlingDVRConstants.TimerRequestType.TimerRequestType_Scheduled, SlingDVRConstants.ProgramSortOptions.SortOptions_DateAsc, liStartIndex, liRange, false, false, cb);
	}

	public SlingRequestStatus getHardDiskSpace(SlingCallback.SessionRequestCallback cb) 
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		// Always asks the engine for hard-disk space with the fixed option value 1.
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIGetHDDSpace(_sessionId, sslingReqCB, 1);
		SpmLogger.LOGString(TAG, "requestLog: getHardDiskSpace: " +  requestStatus);
		return requestStatus;

	}

	public SlingStatus getLastSessionStatus()
	{
		return SlingSessionEngine.JNIgetLastSessionStatus(_sessionId);
	}

	public SlingStatus getLastVideoStatus(){
		return SlingSessionEngine.JNIgetLastVideoStatus(_sessionId);
	}

	public String getLineupId()
	{
		return SlingSessionEngine.JNIGetLineupId(_sessionId);
	}

	public SlingRequestStatus getRecordedEpisodes(ProgramSortOptions sortOption, String seriesId, int numLevels, int maxRecords, SlingCallback.SessionRequestCallback cb)
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestGetRecordedEpisodes.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);

		MovRecordFetchController movRecordFetch = new MovRecordFetchController(_appContext, cb);
		if(MovRecordFetchController.isFetchFromCloud())
		{
			// On the cloud path an empty or null series id makes no request and returns null;
			// otherwise the pending status is returned before the controller's load reports
			// through cb.
			if(seriesId != null && seriesId.length() > 0)
			{
				requestStatus = movRecordFetch.getSlingRequestStatus(true, false);
				movRecordFetch.loadFranchiseRecordings(seriesId, maxRecords);
			}
			SpmLogger.LOGString(TAG, "requestLog: getRecordedEpisodes: " +  requestStatus);
		}else{
			DVRProgramGenreFilterType eProgramFilterType = DVRProgramGenreFilterType.ProgramFilterType_All;

			requestStatus = SlingSessionEngine.JNIGetRecordedEpisodes(_sessionId, sslingReqCB, eProgramFilterType.getValue(), sortOption.getValue(), "", seriesId, "", numLevels, maxRecords);
			SpmLogger.LOGString(TAG, "requestLog: getRecordedEpisodes: " +  requestStatus);
		}

		return requestStatus;
	}

	public SlingRequestStatus getRecordedPrograms(ProgramSortOptions sortOption, int startIndex, int range, SlingCallback.SessionRequestCallback cb) 
	{

		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestGetDvrRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}

		SlingRequestStatus requestStatus = null;

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		DVRProgramGenreFilterType eProgramFilterType = DVRProgramGenreFilterType.ProgramFilterType_All;
		MovRecordFetchController movRecordFetch = new MovRecordFetchController(_appContext, cb);
		if(MovRecordFetchController.isFetchFromCloud())
		{
			String requestType = MovRecordFetchController.getRecordRequestType(true, sortOption).getValue();
			if(requestType != null) {

				requestStatus = movRecordFetch.getSlingRequestStatus(true, false);
				movRecordFetch.getRecordingsFromSlingCloud(requestType, startIndex, range);
			}else{
				requestStatus = movRecordFetch.getSlingRequestStatus(false, true);
			}
		}else{
			requestStatus = SlingSessionEngine.JNIGetRecordedPrograms(_sessionId, sslingReqCB, eProgramFilterType.getValue(), sortOption.getValue(), "", "", startIndex, range);
		}

		SpmLogger.LOGString(TAG, "requestLog: getRecordedPrograms: " +  requestStatus);
		return requestStatus;
	}

	@Override
	public String getSendHttpRequest(String objHost, String objRequest, String objHeader, String objRequestBody, String contentType, int httpRequestType, int contentLength) {

		// The response, even null, goes to Utils.buildSendHttpRequestResponse, which turns it into
		// the string returned.
		HttpSetupResponse resp = SlingSessionEngine.JNISendHttpRequest(_sessionId, objHost, objRequest, objHeader, objRequestBody, contentType, httpRequestType, contentLength);
		if(resp != null) {
			SpmLogger.LOGString(TAG, "getSendHttpRequest : response = " + resp.toString());
		} else {
			SpmLogger.LOGString(TAG, "getSendHttpRequest : response = NULL");
		}
		return Utils.buildSendHttpRequestResponse(resp);
	}

	public SlingCallback.SessionCallback getSessionCallback() 
	{
		// Null before setSessionCallback or an early cacheSessionEvents has built the event
		// handler; registerSession relies on this to return the previous callback.
		return (_localNonStreamingSessionHandler != null ? _localNonStreamingSessionHandler.getSessionCallback() : null);
	}

	public long getSessionId() {
		return _sessionId;
	}

	public String getThumbnailServerBaseURL()
	{
		String thumbnailServerBaseUrl = SlingSessionEngine.JNIGetThumbnailServerBaseURL(_sessionId);
		SpmLogger.LOGString(TAG, "getThumbnailServerBaseURL fetched URL : "+ thumbnailServerBaseUrl);
		return thumbnailServerBaseUrl;
	}

	public SlingRequestStatus getTimerInfo(SlingBaseData data, SlingCallback.SessionRequestCallback cb) {
		// Takes the timer id from a schedule or from a timer record; any other data type leaves it
		// null. It then asks the engine for one entry (index -1, range 1) sorted by title. Null
		// data returns null without a request.
		SlingRequestStatus requestStatus = null;
		if(data != null)
		{
			String recordingId = null;

			if (data.getBaseType().equals(ESlingDataType.ESlingDataSchedule) ) {
				SSDVRScheduleInfo recordingInfo = (SSDVRScheduleInfo)data;
				recordingId = recordingInfo.getDVRTimerId();
			} else if(data.getBaseType().equals(ESlingDataType.ESlingDataTimer)) {
				SSDVRTimerInfo timerInfo = (SSDVRTimerInfo)data;
				recordingId = timerInfo.getTimerId();
			}
			SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
			requestStatus	= SlingSessionEngine.JNIGetDVRTimers( _sessionId,sslingReqCB, recordingId, -1, 1, ProgramSortOptions.SortOptions_TitleAsc.getValue());
		}
		SpmLogger.LOGString(TAG, "requestLog: getTimerInfo: " +  requestStatus);
		return requestStatus;
	}



	public SlingRequestStatus getTimers(ProgramSortOptions sortOption, int startIndex, int range, SlingCallback.SessionRequestCallback cb){

		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestGetDvrSchedules.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB =  new SSSessionRequestCallback(cb, _callbackHandler);
		MovRecordFetchController movRecordFetch = new MovRecordFetchController(_appContext, cb);
		if(MovRecordFetchController.isFetchFromCloud())
		{
			if(MovRecordFetchController.getRecordRequestType(false, sortOption).getValue() != null) {

				requestStatus = movRecordFetch.getTimerSlingRequestStatus(true);
				movRecordFetch.fetchTimerRules();
			}else{
				requestStatus = movRecordFetch.getTimerSlingRequestStatus(false);
			}
		}else {
			requestStatus = SlingSessionEngine.JNIGetDVRTimers(_sessionId, sslingReqCB, null, startIndex, range, sortOption.getValue());
		}

		SpmLogger.LOGString(TAG, "requestLog: getTimers: " +  requestStatus);
		return requestStatus;

	}

	public SlingRequestStatus getSchedules(TimerRequestType timerType, ProgramSortOptions sortOption, int startIndex, int range, boolean merge, boolean includeAiringGUID, SlingCallback.SessionRequestCallback cb) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestGetDvrSchedules.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}

		SlingRequestStatus requestStatus = null;

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		MovRecordFetchController movRecordFetch = new MovRecordFetchController(_appContext, cb);
		if(MovRecordFetchController.isFetchFromCloud())
		{
			String requestType = MovRecordFetchController.getRecordRequestType(false, sortOption).getValue();
			if(requestType != null) {

				requestStatus = movRecordFetch.getSlingRequestStatus(true, false);
				movRecordFetch.getRecordingsFromSlingCloud(requestType, startIndex, range);
			}else{
				requestStatus = movRecordFetch.getSlingRequestStatus(false, true);
			}
		}else {
			requestStatus = SlingSessionEngine.JNIGetDVRSchedules(_sessionId, sslingReqCB, timerType.getValue(), startIndex, range, sortOption.getValue(), merge, includeAiringGUID);
		}
		SpmLogger.LOGString(TAG, "requestLog: getSchedules: " +  requestStatus);
		return requestStatus;
	}
	
	private String getITMAJwt() {
		// Fetched again on every call; setupHttpRequest uses it as the bearer token for each
		// outgoing request.
		String itmaJwt = SlingSessionEngine.JNIGetItmaJwt(_sessionId);
		SpmLogger.LOGString(TAG, "getITMAJwt: itmaJwt received, length = " + itmaJwt.length());
		return itmaJwt;
	}

	public void initClosedCaptions()
	{
		SpmLogger.LOGString(TAG, "requestLog: initClosedCaptions");
		if(_closedCaptionHandle == null){
			_closedCaptionHandle = SpmCCRenderHandler.GetCCRenderHandler(_appContext);
			_closedCaptionHandle.initClosedCaption(_ccOptions);
		} else {
			_closedCaptionHandle.setCCOptions(_ccOptions, -1);
		}

		if(_localStreamingSessionHandler != null) {
			_localStreamingSessionHandler.setCCHandler(_closedCaptionHandle);
		}
	}

	@Override
	public boolean isConnected() {
		return SlingSessionEngine.JNIIsPlayerConnected(_sessionId);
	}

	public boolean isControlConnected() {
        // True only when the engine's last session status is Ready or Connected; a null status or
        // any other code counts as disconnected, which is what the error-restart runnables test.
        boolean isConnected = false;
        SlingStatus status = getLastSessionStatus();
        if(status != null && (status.getCode() == ESlingSessionStatusEvents.ESlingSessionStatusReady.getValue()
                || status.getCode()== ESlingSessionStatusEvents.ESlingSessionStatusConnected.getValue())){
            isConnected = true;
        }
        return isConnected;
	}

    @Override
    public boolean isDisplayVideoAspect() {
        boolean isDisplayVideo = false;
		if(_localStreamingSessionHandler != null){
			isDisplayVideo = _localStreamingSessionHandler.isDisplayVideoAspect();
		}
		return isDisplayVideo;
    }

    public boolean isFeatureSupported(ESlingBoxFeature feature) {

		// A null feature returns false without asking the engine.
		if(feature != null) {
			boolean support = SlingSessionEngine.JNIIsFeatureSupported(_sessionId, feature.value);
            SpmLogger.LOGString(TAG, "requestLog: isFeatureSupported : feature : " + feature +", support : " + support);
			return support;
		} else {
			SpmLogger.LOGString(TAG, "requestLog: isFeatureSupported : Invalid request parameter");
			return false;
		}
	}

	public boolean isStreaming() {
		return SlingSessionEngine.JNIIsPlayerStreaming(_sessionId);
	}

	public SlingRequestStatus loadThumbnailImages(final String astrDvrId, SlingCallback.SessionRequestCallback cb)
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		boolean isPrimary =true;
		String filePath =null;
		String folderPath ;
		if(_appContext != null) {
			PackageManager packageManager = _appContext.getPackageManager();
			String packageName=_appContext.getPackageName();
			try {
				folderPath = packageManager.getPackageInfo(packageName, 0).applicationInfo.dataDir;
			}
			catch (PackageManager.NameNotFoundException e) {
				SpmLogger.LOGString(TAG, "loadThumbnailImages Error Package name not found ");
				folderPath = packageName;
			}
			SpmLogger.LOGString(TAG, "folderPath = "+folderPath);
			filePath = folderPath + "/dvrthumbnail.mtn";
			SpmLogger.LOGString(TAG, "filePath = "+filePath);
		}
		SpmLogger.LOGString(TAG,"loadThumbnailImages, dvrId="+astrDvrId+", storagePath=" + filePath+", callback="+cb);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNILoadThumbnailImages(_sessionId, astrDvrId, isPrimary, filePath, sslingReqCB);
		SpmLogger.LOGString(TAG, "requestLog: loadThumbnailImages = "+ requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus pause( ) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestPause.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		if (_localStreamingSessionHandler != null) {
            _localStreamingSessionHandler.pausePlayer();
		}
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIPause(_sessionId);
		SpmLogger.LOGString(TAG, "requestLog: pause: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus pauseEx(String fingerId){

        SpmLogger.LOGString(TAG, "requestLog: PauseEx: airingGuid : " +  fingerId);
		if (_localStreamingSessionHandler != null) {
            _localStreamingSessionHandler.pausePlayer();
		}
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIPauseEx(_sessionId, fingerId);
		SpmLogger.LOGString(TAG, "requestLog: PauseEx: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus preTune(String channelId) 
	{
		SpmLogger.LOGString(TAG, "preTune LIVE external++ channelId = "+channelId);
		return preTuneInternal(channelId);
	}

	public SlingRequestStatus preTuneInternal(String channelId)
	{
		SlingRequestStatus requestStatus = SlingSessionEngine.JNISSPreTune(_sessionId, 1, true, channelId);
		return requestStatus;
	}

	public void printStreamTimeList(SlingStatus statusInfo)
	{
		try {
			if(_startTimeList!=null && _startTimeList.size() > 0)
			{
				_startTimeList.add(new Date());
				for(int i=0; i < _startTimeList.size(); i++)
				{
					if(i==0)
						SpmLogger.LOGString(TAG, "LogStream started @ "+ DateFormat.getDateTimeInstance().format(_startTimeList.get(i)));
					else if(i == _startTimeList.size()-1)
						SpmLogger.LOGString(TAG, "LogStream stopped @ "+ DateFormat.getDateTimeInstance().format(_startTimeList.get(i))+", due to: "+statusInfo+", Streamed for: "+ Utils.printDifference(_startTimeList.get(0), _startTimeList.get(i)));
					else
						SpmLogger.LOGString(TAG, "LogStream restarted @ "+ DateFormat.getDateTimeInstance().format(_startTimeList.get(i)));
				}

				// Clearing lets the next stream start a new list; any throwable during logging is
				// swallowed so a stop is never interrupted.
				_startTimeList.clear();
			}
		}
		catch(Throwable Te){}
	}

	public SlingRequestStatus protectRecording(String aDvrId, boolean bProtect, SlingCallback.SessionRequestCallback cb) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestProtectRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		// An empty id returns null; otherwise protect or unprotect maps to the matching DVR
		// operation through JNIUpdateRecording.
		if(!TextUtils.isEmpty(aDvrId))
		{
			int dvrOp = DVROperation.EDVROpProtect.getValue();
			if(!bProtect){
				dvrOp = DVROperation.EDVROpUnProtect.getValue();
			}
			requestStatus = SlingSessionEngine.JNIUpdateRecording(_sessionId,sslingReqCB, aDvrId, dvrOp);
			
		}
		SpmLogger.LOGString(TAG, "requestLog: protectRecording: " +  requestStatus);
		return requestStatus;
	}



	public SlingRequestStatus rebootBox() 
	{
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIrebootBox(_sessionId);
		SpmLogger.LOGString(TAG, "requestLog: reboot box: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus reconfigureHdd(int hostRef,  int isReconfigure,
			int maxSeriesRecordings, boolean ecoHddUnformatted,
			String deviceId
			, String hddCapacity, boolean allDrivesDiscovered,SlingCallback.SessionRequestCallback cb)
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIreconfigureHdd(_sessionId, sslingReqCB, hostRef, isReconfigure ,
				maxSeriesRecordings, ecoHddUnformatted, deviceId
				, hddCapacity ,  allDrivesDiscovered);
		
		
		SpmLogger.LOGString(TAG, "requestLog: reconfigure HDD: " +  requestStatus);
		return requestStatus;
	}

	@Override
	public SlingCallback.SessionCallback registerSession(SlingBoxIdentityParams boxIdentityParams, SlingCallback.SessionCallback sessionCallback) 
	{
		if( boxIdentityParams != null) {
			if( boxIdentityParams.getPassword() == null || boxIdentityParams.getPassword().isEmpty())
				boxIdentityParams.setPassword("<DEFAULT_BOX_PASSWORD>");
			setBoxIdentity(boxIdentityParams);
		}
		// Read before setSessionCallback replaces it, so the previous callback is what is
		// returned.
		SlingCallback.SessionCallback callback = getSessionCallback();
		if( sessionCallback != null )
			setSessionCallback(sessionCallback);
		return callback;
	}

	public void registerSetupVideoCallback(SlingCallback.SessionVideoCallback sessionCallback)
	{
		if(_localStreamingSessionHandler != null)
			_localStreamingSessionHandler.setSetupSessionVideoCallback(sessionCallback);
	}

	public void registerVideoView(final Surface surface, final View aView, final SlingCallback.SessionVideoCallback streamingSessionCallback) 
	{
		SpmLogger.LOGString(TAG, "requestLog: registerVideoView surface, _localStreamingSessionHandler = " + _localStreamingSessionHandler);
		if (_localStreamingSessionHandler == null) {
			_localStreamingSessionHandler = new LocalStreamingSessionHandler(_sessionId, _analyticsHandler, _callbackHandler, _handlerUI);
			_localStreamingSessionHandler.setContext(_appContext);
			_localStreamingSessionHandler.setStreamingSessionListener(new StreamingSessionListener());
			SlingSessionEngine.JNISSRegisterVideoListener(_localStreamingSessionHandler, _localStreamingSessionHandler, _sessionId);
			int videoProfile = SBHLSPlayer.getVideoProfile();
			String clientDevice = SpmControlHelper.getClientCapabilityType();

			if(clientDevice == null) {
				if(5 == videoProfile) {
					clientDevice = HIGH_PROFILE_CLIENT_TYPE;
				} else if(4 == videoProfile) {
					clientDevice = MAIN_PROFILE_CLIENT_TYPE;
				}
			}
			SlingSessionEngine.JNISetClientDeviceType(_sessionId, clientDevice);
			SlingSessionEngine.JNIEnableID3(_sessionId,!SBHLSPlayer.isTsPlaybackEnabled());
		}
        this.sessionVideoCallback = streamingSessionCallback;
		_localStreamingSessionHandler.setSessionVideoCallback(streamingSessionCallback);
        _localStreamingSessionHandler.setSurface(surface,aView);
		_localStreamingSessionHandler.setPlayerPropertiesToOpenMax(true);
	}

	public SlingRequestStatus releaseGuideRequest(int aReqHandle)
	{
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIReleaseGuideRequest(_sessionId, aReqHandle);
		SpmLogger.LOGString(TAG, "requestLog: releaseGuideRequest: " +  requestStatus);
		return requestStatus;
	}

	

	public SlingRequestStatus restoreFranchiseRecording(String productionId, SlingCallback.SessionRequestCallback cb) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestRestoreFranchiseRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		if(!TextUtils.isEmpty(productionId))
		{
			int dvrOp = DVROperation.EDVROpRestoreRecordingsFranchise.getValue();
			requestStatus = SlingSessionEngine.JNIUpdateRecording(_sessionId, sslingReqCB, productionId, dvrOp);
		}
		SpmLogger.LOGString(TAG, "requestLog: restoreFranchiseRecording: " +  requestStatus);
		return requestStatus;
	}
	
	
	public SlingRequestStatus restoreRecording(String dvrId, SlingCallback.SessionRequestCallback cb) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestRestoreRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		if(!TextUtils.isEmpty(dvrId))
		{
			int dvrOp = DVROperation.EDVROpRestore.getValue();
			requestStatus = SlingSessionEngine.JNIUpdateRecording(_sessionId, sslingReqCB, dvrId, dvrOp);
			
		}
		SpmLogger.LOGString(TAG, "requestLog: restoreRecording: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus resume( ) 
	{

		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestResume.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		// The local player resumes first, and the internal-resume flag is cleared so the handler
		// sees this as a client resume, unlike the one made inside a tune.
		if (_localStreamingSessionHandler != null) {
			_localStreamingSessionHandler.resumePlayer(false);
			_localStreamingSessionHandler.setResumedInternally(false);
		}
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIResume(_sessionId);
		SpmLogger.LOGString(TAG, "requestLog: resume: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus safeHddEject(String aDriveId, boolean abimmediate, SlingCallback.SessionRequestCallback cb) 
	{
		return ejectDvrHardDisk(aDriveId,abimmediate,cb);
	}

	public SlingRequestStatus seek( boolean seekForward, int timeInSec) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSeek.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}

		SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamStatsInfoPlayerSeekState.value, new Integer(ESlingThirdPartyProperty.ESlingValSeekStatesSeekStart.value));

		String seekTimePTS = "";
		if (_localStreamingSessionHandler != null) {
			_localStreamingSessionHandler.flush(false);
            _localStreamingSessionHandler.pausePlayer();
            seekTimePTS = _localStreamingSessionHandler.getHexRenderingPTS(); // Get current rendering position 
            _localStreamingSessionHandler.resetPTS(); //Reseting for time interpolation
            _localStreamingSessionHandler.seekToPTS(timeInSec); //to get current time for interpolation
		}
		SlingRequestStatus requestStatus = SlingSessionEngine.JNISeek(seekForward, _sessionId, (seekForward ? timeInSec: timeInSec), seekTimePTS);

		requestStatus.isSuccess();
		SpmLogger.LOGString(TAG, "requestLog: seek: " +  requestStatus);
		return requestStatus;

		
	}

	public void setAccountId(String accountId) {
		// Kept locally for getAccountId and also pushed to the engine.
		_accountId = accountId;
		SlingSessionEngine.JNISetAccountId(_sessionId, accountId);

	}

	@Override
	public void setAnalyticsOptOut(boolean optOut) {
        SpmLogger.LOGString(TAG, "requestLog: setAnalyticsOptOut : optOut : " +  optOut);
        if (_analyticsHandler != null) {
            _analyticsHandler.setAnalyticsOptOut(optOut);
        }
	}

    @Override
	public void setAppInBackground(boolean isInBGEnabled) {
		SpmLogger.LOGString(TAG, "requestLog: setAppInBackground : isBackground : " +  isInBGEnabled);
		SlingSessionEngine.JNISetAppInBackground(_sessionId, isInBGEnabled);
	}
	@Override
	public void setAssetDataForNextTune(StreamContentInfo streamContentInfo) {
		SpmLogger.LOGString(TAG, "requestLog: setAssetDataForNextTune : " +  streamContentInfo);
		if (streamContentInfo != null) {
			streamContentInfoForTune = (StreamContentInfoImpl)streamContentInfo;
		}
	}
	@Override
	public void setAuthorizationFields(AuthorizationParams slingAuthorization) {

		_slingAuthorization = slingAuthorization;
        SSAuthorization slingAuthorizationImpl = (SSAuthorization) slingAuthorization;
		String oauthTokenSecret = slingAuthorizationImpl.getOauthToken();
        String oauthSecret = slingAuthorizationImpl.getOauthTokenSecret();

		String oauthUserGuid = slingAuthorizationImpl.getUserGuid();
        String oauthClientProduct = slingAuthorizationImpl.getClientProduct();
        String oauthClientPlatform = slingAuthorizationImpl.getClientPlatform();

		String oauthConsumerKey = slingAuthorizationImpl.getConsumerKey();
        String oauthConsumerSecret = slingAuthorizationImpl.getConsumerSecret();

		String cmwBaseUrl = slingAuthorizationImpl.getCmwBaseUrl();
        String cmsBaseUrl = slingAuthorizationImpl.getCmsBaseUrl();

		int dvrStatus = slingAuthorizationImpl.getDvrStatus().getValue();
		// Defaults the analytics profile to the user GUID and the type Admin; setProfileGUID or
		// setProfileType replace them, and setStreamContentInfo sends them again on every tune.
		_profileGuid = oauthUserGuid;
		_profileType = "Admin";
		List<String> subscriptionPack = slingAuthorizationImpl.getSubscriptionpacks();
		if(subscriptionPack != null){
			// Each pack is sent as its own property call, in list order.
			for(int count =0; count< subscriptionPack.size();count++) {
				SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoSubscriptionPacks.value, subscriptionPack.get(count));
			}
		}
		SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoBillingZipcode.value, slingAuthorizationImpl.getBillingZipcode());
		String appVersion = "";
		String clientDevice;
		try {
			// If package info cannot be read the stack trace is printed and the version stays "".
			appVersion = _appContext.getPackageManager().getPackageInfo(_appContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Device string has the form manufacturer:device:model, taken from Build.
		clientDevice = Build.MANUFACTURER +":"+Build.DEVICE+":"+Build.MODEL;

		SpmLogger.LOGString("TAG", "Authorisation : appVersion : "+appVersion+", clientDevice : "+clientDevice);

		MovRecordFetchController.saveAuthorizationParams(slingAuthorizationImpl);
		SlingSessionEngine.JNISetAuthorizationFields(_sessionId, oauthTokenSecret, oauthSecret
				, oauthUserGuid, oauthConsumerKey, oauthConsumerSecret, oauthClientProduct ,oauthClientPlatform ,cmwBaseUrl, cmsBaseUrl
				, dvrStatus, appVersion, clientDevice, slingAuthorizationImpl.getJwt(), slingAuthorizationImpl.getUserEmail());
		SpmLogger.LOGString(TAG, "requestLog: setAuthorizationFields: " +  null);
	}

	public void setBoxIdentity(SlingBoxIdentityParams boxIdentityParams)
	{
		_boxIdentityParams = boxIdentityParams;
	}

	public void setCCEnabled(boolean bEnabled)
	{
		if(_ccOptions != null){
			_ccOptions.setVisibility(bEnabled);
			if(_closedCaptionHandle != null) {
				_closedCaptionHandle.setCCOptions(_ccOptions, 2);
			}
		}
	}

    public SlingRequestStatus setCCService(SlingCCService service) {
        return SlingCCServiceImpl.selectCCSservice(_closedCaptionHandle,service);
    }
	public void setCCSettings(ClosedCaptionConfig ccConfig,	SpmClosedCaptionOptions options) 
	{
		createCCSettings(ccConfig, options);
		if(_ccOptions != null && _closedCaptionHandle != null) {
			_closedCaptionHandle.setCCOptions(_ccOptions, -1);
		}

		SpmLogger.LOGString(TAG, "requestLog: setCCSettings: " +  null);
	}

	@Override
	public void setCloudFetchFlag(boolean istrue) {
		MovRecordFetchController.setFetchFromCloud(istrue);
	}

	public void setDVRSunshineFlag(boolean abDVRSunshineFlag)
	{
		SlingSessionEngine.JNISetDVRSunshineFlag(_sessionId, abDVRSunshineFlag);
	}
	public void setDisplayAspect(boolean bForceAspectRatio)
	{
		if(_localStreamingSessionHandler != null) {
			_localStreamingSessionHandler.setDisplayAspect(bForceAspectRatio);
		}
	}

	public SlingRequestStatus setDvrProperties(String pin,String zip, boolean ignoreHDDSpaceCheck,
                                                   SlingCallback.SessionRequestCallback cb) 
	{
		SlingRequestStatus requestStatus = configureDvrHardDisk(0, 0,
				99, false,
				pin,zip, ignoreHDDSpaceCheck, cb);
		return requestStatus;
	} 

	@Override
	public void setGeoInfo(GeoInfo info) {
		SpmLogger.LOGString(TAG, "requestLog: setGeoInfo : " + info);
		if(info != null) {
			GeoInfoImpl geoInfoImpl = (GeoInfoImpl) info;
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoLatitude.value, geoInfoImpl.getLatitude());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoLongitude.value, geoInfoImpl.getLongitude());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoCity.value, geoInfoImpl.getCity());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoCountry.value, geoInfoImpl.getCountry());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoIPAddress.value, geoInfoImpl.getIPAddress());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoISPInfo.value, geoInfoImpl.getISPInfo());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoZipcode.value, geoInfoImpl.getZipcode());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoDma.value, geoInfoImpl.getDma());
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoRegion.value, geoInfoImpl.getRegion());
		}
	}

	public SlingRequestStatus setLiveVideoRecording(boolean bSetRecording) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestLiveRecordEx.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNISetVideoRecording(_sessionId, bSetRecording);
		SpmLogger.LOGString(TAG, "requestLog: setLiveVideoRecording: " +  requestStatus);
		return requestStatus;
	}
	@Override
	public SlingRequestStatus setLiveVideoRecordingEx(String aChannelId, String aLineUpId, String aScheduleOffset, SlingRecordCriteria records, boolean abTitleRecording)
	{
		int iPriority = records.getPriority();
		int recordFreq = records.getRecordingFrequency().getValue();
		int iMinutesBefore = records.getMinutesLate();
		int iMinutesAfter = records.getMinutesEarly();
		int iMaxInstance = records.getMaxSeriesRecordings();

		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIsetVideoRecordingEx(_sessionId, aChannelId, aLineUpId, aScheduleOffset
				, iPriority, recordFreq, abTitleRecording, iMinutesBefore
				, iMinutesAfter, iMaxInstance);
		SpmLogger.LOGString(TAG, "requestLog: setLiveVideoRecordingEx: " +  requestStatus);
		return requestStatus;
	}

	public void setProfileGUID(String profileGUID) {
		// An empty string keeps the current GUID and sends nothing, so only non-empty values reach
		// analytics.
		if( !"".equals(profileGUID)) {
			_profileGuid = profileGUID;
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoProfileGuid.value, profileGUID);
		}
	}

	public void setProfileType(String profileType) {
		if( !"".equals(profileType)) {
			_profileType= profileType;
			SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoProfileType.value, profileType);
		}
	}

	public SlingRequestStatus setProgramRecording(long u64TuningTimePostEpoch,
			String aCallSign, String astrIdCount, SlingRecordCriteria records,
			boolean abTitleRecording, SlingCallback.SessionRequestCallback cb, boolean isDvrId, int iDuration)
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSetRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb,_callbackHandler);

		int iPriority = records.getPriority();
		int recordFreq = records.getRecordingFrequency().getValue();
		int iMinutesBefore = records.getMinutesLate();
		int iMinutesAfter = records.getMinutesEarly();
		int iMaxInstance = records.getMaxSeriesRecordings();
		// For example a tuning time of 0 becomes 00:00:00:01:01:1970:5.
		String scheduleOffset = getParsedTime(u64TuningTimePostEpoch);

		SlingRequestStatus requestStatus = SlingSessionEngine.JNISetRecording(_sessionId, sslingReqCB,  scheduleOffset, aCallSign
				, astrIdCount, iPriority, recordFreq, abTitleRecording, iMinutesBefore, iMinutesAfter
				, iMaxInstance, isDvrId, iDuration );

		SpmLogger.LOGString(TAG, "requestLog: setProgramRecording: " +  requestStatus);
		return requestStatus;
	}

	@Override
	public SlingRequestStatus setProgramRecordingEx(String lineupId, String channelId,
													String airingId, SlingRecordCriteria records,
													boolean isEpisodeIdOrMpxId, SlingCallback.SessionRequestCallback cb, boolean isBroadcast)
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSetRecordingEx.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb,_callbackHandler);

		int iPriority = records.getPriority();
		int recordFreq = records.getRecordingFrequency().getValue();
		int iMinutesBefore = records.getMinutesLate();
		int iMinutesAfter = records.getMinutesEarly();
		int iMaxInstance = records.getMaxSeriesRecordings();

		SlingRequestStatus requestStatus = SlingSessionEngine.JNISetRecordingEx(_sessionId, sslingReqCB, lineupId, channelId
				, airingId, iPriority, recordFreq, isEpisodeIdOrMpxId, iMinutesBefore, iMinutesAfter
				, iMaxInstance,isBroadcast );

		SpmLogger.LOGString(TAG, "requestLog: setProgramRecording: " +  requestStatus);
		return requestStatus;
	}

	/**
	 *
	 * @param property setProperty
	 * @param value object of the property
	 */
	public void setProperty(ESlingProperty property, Object value)
	{
		if(property != null) {
			SpmLogger.LOGString(TAG, "requestLog: setProperty : propertyKey = " + property.value);
			SlingSessionEngine.JNISetProperty(_sessionId, property.value, value);
		} else {
			SpmLogger.LOGString(TAG, "requestLog: setProperty : Invalid propertyKey parameter");
		}

	}

	public void setSessionCallback(SlingCallback.SessionCallback sessionCallback) {

		if (_localNonStreamingSessionHandler == null) {
			_localNonStreamingSessionHandler = new LocalNonStreamingSessionHandler(sessionCallback, _analyticsHandler, _callbackHandler);
            if (Utils.isStreamRestartEnabled())
			_localNonStreamingSessionHandler.setLocalNonStreamingSessionListener(new LocalNonStreamingListenerImpl());
			_localNonStreamingSessionHandler.setSessionId(_appContext,_sessionId);
		} else {
			_localNonStreamingSessionHandler.updateSessionCalllback(sessionCallback);
            _localNonStreamingSessionHandler.setSessionId(_appContext,_sessionId);
		}
	}
	@Override
	public void setStreamContentInfo(StreamContentInfo streamContentInfo) {
        SpmLogger.LOGString(TAG, "requestLog: setStreamContentInfo : " + streamContentInfo);
		SlingSessionAnalytics.setStreamContentInfo(_sessionId,streamContentInfo);
		SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoProfileGuid.value, _profileGuid);
		SlingSessionEngine.JNISetAnalyticsProperty(_sessionId, ESlingThirdPartyProperty.ESlingStreamInfoProfileType.value, _profileType);
	}

	public void setStreamFromUnconfigBox(boolean streamOption){
		SlingSessionEngine.JNISetStreamFromUnconfigBox(_sessionId,streamOption);
	}

	public void setUIHandler(Handler handlerUI, boolean abAvoidUICallback) 
	{
		SpmLogger.LOGString(TAG, "setUIHandler: aHandlerUI: " + handlerUI + " , aAvoidUICallback: " + abAvoidUICallback);
		_handlerUI = handlerUI;
		if (abAvoidUICallback) {
			_callbackHandler = null;
		} else {
			_callbackHandler = handlerUI;
		}
	}

	public SlingRequestStatus setVideoQuality(ESlingVideoQualityOptions eVideoQuality) 
	{
		SSSlingRequestStatus requestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSetQuality.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue(), 0, null);
		if(_sessionId != 0) {

			SlingSessionEngine.JNISSSetQualityOption(_sessionId, eVideoQuality.getValue());
			requestStatus.m_iStatusCode = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
		}

		SpmLogger.LOGString(TAG, "requestLog: setVideoQuality: " +  requestStatus);
		return requestStatus;
	}

	@Override
    public boolean setVolume(float leftVolume) {
        boolean isVolumeSet = false;
		if(_localStreamingSessionHandler != null){
            isVolumeSet = _localStreamingSessionHandler.setVolume(leftVolume);
        }
		return isVolumeSet;
    }
    public void setupHttpRequest(JSRequest jsRequest, JSCallback jsCallback, String astrHostname, String astrObjName, String astrReqHeader, String strApi, String aliasName, int aiPort, int aiRequestType)
	{
		
		SpmLogger.LOGString(TAG, "setupHttpRequest: hostname: " + astrHostname);
		SpmLogger.LOGString(TAG, "setupHttpRequest: objName: " + astrObjName);
		SpmLogger.LOGString(TAG, "setupHttpRequest: reqHeader: " + astrReqHeader);
		String aUrl = astrHostname + "/" + astrObjName;
		SpmLogger.LOGString(TAG, "setupHttpRequest: URL: " + aUrl);
		HttpRequest.getHttpRequestResponse(_appContext,jsRequest, jsCallback, aUrl, getITMAJwt(),strApi,aliasName,aiPort,aiRequestType);
	}

	public SlingRequestStatus setupUnconfigureOption(int iUnconfigureOption)
	{
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNISetupUnconfigureOption(_sessionId, iUnconfigureOption);
		
		
		SpmLogger.LOGString(TAG, "requestLog: setupUnconfigureOption: " +  requestStatus);
		return requestStatus;
		
	}

	public SlingRequestStatus skipRestoreSchedule(String aTimerId, boolean aAccurateSkip, SlingCallback.SessionRequestCallback cb) {
		// Passes the timer id and accurate-skip flag to the engine, filling every other field with
		// empty strings and zeros.
		SlingRequestStatus requestStatus = null;
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSkipRestoreTimer.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);

		requestStatus = SlingSessionEngine.JNISkipRestoreTimer(_sessionId, sslingReqCB, aAccurateSkip, "", aTimerId, "", 0, "", "", 0, "", 0, 0, 0);
		
		
		SpmLogger.LOGString(TAG, "requestLog: skipRestoreSchedule: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus skipSchedules(String aTimerId, String aRecordingId, SlingCallback.SessionRequestCallback cb) 
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestSkipTimer.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		if(!TextUtils.isEmpty(aTimerId)) {
			requestStatus = SlingSessionEngine.JNISkipSchedules(_sessionId, sslingReqCB, aTimerId ,aRecordingId );
		}
		SpmLogger.LOGString(TAG, "requestLog: skipSchedules: " +  requestStatus);
		return requestStatus;
		
	}

	public SlingRequestStatus start()  
	{
		SlingRequestStatus requestStatus = null;
		SpmLogger.LOGString(TAG, "start");
		if(_boxIdentityParams != null) {

			Utils.saveFinderIdAndLineupId(_appContext, _boxIdentityParams.getFinderId());

			createCCSettings(ClosedCaptionConfig.Default, null);

			String finderId = _boxIdentityParams.getFinderId();
			String password = _boxIdentityParams.getPassword();

            // Each pair of hex digits becomes one entry: "0A1B" gives [10, 27]; an odd length
            // drops the last digit.
            short[] finderArray = new short[finderId.length() / 2];
			// A parse failure leaves the remaining bytes zero and the start continues
			try {
				for (int i = 0, j = 0; j < finderArray.length; i += 2, ++j)
					finderArray[j] = (short) Integer.parseInt(finderId.substring(i, i + 2), 16);
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
            SpmDumpLog.setInit(_appContext, true);
			SpmLogger.LOGString(TAG, "start: "+finderId);
			setThumbnailParams();
			requestStatus = SlingSessionEngine.JNISSStart(_localNonStreamingSessionHandler, _sessionId, 82, finderArray, password,_boxIdentityParams.getReceiverID());

			// Both analytics and the event handler keep the start request id so later events can
			// be matched to this start.
			if(requestStatus != null) {
				_analyticsHandler.setStartRequestId(requestStatus.getRequestId());
				_localNonStreamingSessionHandler.setStartReqId(requestStatus.getRequestId());
			}
		}
		SpmLogger.LOGString(TAG, "requestLog: start: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus stop() 
	{
		clientInitiatedStop = true;
		printStreamTimeList(null);
		if (_localStreamingSessionHandler != null) {
            _localStreamingSessionHandler.stopVideo();
            _localStreamingSessionHandler = null;
		}
		_closedCaptionHandle = null ;
        SpmDumpLog.setInit(_appContext, false);
        if(_localNonStreamingSessionHandler != null ) {
            _localNonStreamingSessionHandler.startCachingSessionEvents(false);
        }
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIStop(_sessionId);
		SpmLogger.LOGString(TAG, "requestLog: stop: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus stopRecordingInProgress(String aChannelId,SlingCallback.SessionRequestCallback cb) {
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestStopRecording.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		SSSlingRequestStatus requestStatus = null;
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		if(!TextUtils.isEmpty(aChannelId)) {
			requestStatus		= SlingSessionEngine.JNIStopRecordingInProgress(_sessionId, sslingReqCB, aChannelId);
		}
		SpmLogger.LOGString(TAG, "requestLog: stopRecordingInProgress: " +  requestStatus);

		return requestStatus;
	}

	public SlingRequestStatus stopVideo(boolean userStop) 
	{
		SlingSessionEngine.JNIStopAnalyticsSession(_sessionId);
		SlingSessionEngine.JNIResetAutoConnectState(_sessionId);	//	Reset all the autoconnect parameters	
		return stopVideoInternal(true, userStop);
	}

	public void subscribeForVideoEvent(int liEventMask)
	{
		if(_sessionId != 0) {
			clientSlingSessionVideoEventsMask = liEventMask;
			SlingSessionEngine.JNISSSubscribeForVideoEvent(_sessionId, liEventMask | 4);
		}
	}

	public SlingRequestStatus tune(String astrChannelId) 
	{
		SpmLogger.LOGString(TAG, "tune LIVE external++");

		if((_localStreamingSessionHandler==null) || (_localStreamingSessionHandler.getChannelNumber()==null) || (astrChannelId == null) || (_localStreamingSessionHandler.getChannelNumber().equalsIgnoreCase(astrChannelId) == false))
		{
			SpmLogger.LOGString(TAG, "tune LIVE external same channel, avoiding conviva session reset");
			resetAnalyticsSession();
		}
		setStreamContentInfo(streamContentInfoForTune);
		return tuneLiveInternal(astrChannelId);
	}

	public SlingRequestStatus tuneDVRInternal(String astrDvrId, PlaybackOptions aPlaybackOptions, int aSeekPosition)
	{
		if(liveOnly){
			SlingRequestStatus slingRequestStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestTuneDvr.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue(), 0, null);
			return slingRequestStatus;
		}
		// Starting any tune clears a previous client stop and any reconnection state, and marks
		// the session as DVR for the retune logic.
		clientInitiatedStop = false;
		liveStreamFlag = false;
		sessionState = null;

		//Always reset the CC handle before attempting to tune
		_closedCaptionHandle = null;

		SSSlingRequestStatus requestStatus = null;

		subscribeForVideoEvent(9);

		// A request for the id already playing gets InvalidOperation, posted to the handler and
		// returned; StartOver skips the check so the same recording can restart.
		if (_localStreamingSessionHandler != null && PlaybackOptions.PlaybackOptions_StartOver != aPlaybackOptions) {
			SSSlingRequestStatus reqStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestTuneDvr.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusInvalidOperation.getValue(), 0, null);

			String dvrId = _localStreamingSessionHandler.getChannelNumber();
			if (astrDvrId != null && astrDvrId.equalsIgnoreCase(dvrId)) {
				_localStreamingSessionHandler.postSlingRequestStatus(reqStatus);
				SpmLogger.LOGString(TAG, "requestLog: tune(dvr): " + reqStatus);
				return reqStatus;
			}
		}

		// Resumes the engine's paused stream and marks the resume as internal so the handler does
		// not treat it as a client resume.
		if(_localStreamingSessionHandler != null && _localStreamingSessionHandler.isPaused()){
			_localStreamingSessionHandler.setResumedInternally(true);
			SlingSessionEngine.JNIResume(_sessionId);
		}

		initClosedCaptions();

		_analyticsHandler.OnPreStart();
		// A start is timed only when nothing is streaming; a tune during playback is logged as a
		// channel change.
		if(!isStreaming())
		{
			_startTimeList.add(new Date());
			SpmLogger.LOGString_MarkerLog(TAG, "Client calling Start DVR stream on...", true, true, true);
		}
		else
		{
			SpmLogger.LOGString_MarkerLog(TAG, "Client calling Tune DVR channel on...", false, true, true);
		}

		boolean bForceActiveStb = true;
		setProperty(ESlingProperty.ESlingPropertyClientConnectionType, SlingSessionAnalytics.getConnectionTypePlatform());

		requestStatus = SlingSessionEngine.JNISSTuneDVR(_sessionId, 1, bForceActiveStb, astrDvrId, aPlaybackOptions.getValue(), aSeekPosition);

		// Update the video state in LocalStreamingSessionHandler only after making the tune call to control
		String prvDvrId = null;
		if (_localStreamingSessionHandler != null) {
			prvDvrId = _localStreamingSessionHandler.getChannelNumber();
			_localStreamingSessionHandler.setChannelNumber(astrDvrId, aSeekPosition, aPlaybackOptions);
		}

		boolean flushIfNotStreaming = false;

		if(requestStatus != null)
		{
			if (_localStreamingSessionHandler != null) {
				// On Failure the previous id is put back, so the same-id check and the retune
				// logic still see what is actually playing.
				if (requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue()) {
					_localStreamingSessionHandler.setChannelNumber(prvDvrId, aSeekPosition, aPlaybackOptions);
				}
                if (requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue()) {
                    flushIfNotStreaming = true;
                    _localStreamingSessionHandler.resetExoPTS();
                }
			}

			_analyticsHandler.setStartVideoRequestId(requestStatus.getRequestId());
			// Pending is reported to the caller as Success and skips OnPostStart; Success and
			// every other code call OnPostStart.
			if(requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusPending.getValue()){
				requestStatus.m_iStatusCode = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
				if(_localStreamingSessionHandler != null)
				{
					_localStreamingSessionHandler.resetExoPTS();
				}
			}else
				_analyticsHandler.OnPostStart();
			// After Success the player is flushed for the new request id, using the streaming
			// state read after the tune.
			if(_localStreamingSessionHandler != null && flushIfNotStreaming) {
				boolean streaming = isStreaming();
				_localStreamingSessionHandler.flushWithRespectToReqId(streaming, requestStatus.getRequestId(), true);
			}
		}

		setStreamContentInfo(streamContentInfoForTune);
		SpmLogger.LOGString(TAG, "requestLog: tune(dvr): " + requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus tuneLiveInternal(String astrChannelId)
	{
		SSSlingRequestStatus requestStatus ;
		String channelId = null;

		clientInitiatedStop = false;
		liveStreamFlag = true;
		sessionState = null;

		//Always reset the CC handle before attempting to tune
		_closedCaptionHandle = null; 

		// Read before anything changes; it decides start-time logging and the later flush, unlike
		// the DVR path, which reads it again after the tune.
		boolean streaming = isStreaming();
		boolean flushIfNotStreaming = false;

		subscribeForVideoEvent(1);

		if(_localStreamingSessionHandler!= null) {
			SSSlingRequestStatus reqStatus = new SSSlingRequestStatus(ESlingRequestType.ESlingRequestTune.getValue(), Utils.random5digitNum(), ESlingRequestResultCode.ESlingRequestStatusInvalidOperation.getValue(), 0, null);

			channelId = _localStreamingSessionHandler.getChannelNumber();
			// While streaming, an empty channel id gets InvalidOperation without reaching the
			// engine; "A" against current "a" also counts as the same channel.
			if(streaming && astrChannelId!=null && astrChannelId.length() == 0)
			{
				_localStreamingSessionHandler.postSlingRequestStatus(reqStatus);
				SpmLogger.LOGString(TAG, "requestLog: tune(live): isStreaming && astrChannelId " +  reqStatus);
				return reqStatus;
			}

			if(astrChannelId != null && astrChannelId.equalsIgnoreCase(channelId))
			{
				_localStreamingSessionHandler.postSlingRequestStatus(reqStatus);
				SpmLogger.LOGString(TAG, "requestLog: tune(live): astrChannelId " + reqStatus);
				return reqStatus;
			}
			// The new channel is stored before the engine call, unlike the DVR path, so listener
			// updates of lastLiveChannelNumber happen here.
			_localStreamingSessionHandler.setChannelNumber(astrChannelId, -1, PlaybackOptions.PlaybackOptions_None);
			if(_localStreamingSessionHandler.isPaused()){
			    _localStreamingSessionHandler.setResumedInternally(true);
			    SlingSessionEngine.JNIResume(_sessionId);
            }
		}

		initClosedCaptions();

		_analyticsHandler.OnPreStart();
		if(!streaming)
		{
			_startTimeList.add(new Date());
			SpmLogger.LOGString_MarkerLog(TAG, "Client calling Start stream on...", true, true, true);
		}
		else
		{
			SpmLogger.LOGString_MarkerLog(TAG, "Client calling Tune channel on...", false, true, true);
		}

		boolean bForceActiveStb = true;
		setProperty(ESlingProperty.ESlingPropertyClientConnectionType, SlingSessionAnalytics.getConnectionTypePlatform());

		requestStatus = SlingSessionEngine.JNISSTune(_sessionId, 1, bForceActiveStb, astrChannelId);
		if(requestStatus != null)
		{
			_analyticsHandler.setStartVideoRequestId(requestStatus.getRequestId());
			// Success flushes afterwards, resets PTS and reports post-start; Pending is reported
			// to the caller as Success with only a PTS reset; other codes only report post-start.
			if(requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue())		
			{
                flushIfNotStreaming = true;
				if(_localStreamingSessionHandler != null) {
					_localStreamingSessionHandler.resetExoPTS();
				}
				_analyticsHandler.OnPostStart();
			}
			else if(requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestStatusPending.getValue()){
				requestStatus.m_iStatusCode = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
				if(_localStreamingSessionHandler != null){
						_localStreamingSessionHandler.resetExoPTS();
				}
			}
			else
				_analyticsHandler.OnPostStart();

			if(_localStreamingSessionHandler != null) {
				// On Failure the channel seen before the tune is put back; the flush runs only
				// after Success.
				if(requestStatus.getCode() == ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue())
					_localStreamingSessionHandler.setChannelNumber(channelId, -1, PlaybackOptions.PlaybackOptions_None);
				if(flushIfNotStreaming)
					_localStreamingSessionHandler.flushWithRespectToReqId(streaming, requestStatus.getRequestId(), true);
			}
		}

		setStreamContentInfo(streamContentInfoForTune);

		SpmLogger.LOGString(TAG, "requestLog: tune(live): " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus unconfigureDVR(SlingCallback.SessionRequestCallback cb) 
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIUnConfigureDVR(_sessionId, sslingReqCB);
		
		SpmLogger.LOGString(TAG, "requestLog: unconfigureDVR: " +  requestStatus);
		return requestStatus;
	}

	public SlingRequestStatus unconfigureDvrHardDisk(
			String   hddId, boolean ignoreDependency, SlingCallback.SessionRequestCallback cb)
	{
		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIUnPairHDD(_sessionId, sslingReqCB, hddId , ignoreDependency);
		SpmLogger.LOGString(TAG, "requestLog: unconfigureDvrHardDisk: " +  requestStatus);
		return requestStatus;
	}

	@Override
	public SlingRequestStatus updateBoxParams(SlingBoxIdentityParams boxIdentityParams) {
		if(boxIdentityParams != null) {
			SpmLogger.LOGString(TAG,"updateBoxParams: received boxIdentityParams = " + boxIdentityParams.getFinderId() + ", "+boxIdentityParams.getReceiverID());
			String finderId = boxIdentityParams.getFinderId();
			String password = boxIdentityParams.getPassword();
			short[] finderArray = new short[finderId.length() / 2];
			// A parse failure leaves the remaining bytes zero and the update continues
			try {
				for (int i = 0, j = 0; j < finderArray.length; i += 2, ++j)
					finderArray[j] = (short) Integer.parseInt(finderId.substring(i, i + 2), 16);
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return SlingSessionEngine.JNIUpdateBoxParams(_sessionId, finderArray, password,boxIdentityParams.getReceiverID());
		} else {
			SpmLogger.LOGString(TAG,"updateBoxParams FAILED : _boxIdentityParams = null");
		}
		return null;
	}

	public SlingRequestStatus updateTimer(SlingTimerInfo timerInfoObject, SlingCallback.SessionRequestCallback cb)
	{
		SlingRecordCriteria recordCriteria;
		int timerAttribute = 0;
		if(timerInfoObject instanceof FranchiseRecordingRule){
			recordCriteria = timerInfoObject.getRecordingCriteria();
		} else {
			SSDVRTimerInfo timerInfo = (SSDVRTimerInfo) timerInfoObject;
			timerAttribute = timerInfo.getTimerAttribute();
			recordCriteria = timerInfo.getRecordingCriteria();
		}

		SSSessionRequestCallback sslingReqCB = new SSSessionRequestCallback(cb, _callbackHandler);
		String timerId = timerInfoObject.getTimerId();
		int priority = recordCriteria.getPriority();
		int recFrequency = recordCriteria.getRecordingFrequency().getValue();
		boolean isFranchiseChange = timerInfoObject.isProtected();
		int minutesEarly = recordCriteria.getMinutesEarly();
		int minutesLate = recordCriteria.getMinutesLate();
		SSSlingRequestStatus requestStatus = SlingSessionEngine.JNIUpdateTimer(_sessionId, sslingReqCB, timerId, priority, recFrequency, timerAttribute, isFranchiseChange, minutesEarly, minutesLate);
		SpmLogger.LOGString(TAG, "requestLog: updateTimer: " +  requestStatus);
		return requestStatus;
		
	}

	@Override
    public void setDisplayAspect(ESlingVideoAspectOptions videoAspect) {
		if(_localStreamingSessionHandler != null){
			_localStreamingSessionHandler.setDisplayAspect(videoAspect);
		}
	}

	public SlingRequestStatus seek(int Etime) {
		// Seeks with seekForward false.
		return seek(false, Etime);
	}

	public SlingRequestStatus tune(String astrDvrId, PlaybackOptions aPlaybackOptions) {
		// Tunes with seek position -1.
		return tune(astrDvrId, aPlaybackOptions, -1);
	}

	private void resetAnalyticsSession()
	{
		if(_localStreamingSessionHandler != null)
			_localStreamingSessionHandler.setFirstFrame(false);
		
		SlingSessionEngine.JNIStopAnalyticsSession(_sessionId);
		SlingSessionEngine.JNIResetAutoConnectState(_sessionId);
		SlingSessionEngine.JNIStartAnalyticsSession(_sessionId);		
	}

	@Override
	public SlingRequestStatus tune(String astrDvrId, PlaybackOptions aPlaybackOptions, int aSeekPosition) {
		SpmLogger.LOGString(TAG, "tune DVR external++");

		// Starts a new analytics session for a different or unknown id, and always for StartOver
		// at position 0, since that replays the recording from its beginning.
		if((_localStreamingSessionHandler==null) || ((PlaybackOptions.PlaybackOptions_StartOver == aPlaybackOptions) && (aSeekPosition == 0))  ||(_localStreamingSessionHandler.getChannelNumber()==null) || (astrDvrId == null) || (astrDvrId.equalsIgnoreCase(_localStreamingSessionHandler.getChannelNumber()) == false))
		{
			SpmLogger.LOGString(TAG, "tune DVR external same DVR with startOver, avoiding conviva session reset");
			resetAnalyticsSession();
		}
		setStreamContentInfo(streamContentInfoForTune);
		return tuneDVRInternal(astrDvrId, aPlaybackOptions, aSeekPosition);
	}


	public class StreamingSessionListener implements LocalStreamingSessionHandler.ILocalStreamingSessionListener
	{
		String _channelNumber = null;
		int _startPosition = -1;
		/**
		 * Handler whose error restart is in progress; non-null blocks a second restart until this
		 * one finishes or fails.
		 */
		LocalStreamingSessionHandler _errorStreamingSessionHandler = null;
		SlingRequestStatus _stopVideoStatus = null;

		@Override
		public boolean onAsyncVideoError(final LocalStreamingSessionHandler localStreamingSessionHandler)
		{
			if(Utils.isStreamRestartEnabled()) {
                // Acts only when restart is enabled, no restart is in progress and the error comes
                // from the current handler; returning false lets the handler report the error
                // itself.
                if (_errorStreamingSessionHandler == null && _localStreamingSessionHandler != null && _localStreamingSessionHandler == localStreamingSessionHandler) {
                    Handler handler = _handlerUI;
                    if (handler == null)
                        handler = _callbackHandler;
                    if (handler != null) {
                        _errorStreamingSessionHandler = _localStreamingSessionHandler;
                        _channelNumber = _localStreamingSessionHandler.getChannelNumber();
                        _startPosition = _localStreamingSessionHandler.getStartPosition();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // In the delayed run, a connected link stops the video without
                                // marking a client stop, which leads to
                                // videoStopOnAsynVideoErrorComplete; if that stop fails the error
                                // is posted with true. A lost link stops the player and posts it
                                // with false.
                                if(_errorStreamingSessionHandler == null ||clientInitiatedStop)
                                    return;
                                if(isControlConnected()){
                                    SpmLogger.LOGString(TAG, "onAsyncVideoError:: isControlConncted");
                                    _stopVideoStatus = stopVideoInternal(false, false);
                                    if(_stopVideoStatus == null || _stopVideoStatus.isSuccess() == false){
                                        _errorStreamingSessionHandler.postAsyncVideoError(true);
                                        _errorStreamingSessionHandler = null;
                                    }
                                } else {
                                    _errorStreamingSessionHandler.stopVideo();
                                    _errorStreamingSessionHandler.postAsyncVideoError(false);
                                    _errorStreamingSessionHandler = null;
                                }
                            }
                        }, localStreamingSessionHandler.getVideoErrorPostDelay());
                        return true;
                    }
                }
            }
			return false;
		}

		@Override
		public boolean videoStopOnAsynVideoErrorComplete(final LocalStreamingSessionHandler localStreamingSessionHandler) {

			boolean handled = false;
			if (_errorStreamingSessionHandler != null && _errorStreamingSessionHandler == localStreamingSessionHandler && _localStreamingSessionHandler == null
					&& (_stopVideoStatus != null && _stopVideoStatus.isSuccess()) ) {

                Handler handler = _handlerUI;
                if(handler == null)
                    handler = _callbackHandler;

                if(handler!= null) {
                    handled = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(_errorStreamingSessionHandler != null && !clientInitiatedStop) {
                                if(isControlConnected()) {
                                    SpmLogger.LOGString(TAG, "videoStopOnAsynVideoErrorComplete:: isControlConncted");
                                    // The old handler is put back as current before retuning, so
                                    // the tune methods act on it; stopVideoInternal has cleared
                                    // its channel, so the repeat-channel check does not reject the
                                    // retune.
                                    _localStreamingSessionHandler = _errorStreamingSessionHandler;
                                    _errorStreamingSessionHandler.setRestarting(true,false);
                                    SlingRequestStatus requestStatus = null;
                                    if(clientInitiatedStop == false){
                                        // A saved start position of 0 or more means a DVR stream
                                        // and is resumed there; -1 means live.
                                        if(-1 < _startPosition) {
                                            requestStatus = tuneDVRInternal(_channelNumber,PlaybackOptions.PlaybackOptions_Resume,_startPosition);
                                        } else {
                                            requestStatus = tuneLiveInternal(_channelNumber);
                                        }
                                        _analyticsHandler.setAutoConnect(true);
                                    }
                                    if( requestStatus != null && requestStatus.isSuccess()) {
                                        _errorStreamingSessionHandler.setRestarting(true,true);
                                        _errorStreamingSessionHandler.postAsyncVideoError(false);
                                        _errorStreamingSessionHandler.setStreamingSessionListener(StreamingSessionListener.this);
                                    } else {
                                        _errorStreamingSessionHandler.setRestarting(false,false);
                                        _localStreamingSessionHandler = null;
                                        _errorStreamingSessionHandler.postAsyncVideoError(true);
                                    }
                                } else {
                                    _errorStreamingSessionHandler.stopVideo();
                                    _errorStreamingSessionHandler.postAsyncVideoError(false);
                                }
                            }
                            // Cleared whether or not the restart worked, so the next error can
                            // start a new one.
                            _errorStreamingSessionHandler = null;
                        }
                    });
                } else {
                    handled = false;
                }
            }
			if(handled == false) {
                if (_errorStreamingSessionHandler != null)
                    _errorStreamingSessionHandler.postAsyncVideoError(false);
                _errorStreamingSessionHandler = null;
            }
			return handled;
		}

		@Override
		public void setChannelNumber(String channelNumber) {
				// Decided by liveStreamFlag at the moment the handler reports, so a channel set
				// during a DVR tune goes to lastDvrId.
				if(liveStreamFlag) {
					lastLiveChannelNumber = channelNumber;
				} else {
					lastDvrId = channelNumber;
				}
		}

		@Override
		public void onVideoErrorCallback(SlingStatus statusInfo) {
			printStreamTimeList(statusInfo);
		}

		@Override
		public void setVideoAsyncErrorStatus(SlingStatus statusInfo) {
			SpmLogger.LOGString(TAG,"setting last asyncVideoError to : "+statusInfo);
			lastVideoErrorStatus = statusInfo;
		}
	}

    private void postLastAsyncVideoError(final SlingStatus lastVideoError) {
        // Sent only through the callback handler; when callbacks avoid the UI handler, the error
        // is only logged.
        if(lastVideoError != null && _callbackHandler != null ) {
            _callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(sessionVideoCallback != null) {
                        sessionVideoCallback.OnSlingVideoError(lastVideoError);
                    } else {
                        SpmLogger.LOGString(TAG, "sessionVideoCallback is null, unable to send last asyncVideoError");
                    }
                }
            });
        } else {
            SpmLogger.LOGString(TAG, "callbackHandler is null, unable to send last asyncVideoError");
        }
    }

	private SlingRequestStatus stopVideoInternal(boolean clientInitiated, boolean userStop)
	{
		if(clientInitiated==true)
		{
			clientInitiatedStop = true;
			printStreamTimeList(null);
		}
		else
		{
			clientInitiatedStop = false;
		}
		if(_localStreamingSessionHandler != null){
			// Clearing the channel before dropping the handler lets a restart that puts this
			// handler back tune the same channel without the repeat check rejecting it.
			_localStreamingSessionHandler.setChannelNumber(null, -1, PlaybackOptions.PlaybackOptions_None);
			_localStreamingSessionHandler.stopVideo();
            _localStreamingSessionHandler = null;
		}
        _closedCaptionHandle = null;

        // userStop true sends KSE_StopReasonStreamBusy, false sends KSE_StopReasonUserCancelled.
        if(userStop) {
            _analyticsHandler.OnPreStop(KSE_StopReasonStreamBusy);
        } else {
            _analyticsHandler.OnPreStop(KSE_StopReasonUserCancelled);
        }
		SlingRequestStatus requestStatus = SlingSessionEngine.JNIStopVideo(_sessionId);
		_analyticsHandler.setStopVideoRequestId(requestStatus.getRequestId());
		SpmLogger.LOGString(TAG, "requestLog: stopVideo: " +  requestStatus);
		return requestStatus;

	}

	/**
	 * Formats seconds since the epoch as a GMT time string: hour, minute, second, month, day, year
	 * and day of week, joined by colons.
	 */
	public static String getParsedTime(long tuneTime) {
		GregorianCalendar gc = new GregorianCalendar();
		// Seconds are multiplied by 1000 for milliseconds; setting GMT after this recomputes the
		// fields in GMT for the same instant.
		gc.setTimeInMillis((tuneTime * 1000));
		// Create GMT time
		gc.setTimeZone(TimeZone.getTimeZone("GMT"));

		StringBuilder parsedTime = new StringBuilder();
		// HH:MM:SS:MM:DD:YYYY:DAY
		parsedTime.append(String.format(Locale.getDefault(), "%02d", gc.get(GregorianCalendar.HOUR_OF_DAY))).append(":");
		parsedTime.append(String.format(Locale.getDefault(), "%02d", gc.get(GregorianCalendar.MINUTE))).append(":");
		parsedTime.append(String.format(Locale.getDefault(), "%02d", gc.get(GregorianCalendar.SECOND))).append(":");
		// Calendar months start at 0, so 1 is added: January prints 01.
		parsedTime.append(String.format(Locale.getDefault(), "%02d", gc.get(GregorianCalendar.MONTH) + 1)).append(":");
		parsedTime.append(String.format(Locale.getDefault(), "%02d", gc.get(GregorianCalendar.DAY_OF_MONTH))).append(":");
		// The year is padded with spaces, not zeros, to four places; the day of week is 1 for
		// Sunday through 7 for Saturday.
		parsedTime.append(String.format(Locale.getDefault(), "%4d", gc.get(GregorianCalendar.YEAR))).append(":");
		parsedTime.append(String.format(Locale.getDefault(), "%d", gc.get(GregorianCalendar.DAY_OF_WEEK)));

		return parsedTime.toString();
	}
}
