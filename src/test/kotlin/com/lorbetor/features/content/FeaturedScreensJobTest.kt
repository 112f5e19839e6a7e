package com.lorbetor.features.content

import androidx.leanback.widget.VerticalGridView
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.PlatformServer
import unnamed.MoreContentFragment

/**
 * D1 and D3 as a signed-in viewer reaches them: MainActivity against the backend stand-in,
 * the left menu's Movies entry, the movie page's view-more tile.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedScreensJobTest {
    companion object {
        private lateinit var server: PlatformServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    private inline fun <reified T> MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container) as T

    @Test
    fun moviesPageShowsItsSliderAndRowsAndViewMoreOpensTheGenre() {
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "Movies", menu = true)

        val page = activity.screen<ContentFragment>()
        val slider = page.binding.imageSlider
        assertEquals(listOf("The Long Harbor", "Night Train West", "Silver Meadow"), slider.items.map { it.title })
        assertTrue(AppHost.texts(activity).containsAll(listOf("The Long Harbor", "PG", "7.2", "Watch now")))
        val rows = (page.binding.contentGrid.adapter as ContentAdapter).currentList
        assertEquals(listOf("Bundled", "Drama", "Comedy"), rows.map { it.title })

        ImageContentSlider.moveNext(slider)
        AppHost.settle(activity)
        assertTrue(AppHost.texts(activity).toString(), "Night Train West" in AppHost.texts(activity))

        // D3: the Drama row's view-more tile opens the view-more page on that genre.
        (page.binding.contentGrid as VerticalGridView).scrollToPosition(1)
        AppHost.settle(activity)
        AppHost.click(activity, "View more")
        activity.screen<MoreContentFragment>()
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("More Movies", "Drama", "Free", "Premium")))
    }
}
