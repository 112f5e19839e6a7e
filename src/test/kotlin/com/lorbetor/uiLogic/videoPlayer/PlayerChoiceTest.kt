/*
 * Checks VideoPlayerFactory.createPlayer's choice for each BoxType with the default config. For
 * the FCH box it also checks a TV config with isFos set, with and without an isRecording flag in
 * its metadata. Only the class of the returned player is asserted.
 */
package com.lorbetor.uiLogic.videoPlayer

import android.app.Application
import com.lorbetor.uiLogic.videoPlayer.airtv.AirTvVideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BoxType
import unnamed.VideoPlayerFactory

/** Which player plays a stream: by the box it comes from, and for the FCH box by the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerChoiceTest {
    @Test
    fun eachBoxGetsItsPlayerAndFchRecordingsAlwaysTheBoxPlayer() {
        val plain = PlayerConfig.createDefault()
        val fireTv = PlayerConfig(isTv = true, isFos = true)
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.NONE, plain) is ExoVideoPlayer)
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.AIR_TV, plain) is AirTvVideoPlayer)
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.TOLKA, plain) is VlcVideoPlayer)
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.FCH, plain) is VideoPlayerImpl)
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.FCH, fireTv) is VlcVideoPlayer)
        // copy keeps isTv and isFos and only adds metadata, so this case differs from the one
        // before solely by the recording flag.
        assertTrue(VideoPlayerFactory.createPlayer(BoxType.FCH, fireTv.copy(metadata = mapOf("isRecording" to true))) is VideoPlayerImpl)
    }
}
