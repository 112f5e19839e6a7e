/*
 * Creates a new SBExoV2DataSource on each request. Every data source it creates gets the same
 * listener, buffer position provider, inactivity timer and load control that were given to the
 * constructor.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.google.android.exoplayer2.upstream.DataSource;

public class SBExoV2DataSourceFactory implements DataSource.Factory {

    private boolean mRestart;
    private SBHLSPlayerListener mListener;
    private SBExoInactivityTimer mInactivityTimer;
    private SBExoV2DataSource.BufferPositionProvider mBufferPositionProvider;
    private SBExoV2LoadControl mLoadControl;

    public SBExoV2DataSourceFactory(boolean restart, SBHLSPlayerListener listener, SBExoV2DataSource.BufferPositionProvider positionProvider, SBExoInactivityTimer inactivityTimer, SBExoV2LoadControl loadControl) {
        mRestart = restart;
        mListener = listener;
        mInactivityTimer = inactivityTimer;
        mBufferPositionProvider = positionProvider;
        mLoadControl = loadControl;
    }

    @Override
    public DataSource createDataSource() {
        // The restart flag is passed as the data source's casting argument. Each new data source
        // also clears the static data that SBExoSpsdkDataSource instances share.
        return new SBExoV2DataSource(mRestart, mListener, mBufferPositionProvider, mInactivityTimer, mLoadControl);
    }
}
