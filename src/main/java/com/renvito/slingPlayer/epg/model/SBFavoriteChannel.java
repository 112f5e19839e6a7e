/*
 * Keeps favorite channels in two collections kept side by side: a map from a call-sign and
 * channel-number pair to a favorite index, used for lookups, and a list of SpmChannel objects
 * handed to callers. loadFavorites clears both, asks the native engine for the favorite count and
 * then requests the favorites in windows of ten, passing this object along. addProgramServiceId
 * afterwards fills each listed channel's program service id, guid and recordable flag from
 * downloaded channel metadata by matching tuning numbers.
 */
package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmEPG.SpmChannel;
import com.renvito.slingPlayer.spmSac.SpmSacEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SBFavoriteChannel
{

	/**
	 * Map key for a favorite; two keys are equal only when both the call sign and the channel
	 * number match.
	 */
	public static class SBFavChannel
	{
		private String _channelCallSign;
		private String _channelNum;

		public SBFavChannel(String channelCallSign, String channelNum)
		{
			_channelCallSign = channelCallSign;
			_channelNum = channelNum;
		}

		@Override
		public boolean equals(Object o)
		{
			boolean rval = false;
			if (o instanceof SBFavChannel)
			{
				SBFavChannel fo = (SBFavChannel) o;

				if (fo._channelCallSign.equals(_channelCallSign) && fo._channelNum.equals(_channelNum))
				{
					rval = true;
				}

			}

			return rval;
		}

		@Override
		public int hashCode()
		{
			// XORs the two string hashes, falls back to whichever one is non-null, and uses 0 when
			// both are null, so equal keys always get the same hash.
			int hc = 0;

			if (_channelCallSign != null && _channelNum != null)
			{
				// _channelCallSign is not null, _channelNum is not null
				hc = _channelCallSign.hashCode() ^ _channelNum.hashCode();

			} else if (_channelCallSign == null && _channelNum == null)
			{
				// _channelCallSign is null, _channelNum is null
				// do nothing
			} else if (_channelCallSign == null)
			{
				// _channelCallSign is null, _channelNum is not null
				hc = _channelNum.hashCode();

			} else
			{
				// _channelCallSign is not null, _channelNum is null
				hc = _channelCallSign.hashCode();
			}

			return hc;
		}

	}

	// member variables
	private HashMap<SBFavChannel, Integer> _favoriteChannelMap = null;
	private ArrayList<SpmChannel> _favoriteChannelArray = null;
	private static final String TAG = "SBFavoriteChannel";

	// constructor
	public SBFavoriteChannel()
	{
		_favoriteChannelMap = new HashMap<SBFavoriteChannel.SBFavChannel, Integer>();
		_favoriteChannelArray = new ArrayList<SpmChannel>();
	}

	public void AddFavorite(String channelCallSign, String channelNum, int code, int resolution, int tunerReq, int favIndex)
	{
		// A favorite missing either the number or the call sign is dropped, and neither collection
		// changes.
		if (channelNum != null && channelCallSign != null)
		{
			SpmChannel channel = new SpmChannel(channelNum, null, channelCallSign, code, resolution, tunerReq, "");

			SBFavChannel favCh = new SBFavChannel(channelCallSign, channelNum);
			// Adding the same call sign and number again replaces the stored index in the map but
			// still appends a second channel to the list.
			_favoriteChannelMap.put(favCh, favIndex);

			if (_favoriteChannelArray == null)
			{
				_favoriteChannelArray = new ArrayList<SpmChannel>();
			}

			_favoriteChannelArray.add(channel);
		}
	}

	public void addProgramServiceId(List<SlingChannelInfoImpl> channelArray)
	{
		// Returns without changes when either list is null.
		if(channelArray == null || _favoriteChannelArray == null)
		{
			return;
		}
		
		int favChannelArraySizeInLoop = _favoriteChannelArray.size();
		
		for(int i =0 ; i<favChannelArraySizeInLoop ; i++)
		{
			String tuningNumber = _favoriteChannelArray.get(i).GetNumber();
			int channelArraySizeInLoop = channelArray.size();
			
			// Scans the downloaded channels for this favorite and stops at the first one whose
			// tuning number matches; a favorite with no match keeps its previous ids.
			for(int j =0 ; j<channelArraySizeInLoop ; j++)
			{
				SlingChannelInfoImpl slingChannelInfo = channelArray.get(j);
				SlingChannelMetaData channelMetaData = slingChannelInfo.getChannelMetaData();
				
				// Channels without metadata have no tuning number to compare and are skipped.
				if(channelMetaData == null)
				{
					continue;
				}
				
				String channelGuid = slingChannelInfo.getChannelGuid();
				String prgsvcid = channelMetaData.getPrgsvcid();
				String strTuningNumber = channelMetaData.getTuningNumber();
				boolean recordable = channelMetaData.isRecordable();
				
				SpmLogger.LOGString(TAG, "startDownloadingChannelListForprgsvcid, tuningnumber: " + strTuningNumber + ", prgsvcid: " + prgsvcid + ", channelGuid: " + channelGuid);
				
				// The comparison ignores case, so a favorite numbered "7a" matches metadata tuning
				// number "7A".
				if(tuningNumber != null && strTuningNumber !=null && strTuningNumber.equalsIgnoreCase(tuningNumber))
				{
					SpmLogger.LOGString(TAG, "startDownloadingChannelListForprgsvcid, got tuningnumber: " + strTuningNumber + ", prgsvcid: " + prgsvcid + ", channelGuid: " + channelGuid);
					_favoriteChannelArray.get(i).SetProgramServiceId(prgsvcid);
					_favoriteChannelArray.get(i).SetChannelGuid(channelGuid);
					_favoriteChannelArray.get(i).SetRecordable(recordable);
					break;
				}
			}
		}
	}
	
	public void clearFavoriteChannelMap()
	{
		if (_favoriteChannelMap != null)
		{
			_favoriteChannelMap.clear();
		}

		if (_favoriteChannelArray != null)
		{
			_favoriteChannelArray.clear();
		}

	}

	public int getFavoriteChannelCount()
	{
		int count = 0;

		// The count comes from the map, so a pair added twice counts once even though the list
		// holds it twice.
		if (_favoriteChannelMap != null)
		{
			count = _favoriteChannelMap.size();
		}

		return count;
	}

	public ArrayList<SpmChannel> getFavoriteChannelList()
	{
		return _favoriteChannelArray;
	}

	/**
	 * Returns the favorite index stored for the pair, or -1 when the pair is not in the map.
	 */
	public int isChannelFavorite(SBFavChannel channel)
	{
		int index = -1;
		Integer favCh = -1;

		if (_favoriteChannelMap == null)
		{
			return index;
		}

		if (_favoriteChannelMap.containsKey(channel))
		{
			// Get the favorite index value of the channel from its favorite map
			favCh = _favoriteChannelMap.get(channel);
			index = favCh.intValue();
		}

		return index;
	}

	public void loadFavorites()
	{
		// Clearing first makes a reload replace the earlier favorites instead of adding to them.
		clearFavoriteChannelMap();
		int favoriteChannelCount = SpmSacEngine.JNIGetFavoriteChannelCount();
		SpmLogger.LOGString(TAG, "LoadFavorites, favoriteChannelCount: " + favoriteChannelCount );
		
		int favCount = favoriteChannelCount;
		
		// load the favorites in chunks of at most channelReqtCount channels
		int channelReqtCount = 10;
		int start = 0;
		
		// Each pass requests up to ten entries from start. With 25 favorites the calls are (0,10),
		// (10,10) and (20,5), after which favCount drops to -5 and the loop ends. A count of 0 or
		// less makes no call.
		while (favCount > 0) 
		{
			
			if(favCount > channelReqtCount)
			{
				SpmSacEngine.JNILoadFavoriteChannelList(this, start ,channelReqtCount);
				start = start + channelReqtCount;
				
			}
			else
			{
				SpmSacEngine.JNILoadFavoriteChannelList(this, start , favCount);
				
			}
			
			favCount = favCount - channelReqtCount;
		
		}
			
	}
}
