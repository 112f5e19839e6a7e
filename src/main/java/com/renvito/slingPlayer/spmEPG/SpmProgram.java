/*
 * Carries the guide data for one program. Every value is set once in the constructor and read
 * through getters; only the reminder state can change afterwards, and it starts at
 * EReminderUnknown.
 */
package com.renvito.slingPlayer.spmEPG;

import android.text.format.Time;

public class SpmProgram {

	/*****************Members**********************/
	String mName;
	String mDescription;

	/**
	 * Start and end are kept twice, as Time objects here and as epoch longs below; the two come
	 * from separate constructor arguments and are never derived from each other in this class.
	 */
	Time mStartTime;
    Time mEndTime;

	EReminderStateType mReminderState;
    private String _episodeTitle;
    private String _tmsProgramId;
    private String _tmsEpisodeId;
    private String _genres;
    private String _ratings;
    private int _seasonNumber;
    private int _episodeNumber;
    private boolean _isNew;
    private String _seriesDescription;
    private String _releaseYear;
    private String _directors;
    private String _cast;
    /**
     * Original airing time, returned by getAiringTime rather than by getProgramStartTime.
     */
    private long _originalDateTimeEpoch;
    private long _startDateTimeEpoch;
    private long _endDateTimeEpoch;
    private String programType;
    private String _airingGuid;
    private String _franchiseGuid;


    /**
     * Arguments map one to one onto fields in declaration order; m_startTime and m_endTime are
     * epoch longs, separate from the Time values m_showStartTime and m_showEndTime.
     */
    public SpmProgram(String m_showProgramName, String m_showDescription,
                      Time m_showStartTime, Time m_showEndTime, String m_episodeTitle, String m_showTMSID,
                      String m_episodeTMSID, String m_genre, String m_rating, int m_seasonNumber, int m_episodeNumber,
                      boolean m_bnew, String m_seriesDescription,
                      String m_releaseYear, String m_directors, String m_casts, long m_originalAiringTime, long m_startTime, long m_endTime, String m_showType , String m_airingGuid , String m_franchiseGuid) {
        mName = m_showProgramName;
        mDescription = m_showDescription;
        mStartTime = m_showStartTime;
        mEndTime = m_showEndTime ;
        // Every new program starts with an unknown reminder state until SetReminderState is
        // called.
        mReminderState = EReminderStateType.EReminderUnknown ;
        _episodeTitle = m_episodeTitle;
        _tmsProgramId = m_showTMSID;
        _tmsEpisodeId = m_episodeTMSID;
        _genres = m_genre;
        _ratings = m_rating;
        _seasonNumber = m_seasonNumber;
        _episodeNumber = m_episodeNumber;
        _isNew = m_bnew;
        _seriesDescription = m_seriesDescription;
        _releaseYear = m_releaseYear;
        _directors = m_directors;
        _cast = m_casts;
        _originalDateTimeEpoch = m_originalAiringTime;
        _startDateTimeEpoch = m_startTime;
        _endDateTimeEpoch = m_endTime;
        programType = m_showType;
        _airingGuid = m_airingGuid;
        _franchiseGuid = m_franchiseGuid;
    }

    public String GetDescription() {
        return mDescription;
    }

    public Time GetEndTime() {
        return mEndTime;
    }

    public String GetName() {
        return mName;
    }
    public EReminderStateType GetReminderState() {
        return mReminderState;
    }

    public Time GetStartTime() {
        return mStartTime;
    }

    /**
     * The only setter; every other value is fixed at construction.
     */
    public void SetReminderState(EReminderStateType a_eState) {
        mReminderState = a_eState;
    }

    /**
     * Returns the original airing epoch passed as m_originalAiringTime, not the scheduled start
     * that getProgramStartTime returns.
     */
    public long getAiringTime() {
        return _originalDateTimeEpoch;
    }

    public String getEpisodeTitle() {
        return _episodeTitle;
    }

    public String getShowTMSID() {
        return _tmsProgramId;
    }

    public String getEpisodeTMSID() {
        return _tmsEpisodeId;
    }

    public String getGenres() {
        return _genres;
    }

    public String getRatings() {
        return _ratings;
    }

    public int getSeasonNumber() {
        return _seasonNumber;
    }

    public int getEpisodeNumber() {
        return _episodeNumber;
    }

    public boolean isNew() {
        return _isNew;
    }

    public String getSeriesDescription() {
        return _seriesDescription;
    }

    public String getReleaseYear() {
        return _releaseYear;
    }

    public String getDirectors() {
        return _directors;
    }

    public String getCasts() {
        return _cast;
    }

    public String getProgramType() {
        return programType;
    }

    public String getAiringGuid() {
        return _airingGuid;
    }

    public String getFranchiseGuid() {
        return _franchiseGuid;
    }

    /**
     * Epoch form of the start; GetStartTime returns the Time form, which comes from a different
     * constructor argument.
     */
    public long getProgramStartTime() {
        return _startDateTimeEpoch;
    }

    public long getProgramEndTime() {
        return _endDateTimeEpoch;
    }

    /**
     * Reminder states a program can hold; EReminderUnknown is the constructor's default.
     */
    public enum EReminderStateType
    {
        EReminderSet,
        EReminderNotSet,
        EReminderUnknown
    }
}
