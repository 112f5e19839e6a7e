/*
 * Holds one channel's id, call sign, number, frequency, signal strength and logo path as strings
 * given at construction. It reports them through the channel-info interface, tagged as
 * channel-info data.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.epg.model.SlingProgram;

class SSChannelInfo implements SlingChannelInfo {
	/**
	 * No constructor argument sets this field, so getNetAfId returns null unless code in the
	 * package assigns it directly.
	 */
	String m_NetAfId = null;
	String m_szCallSign = null;
	String m_szChannelID = null;
	String m_szChannelLogoPath = null;
	String m_szChannelNumber = null;
	String m_szFrequency = null;
	String m_szSignalStrength = null;

	public SSChannelInfo(String szChannelID, String szCallSign, String szChannelNumber, String szFrequency, String szSignalStrength, String szChannelLogoPath) {
		m_szChannelID = szChannelID;
		m_szCallSign = szCallSign;
		m_szChannelNumber = szChannelNumber;
		m_szFrequency = szFrequency;
		m_szSignalStrength = szSignalStrength;
		m_szChannelLogoPath = szChannelLogoPath;
	}

	/**
	 * Getter for base type
	 *
	 * @return return base data type.
	 */
	@Override
	public ESlingDataType getBaseType() {
		return SlingBaseData.ESlingDataType.EChannelInfo;
	}

	@Override
	public String getCallSign() {
		return m_szCallSign;
	}

	@Override
	public String getChannelGuid() {
		// No guid is stored, so every instance reports null.
		return null;
	}

	@Override
	public String getChannelId() {
		return m_szChannelID;
	}

	@Override
	public String getChannelLogoPath() {
		return m_szChannelLogoPath;
	}

	@Override
	public String getFrequency() {
		return m_szFrequency;
	}

	@Override
	public String getNetAfId() {
		return m_NetAfId;
	}

	@Override
	public String getNumber() {
		return m_szChannelNumber;
	}

	@Override
	public String getSignalStrength() {
		return m_szSignalStrength;
	}

	@Override
	public void setSlingProgram(SlingProgram program) {
	}
}
