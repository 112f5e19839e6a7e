package unnamed

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I11: confirming sign-out ends the session: the stored tokens go, the auth state (which takes the
 * app back to the sign-in page) turns unauthenticated, and the sign-out is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignOutJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    @Test
    fun confirmingEndsTheSession() {
        runBlocking { app.authUseCase.signIn("viewer@lorbetor.test", "watch-1234").getOrThrow() }
        assertEquals(AuthState.Authenticated, runBlocking { app.authUseCase.authState().first() })

        DialogViewModel(app.analytics, app.authUseCase).confirm()
        awaitMain { app.server.analyticsEvents().isNotEmpty() }

        assertEquals("", app.sessionManager.authToken)
        assertEquals("", app.sessionManager.refreshToken)
        assertEquals(AuthState.Unauthenticated, runBlocking { app.authUseCase.authState().first() })
        assertEquals(UserSignedOutEvent().eventName, app.server.analyticsEvents().single()["id"].asString)
    }
}
