/*
 * Keeps a box's identity (receiver id, finder id, product id, password) and optionally the
 * SpmSlingBox it came from. setPassword decodes values with the encoded prefix, getPassword
 * decodes any value still carrying "E1:", and getEncryptedPassword encodes on demand.
 * Configuration state, SSID and configured info are delegated to the attached box, and fall back
 * to false or null when none is set.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingClient;
import com.renvito.slingPlayer.slingClient.SlingConfigurationInfo;
import com.renvito.slingPlayer.spmSac.SpmSacHelper;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

import java.io.Serializable;

public  class SlingBoxIdentityParamsImpl implements SlingBoxIdentityParams, Serializable {
	
	private String _receiverId;
	private String _finderId;
	private String _password;
	private String productId;
	
	private SpmSlingBox _spmSlingBox;
	
	@Override
	public String getEncryptedPassword() {
		String toReturn = _password;
		
		// A value already starting with "E1:" is treated as encoded and returned unchanged;
		// anything else, including an empty string, is encoded first.
		if(toReturn !=null && !(toReturn.startsWith("E1:")))
			toReturn = SpmSacHelper.encodeString(toReturn);
		
		return toReturn;
	}

	@Override
	public String getFinderId() {
		return _finderId;
	}

	@Override
	public String getPassword() {
		
		String toReturn = _password;
		
		if(toReturn !=null && toReturn.startsWith("E1:"))
			toReturn = SpmSacHelper.decodeString(toReturn);
		
		
		return toReturn;
	}

	@Override
	public String getProductId() {
		
		return   productId ;
	}

	@Override
	public String getReceiverID() {
		return _receiverId;
	}

	@Override
	public void setFinderId(String finderId) {
		_finderId = finderId;
		
	}

	@Override
	public void setPassword(String password) {
		
		if(password !=null && password.startsWith("E1"))
			_password = SpmSacHelper.decodeString(password);
		else
			_password = password;

	}

	@Override
	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public void setReceiverID(String receiverID) {
		_receiverId = receiverID;
	}
	
	public void setSpmSlingBox(SpmSlingBox slingBox) {
		_spmSlingBox = slingBox;
	}
	
	public SpmSlingBox getInternalSpmBox() {
		return _spmSlingBox;
	}
	
	public boolean isReceiverConfigured() {
		boolean toReturn = false;
		
		if(_spmSlingBox !=null)
		{
			toReturn = _spmSlingBox.isBoxConfigured();
		}
		return toReturn;
	}
	
	
	public String getBoxSSID() {
		String toReturn = null;
		
		if(_spmSlingBox !=null)
		{
			toReturn = _spmSlingBox.getBoxSSID();
		}
		
		return toReturn;

	}
	
	public SlingConfigurationInfo getConfiguredInfo() {
		SlingConfigurationInfo _configuredInfo = null;
		
		// Info is built only when a box is attached and at least one of its MAC address or zip
		// code is non-null; otherwise the caller gets null.
		if((_spmSlingBox !=null) &&((_spmSlingBox.getMacAddress() != null) || (_spmSlingBox.getZipCode() !=null)))
		{
			_configuredInfo = SlingClient.createSlingConfigurationInfo();
			_configuredInfo.setWifiMacAddress(_spmSlingBox.getMacAddress());
			_configuredInfo.setZipCode(_spmSlingBox.getZipCode());
		}
		
		return _configuredInfo;
		
	}

}
