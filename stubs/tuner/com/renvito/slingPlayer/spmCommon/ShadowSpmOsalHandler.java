package com.renvito.slingPlayer.spmCommon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native OS layer of SpmOsalHandler: it names the folders the native library
 * keeps its transport-stream and log dumps in; its other natives keep Robolectric's defaults.
 */
@Implements(SpmOsalHandler.class)
public class ShadowSpmOsalHandler {

    @Implementation
    protected static String JNIGetTsDumpFolderName() {
        return "tsdump";
    }

    @Implementation
    protected static String JNIGetlogDumpFolderName() {
        return "logdump";
    }
}
