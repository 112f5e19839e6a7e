package com.renvito.slingPlayer.Apollo;

/***
 * Controls the state of the ui element to be displayed to the user
 * 
 */
public interface SpmControlInterface {

	/***
	 * Video stream has stopped
	 */
	public void onStreamStopped();

	/***
	 * Video signal is present
	 */
	public void onVideoSignalPresent();

	/***
	 * video not available. Blank screen appear
	 */
	public void onNoVideoSignal();
}
