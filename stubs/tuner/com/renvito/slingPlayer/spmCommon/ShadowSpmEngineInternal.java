package com.renvito.slingPlayer.spmCommon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine start-up of SpmEngineInternal: initialising succeeds and the
 * engine then reports itself initialised. The engine holds no configuration sets here.
 */
@Implements(SpmEngineInternal.class)
public class ShadowSpmEngineInternal {

    private static volatile boolean initialized;

    @Implementation
    protected static int JNIInitialize(String deviceId, String appName, String versionNumber) {
        initialized = true;
        return 1;
    }

    @Implementation
    protected static boolean JNIIsInitialized() {
        return initialized;
    }
}
