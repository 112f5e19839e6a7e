/*
 * Carries the details of one asynchronous error as a value object: the constructor takes every
 * field at once, and the getters read them back without ever changing them, since the class has no
 * setters. Most details are strings passed through unchanged, while the event and the two reboot
 * timings are ints.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmAsyncErrorInfo {

	int _asyncErrorEvent;
    String _asyncErrorCode;	
    String _asyncErrorTime;
    String _asyncErrorDesc;
    String _asyncErrorInfo;
    String _asyncErrorSeverity;
    String _asyncErrorOperation;
    String _asyncErrorSource;
    String _asyncErrorContext;
    String _asyncErrorRecovery;
    int _asyncTimeBeforeReboot;
    int _asyncTimeForReboot;
	
	public String getAsyncErrorCode() {
		
		return _asyncErrorCode;
	}
	
	public String getAsyncErrorContext() {
		
		return _asyncErrorContext;
	}
	
	public String getAsyncErrorDesc() {
		
		return _asyncErrorDesc;
	}
	

	public int getAsyncErrorEvent() {
		
		return _asyncErrorEvent;
	}
	
	public String getAsyncErrorInfo() {
		
		return _asyncErrorInfo;
	}
	
	public String getAsyncErrorOperation() {
		
		return _asyncErrorOperation;
	}
	
	public String getAsyncErrorRecovery() {
		
		return _asyncErrorRecovery;
	}
	
	public String getAsyncErrorSeverity() {
		
		return _asyncErrorSeverity;
	}
	
	public String getAsyncErrorSource() {
		
		return _asyncErrorSource;
	}
	
	
	public String getAsyncErrorTime() {
		
		return _asyncErrorTime;
	}
	
	public int getAsyncTimeBeforeReboot() {
		
		return _asyncTimeBeforeReboot;
	}

	public int getAsyncTimeForReboot() {
		
		return _asyncTimeForReboot;
	}

	/**
	 * Arguments are assigned strictly by position, for example aect becomes the error time and
	 * aeso the source, so callers must pass the twelve values in exactly this order; nulls are
	 * stored as given.
	 */
	public SpmAsyncErrorInfo(int evt, String aec, String aect, String aed, String aei, String aes, String aeo, String aeso, String aectx, String aer, int aetbr, int aetfr ) {
		
		_asyncErrorEvent = evt;
		_asyncErrorCode = aec;	
	    _asyncErrorTime = aect;
	    _asyncErrorDesc = aed;
	    _asyncErrorInfo = aei;
	    _asyncErrorSeverity = aes;
	    _asyncErrorOperation = aeo;
	    _asyncErrorSource = aeso;
	    _asyncErrorContext = aectx;
	    _asyncErrorRecovery = aer;
	    _asyncTimeBeforeReboot = aetbr;
	    _asyncTimeForReboot = aetfr;
	} 
}
