package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B5: forgot password. The account's address gets the reset link without an error; an address the
 * server knows no account for shows the error.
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
    fun resetLinkIsSentToTheAccountsAddressOnly() {
        assertEquals(0, request("viewer@lorbetor.test"))
        assertEquals(1, request("nobody@lorbetor.test"))
    }
}
