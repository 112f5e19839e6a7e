/*
 * Offers a MediaCodec-like interface for raw YUV frames, drawn by a dedicated thread with OpenGL
 * ES. The caller dequeues one of five fixed direct buffers, writes a frame followed by a 32-byte
 * trailer, queues it, then releases it as output. The render thread uploads each released frame as
 * textures and draws it to the surface. Buffer indices move between a free queue, a filled queue
 * and an output queue. Each queue is paired with a semaphore whose permits track its size. The
 * state, guarded by lock, must go through configure, then start, then a first dequeue or
 * getInputBuffers to reach running.
 */
package unnamed;

import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import com.syvanex.android_library.SDAVSource;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** MediaCodec-style sink that takes raw YUV frames and draws them to a surface with OpenGL ES.
 */
public final class VideoDecoder {

    /**
     * Guards state, pendingStops and the two formats; every call to flush in this class is made
     * while holding it.
     */
    public final Object lock = new Object();

    public Integer state = 0; // 0 idle, 1 configured, 2 started, 3 running, 5 ends the render thread

    /**
     * Counts waitStop calls not yet handled; the render loop handles one per wake-up by flushing
     * the queues.
     */
    public int pendingStops;

    public final Thread thread;

    /**
     * One permit per index in outputIndices; the render loop blocks on it.
     */
    public final Semaphore decodedOutputs;
    /**
     * One permit per index in freeInputIndices, so dequeueInputBuffer can test for a free slot
     * without blocking.
     */
    public final Semaphore freeInputs;
    /**
     * One permit per index in filledInputIndices.
     */
    public final Semaphore queuedInputs;
    /**
     * The arrays below are indexed by slot number 0 to 4.
     */
    public final ByteBuffer[] inputBuffers;
    public final FrameSize[] inputInfos;
    public final long[] presentationTimes;
    public final int[] flags;
    public final ConcurrentLinkedQueue freeInputIndices;
    public final ConcurrentLinkedQueue filledInputIndices;
    public final ConcurrentLinkedQueue outputIndices;

    public MediaFormat inputFormat;
    public MediaFormat outputFormat;
    public Surface outputSurface;

    public GlImageCoords renderer;
    public DisplayController glHelper;
    public YuvUploader yuvUploader;
    /**
     * Stays set while outputBusy is true, so a frame whose render time is still ahead is drawn on
     * a later pass without taking or uploading a new one.
     */
    public int currentBufferIndex;
    public boolean outputBusy;
    public boolean hasRendered;

    public VideoDecoder() {
        // The thread is created here but started only by start.
        thread = new Thread(this::runRenderLoop, "SDMediaCodec sdmediacodec_run" );
        decodedOutputs = new Semaphore(0);
        freeInputs = new Semaphore(0);
        queuedInputs = new Semaphore(0);
        inputBuffers = new ByteBuffer[5];
        inputInfos = new FrameSize[5];
        presentationTimes = new long[5];
        flags = new int[5];
        freeInputIndices = new ConcurrentLinkedQueue();
        // Every slot starts free: each index is queued and gets one permit, so queue size and
        // permits stay equal.
        for (int i = 0; i < 5; i++) {
            inputBuffers[i] = ByteBuffer.allocateDirect(3110432);
            freeInputIndices.add(i);
            freeInputs.release();
            inputInfos[i] = new FrameSize();
        }
        outputIndices = new ConcurrentLinkedQueue();
        filledInputIndices = new ConcurrentLinkedQueue();
    }

    public final int dequeueInputBuffer() {
        synchronized (lock) {
            // The first dequeue after start moves the state from started to running.
            if (state == 2) {
                state = 3;
            }
            if (state != 3) {
                throw new IllegalStateException("Cannot dequeueInputBuffer in state: " + state);
            }
        }
        try {
            // A zero timeout means the call never blocks; -1 tells the caller no slot is free now.
            if (!freeInputs.tryAcquire(0, TimeUnit.MICROSECONDS)) {
                return -1;
            }
        }
        catch (InterruptedException e) {
            return -1;
        }

        int index = -1;
        // If the poll comes back empty, index stays -1 and that is returned.
        Integer poll = (Integer) freeInputIndices.poll();
        if (poll != null) {
            index = poll;
        }
        if (index >= 0) {
            // Position and limit are reset so the caller writes from the start across the full
            // capacity.
            inputBuffers[index].limit(inputBuffers[index].capacity());
            inputBuffers[index].position(0);
        }
        return index;
    }

    public final void queueInputBuffer(int index, int size, long pts_nanos, int flags) {
        synchronized (lock) {
            if (state != 3) {
                throw new IllegalStateException("Cannot queueInputBuffer in state: " + state);
            }
        }

        // A payload too short to hold the 32-byte trailer sends the slot straight back to the free
        // pool instead of queueing it.
        if (size < 32) {
            freeInputIndices.add(index);
            freeInputs.release();
        }
        else {
            presentationTimes[index] = pts_nanos;
            this.flags[index] = flags;

            // The last 32 bytes carry the frame geometry and are cut off the payload.
            int headerOffset = size - 32;
            // Each field is two bytes, unsigned and big-endian. For example, the bytes 0x02 and
            // 0x80 give (2 << 8) | 128 = 640.
            int width = ((inputBuffers[index].get(headerOffset) & 0xff) << 8) | (inputBuffers[index].get(headerOffset + 1) & 0xff);
            int height = ((inputBuffers[index].get(headerOffset + 2) & 0xff) << 8) | (inputBuffers[index].get(headerOffset + 3) & 0xff);
            int stride = ((inputBuffers[index].get(headerOffset + 4) & 0xff) << 8) | (inputBuffers[index].get(headerOffset + 5) & 0xff);
            // bytes 6-7 and 10-11 are read but not used
            inputBuffers[index].get(headerOffset + 6);
            inputBuffers[index].get(headerOffset + 7);
            int sliceHeight = ((inputBuffers[index].get(headerOffset + 8) & 0xff) << 8) | (inputBuffers[index].get(headerOffset + 9) & 0xff);
            inputBuffers[index].get(headerOffset + 10);
            inputBuffers[index].get(headerOffset + 11);
            inputInfos[index].width = width;
            inputInfos[index].height = height;
            inputInfos[index].stride = stride;
            inputInfos[index].sliceHeight = sliceHeight;
            // Setting the limit at the trailer leaves only pixel data for the uploader to read.
            inputBuffers[index].limit(headerOffset);

            filledInputIndices.add(index);
            queuedInputs.release();
        }
    }

    public final void releaseOutputBuffer(int index, long render_at_nanos) {
        synchronized (lock) {
            if (state != 3) {
                throw new IllegalStateException("Cannot releaseOutputBuffer in state: " + state);
            }
        }
        // mark the frame as having a render time
        flags[index] |= 0x800000;
        // The render time overwrites the presentation time stored at queue time. This call is what
        // hands a slot to the render thread.
        presentationTimes[index] = render_at_nanos;
        outputIndices.add(index);
        decodedOutputs.release();
    }

    /**
     * Allowed only from idle. The surface stored here is read once by the render thread when it
     * starts, so it must be set before start.
     */
    public final void configure(MediaFormat aFormat, Surface surface) {
        synchronized (lock) {
            if (state != 0) {
                throw new IllegalStateException("Cannot configure in state: " + state);
            }
            this.outputSurface = surface;
            this.inputFormat = aFormat;
            state = 1;
        }
    }

    public final void flush() {
        // Draining permits and clearing all three queues before re-adding the five indices keeps
        // permits equal to queue sizes. The caller must hold lock, because notify throws
        // IllegalMonitorStateException otherwise.
        hasRendered = false;
        freeInputs.drainPermits();
        freeInputIndices.clear();
        filledInputIndices.clear();
        queuedInputs.drainPermits();
        outputIndices.clear();
        outputBusy = false;
        for (int i = 0; i < 5; i++) {
            freeInputIndices.add(i);
            freeInputs.release();
        }
        lock.notify();
    }

    public final ByteBuffer[] getInputBuffers() {
        synchronized (lock) {
            // Also moves started to running. The array is a fresh copy, but its elements are the
            // same shared buffers the caller writes into.
            if (this.state == 2) {
                this.state = 3;
            }
            ByteBuffer[] tmp = new ByteBuffer[5];
            System.arraycopy(inputBuffers, 0, tmp, 0, 5);
            return tmp;
        }
    }

    public final MediaFormat getInputFormat() {
        synchronized (lock) {
            return this.inputFormat;
        }
    }

    public final MediaFormat getOutputFormat() {
        synchronized (lock) {
            return this.outputFormat;
        }
    }

    /**
     * Runs on the render thread. It sets up GL once, then waits for output frames, handles stop
     * requests and draws each frame when it is due. It leaves the loop only when state is 5, then
     * flushes and frees GL resources.
     */
    public final void runRenderLoop() {
        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec sdmediacodec_run BEGIN --");

        // init stuff
        glHelper = new DisplayController();
        glHelper.surface = this.outputSurface;
        glHelper.vertexShaderSource =   "attribute vec3 a_position;"
                + "attribute vec2 a_texture_coordinates;"
                + "varying vec2 v_texture_coordinates;"
                + "void main() {"
                + "   v_texture_coordinates = a_texture_coordinates;"
                + "   gl_Position = vec4(a_position, 1.0);"
                + "}";
        glHelper.fragmentShaderSource = "precision mediump float;"
                + "uniform sampler2D u_texture_y;"
                + "uniform sampler2D u_texture_u;"
                + "uniform sampler2D u_texture_v;"
                + "varying vec2 v_texture_coordinates;"
                + "const mat3 YCbCrToRGBmatrix = mat3("
                + "   1.1643835616, 0.0000000000, 1.7927410714,"
                + "   1.1643835616, -0.2132486143, -0.5329093286,"
                + "   1.1643835616, 2.1124017857, 0.0000000000"
                + ");"
                + "const vec3 YCbCrToRGBzero = vec3(-0.972945075, 0.301482665, -1.133402218);"
                + "void main() {"
                + "   vec3 YCbCr = vec3("
                + "      texture2D(u_texture_y, v_texture_coordinates).r,"
                + "      texture2D(u_texture_u, v_texture_coordinates).r,"
                + "      texture2D(u_texture_v, v_texture_coordinates).r"
                + "   );"
                + "   vec3 RGBFullRange = YCbCr * YCbCrToRGBmatrix + YCbCrToRGBzero;"
                + "   vec3 RGBFullRangeClamped = clamp(RGBFullRange, vec3(0.0, 0.0, 0.0), vec3(1.0, 1.0, 1.0));"
                + "   gl_FragColor = vec4(RGBFullRangeClamped, 1.0);"
                + "}";
        // When GL setup fails, the thread ends without entering the loop, so released frames are
        // not drawn.
        if (!glHelper.initialize()) {
            SDAVSource.debugMsg("SDMediaCodec", "Init failed");
            return;
        }
        yuvUploader = new YuvUploader(glHelper.program);
        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec init_opengl DONE --");

        // run loop
        long timeoutMs = 0;

        for ( ;; ) {
            try {
                // A zero timeout means nothing is being held back, so the loop blocks until a
                // frame or stop request arrives. Otherwise it waits only until the held frame is
                // due. A timeout or interrupt simply wakes the loop to try drawing again.
                if (timeoutMs == 0) {
                    decodedOutputs.acquire();
                }
                else {
                    decodedOutputs.tryAcquire(timeoutMs, TimeUnit.MILLISECONDS);
                }
            }
            catch (InterruptedException ignored) {
            }

            // State 5 exits, each pending stop is handled by one flush, and any state other than
            // running returns to a blocking wait.
            synchronized (lock) {
                if (state == 5) {
                    break;
                }
                if (pendingStops > 0) {
                    pendingStops--;
                    flush();
                }
                if (state != 3) {
                    timeoutMs = 0;
                    continue;
                }
            }

            // Draw queued frames until none is left or the next one is not due yet.
            for ( ;; ) {
                if (!outputBusy) {
                    if (outputIndices.isEmpty()) {
                        timeoutMs = 0;
                        break;
                    }

                    currentBufferIndex = (int) outputIndices.remove();
                    outputBusy = true;

                    // New frame received from decoder, upload it to the shared texture.
                    int width = inputInfos[currentBufferIndex].width;
                    int height = inputInfos[currentBufferIndex].height;
                    int stride = inputInfos[currentBufferIndex].stride;
                    int sliceHeight = inputInfos[currentBufferIndex].sliceHeight;
                    yuvUploader.upload(inputBuffers[currentBufferIndex], width, height, stride, sliceHeight);

                    int sw = glHelper.width;
                    int sh = glHelper.height;
                    // Geometry is rebuilt on the first frame and whenever the surface size
                    // changes, after the old buffers are unbound and deleted.
                    if (renderer == null || renderer.width != sw || renderer.height != sh) {
                        if (renderer != null) {
                            renderer.unbindAttributes();
                            renderer.deleteBuffers();
                        }
                        renderer = new GlImageCoords(sw, sh, 1.0f, glHelper.program);
                        GLES20.glEnableVertexAttribArray(renderer.positionLocation);
                        GLES20.glEnableVertexAttribArray(renderer.texCoordLocation);
                        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, renderer.vboNames[1]);

                        synchronized (lock) {
                            // Written under lock because getOutputFormat reads it from other
                            // threads; it records the frame size, not the surface size.
                            outputFormat = MediaFormat.createVideoFormat("video/raw", width, height);
                        }
                        // - (re)sized, let's record this
                    }
                }
                // Wait until the frame's render time (rounded to millis) if it is 10 ms or more away.
                int currentFlags = flags[currentBufferIndex];
                long currentPtnNanos = presentationTimes[currentBufferIndex];
                if ((currentFlags & 0x800000) != 0) {
                    // Rounds the delay to the nearest millisecond. At 14.6 ms ahead, (14,600,000 +
                    // 500,000) / 1,000,000 = 15, so the frame is held and the loop waits 15 ms. At
                    // 9.4 ms ahead the result is 9, so the frame is drawn now. Late frames give
                    // zero or less and are drawn at once.
                    timeoutMs = ((currentPtnNanos - System.nanoTime()) + 500000) / 1000000;
                    if (timeoutMs >= 10) {
                        break;
                    }
                }

                // Uses the element buffer bound when the renderer was built, with the index
                // buffer's capacity as the count.
                GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, renderer.indexBuffer.capacity(), GLES20.GL_UNSIGNED_SHORT, 0);
                glHelper.render();
                outputBusy = false;
                hasRendered = true;

                // Frame rendered, buffer ready for the decoder again.
                freeInputIndices.add(currentBufferIndex);
                freeInputs.release();
            }
        }

        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec sdmediacodec_run ENDING --");

        synchronized (lock) {
            // Final reset under lock, as flush requires.
            flush();
        }

        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec cleanup_opengl BEGIN --");
        // GL resources are freed on this thread, the same thread that created them.
        if (renderer != null) {
            renderer.unbindAttributes();
            renderer.deleteBuffers();
        }
        yuvUploader.release();
        glHelper.release();
        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec cleanup_opengl DONE --");

        SDAVSource.debugMsg("SDMediaCodec", "-- SDMediaCodec sdmediacodec_run END --");
    }

    /**
     * Starts the render thread and sets the state to started; the first dequeue or getInputBuffers
     * then moves it to running.
     */
    public final void start() {
        synchronized (lock) {
            if (state != 1) {
                throw new IllegalStateException("Cannot start in state: " + state);
            }
            thread.start();
            state = 2;
        }
    }

    /**
     * Neither waits nor ends the thread. It sets the state to idle, counts a pending stop and adds
     * a permit so a blocked render loop wakes up and flushes.
     */
    public final void waitStop() {
        synchronized (lock) {
            if (state != 3 && state != 4 && state != 2) {
                throw new IllegalStateException("Cannot wait_stop in state: " + state);
            }
            pendingStops++;
            state = 0;

            decodedOutputs.release();
        }
    }

}
