package com.lorbetor

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.lorbetor.features.MainActivity
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.watch.R
import remote.models.SignInRequest
import remote.services.AuthApi
import unnamed.LocalModule
import unnamed.NetworkModule
import unnamed.SharedPreferencesSessionManager
import android.app.Activity
import android.os.Looper
import java.time.Duration
import java.nio.file.Files
import com.google.gson.JsonParser
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.test.platform.app.InstrumentationRegistry
import stubs.backend.PlatformServer
import unnamed.ExpandedEpgFragment
import unnamed.MenuState

/**
 * What the start command and the start test share: the backend stand-in on 127.0.0.1 with the
 * app's base URL settings pointed at it, the main looper run until the screen settles, D-pad keys,
 * and the texts on screen.
 */
object AppHost {
    fun startBackend(port: Int = 0): PlatformServer {
        val server = PlatformServer.start(port)
        System.setProperty("lorbetor.api.url", server.url())
        System.setProperty("lorbetor.privacy.url", server.url())
        System.setProperty("lorbetor.hdrun.url", server.url())
        System.setProperty("lorbetor.discover.v4.url", server.url())
        System.setProperty("lorbetor.discover.v6.url", server.url())
        System.setProperty("lorbetor.apigee.url", server.url() + "apigee/")
        // The local network's devices: the stand-in answers the SSDP searches, not the multicast group the code names.
        System.setProperty("lorbetor.ssdp.address", server.ssdpAddress())
        System.setProperty("lorbetor.ssdp.port", server.ssdpPort().toString())
        // The how-to videos' host (media.example): https to hosts off this machine goes through the stand-in's proxy port.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", server.proxyPort().toString())
        // Its images come over https, with its own certificate: the app's clients trust it as this machine's trust store.
        System.setProperty("javax.net.ssl.trustStore", PlatformServer.KEY_STORE.toAbsolutePath().toString())
        System.setProperty("javax.net.ssl.trustStorePassword", PlatformServer.KEY_STORE_PASSWORD)
        return server
    }

    /**
     * Runs the main looper, while the app's network calls answer on their own threads, until the
     * texts on screen stay the same for [quietMillis] or [maxMillis] have passed.
     */
    fun settle(activity: Activity, quietMillis: Long = 800, maxMillis: Long = 15000) {
        val end = System.currentTimeMillis() + maxMillis
        var last = texts(activity)
        var since = System.currentTimeMillis()
        // Frames come as the clock moves, as on a device: an endless animation runs a frame at a time.
        ShadowChoreographer.setPaused(true)
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves with the wall clock, so that the app's delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            windows(activity).forEach { layOut(it.decorView) }
            Thread.sleep(50)
            val now = texts(activity)
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= quietMillis) {
                return
            }
        }
    }

    /**
     * Compose content is measured and placed in the window's draw pass, which Robolectric doesn't
     * run: it is laid out here, as compose-ui-test does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    /**
     * Compose's main-thread dispatcher outlives a test: a frame it asked for before the last test
     * ended is gone with that test's looper, and its flag would keep it from asking again.
     */
    fun composeFramesAgain() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    /** A session as sign-in leaves it: the backend's tokens in the app's own session store. */
    fun signIn(): SharedPreferencesSessionManager {
        val session = runBlocking {
            NetworkModule.provideRetrofit(OkHttpClient()).create(AuthApi::class.java)
                .signIn("lorbetor", "android_tv", SignInRequest("viewer@lorbetor.test", "watch-1234", "Test TV", "test-client"))
        }
        return SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())).apply {
            authToken = session.authToken!!
            refreshToken = session.refreshToken!!
        }
    }

    /** MainActivity started on a signed-in session, settled on its first screen. */
    fun startSignedIn(): MainActivity = startSignedInController().get()

    /** As [startSignedIn], with the activity's controller, for a test that stops and starts it again. */
    fun startSignedInController(): ActivityController<MainActivity> {
        signIn()
        composeFramesAgain()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(it.get()) }
    }

    /** The times past the hour (in ms) at which some channel of the stand-in's live.json changes program; read once. */
    private val changeovers by lazy {
        val live = JsonParser.parseString(Files.readString(PlatformServer.DEFAULT_DATA.resolve("live.json"))).asJsonObject
        live.getAsJsonArray("channels").flatMap { channel ->
            val minutes = channel.asJsonObject.getAsJsonArray("schedule").map { it.asJsonObject["minutes"].asLong }
            (0 until 24 * 60).runningFold(0L) { t, i -> t + minutes[i % minutes.size] }.map { it % 60 * 60_000 }
        }.toSet()
    }

    /**
     * The stand-in's guide day starts on the hour and its programs follow one another, so the program on air changes
     * at the minutes past the hour that its schedules add up to. A test that holds on to the program on air starts
     * [millis] clear of such a change, waiting one out.
     */
    fun clearOfAChangeover(millis: Long = 120_000) {
        val intoHour = System.currentTimeMillis() % 3_600_000
        changeovers.flatMap { listOf(it - intoHour, it + 3_600_000 - intoHour) }.filter { it in 0..millis }.maxOrNull()?.let { Thread.sleep(it + 1000) }
    }

    /** Live TV's guide opened on a signed-in start, clear of a program change: CENTER on live TV. */
    fun openGuide(): Pair<MainActivity, ExpandedEpgFragment> {
        clearOfAChangeover()
        val activity = startSignedIn()
        keys(activity, "CENTER")
        return activity to activity.shown<ExpandedEpgFragment>()
    }

    /**
     * Opens the left menu's entry that shows [label] by keys, as a viewer does: LEFT into the menu,
     * DOWN or UP from the entry it starts on (the selected one, its indicator shown) to [label], CENTER.
     */
    fun menu(activity: Activity, label: String) {
        val menu = activity.findViewById<LeftMenu>(R.id.nav_menu)!!
        // The first LEFT focuses the screen's first view when none has the focus yet; LEFT on the collapsed menu expands it.
        repeat(2) { if (menu.state != MenuState.Expanded) keys(activity, "LEFT") }
        val entries = (0 until menu.childCount).map { menu.getChildAt(it) }
        val from = entries.indexOfFirst { it.findViewById<View>(R.id.indicator)?.visibility == View.VISIBLE }
        val to = entries.indexOfFirst { find(it, label, shownOnly = false) != null }
        require(to >= 0) { "no $label in the menu" }
        keys(activity, *Array(Math.abs(to - from)) { if (to > from) "DOWN" else "UP" }, "CENTER")
    }

    /** What has the focus: the marked texts of the shown windows. */
    fun focused(activity: Activity) = texts(activity).filter { it.startsWith("> ") }

    /** Presses [key] until what shows [label] has the focus (at most [times]), then CENTER. */
    fun pressOn(activity: Activity, label: String, key: String = "DOWN", times: Int = 6) {
        repeat(times) { if ("> $label" !in texts(activity)) keys(activity, key) }
        assertTrue(texts(activity).toString(), "> $label" in texts(activity))
        keys(activity, "CENTER")
    }

    /** Presses [keys] in turn, letting the screen settle after each. */
    fun keys(activity: Activity, vararg keys: String) = keys.forEach {
        press(activity, it)
        settle(activity)
    }

    private fun find(view: View, text: String, shownOnly: Boolean): View? = when {
        view is TextView && (view.isShown || !shownOnly) && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, shownOnly) }
        else -> null
    }

    /**
     * A key by its name (DPAD_DOWN or DOWN, CENTER, BACK, ENTER...), "type:text" for text, or
     * "ime:search" (go, done, next, send) for the on-screen keyboard's action on the focused field.
     */
    fun press(activity: Activity, key: String) {
        if (key.startsWith("ime:")) {
            val action = EditorInfo::class.java.getField("IME_ACTION_" + key.removePrefix("ime:").uppercase()).getInt(null)
            (windows(activity).last().decorView.findFocus() as TextView).onEditorAction(action)
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        val events = if (key.startsWith("type:")) {
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(key.removePrefix("type:").toCharArray()).toList()
        } else {
            val code = KeyEvent.keyCodeFromString("KEYCODE_" + key.uppercase()).takeIf { it != KeyEvent.KEYCODE_UNKNOWN }
                ?: KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key.uppercase())
            require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $key" }
            listOf(KeyEvent(KeyEvent.ACTION_DOWN, code), KeyEvent(KeyEvent.ACTION_UP, code))
        }
        // A key leaves touch mode, as the window does on a device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        ShadowChoreographer.setPaused(true)
        // The key goes to the top window, a shown dialog's, else the activity's; its release goes where its press went.
        val window = windows(activity).last()
        events.forEach {
            if (!window.callback.dispatchKeyEvent(it) && it.action == KeyEvent.ACTION_DOWN) moveFocus(window, it.keyCode)
            // What the key posted runs, and the next frame lays out what it changed.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }
    }

    /** What the window does with a D-pad key that no view took: the focus moves that way. */
    private fun moveFocus(window: Window, keyCode: Int) {
        val direction = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> return
        }
        val root = window.decorView as ViewGroup
        val focused = root.findFocus() ?: return run { root.restoreDefaultFocus() }
        val next = focused.focusSearch(direction) ?: return
        // As the window does, the focused view's rectangle, in the next view's coordinates, goes with the request.
        val rect = Rect().also { focused.getFocusedRect(it) }
        root.offsetDescendantRectToMyCoords(focused, rect)
        root.offsetRectIntoDescendantCoords(next, rect)
        next.requestFocus(direction, rect)
    }

    /** The shown windows: the activity's, then its dialogs' (fragments' and Compose's alike), in the order shown. */
    fun windows(activity: Activity): List<Window> =
        listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window }

    /** The texts of the shown views of every shown window, in drawing order; the focused one is marked with a ">". */
    fun texts(activity: Activity): List<String> =
        mutableListOf<String>().also { out -> windows(activity).forEach { collect(it.decorView, out) } }

    private fun collect(view: View, out: MutableList<String>) {
        // A view laid out with no room draws nothing.
        if (view.visibility != View.VISIBLE || view.isLaidOut && (view.width == 0 || view.height == 0)) return
        val mark = if (view.isFocused) "> " else ""
        if (view is TextView && !view.text.isNullOrBlank()) {
            out += mark + view.text
        } else if (view.isFocused) {
            out += mark + (view.contentDescription ?: view.javaClass.simpleName)
        }
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }

    /** A focused node's texts, and those of the nodes inside it, are marked. */
    private fun collect(node: SemanticsNode, out: MutableList<String>, focused: Boolean = false) {
        val inFocus = focused || node.config.getOrNull(SemanticsProperties.Focused) == true
        val mark = if (inFocus) "> " else ""
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += mark + it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += mark + it }
        node.children.forEach { collect(it, out, inFocus) }
    }
}

/** The one shown fragment of type [T]. */
inline fun <reified T> MainActivity.shown(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

/** Where the view stands on the screen. */
fun View.onScreen() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

/** A test class of the started app: the backend stand-in runs for the whole class, started before the app reads its settings. */
abstract class StartedAppTest {
    companion object {
        lateinit var server: PlatformServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }
}
