/*
 * Presents a stored box configuration as SlingConfiguredReceiverInfo. Each getter builds a fresh
 * object from ConfiguredRoosterBoxInfo on every call: enabled channels parsed from its JSON array,
 * configuration values with a zip-code fallback, and identity parameters with the password passed
 * through SpmSacHelper.decodeString. With null box info, channels come back as an empty list and
 * the two parameter objects as null. isConfigured reports true regardless.
 */
package com.renvito.slingPlayer.spmSetup;

import android.content.Context;
import android.util.Log;

import com.renvito.slingPlayer.Apollo.ConfiguredRoosterBoxInfo;
import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;
import com.renvito.slingPlayer.slingClient.SlingClient;
import com.renvito.slingPlayer.slingClient.SlingConfigurationInfo;
import com.renvito.slingPlayer.slingClient.SlingConfiguredReceiverInfo;
import com.renvito.slingPlayer.slingClient.Utils;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSacHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSConfiguredReceiverInfo implements SlingConfiguredReceiverInfo 
{
	
	ConfiguredRoosterBoxInfo _configuredBoxInfo;
	String _zipCode = null;
	
	private static final String TAG = "ConfiguredReceiverInfo";
	
	public SSConfiguredReceiverInfo(ConfiguredRoosterBoxInfo boxInfo) 
	{		
		_configuredBoxInfo = boxInfo;
	}
	
	@Override
	public ArrayList<SlingChannelInfo> GetConfiguredChannels() 
	{
		// The list is created up front so callers get an empty list, never null, when there is no
		// box info.
		ArrayList<SlingChannelInfo> slingChannelInfoList;
		slingChannelInfoList = new ArrayList<SlingChannelInfo>();
		if(_configuredBoxInfo != null) {
			String chInfoJsonArray = _configuredBoxInfo.getChannelListJsonArray();
			slingChannelInfoList = createChannelList(chInfoJsonArray);
		}
		return slingChannelInfoList;
	}
	
	@Override
	public SlingBaseData.ESlingDataType getBaseType() 
	{
		return SlingBaseData.ESlingDataType.EConfiguredReceiverInfo;
	}
	
	@Override
	public boolean isConfigured() 
	{
		// Returns true whether or not box info was supplied.
		return true;
	}
	
	@Override
	public SlingConfigurationInfo GetConfiguredInfo() 
	{
			
		SlingConfigurationInfo _configInfo = null;
		
		if (_configuredBoxInfo != null) {
			
			_configInfo = SlingClient.createSlingConfigurationInfo();
			_configInfo.setWifiMacAddress(_configuredBoxInfo.getWifiMacID());
				
			String zipCode = _configuredBoxInfo.getZipcode();
			Log.d(TAG, "GetConfiguredInfo, zipCode: " + zipCode);
				
			// A null or empty zip code from the box falls back to
			// SlingClientSetupImpl.APP_ZIPCODE.
			if(zipCode != null && zipCode.length() > 0) {
				SpmLogger.LOGString(TAG, "GetConfiguredInfo :: webSetup zipcode : " + zipCode);
			} else {
				zipCode = SlingClientSetupImpl.APP_ZIPCODE;
				SpmLogger.LOGString(TAG, "GetConfiguredInfo :: App set zipcode : " + zipCode);
			}
			
			_configInfo.setZipCode(zipCode);
			_configInfo.setAutosave(_configuredBoxInfo.isAutoSave());
			_configInfo.setOptionalSave(_configuredBoxInfo.isOptionalSave());
		}
		
		return _configInfo;
	}

	public void setApplicationContext(Context context) {

		Log.d(TAG, "setApplicationContext, context: " + context);
		// Stores the zip code from Utils in _zipCode; GetConfiguredInfo reads its zip from the box
		// info instead.
		_zipCode = Utils.getZipCode(context);
		Log.d(TAG, "setApplicationContext, zipCode: " + _zipCode);
	}
	
	@Override
	public SlingBoxIdentityParams GetBoxParams() 
	{
		
		SlingBoxIdentityParams _boxIdentityParams = null;
		
		if (_configuredBoxInfo != null) {
			
			_boxIdentityParams = SlingClient.createSlingBoxIdentityParams();
			_boxIdentityParams.setFinderId(_configuredBoxInfo.getFinderId());
			// The stored password is run through SpmSacHelper.decodeString before it is set.
			_boxIdentityParams.setPassword(SpmSacHelper.decodeString(_configuredBoxInfo.getPassword()));
			_boxIdentityParams.setReceiverID(_configuredBoxInfo.getName());
			_boxIdentityParams.setProductId(_configuredBoxInfo.getProductId());
			
		}
		return _boxIdentityParams;
	}

	
	/**
	 * Each element needs channel_number, call_sign and enabled; only enabled entries are kept. A
	 * JSONException, from unparsable text or a missing key, ends the loop and returns what was
	 * collected so far, e.g. three entries whose second lacks call_sign yield at most the first.
	 */
	private ArrayList<SlingChannelInfo> createChannelList(String channelInfoJsonArray) {
		
		Log.d(TAG, "createChannelList, channelJson: " + channelInfoJsonArray);
		
		ArrayList<SlingChannelInfo> slingChInfoList = new ArrayList<SlingChannelInfo>(); 

		JSONArray chJsonArray = null;
		JSONObject chJsonObject = null;
		

		try {
			 chJsonArray = new JSONArray(channelInfoJsonArray);
			 int arrayCnt = chJsonArray.length();
			 
			 for(int index = 0; index < arrayCnt; index ++){
				 chJsonObject = chJsonArray.getJSONObject(index);
				 // getString also accepts a numeric value, so 7 becomes "7".
				 String chNum = chJsonObject.getString("channel_number");
				 String chCalSign = chJsonObject.getString("call_sign");
				 boolean isEnabled = chJsonObject.getBoolean("enabled");
				 
				 if(isEnabled) {
					 SlingChannelInfo slingChannel = new SlingChannelInfoImpl(chNum, chCalSign, "");
					 slingChInfoList.add(slingChannel);
				 }
				 
			 }
			 
		} catch (JSONException e) {
			Log.d(TAG, "createChannelList, exception: " + e.toString());
			e.printStackTrace();
		}
		return slingChInfoList;
		
	}

}
