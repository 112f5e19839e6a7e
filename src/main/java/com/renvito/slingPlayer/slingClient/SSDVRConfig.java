/*
 * Holds a DVR configuration passed in a single constructor call and serves each value through the
 * DVR config interface, tagged as DVR-config data.
 */
package com.renvito.slingPlayer.slingClient;

class SSDVRConfig implements SlingDVRConfig{
	boolean _bAutoDeleteEnabled;
	int _endLateMins;
	int _startEarlyMins;
	int _maxSeriesRecordings;
	int _durationTSB;
	int _maxRecordingSession;

	/**
	 * Arguments map in order to the auto-delete flag, end-late minutes, start-early minutes,
	 * series-recording limit, TSB duration and recording-session limit. Swapping two ints still
	 * compiles but mixes up those settings.
	 */
	public SSDVRConfig(boolean config,
	                   int latemins,
	                   int earlymins,
	                   int maxSeriesRecord,
	                   int duration,
	                   int maxRecordingSession) {

		this._bAutoDeleteEnabled = config;
		this._endLateMins = latemins;
		this._startEarlyMins = earlymins;
		this._maxSeriesRecordings = maxSeriesRecord;
		this._durationTSB = duration;
		this._maxRecordingSession = maxRecordingSession;

	}

	/**
	 * Getter for base type
	 *
	 * @return return base data type.
	 */
	@Override
	public ESlingDataType getBaseType() {
		return ESlingDataType.ESlingDataDVRConfig;
	}
	@Override
	public int getDurationTSB() {
		return _durationTSB;
	}
	@Override
	public int getEndLateMins() {
		return _endLateMins;
	}
	@Override
	public int getMaxRecordingSession() {
		return _maxRecordingSession;
	}

	@Override
	public int getMaxSeriesRecordings() {
		return _maxSeriesRecordings;
	}

	@Override
	public int getStartEarlyMins() {
		return _startEarlyMins;
	}

	/**
	 * Getter for dvr configuration.
	 *
	 * @return Auto delete is enabled or not.
	 */
	@Override
	public boolean isAutoDeleted() {

		return _bAutoDeleteEnabled;
	}
	@Override
	public String toString ()
	{
		// Prints a fixed label rather than the values, so configs with different settings give the
		// same text.
		return "DVR config";
	}
}
