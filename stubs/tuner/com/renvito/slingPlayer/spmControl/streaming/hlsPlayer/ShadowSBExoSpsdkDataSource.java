package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.tuner.StandInBox;

/**
 * Stand-in for the native transport-stream hand-over of SBExoSpsdkDataSource: each request hands
 * the data source the next piece of the stream the stand-in box plays, through the same
 * updateTsData call the native code makes, or -4 (buffering) while nothing plays.
 */
@Implements(SBExoSpsdkDataSource.class)
public class ShadowSBExoSpsdkDataSource {

    @RealObject
    private SBExoSpsdkDataSource realObject;
    private long position;

    @Implementation
    protected static boolean isTsDataAvailable() {
        StandInBox box = StandInBox.current();
        return box != null && box.tunedId() != null && !box.isPaused();
    }

    @Implementation
    protected int getTsData(byte[] buffer, long currentBufferedTimeDiffMs, long optimizeBufferSize) {
        StandInBox box = StandInBox.current();
        byte[] chunk = box == null ? null : box.nextChunk();
        if (chunk == null) {
            return -4;
        }
        long start = position;
        position += chunk.length;
        ReflectionHelpers.callInstanceMethod(realObject, "updateTsData",
                ClassParameter.from(byte[].class, chunk), ClassParameter.from(int.class, chunk.length),
                ClassParameter.from(long.class, start), ClassParameter.from(long.class, position),
                ClassParameter.from(String.class, null));
        return chunk.length;
    }
}
