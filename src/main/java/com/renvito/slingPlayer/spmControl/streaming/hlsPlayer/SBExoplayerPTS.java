/*
 * Turns a player position that restarts from zero into a running position by keeping the sum of
 * earlier cycles. Example: positions 5000 then 0 add 5000 to the total, so a later 200 returns
 * 5200. reset clears the total and freezes the per-cycle value until the next restart is seen, and
 * seekTo stores its argument times 1000 as the base.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SBExoplayerPTS {

    private long _totalDurationMs = 0;
    private long _durationInCurrentCycleMs = 0;
    private long _lastPlayerDurationMs = 0;
    private boolean _bResetInProgress = false;
    private static final String TAG = SBExoplayerPTS.class.getSimpleName();

    public long getCurrentPosition(long currentPlayerDurationMs)
    {

        SpmLogger.LOGString(TAG, "currentPlayerDurationMs1: " + currentPlayerDurationMs);
        SpmLogger.LOGString(TAG, "_durationInCurrentCycleMs++: " + _durationInCurrentCycleMs);
        // A zero position, or one below the previous call's, counts as a restart, and it also ends
        // any reset in progress.
        if ((0 == currentPlayerDurationMs) || currentPlayerDurationMs < _lastPlayerDurationMs )
        {
            // looks like we have restarted the exoplayer . So add the duration from previous cycle to total duration and return the total duration
            _totalDurationMs += _durationInCurrentCycleMs;
            _bResetInProgress = false;
        }
        // After reset, the cycle value stays 0 until a restart is seen, so a restart right after
        // reset adds nothing to the total.
        if (!_bResetInProgress) {
            _durationInCurrentCycleMs = currentPlayerDurationMs;
        }
        _lastPlayerDurationMs = currentPlayerDurationMs;

        long calculatedPlayerDuration = _totalDurationMs + currentPlayerDurationMs ;

        SpmLogger.LOGString(TAG, "_totalDurationMs: " + _totalDurationMs);
        SpmLogger.LOGString(TAG, "_durationInCurrentCycleMs: " + _durationInCurrentCycleMs);
        SpmLogger.LOGString(TAG, "calculatedPlayerDuration: " + calculatedPlayerDuration);

        return calculatedPlayerDuration;
    }

    public void reset()
    {
        SpmLogger.LOGString(TAG,"reset");
         _bResetInProgress = true;
        _durationInCurrentCycleMs = 0;
        _totalDurationMs = 0;

    }

    public void seekTo(int durationInMiliSecond)
    {
        reset();
        _totalDurationMs = durationInMiliSecond*1000;
    }
}
