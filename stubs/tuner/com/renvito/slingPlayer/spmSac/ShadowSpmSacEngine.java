package com.renvito.slingPlayer.spmSac;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import standin.tuner.StandInBox;

/**
 * Stand-in for the native LAN discovery of SpmSacEngine (libsgsdk): a directory request looks for
 * the stand-in box on this machine and reports completion through SpmEventHandler, as the native
 * engine does; the directory then holds that one box.
 */
@Implements(SpmSacEngine.class)
public class ShadowSpmSacEngine {

    private static volatile StandInBox found;

    @Implementation
    protected static int JNIGetLanBoxDirectory(boolean flush) {
        StandInBox box = StandInBox.current();
        if (box == null) {
            found = null;
            directoryComplete();
            return 0;
        }
        box.later(() -> {
            found = box;
            directoryComplete();
        });
        return 0;
    }

    /** The engine's completion call into the library's (package-private) event handler. */
    private static void directoryComplete() {
        ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(ShadowSpmSacEngine.class.getClassLoader(),
                        "com.renvito.slingPlayer.spmCommon.SpmEventHandler"),
                "OnGetSlingBoxLAN_DirectoryComplete");
    }

    @Implementation
    protected static int JNIGetLanBoxCount() {
        return found == null ? 0 : 1;
    }

    @Implementation
    protected static int JNIGetLanBoxAt(int index, SpmSlingBox box) {
        StandInBox standIn = found;
        if (standIn == null || index != 0) {
            return -1;
        }
        String hex = StandInBox.FINDER_ID;
        short[] finderId = new short[hex.length() / 2];
        for (int i = 0; i < finderId.length; i++) {
            finderId[i] = (short) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        box.PopulateFields(finderId, StandInBox.NAME, StandInBox.PASSWORD, standIn.ip(), null,
                (short) standIn.port(), (short) 0, false, true, true, false, StandInBox.PRODUCT_ID, 0, false, true, false);
        return 0;
    }
}
