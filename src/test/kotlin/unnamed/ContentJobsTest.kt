/*
 * Checks that the actor page's view model, built over its use case and repository on the signed-in
 * backend, raises an error for an unknown actor and leaves both the details and the movies empty.
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The actor page through its view model, joined to the backend stand-in as the graph joins it.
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
        // The assertions wait for this event, so they run only after the load has failed.
        viewModel.errorEvent().awaitValue()

        assertEquals(null, viewModel.actorDetails().value)
        assertFalse(viewModel.hasMovies())
    }
}
