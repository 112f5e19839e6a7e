package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native closed-caption renderer of SpmCCRenderHandler: the library reports
 * captions as available; the stand-in box's stream carries none, so nothing is drawn.
 */
@Implements(SpmCCRenderHandler.class)
public class ShadowSpmCCRenderHandler {

    @Implementation
    protected static boolean JNIIsClosedCaptionAvailable() {
        return true;
    }
}
