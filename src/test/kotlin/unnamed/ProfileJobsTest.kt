package unnamed

import android.app.Application
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I2 and I3: my profile lists the account's phone, address and ZIP code; the ZIP editor saves a
 * new code on the account, and a code the server refuses goes to the failure callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private val app = AccountWiring().apply { signIn() }

    @After
    fun tearDown() = app.stop()

    @Test
    fun myProfileListsTheAccountsEntries() {
        val viewModel = ZipCodeDialogViewModel(app.profileUseCase)
        viewModel.load()
        awaitMain { viewModel.loading().value == false }

        assertEquals(
            listOf(
                R.string.profile_phone_number to "",
                R.string.profile_address to "12 Elm Street, Springfield, IL",
                R.string.profile_zip_code to "62701",
            ),
            viewModel.menuItems().value!!.map { it.name to it.value },
        )
    }

    @Test
    fun zipCodeIsSavedOrRefused() {
        val viewModel = ProfileViewModel(app.profileUseCase, app.analytics)
        awaitMain { viewModel.profile.value != null }
        val outcomes = mutableListOf<String>()

        viewModel.updateZipCode("10001", onSuccess = { outcomes += "saved" }, onFailure = { outcomes += "failed" })
        awaitMain { outcomes.size == 1 }
        viewModel.updateZipCode("ABCDE", onSuccess = { outcomes += "saved" }, onFailure = { outcomes += "failed" })
        awaitMain { outcomes.size == 2 }

        assertEquals(listOf("saved", "failed"), outcomes)
        assertEquals("10001", runBlocking { app.profileUseCase.fetchProfile().getOrThrow().postalCode })
    }
}
