package com.renvito.slingPlayer.slingClient;

/** Time-shift buffer state of the stream being played. */
public interface SlingTimeShiftInfo {
    int getBufferSize();

    int getCurrentPosFromLive();

    int getEndEpoch();

    int getMaxActualTimeFromLive();

    int getMaxAllowedTimeFromLive();

    int getPlayEpoch();

    int getPlayPosition();

    int getStartEpoch();

    int getTotalPlaybackTime();

    boolean isValid();
}
