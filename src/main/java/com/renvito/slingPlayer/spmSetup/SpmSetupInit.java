/*
 * Factory that returns a new SlingClientSetupImpl typed as the SlingClientSetup interface on each
 * call.
 */
package com.renvito.slingPlayer.spmSetup;

import com.renvito.slingPlayer.slingClient.SlingClientSetup;

public class SpmSetupInit 
{
	public static SlingClientSetup createSlingClientSetup() 
	{
		return new SlingClientSetupImpl();
	}
}
