package com.lorbetor.uiLogic.sharedFeatures.contentDetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ContentDetail
import unnamed.ContentRepositoryImpl
import unnamed.ContentType2
import unnamed.ContentUseCase
import unnamed.GuideWiring
import unnamed.HomeSource
import unnamed.SignedInBackend
import unnamed.StreamType
import unnamed.StreamUseCase
import unnamed.SubscriptionRepositoryImpl
import unnamed.SubscriptionType
import unnamed.SubscriptionsLocalDataSourceImpl
import unnamed.SubscriptionsUseCase
import unnamed.awaitValue
import unnamed.unused

/**
 * A movie's or show's detail (D4-D7) through ContentDetailViewModel, joined to the backend
 * stand-in as the graph joins it (playbackUseCase() as its stream loader, channelPackagesUseCase()
 * as its package lookup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDetailJobsTest {

    private val backend = SignedInBackend()
    private val guide = GuideWiring(backend)
    private val content = ContentRepositoryImpl(backend.api(), backend.appInfo)
    private val streams = StreamUseCase(unused(), guide.guide, guide.packages, guide.recordingUseCase, content, unused())
    private val viewModel =
        ContentDetailViewModel(ContentUseCase(content, streams), guide.favorites, streams, guide.packages, Analytics())
    private val events = MutableLiveData<ContentDetailEvents>().also { events ->
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events.value = it } }
    }

    @After
    fun tearDown() = backend.stop()

    private fun load(slug: String, isVod: Boolean, type: ContentType2): ContentDetail {
        viewModel.loadContent(slug, isVod, type)
        viewModel.contentLiveData.awaitValue { it?.slug == slug }
        return viewModel.getContent()
    }

    @Test
    fun showPlansFollowTheModesItIsOfferedIn() {
        val show = load("harbor-lights", false, ContentType2.TV_SHOW)

        // Only a subscription offers this show: its seasons are that mode's plans, the first selected.
        assertEquals(SubscriptionType.SUBSCRIBED, viewModel.subscriptionType.value)
        assertEquals(listOf("Season 1", "Season 2"), show.season.map { it.name })
        assertEquals("Season 1", viewModel.getSelectedSeason().name)

        viewModel.setSubscriptionType(SubscriptionType.FREE)
        assertTrue(viewModel.getContent().season.isEmpty())
        assertTrue(viewModel.episodes.value!!.isEmpty())
    }

    @Test
    fun movieDetailListsTheRelatedTitles() {
        val movie = load("the-long-harbor", false, ContentType2.MOVIES)

        assertEquals("The Long Harbor", movie.name)
        assertEquals(listOf("silver-meadow", "glass-crown-live"), viewModel.seasons.value!!.map { it.slug })
    }

    @Test
    fun favoriteToggleIsSentAndKeptByTheBackend() {
        load("the-long-harbor", false, ContentType2.MOVIES)
        assertTrue(viewModel.favorite.value!!)

        viewModel.toggleFavorite()
        viewModel.favorite.awaitValue { !it }

        assertFalse(runBlocking { guide.favorites.isFavorite(StreamType.MOVIE, "the-long-harbor") }.getOrThrow())
    }

    @Test
    fun vodEpisodeOfAServiceNoLongerSubscribedAsksForTheUpgrade() {
        runBlocking {
            SubscriptionsUseCase(SubscriptionRepositoryImpl(backend.api(), backend.appInfo, SubscriptionsLocalDataSourceImpl()))
                .unsubscribe("reelhouse").getOrThrow()
        }
        load("harbor-lights", true, ContentType2.TV_SHOW)

        viewModel.playEpisode(viewModel.getSelectedEpisodeValue())

        val upgrade = events.awaitValue() as ContentDetailEvents.DisplayUpgradeModal
        assertEquals(HomeSource.VALUE.slug, upgrade.pkg.slug)
        assertEquals("harbor-lights", upgrade.contentDetail.slug)
    }

    @Test
    fun watchNowPlaysAVodMovie() {
        load("night-train-west", true, ContentType2.MOVIES)

        viewModel.watchNow()

        val play = events.awaitValue() as ContentDetailEvents.WatchNow
        assertTrue(play.stream.data.endsWith("night-train-west.m3u8"))
        assertEquals("night-train-west", play.contentDetail.slug)
    }
}
