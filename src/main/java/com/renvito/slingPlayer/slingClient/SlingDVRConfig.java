package com.renvito.slingPlayer.slingClient;

/**
 * DVR limits for a receiver. The documented 1/0 auto-delete flag surfaces as true/false here.
 */
public interface SlingDVRConfig extends SlingBaseData {

	/**
	 * 
	 * @return Auto deleted param value: 1:Deleted, 0:Not deleted
	 */
	public boolean isAutoDeleted();

	/**
	 * 
	 * @return max recording sessions allowed safely
	 */
	public int getMaxRecordingSession();

	/**
	 * 
	 * @return max series recording(recurring) sessions allowed 
	 */
	public int getMaxSeriesRecordings();

	/**
	 * 
	 * @return Start early minutes value
	 */
	public int getStartEarlyMins();

	/**
	 * 
	 * @return End late minutes value
	 */
	public int getEndLateMins();

	/**
	 * 
	 * @return Timeshift duration for a specific receiver
	 * */
	public int getDurationTSB();
}
