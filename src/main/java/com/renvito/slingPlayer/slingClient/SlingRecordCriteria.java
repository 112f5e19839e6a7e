package com.renvito.slingPlayer.slingClient;

/**
 * Padding minutes lie outside the air window: early before the start, late after the end. For
 * example, early 2 and late 5 on a 30-minute program cover 37 minutes. getPriority returns an int
 * even when the boolean setter was used.
 */
public interface SlingRecordCriteria {

	/**
	 * 
	 * @return Get the recording frequency
	 */
	public SlingDVRConstants.ERecordFrequency getRecordingFrequency();

	/**
	 * 
	 * @return Get the priority for recording
	 */
	public int getPriority();

	/**
	 * 
	 * @return Get the max number of series recording
	 */
	public int getMaxSeriesRecordings();

	/**
	 * 
	 * @param freq
	 *            Recording frequency
	 */
	public void setRecordingFrequency(SlingDVRConstants.ERecordFrequency freq);

	/**
	 * 
	 * @param priority
	 *            Recording priority
	 */
	public void setPriority(boolean priority);

	/**
	 * 
	 * @param priority
	 *            Recording priority from 0
	 */
	public void setPriority(int priority);

	/**
	 * 
	 * @param maxSeriesRecordings
	 *            Max number of series recording
	 */
	public void setMaxSeriesRecordings(int maxSeriesRecordings);

	/**
	 * Get number of minutes program should record for before program air time
	 */
	public int getMinutesEarly();

	/**
	 * Get number of minutes program should record for after program end time
	 */
	public int getMinutesLate();

	/**
	 * Set number of minutes program should record for before program air time
	 */
	public void setMinutesEarly(int minutesEarly);

	/**
	 * Set number of minutes program should record for after program end time
	 */
	public void setMinutesLate(int minutesLate);

}
