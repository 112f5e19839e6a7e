/*
 * Static helpers for the streaming client, with no instance state. Many getters read a value from
 * the player engine's configuration through GetConfigParam, usually under the support set and
 * content resource, parse it, and fall back to a built-in default when the value is absent or
 * malformed. Zip code, finder id, lineup id and JWTs are kept in the one private preferences file
 * named by PREF_NAME, so the save and get methods here share those keys. HTTP statuses are turned
 * into small internal codes, then into status names and a JSON reply. Volley requests and
 * responses are logged with field redaction and chunking of long text.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Request;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;

/**
 * Class containing various types of utilities
 */
public class Utils {

    /**
     * Keys and tags shared with callers; the zip code key is read by getZipCode and written by
     * saveLineupId in the same preferences file.
     */
    public static final int ACCESS_COARSE_LOCATION_PERMISSION_REQ_CODE = 0;
    public static final String PREF_NAME = "SPM2_Android";
    public static final String ZIP_CODE_PREF_KEY = "zip-code";
    public static final String TAG = "Utils";
    public static final String PROGRAMS_REQUEST_TAG = "ProgramsMove";
    public static final String CHANNELS_REQUEST_TAG = "ChannelsMove";
    public static final String MEDIAVIEW_REQUEST_TAG = "MediaView";

    /**
     * Config parameter names looked up in the engine configuration; most getters below pass them
     * as the middle argument of GetConfigParam with CONFIG_SET_SUPPORT and CONFIG_SET_RES_CONTENT.
     */
    public static final String CONFIG_MOV_ENV_NAME = "mov_environment_name";
    public static final String CONFIG_MOV_LOGIN = "mov_login";
    public static final String CONFIG_CONVIVA_PLAYER_NAME = "conviva-player-name";
    public static final String CONFIG_AIRING_URL = "airing-url";
    public static final String CONFIG_PROGRAM_URL = "program-url";
    public static final String CONFIG_FRANCHISE_URL = "franchise-url";
    public static final String CONFIG_MASTER_CHANNEL_URL = "master-channel-url";
    public static final String CONFIG_PROGRAM_FETCH = "program-fetch";
    public static final String CONFIG_PROGRAM_FETCH_NAME = "name";
    public static final String CONFIG_PROGRAM_FETCH_NAME_VALUE = "move";
    public static final String CONFIG_MOV_CMS_BASE_URL = "cms_baseurl";
    public static final String CONFIG_MOV_CMW_BASE_URL = "mov_cmw_baseurl";
    public static final String CONFIG_MOV_CMWNG_BASE_URL = "mov_cmwng_baseurl";
    public static final String CONFIG_MOV_UMS_URL = "mov_ums_url";
    public static final String CONFIG_MOV_USER_URL = "mov_user_url";
    public static final String CONFIG_ENABLE_STREAM_RESTART = "enable-stream-restart";
    public static final String CONFIG_CONTROL_RECONNECT_MAX_COUNT = "control-reconnect-count";
    public static final String CONFIG_SETUP_MANUAL_CONNECT_MSG = "setup-manual-connect-msg";
    public static final String CONFIG_SETUP_SCAN_ENABLED = "setup-scan-enabled";
    public static final String CONFIG_BUFFERING_THRESHOLD_COUNT = "buffering-threshold-count";
    public static final String CONFIG_PROGRAM_CACHE_TIME = "program-caching-time";
    public static final String CONFIG_CHANNEL_CACHE_TIME = "channel-caching-time";
    public static final String CONFIG_URL_NPV = "http://webapp.tvservice.example/npv/cfdir.json";
    public static final String CONFIG_URL = "http://webapp.tvservice.example/cfdir.json";
    public static final String CONFIG_SUPPORT_SETUP = "support-setup-productid";
    public static final String CONFIG_HDD_CONNECTED_TIMEOUT = "hdd-connect-timeout";
    public static final String CONFIG_SET_SUPPORT = "support";
    public static final String CONFIG_SET_RES_CONTENT = "content";
    public static final String CONFIG_MOV_CLIENT_PRODUCT = "mov_client_product";
    public static final String CONFIG_MOV_CLIENT_PLATFORM = "android";
    public static final String CONFIG_MOV_BACKEND_ENABLED = "mov-backend-enabled";
    public static final String CONFIG_NOTIFY_CACHED_EVENTS = "notify-cached-events";
    public static final String CONFIG_MOV_KEY_VALUE="mov_key_value";
    public static final String CONFIG_MOV_SECRET_VALUE="mov_secret_value";
    public static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    /**
     * Set, config and resource names used only by getExoplayerVersion, in that argument order.
     */
    private static final String STREAMING_EXO_VERSION = "exo-player-version";
    private static final String GENERIC_STREAMING_SET_NAME = "streaming";
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";


    /**
     * Provide default BufferingThresholdCount if respective device MD value is not available
     * @return
     */
    public static int getMDBufferingThresholdCount() {
        // Stays 0 when the engine has no value or the value is not an integer, so callers must
        // treat 0 as the default.
        int bufferingThresholdCount = 0;
        String bufferingThresholdCountString = Utils.getMDConfigValue(Utils.CONFIG_SET_SUPPORT, Utils.CONFIG_BUFFERING_THRESHOLD_COUNT, Utils.CONFIG_SET_RES_CONTENT);
        SpmLogger.LOGString(Utils.TAG, "getMDBufferingThresholdCount MD value : " + bufferingThresholdCountString);
        // Parsing is skipped for null or empty text; for example "5" yields 5, while "five"
        // throws, is caught and leaves 0.
        if (bufferingThresholdCountString != null && bufferingThresholdCountString.length() > 0) {
            try {
                bufferingThresholdCount = Integer.parseInt(bufferingThresholdCountString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SpmLogger.LOGString(Utils.TAG, "getMDBufferingThresholdCount final value = " + bufferingThresholdCount);
        return bufferingThresholdCount;
    }


    /**
     * Returns null, not an empty string, when no engine instance exists or the engine has no
     * value, so callers check for both null and empty.
     */
    public static String getMDConfigValue(String setName, String configName, String resName) {
        String configValue = null;

        // get the instance of current engine
        SpmEngine spmEngine = SpmStreamingEngine.getPlayerEngineInstance();

        if (null != spmEngine) {
            configValue = spmEngine.GetConfigParam(setName, configName, resName);
        }

        return configValue;
    }

    /**
     * Gets Zip Code from pref; returns an empty string if the stored value is not numeric
     * @param appContext Context of App
     * @return String String containing zip code
     */
    public static String getZipCode(Context appContext) {
        // Stays null when appContext is null, and null is returned as is; with a context the
        // preference default is "", so a missing zip code comes back as "".
        String zipCode = null;

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            zipCode = sharedPreferences.getString(ZIP_CODE_PREF_KEY, "");
        }
        if (zipCode != null && !zipCode.isEmpty()) {
            // Only parse success matters; z is not used, so the stored text is returned unchanged,
            // and "02134" keeps its leading zero.
            int z = 0;
            boolean cont = false;
            try {
                z = Integer.parseInt(zipCode);
                cont = true;
            } catch (Exception pe) {
                SpmLogger.LOGString(TAG, "jordan: zipcode Exception: " + pe);
            }
            if (cont) { // check if the value is numeric
                SpmLogger.LOGString(TAG, "jordan: zipcode: " + zipCode);
            } else {
                // Non-numeric text such as "SW1A" fails parseInt and is replaced by "", so callers
                // never receive a non-numeric zip code.
                zipCode = "";
            }
        }
        return zipCode;
    }

    public static int getHDDWaitTimeoutFromMD(){
        // Default wait of 16000 when the config value is empty or not an integer.
        int timeout = 16000;

        // Calls the engine instance directly, unlike getMDConfigValue, so an engine instance must
        // exist before this is called.
        String timeoutStr = SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(Utils.CONFIG_SET_SUPPORT,Utils.CONFIG_HDD_CONNECTED_TIMEOUT,Utils.CONFIG_SET_RES_CONTENT);
        if(!TextUtils.isEmpty(timeoutStr)){
            try {
                timeout = Integer.parseInt(timeoutStr);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return timeout;
    }

    /**
     * Maps a real HTTP status to the internal result code that getHttpRequestResponseCodeString
     * names: 200, 201 and 202 give 0, 304 gives 1, 400 gives 8, 401 gives 7, 408 gives 4 and 500
     * gives 9.
     */
    public static int getCodeForHttpStatusCode(int httpStatusCode){
        // Any status not listed below, for example 404 or 503, keeps 2, which
        // getHttpRequestResponseCodeString reports as HttpResponse_Failure.
        int responseCode = 2;
        switch(httpStatusCode){
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_ACCEPTED:
                responseCode = 0;
                break;

            case HttpURLConnection.HTTP_NOT_MODIFIED:
                responseCode = 1;
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                responseCode = 8;
                break;

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                responseCode = 7;
                break;

            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                responseCode = 4;
                break;

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                responseCode = 9;
                break;
        }

        return responseCode;
    }

    /**
     * Codes 3, 5, 6 and 10 to 14 are never produced by getCodeForHttpStatusCode; they come from
     * callers that set them directly.
     */
    public static String getHttpRequestResponseCodeString(int responseCode){
        // Code 2 has no case of its own and falls through to this default, as does any other
        // unknown code such as 99.
        String responseString = "HttpResponse_Failure";

        switch(responseCode){
            case 0:
                responseString = "HttpResponse_Success";
                break;

            case 1:
                responseString = "HttpResponse_NotModified";
                break;

            case 8:
                responseString = "HttpResponse_ReqInvalidError";
                break;

            case 7:
                responseString = "HttpResponse_ReqUnAuthorised";
                break;

            case 4:
                responseString = "HttpResponse_ReqTimedOut";
                break;

            case 9:
                responseString = "HttpResponse_InternalError";
                break;

            case 3:
                responseString = "HttpResponse_ReqNotCompleted";
                break;

            case 14:
                responseString = "HttpResponse_ConnFailed";
                break;

            case 5:
                responseString = "HttpResponse_HostResolveFailed";
                break;

            case 6:
                responseString = "HttpResponse_DataNotAvailable";
                break;

            case 11:
                responseString = "HttpResponse_InvalidParam";
                break;

            case 10:
                responseString = "HttpResponse_InvalidKey";
                break;

            case 12:
                responseString = "HttpResponse_Data_Process_Error";
                break;

            case 13:
                responseString = "HttpResponse_Certification_Error";
                break;
        }

        return responseString;
    }


    /**
     * Builds the JSON text sent back for an HTTP request result; a null setupResponse gives only
     * {"HttpResponseStatus":"HttpResponse_Failure"}.
     */
    public static String buildSendHttpRequestResponse(HttpSetupResponse setupResponse){
        String jString = null;
        try {
            JSONObject jObject = new JSONObject();
            if(setupResponse == null){
                jObject.put("HttpResponseStatus", getHttpRequestResponseCodeString(2));
            }else{
                // The internal code from the response is turned into its name, so a response
                // holding code 0 gives "HttpResponse_Success".
                jObject.put("HttpResponseStatus",getHttpRequestResponseCodeString(setupResponse.getResponseCode()));
                jObject.put("HttpResponse",setupResponse.getResponseStr());
            }
            jString = jObject.toString();
        }catch(Exception ex){
            // If building the JSON throws, jString stays null and null is returned.
            ex.printStackTrace();
        }

        SpmLogger.LOGString(TAG,"buildSendHttpRequestResponse: jsonString = "+jString);


        return jString;
    }

    /**
     * Picks the value that applies to this device from space-separated tokens, where a token
     * "left=right" yields left when right contains the device model, architecture or OS tag, and a
     * bare token is the fallback.
     */
    public static String getModelSpecificValue(String multiValueString) {
        // NOTE: multiValueString is a model specific - key value pair ex: C15 card3_product=mojo_2,mojo_3 arch-armv7l=armeabi-v7a,slingplayer_android_arm os-19=Android_KitKat
        String value = null;
        if (multiValueString != null && multiValueString.length() > 0) {
            // if requested string doesn't contain key value pair - we assume it should be a unique value
            if (multiValueString.contains(" ") ||  multiValueString.contains("=")) {
                // The model and architecture are lower-cased with spaces removed before matching,
                // so a model "Pixel 5" is matched as "pixel5".
                String b = Build.MODEL; // device model name
                String os = "os-" + Build.VERSION.SDK_INT;
                String arch = "arch-" + System.getProperty("os.arch").toLowerCase(Locale.getDefault()).replace(" ", "");
                b = b.toLowerCase(Locale.getDefault()).replace(" ", "");

                // separate model specific key value pair
                String[] multiValuePairString = new String[1];
                multiValuePairString[0] = multiValueString;
                if (multiValueString.contains(" ")) {
                    multiValuePairString = multiValueString.split(" ");
                }
                for (String s : multiValuePairString) { // ex:  C15 card3_product=mojo_2,mojo_3 arch-armv7l=armeabi-v7a,slingplayer_android_arm os-19=Android_KitKat
                    if (s != null && s.contains("=")) {
                        // Splits at the first "=" only, so any later "=" characters stay in the
                        // right-hand side.
                        String[] pairValues = s.split("=", 2);
                        if (pairValues != null && 2 == pairValues.length && pairValues[1] != null) {
                            // Matching is by substring and later matches overwrite earlier ones;
                            // for "X Y=pixel5 Z=os-30" on model pixel5 at SDK 30, X is set first,
                            // then Y, then Z, and Z is returned.
                            if (pairValues[1].contains(b) || pairValues[1].contains(arch) || pairValues[1].contains(os)) {
                                value = pairValues[0]; // ex: value is C15
                            }
                        }
                    } else if (null == value && s != null) {
                        // if pair values does not matches with any properties in the platform then
                        // assume value as unique value for all platform if its not already set
                        value = s;
                    }
                }
            } else {
                value = multiValueString;
            }

        }

        return value;
    }

    /**
     * Returns true when the value is missing or empty, and also when it is exactly "1".
     */
    public static boolean isStreamRestartEnabled() {
        boolean isEnabled = true;
        String enable = SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(Utils.CONFIG_SET_SUPPORT, Utils.CONFIG_ENABLE_STREAM_RESTART, Utils.CONFIG_SET_RES_CONTENT);
        // matches("1") must match the whole string, so "0", "true" or "11" all turn the feature
        // off.
        if (!TextUtils.isEmpty(enable) && !enable.matches("1")) {
            isEnabled = false;
        }

        return isEnabled;
    }

    /**
     * Method to pass false to if MOV back end is disabled on the app level
     * @return
     */
    public static boolean isMovBackendEnabled() {
        // Same rule as isStreamRestartEnabled: missing or exactly "1" means enabled, and any other
        // text means disabled.
        boolean isEnabled = true;
        String enable = SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(Utils.CONFIG_SET_SUPPORT, Utils.CONFIG_MOV_BACKEND_ENABLED, Utils.CONFIG_SET_RES_CONTENT);
        if (!TextUtils.isEmpty(enable) && !enable.matches("1")) {
            isEnabled = false;
        }

        return isEnabled;
    }

    public static int getNotifyCachedEventsTimeout(){
        // Default of 8000; an empty value keeps it, and a parse failure is swallowed and also
        // keeps it.
        int eventsTimeout = 8000;
        String eventTimeoutStr = SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(Utils.CONFIG_SET_SUPPORT,Utils.CONFIG_NOTIFY_CACHED_EVENTS,Utils.CONFIG_SET_RES_CONTENT);
        try{
            if(!TextUtils.isEmpty(eventTimeoutStr)){
                eventsTimeout = Integer.parseInt(eventTimeoutStr);
            }
        }catch(Throwable t){

        }
        return eventsTimeout;
    }

    /**
     * Splits the gap between two dates into days, hours, minutes, seconds and millis; for example
     * 90061001 ms gives 1 day, 1 hour, 1 minute, 1 second and 1 milli.
     */
    public static String printDifference(Date startDate, Date endDate) {
        //milliseconds

        String s = null;

        // When endDate is before startDate the difference is negative, and Java's division and
        // remainder make every part zero or negative.
        long different = endDate.getTime() - startDate.getTime();

        SpmLogger.LOGString(TAG, "startDate : " + startDate);
        SpmLogger.LOGString(TAG, "endDate : " + endDate);
        SpmLogger.LOGString(TAG, "different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each step takes the whole units out and keeps only the remainder for the next smaller
        // unit, so the parts always add back up to the original difference.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        different = different % secondsInMilli;

        long elapsedMillis = different;

        s = String.format(Locale.getDefault(), "%d days, %d hours, %d minutes, %d seconds, %d millis", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds, elapsedMillis);

        SpmLogger.LOGString(TAG, s);

        return s;
    }

    /**
     * Function to return a LIVE program data to caller
     *
     * @param slingChannelInfo - The SlingChannelInfo object containing the program URL to fetch for
     * @param slingLoginCallback - Callback to receive the response of the request
     * @return
     */
    public static SlingRequestStatus getLiveProgramInfo(SlingChannelInfo slingChannelInfo, SlingClientLogin.SlingLoginCallback slingLoginCallback) {
        // Asks for programs with a fixed start of -1 and a duration of 60, passed through
        // unchanged to getPrograms; the log line names this schedule fetch.
        int startTime = -1;
        final int duration = 60;

        SpmLogger.LOGString(TAG, "getSchedule, aStartTime: " + startTime + ", aDuration: " + duration);

        // create an instance of SlingClientLogin object
        SlingClientLogin slingClientLogin = SlingClientExtended.createSlingClientLogin();

        // The request status from getPrograms is returned at once; the program data arrives later
        // through slingLoginCallback.
        return slingClientLogin.getPrograms(slingChannelInfo, startTime, duration, slingLoginCallback);
    }

    /**
     * Play types 0 to 3 map to event names; any other value returns "".
     */
    public static String getVideoEventString(int playType) {
        String videoEventString = "";

        switch (playType) {
            case 0:
                videoEventString = "video_not_streaming";
                break;
            case 1:
                videoEventString = "video_streaming";
                break;
            case 2:
                videoEventString = "video_starting";
                break;
            case 3:
                videoEventString = "video_buffering";
                break;
        }

        return videoEventString;
    }


    public static boolean hasAppPermission(String s, Context context) {
        // A null context gives false; otherwise the permission is checked against this app's own
        // package.
        return context != null && context.getPackageManager().checkPermission(s, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Save lineupId and finderId
     *
     * @param appContext - current application context
     * @param newFinderId - new finderId to be save
     */
    public static void saveFinderIdAndLineupId(Context appContext, String newFinderId) {
        // Stores a new finder id and clears the stored lineup id, but only when the finder id
        // differs from the stored one.
        SpmLogger.LOGString(TAG, "saveLineupId and fid" + ", appContext: " + appContext);

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Defaults to "" when nothing is stored yet, so the first non-empty finder id always
            // counts as a change.
            String oldFinderId = sharedPreferences.getString("finder-id", "");

            if (newFinderId != null && oldFinderId != null) {
                // The comparison ignores case, so "ABC" replacing "abc" writes nothing and keeps
                // the current lineup id.
                if (!newFinderId.equalsIgnoreCase(oldFinderId)) {
                    String lineupId = ""; // a changed finderId clears the stored lineupId
                    SpmLogger.LOGString(TAG, "saveLineupId and fid" + ", finderId: " + newFinderId + ", lineupId: " + lineupId);
                    // Clears lineup-id, the same key saveLineupId writes, so a lineup saved for
                    // the old finder id is dropped.
                    sharedPreferences.edit().putString("lineup-id", lineupId).apply();
                    sharedPreferences.edit().putString("finder-id", newFinderId).apply();
                }
            }
        }
    }

    /**
     * Save MOV-JWT
     *
     * @param appContext - current application context
     * @param movJwtKey - preference key to store the JWT under
     * @param movJwt - MOV-JWT to be save
     */
    public static void saveJwt(Context appContext, String movJwtKey, String movJwt) {
        // The log shows only "****" or null in place of the token, so the JWT text is never
        // logged.
        SpmLogger.LOGString(TAG, "saveJwt, appContext: " + appContext + ", jwtKey: " +  movJwtKey + ", jwt: " + (movJwt != null ? "****" : null));

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Each key holds its own token; per the SharedPreferences contract, putting a null
            // value removes the key.
            sharedPreferences.edit().putString(movJwtKey, movJwt).apply();
        }
    }

    /**
     * Get MOV-JWT
     *
     * @param appContext - current application context
     * @param movJwtKey - preference key the JWT is stored under
     */
    public static String getJwt(Context appContext, String movJwtKey) {
        String movJwt = null;

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Returns null when nothing is stored under the key or appContext is null.
            movJwt = sharedPreferences.getString(movJwtKey, null);
        }

        SpmLogger.LOGString(TAG, "getJwt, appContext: " + appContext + ", jwtKey: " +  movJwtKey + ", movJwt: " + (movJwt != null ? "****" : null));
        return movJwt;
    }

    /**
     * Save lineupId and ZipCode
     *
     * @param appContext - current application context
     * @param lineupId - new lineupId to be save
     * @param zipcode - new ZipCode to be save
     */
    public static void saveLineupId(Context appContext, String lineupId, String zipcode) {
        // These are the same key strings that saveFinderIdAndLineupId reads and writes.
        String lineupKey = "lineup-id";
        String fidKey = "finder-id";

        SpmLogger.LOGString(TAG, "saveLineupId, appContext: " + appContext + ", prefName: " + PREF_NAME + ", lineupKey: " + lineupKey + ", lineupId: " + lineupId  + ", fidKey: " + fidKey);

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Writes the lineup id and zip code without checking the finder id; the finder id is
            // only read back for the log line.
            sharedPreferences.edit().putString(lineupKey, lineupId).apply();
            sharedPreferences.edit().putString(ZIP_CODE_PREF_KEY, zipcode).apply();
            SpmLogger.LOGString(TAG, "saveLineupId, finderId: " + sharedPreferences.getString("finder-id", "") + ", lineupId: " +  lineupId + ", zipCode: " +  zipcode);
        }
    }

    public static String getClientAppPackageName(Context appContext) {
        String packageName = "";
        if (appContext != null) {
            packageName = appContext.getPackageName();
        }

        return packageName;
    }

    /**
     * Prefers the application version cached in SlingClientExtended and reads the installed
     * package only when that is null or empty.
     */
    public static String getClientAppVersionName(Context appContext) {
        String versionName = "";

        // check if we already cached application version from MOV app client
        versionName = SlingClientExtended.getApplicationVersion();
        SpmLogger.LOGString(TAG, "getClientAppVersionName: initparams applicationversion = " + versionName);

        if (null == versionName || 0 >= versionName.length()) {
            // no cached application version - read it from the installed package info
            versionName = ""; // reset back to empty string

            if (appContext != null) {
                PackageManager pm = appContext.getPackageManager();
                try {
                    // Looks up this app's own package; on any failure the catch leaves versionName
                    // as "".
                    PackageInfo pInfo = pm.getPackageInfo(appContext.getPackageName(), 0);

                    SpmLogger.LOGString(TAG, "PackageName = " + pInfo.packageName + "\nVersionCode = " + pInfo.versionCode + "\nVersionName = " + pInfo.versionName + "\nPermissions = " + Arrays.toString(pInfo.permissions));
                    versionName = pInfo.versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return versionName;
    }

    /**
     * Any failure, including a null context or a missing LOCATION_MODE setting, is caught and
     * reported as false.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isWorking = false;
        try {
            int locationProviders = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            isWorking = locationProviders != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWorking;
    }

    /**
     * Only GET, POST, PUT and DELETE have names; any other method gives text such as "UNKNOWN: 7".
     */
    public static String getRequestMethodName(int requestMethod) {
        switch (requestMethod) {
            case com.android.volley.Request.Method.GET:
                return "GET";
            case com.android.volley.Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            default:
                return "UNKNOWN: " + requestMethod;
        }
    }

    /**
     * Logs the method and URL, each header, the content type and the redacted body, all under the
     * tag "VRQ_" plus tag.
     */
    public static <T> void logNetworkRequest(String tag, String prefix, Request<T> request) {
        try {
            // A prefix such as "Login" is logged as "Login: POST <url>"; a null prefix adds
            // nothing before the method.
            if (prefix == null) prefix = "";
            else prefix += ": ";

            SpmLogger.LOGString("VRQ_" + tag,
                    String.format(Locale.getDefault(), "%s%s %s", prefix, getRequestMethodName(request.getMethod()), request.getUrl()));

            Map<String, String> headers = request.getHeaders();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                SpmLogger.LOGString("VRQ_" + tag, "  " + e.getKey() + ": " + e.getValue());
            }

            String contentType = request.getBodyContentType();
            if (contentType != null) {
                SpmLogger.LOGString("VRQ_" + tag, "Content-Type: " + contentType);
            }

            byte[] body = request.getBody();
            if (body != null && body.length > 0) {
                // The body is decoded as UTF-8 and passed through redactSensitiveFields before
                // logging.
                SpmLogger.LOGString("VRQ_" + tag, "request body: " + redactSensitiveFields(body));
            }
        } catch (Exception e) {
            SpmLogger.LOGString_Exception("VRQ_" + tag, "error logging request", e);
        }
    }

    public static void logNetworkResponse(String tag, VolleyError error) {
        if (error != null) {
            // Logs under the tag "VRS_VER_" plus tag; when the error has no network response, the
            // NullPointerException inside the overload is swallowed and nothing is logged.
            logNetworkResponse("VER_" + tag, null, error.networkResponse);
        }
    }

    public static void logNetworkResponse(String tag, String prefix, NetworkResponse response) {
        try {
            String data;
            // A null response or null data throws here and is swallowed by the catch, so nothing
            // is logged for it.
            data = new String(response.data, "UTF-8");

            if (prefix == null) prefix = "";
            else prefix += " ";
            // Uses logFullContent because a response body can exceed the size of a single log
            // entry.
            logFullContent("VRS_" + tag, String.format(Locale.getDefault(), "%s response(%d): %s", prefix, response.statusCode, data));

            SpmLogger.LOGString("VRS_" + tag, "response headers:");

            for (Map.Entry<String, String> e : response.headers.entrySet()) {
                SpmLogger.LOGString("VRS_" + tag, " " + e.getKey() + ": " + e.getValue());
            }
        } catch (Exception e) {
            // intentionally consume exception
        }
    }

    /**
     * Returns a value from 0 to 99999, so it can have fewer than five digits unless the caller
     * pads it.
     */
    public static int random5digitNum() {
        SecureRandom generator = new SecureRandom();
        int rand = generator.nextInt(100000);
        return rand;
    }

    public static boolean isWifiConnected(Context context) {
        SpmLogger.LOGString(TAG, "isWifiConnected");

        // Starts as true and turns false only when there is no Wi-Fi network info or it reports
        // not connected.
        boolean connected = true;

        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only the Wi-Fi network type, so a device that is online through mobile data still
        // returns false.
        NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo == null || !networkInfo.isConnected()) {
            SpmLogger.LOGString_Error(TAG, "No network!!!");
            SpmLogger.LOGString(TAG, " Your Android device is not connected to a Wi-Fi network");
            connected = false;
        }

        return connected;
    }

    private static String redactField(String string, String key) {
        // Replaces a JSON string value of the key, with at most one space after the colon; for
        // example "password": "abc" becomes "password":"****", and an empty string value is left
        // as it is.
        return string.replaceAll("\"" + key + "\":[ ]?\"[^\"]+\"", "\"" + key + "\":\"****\"");
    }

    private static String redactSensitiveFields(byte[] data) throws UnsupportedEncodingException {
        return redactSensitiveFields(new String(data, "UTF-8"));
    }

    public static String redactSensitiveFields(String sensitiveData) {
        // Handles the JSON forms of four keys in order; each pass works on the output of the one
        // before.
        sensitiveData = redactField(sensitiveData, "password");
        sensitiveData = redactField(sensitiveData, "email");
        sensitiveData = redactField(sensitiveData, "number");
        sensitiveData = redactField(sensitiveData, "ccv");

        // Handles the form key:value ending at ";" or at the end of the text; for example
        // "password:abc;x" becomes "password=****;x".
        sensitiveData = sensitiveData.replaceAll("password:[^;]+", "password=****");
        sensitiveData = sensitiveData.replaceAll("email:[^;]+", "email=****");

        return sensitiveData;
    }

    public static void logFullContent(String tag, String content) {
        // Splits the text into pieces of at most 3990 characters by recursion; for example 9000
        // characters are logged as 3990, 3990 and 1020.
        if (content.length() > 3990) {
            SpmLogger.LOGString(tag, content.substring(0, 3990));
            logFullContent(tag, content.substring(3990));
        } else {
            SpmLogger.LOGString(tag, content);
        }
    }

    /**
     * Strips all dashes from the given set or config name
     * @param setSpecificString
     * @return
     */
    public static String getStringWithoutDashes(String setSpecificString){
        // Null and empty input are returned unchanged; for example "android-streaming" becomes
        // "androidstreaming".
        String s = setSpecificString;

        if(setSpecificString != null){
            if(setSpecificString.length() > 0){
                s = s.replaceAll("-", "");
            }
        }
        return s;
    }

    /**
     * Returns eXO Version based on the information from Client Device MD
     * @return
     */
    public static String getExoplayerVersion() {
        SpmEngine mEngine = SpmStreamingEngine.getPlayerEngineInstance();

        // Stays "1" when there is no engine instance or the config value is empty.
        String version = "1"; // lets default version to 1 !!!
        String setSpecificString = null;
        if (null != mEngine) {
            setSpecificString = mEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_EXO_VERSION);
            if (!TextUtils.isEmpty(setSpecificString)) {
                SpmLogger.LOGString(TAG, "getExoplayerVersion: str: " + setSpecificString);
                try {
                    if (!TextUtils.isEmpty(setSpecificString)) {
                        // Only the first character is kept, so a value "2.11" gives "2" and "10"
                        // gives "1".
                        version = setSpecificString.substring(0, 1);
                    }
                } catch (Throwable t) {
                }
            } else {
                SpmLogger.LOGString(TAG, "getExoplayerVersion: MD is null!");
            }
        }

        return version;
    }
}
