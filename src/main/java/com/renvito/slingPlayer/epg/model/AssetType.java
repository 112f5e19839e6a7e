/*
 * Lists the kinds of asset; hasLiveSchedule() reports true only for LiveEvent and Linear, and
 * false for every other constant.
 */
package com.renvito.slingPlayer.epg.model;

/**
 * Defines Asset type.
 */
public enum AssetType
{
	Series(false),
    LiveEvent(true),
    Linear(true),
    Episode(false),
    SVOD(false),
	TVOD(false),
    Trailer(false), 
    Recommendation(false), 
    Recording(false),
	Unknown(false);

    private boolean hasSchedule;
	AssetType(boolean hasSchedule) {
		this.hasSchedule = hasSchedule;	
	}
	
	public boolean hasLiveSchedule() {
		return hasSchedule;
	}
}
