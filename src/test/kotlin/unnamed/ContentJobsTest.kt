package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The actor page (D8) and the community page (E4) through their view models, joined to the
 * backend stand-in as the graph joins them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentJobsTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun unknownActorRaisesTheErrorInsteadOfDetails() {
        val viewModel = ActorDetailViewModel(ActorUseCase(ActorRepositoryImpl(backend.api(), backend.appInfo)))

        viewModel.loadActorDetails("nobody")
        viewModel.errorEvent().awaitValue()

        assertEquals(null, viewModel.actorDetails().value)
        assertFalse(viewModel.hasMovies())
    }

    @Test
    fun communityPageShowsTheLocationItsOfferAndThePartners() {
        val viewModel = CommunityViewModel(CommunityUseCase(CommunityRepositoryImpl(backend.api(), backend.appInfo)))

        viewModel.load()
        val community = viewModel.communityState().awaitValue()

        assertEquals("Springfield Community", community.location.title)
        assertEquals(listOf("Springfield Library", "Elm Street Cafe"), community.partners.map { it.name })
        assertEquals(community.offer.websiteUrl, viewModel.adOfferQrCode())
        assertFalse(viewModel.loadingState().value!!)
    }
}
