/*
 * Extends media3's DefaultLoadControl and also serves as the AirTV data source's two hooks. Each
 * shouldContinueLoading call records the player's buffered duration, which the data source reads
 * back through getBufferedDiff. Loading continues when the default policy allows it or when the
 * data source last reported bytes remaining.
 */
package com.lorbetor.uiLogic.videoPlayer.airtv

import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

class AirTvLoadControl :
    DefaultLoadControl(
        DefaultAllocator(
            true,
            196608
        ),
        2250, 4000, 1000, 2250, -1, true, 0, false
    ), AirTvDataSource.BufferPositionProvider, AirTvDataSource.ILoadControl {

    private var bufferedDurationUs: Long = 0L

    private var continueLoading = false

    override fun getBufferedDiff(): Long = bufferedDurationUs

    override fun setContinueLoading(continueLoading: Boolean) {
        this.continueLoading = continueLoading
    }

    /**
     * The default check runs first on every call, so the buffered duration is recorded even when
     * the result is decided by continueLoading.
     */
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean =
        super.shouldContinueLoading(parameters)
            .also {
                this.bufferedDurationUs = parameters.bufferedDurationUs
            } || continueLoading
}
