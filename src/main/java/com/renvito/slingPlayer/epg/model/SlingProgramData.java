/*
 * Gives program assets shared timing and playback rules on top of abstract start and end DateTime
 * values that subclasses supply. Start and end become epoch milliseconds, or -1 when a DateTime is
 * missing, and the adjusted times shift them by getPlaybackDelay seconds. canStartResume and
 * canStartBeginning both derive from canStart and canOnlyPlayLiveNow, so overriding those two
 * changes both results together. The channel is held here and exposed through getChannel and
 * getChannelGuid.
 */
package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClient.SlingChannelInfo;

import org.joda.time.DateTime;

public abstract class SlingProgramData implements Asset {
    private static final String TAG = "SlingProgramData";

    private SlingChannelInfo mChannel;

    public int getPlaybackDelay() {
        return 0;
    }

    public int compareToLive() {
        return 0;
    }

    @Override
    public SlingChannelInfo getChannel() {
        return mChannel;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isRecordable() {
        return false;
    }

    @Override
    public boolean canStart() {
        return true;
    }

    @Override
    public boolean canOnlyPlayLiveNow() {
        return false;
    }

    /**
     * Defaults give true: canStart is true and canOnlyPlayLiveNow is false; a subclass that only
     * allows live play makes this false.
     */
    @Override
    public boolean canStartResume() {
        if (canStart()) {
            return !canOnlyPlayLiveNow();
        }
        return false;
    }

    @Override
    public boolean canStartBeginning() {
        if (canStart()) {
            return !canOnlyPlayLiveNow();
        }
        return false;
    }

    public long getAvailableDuration() {
        return 0;
    }

    public boolean isWithinLookbackPeriod(long time) {
        return false;
    }

    /**
     * Null when no channel has been set.
     */
    public String getChannelGuid() {
        SlingChannelInfo channel = getChannel();
        return channel != null ? channel.getChannelId() : null;
    }

    public long getAdjustedEndTime() {
        // The delay is in seconds: an end time of 10,000 ms with a 5-second delay gives 15,000 ms;
        // the default delay of 0 returns the end time unchanged.
        return this.getEndTime() + getPlaybackDelay() * 1000;
    }

    public long getAdjustedStartTime() {
        // A missing start DateTime makes getStartTime -1, so with the default delay this returns
        // -1 as well.
        return this.getStartTime() + getPlaybackDelay() * 1000;
    }

    @Override
    public long getDurationMillis() {
        // Converts the subclass's whole seconds to milliseconds, so 90 seconds becomes 90,000.
        return this.getDurationSeconds() * 1000;
    }

    public abstract boolean isRestricted();

    @Override
    public abstract boolean isTimeshiftable();

    @Override
    public abstract int getDurationSeconds();

    @Override
    public abstract String getId();

    public abstract DateTime getEndDateTime();

    public abstract DateTime getStartDateTime();

    public long getEndTime() {
        if (this.getEndDateTime() != null) {
            return this.getEndDateTime().getMillis();
        }

        // -1 marks a missing end DateTime; callers comparing times must check for it.
        return -1;
    }

    public long getStartTime() {
        if (this.getStartDateTime() != null) {
            return this.getStartDateTime().getMillis();
        }

        return -1;
    }

    public void setChannel(SlingChannelInfo channel) {
        mChannel = channel;
    }
}
