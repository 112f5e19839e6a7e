/*
 * Carries the settings of one recording request: frequency, priority, early and late minutes, and
 * a cap on series recordings. Frequency is stored as an int and turned into an ERecordFrequency
 * only when read. Priority can be set either as a number or as a high/low flag.
 */
package com.renvito.slingPlayer.slingClient;

class SSRecordCriteria implements SlingRecordCriteria {
	int m_iRecordFrequency;
	int m_iPriority;
	int m_iMinutesLate;
	int m_iMinutesEarly;
	/**
	 * The constructor does not take this value, so it stays 0 until setMaxSeriesRecordings is
	 * called.
	 */
	int m_iMaxSeriesRecordings;
	
	public SSRecordCriteria(int iRecordFrequency, int iPriority, int iMinutesLate, int iMinutesEarly)
	{
		m_iRecordFrequency = iRecordFrequency;
		m_iPriority = iPriority;
		m_iMinutesLate = iMinutesLate;
		m_iMinutesEarly = iMinutesEarly;
	}
	@Override
	public int getMaxSeriesRecordings() {
		return m_iMaxSeriesRecordings;
	}

	@Override
	public int getMinutesEarly() {
		return m_iMinutesEarly;
	}

	@Override
	public int getMinutesLate() {
		return m_iMinutesLate;
	}

	@Override
	public int getPriority() {
		return m_iPriority;
	}

	@Override
	public SlingDVRConstants.ERecordFrequency getRecordingFrequency() {
		return SlingDVRConstants.ERecordFrequency.valueOf(m_iRecordFrequency);
	}

	@Override
	public void setMaxSeriesRecordings(int maxRecordings) {
		m_iMaxSeriesRecordings = maxRecordings;
	}

	@Override
	public void setMinutesEarly(int minutes) {
		m_iMinutesEarly = minutes;
	}

	@Override
	public void setMinutesLate(int minutes) {
		m_iMinutesLate = minutes;
	}

	@Override
	public void setPriority(int priority) {
		m_iPriority = priority;
	}

	@Override
	public void setRecordingFrequency(SlingDVRConstants.ERecordFrequency frequency) {
		// Stores the enum's int value; a null frequency throws NullPointerException here.
		m_iRecordFrequency = frequency.getValue();
	}

	@Override
	public void setPriority(boolean highPriority)
	{
	    // Replaces any numeric priority: true stores 1 and false stores 0.
	    m_iPriority = highPriority?1:0;
	}
	@Override
	public String toString() {
		
		// Goes through the getters, so the frequency prints as its enum constant rather than the
		// stored int.
		return "Priority: " + getPriority() + " Frequency: " + getRecordingFrequency()
				+ " MinutesLate: " + getMinutesLate()
				+ " MinutesEarly: " + getMinutesEarly()
				+ " Max Series Recordings: " + getMaxSeriesRecordings();
	}
}
