/*
 * Mutable holder for a Wi-Fi MAC address and a zip code plus two save flags; the address and zip
 * code start null and both flags start false until their setters are called.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingConfigurationInfo;

public class SlingConfigurationInfoImpl implements SlingConfigurationInfo {
	private String _macAddress = null;
	private String _zipCode = null;
	/**
	 * Read through isAutoSave and written through setAutosave.
	 */
	private boolean autoSave =false;
    private boolean optionalSave =false;

	@Override
	public String getWifiMacAddress() {
		return _macAddress;
	}

	@Override
	public String getZipCode() {
		
		return _zipCode;
	}

	@Override
	public boolean isAutoSave() {
		return autoSave;
	}

	@Override
	public boolean isOptionalSave() {
		return optionalSave;
	}

	@Override
	public void setAutosave(boolean autoSave) {
		this.autoSave = autoSave;

	}

	@Override
	public void setOptionalSave(boolean optionalSave) {
		this.optionalSave = optionalSave;
	}

	@Override
	public void setWifiMacAddress(String address) {
		_macAddress = address;

	}

	@Override
	public void setZipCode(String zipCode) {
		
		_zipCode = zipCode;
	}

}
