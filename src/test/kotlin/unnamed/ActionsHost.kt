package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.lorbetor.AppHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The started app's dialogs on their own: their shown texts and the focused node's; the account's
 * favorites and recordings on the backend stand-in; and a settle that lets the main looper's clock
 * run, for the app's delayed steps.
 */
object ActionsHost {
    /** As AppHost.settle, with the main looper's clock moving on 100 ms a step, the dialogs' Compose content laid out too. */
    fun settle(activity: FragmentActivity, quietMillis: Long = 1500, maxMillis: Long = 20000) {
        val end = System.currentTimeMillis() + maxMillis
        var last = AppHost.texts(activity) + texts(activity)
        var since = System.currentTimeMillis()
        ShadowChoreographer.setPaused(true)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (listOf(activity.window.decorView) + dialogRoots(activity)).forEach { layOut(it) }
            Thread.sleep(50)
            val now = AppHost.texts(activity) + texts(activity)
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= quietMillis) {
                return
            }
        }
    }

    /** The shown dialogs' windows, the fragments' and the composed ones (Compose's Dialog) alike, in the order shown. */
    @Suppress("UNUSED_PARAMETER")
    private fun dialogRoots(activity: FragmentActivity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewRootForTest) out += nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The texts inside the focused Compose node of the activity's window. */
    fun focused(activity: FragmentActivity): List<String> =
        composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { nodeTexts(it) }.orEmpty()

    /** Whether [view] or a view inside it shows [text]. */
    fun shows(view: View, text: String): Boolean = mutableListOf<String>().also { collect(view, it) }.contains(text)

    /** The texts the shown dialogs show, the topmost dialog's last. */
    fun texts(activity: FragmentActivity): List<String> =
        mutableListOf<String>().also { out -> dialogRoots(activity).forEach { collect(it, out) } }

    /** Lets the app run until [done] holds or [maxMillis] have passed. */
    fun await(activity: FragmentActivity, maxMillis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Whether the signed-in account has a favorite, as the backend stand-in at [url] answers. */
    fun isFavorite(url: String, model: String, slug: String): Boolean {
        val token = AppHost.signIn().authToken
        val request = Request.Builder()
            .url(url + "guide/api/v3/lorbetor/android_tv/check_favorite/$model/$slug/")
            .header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string().contains("true") }
    }

    /** Sets a favorite of the signed-in account on the backend stand-in at [url]. */
    fun setFavorite(url: String, model: String, slug: String, on: Boolean) {
        val token = AppHost.signIn().authToken
        val request = Request.Builder()
            .url(url + "guide/api/v3/lorbetor/android_tv/" + (if (on) "add_favorite/" else "remove_favorite/"))
            .header("Authorization", "Bearer $token")
            .post("""{"model":"$model","slug":"$slug"}""".toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.toString() } }
    }

    private fun dvrs(url: String) = url + "live/api/v3/lorbetor/android_tv/packages/lorbetor/dvrs"

    /** The free package's cloud recordings on the backend stand-in at [url]: slug and status. */
    fun recordings(url: String): List<Pair<String, String>> {
        val request = Request.Builder().url(dvrs(url)).header("Authorization", "Bearer " + AppHost.signIn().authToken).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return com.google.gson.JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
            .map { it["slug"].asString to it["status"].asString }
    }

    /** Records [channel]'s program on air on the free package's cloud DVR of the stand-in at [url]; its title. */
    fun record(url: String, channel: String): String {
        val token = AppHost.signIn().authToken
        val guide = Request.Builder().url(url + "live/api/v3/lorbetor/android_tv/packages/lorbetor/channels").header("Authorization", "Bearer $token").build()
        val channels = OkHttpClient().newCall(guide).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonArray }
        val now = java.time.Instant.now()
        val program = channels.map { it.asJsonObject }.single { it["slug"].asString == channel }.getAsJsonArray("epg_programs").map { it.asJsonObject }
            .single { java.time.Instant.parse(it["start_time"].asString) <= now && now < java.time.Instant.parse(it["end_time"].asString) }
        val request = Request.Builder().url(url + "live/api/v3/lorbetor/android_tv/packages/lorbetor/epgs/" + program["slug"].asString + "/record")
            .header("Authorization", "Bearer $token").post("{}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.toString() } }
        return program["title"].asString
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
