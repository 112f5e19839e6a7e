/*
 * Carries one named setup request with its JavaScript callback name and request ID, and passes its
 * output to the listener given at construction.
 */
package com.renvito.slingPlayer.Apollo;

public class SpmSetupAPIRequest {
	
	protected String _jsCallBackMethod;
	protected String _requestID;
	protected String _requestName;
	
	ISetupAPIRequestListener _requestListener;
	
	public SpmSetupAPIRequest(String requestName, String jsCallBackMethod, String requestID, ISetupAPIRequestListener listener)
	{
		_requestName = requestName;
		_jsCallBackMethod = jsCallBackMethod;
		_requestID = requestID;
		_requestListener = listener;
	}
	public String getJSCallBackMethod()
	{
		return _jsCallBackMethod;
	}
	
	public String getRequestID()
	{
		return _requestID;
	}
	
	public String getRequestName()
	{
		return _requestName;
	}
	
	public void onRequestComplete(String output)
	{
		// The listener may be null, and the output is then dropped; the listener gets this request
		// back so it can read the callback name and ID.
		if(null != _requestListener)
		{
			_requestListener.onSetupAPIRequestComplete(output, this);
		}
	}
	
	public interface ISetupAPIRequestListener
	{
		void onSetupAPIRequestComplete(String output, SpmSetupAPIRequest request);
	}
}
