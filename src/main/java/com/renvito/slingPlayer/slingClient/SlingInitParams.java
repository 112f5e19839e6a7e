package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.location.Location;

/**
 * Values read by SlingClientInitializer when it starts the native session.
 */
public interface SlingInitParams {

	/**
	 * This function is used to get Sling App Instance Session ID.
	 * 
	 * @return Sling App Instance Session ID.
	 *
	 */
	public String getAppInstanceSessionId();
	
	/**
	 * This function is used to set Sling App Instance Session ID.
	 * 
	 * @param sessionId
	 *            - Sling App Instance Session ID
	 *
	 */
	public void setAppInstanceSessionId(String sessionId);
		
	/**
	 * This function is used to get the client analytics id .
	 * 
	 * @return client analytics id .
	 *
	 */
	public String getClientAnalyticsId();
	
	
	public Context getApplicationContext();
		
    public String getConfigProductName(); 
			
    public String getConfigProductVersion();
    
    public String getAppConfigProductName();
		
    public String getAppConfigProductVersion();
    
    
    /**
     * Dashes are removed before this id is used as the player instance id and passed to native
     * init.
     */
    public String getDeviceId();
			
    /**
     * May return null; the initializer sends "" instead.
     */
    public String  getDeviceName();
		
    /**
     * Non-alphanumeric characters are stripped before use, and null is sent as "".
     */
    public String getAppAccountUniqueId();
		
    public String getClientDeviceVersion();
    
    /**
     * This function is used to get Application version.
     * 
     * @return App Version
     *
     */
    public String getApplicationVersion();
    
    /**
     * This function is used to get Device location.
     * 
     * @return Location
     */
    public Location getDeviceLocation();
}
