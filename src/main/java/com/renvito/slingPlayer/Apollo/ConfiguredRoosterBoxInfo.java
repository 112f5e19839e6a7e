/*
 * Turns one delimited response string into the settings of a configured box. The constructor
 * splits the string on ":&", reads each value from a fixed segment position with
 * SpmWebViewClient.extractValue and that value's key prefix, and stores the result; the getters
 * and the two boolean checks only read those fields afterwards. A null response leaves every field
 * null.
 */
package com.renvito.slingPlayer.Apollo;

import java.net.URLDecoder;

public class ConfiguredRoosterBoxInfo {

private String _jsonResponse;
private String _finderId;
private String _userName;
private String _password;
private String _productID;
private String  _wifiMacID;
private String _channelListJsonArray; //channel list as JSON array as string
private String _name;
private String autoSave;
private String optionalSave;
private String _zipCode=null;
private String _lineupId;

public String getJsonResponse() {
	return _jsonResponse;
}

public String getFinderId() {
	return _finderId;
}

public String getUserName() {
	return _userName;
}
public String getPassword() {
	return _password;
}

public String getProductId() {
	return  _productID;
}
public String getWifiMacID()
{
	return _wifiMacID;
}

public String getChannelListJsonArray() {
	return _channelListJsonArray;
}

public String getName() {
	return _name;
}


public String getZipcode()
{
	return _zipCode;
}

public String getLineupId()
{
	return _lineupId;
}

/**
 * True only when the stored text equals "true" ignoring case, so null, empty or any other text
 * such as "yes" gives false; isOptionalSave follows the same rule.
 */
public boolean isAutoSave()
{
	if(autoSave!=null && autoSave.length()>0 && autoSave.equalsIgnoreCase("true"))
		return true;
	else
		return false;
}

public boolean isOptionalSave()
{
	if(optionalSave!=null && optionalSave.length()>0 && optionalSave.equalsIgnoreCase("true"))
		return true;
	else
		return false;
}

public ConfiguredRoosterBoxInfo(String jsonResponse)
{
	_jsonResponse = jsonResponse;
	
	if (_jsonResponse != null)
	{
		// Segment 0 is never read, and segments 1 to 7 are read without a length check, so the
		// string must split into at least eight parts.
		String[] str = _jsonResponse.split(":&");
		_finderId = SpmWebViewClient.extractValue(str[1], "finderID=");
		_userName = SpmWebViewClient.extractValue(str[2],  "userName=");
		_password = SpmWebViewClient.extractValue(str[3],  "password=");
		_productID = SpmWebViewClient.extractValue(str[4],  "productID=");	
		_wifiMacID=SpmWebViewClient.extractValue(str[5],  "wifiMacID=");			
		_channelListJsonArray= SpmWebViewClient.extractValue(str[6],  "channelList=");
		_name= SpmWebViewClient.extractValue(str[7],  "name=");
		// Segments 8 to 10 are optional, and a shorter string leaves zip code, autoSave and
		// optionalSave null. Segment 8 is read again below with the lineupID= key.
		if(str.length>8)
			_zipCode= SpmWebViewClient.extractValue(str[8],  "zipCode="); 
		if(str.length>9)//autoSave
			autoSave= SpmWebViewClient.extractValue(str[9],  "autoSave=");
		if(str.length>10)//optionalSave
			optionalSave= SpmWebViewClient.extractValue(str[10],  "optionalSave=");
				
		// If decoding throws, the exception is dropped and the name keeps its undecoded value.
		try {
			_name=URLDecoder.decode(_name,"UTF-8");
		} catch (Exception e) {
		}
		//lineupId
		if(str.length>8)
			_lineupId= SpmWebViewClient.extractValue(str[8],  "lineupID=");
		
		
	}
}
}
