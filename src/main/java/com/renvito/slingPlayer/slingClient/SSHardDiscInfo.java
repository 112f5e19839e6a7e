package com.renvito.slingPlayer.slingClient;

/**
 * Implements SlingHardDiskSpace.
 *
 */
class SSHardDiscInfo implements SlingHardDiskSpace {

	/** Available space percentage. */
	int m_iPercentageSpaceAvailable;

	/** Available HD recording time in minutes. */
	int m_iHDMinutesLeft;

	/** Total HD recording time in minutes. */
	int m_iHDTotalMinutes;

	/** Available SD recording time in minutes. */
	int m_iSDMinutesLeft;

	/** Total SD recording time in minutes. */
	int m_iSDTotalMinutes;

	/**
	 * Constructor for SSHardDiscInfo.
	 * 
	 * @param iPercentageSpaceAvailable
	 *            - available HD percentage
	 * @param iHDMinutesLeft
	 *            - available HD recording time in minutes left
	 * @param iHDTotalMinutes
	 *            - Total HD recording duration in minutes
	 * @param iSDMinutesLeft
	 *            - available SD recording time left in minutes
	 * @param iSDTotalMinutes
	 *            - total SD recording duration in minutes
	 */
	public SSHardDiscInfo(int iPercentageSpaceAvailable, int iHDMinutesLeft, int iHDTotalMinutes, int iSDMinutesLeft,
			int iSDTotalMinutes) {
		// The values are stored as given. Nothing checks that the minutes left stay within the
		// totals or that the percentage lies between 0 and 100.
		m_iPercentageSpaceAvailable = iPercentageSpaceAvailable;
		m_iHDMinutesLeft = iHDMinutesLeft;
		m_iHDTotalMinutes = iHDTotalMinutes;
		m_iSDMinutesLeft = iSDMinutesLeft;
		m_iSDTotalMinutes = iSDTotalMinutes;
	}

	@Override
	public SlingBaseData.ESlingDataType getBaseType() {
		return SlingBaseData.ESlingDataType.ESlingDataHDDSpace;
	}

	@Override
	public int getFreeHDRecordingMinutes() {
		return m_iHDMinutesLeft;
	}

	@Override
	public int getFreeSDRecordingMinutes() {
		return m_iSDMinutesLeft;
	}

	/**
	 * This is the share of space still available, not the share used, as the field it returns
	 * shows.
	 */
	@Override
	public int getSpacePercentage() {
		return m_iPercentageSpaceAvailable;
	}

	/**
	 * HD and SD figures are kept separately, so callers pick the pair that matches the recording
	 * quality.
	 */
	@Override
	public int getTotalHDRecordingMinutes() {
		return m_iHDTotalMinutes;
	}

	@Override
	public int getTotalSDRecordingMinutes() {
		return m_iSDTotalMinutes;
	}
}
