/*
 * Runs one EPG query through native code and passes the channels it yields to a delegate or a
 * channel-data listener. A query starts with startQuery or queryChannels, which reset the cancel
 * and count state and keep the identifier the native start call returns. onDataAvailable and
 * onDataComplete act only when handed that same identifier. Each batch goes through
 * getProgramsData, which readies a list of _minChannels null slots and asks native code for
 * channels from _queryRelativeStartIndex. AddChannel, when called, puts each received channel in
 * the next free slot and advances that index. cancelCurrentQuery and clearData reset this shared
 * state between queries.
 */
package com.renvito.slingPlayer.spmEPG;

import android.text.format.Time;

import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmEPG.SpmEPG.EChannelsType;
import com.renvito.slingPlayer.spmEPG.SpmEPG.EFilterType;
import com.renvito.slingPlayer.spmEPG.SpmEPGDelegate.SpmEPGQueryErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.renvito.slingPlayer.spmEPG.SpmEPGDelegate.SpmEPGQueryErrorCode.*;

public class SpmEPGQuery {
    private static final String TAG = "SpmEPGQuery";
    /**
     * Fixed-size list of _minChannels slots built by getProgramsData; it is null until the first
     * batch with a positive total, and again after clearData.
     */
    private ArrayList<SpmChannel> _channelArray = null;
    /**
     * Set by cancelCurrentQuery and cleared by each start; while it is true, getProgramsData
     * returns -1 without fetching or delivering.
     */
    private boolean _isQueryCancelled = false;
    private boolean _queryCompleted = false;
    private SpmEPGDelegate _spmEPGDelegate = null;
    /**
     * Index handed to the delegate with each batch; startQuery seeds it from a_HDFillIndex, and
     * getProgramsData advances it by the batch size, wrapping at the total channel count.
     */
    private int _indexOfChannelUserRequested = 0;
    /**
     * Identifier of the live query; callbacks that carry any other value are only logged, and
     * cancelCurrentQuery sets it to 0.
     */
    private long _currentQueryIdentifier = 0;
    private SpmChannelDataListener _spmChannelDataListener = null;
	Time _startTime = null;
    /**
     * Kept as requested, not remapped, so AddChannel filters by the caller's category even when
     * native code was asked for all channels.
     */
    EChannelsType _channelType = EChannelsType.SE_ALL_CHANNELS;
	EFilterType _channelFilter = EFilterType.SE_PROG_NOW;
	int _responseDuration = 0;
	int _cacheDuration = 0;
    final private int _minChannels;
    int _pageIndex = 0;
    /**
     * -1 means the total has not yet been read from native code; getProgramsData and AddChannel
     * fetch it lazily once per query.
     */
    private int _totalChannelCount = -1;
    /**
     * Next free slot in _channelArray for AddChannel; getProgramsData resets it to 0 before each
     * fetch.
     */
    private int _channelsLoadedCount = 0;
    /**
     * Position in the full channel list where the next JNIGetEPGChannels call starts; AddChannel
     * advances it for every channel it is given, including skipped ones.
     */
    private int _queryRelativeStartIndex = 0;

    /**
     * A null delegate leaves _spmEPGDelegate null, so batches go to the listener passed to
     * queryChannels, or are only logged; a_MinChannels fixes the slot count of every batch for the
     * life of the object.
     */
    public SpmEPGQuery(final SpmEPGDelegate a_Delegate , final int a_MinChannels)
    {
    	if ( null != a_Delegate )
    	{
    		_spmEPGDelegate = a_Delegate;
    	}
        _minChannels = a_MinChannels;
    }

    public void setChannelType( final EChannelsType a_ChannelType )
	{
		_channelType = a_ChannelType;
	}
	
	public void setFilterType( final EFilterType a_EFilterType )
	{
		_channelFilter = a_EFilterType;
	}
	
	public void setResponseDuration( final int a_ResponseDuration )
	{
		_responseDuration = a_ResponseDuration;
	}

	public void setCacheDuration( final int a_CacheDuration )
	{
		_cacheDuration = a_CacheDuration;
	}

	public boolean isQueryCancelled()
	{
		return _isQueryCancelled;
	}
	
	public boolean isQueryCompleted()
	{
		return _queryCompleted;
	}
	
	/**
	 * Resets the list and counters so the next fetch starts from the first channel; the cancel and
	 * completion flags and the query identifier are left as they are.
	 */
	public void clearData()
	{
        if ( null != _channelArray )
        {
            _channelArray.clear();
            _channelArray = null;
        }
        _channelsLoadedCount = 0;
        _queryRelativeStartIndex = 0;
        _totalChannelCount= -1;
    }


    public native int JNIStartEPGQuery( final Time a_StarTime ,
        				  	final int a_ChannelType ,
        				  	final int a_EFilterType,
        				  	final int a_ResponseDuration ,
        				  	final int a_CacheDuration ,
        				  	final int a_MinChannels,
        				  	final String a_LineupID, final boolean a_HDFilterFlag ,int a_StartIndex);

	public native int JNICancelCurrentQuery();
    public native int JNIGetEPGChannels( final int a_StartIndex ,  final int a_Channels );
    public native int JNIGetAvailableChannelCount();
    public native int JNIGetTotalChannelCount();
    public native int JNIStartEPGQueryForChannels( final Time a_StartTime ,final int a_ChannelsStartIndex, final int a_ChannelCount ,final String a_channelFilterName,String a_lineUpId );

    public static native int JNIPurgeCache(final Time a_StartTime);
    public static native int JNIResumeQuery();
    public static native int JNIPauseQuery();
	
    /**
     * Counts slots, not loaded channels: once getProgramsData has built the list, this is
     * _minChannels even while some slots are still null.
     */
    public int getChannelCount()
    {
    	if (  null != _channelArray )
	    {
	        return _channelArray.size();
	    }
	    return 0;
    }

    /**
     * Starts a query through JNIStartEPGQueryForChannels; it resets the start index, cancel flag
     * and total, but not _queryCompleted or _channelsLoadedCount. The native int result becomes
     * the identifier that later callbacks must match. A delegate given to the constructor still
     * takes priority over this listener in getProgramsData.
     */
    public int queryChannels(Time a_startDateTime, int a_channelFilter, int a_channelType, String a_channelFilterName, String lineUpId,
                             SpmChannelDataListener spmChannelDataListener) {
        _queryRelativeStartIndex    = 0;
        _isQueryCancelled = false;
        _totalChannelCount = -1;

        _spmChannelDataListener = spmChannelDataListener;
        _currentQueryIdentifier = JNIStartEPGQueryForChannels(a_startDateTime, a_channelFilter, a_channelType, a_channelFilterName, lineUpId);
        return (int)_currentQueryIdentifier;
    }
    
    /**
     * Returns null when no list exists or the index is past its end; a slot inside the range can
     * also hold null if AddChannel has not filled it.
     */
    public SpmChannel getChannelAt( int a_Index )
    {
        if ( null != _channelArray && _channelArray.size() > a_Index )
        {
            return _channelArray.get(a_Index);
        }
        return null;
    }
    
    /**
     * True whenever the list has any slots, which after getProgramsData holds even if every slot
     * is null.
     */
    public boolean areFavoritesAvailable()
    {
        if ( null != _channelArray )
        {
            if ( _channelArray.size() > 0 )
            {
                return true;
            }
        }
        return false;
    }
    
    private int getTotalChannelCount()
    {
        return JNIGetTotalChannelCount();
    }

    /**
     * Records every setting and clears the completion, cancel and total-count state. It then
     * starts the native query only when a_StartIndex is 0 or more; otherwise it returns -1 and
     * makes no native call. Native code receives the channel type and filter as ordinals and the
     * fixed _minChannels batch size.
     */
    public int startQuery(  final Time a_startTime    ,
    						final int a_pageIndex     ,
                            final EChannelsType a_channelsType,
    						final EFilterType a_channel_filter,
    						final int a_response_duration  ,
    						final int a_cache_duration     ,
    						final String a_lineup_id       ,
    						final boolean a_HDFilterFlag   ,
    						final int a_StartIndex      ,
    						final int a_HDFillIndex )
    {
        int query_identifier = -1;
    	_startTime = a_startTime;
    	_pageIndex = a_pageIndex;
    	_channelType = a_channelsType;
    	_channelFilter = a_channel_filter;
    	_responseDuration = a_response_duration;
    	_cacheDuration = a_cache_duration;
    	_queryCompleted = false;
    	_isQueryCancelled = false;
    	_totalChannelCount = -1;
    	EChannelsType channeType = a_channelsType;
    	// Types declared after SE_USERLIST_CHANNELS are sent to native code as SE_ALL_CHANNELS,
    	// while _channelType keeps the requested type for local filtering in AddChannel.
    	if ( a_channelsType.ordinal() > EChannelsType.SE_USERLIST_CHANNELS.ordinal() )
    	{
    		channeType = EChannelsType.SE_ALL_CHANNELS;
    	}

        if ( a_StartIndex >= 0 )
        {
        	// A new query restarts paging at the first channel, and the delegate index is seeded
        	// from a_HDFillIndex; with 7, the first batch is delivered with index 7.
        	_queryRelativeStartIndex = 0;
            _channelsLoadedCount = 0;
            _indexOfChannelUserRequested = a_HDFillIndex;
            SpmLogger.LOGString( TAG,
            		"start_time: " + a_startTime + " channeType.ordinal(): " + channeType.ordinal()
            		 + "  channel_filter.ordinal(): " + a_channel_filter.ordinal() + " response_duration: " + a_response_duration
            		 + " cache_duration: " + a_cache_duration + "  lineup_id: " + a_lineup_id + " a_HDFilterFlag: " + a_HDFilterFlag
            		 + " a_StartIndex: " + a_StartIndex + " _pageIndex: " + _pageIndex + " hdFillIndex: " + a_HDFillIndex ); 
            query_identifier = JNIStartEPGQuery(a_startTime ,
                                                     channeType.ordinal()               ,
                                                     a_channel_filter.ordinal()         ,
                                                     a_response_duration                ,
                                                     a_cache_duration                   , 
                                                     _minChannels                       ,
                                                     a_lineup_id                        , a_HDFilterFlag, a_StartIndex  );
            _currentQueryIdentifier = query_identifier;
        }
        return query_identifier;
    }

    public void cancelCurrentQuery()
    {
        // Set before the native cancel so that any batch arriving in the meantime is dropped by
        // getProgramsData.
        _isQueryCancelled = true;
        SpmLogger.LOGString( TAG, "epg cancelCurrentQuery invoked++" );
        int status = JNICancelCurrentQuery();
        // Zeroing the identifier makes later onDataAvailable and onDataComplete calls for the
        // cancelled query fail the identifier check, unless they carry 0.
        _currentQueryIdentifier = 0;
        SpmLogger.LOGString( TAG, "epg cancelCurrentQuery invoked--" + status );
    }

    /**
     * Returns the getProgramsData result for the current query: the JNIGetEPGChannels result, 0
     * when nothing was fetched, or -1 if the query was cancelled. A stale identifier returns 0.
     */
    public int onDataAvailable( final long a_QueryIdentifier )
    {
        if ( _currentQueryIdentifier == a_QueryIdentifier )
        {	
        	return getProgramsData( a_QueryIdentifier );
        }
        SpmLogger.LOGString( TAG, "OnDataAvailable(),query identifier  = " + a_QueryIdentifier + " not matchin..with current query _currentQueryIdentifier = " + _currentQueryIdentifier );
        return 0;
    }
    
    /**
     * Pending channels are fetched and delivered first; then the delegate, if any, gets the mapped
     * error code. With only a listener, no completion is reported, and stale identifiers are just
     * logged.
     */
    public void onDataComplete( final SpmEvent.eSEEPGErrorCode a_ErrorCode, final long a_QueryIdentifier )
    {
    	if ( _currentQueryIdentifier == a_QueryIdentifier )
        {
            SpmLogger.LOGString( TAG, "onDataComplete is received" + a_ErrorCode);
            _queryCompleted = true;
            
            if ( null != _spmEPGDelegate )
            {
            	// If there are any channels pending to be delivered .. Lets deliver them first 
            	getProgramsData( a_QueryIdentifier );
            	// getProgramsData sets _queryCompleted back to false, so it must be set true again
            	// after the final delivery.
            	_queryCompleted = true;
                
            	// Now lets do the actual on query complete call to give  the success/failure of the query..
            	_spmEPGDelegate.onEPGDataComplete( mapErrorCode( a_ErrorCode ) );
            }
            else if ( null != _spmChannelDataListener )
            {
            	// Deliver any pending channels to the listener.
            	getProgramsData( a_QueryIdentifier );
            	// Set again for the same reason as in the delegate branch.
            	_queryCompleted = true;
            }
            else
            {
                SpmLogger.LOGString_Error( TAG, "onDataComplete(), _spmEPGDelegate is null..!!" );
            }
        }
        else
        {             
            SpmLogger.LOGString( TAG, "onDataComplete(),query identifier  = " + a_QueryIdentifier + " not matchin..with current query _currentQueryIdentifier = " + _currentQueryIdentifier );
        }
    }
    
    /**
     * Stores one channel in the next free slot when the list exists and the channel fits the
     * requested category. Sports, movies, shows and family keep only matching channels; user list,
     * favourites and all keep every channel; any other type keeps none. ArrayList.set needs an
     * existing slot, so storing more than _minChannels channels in one batch throws
     * IndexOutOfBoundsException.
     */
    public void AddChannel(SpmChannel channel )
    {
        // Reads the total lazily here as well, so it is known even if no getProgramsData call has
        // fetched it yet for this query.
        if ( -1 == _totalChannelCount )
        {
            _totalChannelCount = getTotalChannelCount();
        }
        if ( null != _channelArray )
        {
            if ( EChannelsType.SE_SPORTS_CHANNELS == _channelType &&  channel.isSports() )
            {
                _channelArray.set( _channelsLoadedCount , channel );
                _channelsLoadedCount += 1;
            }
            else if ( EChannelsType.SE_MOVIES_CHANNELS == _channelType &&  channel.isMovie() )
            {
                _channelArray.set( _channelsLoadedCount , channel );
                _channelsLoadedCount += 1;
            }
            else if (EChannelsType.SE_SHOWS_CHANNELS == _channelType && channel.isShow())
            {
                _channelArray.set(_channelsLoadedCount, channel);
                _channelsLoadedCount += 1;
            }
            else if (EChannelsType.SE_FAMILY_CHANNELS == _channelType && channel.isFamily())
             {
                 _channelArray.set(_channelsLoadedCount, channel);
                 _channelsLoadedCount += 1;
             }
            else if (EChannelsType.SE_USERLIST_CHANNELS == _channelType)
            {
                _channelArray.set(_channelsLoadedCount, channel);
                 _channelsLoadedCount += 1;
             }
            else if ( EChannelsType.SE_FAV_CHANNELS == _channelType )
            {
                _channelArray.set( _channelsLoadedCount , channel );
                _channelsLoadedCount += 1;
            }
            else if ( EChannelsType.SE_ALL_CHANNELS == _channelType )
            {
                 _channelArray.set( _channelsLoadedCount , channel );
                _channelsLoadedCount += 1;
            }
        }
         // Advances for every channel given, stored or skipped, so the next fetch starts after all
         // channels already seen. For example, a batch of 10 with 3 sports matches under
         // SE_SPORTS_CHANNELS moves it by 10 but fills only 3 slots.
         _queryRelativeStartIndex++;
	}

    public int getMinimumChannelCount()
    {
        return _minChannels;
    }
    public int getPageIndex()
    {
        return _pageIndex;
    }

    /**
     * pauseQuery, resumeQuery and purgeCache wrap static native calls and take no query
     * identifier.
     */
    public int pauseQuery()
    {
        int l_Status = JNIPauseQuery();
        return l_Status;
    }
    public int resumeQuery()
    {
        int l_Status = JNIResumeQuery();
        return l_Status;
    }
    public int purgeCache(Time startTime)
    {
     return JNIPurgeCache(startTime);
    }


    /**
     * Fetches and delivers one batch: it returns -1 if the query was cancelled, otherwise resets
     * every slot to null and asks JNIGetEPGChannels for _minChannels channels from
     * _queryRelativeStartIndex. The list then goes to the delegate, or else to the listener.
     * Nothing is fetched or delivered when the total is 0 or less, or when the start index has
     * reached the total. Any exception is printed, and the count so far is returned.
     */
    private int getProgramsData( final long a_QueryIdentifier )
    {
        int channelAdded = 0;
        try
        {
            // Cleared on every call; onDataComplete sets it true again afterwards.
            _queryCompleted = false;
            if ( true == _isQueryCancelled )
            {
                SpmLogger.LOGString( TAG, "onDataAvailable but Query is already cancelled, returning.." );
                return -1;
            }
            if ( -1 == _totalChannelCount )
            {
                _totalChannelCount = getTotalChannelCount();
            }

            if ( _totalChannelCount > 0 )
            {
                if ( null == _channelArray )
                {
                    // The list is filled with nulls to length _minChannels so AddChannel can set
                    // slots by index; Collections.nCopies returns an immutable list, hence the
                    // copy into an ArrayList.
                    List list = Collections.nCopies( _minChannels , null );
                    _channelArray = new ArrayList( list );
                }
                else
                {
                    // Reusing the list keeps its size but drops the previous batch's channels.
                    Collections.fill( _channelArray , null );
                }
                _channelsLoadedCount = 0;
                if (_queryRelativeStartIndex < _totalChannelCount ) {
                    channelAdded = 0;
                    if ( _minChannels > 0 &&  _queryRelativeStartIndex <= _totalChannelCount )
                    {
                        channelAdded = JNIGetEPGChannels(_queryRelativeStartIndex, _minChannels);
                    }
                    SpmLogger.LOGString(TAG, "_channelArray.size(): " + _channelArray.size() + "_totalChannelCount: " + _totalChannelCount + " count: " + channelAdded);

                    if ( null != _spmEPGDelegate )
                    {
                        // _channelsLoadedCount here counts the slots AddChannel filled since the
                        // reset above.
                        _spmEPGDelegate.onEPGDataAvailable( _channelArray,_indexOfChannelUserRequested,_channelsLoadedCount,_totalChannelCount );
                        // Advances the delegate index by the batch size, wrapping at the total:
                        // with index 48, 5 channels loaded and 50 in total, it becomes 3. The
                        // total is above 0 here, so the modulo cannot divide by zero.
                        _indexOfChannelUserRequested = ( _indexOfChannelUserRequested+_channelsLoadedCount )%_totalChannelCount;
                        _channelsLoadedCount = 0;
                    }
                    else if ( null != _spmChannelDataListener )
                    {
                        // The listener gets only the list, without the counts or index the
                        // delegate receives, and _channelsLoadedCount is not reset in this branch.
                        _spmChannelDataListener.onChannelData(_channelArray);
                    }
                    else
                    {
                        SpmLogger.LOGString_Error( TAG, "onDataAvailable(), _spmEPGDelegate is null..!!" );
                    }
                }
            }
            else 
            {
                SpmLogger.LOGString_Error( TAG, "_totalChannelCount is " +  _totalChannelCount );
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return channelAdded;
    }

    /**
     * True as soon as any slot holds a channel whose program array is not null; an empty or
     * missing list gives false.
     */
    public boolean isProgramsAvailable() 
    {
    	if ( null != _channelArray )
    	{
    		for (int i=0 ; i < _channelArray.size() ; i++)
    		{
    			SpmChannel channel = _channelArray.get(i);
    			if(  null != channel && null !=channel.getProgramArray() )
    			{
    				return true;
    			}
    		}
    	}
    	return false;
    }

    /**
     * Matches the event code to a query error code by comparing numeric values; a value that
     * matches none of them keeps the starting value, E_SE_StatusNoError.
     */
    private SpmEPGQueryErrorCode mapErrorCode( final SpmEvent.eSEEPGErrorCode a_ErrorCode )
    {
    	SpmEPGQueryErrorCode errorCode = E_SE_StatusNoError;
    	if ( a_ErrorCode.GetEPGErrorCode() == E_SE_MaxValue.GetEPGErrorCode() )
    	{
    		errorCode = E_SE_MaxValue;
    	}
    	else if ( a_ErrorCode.GetEPGErrorCode() == E_SE_StatusError.GetEPGErrorCode() )
    	{
    		errorCode =  E_SE_StatusError;
    	}
    	else if ( a_ErrorCode.GetEPGErrorCode() == E_SE_StatusErrorConnFailed.GetEPGErrorCode())
    	{
    		errorCode =  E_SE_StatusErrorConnFailed;
    	}
    	else if ( a_ErrorCode.GetEPGErrorCode() == E_SE_StatusErrorServerError.GetEPGErrorCode() )
    	{
    		errorCode = E_SE_StatusErrorServerError;
    	}
    	else if ( a_ErrorCode.GetEPGErrorCode() == E_SE_StatusErrorServerNotAvailable.GetEPGErrorCode() )
    	{
    		errorCode = E_SE_StatusErrorServerNotAvailable;
    	}
    	else if ( a_ErrorCode.GetEPGErrorCode() == E_SE_StatusErrorTimedout.GetEPGErrorCode() )
    	{
    		errorCode = E_SE_StatusErrorTimedout;
    	}
    	else if (a_ErrorCode.GetEPGErrorCode() == E_SE_StatusNoError.GetEPGErrorCode())
    	{
    		errorCode = E_SE_StatusNoError;
    	}
    	else if (a_ErrorCode.GetEPGErrorCode() == E_SE_StatusNoErrorCached.GetEPGErrorCode())
    	{
    		errorCode = E_SE_StatusNoErrorCached;
    	}
    	else if (a_ErrorCode.GetEPGErrorCode() == E_SE_StatusNoErrorCancelled.GetEPGErrorCode())
    	{
    		errorCode = E_SE_StatusNoErrorCancelled;
    	}
    	else if (a_ErrorCode.GetEPGErrorCode() == E_SE_StatusNoErrorPaused.GetEPGErrorCode())
    	{
    		errorCode = E_SE_StatusNoErrorPaused;
    	}
    	return errorCode;
    }

}
