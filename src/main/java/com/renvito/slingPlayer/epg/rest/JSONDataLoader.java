/*
 * Self-serializing JSON models. JsonVolleyRequest creates them with newInstance, then calls
 * load(String).
 */
package com.renvito.slingPlayer.epg.rest;

import org.json.JSONArray;
import org.json.JSONObject;

public interface JSONDataLoader
{
	String  toJSON();
	
	void load(JSONObject json);
	
	void load(JSONArray json);
	
	void load(String json);
	
}
