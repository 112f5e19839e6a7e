/*
 * Declares get and set pairs for configuration values passed to launchConfigureReceiver: Wi-Fi
 * MAC, zip code, two save flags.
 */
package com.renvito.slingPlayer.slingClient;

public interface SlingConfigurationInfo {  

	public void setWifiMacAddress (String wifiMacAddress);
	
	public void setZipCode(String zipCode);
	
	public void setOptionalSave(boolean IsOptionalSave);
	
	public void setAutosave(boolean IsAutosave);

	public String getWifiMacAddress();
	
	public String getZipCode();

	public boolean isOptionalSave();
	
	public boolean isAutoSave();
	
}
