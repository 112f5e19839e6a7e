package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class SpmLogger 
{
     //Logger service params
    private static Context sAppContext = null;
    private static boolean  sUseLoggerService = false;
    
    /**
     * ~0 sets every bit (-1), so every level mask test passes.
     */
    public static int SPM_LOG_LEVEL_ALL = ~0;
    /**
     * 0 silences every output method. Only LOG_INIT changes this value.
     */
    private static int SPM_LOG_LEVEL = SPM_LOG_LEVEL_ALL;
    public static int SPM_LOG_LEVEL_ONLY_ERROR = 0x1;
    public static int SPM_LOG_LEVEL_ONLY_MESSAGE = 0x2;
    public static int SPM_DISABLE_LOG = 0x0;
    public static boolean SPM_JNI_LOG = false;
    /**
     * User switch, checked together with SPM_LOG_LEVEL. setLoggingEnabled also passes it to the
     * native side.
     */
    private static boolean mUserEnabledLogging = true;

    private static native void JNILOGD(String tag, String msg);
    private static native void JNILOGE(String tag, String msg);
    private static native void JNILOGV(String tag, String msg);
    private static native void JNILOGI(String tag, String msg);
    private static native void JNILOGW(String tag, String msg);
    private static native void JNIEnableLogging(boolean flag);
    private static native void JNIEnableLoggingNp(boolean flag);
    private static native void JNIMarkerLog(String tag,  String msg, boolean flag1, boolean flag2, boolean flag3);

    
    /**
     * Debug lines ignore the level bits and are suppressed only when the level is 0.
     */
    public static void LOGString(String tag,  String str)  
    {   
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            if(SPM_JNI_LOG == false)  {
                Log.d(tag, str);
            } else {
                // Lines sent to the JNI side get a trailing newline; the copy sent to the logger
                // service does not.
                JNILOGD(tag, str + "\n");
            }
            /*SPM_JNI_LOG is true, Log will be printed in jni layer*/
            sendLogsToLoggerService(tag, str);
        }
    }
    
    public static void LOGString_Error(String tag,  String str) 
    { 
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            // The level bits gate only the console or JNI line. The logger service copy is still
            // sent whenever the level is nonzero.
            if((SPM_LOG_LEVEL & SPM_LOG_LEVEL_ONLY_ERROR) != 0) {
                if(SPM_JNI_LOG == false)  {
                    Log.e(tag, str);
                } else {
                    JNILOGE(tag, str + "\n");
                }
            }
            /*SPM_JNI_LOG is true, Log will be printed in jni layer*/
            sendLogsToLoggerService(tag, str);
        }
    }
    
    /**
     * Goes through LOGString_Error under the tag "Exception", so the console line needs the
     * ONLY_ERROR bit. A null throwable throws NullPointerException.
     */
    public static void LOGString_Exception(Throwable e)
    { 
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String sStackTrace = sw.toString(); // stack trace as a string
        pw.close();
        LOGString_Error("Exception", sStackTrace);
    }
    
    /**
     * Always uses Log.e whatever SPM_JNI_LOG and the level bits are, and nothing is forwarded to
     * the logger service.
     */
    public static void LOGString_Exception(String tag,  String str, Throwable ex) 
    { 
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            Log.e(tag, str, ex);
        }
    }
    
    public static void LOGString_Info(String tag,  String str)  
    {         
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            if((SPM_LOG_LEVEL & SPM_LOG_LEVEL_ONLY_MESSAGE) != 0) {
                if(SPM_JNI_LOG == false)  {
                    Log.i(tag, str);
                } else {
                    JNILOGI(tag, str + "\n");
                }
            }
            /*SPM_JNI_LOG is true, Log will be printed in jni layer*/
            sendLogsToLoggerService(tag, str);
        }
    }
    
    /**
     * Always logs through JNI, whatever SPM_JNI_LOG is.
     */
    public static void LOGString_MarkerLog(String tag,  String str, boolean back, boolean start, boolean pass )  
    {   
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            JNIMarkerLog(tag, str + "\n", back, start, pass);
            sendLogsToLoggerService(tag, str);
        }
    }
    
    public static void LOGString_Message(String tag, String str)  
    {        
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            if((SPM_LOG_LEVEL & SPM_LOG_LEVEL_ONLY_MESSAGE) != 0) {
                if(SPM_JNI_LOG == false) {
                    Log.v(tag, str);
                } else {
                    JNILOGV(tag, str + "\n");
                }
            }
            /*SPM_JNI_LOG is true, Log will be printed in jni layer*/
            sendLogsToLoggerService(tag, str);
        }
    }

    /** @brief Logs the decoded form of a URI string as a message.
     * @param tag
     * @param str
     */
    public static void LOGString_UriCheck(String tag, String str) {
        // A null or empty string logs nothing, and any failure while decoding is swallowed. Output
        // then passes through LOGString_Message and its level check.
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }
        if(mUserEnabledLogging) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    String decodeuri = Uri.decode(str);
                    LOGString_Message(tag, decodeuri);
                }
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Warnings ignore the level bits, like LOGString.
     */
    public static void LOGString_Warning(String tag, String str) 
    { 
        if(SPM_LOG_LEVEL == 0) {
            return ;
        }

        if(mUserEnabledLogging) {
            if(SPM_JNI_LOG == false)  {
                Log.w(tag, str);
            } else {
                JNILOGW(tag, str + "\n");
            }
            /*SPM_JNI_LOG is true, Log will be printed in jni layer*/
            sendLogsToLoggerService(tag, str);
        }
    }
    
    /**
     * The value is not stored as a mask: LOG_INIT(1) still enables every level. A positive level
     * also switches output to JNI and re-enables user logging. A level of 0 or less leaves the
     * user switch unchanged.
     */
    public static void LOG_INIT(int level) {
        if(level <= 0) {
            SPM_LOG_LEVEL = 0;
        } else {
            mUserEnabledLogging = true; 
            SPM_JNI_LOG = true;
            SPM_LOG_LEVEL = SPM_LOG_LEVEL_ALL;
        }
    }

    /** @brief This sends a command to logger service to create zip file. Refer SpmLoggerService.java.
     *   Be sure Enable sending logs to logger service through setUseLoggerService() */
    public static void ZipLogs() {
        sendZipCommandToLoggerService();
    }

    /** @brief This sends a command to logger service to create zip file and email that zip file.
     * Refer SpmLoggerService.java for more details
     * Be sure Enable sending logs to logger service through setUseLoggerService() */
    public static void ZipAndEmailLogs(String aEmail) {
        // Sends a one-element list; a null address is added as is.
        ArrayList<String> lList = new ArrayList<String>();
        lList.add(aEmail);
        sendZipAndEmailCommandToLoggerService(lList);
    }

    /** @brief This sends a command to logger service to create zip file and email that zip file.
     * Refer SpmLoggerService.java for more details
     * Be sure Enable sending logs to logger service through setUseLoggerService() */
    public static void ZipAndEmailLogs(ArrayList<String> aEmailList) {
        sendZipAndEmailCommandToLoggerService(aEmailList);
    }

    /** @brief This sends a command to logger service to create zip file and email that zip file.
     * Refer SpmLoggerService.java for more details
     * Be sure Enable sending logs to logger service through setUseLoggerService() */
    public static void ZipAndEmailLogs() {
        // Sends no list; the service still adds its default recipients.
        sendZipAndEmailCommandToLoggerService(null);
    }

    private static void sendZipAndEmailCommandToLoggerService(ArrayList<String> aEmailList) {
        // The statics are copied once, so a concurrent setUseLoggerService call cannot change them
        // between the check and their use.
        Context lContext = sAppContext;
        boolean lUseService = sUseLoggerService;
        if(lContext != null && (true == lUseService)) {
            Intent lZipEmailcmdIntent = new Intent(lContext, SpmLoggerService.class);
            lZipEmailcmdIntent.putExtra(SpmLoggerService.KEY_LOG_COMMAND, SpmLoggerService.SpmLoggerCommand.CommandZipNEmail.ordinal());
            lZipEmailcmdIntent.putExtra(SpmLoggerService.KEY_EMAIL_ADDRESS_LIST, aEmailList);
            // startService returns null when no matching service component is declared.
            if ((lContext.startService(lZipEmailcmdIntent) == null)) {
                Log.e(SpmLoggerService.class.getSimpleName(), "ERROR: Unable to start "
                        + SpmLoggerService.class.getSimpleName()
                        + ". Looks like you forgot to add service tag for "
                        + SpmLoggerService.class.getSimpleName());
            }
        }
    }

    /**
     * Each log line costs one startService call. No severity extra is set, so the service writes
     * every line with the verbose prefix, e.g. "V\tag: msg".
     */
    private static void sendLogsToLoggerService(String tag,  String str) throws IllegalArgumentException
    {
        Context lContext = sAppContext;
        boolean lUseService = sUseLoggerService;
        if(lContext != null && (true == lUseService)) {
            Intent lLoggerServiceIntent = new Intent(lContext, SpmLoggerService.class);
            lLoggerServiceIntent.putExtra(SpmLoggerService.KEY_LOG_COMMAND, SpmLoggerService.SpmLoggerCommand.CommandLog.ordinal());
            lLoggerServiceIntent.putExtra(SpmLoggerService.KEY_LOG_TAG, tag);
            lLoggerServiceIntent.putExtra(SpmLoggerService.KEY_LOG_MSG, str);
            if ((lContext.startService(lLoggerServiceIntent) == null)) {
                Log.e(SpmLoggerService.class.getSimpleName(), "ERROR: Unable to start "
                        + SpmLoggerService.class.getSimpleName()
                        + ". Looks like you forgot to add service tag for "
                        + SpmLoggerService.class.getSimpleName());
            }
        }
    }

    /**
     * Calls native methods, so the native library must be loaded first.
     */
    public static void setLoggingEnabled(boolean enable) {
        mUserEnabledLogging = enable;
        JNIEnableLogging(mUserEnabledLogging);
        JNIEnableLoggingNp(mUserEnabledLogging);
    }

    public static boolean isLoggingEnabled() {
        // True only when the level is nonzero and the user switch is on.
        if((SPM_LOG_LEVEL != SPM_DISABLE_LOG) && mUserEnabledLogging)
              return true;
        else
            return false;
    }

    public static void showToastMessage(Context pAppContext, String pToastMessage, int length) {
        // Toasts are shown only while logging is enabled; a null context is ignored.
        if(SPM_LOG_LEVEL != 0 && mUserEnabledLogging) {
            if(pAppContext != null)
                Toast.makeText(pAppContext, pToastMessage, length).show();
        }
    }

    private static void sendZipCommandToLoggerService() {
        Context lContext = sAppContext;
        boolean lUseService = sUseLoggerService;
        if(lContext != null && (true == lUseService)) {
            Intent lZipCmdIntent = new Intent(lContext, SpmLoggerService.class);
            lZipCmdIntent.putExtra(SpmLoggerService.KEY_LOG_COMMAND, SpmLoggerService.SpmLoggerCommand.CommandZip.ordinal());
            if ((lContext.startService(lZipCmdIntent) == null)) {
                Log.e(SpmLoggerService.class.getSimpleName(), "ERROR: Unable to start "
                        + SpmLoggerService.class.getSimpleName()
                        + ". Looks like you forgot to add service tag for "
                        + SpmLoggerService.class.getSimpleName());
            }
        }
    }

    /**
     * The context stays in a static field until the next call. With a null context nothing is
     * forwarded, even when status is true.
     */
    public static void setUseLoggerService(Context aContext, boolean status) {
        sUseLoggerService = status;
        sAppContext = aContext;
    }
}
