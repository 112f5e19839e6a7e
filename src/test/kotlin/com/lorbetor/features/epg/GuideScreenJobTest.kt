package com.lorbetor.features.epg

import android.content.Intent
import android.view.View
import coil.Coil
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DVRServiceQRCodeDialog
import unnamed.ExpandedEpgFragment
import unnamed.ChannelPackageDialog
import unnamed.ListItem
import unnamed.Package
import unnamed.awaitMain
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The guide as a signed-in viewer opens it from live TV and walks its rows
 * with the D-pad: MainActivity against the backend stand-in, whose SSDP responder and tuner answer
 * the guide's search for boxes on the local network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class GuideScreenJobTest : StartedAppTest() {
    /** The guide's first Compose node that [which] picks. */
    private fun node(activity: MainActivity, which: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(which) ?: node.children.firstNotNullOfOrNull(::search)
        fun find(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { search(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /** The texts inside the guide's focused Compose node: none for a package tile, which shows a logo; null with no focus. */
    private fun focus(activity: MainActivity): List<String>? =
        node(activity) { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let(::texts)

    /** The guide shows [text] (a channel's row) within the window. */
    private fun assertOnScreen(activity: MainActivity, text: String) {
        val node = node(activity) { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue("$text at ${node?.boundsInWindow}", node != null && node.boundsInWindow.top < activity.window.decorView.height)
    }

    @Test
    fun liveTvOpensTheGuideAndItsRowsTakeTheDpad() {
        val (activity, guide) = AppHost.openGuide()

        val texts = AppHost.texts(activity).map { it.removePrefix("> ") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Channels", "Categories", "101 City News 24", "The day's headlines.", "LIVE")))
        // A program not on now shows its times, in the viewer's zone.
        val hours = DateTimeFormatter.ofPattern("h:mm a").withZone(ZoneId.systemDefault())
        val times = guide.viewModel.uiState.value.channels.first().epgPrograms.filter { !it.isLive }
            .map { "${hours.format(OffsetDateTime.parse(it.startTime))} - ${hours.format(OffsetDateTime.parse(it.endTime))}" }
        assertTrue(texts.toString(), texts.any { it in times })
        assertEquals(listOf("Now playing"), focus(activity))
        AppHost.keys(activity, "UP")
        assertEquals(listOf("News"), focus(activity))
        // The packages row takes the focus as a whole; CENTER goes into it, to a package's logo.
        AppHost.keys(activity, "UP")
        assertEquals(listOf("Channels", "Recordings & Favorites"), focus(activity))
        // UP there, which the guide doesn't take, leaves live TV under it alone: no zap.
        AppHost.keys(activity, "UP")
        assertEquals(listOf("Channels", "Recordings & Favorites"), focus(activity))
        assertEquals("City News 24", activity.shown<HomeFragment>().viewModel.state.value.channel.name)
        AppHost.keys(activity, "CENTER")
        assertEquals(emptyList<String>(), focus(activity))
        // Each package's logo is the stand-in's image, none a loading indicator in its place (the devices tile, when
        // boxes answered, shows the app's own art instead); the channels' logos, asked for over https only, show too.
        val logos = guide.viewModel.uiState.value.let { state -> state.packages.map { it.logo }.filter { it.startsWith("https") } + state.channels.map { it.logo } }
        awaitMain { Coil.imageLoader(activity).memoryCache!!.keys.map { it.key }.containsAll(logos) }
        AppHost.keys(activity, "DOWN")
        assertEquals(listOf("News"), focus(activity))
    }

    @Test
    fun downPastTheAdKeepsTheFocusedChannelOnScreen() {
        val activity = AppHost.openGuide().first
        // From Now playing down the first channel and the Movies ad (a low banner) to the next channel's row.
        AppHost.keys(activity, "DOWN", "DOWN", "DOWN")
        assertOnScreen(activity, "102 Classic Cinema")
    }

    @Test
    fun aCategoryMovesTheGuideToItsChannels() {
        val (activity, guide) = AppHost.openGuide()

        AppHost.keys(activity, "UP", "RIGHT")
        assertEquals(listOf("Movies"), focus(activity))
        AppHost.keys(activity, "CENTER")
        val state = guide.viewModel.uiState.value
        assertEquals("movies", (state.listItems[state.position.channel] as ListItem.CategoryItem).category.slug)
        // Its ad, then its channel on screen.
        assertOnScreen(activity, "102 Classic Cinema")
    }

    /** The ad row, two rows down from Now playing, shows one of the active ads: each is made the only one in turn. */
    @Test
    fun theGuidesAdOpensWhatItOffers() {
        server.setActiveAds("plans-promo")
        var activity = AppHost.openGuide().first
        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(server.url() + "members/plans/", page.dataString)

        server.setActiveAds("value-pack-promo")
        activity = AppHost.openGuide().first
        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        val offer = activity.shown<ChannelPackageDialog>()
        assertEquals("value", (offer.requireArguments().getSerializable("channelPackage") as Package).slug)
    }

    /** Local Channels has no DVR service: Record on its program offers one, whose Add shows the sign-up QR code. */
    @Test
    fun theAddDvrServiceOfferShowsTheSignUpQrCode() {
        val (activity, guide) = AppHost.openGuide()
        val tile = guide.viewModel.uiState.value.packages.indexOfFirst { it.slug == "locals" }
        // Into the packages row, right to Local Channels and into its guide (no categories), down past Now playing and
        // City News to Classic Cinema's program on air, whose play-now dialog opens on Play now: down to Record.
        AppHost.keys(activity, "UP", "UP", "CENTER", *Array(tile) { "RIGHT" }, "CENTER", "DOWN", "DOWN", "DOWN", "CENTER", "DOWN", "CENTER")

        val program = guide.viewModel.uiState.value.channels.single { it.slug == "classic-cinema" }.epgPrograms.single { it.isLive }
        val offer = AppHost.texts(activity)
        assertTrue(offer.toString(), offer.containsAll(listOf(program.title, "Recording this program needs a DVR service.", "> Add DVR service")))
        AppHost.keys(activity, "CENTER")
        assertTrue(AppHost.texts(activity).toString(), "Scan the code with your phone to add a DVR service to your account." in AppHost.texts(activity))
        assertNotNull(activity.shown<DVRServiceQRCodeDialog>().binding.ivQrCode.drawable)
    }
}
