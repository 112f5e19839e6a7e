/*
 * Feeds ads through ClickDispatcher.dispatchAdClick, each with a package list. It records which
 * callback fires, in call order, as a tagged string.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The guide's ad tiles: which screen each kind of ad opens, and the "value" channel ad
 * going by whether its package is subscribed.
 */
class GuideAdTileTest {

    private val opened = mutableListOf<String>()
    /**
     * Each callback appends "kind:slug" to opened, so one list records both the screen and the
     * order.
     */
    private val dispatcher = ClickDispatcher(
        selectUrl = { opened += "url:$it" },
        onChannelClicked = { opened += "channel:${it.objectSlug}" },
        onMovieClicked = { opened += "movie:${it.objectSlug}" },
        onTvShowClicked = { opened += "show:${it.objectSlug}" },
        onValueChannelClickedWhenSubscribed = { opened += "play:${it.slug}" },
        onValueChannelClickedWhenUnsubscribed = { opened += "offer:${it.slug}" },
    )

    /**
     * objectSlug defaults to x, so a value-channel tag showing value carries the package's slug,
     * not the ad's.
     */
    private fun ad(type: AdType, pkg: String = "", slug: String = "x") =
        AdItem(type = type, objectSlug = slug, additionalData = AdditionalDataModel(channelPackage = pkg))

    @Test
    fun eachAdOpensItsScreen() {
        val packages = listOf(Package(slug = "lorbetor", subscribed = true), Package(slug = "value"))
        dispatcher.dispatchAdClick(ad(AdType.VOD_MOVIES, slug = "m"), packages)
        dispatcher.dispatchAdClick(ad(AdType.SHOWS, slug = "s"), packages)
        dispatcher.dispatchAdClick(ad(AdType.CHANNELS, "lorbetor", "c"), packages)
        // value is not subscribed in this list, so the offer opens. The next call subscribes every
        // package, and the same ad plays.
        dispatcher.dispatchAdClick(ad(AdType.CHANNELS, "value"), packages)
        dispatcher.dispatchAdClick(ad(AdType.CHANNELS, "value"), packages.map { it.copy(subscribed = true) })
        // A package missing from the list opens nothing: seven clicks produce six entries.
        dispatcher.dispatchAdClick(ad(AdType.CHANNELS, "gone"), packages)
        dispatcher.dispatchAdClick(ad(AdType.LINKS), packages)
        assertEquals(listOf("movie:m", "show:s", "channel:c", "offer:value", "play:value", "url:"), opened)
    }
}
