/*
 * Immutable snapshot of one player-status report: a player-state int, the current and total
 * playback times, and whether seeking is supported. All are stored exactly as the event handler
 * passes them and handed on to the delegate.
 */
package com.renvito.slingPlayer.spmControl.ump;

public class SpmUmpPlayerMediaEventInfo 
{
    private final int _playerState;
    private final int _playBackTime;
    private final int _totalPlayBackTime;
    private final boolean _seekSupported;
    
    public SpmUmpPlayerMediaEventInfo(int playerState, int playBackTime, int totalPlayBackTime, boolean seekSupported)
    {
        this._playerState = playerState;
        this._playBackTime = playBackTime;
        this._totalPlayBackTime = totalPlayBackTime;
        this._seekSupported = seekSupported;
    }
    
    public int getPlayBackTime()
    {
        return this._playBackTime;
    }

    public int getPlayerState()
    {
        return this._playerState;
    }

    public boolean getSeekSupported()
    {
        return this._seekSupported;
    }

    public int getTotalPlayBackTime()
    {
        return this._totalPlayBackTime;
    }
}
