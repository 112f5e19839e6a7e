/*
 * Declares int and boolean getters describing a video stream. It extends Serializable, so
 * implementations can be serialized.
 */
package com.renvito.slingPlayer.slingClient;

import java.io.Serializable;

public interface SlingStatsInfo extends Serializable {
	
	public int getWidth();

	public int getHeight();

	public boolean isLan();

	public int getActualBitrate();

	public int getExtraInfo();
	
	public int getStreamFps();
	
	public int getBitrate();
	
	public int getStreamMode();
	
	public int getSignalQuality();
}
