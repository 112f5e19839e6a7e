package com.lorbetor.features.epg

import com.lorbetor.AppHost
import com.lorbetor.onScreen
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ChannelLogoAdapter
import unnamed.ChannelPackageDialog
import unnamed.ExpandedEpgFragment
import unnamed.Package

/**
 * The guide's packages row as a signed-in viewer drives it from live TV with
 * the D-pad, against the backend stand-in: a tile for each package (the free one first), then
 * "Recordings & Favorites". The Value Pack is bought on the shared stand-in by the buying
 * and once-bought tests, so those run after the tests that find it locked (the methods run by name).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GuidePackagesJobTest : StartedAppTest() {
    /**
     * Live TV -> Guide, then UP from "Now playing" past the categories to the packages row, CENTER into its first
     * tile and RIGHT to the tile at [tile] (of the row's packages; their count is the last tile's,
     * "Recordings & Favorites").
     */
    private fun guideAtTile(tile: (List<Package>) -> Int): MainActivity {
        val (activity, guide) = AppHost.openGuide()
        val packages = guide.viewModel.uiState.value.packages
        AppHost.keys(activity, "UP", "UP", "CENTER", *Array(tile(packages)) { "RIGHT" })
        return activity
    }

    private val valuePack: (List<Package>) -> Int = { packages -> packages.indexOfFirst { it.slug == "value" } }

    private fun MainActivity.guideChannels() = shown<ExpandedEpgFragment>().viewModel.uiState.value.channels.map { it.slug }

    @Test
    fun aFavoriteChannelOutsideThePackagesPromptsItIsNotIncluded() {
        val activity = guideAtTile { it.size }
        // The panel opens on its recordings tab; the favorites tab is the next one.
        AppHost.keys(activity, "CENTER", "DOWN", "UP", "CENTER")
        assertEquals(listOf("> Favorites"), AppHost.focused(activity).takeLast(1))

        // The account's favorites list: City News 24 (the free package), then Field Sports (the Value Pack, not bought).
        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Field Sports", "This channel is not included in your package.")))
    }

    @Test
    fun beforeItIsBoughtTheValuePacksTileShowsTheChannelsItIncludes() {
        val activity = guideAtTile(valuePack)
        AppHost.keys(activity, "CENTER")

        val list = activity.shown<ChannelPackageDialog>().binding.rvChannels
        val logos = (list.adapter as ChannelLogoAdapter).currentList
        assertEquals(listOf("field-sports.png", "toon-town.png"), logos.map { it.substringAfterLast('/') })
        // Each channel's logo is laid out inside the list, side by side.
        logos.indices.forEach { i ->
            val logo = (list.findViewHolderForAdapterPosition(i) as ChannelLogoAdapter.ViewHolder?)?.binding?.ivChannelLogo
            assertTrue("logo $i: ${logo?.onScreen()} in ${list.onScreen()}", logo != null && logo.width > 0 && list.onScreen().contains(logo.onScreen()))
        }
    }

    @Test
    fun buyingTheValuePackIsRefusedUnpaidAndOpensItOncePaid() {
        val activity = guideAtTile(valuePack)
        // Leaving the channels dialog offers the package with the account's card.
        AppHost.keys(activity, "CENTER", "BACK")
        val offer = AppHost.texts(activity)
        assertTrue(offer.toString(), offer.containsAll(listOf("Value Pack", "$4.99/month", "Card ending in 4242")))
        AppHost.keys(activity, "DOWN")
        assertEquals(listOf("> Confirm payment"), AppHost.focused(activity).takeLast(1))

        // Billing answers unpaid: the error's OK leaves the offer open, the guide unchanged.
        AppHost.keys(activity, "CENTER")
        assertTrue(AppHost.texts(activity).toString(), "Something went wrong. Please try again." in AppHost.texts(activity))
        AppHost.keys(activity, "CENTER")
        assertEquals(listOf("> Confirm payment"), AppHost.focused(activity).takeLast(1))
        assertEquals(listOf("city-news", "classic-cinema"), activity.guideChannels())

        server.markAddonPaid("CHN-VAL")
        AppHost.keys(activity, "CENTER")
        assertEquals("Subscription confirmed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("field-sports", "toon-town"), activity.guideChannels())
    }

    @Test
    fun onceBoughtTheValuePacksTileSwitchesTheGuide() {
        server.markAddonPaid("CHN-VAL")
        val token = AppHost.signIn().authToken
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "chargebee/api/user/subscriptions/").header("Authorization", "Bearer $token")
                .post("""{"subscribe_addon_codes":["CHN-VAL"]}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        val activity = guideAtTile(valuePack)
        AppHost.keys(activity, "CENTER")
        assertEquals(listOf("field-sports", "toon-town"), activity.guideChannels())
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("201 Field Sports", "202 Toon Town")))
    }
}
