/*
 * Sends OAuth-signed POST requests through the shared Volley queue to three cloud recording
 * endpoints: paged recordings of one type, the user's recording rules, and the recordings of one
 * franchise. Each outcome goes to the session callback given at construction, either as a success
 * status with a count and a list or as a failure status with count 0 and a null list. Credentials,
 * user GUID and base URL sit in static fields filled by saveAuthorizationParams, so every instance
 * uses the last saved values. When one of them is empty, each fetch falls back to player-engine
 * config values for the URL, key and secret. trashFlowFranchise switches the franchise filter to
 * deleted items.
 */
package com.renvito.slingPlayer.epg.rest;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.renvito.slingPlayer.epg.data.MyVolley;
import com.renvito.slingPlayer.epg.model.RecordingRules;
import com.renvito.slingPlayer.epg.model.record.FranchiseRecording;
import com.renvito.slingPlayer.epg.model.record.RecordingResponse;
import com.renvito.slingPlayer.slingClient.AuthorizationParams;
import com.renvito.slingPlayer.slingClient.SSAuthorization;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingCallback;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.CloudRecordRequestType;
import com.renvito.slingPlayer.slingClient.SlingDVRConstants.ProgramSortOptions;
import com.renvito.slingPlayer.slingClient.SlingRequestStatus;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;

/**
 *
 * Fetches cloud recordings and recording rules for the signed-in user.
 *
 */
public class MovRecordFetchController {
    private static final String TAG = "MovRecordFetch";
    /**
     * These are relative paths. A saved cmwBaseUrl gets a '/' put before them, but the config URL
     * is joined directly, so the config value must already end with '/'.
     */
    private static final String END_URL = "rec/v4/user-recordings";
    private static final String RULES_END_URL = "rec/v4/user-recrules";
    private static final String FRANCHISE_END_URL = "rec/v4/user-franchise-recordings";

    /**
     * Receives the result of every fetch started by this instance, including failures.
     */
    private SlingCallback.SessionRequestCallback aRecordFromCloudRequestCallback;
    private Context context;

    /**
     * Static and shared by all instances, and written only by saveAuthorizationParams. Until that
     * runs, all six fields are null and the fetches use the config URL, key and secret.
     */
    private static String userGuid;
    private static String tokenKey = null;
    private static String tokenSecretKey = null;
    private static String consumerKey = null;
    private static String consumerSecret = null;
    private static String cmwBaseUrl=null;

    /**
     * Only stored and read back in this class; no fetch here consults it.
     */
    private static boolean fetchFromCloud = false;
    /**
     * Package-visible. When true, loadFranchiseRecordings asks for recently deleted items
     * whichever tab is selected.
     */
    static boolean trashFlowFranchise = false;

    public MovRecordFetchController(final Context ctx, final SlingCallback.SessionRequestCallback cb) {
        this.context = ctx;
        this.aRecordFromCloudRequestCallback = cb;
    }

    /**
     * Callers run MyVolley.init(context) first, so the shared queue exists before a request is
     * added.
     */
    private void add(Request<?> request) {
        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Reads a value from the player engine singleton's configuration.
     */
    private String getMDConfigValue(String type, String tag, String key) {
        return SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(type, tag, key);
    }

    private void getBaseUrl(){
    }

    /**
     * Maps the recorded-only flag and sort option to a request type. For example, true with
     * DateDesc gives RecentlyRecorded, and false with RecentlyDeleted gives NotSupported, because
     * the pending branch has no deleted case.
     */
    public static CloudRecordRequestType getRecordRequestType(final boolean onlyRecorded, final ProgramSortOptions sortOption) {

        if (onlyRecorded) {
            // None and TitleAsc both fall back to name order.
            if (sortOption == ProgramSortOptions.SortOptions_None) {
                return CloudRecordRequestType.RecordedByName;
            } else if (sortOption == ProgramSortOptions.SortOptions_TitleAsc) {
                return CloudRecordRequestType.RecordedByName;
            } else if (sortOption == ProgramSortOptions.SortOptions_DateDesc) {
                return CloudRecordRequestType.RecentlyRecorded;
            } else if (sortOption == ProgramSortOptions.SortOptions_RecentlyDeleted) {
                return CloudRecordRequestType.RecentlyDeleted;
            }
        } else {
            if (sortOption == ProgramSortOptions.SortOptions_None) {
                return CloudRecordRequestType.PendingByName;
            } else if (sortOption == ProgramSortOptions.SortOptions_TitleAsc) {
                return CloudRecordRequestType.PendingByName;
            } else if (sortOption == ProgramSortOptions.SortOptions_DateDesc) {
                return CloudRecordRequestType.PendingByDate;
            }
        }

        // Reached for any sort option a branch doesn't list, including a null option.
        return CloudRecordRequestType.NotSupported;

    }

    private String getUserGuid() {
        return userGuid;
    }

    public static boolean isFetchFromCloud() {
        return fetchFromCloud;
    }

    /**
     * Only an SSAuthorization is used. Null or any other type returns early and keeps the
     * previously saved values; otherwise all six fields are overwritten, even with null.
     */
    public static void saveAuthorizationParams(final AuthorizationParams param) {

        if (null == param || !(param instanceof SSAuthorization)) {
            return;
        }

        SSAuthorization ssAuth = (SSAuthorization) param;
        userGuid = ssAuth.getUserGuid();
        tokenKey = ssAuth.getOauthToken();
        tokenSecretKey = ssAuth.getOauthTokenSecret();
        consumerKey = ssAuth.getConsumerKey();
        consumerSecret = ssAuth.getConsumerSecret();
        cmwBaseUrl =ssAuth.getCmwBaseUrl();
    }

    public static void setFetchFromCloud(boolean fetchFromCloud) {
        MovRecordFetchController.fetchFromCloud = fetchFromCloud;
    }

    public static void setTrashFlowFranchise(boolean trashFlowFranchise) {
        MovRecordFetchController.trashFlowFranchise = trashFlowFranchise;
    }

    /**
     * Posts the user GUID to the rules endpoint and reports the franchise recording rules with a
     * timer status.
     */
    public void fetchTimerRules() {
        MyVolley.init(context);

        // Generate the URL.
        String url = getMDConfigValue("support", "mov_login", "mov_record_url") + RULES_END_URL;
        // A non-empty saved base URL replaces the config URL; for example, base B gives
        // B/rec/v4/user-recrules.
        if(!TextUtils.isEmpty(cmwBaseUrl)){
            url = cmwBaseUrl + "/" + RULES_END_URL;
        }
        String key = getMDConfigValue("support", "mov_login", "mov_key_value");
        // Consumer key and secret saved at login override the configured defaults.
        if (!TextUtils.isEmpty(consumerKey)) {
            key = consumerKey;
        }
        String secret = getMDConfigValue("support", "mov_login", "mov_secret_value");
        if (!TextUtils.isEmpty(consumerSecret)) {
            secret = consumerSecret;
        }

        // Generate the payload for the record rules request.
        JSONObject payload = new JSONObject();
        // Copies the static GUID. When it is null, JSONObject.put removes the key, so the payload
        // has no "user" entry.
        final String userGuid = this.getUserGuid();
        try {
            payload.put("user", userGuid);
        } catch (JSONException e) {
            // On a JSON error the method returns without calling the callback, so the caller hears
            // nothing back.
            SpmLogger.LOGString_Message(TAG, "getRecordings failed: " + e);
            return;
        }

        // Log the URL here.
        SpmLogger.LOGString(TAG, "loadRecordingRules: " + url);

        // Let's invoke the API using Volley.
        RestRequest<RecordingRules> restRequest = new RestRequest<>(RecordingRules.class);
        // Signed for POST with the saved token pair and the chosen consumer key and secret,
        // matching the post() that sends it.
        add(restRequest.path(url)
                .tag("recording_rules")
                .type("application/json")
                .queryParam("platform", "android")
                .queryParam("product", "sling")
                .logtag(TAG, "fetchTimerRules")
                .body(payload)
                .retries(3)
                .sign("POST", tokenKey, tokenSecretKey, key, secret)
                .post(new Response.Listener<RecordingRules>() {
                    @Override
                    public void onResponse(RecordingRules response) {
                        SpmLogger.LOGString(TAG, "loadRecordingRules success: " + response);
                        // A null response ends here without calling the callback.
                        if (response == null) return;
                        ArrayList franchiseRecordingRules = new ArrayList<>(response.getFranchiseRecordingRules());
                        // The count passed is the size of the copied rules list.
                        aRecordFromCloudRequestCallback.OnSlingRequestResponse(getTimerSlingRequestStatus(true), franchiseRecordingRules.size(), franchiseRecordingRules);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError resp) {
                        // A null error is dropped without calling the callback.
                        if (resp == null) return;
                        SpmLogger.LOGString(TAG, "getRules from sling cloud failed: " + resp);
                        // Failure is reported with count 0 and a null list.
                        aRecordFromCloudRequestCallback.OnSlingRequestResponse(getTimerSlingRequestStatus(false), 0, null);
                    }
                }));

    }


    /**
     * Fetches one page of recordings of the given type, converting startIndex to a page number.
     */
    public void getRecordingsFromSlingCloud(final String recordingType, int startIndex, int numberOfRecordings) {
        // Page numbers count from 1 and assume 10 items per page, whatever numberOfRecordings is.
        // For example, startIndex 0 gives page 1, 10 gives page 2 and 25 gives page 3.
        int finalIndex = (startIndex / 10) +1;
        SpmLogger.LOGString(TAG, " " + finalIndex + " : " + numberOfRecordings);
        MyVolley.init(context);

        // Generate the URL.
        String url = getMDConfigValue("support", "mov_login", "mov_record_url") + END_URL;
        if(!TextUtils.isEmpty(cmwBaseUrl)){
            url = cmwBaseUrl + "/" + END_URL;
        }
        String key = getMDConfigValue("support", "mov_login", "mov_key_value");
        if (!TextUtils.isEmpty(consumerKey)) {
            key = consumerKey;
        }
        String secret = getMDConfigValue("support", "mov_login", "mov_secret_value");
        if (!TextUtils.isEmpty(consumerSecret)) {
            secret = consumerSecret;
        }

        // Generate the payload for the recording content request.
        JSONObject payload = new JSONObject();
        final String userGuid = this.getUserGuid();
        try {
            payload.put("type", recordingType);
            payload.put("user", userGuid);
            payload.put("ribbon_type", "ls");
            payload.put("page_size", numberOfRecordings);
            payload.put("page_number", finalIndex);
        } catch (JSONException e) {
            SpmLogger.LOGString_Message(TAG, "getRecordings failed: " + e);
            return;
        }

        // Let's invoke the API using Volley.
        RestRequest<RecordingResponse> restRequest = new RestRequest<>(RecordingResponse.class);
        add(restRequest.path(url)
                .queryParam("platform", "android")
                .queryParam("product", "sling")
                .logtag(TAG, "getRecordingsFromSlingCloud")
                .timeout(10000)
                .body(payload)
                .retries(3)
                .sign("POST", tokenKey, tokenSecretKey, key, secret)
                .post(new Response.Listener<RecordingResponse>() {
                    @Override
                    public void onResponse(RecordingResponse response) {
                        // With a null response no callback is made. Only the rs list is delivered;
                        // the ls list is just logged.
                        if (response != null) {
                            SpmLogger.LOGString(TAG, "getRecordings from cloud success: " + response);
                            SpmLogger.LOGString(TAG, "rsRecordingList " + response.getRsRecordingsList().size());
                            SpmLogger.LOGString(TAG, "lsRecordingList " + response.getLsRecordingList());
                            ArrayList<SlingBaseData> dynamicList = new ArrayList<>(response.getRsRecordingsList());
                            aRecordFromCloudRequestCallback.OnSlingRequestResponse(getSlingRequestStatus(true, false), dynamicList.size(), dynamicList);

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError resp) {
                        if (resp == null) return;
                        // isNotSupported is false, so this always reports the plain failure code.
                        aRecordFromCloudRequestCallback.OnSlingRequestResponse(getSlingRequestStatus(false, false), 0, null);
                        SpmLogger.LOGString(TAG, "getRecordings from sling cloud failed: " + resp);
                    }
                }));
    }

    /**
     * Builds the status for recording fetches. Success wins over not-supported: (true, any) gives
     * Success, (false, true) gives MethodNotSupported, and (false, false) gives Failure.
     * GetDvrRecording fills three of the fields, and the label is "recordFromCloud". Franchise
     * results use this status too.
     */
    public SlingRequestStatus getSlingRequestStatus(final boolean isSucccess, final boolean isNotSupported) {
        int retStatus;
        if (isSucccess)
            retStatus = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
        else if (isNotSupported)
            retStatus = ESlingRequestResultCode.ESlingRequestStatusMethodNotSupported.getValue();
        else
            retStatus = ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue();

        ESlingRequestType requestEnum = ESlingRequestType.ESlingRequestGetDvrRecording;
        final SlingRequestStatus status = new SSSlingRequestStatus(requestEnum.getValue(), requestEnum.getValue(), retStatus, requestEnum.getValue(), "recordFromCloud");
        return status;

    }


    /**
     * Same as getSlingRequestStatus but uses the GetDvrTimers type and the "rulesFromCloud" label,
     * and has no not-supported case.
     */
    public SlingRequestStatus getTimerSlingRequestStatus(final boolean isSucccess) {
        int retStatus;
        if (isSucccess)
            retStatus = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
        else
            retStatus = ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue();

        ESlingRequestType requestEnum = ESlingRequestType.ESlingRequestGetDvrTimers;
        final SlingRequestStatus status = new SSSlingRequestStatus(requestEnum.getValue(), requestEnum.getValue(), retStatus, requestEnum.getValue(), "rulesFromCloud");
        return status;

    }

    /**
     * Fetches every recording of one franchise, filtered by the selected tab, and delivers them as
     * one flat list.
     */
    public void loadFranchiseRecordings(final String franchiseUid, int tabSelected) {
        MyVolley.init(context);

        // Generate the URL.
        String url = getMDConfigValue("support", "mov_login", "mov_record_url") + FRANCHISE_END_URL;
        if(!TextUtils.isEmpty(cmwBaseUrl)){
            url = cmwBaseUrl+"/"+FRANCHISE_END_URL;
        }
        String key = getMDConfigValue("support", "mov_login", "mov_key_value");
        if (!TextUtils.isEmpty(consumerKey)) {
            key = consumerKey;
        }
        String secret = getMDConfigValue("support", "mov_login", "mov_secret_value");
        if (!TextUtils.isEmpty(consumerSecret)) {
            secret = consumerSecret;
        }

        // Generate the payload for the franchise recordings request.
        String filterString = tabSelected == 0 ? "recorded" : tabSelected == 1 ? "pending" : "";
        if (trashFlowFranchise) {
            filterString = "recently_deleted";
        }
        JSONObject payload = new JSONObject();
        final String userGuid = this.getUserGuid();
        try {
            payload.put("user", userGuid);
            payload.put("franchise", franchiseUid);
            payload.put("ribbon_type", "ls");
            payload.put("filter", filterString);
        } catch (JSONException e) {
            SpmLogger.LOGString_Message(TAG, "getRecordings failed: " + e);
            return;
        }

        // Log the URL here.
        SpmLogger.LOGString(TAG, "loadFranchiseRecordings URL : " + url);

        // Let's invoke the API using Volley.
        RestRequest<FranchiseRecording> restRequest = new RestRequest<>(FranchiseRecording.class);
        add(restRequest.path(url)
                .tag("franchise_recordings")
                .type("application/json")
                .queryParam("platform", "android")
                .queryParam("product", "sling")
                .logtag(TAG, "loadFranchiseRecordings")
                .body(payload)
                .retries(3)
                .sign("POST", tokenKey, tokenSecretKey, key, secret)
                .post(new Response.Listener<FranchiseRecording>() {
                    @Override
                    public void onResponse(FranchiseRecording response) {
                        SpmLogger.LOGString(TAG, "loadFranchiseRecordings success: " + response);
                        if (response == null) {
                            return;
                        }
                        // Missing or empty seasons produce no callback at all, not an empty
                        // success.
                        if (null != response.getRecordingSeasons() && response.getRecordingSeasons().size() > 0) {
                            final ArrayList<SlingBaseData> dynamicList = new ArrayList<>();
                            // Seasons are flattened in response order, so recordings keep their
                            // season grouping in sequence.
                            for (int i = 0; i < response.getRecordingSeasons().size(); i++) {
                                SpmLogger.LOGString(TAG, "response  :" + response.getRecordingSeasons().get(i).getRecordings());
                                dynamicList.addAll(response.getRecordingSeasons().get(i).getRecordings());
                            }
                            aRecordFromCloudRequestCallback.OnSlingRequestResponse(getSlingRequestStatus(true, false), dynamicList.size(), dynamicList);
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError resp) {
                        if (resp == null) {
                            return;
                        }
                        SpmLogger.LOGString(TAG, "loadFranchiseRecordings from sling cloud failed: " + resp);
                        SpmLogger.LOGString(TAG, "error : " + resp);
                        // Failure uses the recording status with count 0 and a null list, the same
                        // as getRecordingsFromSlingCloud.
                        aRecordFromCloudRequestCallback.OnSlingRequestResponse(getSlingRequestStatus(false, false), 0, null);
                    }
                }));
    }

}
