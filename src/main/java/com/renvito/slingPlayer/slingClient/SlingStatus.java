package com.renvito.slingPlayer.slingClient;

import java.io.Serializable;

/**
 * Sling Status - gets the status information for the ongoing request. 
 * 
 *
 */
public interface SlingStatus extends Serializable
{
	/**
	 * Gives the status code of the given input request.
	 * 
	 * @return status code.
	 */
	public int getCode();
	
	/**
	 * Return extended status, for cases where code cannot hold on to the value.
	 */
	public int getExtendedCode();
	
	/**
	 * Returns additional information about the the status...
	 * 
	 * @return return extra information about the request.
	 */
	public String getMoreInfo();
	
	/**
	 * how much time it took for the given request.
	 */
	public int getTimeTaken();
}
