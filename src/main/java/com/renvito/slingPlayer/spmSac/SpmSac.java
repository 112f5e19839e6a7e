/*
 * Facade that forwards login, session, configuration, box directory, channel list, promo and
 * profile calls to one lazily created internal object held in a static field, so every instance of
 * this class shares it. initialize must run first: it creates that object on first use and
 * initializes it on every call. Until then, and after unInitialize clears the field, each
 * forwarding method skips the call and returns a fixed default such as false, null, 0, -1 or
 * eNone. In that state, caller-supplied arrays, lists and boxes are left untouched.
 */
package com.renvito.slingPlayer.spmSac;

import com.renvito.slingPlayer.spmCommon.SpmEngine;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SpmSac
{
	/**
	 * Static and volatile, so a value written through one instance or thread is seen by the
	 * others; null means not initialized, and every method below checks it before use.
	 */
	private static volatile SpmSacInternal _spmSacInternal = null;

	/**
	 * Each flag is a distinct single bit, so the two can be combined with OR: 0x2 | 0x4 gives 0x6.
	 */
	private static final int SE_FLAG_SBDIRECTORY_LOCAL = 0x2;
	private static final int SE_FLAG_SBDIRECTORY_SAC   = 0x4;

	/**
	 * Declaration order fixes the ordinals: k_CiUnKnown is 0 and k_CiMax is 46, so inserting an
	 * entry shifts every later ordinal and changes any int matched against them.
	 */
	public static enum SpmSBCountry {
		k_CiUnKnown,
		k_CiUSA,
		k_CiJapan,
		k_CiMexico,
		k_CiGreece,
		k_CiFrance,
		k_CiSpain,
		k_CiCzechRepublic,
		k_CiSlovakRepublic,
		k_CiHungary,
		k_CiRomania,
		k_CiUnitedKingdom,
		k_CiSweden,
		k_CiPoland,
		k_CiGermany,
		k_CiRussia,
		k_CiKoreaSouth, 
		k_CiChina,
		k_CiIndia,
		k_CiAustralia,
		k_CiNetherlandsAntilles,
		k_CiDenmark,
		k_CiSingapore,
		k_CiHongKongSAR,
		k_CiBelgium,
		k_CiSwitzerland,
		k_CiItaly,
		k_CiNetherlands,
		k_CiCanada,
		k_CiPuertoRico,
		k_CiPhilippines,
		k_CiTaiwan,
		k_CiIsrael,
		k_CiFinland,
		k_CiAustria,
		k_CiIreland,
		k_CiNorway,
		k_CiPortugal,
		k_CiSlovenia,
		k_CiArgentina,
		k_CiBrazil,
		k_CiLuxembourg,
		k_CiUAE,
		k_CiSouthAfrica,
		k_CiIceland,
		k_CiSaudiArabia,
		k_CiMax
	};

	/**
	 * Synchronized on this instance; a second call keeps the existing internal object and
	 * initializes it again with the new parameters.
	 */
	public synchronized void initialize(SpmSacInitParams a_spmSacInitParams)	
	{
		if(_spmSacInternal == null)
		{
			_spmSacInternal = new SpmSacInternal();
		}

		_spmSacInternal.initialize(a_spmSacInitParams);
	}

	/**
	 * Uninitializes and then drops the shared object, so calls through any instance return
	 * defaults until initialize builds a new one.
	 */
	public void unInitialize()
	{
		if(_spmSacInternal != null)
		{
			_spmSacInternal.unInitialize();
			_spmSacInternal = null;
		}

	}

	public void reinitConfig()
	{
		if(_spmSacInternal != null)
		{
			_spmSacInternal.reinitConfig();
		}
	}

	public void purgeCache()
	{
		if(_spmSacInternal != null)
		{
			_spmSacInternal.purgeCache();
		}

	}

	/**
	 * False is also the not-initialized result, so an uninitialized facade and a logged-out one
	 * look the same to callers.
	 */
	public boolean IsLoggedIn()
	{
		boolean result = false;

		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.IsLoggedIn();
		}

		return result;
	}

	public boolean startSession(boolean a_restart, boolean a_extend, String a_sstr, String a_pid, String a_NonSBIds)
	{
		boolean result = false;

		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.startSession(a_restart, a_extend, a_sstr, a_pid, a_NonSBIds);
		}

		return result;
	}

	public String getSHAEncoding(String a_urlStr)
	{
		String result = null;

		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSHAEncoding(a_urlStr);
		}

		return result;
	}

	public SpmSacDelegate getSpmSacDelegate()
	{
		SpmSacDelegate result = null;

		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSpmSacDelegate();
		}

		return result;
	}

	/**
	 * Does nothing before initialize, so a delegate set too early is not kept, and
	 * getSpmSacDelegate then returns null.
	 */
	public void setSpmSacDelegate(SpmSacDelegate a_spmSacDelegate )
	{
		if(_spmSacInternal != null)
		{
			_spmSacInternal.setSpmSacDelegate(a_spmSacDelegate);
		}

	}

	public String getConfigSetContents(String a_name)
	{
		String result = null;

		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getConfigSetContents(a_name);
		}

		return result;
	}

	/**
	 * Reports eNone before initialize and after unInitialize.
	 */
	public SpmEngine.eOperationStatus getEngineState()
	{
		SpmEngine.eOperationStatus result = SpmEngine.eOperationStatus.eNone;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getEngineState();
		}

		return result;
	}

	/**
	 * Nothing here catches the declared IllegalArgumentException, so one raised by the internal
	 * lookup reaches the caller unchanged; null is returned when uninitialized.
	 */
	public String getConfigParam(String a_name, String a_section, String a_key) throws IllegalArgumentException {
		String result = null;
		if(_spmSacInternal != null) {
			result = _spmSacInternal.getConfigParam(a_name, a_section, a_key);
		}
		return result;
	}

	/**
	 * Same lookup, with the caller-owned array passed straight through so the internal layer can
	 * write into it; the array is untouched when uninitialized.
	 */
	public String getConfigParam(String a_name, String a_section, String a_key, String _value[]) throws IllegalArgumentException {
		String result = null;
		if(_spmSacInternal != null) {
			result = _spmSacInternal.getConfigParam(a_name, a_section, a_key, _value);
		}
		return result;
	}

	/**
	 * -1 is the not-initialized result here, unlike most int methods in this class, which default
	 * to 0.
	 */
	public int validateApp( String a_appName)
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.validateApp(a_appName);
		}
		return result;
	}

	public int sacLogin(String a_userName, String a_password, String a_Blob, String a_Signature, String a_Root, String a_ZipCode,
			String a_OZPcode)
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.sacLogin(a_userName, a_password, a_Blob, a_Signature, a_Root, a_ZipCode, a_OZPcode);
		}
		return result;
	}


	public void sacLogout()
	{
		if(_spmSacInternal != null)
		{
			_spmSacInternal.sacLogout();
		}
	}

	public boolean GetChannelList(int a_listType, String a_optFilterName, String a_optChannelNumFilter, int a_nTryCount)
	{
		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetChannelList(a_listType, a_optFilterName, a_optChannelNumFilter, a_nTryCount);
		}
		return result;
	}

	/**
	 * The boolean arrays and the StringBuffer are references, so the internal call can fill them
	 * as outputs; without an internal object they keep the caller's values and 0 is returned.
	 */
	public  int GetEPGParams(int a_chIndex, boolean[] a_is24hrsEPGReq, boolean[] a_isSingleChanneldataReq, StringBuffer a_currentTime, boolean[] a_selChnlEpgDataAvlbl)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetEPGParams(a_chIndex, a_is24hrsEPGReq, a_isSingleChanneldataReq, a_currentTime, a_selChnlEpgDataAvlbl);
		}
		return result;

	}

	public int GetLanBoxCount()
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetLanBoxCount();
		}
		return result;

	}

	/**
	 * Fills the caller's box in place; with no internal object the box is left as passed and 0 is
	 * still returned, so a 0 here does not by itself show the box was filled.
	 */
	public int GetLanBoxAt(int a_index, SpmSlingBox a_SpmSlingBoxInfo)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetLanBoxAt(a_index, a_SpmSlingBoxInfo);
		}
		return result;

	}

	public int UpdateBox(int sRequestId, SpmSlingBox boxInfo, SpmSacConstants.ESACUpdateType a_addFlag)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.UpdateBox( sRequestId,  boxInfo, a_addFlag);
		}
		return result;

	}

	public int UpdateFavorites(String[]  a_FavChnlCallsignArr, String[]  a_FavChnlNameArr,
			int a_FavChnlArrNum, String[]  a_MstrChnlCallsignArr, String[]  a_MstrChnlNameArr,int a_MstrChnlArrNum )
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.UpdateFavorites( a_FavChnlCallsignArr,  a_FavChnlNameArr, a_FavChnlArrNum, a_MstrChnlCallsignArr, a_MstrChnlNameArr, a_MstrChnlArrNum);
		}
		return result;

	}
	
	public int loadFavoriteChannelList(int a_Index, int a_TryCount)
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.loadFavoriteChannelList(a_Index, a_TryCount);
		}
		return result;
	}

	public int loadMasterChannelList(int a_Index, int a_TryCount)
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.loadMasterChannelList(a_Index, a_TryCount);
		}
		return result;
	}

	/**
	 * -1 when uninitialized, which keeps that case apart from a real count of 0.
	 */
	public int loadFavoriteChannelListCount()
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.loadFavoriteChannelListCount();
		}
		return result;
	}

	public int loadMasterChannelListCount()
	{
		int result = -1;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.loadMasterChannelListCount();
		}
		return result;		
	}
	
	/**
	 * Unlike the channel list counts, box counts default to 0, which matches an empty directory,
	 * so an uninitialized facade looks like one with no boxes.
	 */
	public int GetSacBoxCount()
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetSacBoxCount();
		}
		return result;

	}

	public int GetSacBoxAt(int a_index, SpmSlingBox a_SpmSlingBoxInfo)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetSacBoxAt(a_index, a_SpmSlingBoxInfo);
		}
		return result;
	}

	public int GetLanBoxDirectory(boolean a_bFlush)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetLanBoxDirectory(a_bFlush);
		}
		return result;
	}

	public int GetSacBoxDirectory()
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.GetSacBoxDirectory();
		}
		return result;

	}

	/**
	 * Appends to the caller's list rather than replacing it; when uninitialized, the list is
	 * unchanged and 0 is returned.
	 */
	public int LoadLanBoxDirectory(ArrayList<SpmSlingBox> a_SpmSlingBoxInfo)
{
	int result = 0;
	if(_spmSacInternal != null)
	{
		result = _spmSacInternal.LoadLanBoxDirectory(a_SpmSlingBoxInfo);
	}
	return result;
}

	public int LoadSacBoxDirectory(ArrayList<SpmSlingBox> a_SpmSlingBoxInfo)
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.LoadSacBoxDirectory(a_SpmSlingBoxInfo);
		}
		return result;

	}

	public boolean IsDiscoveryComplete()
	{
		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.IsDiscoveryComplete();
		}

		return result;
	}

	public String getSacUser()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSacUser();
		}

		return result;
	}

	public String getSacPassword()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSacPassword();
		}

		return result;
	}

	public String getTicketId()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getTicketId();
		}

		return result;
	}

	public boolean zeusLogout()
	{
		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.zeusLogout();
		}

		return result;
	}

	public String getPromoCode()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getPromoCode();
		}

		return result;
	}

	public String getPromoUrl()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getPromoUrl();
		}

		return result;
	}

	public String getPromoSettingsName()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getPromoSettingsName();
		}

		return result;
	}

	/**
	 * Returns 0 when uninitialized, so that case cannot be told apart from an expiry at epoch
	 * zero.
	 */
	public int getPromoExpiryTimeEpoch()
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getPromoExpiryTimeEpoch();
		}

		return result;
	}

	public String getMemberId()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getMemberId();
		}

		return result;
	}

	public String getSacContext()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSacContext();
		}

		return result;
	}

	public String getSacPolicy()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSacPolicy();
		}

		return result;
	}

	/**
	 * Does nothing when uninitialized, so a context and policy set before initialize are not kept.
	 */
	public void setSacContextPolicy(String a_Context, String a_Policy )
	{

		if(_spmSacInternal != null)
		{
			_spmSacInternal.setSacContextPolicy( a_Context,  a_Policy);
		}
	}

	/**
	 * The uninitialized default of 0 equals the ordinal of k_CiUnKnown.
	 */
	public int getConnectedSBCountry()
	{
		int result = 0;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getConnectedSBCountry();
		}

		return result;
	}

	public boolean getSparcsResponse(String response)
	{
		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSparcsResponse( response);
		}

		return result;
	}


	public String getSparcsData()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getSparcsData();
		}

		return result;
	}

	public String getAdType()
	{
		String result = null;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.getAdType();
		}

		return result;
	}

	/**
	 * Forwards all thirteen profile arguments in the same order; since most are plain Strings, a
	 * reordered argument still compiles but reaches the wrong field.
	 */
	public boolean updateMemberProfile(boolean memberInfo, String firstName, String lastName, String email, 
			String address, String city, String state, String zip, String country,  String phone, 
			String birthdate, String gender, String registration_source) 
	{

		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.updateMemberProfile(memberInfo, firstName, lastName, email, address, city, state, zip, country,  phone, birthdate, gender,  registration_source) ;
		}

		return result;
	}

	public boolean updateIAP(String a_NamedParams, String a_PostData)
	{
		boolean result = false;
		if(_spmSacInternal != null)
		{
			result = _spmSacInternal.updateIAP(a_NamedParams, a_PostData);
		}

		return result;
	}
}
