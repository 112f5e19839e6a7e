/*
 * Keeps one process-wide device id in a static field, which reads null until setUniqueDeviceId is
 * first called.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmCommonDeviceData 
{
	private static String _uniqueDeviceId;
	
	public static String getUniqueDeviceId() {
		return _uniqueDeviceId;
	}
	
	public static void setUniqueDeviceId(String _uniqueDeviceId) {
		SpmCommonDeviceData._uniqueDeviceId = _uniqueDeviceId;
	}

}
