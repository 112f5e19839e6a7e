package com.renvito.slingPlayer.slingClient;

/**
 * API to expose Closed Caption service data
 * 
 * 		<br>For CC Programmer</br>
 */
public interface SlingCCService {


	/**
	 * get integer representing ID
	 * 
	 * @return services ID
	 */
    public int getCCInfoId();
    
	/**
	 * get name of CC channel
	 * 
	 * @return string name of technology
	 */
    public String getCCChannelName();

	/**
	 * get CC service type
	 * 
	 * @return service type see enum {@link com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionServiceType}
	 */
    public int getCCType();

	/**
	 * identify if service is selected
	 * 
	 * @return true if selected, false otherwise
	 */
    public boolean isSelected();
}
