package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.epg.model.SlingProgram;

/**
 * 
 * Interface to get the dynamic channel lineup data.
 *
 */
public interface SlingChannelInfo extends SlingBaseData 
{

	/***
	 * get the unique id to represent the channel in the programmingEntry
	 * @return the id.
	 */
	public String getChannelId();
	
	/***
	 * get the guid if to represent the channel 
	 * @return the guid.
	 */
	public String getChannelGuid();
	
	/***
	 * get the signal strength for the channel 
	 * @return signal strength
	 */
	public String getSignalStrength();	
	
	/***
	 * get the primary id for the channel
	 * @return the primary id
	 */
	public String getNetAfId();
		
	/***
	 * the frequency of the channel
	 * @return the frequency value
	 */
	public String getFrequency();

	/***
	 * tiger call sign
	 * 
	 * @return the callsign
	 */
	public String getCallSign();

	/***
	 * get the tiger channel number
	 * 
	 * @return the number 
	 */
	public String getNumber();
	
	/***
	 * get the logo url for the channel
	 * @return the url path to the logo
	 */
	public String getChannelLogoPath();
	
	
	/***
	 * set the currently tuned program on the channel
	 * @param program
	 */
	void setSlingProgram(SlingProgram program);
	
}
