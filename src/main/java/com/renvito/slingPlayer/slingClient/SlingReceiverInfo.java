package com.renvito.slingPlayer.slingClient;

/**
 * Receiver records are exchanged as SlingBaseData, like recordings and schedules.
 */
public interface SlingReceiverInfo extends SlingBaseData {

	/**
	 * Get box params for the receiver
	 */
	public SlingBoxIdentityParams GetBoxParams();

	public boolean isConfigured();

	public SlingConfigurationInfo GetConfiguredInfo();

}
