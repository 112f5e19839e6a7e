package com.renvito.slingPlayer.slingClient;

/**
 * Recording capacity in minutes, counted separately for SD and HD, plus an overall percentage.
 */
public interface SlingHardDiskSpace extends SlingBaseData {

	/**
	 * Returns free SD recording minutes
	 * 
	 * @return free SD recording minutes
	 */
	public int getFreeSDRecordingMinutes();

	/**
	 * Returns total SD recording minutes
	 * 
	 * @return total SD recording minutes
	 */
	public int getTotalSDRecordingMinutes();

	/**
	 * 
	 * @return free HD recordings minutes
	 * */

	public int getFreeHDRecordingMinutes();

	/**
	 * 
	 * @return total HD recording minutes
	 * */
	public int getTotalHDRecordingMinutes();

	/**
	 * 
	 * @return space percentage
	 * */
	public int getSpacePercentage();

}
