/*
 * Builds ContentDetailViewModel by hand from the backend and GuideWiring's guide, packages,
 * favorites and recording use case, with one StreamUseCase shared by the view model and its
 * ContentUseCase. A coroutine on the unconfined dispatcher copies the view model's events into a
 * LiveData, starting when the test instance is made. The test loads a show, checks its
 * subscription mode and seasons, then switches to the free mode and expects the seasons and
 * episodes to be empty. The backend is stopped after each test.
 */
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
 * A movie's or show's detail through ContentDetailViewModel, joined to the backend
 * stand-in as the graph joins it (playbackUseCase() as its stream loader, channelPackagesUseCase()
 * as its package lookup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDetailJobsTest {

    private val backend = SignedInBackend()
    private val guide = GuideWiring(backend)
    private val content = ContentRepositoryImpl(backend.api(), backend.appInfo)
    /**
     * Both unused() arguments throw on any call, so no path this test drives may touch them.
     */
    private val streams = StreamUseCase(unused(), guide.guide, guide.packages, guide.recordingUseCase, content, unused())
    private val viewModel =
        ContentDetailViewModel(ContentUseCase(content, streams), guide.favorites, streams, guide.packages, Analytics())
    private val events = MutableLiveData<ContentDetailEvents>().also { events ->
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events.value = it } }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Starts the load, then blocks until contentLiveData carries the requested slug, so a value
     * left over from an earlier load isn't mistaken for this one. getContent then returns the
     * detail that was loaded.
     */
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

        // Switching modes rebuilds the plans from the free mode. The test expects that mode to
        // offer this show nothing, so seasons and episodes both come out empty.
        viewModel.setSubscriptionType(SubscriptionType.FREE)
        assertTrue(viewModel.getContent().season.isEmpty())
        assertTrue(viewModel.episodes.value!!.isEmpty())
    }
}
