package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B4: signing in with e-mail and password. A wrong password hands the sign-in API's error code to
 * the screen and keeps the device signed out; the right one stores the session and reports the
 * sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailSignInJobTest {
    private val app = AccountWiring()
    private val viewModel = LoginViewModel(SignInUseCase(app.authRepository), app.authUseCase, app.brandFetcher, app.analytics)

    @After
    fun tearDown() = app.stop()

    @Test
    fun wrongPasswordShowsTheErrorThenTheRightOneSignsIn() {
        val errors = mutableListOf<String>()
        viewModel.signIn("viewer@lorbetor.test", "wrong") { code, _ -> errors += code }
        awaitMain { errors.isNotEmpty() }
        assertEquals(listOf(AuthError.INVALID_CREDENTIALS.code), errors)
        assertEquals(false, viewModel.busy.value)
        assertEquals("", app.sessionManager.authToken)

        viewModel.signIn("viewer@lorbetor.test", "watch-1234") { code, _ -> errors += code }
        awaitMain { app.server.analyticsEvents().isNotEmpty() }
        assertTrue(app.sessionManager.authToken.isNotEmpty())
        assertEquals(1, errors.size)
        assertEquals(SignInEvent().eventName, app.server.analyticsEvents().single()["id"].asString)
    }
}
