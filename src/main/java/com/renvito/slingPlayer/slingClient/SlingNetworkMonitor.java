/*
 * Declares start, pause, resume and stop of callback-based network monitoring, plus internet and
 * network availability checks.
 */
package com.renvito.slingPlayer.slingClient;

public interface SlingNetworkMonitor {
	
	void startNetworkMonitoring(SlingCallback.SlingNetworkMonitoringCallback networkCallback);
	
	void pauseNetworkMonitoring();
	
	void ResumeNetworkMonitoring();
	
	void stopNetworkMonitoring();
	
	boolean isInternetAvailable();
	
	boolean isNetworkAvailable();

}
