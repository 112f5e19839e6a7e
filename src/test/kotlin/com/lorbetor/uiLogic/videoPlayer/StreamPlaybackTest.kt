package com.lorbetor.uiLogic.videoPlayer

import android.app.Application
import android.os.Looper
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BoxType
import unnamed.ChannelStream
import unnamed.StreamType

/**
 * The app's player view is handed the HLS stream URL a channel gives (no tuner box, so its media3
 * player plays it) and reports playing, paused and stopped. No decoder runs under Robolectric, so media3 plays the stream on its own clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamPlaybackTest {
    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()

    @Before
    fun serveStream() {
        val segment = adtsAudio(seconds = 10)
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:10.0,\nsegment0.aac\n#EXT-X-ENDLIST\n"
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                synchronized(requested) { requested += path }
                val body = if (path.endsWith(".m3u8")) playlist.toByteArray() else segment
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /** A packed-audio segment: AAC-LC, 44.1 kHz stereo ADTS frames of silence-sized payloads. */
    private fun adtsAudio(seconds: Int): ByteArray {
        val frameLength = 7 + 10
        val frame = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (frameLength shr 11)).toByte(),
            ((frameLength shr 3) and 0xFF).toByte(), (((frameLength and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte(),
        ) + ByteArray(10)
        val frames = seconds * 44100 / 1024
        return ByteArray(frames * frame.size) { frame[it % frame.size] }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(500) {
            // The player's own threads run on Robolectric's clock, so time is moved on with the sleep.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun playsPausesResumesAndStopsTheStreamItIsHanded() {
        val events = mutableListOf<Boolean>()
        val errors = mutableListOf<PlayerError>()
        val player = VideoPlayerView(RuntimeEnvironment.getApplication())
        val listener = object : VideoPlayer.VideoPlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                events += isPlaying
            }

            override fun onPlayerError(error: PlayerError) {
                errors += error
            }
        }
        val url = "http://127.0.0.1:${server.address.port}/live/wabc.m3u8"

        player.play(ChannelStream(data = url, streamFormat = StreamType.HLS), BoxType.NONE, PlayerConfig.createDefault(), listener)

        assertTrue("errors $errors, requests $requested", waitFor { player.isPlaying && events.lastOrNull() == true })
        assertTrue(synchronized(requested) { requested.containsAll(listOf("/live/wabc.m3u8", "/live/segment0.aac")) })

        player.pause()
        assertTrue(waitFor { events.last() == false })
        assertFalse(player.isPlaying)

        player.resume()
        assertTrue(waitFor { player.isPlaying && events.last() == true })

        player.stop()
        assertTrue(waitFor { events.last() == false })
        assertFalse(player.isPlaying)

        player.release()
    }
}
