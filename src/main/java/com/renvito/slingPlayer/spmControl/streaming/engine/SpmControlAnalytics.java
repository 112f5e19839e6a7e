/*
 * Collects per-stream analytics for the control layer and passes them to the native SpmAnalytics
 * layer through one lazily created shared instance. The static hooks follow a stream's life.
 * onPreStart enables analytics and logs constant properties and the connect time. onPostStart
 * opens the session by setting _initializedAnalytics and logging device and network fields.
 * onPreStop, onPostError and setOutCome record why and how the stream ended, and onPostError and
 * onPostStop send the pending log groups and clear _initializedAnalytics, which closes the
 * session. Per-session guards let the outcome, the disconnect method and time-till-play each be
 * logged at most once until resetAnalyticsFields clears them.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renvito.slingPlayer.spmCommon.SpmAnalytics;
import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmStreamStopFlag;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlErrorCode;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate.SpmControlStatusCode;
import com.renvito.slingPlayer.spmControl.SpmControlInternal;

public class SpmControlAnalytics {

    /**
     * Single shared instance, created by getInstance on first use; the static hooks and
     * isAnalyticsInitialized read their state through it.
     */
    private static SpmControlAnalytics _slingAnalytics  = null;
    private static final String _TAG = "SpmControlAnalytics";

    private static final String SE_ANALYTICS_VALUE_PARTNER = "sling";
    private static final String KSE_ANALYTICS_CLIENT_ID = "spm-android";
    private static final String SE_ANALYTICS_KEY_LOCAL_START_TIME = "local_start_time";
    private static final String SE_ANALYTICS_KEY_LOCAL_END_TIME = "local_end_time";
    private static final String SE_ANALYTICS_KEY_CLIENT_CONN_TYPE = "client_connection_type";
    private static final String SE_ANALYTICS_KEY_TIME_TILL_PLAY = "time_till_play";

    private static final String DISCONNECT_METHOD = "disconnect_method";

    private static final String MOBILE_COUNTRY_CODE = "mobile_country_code";
    private static final String MOBILE_NETWORK_CODE = "mobile_network_code";
    private static final String MOBILE_NETWORK_NAME = "mobile_network_name";

    /**
     * Bit flags naming the three log groups. They are ORed into _initializedAnalytics and into
     * each logStats call, e.g. 1 | 2 | 4 = 7 marks all three groups as pending.
     */
    private static final int SE_ANALYTICS_FLAG_ONSTART_LOG = 1;
    private static final int SE_ANALYTICS_FLAG_ONSTOP_LOG = 2;
    private static final int SE_ANALYTICS_FLAG_BUSSINESS_LOG = 4;


    /**
     * Outcome codes that callers pass to setOutCome, which forwards only the first one per session
     * to the native layer.
     */
    public static final int OUTCOME_TYPE_SB_STREAM_PLAYBACK_OKAY = 0;
    public static final int OUTCOME_TYPE_SB_MIN_FW              = 300;    
    public static final int OUTCOME_TYPE_NO_INTERNET             = 100;
    public static final int OUTCOME_TYPE_SPARCS_SERVER_NOT_AVAILABLE = 104;
    public static final int OUTCOME_TYPE_SP_USER_DISCONNECT     = 600;
    public static final int OUTCOME_TYPE_SP_USER_AUTO_DISCONNECT = 601;
    public static final int OUTCOME_TYPE_SP_USER_ADS_DISCONNECT  = 602;    
    public static final int OUTCOME_TYPE_SP_USER_QUALITY_SWITCH = 551;
    public static final int OUTCOME_TYPE_SP_RENDER_START_FAILURE = 550;

    /**
     * Disconnect reasons handled by setDisconnectMethod, which logs each one as the same number in
     * decimal text, e.g. DISCONNECTED_USER_DISCONNECTED (3) is logged as "3".
     */
    private static final int DISCONNECTED_BOX_TAKEN_OVER                                 = 1 ;
    private static final int DISCONNECTED_CONNECTION_TO_BOX_LOST                         = 2 ;
    private static final int DISCONNECTED_USER_DISCONNECTED                              = 3 ;
    private static final int DISCONNECTED_CLIENT_HAS_CRASHED                             = 4 ;
    private static final int DISCONNECTED_SA_CRASHED                                     = 5 ;
    private static final int DISCONNECTED_NETWORK_CONNECTIVITY_LOST                      = 6 ;
    private static final int DISCONNECTED_MEDIA_ENGINE_UNPLUGGED                         = 7 ;
    private static final int DISCONNECTED_MEDIA_ENGINE_REBOOT                            = 8 ;
    private static final int DISCONNECTED_TV2_USER_DISCONNECTED                          = 9 ;
    private static final int DISCONNECTED_STB_FACTORY_DEFAULT_LOADING                    = 10 ;
    private static final int DISCONNECTED_NO_DATA_FOR_60_SECONDS                         = 11 ;
    private static final int DISCONNECTED_ROSE_STREAM_INACTIVITY_TIME_OUT                = 12 ;
    private static final int DISCONNECTED_ROSE_STREAM_TRANSFER_TIME_OUT                  = 13 ;
    private static final int DISCONNECTED_STB_FW_UPGRADE_STARTED                         = 14 ;
    private static final int DISCONNECTED_ROSE_STREAM_CONNECTION_TIMEOUT                 = 15 ;
    private static final int DISCONNECTED_STB_REASON_UNKNOWN                             = 16 ;

    /**
     * Wall-clock start string from SpmCommonUtils.getCurrentTime. onPreStart sets it, it is logged
     * as the local start time when the session opens, and it is cleared when the start fails.
     */
    private String _connectStartTime = null;
    /**
     * Millisecond timestamp taken in onPreStart; logTimeTakenTillPlay subtracts it from the
     * current time.
     */
    private long _connectedInitiatedTime = 0;
    /**
     * Stays 0 until the first frame is measured. The _timeTakenTillPlaySet check in
     * logTimeTakenTillPlay depends on resetAnalyticsFields putting it back to false.
     */
    private int _timeTakenTillPlay = 0; //ends connection to the time first frame played
    private boolean _timeTakenTillPlaySet = false;
    /**
     * Client name given to onPreStart. Null means analytics is disabled; when set, it replaces the
     * default client id in the logged properties.
     */
    private String _analticsName = null;
    /**
     * Set by the first setOutCome of a session so that later outcomes are ignored.
     */
    private boolean _outComeSet = false;
    /**
     * Set by the first setDisconnectMethod call, so the first reason recorded wins over any later
     * one.
     */
    private boolean _disconnectMethodSet = false;
    /**
     * Stop flag ordinal, recorded by the first onPreStop while the field is still 0 and sent with
     * the on-start log group.
     */
    private int _analyticsStartCancelFlag = 0;
    /**
     * Bit set of log groups still to be sent. Nonzero means a session is open, and sendStats sets
     * it back to 0 once the groups have gone.
     */
    private int _initializedAnalytics = 0;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private SpmControlAnalytics()
    {

    }

    private static final String OPERATING_SYSTEM_NAME = "Android";

    /**
     * A non-null name is only stored and makes no native call. A null name turns native stats
     * reporting off and clears the stored name.
     */
    private void enableAnalytics(String aAnalyticsName)
    {
        if(aAnalyticsName != null)
        {
            _analticsName = aAnalyticsName;
        }
        else
        {
            SpmAnalytics.JNIEnableStatsReporting(false);
            _analticsName = null;
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every static
     * hook works on shared state.
     */
    private static SpmControlAnalytics getInstance()
    {
        if(_slingAnalytics == null)
        {
            _slingAnalytics = new SpmControlAnalytics();
        }
        return _slingAnalytics;
    }


    /**
     * Resets the session fields and logs the constant and connect-time analytics fields.
     * @param aContext application context
     */
    private void initializeAnalyticsFields(final Context aContext)
    {
        // A nonzero flag set means the previous session was opened but never sent; it is only
        // reported here and then overwritten.
        if(isAnalyticsInitialized())
        {
            SpmLogger.LOGString(_TAG, "Some Analytics were not sent for previous streaming session!! = "+_initializedAnalytics);
        }

        // Clears the once-per-session guards before the new flags are set, so outcome, disconnect
        // method and time-till-play can be logged again.
        resetAnalyticsFields();
        // Marks all three groups as pending: 1 | 2 | 4 = 7.
        _initializedAnalytics = (SE_ANALYTICS_FLAG_ONSTART_LOG |SE_ANALYTICS_FLAG_ONSTOP_LOG| SE_ANALYTICS_FLAG_BUSSINESS_LOG);

        // The plugin version is the Android release with a leading space.
        String a_plugin_version = " " + Build.VERSION.RELEASE;
        // Falls back to the configured version unless the package's versionName can be read below.
        String a_spmVersion = SpmControlInternal.getControlInstance().getConfigVersion();
        String a_client_id = KSE_ANALYTICS_CLIENT_ID;
        String a_device_id = null;
        String a_partner = SE_ANALYTICS_VALUE_PARTNER;
        String a_application_name = null;

        if(aContext != null)
        {
            PackageManager pm = aContext.getPackageManager();
            String packageName = aContext.getPackageName();
            int flags = 0;
            PackageInfo packageInfo;

            try {
                // Flags 0 asks for basic package info; any failure keeps the configured version.
                packageInfo = pm.getPackageInfo(packageName, flags);
                a_spmVersion = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(_analticsName != null)
        {
            a_client_id = _analticsName;
        }

        // A null context makes getSystemService throw a NullPointerException before any native
        // call. The catch below takes it, so none of these fields is logged while the group flags
        // stay set.
        try 
        {
            String m_deviceID = null;
            Context a_context = aContext;
            TelephonyManager mTelephonyManager = ((TelephonyManager) a_context.getSystemService(Context.TELEPHONY_SERVICE));

            // Device id order: telephony device id, then the secure ANDROID_ID setting, then the
            // literal "default".
            String x_imei = mTelephonyManager.getDeviceId();
            if(x_imei == null)
            {
                m_deviceID = Settings.Secure.getString(a_context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                a_device_id = m_deviceID != null ? m_deviceID : "default";
            } else {
                a_device_id = x_imei;
            }

            String x_applicationname = a_context.getPackageName();
            a_application_name = (x_applicationname != null) ? x_applicationname : "default";

            // Sends the seven constant fields to native code in a fixed positional order.
            SpmAnalytics.JNILogConstantStats(a_plugin_version, a_spmVersion, OPERATING_SYSTEM_NAME, a_client_id, a_device_id, a_partner, a_application_name);

            int a_client_connection_type = SpmCommonUtils.getNetworkConnectionTypeAnalytics(a_context);

            // The connection type is logged as a decimal string in the on-start group.
            logStats(SE_ANALYTICS_KEY_CLIENT_CONN_TYPE, "" + a_client_connection_type, SE_ANALYTICS_FLAG_ONSTART_LOG, false);

            // The start time exists only when onPreStart ran with analytics enabled; it goes to
            // both the on-start and on-stop groups (1 | 2 = 3).
            if(_connectStartTime != null)
            {
                logStats(SE_ANALYTICS_KEY_LOCAL_START_TIME, _connectStartTime, SE_ANALYTICS_FLAG_ONSTART_LOG | SE_ANALYTICS_FLAG_ONSTOP_LOG, false);
            }

            logNetworkFields(a_context);

            SpmLogger.LOGString(_TAG, "Following Analytics fileds logged: "
                    + " : " + a_plugin_version
                    + " : " + a_spmVersion
                    + " : " +  OPERATING_SYSTEM_NAME
                    + " : " + a_client_id
                    + " : " + a_device_id
                    + " : " +  a_partner
                    + " : " + a_application_name
                    + " : " + a_client_connection_type
                    + " : " + _connectStartTime
            );

        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the constant identity properties at pre-start, before a session is opened, and leaves
     * _initializedAnalytics unchanged. With a null context it skips the telephony lookup and sends
     * an empty device id and application name.
     */
    private void initializeAnalyticsProperties(final Context aContext)
    {
        if(isAnalyticsInitialized())
        {
            SpmLogger.LOGString(_TAG, "Some Analytics were not sent for previous streaming session!! = "+_initializedAnalytics);
        }
        String a_spmVersion = SpmControlInternal.getControlInstance().getConfigVersion();
        String a_client_id = KSE_ANALYTICS_CLIENT_ID;
        String a_device_id = "";
        String a_partner = SE_ANALYTICS_VALUE_PARTNER;
        String a_application_name = "";

        if(aContext != null)
        {
            PackageManager pm = aContext.getPackageManager();
            String packageName = aContext.getPackageName();
            int flags = 0;
            PackageInfo packageInfo;

            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
                a_spmVersion = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(_analticsName != null)
        {
            a_client_id = _analticsName;
        }
        if(aContext != null)
        {
            String m_deviceID = null;
            Context a_context = aContext;
            TelephonyManager mTelephonyManager = ((TelephonyManager) a_context.getSystemService(Context.TELEPHONY_SERVICE));

            String x_imei = mTelephonyManager.getDeviceId();
            if(x_imei == null)
            {
                m_deviceID = Settings.Secure.getString(a_context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                a_device_id = m_deviceID != null ? m_deviceID : "default";
            } else {
                a_device_id = x_imei;
            }

            String x_applicationname = a_context.getPackageName();
            a_application_name = (x_applicationname != null) ? x_applicationname : "default";
        }

        // Sends version, client id, device id, partner and application name, without the plugin
        // version or operating system name.
        SpmAnalytics.JNILogConstantStatsProperties(a_spmVersion, a_client_id, a_device_id, a_partner, a_application_name);

        SpmLogger.LOGString(_TAG, "Following Analytics properties logged: "
                + " : " + a_spmVersion
                + " : " + a_client_id
                + " : " + a_device_id
                + " : " +  a_partner
                + " : " + a_application_name
        );
    }

    /**
     * To log network important fields
     * @param aContext application context
     */
    private void logNetworkFields(Context aContext)
    {
        // Logs the mobile country code, mobile network code and operator name in the on-start
        // group only when the active connection is not Wi-Fi. With Wi-Fi or a null context it only
        // writes a debug message.
        if(aContext != null)
        {
            //only for phone network
            if(ConnectivityManager.TYPE_WIFI != SpmCommonUtils.getActiveNetworkConnectionType(aContext))
            {
                TelephonyManager a_telephony_mgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);

                if(null != a_telephony_mgr )
                {
                    String a_network_name = a_telephony_mgr.getNetworkOperatorName();

                    String a_network_numeric = a_telephony_mgr.getNetworkOperator();

                    // Both operator strings are required; otherwise nothing is logged.
                    if(a_network_name != null && a_network_numeric != null)
                    {
                        int mobileCountryCode = 0;
                        int mobileNetworkCode = 0;
                        // The first three characters are parsed as the country code and the rest
                        // as the network code, e.g. "12345" gives 123 and 45. A parse failure
                        // leaves the failing value and any later one at 0, e.g. "12" gives 0 and
                        // 0, and the values are still logged.
                        try
                        {
                            mobileCountryCode = Integer.parseInt(a_network_numeric.substring(0, 3));
                            mobileNetworkCode = Integer.parseInt(a_network_numeric.substring(3));
                        }catch(Exception e)
                        {

                        }

                        logStats(MOBILE_COUNTRY_CODE, "" + mobileCountryCode, SE_ANALYTICS_FLAG_ONSTART_LOG, false);
                        logStats(MOBILE_NETWORK_CODE, "" + mobileNetworkCode, SE_ANALYTICS_FLAG_ONSTART_LOG, false);
                        logStats(MOBILE_NETWORK_NAME, a_network_name, SE_ANALYTICS_FLAG_ONSTART_LOG, false);

                        SpmLogger.LOGString_Message(_TAG, "Network operator numeric: " + a_network_numeric);
                        SpmLogger.LOGString_Message(_TAG, "Network operator name: " + a_network_name);
                    }
                }
            }
            else
            {
                SpmLogger.LOGString_Message(_TAG, "Network operator name: null because of wifi");
            }
        }
        else
        {
            SpmLogger.LOGString_Message(_TAG, "Network operator name: null of null context");
        }
    }

    /**
     * @return whether analytics enabled for this streaming session or not
     */
    private boolean isAnalyticsEnabled()
    {
        return _analticsName != null;
    }

    /**
     * Logs a key/value pair when both are present.
     */
    private void logStats(String aKey, String aValue, int aFlag,boolean aReplace)
    {
        // aFlag is a bit set of log groups, and aReplace is passed through unchanged to native
        // code.
        if(aKey != null && aValue != null)
        {
            SpmAnalytics.JNILogStats(aKey, aValue, aFlag,aReplace);
        }
    }

    /**
     *  Logs, once per session, the seconds elapsed since the stream start was requested.
     */
    public static void logTimeTakenTillPlay()
    {
        SpmControlAnalytics aAnalytics = SpmControlAnalytics.getInstance();
        // Needs analytics enabled and an open session; otherwise the call does nothing.
        if(aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true && aAnalytics.isAnalyticsInitialized() == true)
        {
            // Computed and logged only on the first call of a session.
            if(aAnalytics._timeTakenTillPlaySet == false)
            {
                aAnalytics._timeTakenTillPlaySet = true;
                // Whole seconds by integer division, e.g. a start at 10,000 ms and a first call at
                // 13,700 ms gives 3700 / 1000 = 3. _slingAnalytics is the same object that
                // getInstance returned.
                aAnalytics._timeTakenTillPlay = (int)((System.currentTimeMillis() - _slingAnalytics._connectedInitiatedTime) / 1000);
                SpmLogger.LOGString_Error(_TAG, "TimeTillPlay EndTime = " +System.currentTimeMillis());
                SpmLogger.LOGString_Error(_TAG, "TimeTillPlay TimeTillPlay = " +aAnalytics._timeTakenTillPlay);
                // Logged in the on-start group.
                aAnalytics.logStats(SE_ANALYTICS_KEY_TIME_TILL_PLAY, "" + aAnalytics._timeTakenTillPlay, SE_ANALYTICS_FLAG_ONSTART_LOG, false);
            }
        }
    }

    /**
     * Handles a stream error in an open session. It records the disconnect reason, logs
     * time-till-play if still pending, tells the listener that stats are about to go, then sends
     * every pending group with stopped set to true, which closes the session.
     */
    public static void onPostError(final SpmControlDelegate aListener, final int aErrorCode)
    {
        SpmControlAnalytics aAnalytics = getInstance();

        if(aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true && aAnalytics.isAnalyticsInitialized() == true)
        {
            // Control error codes are tried first; the extended native error code is fetched and
            // mapped only when none of them gives a reason.
            boolean a_Response = aAnalytics.onSPEKError(aErrorCode);
            if(a_Response == false)
            {
                int a_ErrorCode =  SpmAnalytics.JNIGetExtendedErrorCode();
                aAnalytics.onSPEKExtendedError(a_ErrorCode);
            }
            // A session that ends in error still carries a time-till-play value, measured to this
            // moment if none was logged earlier.
            logTimeTakenTillPlay();
            if(aListener != null)
            {
                aListener.OnControlStatus(SpmControlStatusCode.ESpmControlAnalyticsPreSend, null);
            }
			// send analytics stats of current stream, value set during setOutcome call.
            aAnalytics.sendStats(true);
        }
    }

    /**
     * Called after the start request returns; needs analytics enabled but not an open session. A
     * true response opens the session through initializeAnalyticsFields and notifies the listener.
     * A false one clears the per-session guards and the start time, so nothing from the failed
     * start is reused.
     */
    public static void onPostStart(final SpmControlDelegate aListener,Context aAppContext, boolean aSpekResponse)
    {
        SpmControlAnalytics aAnalytics = getInstance();

        if(aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true)
        {
            if(true == aSpekResponse)
            {
                aAnalytics.initializeAnalyticsFields(aAppContext);
            
                if(aListener != null)
                {
                    aListener.OnControlStatus(SpmControlStatusCode.ESpmControlAnalyticsPostStart, null);
                }
            }
            else
            {
                aAnalytics.resetAnalyticsFields();
                aAnalytics._connectedInitiatedTime = 0;
                aAnalytics._connectStartTime = null;
            }
        }

    }

    /**
     * Sends the pending groups with stopped set to false after telling the listener they are about
     * to go. Without an open session it does nothing, so a repeated call sends nothing.
     */
    public static void onPostStop(final SpmControlDelegate aListener)
    {
        SpmControlAnalytics aAnalytics = getInstance();
        if(aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true && aAnalytics.isAnalyticsInitialized() == true)
        {
            if(aListener != null)
            {
                aListener.OnControlStatus(SpmControlStatusCode.ESpmControlAnalyticsPreSend, null);
            }
			// send analytics stats of current stream, value set during setOutcome call.
            aAnalytics.sendStats(false);
        }
    }

    /**
     * @param aAnalyticsName analytics client name, null disables analytics
     * @param aAppContext application context
     */
    public static void onPreStart(final SpmControlDelegate aListener, String aAnalyticsName,Context aAppContext)
    {
        SpmLogger.LOGString(_TAG, "onPreStart aAnalyticsName ...: "+aAnalyticsName);
        
        // Sends any session still open from an earlier stream under the old settings before the
        // name changes.
        onPostStop(aListener);
        
        SpmControlAnalytics aAnalytics = getInstance();
        // Enabling or disabling happens whether or not a previous session was sent.
        aAnalytics.enableAnalytics(aAnalyticsName);

        if(aAnalytics.isAnalyticsEnabled() == true)
        {
            // The start time is taken after the properties are logged, so logging them is not
            // counted in time-till-play.
            aAnalytics.initializeAnalyticsProperties(aAppContext);
            aAnalytics._connectedInitiatedTime = System.currentTimeMillis();
            aAnalytics._connectStartTime = SpmCommonUtils.getCurrentTime();
            SpmLogger.LOGString_Error(_TAG, "TimeTillPlay StartTime = " + System.currentTimeMillis());
        }

    }

    /**
     * Records a user-initiated stop in an open session. The reason is user disconnected unless a
     * reason was already recorded, time-till-play is logged if still pending, and the first stop
     * flag's ordinal is kept for the on-start group.
     */
    public static void onPreStop(final SpmStreamStopFlag aFlag)
    {
        SpmControlAnalytics aAnalytics = getInstance();

        if(aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true && aAnalytics.isAnalyticsInitialized() == true)
        {
            aAnalytics.setDisconnectMethod(DISCONNECTED_USER_DISCONNECTED);
            aAnalytics.logTimeTakenTillPlay();
            SpmControlAnalytics aControlAnalyticsInstance = SpmControlAnalytics.getInstance();
            if(aControlAnalyticsInstance._analyticsStartCancelFlag == 0)
            {
                aControlAnalyticsInstance._analyticsStartCancelFlag = aFlag.ordinal();
            }
        }
    }

    /**
     * @param aSpMErrorCode control error code ordinal
     * @return whether a disconnect method was recorded for the error
     */
    private boolean onSPEKError(int aSpMErrorCode)
    {
        // Maps a control error ordinal to a disconnect reason; a false return tells onPostError to
        // try the extended native code. If a reason was already recorded, setDisconnectMethod
        // ignores the new one, but true is still returned.
        boolean ret = true;
        if(SpmControlErrorCode.ESpmBoxConnectionLost.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_CONNECTION_TO_BOX_LOST);
        }
        else if(SpmControlErrorCode.ESpmStreamMediaUnplugged.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_MEDIA_ENGINE_UNPLUGGED);
        }
        else if(SpmControlErrorCode.ESpmStreamMediaRebooted.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_MEDIA_ENGINE_REBOOT);
        }
        else if(SpmControlErrorCode.ESpmStreamMediaFwUpgradeStarted.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_STB_FW_UPGRADE_STARTED);
        }
        else if(SpmControlErrorCode.ESpmStreamUserSelectedFactoryDefaults.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_STB_FACTORY_DEFAULT_LOADING);
        }
        else if(SpmControlErrorCode.ESpmStreamNoData.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_NO_DATA_FOR_60_SECONDS);
        }
        else if(SpmControlErrorCode.ESpmStreamTv2UserDisconnected.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_TV2_USER_DISCONNECTED);
        }
        else if(SpmControlErrorCode.ESpmTakeOver.ordinal() == aSpMErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_BOX_TAKEN_OVER);
        }
        else if(SpmControlErrorCode.ESpmResolveFailed.ordinal() == aSpMErrorCode)
        {
            ret = false;
        }
        else
        {
            ret = false;
        }
        return ret;
    }

    /**
     * @param aSPEKErrorCode extended streaming engine error code ordinal
     * @return whether a disconnect method was recorded for the error
     */
    private boolean onSPEKExtendedError(int aSPEKErrorCode)
    {
        // Both a missing internet connection and a stream transfer timeout map to network
        // connectivity lost; any other code records nothing and returns false.
        if(SpmEvent.eSEErrorCode.E_SE_No_Internet_Connection.ordinal() == aSPEKErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_NETWORK_CONNECTIVITY_LOST);
        }
        else if(SpmEvent.eSEErrorCode.E_SE_Stream_Transfer_Operation_Timed_Out.ordinal() == aSPEKErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_NETWORK_CONNECTIVITY_LOST);
        }
        else if(SpmEvent.eSEErrorCode.E_SE_No_Activity_On_Streaming_Channel.ordinal() == aSPEKErrorCode)
        {
            _slingAnalytics.setDisconnectMethod(DISCONNECTED_ROSE_STREAM_INACTIVITY_TIME_OUT);
        }
        else
        {
            return false;
        }
        return true;

    }

    /**
     * Clears the once-per-session guards, the recorded time-till-play and the stop flag;
     * _initializedAnalytics, the start times and the client name are left alone.
     */
    private void resetAnalyticsFields() {

        _analyticsStartCancelFlag = SpmStreamStopFlag.ESpmStreamStopFlagNone.ordinal();
        _disconnectMethodSet = false;
        _outComeSet = false;
        _timeTakenTillPlay = 0;
        _timeTakenTillPlaySet = false;

    }

    /**
     * aStopped is passed to every native send call. Each group whose bit is set is sent once: the
     * on-start group with the recorded stop flag, the others with ESpmStreamStopFlagNone. Clearing
     * _initializedAnalytics afterwards closes the session, which makes the guarded hooks no-ops.
     */
    private void sendStats(boolean aStopped)
    {
        SpmLogger.LOGString(_TAG, "SendStats++ ");
        if(_initializedAnalytics != 0)
        {
            SpmLogger.LOGString(_TAG, "sendStats _initializedAnalytics ...: "+_initializedAnalytics);
            if((_initializedAnalytics & SE_ANALYTICS_FLAG_ONSTART_LOG) != 0)
            {
                SpmAnalytics.JNISendStats(aStopped, SE_ANALYTICS_FLAG_ONSTART_LOG, _slingAnalytics._analyticsStartCancelFlag);
            }
            if((_initializedAnalytics & SE_ANALYTICS_FLAG_ONSTOP_LOG) != 0)
            {
                SpmAnalytics.JNISendStats(aStopped, SE_ANALYTICS_FLAG_ONSTOP_LOG, SpmStreamStopFlag.ESpmStreamStopFlagNone.ordinal());
            }
            if((_initializedAnalytics & SE_ANALYTICS_FLAG_BUSSINESS_LOG) != 0)
            {
                SpmAnalytics.JNISendStats(aStopped, SE_ANALYTICS_FLAG_BUSSINESS_LOG , SpmStreamStopFlag.ESpmStreamStopFlagNone.ordinal());
            }
            SpmLogger.LOGString(_TAG, "logs sent = " + _initializedAnalytics);

            _initializedAnalytics = 0;

        }
        else
        {
            SpmLogger.LOGString(_TAG, "logs did not go");
        }
        SpmLogger.LOGString(_TAG, "SendStats-- ");

    }

    /**
     * Records the disconnect method once per session, together with the end time.
     * @param aDisconnectMethod one of the DISCONNECTED_* values
     */
    private void setDisconnectMethod(int aDisconnectMethod)
    {
        // Only the first call in an open, enabled session logs. The guard is set before the
        // switch, so a value matching no case still uses up the call and still logs the end time.
        if(isAnalyticsEnabled() == true && isAnalyticsInitialized() == true
                && _disconnectMethodSet == false)
        {
            _disconnectMethodSet = true;

            switch(aDisconnectMethod)
            {

                case DISCONNECTED_BOX_TAKEN_OVER:
                    // Each reason goes to the on-stop and business groups (2 | 4 = 6).
                    logStats(DISCONNECT_METHOD, "1" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_CONNECTION_TO_BOX_LOST:
                    logStats(DISCONNECT_METHOD, "2" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_USER_DISCONNECTED:
                    logStats(DISCONNECT_METHOD, "3" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_CLIENT_HAS_CRASHED:
                    logStats(DISCONNECT_METHOD, "4" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_SA_CRASHED:
                    logStats(DISCONNECT_METHOD, "5" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_NETWORK_CONNECTIVITY_LOST:
                    logStats(DISCONNECT_METHOD, "6" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_MEDIA_ENGINE_UNPLUGGED:
                    logStats(DISCONNECT_METHOD, "7" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_MEDIA_ENGINE_REBOOT:
                    logStats(DISCONNECT_METHOD, "8" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_TV2_USER_DISCONNECTED:
                    logStats(DISCONNECT_METHOD, "9" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_STB_FACTORY_DEFAULT_LOADING:
                    logStats(DISCONNECT_METHOD, "10" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_NO_DATA_FOR_60_SECONDS:
                    logStats(DISCONNECT_METHOD, "11" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_ROSE_STREAM_INACTIVITY_TIME_OUT:
                    logStats(DISCONNECT_METHOD, "12" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_ROSE_STREAM_TRANSFER_TIME_OUT:
                    logStats(DISCONNECT_METHOD, "13" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_STB_FW_UPGRADE_STARTED:
                    logStats(DISCONNECT_METHOD, "14" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_ROSE_STREAM_CONNECTION_TIMEOUT:
                    logStats(DISCONNECT_METHOD, "15" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
                case DISCONNECTED_STB_REASON_UNKNOWN:
                    logStats(DISCONNECT_METHOD, "16" /*Replace with enum value*/, SE_ANALYTICS_FLAG_ONSTOP_LOG | SE_ANALYTICS_FLAG_BUSSINESS_LOG, false);
                    break;
            }

            // The end time is logged together with the reason, so it marks when the first reason
            // was seen rather than when stats are sent.
            logStats(SE_ANALYTICS_KEY_LOCAL_END_TIME, SpmCommonUtils.getCurrentTime(), SE_ANALYTICS_FLAG_ONSTOP_LOG, false);
        }
    }
    /**
     * @param aOutcome one of the OUTCOME_TYPE_* values
     */
    public static void setOutCome(int aOutcome)
    {
        SpmControlAnalytics aAnalytics = getInstance();
        // Only the first outcome of an open session is forwarded; later ones, and any outside a
        // session, are dropped.
        if( aAnalytics != null && aAnalytics.isAnalyticsEnabled() == true && aAnalytics.isAnalyticsInitialized() == true &&
                aAnalytics._outComeSet == false)
        {
            aAnalytics._outComeSet = true;
            SpmAnalytics.JNISetOutCome(aOutcome);
        }
    }

    /**
     * @return is analytics initialized
     */
    private boolean isAnalyticsInitialized()
    {
        // Reads through _slingAnalytics, which is the receiver itself for any instance obtained
        // from getInstance.
        return (_slingAnalytics._initializedAnalytics != 0);
    }

}
