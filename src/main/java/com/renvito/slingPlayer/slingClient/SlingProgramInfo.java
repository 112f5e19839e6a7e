/*
 * Read-only view of one program airing's guide data on top of SlingBaseData: timing, episode and
 * season identifiers, titles and descriptions, cast and directors, genres, ratings, a new-airing
 * flag and a thumbnail.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.epg.model.Celebrities;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.util.List;

public interface SlingProgramInfo extends SlingBaseData{

	public int getDuration();
	public List<Celebrities> getCast();
	public List<Celebrities> getDirectors();
	public String getEpisodeTMSId();
	public int getEpisodeNumber();
	public String getEpisodeTitle();
	public String getReleaseYear();
	public List<String> getGenre();
	public List<String> getRatings();
	public String getFranchiseGuid();
	public boolean isNew();
	public String getAiringId();
	public String getDescription();
	/**
	 * Start and end times are long values, while duration is an int.
	 */
	public long getEndTime();
	public String getProgramTMSId();
	public String getProgramTitle();
	public String getProgramType();
	public int getSeasonNumber();
	public String getSeriesDescription();
	public long getStartTime();
	public SlingThumbnail getThumbnail();

}
