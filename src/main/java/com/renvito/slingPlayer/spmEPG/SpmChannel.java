/*
 * Holds one channel's guide data: identity fields fixed at construction, a few settable
 * attributes, and the programs added to it. Each program passed to AddProgram is stored and then
 * classified by ProcessProgram, which sets the category flags that isSports, isShow, isMovie and
 * isFamily report. compareTo orders channels by their channel-number strings read as numbers.
 */
package com.renvito.slingPlayer.spmEPG;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;

public class SpmChannel implements Comparable<SpmChannel>
{
	private String _channleLogo;  // channel logo name
	private String _channelNumber;  //Channel Number like 208.1
	private String _channelCallSign;
	private int _channelId;
	private String _channelGuid = null;
	private int _channelNetAfId;
	private String _prgsvcid = null;
	private boolean _recordable = false;
	private boolean _isChannelHd = false;
	private boolean _sChannelFav = false;
	/**
	 * Created on the first AddProgram call; until then it stays null, so GetProgramCount returns
	 * 0, GetProgramAt returns null and getProgramArray returns null.
	 */
	private ArrayList<SpmProgram> _programArray = null;

	/**
	 * These category flags only ever go from false to true: one matching program marks the
	 * channel, and nothing here clears them.
	 */
	private boolean _isSports = false;
	private boolean _isShow = false;
	private boolean _isMovie = false;
	private boolean _isFamily = false;

	public SpmChannel(String channelNumber,
			String channelLogoName,
			String channelCallSign,
			int channelId,
			int channelNetAfId,
			int isChannelHd,
			String strChannelGuid)
	{
		_channelNumber = channelNumber;
		_channleLogo = channelLogoName;
		_channelCallSign = channelCallSign;
		_channelId = channelId;
		_channelNetAfId = channelNetAfId;

		// Only a positive value means HD; zero or a negative value gives false.
		if (isChannelHd > 0)
		{
			_isChannelHd = true;
		}
		else
		{
			_isChannelHd = false;
		}

		_channelGuid = strChannelGuid ;
	}

	public void AddProgram(SpmProgram prgInfo)
	{
		if(_programArray == null )
		{
			_programArray = new ArrayList<SpmProgram> ();
		}
		_programArray.add(prgInfo);
		// Classification runs after the program is stored, so the flags reflect every program
		// added through this method.
		ProcessProgram(prgInfo);
	}

	public String GetCallSign()
	{
		return _channelCallSign ;
	}

	public String GetChannelGuid()
	{
		return _channelGuid ;
	}

	public int GetChannelId()
	{
		return _channelId ;
	}

	public String GetLogo()
	{
		return _channleLogo ;
	}

	public int GetNetAfId()
	{
		return _channelNetAfId ;
	}

	public String GetNumber()
	{
		return _channelNumber ;
	}

	public SpmProgram GetProgramAt(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(_programArray != null)
		{
			return _programArray.get(iIndex);
		}
		else
		{
			return null;
		}
	}

	public int GetProgramCount()
	{
		if(_programArray != null)
		{
			return _programArray.size();
		}
		else
		{
			return 0;
		}
	}

	public String GetProgramServiceId()
	{
		return _prgsvcid ;
	}

	public boolean IsFavorite()
	{
		return _sChannelFav ;
	}

	public boolean IsRecordable()
	{
		return _recordable ;
	}

	public void ProcessProgram(SpmProgram prg)
	{
		// A null program is ignored, but a non-null one needs a non-null getShowTMSID(). Because
		// && binds tighter than ||, an "SP" prefix alone marks sports; otherwise the genres must
		// be non-null and contain a sports word in any case, e.g. "College Football" lowercases to
		// "college football" and matches.
		if(prg != null)
		{
			//Add other requirements for sorting of the program
			if(prg.getShowTMSID().startsWith("SP") || 
					prg.getGenres() != null && 
					prg.getGenres().toLowerCase().matches("^.*?(sports|hockey|baseball|football|soccer|golf|tennis|basketball|cricket|pga|rugby).*$")) //regular expression matching sports genres
			{
				_isSports = true;
				SpmLogger.LOGString("", "EPG filter: sports: " + prg.GetName() + ", " + prg.getGenres());
			}
			if(prg.getShowTMSID().startsWith("EP")) 
			{
				_isShow = true;
				SpmLogger.LOGString("", "EPG filter: show: " + prg.GetName() + ", " + prg.getShowTMSID());
			}
			if(prg.getShowTMSID().startsWith("MV")) 
			{
				_isMovie = true;
				SpmLogger.LOGString("", "EPG filter: movie: " + prg.GetName() + ", " + prg.getShowTMSID());
			}
			// Case-insensitive substring test, so "Children's" also marks the channel as family.
			if(prg.getGenres() != null && prg.getGenres().toLowerCase().contains("children")) 
			{
				_isFamily = true;
				SpmLogger.LOGString("", "EPG filter: children: " + prg.GetName() + ", " + prg.getGenres());
			}
		}
	}

	public void SetChannelGuid(String channelGuid)
	{
		_channelGuid = channelGuid ;
	}

	public void SetFavorite(boolean bFavorite)
	{
		_sChannelFav = bFavorite;
	}

	public void SetProgramServiceId(String strPrgmServiceId )
	{
		_prgsvcid = strPrgmServiceId ;
	}

	public void SetRecordable(boolean  bRecordable)
	{
		_recordable = bRecordable ;
	}

	/*
	 * add getter functions here. name them according to java naming convention.
	 */

	public ArrayList<SpmProgram> getProgramArray() {
		return _programArray;
	}

	/*
	 * add check functions here.
	 */

	public boolean isFamily() {
		return _isFamily;
	}

	public boolean isHdOnly() {
		return _isChannelHd;
	}

	public boolean isMovie() {
		return _isMovie;
	}

	public boolean isShow() {
		return _isShow;
	}

	public boolean isSports() {
		return _isSports;
	}

	@Override
	public int compareTo(SpmChannel another) {

		// Stays 0, meaning equal, when the other channel or either number string is null.
		int iCompareResult = 0;
		if(another != null)
		{
			String strAnotherChannelNo = another.GetNumber();
			if(strAnotherChannelNo != null && _channelNumber != null)
			{
				// If either number contains a dot, both are compared as floats: "208.1" against
				// "208" gives 208.1 > 208, so 1. A string that is not a number throws
				// NumberFormatException here or in the integer branch.
				boolean isChannelFloat = true;
				if(isChannelFloat == strAnotherChannelNo.contains(".") || isChannelFloat == _channelNumber.contains("."))
				{
					float fAnotherChannelNum = Float.valueOf(strAnotherChannelNo);
					float fThisChannelNum = Float.valueOf(_channelNumber);

					if(fThisChannelNum > fAnotherChannelNum)
					{
						iCompareResult = 1;
					}
					else if(fThisChannelNum < fAnotherChannelNum)
					{
						iCompareResult = -1;
					}
				}
				else
				{
					int iAnotherChannelNum = Integer.parseInt(strAnotherChannelNo);
					int iChannelNum = Integer.valueOf(_channelNumber);

					// The difference keeps the sign that sorting needs: "5" against "12" gives 5 -
					// 12 = -7.
					iCompareResult = iChannelNum - iAnotherChannelNum;
				}
			}
		}
		return iCompareResult;
	}

}
