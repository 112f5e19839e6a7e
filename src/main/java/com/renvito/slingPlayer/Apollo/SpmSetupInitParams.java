/*
 * Holds the inputs a setup flow needs: the target box, the DVR session, the setup type and URL,
 * the login JSON, device identifiers, and callbacks for account creation, switching to video,
 * exit, configured-box info and page load. Callers fill it through setters and read it back later,
 * and no setter checks its value. getSlingBoxInfo turns the stored box into a JSON description
 * through SpmSacBoxProvider, or uses only the SSID when no box is set. For a stored box it also
 * adds a MAC address when one can be found.
 */
package com.renvito.slingPlayer.Apollo;

import android.text.TextUtils;

import com.renvito.slingPlayer.slingClient.SlingSession;
import com.renvito.slingPlayer.slingClient.SlingSessionDvr;
import com.renvito.slingPlayer.spmSac.SpmSac;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;
import com.renvito.slingPlayer.spmSetup.SetupPageLoadedListener;
import com.renvito.slingPlayer.spmSetup.SpmSetup;

import org.json.JSONObject;

public class SpmSetupInitParams {
	
	private String _ssid;
	private SpmSac _spmSac;
	private SpmSlingBox _slingBox;
	private SlingSessionDvr _session;
	private SpmSetup.SpmSetupType _spmSetupType;
	private String _setupUrl = null;
	private String _loginAuthJson = null;
	private SpmApolloSetupListener.AccountCreated _accountCreatedListener;
	private SpmApolloSetupListener.SwitchToVideo  _switchToVideoListener;
	private SpmApolloSetupListener.SetupExited  _setupExitedListener;
	private SpmApolloSetupListener.SetConfiguredBoxInfo  _setConfiguredBoxInfoListener;
	private SetupPageLoadedListener _pageLoadedListener;
	private String _wifiMacAddress;
	private String _uniqueDeviceId = null;
	
	private String _zipCode;
	
	public SpmApolloSetupListener.AccountCreated getAccountCreateListener() {
		return _accountCreatedListener;
	}

	public SpmApolloSetupListener.SetConfiguredBoxInfo getConfiguredBoxInfoListener() {
		return _setConfiguredBoxInfoListener;
	}

	public String getLoginAuthJson() {
		return _loginAuthJson;
	}
	
	public SetupPageLoadedListener getPageLoadedListener() {
		return _pageLoadedListener;
	}
	
	public SlingSessionDvr getSession() {
		return _session;
	}
	
	public String getSetUpUrl() {
		return _setupUrl;
	}
	
	public SpmApolloSetupListener.SetupExited getSetupExitedListener() {
		return _setupExitedListener;
	}
	
	public SpmSetup.SpmSetupType getSetupType() {
		return _spmSetupType;
	}
	
	public SpmSlingBox getSlingBox() {
		return _slingBox;
	}

	/**
	 * Only the branch with a box adds a "macAddress" key, and the SSID-only branch never does.
	 */
	public JSONObject getSlingBoxInfo(){
		JSONObject boxInfo;
		if(_slingBox!=null){
			
			boxInfo = SpmSacBoxProvider.formatSacBoxInfo(_slingBox.getFinderIDString(),_slingBox.getIPAddress(), _slingBox.getPort(),
					_slingBox.getPassword(), _slingBox.getBoxName(),
					_slingBox.getProductId().getProductID(), _slingBox.isAdmin(),
					_slingBox.isSavedInSac(), _slingBox.isBoxLocal(), _slingBox.isBoxConfigured(), _slingBox.isBoxBusy(), false);
			
				try
				{
					// A MAC address set through setWifiMacAddress takes precedence, and the native
					// lookup runs only when that value is null or empty.
					if(!TextUtils.isEmpty(_wifiMacAddress))
					{
						boxInfo.put("macAddress", _wifiMacAddress);
					}
					else
					{
						//Get the Mac Address and add it to the Sling Box Info
						final short[] macAddress = SpmSetupEngine.JNIGetMacAddress();
						String sMacAddress = getMacAddressString(macAddress);
						
						// Both null (native array was null) and "" (native array was empty) fail
						// this check, so no key is added.
						if(!TextUtils.isEmpty(sMacAddress))
						{
							boxInfo.put("macAddress", sMacAddress);
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			
		} else {
			// With no box, the SSID goes in the slot that otherwise holds the box name, the port
			// and product ID are 0, and only the final flag is true.
			boxInfo = SpmSacBoxProvider.formatSacBoxInfo(null, null, 0, null, _ssid, 0, false, false, false, false, false, true);
		}
		return boxInfo;
	}
	
	//Function to Get The Mac Address String
	private String getMacAddressString(short[] macAddress)
	{
		// Returns null for a null array and "" for an empty one.
		String sMacAddress = null;
		if(null != macAddress)
		{
			sMacAddress = "";
			for(int i = 0; i< macAddress.length; i++)
			{
				// Pads single hex digits to two. For example, {10, 171} becomes "0" + "a" = "0a",
				// then "ab", which joins to "0a:ab".
				if(macAddress[i] < 16)
				{
					sMacAddress += "0";
				}
				sMacAddress += Integer.toHexString(macAddress[i]);
				
				//Add a ":" to seperate mac address section
				if(i+1 < macAddress.length)
				{
					// The separator is added only between bytes, so the result never ends with
					// ":".
					sMacAddress += ":";
				}
			}
		}
		
		return sMacAddress;
	}
	public SpmSac getSpmSac() {
		return _spmSac;
	}
	public SpmApolloSetupListener.SwitchToVideo getSwitchToVideoListener() {
		return _switchToVideoListener;
	}
	public String getUniqueDeviceId() {
		return _uniqueDeviceId;
	}
	
	public String getZipCode() {
		return _zipCode;
	}
	
	public void setAccountCreatedListener(SpmApolloSetupListener.AccountCreated l) {
		_accountCreatedListener = l;
	}
	
	public void setConfiguredBoxInfoListener(SpmApolloSetupListener.SetConfiguredBoxInfo l) {
		_setConfiguredBoxInfoListener = l;
	}
	
	public void setLoginAuthJson(String li) {
		_loginAuthJson = li;
	}
	public void setPageLoadedListener(SetupPageLoadedListener l) {
		_pageLoadedListener = l;
	}
	
	public void setSSID(String ssid) {
		_ssid = ssid;
	}

	/**
	 * Narrows to SlingSessionDvr. A session of any other class throws ClassCastException, and null
	 * is stored as is.
	 */
	public void setSession(SlingSession sl) {
		_session = (SlingSessionDvr) sl;
	}

	public void setSetupExitedListener(SpmApolloSetupListener.SetupExited l) {
		_setupExitedListener = l;
	}

	public void setSetupType(SpmSetup.SpmSetupType type) {
		_spmSetupType = type;
	}

	public void setSetupUrl(String url) {
		_setupUrl = url;
	}

	public void setSlingBox(SpmSlingBox slingBox) {
		_slingBox = slingBox;
	}
	
	public void setSpmSac(SpmSac _spmSac) {
		this._spmSac = _spmSac;
	}
	
	public void setSwitchToVideoListener(SpmApolloSetupListener.SwitchToVideo l) {
		_switchToVideoListener = l;
	}

	public void setUniqueDeviceId(String uniqueDeviceId) {
		_uniqueDeviceId = uniqueDeviceId;
	}
	
	public void setWifiMacAddress(String _wifiMacAddress) {
		this._wifiMacAddress = _wifiMacAddress;
	}
	
	public void setZipCode(String zipCode) {
		this._zipCode = zipCode;
	}
}
