package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * a queue of raw audio buffers: a queued input buffer becomes the next output as it is, with its
 * flags, time and channel count.
 */
public final class AudioRawCodec {
    private static final int BUFFER_COUNT = 4;

    public int state;
    public MediaFormat inputFormat;
    public MediaFormat outputFormat;
    public final ByteBuffer[] buffers = new ByteBuffer[BUFFER_COUNT];
    public final int[] bufferFlags = new int[BUFFER_COUNT];
    public final long[] presentationTimesUs = new long[BUFFER_COUNT];
    public final long[] outputTimestamps = new long[BUFFER_COUNT];
    public final long[] outputFrameTimings = new long[BUFFER_COUNT];
    public final int[] channelCounts = new int[BUFFER_COUNT];
    public final LinkedList<Integer> freeInputIndices = new LinkedList<>();
    public final LinkedList<Integer> pendingOutputIndices = new LinkedList<>();
    public final Semaphore freeInputSemaphore = new Semaphore(0);
    public final Semaphore outputSemaphore = new Semaphore(0);

    public AudioRawCodec(int bufferSize) {
        for (int i = 0; i < BUFFER_COUNT; i++) {
            buffers[i] = ByteBuffer.allocateDirect(bufferSize);
        }
        flush();
    }

    public synchronized void queueInput(int index, int size, long pts, int flags, int channelCount, long duration, long sampleCount) {
        buffers[index].limit(size);
        bufferFlags[index] = flags;
        presentationTimesUs[index] = pts;
        outputTimestamps[index] = pts;
        outputFrameTimings[index] = sampleCount;
        channelCounts[index] = channelCount;
        pendingOutputIndices.add(index);
        outputSemaphore.release();
    }

    public synchronized void release() {
        state = 0;
    }

    public synchronized void flush() {
        freeInputIndices.clear();
        pendingOutputIndices.clear();
        freeInputSemaphore.drainPermits();
        outputSemaphore.drainPermits();
        for (int i = 0; i < BUFFER_COUNT; i++) {
            buffers[i].clear();
            freeInputIndices.add(i);
            freeInputSemaphore.release();
        }
    }
}
