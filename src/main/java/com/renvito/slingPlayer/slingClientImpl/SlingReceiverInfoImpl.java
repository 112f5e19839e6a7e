/*
 * Wraps a SlingBoxIdentityParamsImpl and exposes its data as a receiver description. Each
 * constructor creates a fresh params object. It then either copies identity fields from an
 * SpmSlingBox and keeps the box for later queries, or records only a receiver id. Configuration
 * state, SSID and configured info are read from the params, which answer false or null when no box
 * was attached.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingBaseData;
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams;
import com.renvito.slingPlayer.slingClient.SlingConfigurationInfo;
import com.renvito.slingPlayer.slingClient.SlingReceiverInfo;
import com.renvito.slingPlayer.spmSac.SpmSlingBox;

public class SlingReceiverInfoImpl implements SlingReceiverInfo {
	
	private SlingBoxIdentityParamsImpl _slingBoxIdentityParams;

	/* (non-Javadoc)
	 * @see com.renvito.slingPlayer.slingClient.SlingReceiverInfo#GetBoxParams()
	 */
	@Override
	public SlingBoxIdentityParams GetBoxParams() {
		
		return _slingBoxIdentityParams;
	}

	@Override
	public SlingConfigurationInfo GetConfiguredInfo() {
		
		return (_slingBoxIdentityParams != null)?_slingBoxIdentityParams.getConfiguredInfo():null;
	}
	
	public SlingReceiverInfoImpl() {
		createBoxIdentityParams();
	}
	
	public SlingReceiverInfoImpl(SpmSlingBox slingBox) {
		fillBoxIdentityParams(slingBox, null);
	}
	
	public SlingReceiverInfoImpl(String receiverId) {
		fillBoxIdentityParams(null, receiverId);
	}
	
	private void createBoxIdentityParams() {
		_slingBoxIdentityParams = new SlingBoxIdentityParamsImpl();
	}
	
	/**
	 * Given a non-null box, its box name becomes the receiver id and its password passes through
	 * setPassword. With a null box, only receiverId is stored, so a box-less receiver reports
	 * isConfigured false and a null SSID.
	 */
	private void fillBoxIdentityParams(SpmSlingBox slingBox, String receiverId) {
		
		createBoxIdentityParams();
		
		if(slingBox !=null)
		{
			_slingBoxIdentityParams.setFinderId(slingBox.getFinderIDString());
			_slingBoxIdentityParams.setPassword(slingBox.getPassword());
			_slingBoxIdentityParams.setReceiverID(slingBox.getBoxName());
			_slingBoxIdentityParams.setSpmSlingBox(slingBox);
			_slingBoxIdentityParams.setProductId(String.valueOf(slingBox.getProductId().getProductID()));
			
		}
		else
		{
			_slingBoxIdentityParams.setReceiverID(receiverId);
		}
	}
	
	public String getBoxSSID(){
		return (_slingBoxIdentityParams !=null?_slingBoxIdentityParams.getBoxSSID():null);
	}


	@Override
	public ESlingDataType getBaseType() {
		return ESlingDataType.EReceiverInfo;
	}
	
	
	public boolean isConfigured() {
		return (_slingBoxIdentityParams !=null?_slingBoxIdentityParams.isReceiverConfigured():false);
	}

}
