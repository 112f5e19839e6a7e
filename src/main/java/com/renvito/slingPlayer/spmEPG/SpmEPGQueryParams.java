/*
 * Holds the ten settings of one EPG page query in package-visible fields, each with a getter and
 * setter, one field for every argument of SpmEPGQuery.startQuery.
 */
package com.renvito.slingPlayer.spmEPG;

import android.text.format.Time;

import com.renvito.slingPlayer.spmEPG.SpmEPG.EChannelsType;
import com.renvito.slingPlayer.spmEPG.SpmEPG.EFilterType;

public class SpmEPGQueryParams {

    /**
     * Null until setStarTime is called.
     */
    Time _startTime = null;
    int _pageIndex = 0;
    EChannelsType _channelType = EChannelsType.SE_ALL_CHANNELS;
    /**
     * Defaults to SE_PROG_ALL, unlike SpmEPGQuery, whose own filter field starts at SE_PROG_NOW.
     */
    EFilterType _channelFilter = EFilterType.SE_PROG_ALL;
    int _responseDuration = 0;
    int _cacheDuration = 0;
    String _lineupId = null;
    boolean _isHDFilterEnabled = false;
    /**
     * SpmEPGQuery.startQuery calls native code only when its start index is 0 or more, so this
     * default of 0 would start a query, while a negative value would make it return -1.
     */
    int _startIndex = 0;
    /**
     * Matches startQuery's a_HDFillIndex, which seeds the index handed to the delegate with the
     * first batch.
     */
    int _hdFillIndex = 0;

    public int getCacheDuration()
    {
        return _cacheDuration;
    }

    public EChannelsType getChannelType()
    {
        return _channelType;
    }

    public EFilterType getChannel_filter()
    {
        return _channelFilter;
    }



    public int getHDFillIndex()
    {
        return _hdFillIndex;
    }

    public boolean getIsHDFilterEnabled()
    {
        return _isHDFilterEnabled;
    }

    public String getLineupId()
    {
        return _lineupId;
    }

    public int getPageIndex()
    {
        return _pageIndex;
    }

    public int getResponseDuration()
    {
        return _responseDuration;
    }

    public int getStartIndex()
    {
        return _startIndex;
    }

    public Time getStartTime()
    {
        return _startTime;
    }


    public void setCacheDuration(final int a_cache_duration)
    {
        _cacheDuration = a_cache_duration;
    }

    public void setChannelFilter(final EFilterType a_channel_filter)
    {
        _channelFilter = a_channel_filter;
    }

    public void setChannelType(final EChannelsType a_channel_type)
    {
        _channelType = a_channel_type;
    }

    public void setHDFillIndex(final int a_hdFillIndex)
    {
        _hdFillIndex = a_hdFillIndex;
    }

    public void setIsHDFilterEnabled(final boolean a_isHDFilter)
    {
        _isHDFilterEnabled = a_isHDFilter;
    }

    public void setLineupId(final String a_lineup_ID)
    {
        _lineupId = a_lineup_ID;
    }

    public void setPageIndex(final int a_pageindex)
    {
        _pageIndex = a_pageindex;
    }

    public void setResponseDuration(final int a_response_duration)
    {
        _responseDuration = a_response_duration;
    }

    /**
     * Stores the reference as given and makes no copy, so later changes to the passed Time object
     * show through getStartTime.
     */
    public void setStarTime(final Time a_start_time)
    {
        _startTime = a_start_time;
    }

    public void setStartIndex(final int a_startIndex)
    {
        _startIndex = a_startIndex;
    }

}
