/*
 * Classifies the device's current network connection for analytics and offers two helpers, a
 * timestamp formatter and a lookup of a MAC address in the ARP table.
 * getNetworkConnectionTypeAnalytics first asks the private roaming check whether Wi-Fi is unusable
 * while mobile data is roaming; only if not does it map the code from
 * getActiveNetworkConnectionType onto the smaller set reported in stats. All methods are static,
 * keep no state and query Android system services on each call.
 */
package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import java.io.BufferedReader;
import java.io.FileReader;

public class SpmCommonUtils {
	

	/**
	 * getActiveNetworkConnectionType returns CONN_TYPE_UNKNOWN (-1) when it cannot tell, the
	 * analytics mapping reports CONN_TYPE_UNKNOWN_INT (8) instead, and CONN_TYPE_ROAMING comes
	 * only from the analytics path.
	 */
	public static final int		CONN_TYPE_2G						= 2;
	public static final int		CONN_TYPE_2_5G						= 24;
	public static final int		CONN_TYPE_3G						= 3;
	public static final int		CONN_TYPE_ETHERNET					= 6;
	public static final int		CONN_TYPE_ROAMING					= 4;	
	public static final int		CONN_TYPE_TYPE_LTE_4G				= 10;
	public static final int		CONN_TYPE_TYPE_WIMAX				= 9;
	public static final int		CONN_TYPE_UNKNOWN					= -1;
	public static final int		CONN_TYPE_UNKNOWN_INT				= 8;
	public static final int		CONN_TYPE_WIFI						= 1;	
	
	/**
	 * These values equal the TelephonyManager subtype numbers written beside the switch cases
	 * below.
	 */
	private static final int CUSTOM_NETWORK_TYPE_EVDO_B = 12;
	private static final int CUSTOM_NETWORK_TYPE_IDEN = 11;
	private static final int CUSTOM_NETWORK_TYPE_HSDPA = 8;
	private static final int CUSTOM_NETWORK_TYPE_HSUPA = 9;
	private static final int CUSTOM_NETWORK_TYPE_HSPA = 10;
	private static final int CUSTOM_NETWORK_TYPE_LTE = 13;
	private static final int CUSTOM_NETWORK_TYPE_HSPAP = 15;
	private static final int CUSTOM_NETWORK_TYPE_EHRPD = 14;
	
	
	/**
	 * Returns the CONN_TYPE_* value of the active network connection,
	 * or CONN_TYPE_UNKNOWN if there is none or its type is not recognised.
	 */
	public static int getActiveNetworkConnectionType(Context context) {
		// A null context, a missing connectivity service or no active network all give
		// CONN_TYPE_UNKNOWN rather than an exception.
		ConnectivityManager cm = null;
		if (context != null)
            cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if (cm != null)
			info = cm.getActiveNetworkInfo();
		if (info != null) {
			int connectionType = info.getType();
			int networkSubType = info.getSubtype();
            SpmLogger.LOGString("getActiveNetworkConnectionType","networkSubType = " + networkSubType);
			if (connectionType == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes are grouped by generation; for example EDGE (2) gives
				// CONN_TYPE_2_5G, while HSPA (10), LTE (13) and HSPAP (15) give
				// CONN_TYPE_TYPE_LTE_4G.
				switch (networkSubType) {
				case TelephonyManager.NETWORK_TYPE_GPRS: // 1
				case TelephonyManager.NETWORK_TYPE_CDMA: // 4
					return CONN_TYPE_2G;
				case TelephonyManager.NETWORK_TYPE_EDGE: // 2
					return CONN_TYPE_2_5G;
				case TelephonyManager.NETWORK_TYPE_UMTS: // 3
				case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
				case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
				case TelephonyManager.NETWORK_TYPE_1xRTT: // 7
				case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
				case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
				case TelephonyManager.NETWORK_TYPE_IDEN: // 11
				case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
				case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
					return CONN_TYPE_3G;
				case TelephonyManager.NETWORK_TYPE_HSPA: // 10
				case TelephonyManager.NETWORK_TYPE_LTE: // 13
				case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
					return CONN_TYPE_TYPE_LTE_4G;
				// Any other subtype, such as 0, is logged and counted as 3G rather than unknown.
				default:
					SpmLogger.LOGString("getActiveNetworkConnectionType","New Network Type = " + networkSubType);
					return CONN_TYPE_3G;
				}
			} else if (connectionType == ConnectivityManager.TYPE_WIFI) {
				return CONN_TYPE_WIFI;
			} else if (connectionType == ConnectivityManager.TYPE_ETHERNET) {
				return CONN_TYPE_ETHERNET;
			} else if(connectionType == ConnectivityManager.TYPE_WIMAX){
				return CONN_TYPE_TYPE_WIMAX;
			}
			else {
				SpmLogger.LOGString("getActiveNetworkConnectionType","Unknown Connection Type");
				return CONN_TYPE_UNKNOWN;
			}
		} else {
			return CONN_TYPE_UNKNOWN;
		}
	}
	
	
	/**
	 * Requires a non-null context, since getSystemService is called on it without a check; it
	 * shows no message and only computes the flag.
	 */
	private static boolean CheckNetworkStatusAndDisplayMessage(Context context) {
		// returns true if Wi-Fi is disabled or not connected while the mobile network is roaming
		boolean result = false;
		boolean bWifiDisabled = false;
		boolean bWanDisabled = false;
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetInfo = null;
		if (connMgr != null) {
			wifiNetInfo = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}
		// Wi-Fi counts as unusable when the radio is off or, when the radio is on or the manager
		// is missing, when the Wi-Fi network is absent or not connected.
		if (wifiManager != null && wifiManager.isWifiEnabled() == false) {
			bWifiDisabled = true;
		} else if (wifiNetInfo == null || wifiNetInfo.isConnected() == false) {
			bWifiDisabled = true;
		}
		NetworkInfo mobileNetInfo = null;
		if (connMgr != null) {
			mobileNetInfo = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}
		// Without mobile network info, bWanDisabled stays false, so the result is false.
		if (mobileNetInfo != null) {
			boolean bRoamingEnabled = mobileNetInfo.isRoaming();
			if (bRoamingEnabled == true) {
				bWanDisabled = true;
			}
		}
		if (bWifiDisabled == true && bWanDisabled == true) {
			result = true;
		}
		return result;
	}


	public static String getCurrentTime() {
		Time time = new Time();
		long start_time = System.currentTimeMillis();
		time.set(start_time);

		String curr_time = time.format("%Y-%m-%d %H.%M.%S.");
		String timeZone = time.format("%z");
		long mil = start_time % 1000;
		curr_time = curr_time + (mil < 10 ? "00" : (mil < 100 ? "0" : "")) + mil + timeZone;
		return curr_time;
	}


	public static String getMacFromIp(String ip) {
		String mac = null;
		if (ip == null) {
			return mac;
		}
		BufferedReader bufferRead = null;
		try {
			// Each row of the kernel ARP table has the IP in its first column and the hardware
			// address in its fourth, separated by runs of spaces.
			bufferRead = new BufferedReader(new FileReader("/proc/net/arp"));
			String lineRead;
			while ((lineRead = bufferRead.readLine()) != null) {
				String[] resultArray = lineRead.split(" +");

				if ((resultArray != null) && (resultArray.length >= 4)
						&& (ip.equals(resultArray[0]))) {
					mac = resultArray[3];
					// The pattern accepts six colon-separated pairs of any characters; a row with
					// the right IP but another shape is discarded and the scan continues, so the
					// first well-formed match wins.
					if (mac.matches("..:..:..:..:..:..")) {
						break;
					} else {
						mac = null;
					}
				}
			}
		} catch (Exception e) {
			// Any failure opening or reading the table gives null, the same as finding no match.
			mac = null;
		} finally {
			try {
				if (bufferRead != null)
					bufferRead.close();
			} catch (Exception e) {
				// a failed close does not affect the result
			}
		}
		return mac;
	}

	public static int getNetworkConnectionTypeAnalytics(Context parent) {
		int networkState = getActiveNetworkConnectionType(parent);
		int statsType;

		// check network state
		if (CheckNetworkStatusAndDisplayMessage(parent)) {
			statsType = (SpmCommonUtils.CONN_TYPE_ROAMING);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_WIFI) {
			statsType = (SpmCommonUtils.CONN_TYPE_WIFI);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_2G) {
			statsType = (SpmCommonUtils.CONN_TYPE_2G);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_2_5G) {
			statsType = (SpmCommonUtils.CONN_TYPE_2G);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_3G) {
			statsType = (SpmCommonUtils.CONN_TYPE_3G);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_TYPE_LTE_4G) {
			statsType = (SpmCommonUtils.CONN_TYPE_TYPE_LTE_4G);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_ETHERNET) {
			statsType = (SpmCommonUtils.CONN_TYPE_ETHERNET);
		} else if (networkState == SpmCommonUtils.CONN_TYPE_TYPE_WIMAX) {
			statsType = (SpmCommonUtils.CONN_TYPE_TYPE_WIMAX);
		}
		else
		{
			// Everything else, including CONN_TYPE_UNKNOWN (-1), is reported as
			// CONN_TYPE_UNKNOWN_INT (8).
			statsType = (SpmCommonUtils.CONN_TYPE_UNKNOWN_INT);
		}
		
		SpmLogger.LOGString("getNetworkConnectionTypeAnalytics","getNetworkConnectionTypeAnalytics:: network type: = " + networkState + ":" + statsType);		
		return statsType;
	}
}
