/*
 * Describes the time-shift buffer: play position, buffer size and total playback time, plus
 * optional epoch and live-offset figures and a validity flag. Two constructors fill it, and the
 * getters and toString only read the stored values.
 */
package com.renvito.slingPlayer.slingClient;

class SSTimeShiftInfo implements SlingTimeShiftInfo
{
	int m_iPlayPosition;
	int m_iBufferSize;
	int m_iTotalPlaybackTime;	
	boolean m_bIsValid;
	int startEpoch;
    int endEpoch;  
    int playEpoch; 
    int currentPosFromLive; 
    int maxActualTimeFromLive;
    int maxAllowedTimeFromLive;
	
	/**
	 * Leaves m_bIsValid false and every epoch and live-offset field at 0, so isValid() reports
	 * false for objects built here.
	 */
	public SSTimeShiftInfo(int aPlayPosition, int aBufferSize, int aTotalPlaybackTime)
	{
		m_iPlayPosition = aPlayPosition;
		m_iBufferSize = aBufferSize;
		m_iTotalPlaybackTime = aTotalPlaybackTime;
	}

	@Override
	public int getBufferSize()
	{
		return m_iBufferSize;
	}
	
	@Override
	public int getCurrentPosFromLive() {
	    return currentPosFromLive;
	}
	 
	@Override
	public int getEndEpoch() {
	    return endEpoch;
	}
	
	@Override
	public int getMaxActualTimeFromLive() {
	    return maxActualTimeFromLive;
	}
	
	@Override
	public int getMaxAllowedTimeFromLive() {
	    return maxAllowedTimeFromLive;
	}
	
	@Override
	public int getPlayEpoch() {
	    return playEpoch;
	}
	
	@Override
	public int getPlayPosition()
	{
		return m_iPlayPosition;
	}
	
	@Override
    public int getStartEpoch() {
        return startEpoch;
    }
	
	@Override
	public int getTotalPlaybackTime()
	{
		return m_iTotalPlaybackTime;
	}
	
	@Override
	public boolean isValid()
	{
		return m_bIsValid;
	}
	
    @Override
    public String toString()
    {
    	// With total 600, buffer 300 and epochs 100, 150 and 400, this prints "600 / 300: Epoch
    	// start=100, current=150, end=400".
    	return m_iTotalPlaybackTime + " / " + m_iBufferSize + ": "
    			+ "Epoch start=" + startEpoch + ", "
    			+ "current=" + playEpoch + ", "
    			+ "end=" + endEpoch;
    }

	/**
	 * Takes startEpoch, playEpoch and endEpoch in that order, which differs from the field order,
	 * so callers must pass the play epoch second.
	 */
	public SSTimeShiftInfo(int iPlayPosition, int iBufferSize, int iTotalPlaybackTime,
	        boolean bIsValid, int startEpoch, int playEpoch, int endEpoch, int currentPosFromLive,
	        int maxActualTimeFromLive, int maxAllowedTimeFromLive)
	{
		m_iPlayPosition = iPlayPosition;
		m_iBufferSize = iBufferSize;
		m_iTotalPlaybackTime = iTotalPlaybackTime;
		m_bIsValid = bIsValid;		
		this.startEpoch = startEpoch;
		this.endEpoch = endEpoch;
		this.playEpoch = playEpoch;
		this.currentPosFromLive = currentPosFromLive;
		this.maxActualTimeFromLive = maxActualTimeFromLive;
		this.maxAllowedTimeFromLive = maxAllowedTimeFromLive;
	}
}
