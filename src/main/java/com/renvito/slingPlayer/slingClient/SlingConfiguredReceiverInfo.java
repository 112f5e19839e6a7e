/*
 * Extends receiver info with a list of configured channels.
 */
package com.renvito.slingPlayer.slingClient;

import java.util.ArrayList;

public interface SlingConfiguredReceiverInfo extends SlingReceiverInfo {
		
	public ArrayList <SlingChannelInfo> GetConfiguredChannels();
}
