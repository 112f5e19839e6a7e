package com.lorbetor

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.features.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.renvito.slingPlayer.slingClient.ShadowSlingSessionEngine
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.ShadowSpmCCRenderHandler
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import org.videolan.libvlc.ShadowLibVLC
import org.videolan.libvlc.ShadowMediaPlayer
import standin.tuner.StandInBox
import stubs.backend.PlatformServer

/**
 * The start command (not a test: its name keeps it out of the suite). It starts the backend
 * stand-in on 127.0.0.1 and, unless -Dairtv=false, the stand-in AirTV box beside it (the tuner
 * library's native calls answered by the stubs/tuner shadows; libVLC's by the stubs/vlc ones), then the app as the device would:
 * TVApplication, then MainActivity. It presses the keys of -Dkeys (comma-separated: DOWN, UP, LEFT, RIGHT, CENTER, BACK, ENTER, ... and
 * type:text), prints the texts on screen after the start and after each key, and writes the
 * top window (a shown dialog's, else the activity's) as a PNG to -Dpng (target/screen.png):
 *
 *     mvn -B test -Dtest=StartApp -Dkeys=CENTER,DOWN
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w960dp-h540dp-land-television-xhdpi",
    shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class,
        ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class, ShadowSpmCCRenderHandler::class,
        ShadowLibVLC::class, ShadowMediaPlayer::class],
    instrumentedPackages = ["com.renvito", "org.videolan"],
)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var server: PlatformServer
        private var box: StandInBox? = null

        /** Before the application: the app reads its base URL settings when it builds its clients. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend(System.getProperty("port", "0").toInt())
            println("backend: ${server.url()}")
            if (System.getProperty("airtv") != "false") {
                box = StandInBox.start(listOf(arrayOf("4.1", "CNEWS", "177", "90"), arrayOf("11.1", "WPIX", "201", "75")))
                println("AirTV box: ${box!!.ip()}:${box!!.port()}")
            }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            box?.stop()
            server.stop()
        }
    }

    @Test
    fun start() {
        // A TV has no touch screen: out of touch mode, the screens' requestFocus() takes the D-pad focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
        show("start", AppHost.texts(activity))
        System.getProperty("keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { key ->
            AppHost.press(activity, key)
            AppHost.settle(activity)
            show(key, AppHost.texts(activity))
        }
        val view = AppHost.windows(activity).last().decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File(System.getProperty("png", "target/screen.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    private fun show(step: String, texts: List<String>) {
        println("== $step")
        texts.forEach { println("   $it") }
    }
}
