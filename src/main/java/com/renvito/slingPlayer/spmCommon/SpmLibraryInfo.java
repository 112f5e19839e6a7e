package com.renvito.slingPlayer.spmCommon;

/** @brief This class provides information related to this SpmLibrary
 *
 */


public class SpmLibraryInfo {

    public static String getSpmLibraryVersion() {
        return "1.0.5";
    }

    /**@return
     * null if Jni layer returns null.
     */
    public static String getSPEKEngineVersion() {
        return JNIgetSPEKEngineVersion();
    }

    /**
     * The native library must already be loaded, or this call throws UnsatisfiedLinkError.
     */
    private static native String JNIgetSPEKEngineVersion();
}
