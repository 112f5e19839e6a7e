/*
 * Holds two lists of Celebrities filled from the JSON keys "cast" and "director"; either list is
 * null when its key was absent or its value was not an array, so callers of the getters must check
 * for null.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class CelebritiesDetails implements Serializable
{
	public static final String	TAG							= "CelebritiesDetails";
	
	@JsonField(name = "cast")
	List<Celebrities>			casts;
	
	@JsonField(name = "director")
	List<Celebrities>			directors;
	
	public List<Celebrities> getCasts()
	{
		return casts;
	}
	
	public List<Celebrities> getDirectors()
	{
		return directors;
	}
	
}
