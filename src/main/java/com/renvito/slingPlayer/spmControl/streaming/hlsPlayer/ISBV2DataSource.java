package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import java.io.IOException;

/** The transport-stream bytes the box sends, chunk by chunk, for a player's data source. */
public interface ISBV2DataSource {
    /** Loads the next chunk once the current one has been read. */
    void getNextTsData(long aCurrentBufferedTimeDiffMs);

    /** Length of the current chunk; 0 or less marks a discontinuity, -4 buffering. */
    long getLength();

    long getBytesRemaining();

    boolean isBuffering();

    boolean isDiscontinuity();

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
