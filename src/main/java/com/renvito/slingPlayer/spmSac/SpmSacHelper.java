/*
 * Public static wrappers that hand a string to native encode or decode code and return its result
 * unchanged.
 */
package com.renvito.slingPlayer.spmSac;

public class SpmSacHelper {
	
	private static native String JNIEncodeString(String plain);

	private static native String JNIDecodeString(String b64);
	
	public static String encodeString(String a_plainStr)
	{
		return JNIEncodeString(a_plainStr);
	}
	
	public static String decodeString(String a_b64Str)
	{
		return JNIDecodeString(a_b64Str);
	}

}
