/*
 * Reads the streaming setting "change-flush-count-on-discontinuity" from the shared player engine
 * and turns its text into a boolean. The result is logged before and after the conversion.
 */
package com.renvito.slingPlayer.spmControl;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

public class Utils
{
    private static final String TAG                                         = Utils.class.getName();

    private static final String GENERIC_STREAMING_SET_NAME                  = "streaming";
    private static final String PROPERTY_DEFAULT                            = "default";
    private static final String CHANGE_FLUSH_COUNT_ON_DISCONTINUITY         = "change-flush-count-on-discontinuity";

    public static boolean isFlushCountChangeSupported()
    {
        // "default" is passed as the third argument to the engine's config lookup. The result can
        // be null, which the next check handles.
        String mdStr = SpmStreamingEngine.getPlayerEngineInstance().GetConfigParam(
                GENERIC_STREAMING_SET_NAME, CHANGE_FLUSH_COUNT_ON_DISCONTINUITY, PROPERTY_DEFAULT);
        SpmLogger.LOGString(TAG, "isFlushCountChangeSupported: md str: " + mdStr);
        boolean bValue = false;
        // The null check runs first so that equalsIgnoreCase is never called on null. Only "true"
        // or "1", in any letter case, give true; "yes", "0", an empty string or null all give
        // false.
        if (mdStr != null && (mdStr.equalsIgnoreCase("true") || mdStr.equalsIgnoreCase("1")))
        {
            bValue = true;
        }
        SpmLogger.LOGString(TAG, "isFlushCountChangeSupported: final value: " + bValue);
        return bValue;
    }

}
