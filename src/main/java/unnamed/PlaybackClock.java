/*
 * Estimates playback position from a list of entries, each holding a start value, a duration and a
 * stream time on the nanosToMillis(System.nanoTime()) clock, where 0 means not yet anchored.
 * addSample appends an entry, then applyPending anchors entries from queued samples and
 * trimHistory drops old ones. estimateTime interpolates between anchored entries around the
 * current reading, and timeForValue maps the other way. pause and stop save the latest estimate in
 * offsetTimeMs before unanchoring or clearing. trimHistory and applyPending take no lock
 * themselves and are called here only under addSample's.
 */
package unnamed;

import com.syvanex.android_library.SDAVSource;

import java.util.LinkedList;

public final class PlaybackClock {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int POSITION_UNKNOWN = -2;

    /**
     * Divides by 1,000, rounding half up: 1,499 gives 1 and 1,500 gives 2.
     */
    public static long nanosToMillis(long nanos) {
        return (nanos + 500L) / 1_000L;
    }

    /**
     * Ordered oldest first; a streamTimeMs of 0 marks an entry not yet anchored.
     */
    public final LinkedList<ClockEntry> entries = new LinkedList<>();
    public final LinkedList<ClockSample> samples = new LinkedList<>();

    public int state = STATE_IDLE;
    /**
     * Sum of consumed sample durations; trimHistory subtracts dropped entries so it stays measured
     * from the first entry.
     */
    public long totalAudioTimeMs = 0;
    public long streamTimeMs = 0;
    public long streamDurationMs = 0;
    public long offsetTimeMs = 0;

    public void addSample(long startTimeMs, long durationMs) {
        synchronized (this) {
            long nextStreamTimeMs = 0;
            if (streamTimeMs > 0) {
                long durationSoFarMs = (1_000L * streamDurationMs + 24L) / 48L;
                // For example, an anchor at 10,000 with 480 pending gives (480,000 + 24) / 48 =
                // 10,000, so the new entry lands at 20,000.
                nextStreamTimeMs = streamTimeMs + durationSoFarMs;
                streamDurationMs += durationMs;
            }
            entries.addLast(new ClockEntry(startTimeMs, durationMs, nextStreamTimeMs));
            // Anchoring runs before trimming so trimHistory's threshold test sees the stream times
            // just set.
            applyPending();
            trimHistory();
        }
    }

    public int getCurrentPosition() {
        long positionUs;
        if (state == STATE_PLAYING) {
            // Adding half a million before dividing by a million rounds to the nearest value:
            // 2,499,999 gives 2 and 2,500,000 gives 3.
            long estimateUs = estimateTime(0) + 500_000L;
            positionUs = estimateUs / 1_000_000L;
        } else {
            long pausedUs = offsetTimeMs + 500_000L;
            positionUs = pausedUs / 1_000_000L;
        }
        return (int) positionUs;
    }

    public long estimateTime(long fallbackMs) {
        long nowMs = nanosToMillis(System.nanoTime());
        synchronized (this) {
            if (entries.isEmpty()) {
                return fallbackMs;
            }
            int index = 1;
            // Stops at the first entry after now; unanchored entries (0) also pass this test, so
            // the scan can land on one.
            while (index < entries.size() && entries.get(index).streamTimeMs <= nowMs) {
                index++;
            }
            ClockEntry prev = entries.get(index - 1);
            if (prev.streamTimeMs == 0) {
                return fallbackMs;
            }
            if (prev.streamTimeMs > nowMs) {
                return prev.startTimeMs;
            }
            if (index >= entries.size()) {
                return prev.startTimeMs + (nowMs - prev.streamTimeMs);
            }
            ClockEntry next = entries.get(index);
            // The denominator is positive because next lies after now and prev at or before it.
            // For example, prev (1,000 at 5,000), next (2,000 at 6,000) and now 5,250 give 1,250.
            double fraction = (nowMs - prev.streamTimeMs) / (double) (next.streamTimeMs - prev.streamTimeMs);
            return prev.startTimeMs + (long) ((fraction * (double) (next.startTimeMs - prev.startTimeMs)) + 0.5);
        }
    }

    public long timeForValue(long value) {
        synchronized (this) {
            for (int index = 0; index < entries.size(); index++) {
                if (entries.get(index).startTimeMs > value) {
                    long timeMs;
                    if (index == 0) {
                        ClockEntry entry = entries.get(index);
                        // Before the first entry, the gap is scaled by 100/9 and subtracted: a gap
                        // of 9 moves the result back 100.
                        double secondsPerSample = (entry.startTimeMs - value) / 9.0 * 100.0;
                        timeMs = entry.streamTimeMs - (long) (secondsPerSample + 0.5);
                    } else {
                        ClockEntry prev = entries.get(index - 1);
                        ClockEntry next = entries.get(index);
                        double fraction = (value - prev.startTimeMs) / (double) (next.startTimeMs - prev.startTimeMs);
                        timeMs = prev.streamTimeMs + (long) ((fraction * (double) (next.streamTimeMs - prev.streamTimeMs)) + 0.5);
                    }
                    return timeMs < 0 ? -1 : timeMs;
                }
            }
            return POSITION_UNKNOWN;
        }
    }

    public void pause() {
        SDAVSource.debugMsg("SDClock", "playback paused");
        synchronized (this) {
            // The fallback is the previous offset, so pausing with nothing anchored keeps the last
            // saved position.
            offsetTimeMs = estimateTime(offsetTimeMs);
            for (ClockEntry entry : entries) {
                // With every entry unanchored, estimateTime returns its fallback until new samples
                // anchor entries again.
                entry.streamTimeMs = 0;
            }
            while (!samples.isEmpty()) {
                ClockSample sample = samples.getFirst();
                totalAudioTimeMs += sample.durationMs;
                samples.removeFirst();
            }
            streamTimeMs = 0;
            streamDurationMs = 0;
            state = STATE_PAUSED;
        }
    }

    public void stop() {
        SDAVSource.debugMsg("SDClock", "playback stopped");
        synchronized (this) {
            // offsetTimeMs is not reset, so getCurrentPosition still reports it after stop.
            offsetTimeMs = estimateTime(offsetTimeMs);
            entries.clear();
            samples.clear();
            totalAudioTimeMs = 0;
            streamTimeMs = 0;
            streamDurationMs = 0;
            state = STATE_IDLE;
        }
    }

    public synchronized boolean isPlaying() {
        if (state != STATE_PLAYING) {
            return false;
        }
        // The negative fallback makes an empty or unanchored list read as not playing.
        return estimateTime(POSITION_UNKNOWN) >= 0;
    }

    public void trimHistory() {
        long thresholdMs = nanosToMillis(System.nanoTime()) - 1_000_000L;
        // Keeps at least two entries, and drops the first only when the second's stream time is 0
        // or at least 1,000,000 before now.
        while (entries.size() > 2 && entries.get(1).streamTimeMs <= thresholdMs) {
            ClockEntry first = entries.getFirst();
            if (totalAudioTimeMs < first.durationMs) {
                break;
            }
            totalAudioTimeMs -= first.durationMs;
            entries.removeFirst();
        }
    }

    // Anchors each pending sample on the entry holding its cumulative position,
    // then re-times the entries before and after it ((n * 1000 + 24) / 48 converts a 48 kHz count, rounded).
    public void applyPending() {
        pending:
        while (!samples.isEmpty()) {
            ClockSample sample = samples.getFirst();
            long startTimeMs = sample.startTimeMs;
            long durationMs = sample.durationMs;
            long targetTimeMs = totalAudioTimeMs + durationMs;
            boolean foundEntry = false;
            long remainingMs = targetTimeMs;
            // The last entry is never a candidate, so with one entry nothing is anchored.
            for (int index = 0; index < entries.size() - 1; index++) {
                ClockEntry entry = entries.get(index);
                long blockDurationMs = entry.durationMs;
                // Example: durations 48, 96, 48, total 0, and a sample of 96 starting at 50,000.
                // The match is the second entry with 48 remaining, anchored at 49,000; the first
                // backfills to 48,000 and the third moves to 51,000.
                if (blockDurationMs >= remainingMs) {
                    totalAudioTimeMs += durationMs;
                    streamTimeMs = startTimeMs;
                    ClockEntry match = entries.get(index);
                    if (match.streamTimeMs == 0) {
                        foundEntry = true;
                    }
                    match.streamTimeMs = streamTimeMs - ((remainingMs * 1_000L + 24L) / 48L);
                    // Earlier entries are backfilled only when the match was unanchored; otherwise
                    // their anchors are kept.
                    if (foundEntry) {
                        long accumulatedMs = remainingMs;
                        for (int backfillIndex = index - 1; backfillIndex >= 0; backfillIndex--) {
                            ClockEntry backfill = entries.get(backfillIndex);
                            accumulatedMs += backfill.durationMs;
                            backfill.streamTimeMs = streamTimeMs - ((accumulatedMs * 1_000L + 24L) / 48L);
                        }
                    }
                    streamDurationMs = match.durationMs - remainingMs;
                    // Every later entry is re-timed, even ones already anchored, and
                    // streamDurationMs ends as the whole span after the anchor.
                    for (int forwardIndex = index + 1; forwardIndex < entries.size(); forwardIndex++) {
                        ClockEntry forward = entries.get(forwardIndex);
                        forward.streamTimeMs = streamTimeMs + ((streamDurationMs * 1_000L + 24L) / 48L);
                        streamDurationMs += forward.durationMs;
                    }
                    samples.removeFirst();
                    continue pending;
                }
                remainingMs -= blockDurationMs;
            }
            // No entry covers the sample, so it stays queued for a later addSample.
            return;
        }
    }

}
