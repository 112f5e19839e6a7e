/*
 * Holds one set of encoder settings in package-private fields, so code in the same package reads
 * them directly. The constructor leaves the defaults in place, and PopulateFields then overwrites
 * all eleven fields at once.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

public class SpmEncoderInfo {

	public SpmEncoderInfo() {
		
	}
	
	/**
	 * Copies each argument into its field without checking it, so any int is stored as given.
	 * Arguments bind by position, so the fifth argument always becomes _videoBitRate even if the
	 * caller swaps it with the fourth.
	 */
	public void PopulateFields(int lanvideoResolution, int wanVideoResolution,
		int iFrameInterval, int audioBitRate, int videoBitRate, int encoderMode,
		int audioCodec, int videoCodec, int videoFPS, int audioChannelType, boolean audioOnly) {
	    
	    _lanvideoResolution = lanvideoResolution;
	    _wanVideoResolution = wanVideoResolution;
	    _iFrameInterval = iFrameInterval;
	    _audioBitRate = audioBitRate;
	    _videoBitRate = videoBitRate;
	    _encoderMode = encoderMode;
	    _audioCodec = audioCodec;
	    _videoCodec = videoCodec;
	    _videoFPS = videoFPS;
	    _audioChannelType = audioChannelType;
	    _audioOnly = audioOnly;
	}
	
	  /**
	   * Both resolutions start at 1 until PopulateFields runs. Every other field starts at the
	   * Java default of 0 or false.
	   */
	  int _lanvideoResolution = 1;
	  int _wanVideoResolution = 1;
	  int _iFrameInterval;
	  int _audioBitRate;
	  int _videoBitRate;
	  int _encoderMode;
	  int _audioCodec;
	  int _videoCodec;
	  int _videoFPS;
	  int _audioChannelType;
	  boolean _audioOnly;
}
