/*
 * Records player events in one shared, lazily created instance and measures how long playback
 * stayed buffering. Each buffering event is remembered until the next event of another type closes
 * that span. The span's length in milliseconds becomes the latest value and is folded into a
 * running maximum. Events that arrive before the first buffering event only go into the list.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * To store the Buffering history
 * @hide
 */
public class BufferingHistory
{
	private static BufferingHistory bufferingHistory;
	private int count;
	private PlayerEvent lastBufferingEvent;
	List<PlayerEvent> playerEventList;

	long sessionId;
	private static final String TAG = BufferingHistory.class.getName();
	private long maxStreamingBufferingDiff = 0;
	private long lastStreamingBufferingDiff = 0;

	private BufferingHistory()
	{
		playerEventList = new ArrayList<PlayerEvent>();
	}

	public static BufferingHistory getInstance()
	{
		if(bufferingHistory == null)
		{
			bufferingHistory = new BufferingHistory();
		}
		return bufferingHistory;
	}

	/**
	 * A buffering event at 1000 ms followed by a streaming event at 3500 ms gives a span of 2500.
	 * A second buffering event that arrives before any other type replaces the first, so the span
	 * is measured from the later one.
	 */
	public void addEvent(PlayerEvent playerEvent)
	{
		playerEventList.add(playerEvent);
		SpmLogger.LOGString(TAG, "addEvent: playerEvent: " + playerEvent.toString());
		if (playerEvent.eventType == SlingSessionConstants.ESlingVideoStatusEvents.ESlingVideoStatusBuffering)
		{
			lastBufferingEvent = playerEvent;
		}
		else
		{
			if (lastBufferingEvent!=null)
			{
				if (lastBufferingEvent.eventType == SlingSessionConstants.ESlingVideoStatusEvents.ESlingVideoStatusBuffering)
				{
					long streamingBufferingDiff = playerEvent.timestamp.getTime()-lastBufferingEvent.timestamp.getTime();
					lastStreamingBufferingDiff = streamingBufferingDiff;
					SpmLogger.LOGString(TAG, "addEvent: streamingBufferingDiff: " + streamingBufferingDiff);
					if(streamingBufferingDiff >  maxStreamingBufferingDiff)
					{
						maxStreamingBufferingDiff = streamingBufferingDiff;
					}
				}
				// Once a non-buffering event becomes the tracked one, a following non-buffering
				// event measures nothing, because only a tracked buffering event opens a span.
				lastBufferingEvent = playerEvent;
			}
		}
	}

	/**
	 * Returns -1 unless the most recent tracked event is a streaming event, so a value is reported
	 * only when buffering has ended in streaming. A span that ended in any other type still counts
	 * toward the maximum but gives -1 here.
	 */
	public long getLastStreamingBufferingDiff()
	{
		if(lastBufferingEvent !=null && lastBufferingEvent.eventType == SlingSessionConstants.ESlingVideoStatusEvents.ESlingVideoStatusStreaming)
		{
			return lastStreamingBufferingDiff;
		}
		return -1;
	}

	public long getMaxStreamingBufferingDiff()
	{
		return maxStreamingBufferingDiff;
	}
}
