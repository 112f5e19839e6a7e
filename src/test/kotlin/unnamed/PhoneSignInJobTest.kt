package unnamed

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B3: signing in with a phone. The TV shows an activation code and its address; once the code is
 * confirmed there, the TV's polling signs it in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneSignInJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    @Test
    fun codeConfirmedOnThePhoneSignsTheTvIn() {
        val viewModel = ActivationViewModel(app.authUseCase, app.analytics)
        awaitMain { viewModel.activationCode.value != null }
        val code = viewModel.activationCode.value!!
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("", app.sessionManager.authToken)

        // The user, on the phone, at the address the TV shows.
        val form = "code=${code.activationCode}&username=" + URLEncoder.encode("viewer@lorbetor.test", "UTF-8") + "&password=watch-1234"
        val phone = URL(code.activateUrl).openConnection() as HttpURLConnection
        phone.requestMethod = "POST"
        phone.doOutput = true
        phone.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        phone.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, phone.responseCode)

        awaitMain(timeoutMs = 20_000) { app.sessionManager.authToken.isNotEmpty() }
        awaitMain { app.server.analyticsEvents().isNotEmpty() }
        assertEquals(SignInEvent().eventName, app.server.analyticsEvents().single()["id"].asString)
        assertTrue(app.sessionManager.refreshToken.isNotEmpty())
    }
}
