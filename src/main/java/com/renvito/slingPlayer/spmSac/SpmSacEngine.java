/*
 * Java side of a native SAC library: most methods forward their arguments to a static native
 * function and return its result unchanged. One shared engine is created on demand by
 * GetPlayerEngineInstance and cleared by engineUninitialize, so the next lookup builds a fresh
 * one. LAN box lookups add one Java step, resolving each box's MAC address from its IP after the
 * native layer fills the box. The directory loaders turn the native count and per-index fetches
 * into a list.
 */
package com.renvito.slingPlayer.spmSac;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SpmSacEngine extends SpmEngine
{
	/**
	 * Set only through setStaticInstance; null means the next GetPlayerEngineInstance call creates
	 * a new engine.
	 */
	private static SpmSacEngine _instance;
	
	private static final String TAG = "SpmSacEngine";

	/**
	 * true publishes this object as the shared engine; false clears the slot whatever it currently
	 * holds.
	 */
	private void setStaticInstance(boolean a_enable){

		if(a_enable)
			_instance = this;
		else 
			_instance = null;


	}


	/**
	 * A new engine registers itself through setStaticInstance rather than by assignment here;
	 * later calls return that same object until engineUninitialize clears it.
	 */
	public static SpmSacEngine GetPlayerEngineInstance()
	{
		if(_instance == null)
			new SpmSacEngine().setStaticInstance(true);

		return _instance;
	}

	@Override
	public eOperationStatus engineInitialize(Context a_context,
			String a_sbStateFile, String a_sbConfigFileFolder,
			String a_pastActiveSB, SpmEventListener a_eventListener)
	{
		return super.engineInitialize(a_context, a_sbStateFile, a_sbConfigFileFolder, a_pastActiveSB, a_eventListener);
	}

	/**
	 * Clears the shared slot after the base teardown, so a later GetPlayerEngineInstance returns a
	 * new engine, not this one.
	 */
	@Override
	public void engineUninitialize()
	{
		super.engineUninitialize();
		setStaticInstance(false);

	}


	/**
	 * The native entry points are static, so their results come from native state and not from
	 * which engine instance calls the wrappers below.
	 */
	public static native String JNIGetAdType();


	public static native int JNIGetCountryCode();
	
	public static native int JNISacLogin(String a_userName, String a_password,
			String a_Policy, String a_Context, String a_ProductId,
			String a_deviceId, String a_ZipCode);

	public static native void JNISacLogout();

	public static native boolean JNIStartSession(boolean restart, boolean extend, String a_sstr, String a_pid, String a_NonSBIds);

	public static native int JNIGetEPGParams(final int nProgramIndex, final boolean[] dataBoolean1, final boolean[] dataBoolean2 , final Object dataObject1, final boolean[] dataFlags);

	public static native boolean JNIGetChannelList( int position, String string, String channelNum, int number);

	public static native int JNIGetMasterChannelCount();

	public static native int JNILoadMasterListChannel(Object MasterListener, int start, int count);

	public static native int JNIGetFavoriteChannelCount();

	public static native int JNILoadFavoriteChannelList(Object FavListener,int start, int count);

	public static native String JNIGetSHAEncoding(String a_urlStr);

	public static native String JNIGetPromoUrl();

	public static native String JNIGetPromoCode();

	public static native String JNIGetPromoSettingsName();

	public static native int JNIGetPromoExpiryTimeEpoch();

	public static native boolean JNIIsDiscoveryComplete();
	
	public static native boolean JNIIsLoggedIn();
	
	public static native boolean JNIZeusLogout();
	
	public static native int JNIGetConnectedSBCountry();
	
	public static native void JNIpurgeSAC();

	public static native String JNIGetZipCode();
	
	
	

	
	public static native int JNIUpdateBox(int index, int actiontype, 
		    short[] ucaID,String szBoxName, String szPassword, 
		    String szIPAddress, short wPort,  short wSUDPPort, 
		    boolean bLookUpByID, boolean bIsAdmin,  int productid, int memsbid);
	
	public static native int JNIUpdateFavorites(String[] a_FavChnlCallsignArr, String[] a_FavChnlNameArr,
			int a_FavChnlArrNum, String[] a_MstrChnlCallsignArr, String[] a_MstrChnlNameArr, int a_MstrChnlArrNum);

	public static native int JNIGetLanBoxDirectory(boolean a_bflush);
	
	public static native int JNIGetSacBoxDirectory();

	public static native int JNIGetLanBoxCount();
	public static native int JNIGetSacBoxCount();
	
	public static native int JNIGetLanBoxAt(int a_index, SpmSlingBox a_obj);
	public static native int JNIGetSacBoxAt(int a_index, SpmSlingBox a_obj);
	
	public static native int JNIValidateApp(String a_appName);
	
	public static native boolean JNIGetSparcsResponse(String a_response);
	
	public static native String JNIGetMemberId();
	
	public static native String JNIGetSparcsData();
	
	public static native String JNIGetTicketId();
	
	public static native boolean JNIUpdateIAP(String a_NamedParams, String a_PostData);
	
	public static native boolean JNIUpdateMemberProfile(boolean MemberInfo, String FirstName, String LastName, 
			String Email, String Address,String City, String State, String Zip, String Country,  String Phone, String Birthdate, String Gender, String Registration_source);

	
	
	
	/**
     * Rounds the current time down to the half hour and switches it to GMT.
     */
	@TargetApi(3)
    public void clearEPGCache() {

    	
    	Time nowTimeObject = new Time();
    	
    	nowTimeObject.setToNow();
    	
    	
    	// Example: 14:47 becomes 14:30 and 14:12 becomes 14:00; seconds are left as they were.
    	if(nowTimeObject.minute < 30)
    	{
    		
    		//Zero out the minute.
    		nowTimeObject.minute = 0;
    	}
    	
    	else
    	{
    		
    		nowTimeObject.minute = 30;
    	}
    	    	
    	// normalize(true) recomputes the derived fields after the minute change while ignoring the
    	// daylight-saving flag, and it runs before the zone switch converts the wall time to GMT.
    	nowTimeObject.normalize(true);
    	    			
		nowTimeObject.switchTimezone("GMT");

		
    }
	
	
	public String getAdType() 
	{
		return JNIGetAdType();
	}


	public String getSHAEncoding(String a_urlStr) 
	{
		return JNIGetSHAEncoding(a_urlStr);
	}


	/**
	 * Passes this engine as the listener argument, with both ints unchanged.
	 */
	public int LoadFavoriteChannelList(int a_Index, int a_TryCount) 
	{
		return JNILoadFavoriteChannelList(this, a_Index, a_TryCount);
	}


	public int LoadFavoriteChannelListCount()
	{
		return JNIGetFavoriteChannelCount();
	}


	public int LoadMasterChannelList(int a_Index, int a_TryCount)
	{
		return JNILoadMasterListChannel(this, a_Index, a_TryCount);
	}


	public int LoadMasterChannelListCount()
	{
		return JNIGetMasterChannelCount();
	}


	/**
	 * Unpacks the box into the native call's argument list and maps the update type to its integer
	 * code, so EEdit becomes 1. A null box, or a box with a null _productID, throws
	 * NullPointerException before the native call.
	 */
	public int UpdateBox(int a_sRequestId, SpmSlingBox a_boxInfo, SpmSacConstants.ESACUpdateType a_addFlag)
	{
		return JNIUpdateBox(a_sRequestId, a_addFlag.GetValue(), a_boxInfo.ucaID, a_boxInfo.szBoxName, 
				a_boxInfo.ucaPasswd, a_boxInfo.szIPAddr, a_boxInfo.wPort, a_boxInfo.wSUDPPort, 
				a_boxInfo.bLookUpByID, a_boxInfo.bIsAdmin, a_boxInfo._productID.getProductID(),
				a_boxInfo.dwMemSBID);
	}


	/**
	 * Unlike GetLanBoxAt, no MAC lookup is done, so the box's MAC address is whatever the native
	 * fill or the box already held.
	 */
	public int GetSacBoxAt(int a_index, SpmSlingBox a_obj)
	{
		return JNIGetSacBoxAt( a_index,  a_obj);
	}

	public int getSacBoxCount()
	{
		return JNIGetSacBoxCount();
	}

	public int GetSacBoxDirectory()
	{
		return JNIGetSacBoxDirectory();
	}

	public int getConnectedSBCountry()
	{
		return JNIGetConnectedSBCountry();
	}


	/**
	 * The native status is captured first and returned unchanged; the MAC lookup runs whatever
	 * that status was, using the IP the native call left in the box.
	 */
	public int GetLanBoxAt(int a_index, SpmSlingBox a_obj)
	{
		int nRetStatus = JNIGetLanBoxAt( a_index,  a_obj);
		final String macAddrress = SpmCommonUtils.getMacFromIp(a_obj.getIPAddress());
		a_obj.setMacAddress(macAddrress);
		return nRetStatus;
	}


	public int getLanBoxCount()
	{
		return JNIGetLanBoxCount();
	}

	public int GetLanBoxDirectory(boolean a_bflush)
	{
		return JNIGetLanBoxDirectory( a_bflush);
	}


	public boolean IsDiscoveryComplete()
	{
		return JNIIsDiscoveryComplete();
	}

	public boolean IsLoggedIn()
	{
		return JNIIsLoggedIn();
	}

	public String getMemberId()
	{
		return JNIGetMemberId();
	}

	public String getPromoCode() 
	{
		return JNIGetPromoCode();
	}

	public int getPromoExpiryTimeEpoch()
	{

		return JNIGetPromoExpiryTimeEpoch();	
	}

	public String getPromoSettingsName() 
	{
		return JNIGetPromoSettingsName();
	}

	public String getPromoUrl() 
	{
		return JNIGetPromoUrl();	
	}


	/**
	 * Reads the native SAC count once, then fetches each index into a fresh box and appends it.
	 * The caller's list keeps its existing entries, per-box status codes are not checked, and 0 is
	 * returned in every case. With a count of 3, indices 0, 1 and 2 are fetched and three boxes
	 * are added.
	 */
	public int LoadSacBoxDirectory(ArrayList<SpmSlingBox>  a_SpmSlingBoxInfo)
	{
		int a_GetSpmSlingBoxCount = 0;
		a_GetSpmSlingBoxCount = JNIGetSacBoxCount();

		for(int a_Index=0; a_Index < a_GetSpmSlingBoxCount; a_Index++) {
			SpmSlingBox a_boxInfo = new SpmSlingBox();
			JNIGetSacBoxAt(a_Index, a_boxInfo);
			a_SpmSlingBoxInfo.add(a_boxInfo);
		}

		return 0;
	}

	/**
	 * Same loop over the LAN directory, calling the native fetch directly rather than GetLanBoxAt,
	 * so the MAC lookup is repeated here for each box.
	 */
	public int LoadLanBoxDirectory(ArrayList<SpmSlingBox>  a_SpmSlingBoxInfo)
	{
		int a_GetSpmSlingBoxCount = 0;
		a_GetSpmSlingBoxCount = JNIGetLanBoxCount();

		for(int a_Index=0; a_Index < a_GetSpmSlingBoxCount; a_Index++) {
			SpmSlingBox a_boxInfo = new SpmSlingBox();
			JNIGetLanBoxAt(a_Index, a_boxInfo);
			
			final String macAddrress = SpmCommonUtils.getMacFromIp(a_boxInfo.getIPAddress());
			a_boxInfo.setMacAddress(macAddrress);
			
			a_SpmSlingBoxInfo.add(a_boxInfo);
		}

		return 0;
	}

	public boolean zeusLogout()
	{
		return JNIZeusLogout();
	}


	public void SacLogout()
	{
		JNISacLogout();
	}
	
	public boolean startSession(boolean restart, boolean extend, String a_sstr, String a_pid, String a_NonSBIds)
	{
		return JNIStartSession(restart, extend, a_sstr, a_pid, a_NonSBIds);
	}

	public void purgeSAC()
	{
		JNIpurgeSAC();
	}
	
	/**
	 * The native login takes policy and context before the product and device ids; this wrapper
	 * keeps that order, so swapped string arguments compile but reach the wrong slots.
	 */
	public int SacLogin(String a_userName, String a_password,
			String a_policy, String a_context, String a_ProductId,
			String a_deviceId, String a_ZipCode)
	{
		return JNISacLogin(a_userName, a_password,
				a_policy, a_context, a_ProductId,
				a_deviceId, a_ZipCode);
	}

	public boolean updateIAP(String a_NamedParams, String a_PostData)
	{
		return JNIUpdateIAP(a_NamedParams, a_PostData);
		
	}

	public  boolean getSparcsResponse(String response)
	{
		return JNIGetSparcsResponse(response);
	}

	public String getTicketId()
	{
		return JNIGetTicketId();
	}

	public String getSparcsData()
	{
		return JNIGetSparcsData();
	}

	public boolean updateMemberProfile(boolean memberInfo, String firstName, String lastName, String email, 
			String address, String city, String state, String zip, String country,  String phone, 
			String birthdate, String gender, String registration_source)
	{
		return JNIUpdateMemberProfile( memberInfo, firstName,  lastName,  email, 
				 address,  city,  state,  zip,  country,  phone,  
				 birthdate,  gender,  registration_source);
	}

	public int UpdateFavorites(String[] a_FavChnlCallsignArr, String[] a_FavChnlNameArr,
			int a_FavChnlArrNum, String[] a_MstrChnlCallsignArr, String[] a_MstrChnlNameArr,int a_MstrChnlArrNum )
	{
		return JNIUpdateFavorites( a_FavChnlCallsignArr,  a_FavChnlNameArr,
				 a_FavChnlArrNum,  a_MstrChnlCallsignArr,  a_MstrChnlNameArr,  a_MstrChnlArrNum );
	}

	
	public boolean GetChannelList(int a_listType,
			String a_optFilterName, String a_optChannelNumFilter,int a_nTryCount) 
	{
		return JNIGetChannelList( a_listType,
				 a_optFilterName,   a_optChannelNumFilter, a_nTryCount);
	}

	/**
	 * Takes the time holder as Object to match the native signature; the boolean arrays are passed
	 * by reference, so native code can write into them.
	 */
	public  int GetEPGParams(int a_chIndex, 
			boolean[] a_is24hrsEPGReq, 
			boolean[] a_isSingleChanneldataReq, 
			Object a_currentTime, 
			boolean[] a_selChnlEpgDataAvlbl) 
	{
		return JNIGetEPGParams( a_chIndex, 
				 a_is24hrsEPGReq, 
				 a_isSingleChanneldataReq, 
				 a_currentTime, 
				 a_selChnlEpgDataAvlbl);
	}

	
	/**
	 * Logs only when both the name and the callsign are non-null; nothing is stored.
	 */
	public  void AddFavorite(String a_ChannelName, String a_ChannelCallsign, 
			int a_ChannelSort, int a_ChannelId, int a_ProgramHandle) 
	{

		if( (a_ChannelCallsign != null) && (a_ChannelName != null) )
		{
			Log.d(TAG, "AddFavorite, a_channelCallSign: " + a_ChannelName);
		}
		
	}

	
	/**
	 * Writes a debug log line and returns; no list is built here.
	 */
	public void AddMasterListChannel(String a_ChannelCallsign, String a_ChannelName, 
			int a_ChannelId,  int a_ChannelSortOrder)  
	{
		Log.d(TAG, "Adding master channel " + " callSign =" + a_ChannelName + " channelNumber = " + a_ChannelCallsign );
	}

	public int validateApp(String a_appName)
	{
		return JNIValidateApp(a_appName);
	}

}
