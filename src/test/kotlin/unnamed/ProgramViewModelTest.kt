package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.services.ProfileApi

/**
 * The search channel detail's rules (ProgramViewModel as the graph builds it) on the backend
 * stand-in: the value package's programs are gated on its add-on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramViewModelTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun buyingTheValueAddOnTurnsARecordableProgramFromSubscribeToRecord() {
        val guide = GuideWiring(backend)
        val prefs = LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())
        val profile = ProfileUseCase(
            ProfileRepositoryImpl(backend.appInfo, backend.api<ProfileApi>(), ProfilePreferenceLocalSourceImpl(prefs))
        )
        val viewModel = ProgramViewModel(profile, guide.guide, guide.recordingUseCase, guide.packages)
        backend.server.markAddonPaid("CHN-VAL")

        viewModel.loadProgram(SearchChannelDetailArgs(packageSlug = "value", epg = EpgProgram(slug = "later", dvr = true)))
        assertEquals(ContentAction.SUBSCRIBE, viewModel.selection.awaitValue().second)
        assertEquals("4.99", viewModel.selection.value!!.first.price)

        viewModel.subscribeToChannel()
        assertEquals(ContentAction.DVR, viewModel.selection.awaitValue { it.second != ContentAction.SUBSCRIBE }.second)
    }
}
