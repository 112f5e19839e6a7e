/*
 * Adapts an SBExoSpsdkDataSource to the ExoPlayer 2 DataSource interface, so the player pulls TS
 * data through read. open only records the DataSpec. read asks the wrapped source for the next TS
 * data when its remaining bytes run out. It holds a short tail in prevBuffer until a full request
 * can be served. After every read it tells the load control whether more bytes remain, and the
 * BufferPositionProvider supplies the buffered amount passed along with each fetch.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SBExoV2DataSource implements DataSource {
    SBExoSpsdkDataSource mSBExoSpsdkDataSource;
    DataSpec dataSpec;
    BufferPositionProvider mBufferPositionProvider;
    private SBExoV2LoadControl mLoadControl;
    
    public SBExoV2DataSource(boolean casting, SBHLSPlayerListener hlslistener, BufferPositionProvider positionProvider, SBExoInactivityTimer inactivityTimer, SBExoV2LoadControl loadControl) {
        // Clears the staticData field that all SBExoSpsdkDataSource instances share, so each new
        // data source starts without whatever an earlier one left there.
        SBExoSpsdkDataSource.staticData = null;
        mSBExoSpsdkDataSource = new SBExoSpsdkDataSource(casting, hlslistener, inactivityTimer);
        mBufferPositionProvider = positionProvider;
        mLoadControl = loadControl;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The wrapped source is not opened here. The spec is only stored for getUri, and the
        // returned length is the spec's own length, or -1 when no spec is given.
        this.dataSpec = dataSpec;
        if (null != dataSpec) {
            return dataSpec.length;
        }
        return -1;
    }

    @Override
    public Uri getUri() {
        return null != dataSpec ? dataSpec.uri : null;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Capacity of prevBuffer, which caps how many tail bytes can be held between reads.
     */
    final static int EXTRACTOR_BUFFER_SIZE = 9400;

    byte[] prevBuffer = new byte[EXTRACTOR_BUFFER_SIZE];
    int prevLen = 0;
    
    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        long nextDataLength = 0;
        int readLen = 0;
        // A held tail that exactly matches the request is returned whole without touching the
        // wrapped source.
        if(prevLen == readLength) {
            System.arraycopy(prevBuffer, 0, buffer, offset, prevLen);
            readLen = prevLen;
            prevLen = 0;
            SpmLogger.LOGString("SBExoV2DataSource", "readLen(prevLen): " + readLen);
        } else {
            nextDataLength = mSBExoSpsdkDataSource.getBytesRemaining();
            // The current data is used up, so fetch the next TS data with the provider's buffered
            // amount, then check again what remains.
            if(0 >= nextDataLength) {
                mSBExoSpsdkDataSource.getNextTsData(mBufferPositionProvider.getBufferedDiff());
                if(0 < mSBExoSpsdkDataSource.getLength()) {
                    SpmLogger.LOGString("SBExoV2DataSource", "readLen(getNextTsData): " + mSBExoSpsdkDataSource.getLength());
                }
                nextDataLength  = mSBExoSpsdkDataSource.getBytesRemaining();
            }
            // Example: with readLength 9400 and 3000 bytes remaining, those 3000 bytes go into
            // prevBuffer and 0 is returned. Once the next data has at least 9400 bytes remaining,
            // the held 3000 are copied first and up to 6400 are read behind them.
            if (0 < nextDataLength && nextDataLength < readLength) {
                // keep the short tail in prevBuffer until a full read can be served
                int newOffset = (int) Math.min(nextDataLength, EXTRACTOR_BUFFER_SIZE - prevLen);
                int temp = mSBExoSpsdkDataSource.read(prevBuffer, prevLen, newOffset);
                prevLen += temp;
                SpmLogger.LOGString("SBExoV2DataSource", "readLen(temp): " + temp);
                readLen = 0;
            } else if (mSBExoSpsdkDataSource.isBuffering()) {
                //Do Nothing
            } else if (mSBExoSpsdkDataSource.isDiscontinuity()) {
                // A discontinuity drops any held bytes and returns -1, which ExoPlayer treats as
                // end of input.
                prevLen = 0;
                readLen = -1;
                SpmLogger.LOGString("SBExoV2DataSource", "readLen(isDiscontinuity): " + mSBExoSpsdkDataSource.getLength());
            } else {
                if(0 < prevLen) {
                    // Held bytes go out first, capped at readLength. Any held bytes left over are
                    // then shifted to the front of prevBuffer.
                    int held = Math.min(prevLen, readLength);
                    System.arraycopy(prevBuffer, 0, buffer, offset, held);
                    int temp = held < readLength ? mSBExoSpsdkDataSource.read(buffer, held + offset, readLength - held) : 0;
                    readLen = temp + held;
                    prevLen -= held;
                    System.arraycopy(prevBuffer, held, prevBuffer, 0, prevLen);
                    SpmLogger.LOGString("SBExoV2DataSource", "readLen(temp+TsData): " + readLen);
                } else {
                    readLen = mSBExoSpsdkDataSource.read(buffer, offset, readLength);
                    SpmLogger.LOGString("SBExoV2DataSource", "readLen(TsData): " + readLen);
                }
            }
        }

        // Loading continues only while the wrapped source still has bytes left after this read.
        nextDataLength  = mSBExoSpsdkDataSource.getBytesRemaining();
        if(mLoadControl != null) {
            mLoadControl.setContinueLoading(0 < nextDataLength);
        }

        return readLen;
    }

    @Override
    public void close() throws IOException {
        mSBExoSpsdkDataSource.close();
    }

    /**
     * Supplies the amount of buffered data used when requesting the next TS data.
     */
    public interface BufferPositionProvider {
        /**
         * Amount of buffered data passed to getNextTsData whenever the current data runs out.
         */
        long getBufferedDiff();
    }
}
