package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A fixed-size ring of bytes that the HLS data source handler writes segments into and reads them
 * back from in the same order.
 */
public class SBCircularBuffer {

    public byte[] _buffer;
    private int _readPos = 0;
    private int _writePos = 0;
    private int _used = 0;
    private final BufferInputStream _in = new BufferInputStream();
    private final BufferOutputStream _out = new BufferOutputStream();

    public SBCircularBuffer(int aSize) {
        _buffer = new byte[aSize];
    }

    public int getSize() {
        return _buffer == null ? 0 : _buffer.length;
    }

    /** Bytes free for writing. */
    public synchronized int getAvailable() {
        return getSize() - _used;
    }

    public synchronized void clear() {
        _readPos = 0;
        _writePos = 0;
        _used = 0;
    }

    public synchronized void cleanDestroy() {
        clear();
        _buffer = null;
    }

    public BufferInputStream getInputStream() {
        return _in;
    }

    public BufferOutputStream getOutputStream() {
        return _out;
    }

    /** Reads the bytes written first. */
    public class BufferInputStream {

        /** Drops up to aCount of the oldest bytes; returns how many were dropped. */
        public long skip(long aCount) throws IOException {
            synchronized (SBCircularBuffer.this) {
                int n = (int) Math.min(aCount, _used);
                _readPos = (_readPos + n) % getSize();
                _used -= n;
                return n;
            }
        }

        /** Moves up to aCount of the oldest bytes to aOutput; returns how many were moved. */
        public int read(OutputStream aOutput, int aCount) throws IOException {
            synchronized (SBCircularBuffer.this) {
                int n = Math.min(aCount, _used);
                int first = Math.min(n, getSize() - _readPos);
                aOutput.write(_buffer, _readPos, first);
                if (n > first) {
                    aOutput.write(_buffer, 0, n - first);
                }
                _readPos = (_readPos + n) % getSize();
                _used -= n;
                return n;
            }
        }
    }

    /** Appends bytes after the ones already held. */
    public class BufferOutputStream {

        public void write(byte[] aData, int aOffset, int aLength) throws IOException {
            synchronized (SBCircularBuffer.this) {
                if (aLength > getAvailable()) {
                    throw new IOException("circular buffer full");
                }
                int first = Math.min(aLength, getSize() - _writePos);
                System.arraycopy(aData, aOffset, _buffer, _writePos, first);
                if (aLength > first) {
                    System.arraycopy(aData, aOffset + first, _buffer, 0, aLength - first);
                }
                _writePos = (_writePos + aLength) % getSize();
                _used += aLength;
            }
        }
    }
}
