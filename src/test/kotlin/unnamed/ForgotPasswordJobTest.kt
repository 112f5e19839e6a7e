package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reset link's error path: an address the server knows no account for is an error (the account's own
 * address, from the started app, is SignInScreensJobTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    private fun request(email: String): Int {
        val viewModel = ResetPasswordViewModel(app.authUseCase)
        var errors = 0
        viewModel.requestReset(email) { errors++ }
        assertEquals(email, viewModel.email.value)
        awaitMain { app.client.dispatcher.runningCallsCount() == 0 }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return errors
    }

    @Test
    fun anAddressWithNoAccountIsAnError() {
        assertEquals(1, request("nobody@lorbetor.test"))
    }
}
