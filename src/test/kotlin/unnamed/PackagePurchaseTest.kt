package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.services.ProfileApi

/**
 * C17: confirming the paid channel package sends its add-on to billing; the billing stand-in
 * answers unpaid, so the dialog reports the error and the purchase is not completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackagePurchaseTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun unpaidPurchaseEndsInTheErrorPrompt() {
        val prefs = LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())
        val profile = ProfileUseCase(
            ProfileRepositoryImpl(backend.appInfo, backend.api<ProfileApi>(), ProfilePreferenceLocalSourceImpl(prefs))
        )
        val valuePack = Package(slug = "value", name = "Value Pack", price = "4.99")
        // The arguments PackageDetailFragment.newInstance writes.
        val viewModel = PackageDetailViewModel(profile, SavedStateHandle(mapOf("channelPackage" to valuePack)))

        viewModel.subscribe()

        assertEquals(Unit, viewModel.subscriptionError.awaitValue())
        assertNull(viewModel.subscriptionCompleted.value)
        assertEquals(false, viewModel.loading.awaitValue { !it })
        // The billing answered (unpaid), rather than the request failing on its way.
        assertEquals(false, runBlocking { profile.updateAddons("subscriptions", listOf("CHN-VAL")).getOrThrow() })
    }
}
