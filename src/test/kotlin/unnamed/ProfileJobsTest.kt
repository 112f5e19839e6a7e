package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's error path: a ZIP code the server refuses goes to the failure callback and the account
 * keeps its code (the started-app path is SettingsJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private val app = AccountWiring().apply { signIn() }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aZipCodeTheServerRefusesIsNotSaved() {
        val viewModel = ProfileViewModel(app.profileUseCase, app.analytics)
        awaitMain { viewModel.profile.value != null }
        val outcomes = mutableListOf<String>()

        viewModel.updateZipCode("ABCDE", onSuccess = { outcomes += "saved" }, onFailure = { outcomes += "failed" })
        awaitMain { outcomes.size == 1 }

        assertEquals(listOf("failed"), outcomes)
        // The ZIP code page's loader goes with the refusal.
        assertEquals(false, viewModel.loading.value)
        assertEquals("62701", runBlocking { app.profileUseCase.fetchProfile().getOrThrow().postalCode })
    }
}
