package com.renvito.slingPlayer.slingClient;

/**
 * This interface provides the functions to store all the configured information.
 * Example: MacAddress, zipcode etc.
 * @hide
 *
 */
public interface ConfiguredInfo 
{
	/**
	 * Holds configured device values such as the MAC address and zip code; the interface sets no
	 * format for them.
	 */
	public String getMacAddress();
	public void setMacAddress(String sMacAddres);
	public String getZipCode();
	public void setZipCode(String sZipcode);
}
