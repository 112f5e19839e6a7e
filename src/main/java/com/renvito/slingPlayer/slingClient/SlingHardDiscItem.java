package com.renvito.slingPlayer.slingClient;

/**
 * Details of one disk attached to a receiver. Space values are int, so a byte count is limited to
 * 2,147,483,647 (about 2 GiB).
 */
public interface SlingHardDiscItem extends SlingBaseData {
	
	/**
	 * Returns the disk id.
	 * 
	 * @return unique disk id
	 */
	public String getHardDiskId();	
	
	/**
	 * Returns the disk speed in rpm.
	 * 
	 * @return disk speed in rpm.
	 */
	public String getHardDiskSpeed();
	
	/**
	 * Returns a description of the disk.
	 * 
	 * @return disk description
	 */
	public String getHardDiskDesc();
	
	/**
	 * Returns the disk name.
	 * 
	 * @return disk name
	 */
	public String getHardDiskName();
	
	/**
	 * Returns the free disk space in bytes.
	 * 
	 * @return free disk space
	 */
	public int getFreeSpace();
	
	/**
	 * Return the free disk space in minutes.
	 * 
	 * @return free disk space in minutes
	 */
	public int getFreeSpaceMins();
	
	/**
	 * Returns the total disk spacebytes.
	 * 
	 * @return total disk space
	 */
	public int getTotalSpace();
	
	/**
	 * Returns the total disk space in minutes.
	 * 
	 * @return total disk space in minutes
	 */
	public int getTotalSpaceMins();
	
	/**
	 * return 1:supported or 0:not-supported
	 * 
	 * @return supported status
	 */
	public int getSupportedStatus();
	
	/**
	 * Returns true if disk is in pairable state, false otherwise.
	 * 
	 * @return pairable state
	 */
	public boolean isPaired();
	
	/**
	 * Returns the true if disk is in connected state, false otherwise.
	 * 
	 * @return connected state
	 */
	public boolean isConnected();

	
}
