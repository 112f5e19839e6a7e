/*
 * Bundles the HTTP-related details of one asynchronous notification into a holder filled by its
 * single constructor and read through getters.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmAsyncInfo {
	
	int _httpDetails;
	int _httpStatus;
	int _httpSignalInfo;
	int _httpResolution;
	int _httpBitrate;
	int _httpVWidth;
	int _httpVHeight;
	
	/**
	 * Values are stored positionally as details, status, signal info, resolution, bitrate, then
	 * video width and height; swapping two int arguments still compiles, so call order matters.
	 */
	public SpmAsyncInfo(int httpDetails, int asynchttpStatus, int asynchttpSignalInfo, int asynchttpResolution, int asynchttpBbitrate,int asynchttpVWidth,int asynchttpVHeight) {
		_httpDetails = httpDetails;
		_httpStatus = asynchttpStatus;
		_httpSignalInfo = asynchttpSignalInfo;
		_httpResolution = asynchttpResolution;
		_httpBitrate = asynchttpBbitrate;
		_httpVWidth = asynchttpVWidth;
		_httpVHeight = asynchttpVHeight;
	} 
	
	public int GetHttpBitrate(){
		
		return _httpBitrate;
	}
	public int GetHttpDetails(){
		
		return _httpDetails;
	}
	public int GetHttpResolution(){
		
		return _httpResolution;
	}
	public int GetHttpSignalInfo(){
		
		return _httpSignalInfo;
	}
	public int GetHttpStatus(){
		
		return _httpStatus;
	}
	public int GetHttpVHeight(){
		
		return _httpVHeight;
	}
	public int GetHttpVWidth(){
		
		return _httpVWidth;
	}

}
