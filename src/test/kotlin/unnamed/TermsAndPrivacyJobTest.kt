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
 * I6 and I7: the terms of service and the privacy policy screens load their texts for the app's
 * project from the translations service; loading shows until they arrive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndPrivacyJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    @Test
    fun textsOfTheProjectLoad() {
        val viewModel = ProjectViewModel(app.privacyUseCase, app.analytics)
        viewModel.loadProject("552815")
        assertEquals(true, viewModel.loadingLiveData.value)
        awaitMain { viewModel.loadingLiveData.value == false }

        val texts = viewModel.projectLiveData.value!!
        assertTrue(texts.screenTermsCondition.startsWith("The service is for personal, non-commercial use"))
        assertTrue(texts.screenPrivacyBody.startsWith("We keep the account details you give us"))
    }
}
