/*
 * Native setup helpers for reading the MAC address and unconfiguring data by type.
 */
package com.renvito.slingPlayer.Apollo;

public class SpmSetupEngine {
	
	//Setup Utils
	public static native short[] JNIGetMacAddress();
	public static native boolean JNISetupUnconfigureData(final int unConfigType);
	

}
