/*
 * OAuth consumer whose oauth_timestamp comes from Utils.getUTCTime(), with each generated value
 * logged next to the matching date-time.
 */
package com.renvito.slingPlayer.epg.rest;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

public class MovLoginOAuthConsumer extends CommonsHttpOAuthConsumer {

	public MovLoginOAuthConsumer(String consumerKey, String consumerSecret) {
		super(consumerKey, consumerSecret);
	}

	@Override
	public String generateTimestamp() {
		// getUTCTime is divided by 1000 because OAuth timestamps are whole seconds; for example
		// 12345678 becomes "12345".
		String timeStamp = Long.toString(Utils.getUTCTime() / 1000L);
		SpmLogger.LOGString("MovLoginOAuthConsumer", "generateTimestamp = "  + timeStamp + ", " + Utils.getUTCDateTime());
		return timeStamp;
	}

}
