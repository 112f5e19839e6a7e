package com.renvito.slingPlayer.spmEPG;

import android.text.format.Time;

/**
 * class to provide interface to communicate with engine and update the APP with required EPG data.
 *
 */

public class SpmEPG implements ISpmEPGInterface
{

	/**
 	* Variable to hold instance of SpmEPGInternal
 	*/
	private SpmEPGInternal _spmEPGInternal = null;

	/**
	 * Variable to hold instance of SpmEPGQueryParams
	 */
	private SpmEPGQueryParams _spmEPGQueryParams = null;

	/**
	 * Enum to classify the type of channels are asked for.
	 */
	public enum EChannelsType{
		/**Get All channels*/
		SE_ALL_CHANNELS,
		/**Get Only favorite channels*/
		SE_FAV_CHANNELS,
		/**Get Only user list in a order*/
		SE_USERLIST_CHANNELS,
		/**Get Only sports events*/
		SE_SPORTS_CHANNELS,
		/**Get Only Shows*/
		SE_SHOWS_CHANNELS,
		/**Get Only Movies*/
		SE_MOVIES_CHANNELS,
		/**Get Only Family channels*/
		SE_FAMILY_CHANNELS
	}

	/**
	 * Time Period for which EPG data is requested.
	 */
	public enum EFilterType
	{
		/**Data for current programs*/
		SE_PROG_NOW,
		/**Data for Future programs*/
		SE_PROG_SCHEDULED_LATER,
		/**Data for all*/
		SE_PROG_ALL
	}


	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#getSpmEPGQueryParamsInstance()
	 */
    @Override
	public SpmEPGQueryParams getSpmEPGQueryParamsInstance()
	{
		// Created once and reused, so every caller gets the same params object and sees changes
		// made by others.
		if(_spmEPGQueryParams == null)
			_spmEPGQueryParams = new  SpmEPGQueryParams();
	    return _spmEPGQueryParams;
	}

    
    /*
     *  (non-Javadoc)
     * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#initialize(com.renvito.slingPlayer.spmEPG.SpmEPGInitParams)
     */
    @Override
	public void initialize(SpmEPGInitParams spmEPGInitParams)
	{
		// create a instance of Internal class
		if(_spmEPGInternal == null)
			_spmEPGInternal = new SpmEPGInternal();
		// A repeat call reuses the same internal instance. It throws IllegalStateException while
		// its engine still exists.
		_spmEPGInternal.initialize(spmEPGInitParams);
	}

    /*
     *  (non-Javadoc)
     * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#unInitialize()
     */
	@Override
	public void unInitialize()
	{
		// destroy internal class instances
		if(_spmEPGInternal != null)
		{
			// clearData must come first, because unInitialize drops the query object that
			// clearData works on.
			_spmEPGInternal.clearData();
			_spmEPGInternal.unInitialize();
			// After this, the query control calls throw IllegalStateException until initialize
			// runs again. queryChannels returns -1 and getMinimumChannelCount returns 0.
			_spmEPGInternal = null;
		}


	}


    /*
     *  (non-Javadoc)
     * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#startQuery(com.renvito.slingPlayer.spmEPG.SpmEPGQueryParams)
     */
	@Override
	public int startQuery(SpmEPGQueryParams spmEPGQueryParams)
    {
		//start query
		if(null != spmEPGQueryParams && null != _spmEPGInternal)
		{
			return _spmEPGInternal.startQuery(spmEPGQueryParams);
		}
		else
		{
			// Null params are reported before the uninitialized state. Both cases throw rather
			// than return a code.
			if(null == spmEPGQueryParams)
			{
				throw new NullPointerException();
			}
			else
			{
				throw new IllegalStateException();
			}
		}
    }

	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#purgeCache(android.text.format.Time)
	 */
	@Override
	public int purgeCache(Time purgeAfterTime)
	{

		// purge the cache
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.purgeCache(purgeAfterTime);
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#cancelPendingQuery()
	 */
	@Override
	public void cancelPendingQuery()
	{
		// cancel the current query
		if(null != _spmEPGInternal)
		{
			_spmEPGInternal.cancelCurrentQuery();
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#pauseQuery()
	 */
	@Override
	public int pauseQuery()
	{
		// pause the current query
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.pauseQuery();
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#resumeQuery()
	 */
	@Override
	public int resumeQuery()
	{
		// resume the paused query
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.resumeQuery();
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#isQueryCancelled()
	 */
	@Override
	public boolean isQueryCancelled()
	{
		// check if query is cancelled.
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.isQueryCancelled();
		}
		else
		{
			throw new IllegalStateException();
		}
	}


	/*
	 *  (non-Javadoc)
	 * @see com.renvito.slingPlayer.spmEPG.ISpmEPGInterface#isQueryCompleted()
	 */
	@Override
	public boolean isQueryCompleted()
	{
		// check if query is completed
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.isQueryCompleted();
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	/*
	 * Queries channel data; returns -1 when the library is not initialized.
	 */
	public int queryChannels(Time requestStartTime, int totalChannelCount,
							 int requestOperationCount, String epochnumber,
							 String prgtype, SpmChannelDataListener cdListener)
	{
		// Unlike the other query calls, the uninitialized state is reported as -1 here rather than
		// by throwing.
		if(null != _spmEPGInternal)
		{
			return _spmEPGInternal.queryChannels(requestStartTime, totalChannelCount,
					requestOperationCount, epochnumber, prgtype, cdListener);
		}
		else
		{
			return -1;
		}		
	}

	/*
	 * Returns the minimum channel count, or 0 when the library is not initialized.
	 */
	public int getMinimumChannelCount()
	{
		// Get the minimum Channel count
		if(null != _spmEPGInternal)
		{
		   return _spmEPGInternal.getMinimumChannelCount();
		}
		else
		{
			return 0;
		}
	}
}
