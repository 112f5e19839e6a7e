/*
 * Adapts SBExoSpsdkDataSource to the ExoPlayer v1 DataSource interface, forwarding close and read
 * to one wrapped instance; open returns 0 without reading the spec.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;

import java.io.IOException;

public class SBExoV1DataSource implements DataSource, ISBDataSource {

	SBExoSpsdkDataSource mSBExoSpsdkDataSource = null;

	/*
	 * EXOSDK: Constructor for SBExoV1DataSource. The
	 * SBHLSPlayerListener is notified of the callbacks from
	 * SBExoSpsdkDataSource
	 */
	public SBExoV1DataSource(boolean aStaticInitComplete, SBHLSPlayerListener aListener,
			SBExoInactivityTimer aInactivityTimer) {

		super();
		// Clearing staticData first makes the wrapped constructor take the no-dummy path, which
		// marks the dummy stages done.
		SBExoSpsdkDataSource.staticData = null;
		mSBExoSpsdkDataSource = new SBExoSpsdkDataSource(aStaticInitComplete, aListener, aInactivityTimer);
	}

	@Override
	public long open(DataSpec dataSpec) throws IOException {
		return 0;
	}

	@Override
	public void close() throws IOException {
		mSBExoSpsdkDataSource.close();
	}

	@Override
	public int read(byte[] buffer, int offset, int readLength) throws IOException {
		return mSBExoSpsdkDataSource.read(buffer, offset, readLength);
	}

	public SBExoSpsdkDataSource getSPSdkDataSource() {
		return mSBExoSpsdkDataSource;
	}
}
