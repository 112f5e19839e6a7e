/*
 * Creates a new AirTvDataSource on each call, all sharing the buffer position provider and load
 * control given here.
 */
package com.lorbetor.uiLogic.videoPlayer.airtv

import androidx.media3.datasource.DataSource

class AirTvDataSourceFactory(
    private val bufferPositionProvider: AirTvDataSource.BufferPositionProvider,
    private val loadControl: AirTvDataSource.ILoadControl,
) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        AirTvDataSource(bufferPositionProvider, loadControl)
}
